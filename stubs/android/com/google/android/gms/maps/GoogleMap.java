/*
 * Stand-in for the Google Maps SDK's GoogleMap (see MapView for why). It draws nothing: it keeps
 * the markers, polylines and camera the app sets, works out the visible region from the camera
 * and the view's size, and calls the app's marker-click and camera-idle listeners. getMarkers(),
 * getPolylines() and clickMarker(Marker) let a test see and tap the map.
 */
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.VisibleRegion;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GoogleMap {

    /** Width in dp of the whole world at zoom 0 (Web Mercator tiles). */
    private static final double WORLD_DP = 256;

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    private final MapView view;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 2);
    private OnMarkerClickListener markerClickListener;
    private OnCameraIdleListener cameraIdleListener;

    GoogleMap(MapView view) {
        this.view = view;
    }

    /** Nothing is drawn, so there is no location dot to show. */
    public void setMyLocationEnabled(boolean enabled) {
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    /** The map comes to rest once it has a listener, as after its first layout. */
    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        cameraIdleListener = listener;
        postCameraIdle();
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker("m" + markers.size(), options.getPosition());
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options, polylines);
        polylines.add(polyline);
        return polyline;
    }

    /** The camera jumps at once; the idle listener hears of it after the current message. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public void moveCamera(CameraUpdate update) {
        cameraPosition = update.position;
        postCameraIdle();
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    /** The region that a view of this size shows around the camera target at the camera zoom. */
    public Projection getProjection() {
        DisplayMetrics metrics = view.getResources().getDisplayMetrics();
        int width = view.getWidth() > 0 ? view.getWidth() : metrics.widthPixels;
        int height = view.getHeight() > 0 ? view.getHeight() : metrics.heightPixels;
        double worldPx = WORLD_DP * metrics.density * Math.pow(2, cameraPosition.zoom);
        LatLng target = cameraPosition.target;

        double halfLng = width / 2.0 / worldPx * 360;
        double west = -180;
        double east = 180;
        if (halfLng < 180) {
            west = wrapLongitude(target.longitude - halfLng);
            east = wrapLongitude(target.longitude + halfLng);
        }
        double mercatorY = Math.log(Math.tan(Math.PI / 4 + Math.toRadians(target.latitude) / 2));
        double halfY = height / 2.0 / worldPx * 2 * Math.PI;
        double north = Math.toDegrees(Math.atan(Math.sinh(mercatorY + halfY)));
        double south = Math.toDegrees(Math.atan(Math.sinh(mercatorY - halfY)));
        return new Projection(new VisibleRegion(
                new LatLngBounds(new LatLng(south, west), new LatLng(north, east))));
    }

    /** The markers added so far, in order. */
    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(markers);
    }

    /** The polylines added and not removed, in order. */
    public List<Polyline> getPolylines() {
        return Collections.unmodifiableList(polylines);
    }

    /** A tap on the marker: returns what the app's listener returns, false without one. */
    public boolean clickMarker(Marker marker) {
        return markerClickListener != null && markerClickListener.onMarkerClick(marker);
    }

    private void postCameraIdle() {
        mainHandler.post(() -> {
            if (cameraIdleListener != null) {
                cameraIdleListener.onCameraIdle();
            }
        });
    }

    private static double wrapLongitude(double longitude) {
        return ((longitude + 180) % 360 + 360) % 360 - 180;
    }
}
