/*
 * Stand-in for Google-Directions-Android's Routing (com.directions.route, not served by the
 * registries here). execute() asks the Directions endpoint named by the system property
 * "directions.url" (by default the stand-in server on this machine) for a route from the first
 * waypoint to the last, off the main thread, and reports start, the route's decoded
 * points or the failure to the listener on the main thread. The endpoint answers
 * {"status":"OK","routes":[{"polyline":"<encoded polyline>","distance":m,"duration":s}]}, or a
 * status other than OK with an "error_message".
 */
package com.directions.route;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.maps.model.EncodedPolyline;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class Routing extends AbstractRouting {

    private static final String ENDPOINT_PROPERTY = "directions.url";
    private static final String DEFAULT_ENDPOINT = "http://127.0.0.1:8080/directions";

    private final TravelMode travelMode;
    private final RoutingListener listener;
    private final LatLng[] waypoints;
    private final String key;

    private Routing(Builder builder) {
        travelMode = builder.travelMode;
        listener = builder.listener;
        waypoints = builder.waypoints;
        key = builder.key;
    }

    public void execute() {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(listener::onRoutingStart);
        new Thread(() -> {
            try {
                ArrayList<Route> routes = request();
                // The second argument is the index of the shortest route. The library works it out
                // from the returned routes, but in this stub it is always 0.
                main.post(() -> listener.onRoutingSuccess(routes, 0));
            } catch (RouteException e) {
                main.post(() -> listener.onRoutingFailure(e));
            }
        }).start();
    }

    private ArrayList<Route> request() throws RouteException {
        if (waypoints == null || waypoints.length < 2) {
            throw new RouteException("A route needs two waypoints");
        }
        String url = System.getProperty(ENDPOINT_PROPERTY, DEFAULT_ENDPOINT)
                + "?origin=" + point(waypoints[0])
                + "&destination=" + point(waypoints[waypoints.length - 1])
                + "&mode=" + travelMode.value
                + (key == null ? "" : "&key=" + URLEncoder.encode(key, StandardCharsets.UTF_8));
        try {
            JsonObject answer = fetch(url);
            String status = answer.has("status") ? answer.get("status").getAsString() : "";
            if (!"OK".equals(status) || !answer.has("routes")
                    || answer.getAsJsonArray("routes").isEmpty()) {
                throw new RouteException("Directions status: " + status + (answer.has("error_message")
                        ? " (" + answer.get("error_message").getAsString() + ")" : ""));
            }
            ArrayList<Route> routes = new ArrayList<>();
            for (JsonElement route : answer.getAsJsonArray("routes")) {
                List<LatLng> points = new ArrayList<>();
                String encoded = route.getAsJsonObject().get("polyline").getAsString();
                for (com.google.maps.model.LatLng p : new EncodedPolyline(encoded).decodePath()) {
                    points.add(new LatLng(p.lat, p.lng));
                }
                routes.add(new Route(points));
            }
            return routes;
        } catch (IOException | RuntimeException e) {
            throw new RouteException("Directions request failed: " + e, e);
        }
    }

    /** The endpoint's JSON answer, also for an error status (4xx/5xx). */
    private static JsonObject fetch(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        try {
            int code = connection.getResponseCode();
            InputStream body = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            if (body == null) {
                throw new IOException("HTTP " + code);
            }
            try (Reader reader = new InputStreamReader(body, StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(reader).getAsJsonObject();
            } catch (RuntimeException e) {
                throw new IOException("HTTP " + code + " without a JSON answer", e);
            }
        } finally {
            connection.disconnect();
        }
    }

    private static String point(LatLng latLng) {
        return latLng.latitude + "," + latLng.longitude;
    }

    public static class Builder {

        private TravelMode travelMode = TravelMode.DRIVING;
        private RoutingListener listener;
        private LatLng[] waypoints;
        private String key;

        public Builder travelMode(TravelMode travelMode) {
            this.travelMode = travelMode;
            return this;
        }

        public Builder withListener(RoutingListener listener) {
            this.listener = listener;
            return this;
        }

        /** The stand-in endpoint gives one route, so there are no alternatives to ask for. */
        public Builder alternativeRoutes(boolean alternatives) {
            // The argument is ignored in this stub, whereas the library's builder adds a request
            // for alternative routes to the URL it sends.
            return this;
        }

        public Builder waypoints(LatLng... waypoints) {
            this.waypoints = waypoints;
            return this;
        }

        public Builder key(String key) {
            this.key = key;
            return this;
        }

        public Routing build() {
            return new Routing(this);
        }
    }
}
