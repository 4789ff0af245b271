/* Stand-in for Google-Directions-Android's RouteException (see Routing for why). */
package com.directions.route;

public class RouteException extends Exception {

    public RouteException(String message) {
        super(message);
    }

    public RouteException(String message, Throwable cause) {
        super(message, cause);
    }
}
