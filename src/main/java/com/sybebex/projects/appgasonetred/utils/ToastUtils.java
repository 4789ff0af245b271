/*
 * Shows a short toast built from a freshly inflated custom_toast view, with the message in
 * tviMessage.
 */
package com.sybebex.projects.appgasonetred.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Toast;

import com.sybebex.projects.appgasonetred.databinding.CustomToastBinding;

public class ToastUtils {

    /**
     * Shows the message briefly in the app's custom_toast layout.
     */
    public static void customToast(Context context, String message) {
        // Each call inflates a new view, and nothing is kept between toasts.
        CustomToastBinding binding = CustomToastBinding.inflate(LayoutInflater.from(context));
        binding.tviMessage.setText(message);
        Toast toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(binding.getRoot());
        toast.show();
    }
}
