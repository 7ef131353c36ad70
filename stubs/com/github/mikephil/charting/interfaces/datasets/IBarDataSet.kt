// Stand-in for the charting library, which no registry here serves: what a bar chart reads of a
// data set.
package com.github.mikephil.charting.interfaces.datasets

import com.github.mikephil.charting.data.BarEntry

interface IBarDataSet {
    val entries: List<BarEntry>
    val color: Int
    val valueTextSize: Float
}
