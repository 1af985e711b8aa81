// Stand-in for MPAndroidChart ColorTemplate: a palette for chart slices.
package com.github.mikephil.charting.utils;

public class ColorTemplate {
    public static final int[] COLORS = {0xFF43A047, 0xFFE53935, 0xFF9E9E9E, 0xFF1E88E5, 0xFFFDD835};
}
