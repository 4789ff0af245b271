/* Stand-in for Google-Directions-Android's AbstractRouting (see Routing for why): the travel modes. */
package com.directions.route;

public abstract class AbstractRouting {

    public enum TravelMode {
        DRIVING("driving");

        final String value;

        TravelMode(String value) {
            this.value = value;
        }
    }
}
