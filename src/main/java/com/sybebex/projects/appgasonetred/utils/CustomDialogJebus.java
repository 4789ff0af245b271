/*
 * Builds borderless, full-width Android dialogs from inflated layouts and sends their clicks to
 * the single listener given at construction. Each builder inflates a layout and hides the views
 * the caller leaves out. Most builders then wire clicks to onAcceptDialog or onCancelDialog with
 * the caller's dialogKey. Every builder ends by making the window background transparent, with
 * width set to match the parent and height to wrap the content. Dialogs are returned unshown, and
 * no click handler here dismisses them, so the caller must show and dismiss each one, telling
 * dialogs apart by the key passed back.
 */
package com.sybebex.projects.appgasonetred.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.sybebex.projects.appgasonetred.R;

public class CustomDialogJebus {
    /**
     * Used by every dialog this instance builds. A null listener makes any wired click throw
     * NullPointerException, since the handlers call it without a check.
     */
    private OnDialogJebusListener onDialogJebusListener;

    public CustomDialogJebus(OnDialogJebusListener onDialogJebusListener){
        this.onDialogJebusListener = onDialogJebusListener;
    }

    /**
     * Two-button dialog: both buttons stay visible and report dialogKey. A null title or message
     * hides its TextView instead of leaving an empty row.
     */
    public Dialog createCustomDialog(String title, String message, Context context, int dialogKey){
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View contentView = View.inflate(context, R.layout.custom_dialog_jebus, null);

        final TextView tviTitleDialog = contentView.findViewById(R.id.tviTitle);
        final TextView tviMessageDialog = contentView.findViewById(R.id.tviMessage);
        final Button butAccept = contentView.findViewById(R.id.butAccept);
        final Button butCancel = contentView.findViewById(R.id.butCancel);

        if(title == null){
            tviTitleDialog.setVisibility(View.GONE);
        }
        if(message == null){
            tviMessageDialog.setVisibility(View.GONE);
        }

        butAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click only notifies the listener, so the dialog stays open until the caller
                // dismisses it.
                onDialogJebusListener.onAcceptDialog(dialogKey);
            }
        });

        butCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDialogJebusListener.onCancelDialog(dialogKey);
            }
        });


        tviTitleDialog.setText(title);
        tviMessageDialog.setText(message);
        dialog.setContentView(contentView);

        // Swaps the default window background for a transparent one, so only what the inflated
        // layout draws is seen.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // Copies the current attributes first so other window settings survive; only width and
        // height are overridden.
        params.copyFrom(dialog.getWindow().getAttributes());
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);

        return dialog;

    }

    /**
     * Message-only dialog without a key: accept, cancel and divider are hidden and no click
     * listeners are set. It reports nothing to the listener and closes only through code or the
     * Dialog's default cancel behaviour.
     */
    public Dialog createCustomDialog(String title, String message, Context context){
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View contentView = View.inflate(context, R.layout.custom_dialog_jebus, null);

        final TextView tviTitleDialog = contentView.findViewById(R.id.tviTitle);
        final TextView tviMessageDialog = contentView.findViewById(R.id.tviMessage);
        final Button butAccept = contentView.findViewById(R.id.butAccept);
        final Button butCancel = contentView.findViewById(R.id.butCancel);
        final View divider = contentView.findViewById(R.id.iviDivider);

        if(title == null){
            tviTitleDialog.setVisibility(View.GONE);
        }
        if(message == null){
            tviMessageDialog.setVisibility(View.GONE);
        }
        butAccept.setVisibility(View.GONE);
        divider.setVisibility(View.GONE);
        butCancel.setVisibility(View.GONE);


        tviTitleDialog.setText(title);
        tviMessageDialog.setText(message);
        dialog.setContentView(contentView);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(dialog.getWindow().getAttributes());
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);

        return dialog;

    }

    /**
     * Like the two-button builder, but either button can be hidden. Hiding either one also hides
     * the divider, so the divider shows only when both buttons do. Example: showAccept true and
     * showCancel false leave a lone accept button with no divider.
     */
    public Dialog createCustomDialog(String title, String message, Context context, int dialogKey, boolean showAccept, boolean showCancel){
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View contentView = View.inflate(context, R.layout.custom_dialog_jebus, null);

        final TextView tviTitleDialog = contentView.findViewById(R.id.tviTitle);
        final TextView tviMessageDialog = contentView.findViewById(R.id.tviMessage);
        final Button butAccept = contentView.findViewById(R.id.butAccept);
        final Button butCancel = contentView.findViewById(R.id.butCancel);
        final View divider = contentView.findViewById(R.id.iviDivider);

        if(title == null){
            tviTitleDialog.setVisibility(View.GONE);
        }
        if(message == null){
            tviMessageDialog.setVisibility(View.GONE);
        }

        if(!showAccept){
            butAccept.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        }
        if(!showCancel){
            butCancel.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        }

        // Listeners are attached whether or not the button was hidden; a GONE button receives no
        // clicks.
        butAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDialogJebusListener.onAcceptDialog(dialogKey);
            }
        });

        butCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDialogJebusListener.onCancelDialog(dialogKey);
            }
        });


        tviTitleDialog.setText(title);
        tviMessageDialog.setText(message);
        dialog.setContentView(contentView);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(dialog.getWindow().getAttributes());
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);

        return dialog;
    }

    /**
     * Same as the previous builder plus a title background; color is a packed ARGB int as taken by
     * setBackgroundColor, not a resource id.
     */
    public Dialog createCustomDialog(String title, String message, Context context, int dialogKey, boolean showAccept, boolean showCancel, int color){
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View contentView = View.inflate(context, R.layout.custom_dialog_jebus, null);

        final TextView tviTitleDialog = contentView.findViewById(R.id.tviTitle);
        final TextView tviMessageDialog = contentView.findViewById(R.id.tviMessage);
        final Button butAccept = contentView.findViewById(R.id.butAccept);
        final Button butCancel = contentView.findViewById(R.id.butCancel);
        final View divider = contentView.findViewById(R.id.iviDivider);

        // Any exception from colouring is printed and ignored, so the dialog is still built. The
        // colour is applied even when a null title later hides the view.
        try {
            tviTitleDialog.setBackgroundColor(color);
        }catch (Exception e){
            e.printStackTrace();
        }

        if(title == null){
            tviTitleDialog.setVisibility(View.GONE);
        }
        if(message == null){
            tviMessageDialog.setVisibility(View.GONE);
        }

        if(!showAccept){
            butAccept.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        }
        if(!showCancel){
            butCancel.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        }

        butAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDialogJebusListener.onAcceptDialog(dialogKey);
            }
        });

        butCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDialogJebusListener.onCancelDialog(dialogKey);
            }
        });


        tviTitleDialog.setText(title);
        tviMessageDialog.setText(message);
        dialog.setContentView(contentView);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(dialog.getWindow().getAttributes());
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);

        return dialog;
    }

    /**
     * Help dialog from its own layout: tviCall reports accept and tviCancel reports cancel, both
     * with dialogKey. No text or visibility is changed here.
     */
    public Dialog createCustomDialogHelp(Context context, int dialogKey){
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View contentView = View.inflate(context, R.layout.dialog_help, null);

        final View tviCancel = contentView.findViewById(R.id.tviCancel);
        final View tviCall = contentView.findViewById(R.id.tviCall);
        tviCall.setOnClickListener(v->onDialogJebusListener.onAcceptDialog(dialogKey));

        tviCancel.setOnClickListener(v->onDialogJebusListener.onCancelDialog(dialogKey));

        dialog.setContentView(contentView);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(dialog.getWindow().getAttributes());
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);

        return dialog;

    }

    /**
     * Update dialog with one action: tviGoAppUrl reports accept. No cancel view is wired, so the
     * listener's onCancelDialog is never called for this dialog.
     */
    public Dialog createCustomDialogUpdateApp(Context context, int dialogKey){
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View contentView = View.inflate(context, R.layout.dialog_update_app, null);

        final View tviGoAppUrl = contentView.findViewById(R.id.tviGoAppUrl);
        tviGoAppUrl.setOnClickListener(v -> {
            onDialogJebusListener.onAcceptDialog(dialogKey);
        });

        dialog.setContentView(contentView);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(dialog.getWindow().getAttributes());
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);

        return dialog;

    }


    /**
     * Callback for dialog actions. dialogKey is the value given to the builder, which lets one
     * listener serve several dialogs.
     */
    public interface OnDialogJebusListener{
        void onAcceptDialog(int dialogKey);
        void onCancelDialog(int dialogKey);
    }
}
