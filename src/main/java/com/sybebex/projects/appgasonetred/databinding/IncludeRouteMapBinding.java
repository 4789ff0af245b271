/*
 * Holds typed references to the five id-bearing views of the include_route_map layout under a
 * LinearLayout root, including a Google Maps MapView. inflate builds the tree and passes the root
 * to bind; bind finds each view by id, stopping at the first one missing, and only then constructs
 * the binding. Instances hold fixed references into that one tree.
 */
package com.sybebex.projects.appgasonetred.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.sybebex.components.CustomTextView;
import com.sybebex.projects.appgasonetred.R;

public final class IncludeRouteMapBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imageView4;

    @NonNull
    public final ImageView imageView9;

    /**
     * bind only stores this reference; starting the map or forwarding lifecycle calls to it is
     * left to the code that uses the binding.
     */
    @NonNull
    public final MapView mapView;

    @NonNull
    public final CustomTextView tviAddressSelectEnd;

    @NonNull
    public final CustomTextView tviAddressSelectGo;

    private IncludeRouteMapBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView4,
            @NonNull ImageView imageView9, @NonNull MapView mapView,
            @NonNull CustomTextView tviAddressSelectEnd,
            @NonNull CustomTextView tviAddressSelectGo) {
        this.rootView = rootView;
        this.imageView4 = imageView4;
        this.imageView9 = imageView9;
        this.mapView = mapView;
        this.tviAddressSelectEnd = tviAddressSelectEnd;
        this.tviAddressSelectGo = tviAddressSelectGo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeRouteMapBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout_ attributes in the layout file are not
        // turned into layout params here.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeRouteMapBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.include_route_map, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attaching, so a missing view throws with the root already added to
        // parent.
        return bind(root);
    }

    @NonNull
    public static IncludeRouteMapBinding bind(@NonNull View rootView) {
        // Each id is recorded before its lookup so a missing view is reported by name.
        int id;
        // The labeled block works as a forward jump: each failed lookup breaks to the throw below,
        // skipping the return.
        missingId: {
            id = R.id.imageView4;
            ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
            if (imageView4 == null) {
                break missingId;
            }

            id = R.id.imageView9;
            ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
            if (imageView9 == null) {
                break missingId;
            }

            id = R.id.mapView;
            MapView mapView = ViewBindings.findChildViewById(rootView, id);
            if (mapView == null) {
                break missingId;
            }

            id = R.id.tviAddressSelectEnd;
            CustomTextView tviAddressSelectEnd = ViewBindings.findChildViewById(rootView, id);
            if (tviAddressSelectEnd == null) {
                break missingId;
            }

            id = R.id.tviAddressSelectGo;
            CustomTextView tviAddressSelectGo = ViewBindings.findChildViewById(rootView, id);
            if (tviAddressSelectGo == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; it is reached only after all
            // five lookups returned non-null.
            return new IncludeRouteMapBinding((LinearLayout) rootView, imageView4, imageView9,
                    mapView, tviAddressSelectEnd, tviAddressSelectGo);
        }
        // getResourceName maps the last id assigned back to its name, e.g. a missing
        // tviAddressSelectGo reports an entry named tviAddressSelectGo.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
