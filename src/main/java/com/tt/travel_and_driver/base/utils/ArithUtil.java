package com.tt.travel_and_driver.base.utils;

import java.math.BigDecimal;

/**
 * Money sums without binary rounding errors.
 */
public class ArithUtil {
    public static double add(double a, double b) {
        return BigDecimal.valueOf(a).add(BigDecimal.valueOf(b)).doubleValue();
    }
}
