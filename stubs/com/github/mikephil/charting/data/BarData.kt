// Stand-in for the charting library, which no registry here serves: bar entries, a set of them
// with its colour and value text size, and the data a chart draws.
package com.github.mikephil.charting.data

import android.graphics.Color
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet

class BarEntry(val x: Float, val y: Float)

class BarDataSet(override val entries: List<BarEntry>, val label: String) : IBarDataSet {
    override var color = Color.GRAY
    override var valueTextSize = 9f
}

class BarData(vararg dataSets: IBarDataSet) {
    val dataSets: List<IBarDataSet> = dataSets.toList()
}
