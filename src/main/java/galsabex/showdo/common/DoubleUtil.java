/*
 * Each operand is turned into its shortest decimal text with Double.toString, combined exactly as
 * a BigDecimal, then turned back into a double.
 */
package galsabex.showdo.common;

import java.math.BigDecimal;

/**
 * Money arithmetic without binary rounding errors.
 */
public class DoubleUtil {
    public static double add(double v1, double v2) {
        // For example, add(0.1, 0.2) returns 0.3, where plain double addition gives
        // 0.30000000000000004.
        return new BigDecimal(Double.toString(v1)).add(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    public static double sub(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).subtract(new BigDecimal(Double.toString(v2))).doubleValue();
    }
}
