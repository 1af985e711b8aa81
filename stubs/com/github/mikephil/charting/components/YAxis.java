// Stand-in for MPAndroidChart YAxis: only the axis a data set is drawn against.
package com.github.mikephil.charting.components;

public class YAxis {
    public enum AxisDependency {
        LEFT,
        RIGHT
    }
}
