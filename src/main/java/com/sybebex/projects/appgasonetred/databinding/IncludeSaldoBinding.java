/*
 * Holds typed references to the four id-bearing views of the include_saldo layout, whose root is a
 * RelativeLayout. Views are found once in bind, which both inflate overloads call after creating
 * the tree; each lookup must succeed or bind throws naming the missing id, so a returned binding
 * never has a null field.
 */
package com.sybebex.projects.appgasonetred.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sybebex.components.CustomTextView;
import com.sybebex.projects.appgasonetred.R;

public final class IncludeSaldoBinding implements ViewBinding {
    /**
     * Typed as RelativeLayout, matching the cast in bind and the return type of getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView iviClose;

    /**
     * Declared as TextView, so the view with id iviReady must be a TextView or subclass; another
     * type fails in bind with ClassCastException.
     */
    @NonNull
    public final TextView iviReady;

    @NonNull
    public final RecyclerView rviSaldo;

    @NonNull
    public final CustomTextView textView2;

    private IncludeSaldoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iviClose,
            @NonNull TextView iviReady, @NonNull RecyclerView rviSaldo,
            @NonNull CustomTextView textView2) {
        this.rootView = rootView;
        this.iviClose = iviClose;
        this.iviReady = iviReady;
        this.rviSaldo = rviSaldo;
        this.textView2 = textView2;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeSaldoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeSaldoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so inflate can build the root's layout params from it;
        // attaching is done separately below, so the returned view is always the layout's own
        // root.
        View root = inflater.inflate(R.layout.include_saldo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeSaldoBinding bind(@NonNull View rootView) {
        // Each id is recorded before its lookup so a missing view is reported by name.
        int id;
        // Views are looked up in declaration order, so with several missing the message names
        // iviClose before iviReady, and so on down the list.
        missingId: {
            id = R.id.iviClose;
            ImageView iviClose = ViewBindings.findChildViewById(rootView, id);
            if (iviClose == null) {
                break missingId;
            }

            id = R.id.iviReady;
            TextView iviReady = ViewBindings.findChildViewById(rootView, id);
            if (iviReady == null) {
                break missingId;
            }

            id = R.id.rviSaldo;
            RecyclerView rviSaldo = ViewBindings.findChildViewById(rootView, id);
            if (rviSaldo == null) {
                break missingId;
            }

            id = R.id.textView2;
            CustomTextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            // Reached only when all four lookups returned views; the RelativeLayout cast fails
            // with ClassCastException if the layout root has another type.
            return new IncludeSaldoBinding((RelativeLayout) rootView, iviClose, iviReady, rviSaldo,
                    textView2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
