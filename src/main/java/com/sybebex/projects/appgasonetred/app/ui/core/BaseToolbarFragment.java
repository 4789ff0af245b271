package com.sybebex.projects.appgasonetred.app.ui.core;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import com.sybebex.projects.appgasonetred.R;

/**
 * Fragment twin of BaseToolbarActivity: the same status-bar and navigation helpers, acting on the
 * host activity.
 */
public class BaseToolbarFragment extends Fragment {

    /**
     * The host activity is finished only when keepCurrent is false. The bundle is optional.
     */
    protected void nextData(Class<?> classActivity, final Bundle bundle, final boolean keepCurrent) {
        Intent intent = new Intent(getActivity(), classActivity);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        if (!keepCurrent) {
            getActivity().finish();
        }
    }

    protected void nextDataClearActivity(Class<?> classActivity, final Bundle bundle, final boolean keepCurrent) {
        Intent intent = new Intent(getActivity(), classActivity);
        // The new activity becomes the root of a fresh task, so Back cannot return to this one.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        if (!keepCurrent) {
            getActivity().finish();
        }
    }

    /**
     * Lets content draw under the status bar; vKitkat is padded by the bar's height. Call it once
     * the fragment's view is attached.
     */
    public void initStatusBarTranslucent() {
        getActivity().getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        View vKitkat = getActivity().findViewById(R.id.vKitkat);
        if (vKitkat == null) return;
        vKitkat.setVisibility(View.VISIBLE);
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        vKitkat.setPadding(0, getStatusBarHeight(), 0, 0);
    }

    private int getStatusBarHeight() {
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
