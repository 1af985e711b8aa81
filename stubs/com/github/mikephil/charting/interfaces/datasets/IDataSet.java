// Stand-in for MPAndroidChart IDataSet: what chart data reads from each data set.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.ValueFormatter;

public interface IDataSet {
    // Number of entries.
    int getEntryCount();

    // Works out the smallest and largest value of the first count entries.
    void calcMinMax(int count);

    // Smallest value.
    float getYMin();

    // Largest value.
    float getYMax();

    YAxis.AxisDependency getAxisDependency();

    void setValueFormatter(ValueFormatter formatter);
}
