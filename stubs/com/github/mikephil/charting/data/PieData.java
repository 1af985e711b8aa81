// Stand-in for MPAndroidChart PieData: the x-value labels, the data sets and their value ranges.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.List;

public class PieData {
    // Largest and smallest value over all data sets.
    public float mYMax;
    public float mYMin;
    // Left axis largest and smallest value.
    public float mLeftAxisMax;
    public float mLeftAxisMin;
    // Right axis largest and smallest value.
    public float mRightAxisMax;
    public float mRightAxisMin;
    // Number of entries over all data sets.
    public int mYValCount;
    // Length of the longest x-value label.
    public float mXValMaximumLength;
    public List<String> mXVals;
    public List<IDataSet> mDataSets;

    public PieData(int entryCount) {
        mYValCount = entryCount;
    }
}
