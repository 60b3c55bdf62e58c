package com.mellavio.renrenjiang.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Exact decimal arithmetic for prices and percentages, where double arithmetic would give results
 * such as 0.15 * 100 = 15.000000000000002.
 */
public class Arith {

    /** Digits kept after the point by div when no scale is given. */
    private static final int DEF_DIV_SCALE = 10;

    public static double mul(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).multiply(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    /**
     * v1 / v2 rounded half up to 10 decimal places.
     */
    public static double div(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).divide(new BigDecimal(Double.toString(v2)), DEF_DIV_SCALE,
                RoundingMode.HALF_UP).doubleValue();
    }
}
