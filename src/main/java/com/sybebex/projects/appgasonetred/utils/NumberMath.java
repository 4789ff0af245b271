package com.sybebex.projects.appgasonetred.utils;

public class NumberMath {

    /**
     * Rounds half up to the given number of decimals, e.g. (0.0151, 2) gives 0.02.
     */
    public static double redondear(double value, int decimals) {
        double scale = Math.pow(10, decimals);
        return Math.round(value * scale) / scale;
    }
}
