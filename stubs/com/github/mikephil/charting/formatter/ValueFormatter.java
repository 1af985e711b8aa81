// Stand-in for MPAndroidChart ValueFormatter: turns a chart value into its label.
package com.github.mikephil.charting.formatter;

public interface ValueFormatter {
    String format(float value);
}
