// Stand-in for the charting library, which no registry here serves: the parts of a chart that the
// app sets.
package com.github.mikephil.charting.components

import android.graphics.Color

class YAxis {
    var axisMinimum = 0f
}

class Description {
    var text = ""
    var textSize = 8f
    private var color = Color.BLACK
    val textColor get() = color

    fun setTextColor(color: Int) {
        this.color = color
    }
}

class Legend {
    var isEnabled = true
}
