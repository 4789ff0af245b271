/*
 * Base activity for screens with a custom toolbar title, translucent status bar handling, Firebase
 * Analytics events and helpers that start other activities. onCreate obtains the analytics
 * instance that eventAnalytics relies on. Subclasses are expected to assign tviTitle and toolbar
 * themselves, since this class only reads tviTitle. initStatusBarTranslucent lets content draw
 * under the status bar and, when the layout has a vKitkat view, pads that view by the status bar
 * height.
 */
package com.sybebex.projects.appgasonetred.app.ui.core;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.sybebex.projects.appgasonetred.R;

public class BaseToolbarActivity extends AppCompatActivity {

    private FirebaseAnalytics mFirebaseAnalytics;
    protected Toolbar toolbar;
    protected TextView tviTitle;
    protected View vKitkat ;

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // eventAnalytics uses this instance, so it must not be called before onCreate has run.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
    }

    /**
     * The current activity is finished only when keepCurrent is false. The bundle is optional.
     */
    protected  void nextData(Class<?> classActivity, final Bundle bundle, final boolean keepCurrent) {
        Intent intent = new Intent(this, classActivity);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        if (!keepCurrent) {
            this.finish();
        }
    }
    /**
     * NEW_TASK with CLEAR_TASK removes every activity in the current task so the started one
     * becomes the new root, which is useful after login or logout flows.
     */
    protected  void nextDataClearActivity(Class<?> classActivity, final Bundle bundle, final boolean keepCurrent) {
        Intent intent = new Intent(this, classActivity);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        if (!keepCurrent) {
            this.finish();
        }
    }

    public void setTitleToolBar(String title){
        if (title != null){
            // This method does not check tviTitle for null, unlike setCustomTitle, so it needs the
            // subclass to have assigned it.
            tviTitle.setText(title);
        }
    }

    public void setCustomTitle(String title) {
        // Skips silently when no title view was set, but passes a null title through to setText.
        if(tviTitle == null) return;
        tviTitle.setText(title);
    }

    public void initStatusBarTranslucent() {
        // These flags lay the content out as if the status bar were absent, so views can sit
        // beneath it.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        validateVersion();
    }

    private void validateVersion() {
        vKitkat = findViewById(R.id.vKitkat);
        // Layouts without a vKitkat view get no translucent status flag and no padding.
        if (vKitkat == null) return;
        vKitkat.setVisibility(View.VISIBLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Top padding equal to the status bar height pushes the view's content below the bar.
        vKitkat.setPadding(0,getStatusBarHeight(),0,0);
    }

    public int getStatusBarHeight() {
        int result = 0;
        // Looks up the platform status_bar_height dimension by name, and the height stays 0 when
        // the lookup finds no such resource.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public void eventAnalytics(String id, String name, String type){
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_ID, id);
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, name);
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, type);
        // Each call logs one SELECT_CONTENT event carrying the id, name and content type.
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
    }
}
