// Stand-in for the charting library, which no registry here serves: a bar chart that draws one
// bar per entry, scaled to the data from the left axis minimum up, each with its value above it,
// and the description in the lower right corner. animateY grows the bars from the base.
package com.github.mikephil.charting.charts

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData

class BarChart(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    var data: BarData? = null
        set(value) {
            field = value
            invalidate()
        }
    val axisLeft = YAxis()
    /**
     * onDraw draws neither this axis nor the legend below, but the library draws both unless they
     * are disabled.
     */
    val axisRight = YAxis()
    val description = Description()
    val legend = Legend()
    /**
     * The stub never reads this flag, so the chart cannot be zoomed either way. In the library,
     * this flag turns pinch and double-tap zoom on and off.
     */
    var isScaleEnabled = true

    private var phaseY = 1f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun animateY(durationMillis: Int) {
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.duration = durationMillis.toLong()
        animator.addUpdateListener {
            phaseY = it.animatedValue as Float
            invalidate()
        }
        animator.start()
    }

    override fun onDraw(canvas: Canvas) {
        val sets = data?.dataSets ?: return
        val entries = sets.flatMap { it.entries }
        if (entries.isEmpty()) return
        val density = resources.displayMetrics.density
        val minX = entries.minOf { it.x } - 0.5f
        val maxX = entries.maxOf { it.x } + 0.5f
        val minY = axisLeft.axisMinimum
        val maxY = maxOf(entries.maxOf { it.y }, minY + 1f)
        val top = 16 * density
        val bottom = height - (description.textSize + 4) * density
        val unit = width / (maxX - minX)
        paint.textAlign = Paint.Align.CENTER
        for (set in sets) {
            paint.textSize = set.valueTextSize * density
            for (entry in set.entries) {
                val barTop = bottom - (bottom - top) * (entry.y - minY) / (maxY - minY) * phaseY
                val centre = (entry.x - minX) * unit
                paint.color = set.color
                canvas.drawRect(centre - 0.425f * unit, barTop, centre + 0.425f * unit, bottom, paint)
                paint.color = description.textColor
                canvas.drawText(entry.y.toInt().toString(), centre, barTop - 2 * density, paint)
            }
        }
        paint.textAlign = Paint.Align.RIGHT
        paint.textSize = description.textSize * density
        canvas.drawText(description.text, width.toFloat(), height - 2 * density, paint)
    }
}
