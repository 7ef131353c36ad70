/*
 * Checks the statistics screen's legend, both charts and the sums, and that every screen with a
 * banner fills it. Counts are seeded into preferences after launch, so the charts show what the
 * statistics screen reads from storage.
 */
package com.symero.talkingmisbaha

import android.widget.TextView
import com.github.mikephil.charting.charts.BarChart
import com.google.android.gms.ads.AdView
import org.junit.Assert.assertEquals
import org.junit.Test

class StatisticsTest : AppTest() {

    /**
     * Each bar as an (x, y) pair, so position and height are both checked.
     */
    private fun bars(chart: Int) = activity.findViewById<BarChart>(chart).data!!.dataSets[0].entries.map { it.x to it.y }

    @Test
    fun statisticsShowTheLegendBothChartsInLegendOrderAndTheSums() {
        launch()
        SCREENS.forEachIndexed { index, it ->
            store(it.file, it.thisSetKey, "${index + 1}")
            // Sets get 1 to 8 and totals get ten times that, so the two charts differ on every
            // bar.
            store(it.file, it.file, "${10 * (index + 1)}")
        }
        click(R.id.btnTasbih)
        click(R.id.idBtnTasbihToStatictics)
        idle(10)
        assertEquals("Statistics", title)
        assertEquals("Legend of the chart: Simple counter, Tasbih, Tahmid, Tahlil, Takbir, Istighfar, Salawat, Shahada",
            text(R.id.idTxtMening))
        // Bars sit at x = 1 through 8, in legend order.
        assertEquals((1..8).map { it.toFloat() to it.toFloat() }, bars(R.id.idBarChartThisSet))
        assertEquals((1..8).map { it.toFloat() to 10f * it }, bars(R.id.idBarChartTotal))
        // 36 is 1 + 2 + ... + 8, and 360 is ten times that.
        assertEquals("36", text(R.id.idTxtSumOfThisSetNumber))
        assertEquals("360", text(R.id.idTxtSumOfTotalSetNumber))
        assertEquals("This session", activity.findViewById<BarChart>(R.id.idBarChartThisSet).description.text)
        assertEquals("Total", activity.findViewById<BarChart>(R.id.idBarChartTotal).description.text)
    }

    @Test
    fun everyScreensBannerGetsItsAdRequest() {
        launch()
        // Reads the text of the banner's first child; the tests expect "Ad" there once a screen
        // has loaded its banner.
        fun banner(id: Int) = (activity.findViewById<AdView>(id).getChildAt(0) as TextView).text.toString()
        SCREENS.forEach {
            click(it.home)
            assertEquals(it.title, "Ad", banner(it.ad))
            click(it.statistics)
            assertEquals("Ad", banner(R.id.idAdViewstatistics))
            back()
            back()
        }
        val meanings = listOf(R.id.idAdViewTasbihAbout, R.id.idAdViewTahmidAbout, R.id.idAdViewTahlilAbout, R.id.idAdViewTakbirAbout,
            R.id.idAdViewIstighfarAbout, R.id.idAdViewSalawatAbout, R.id.idAdViewShahadaAbout)
        // The simple counter has no meaning screen, so drop(1) lines the other seven up with the
        // banner ids, in the same order.
        SCREENS.drop(1).zip(meanings).forEach { (screen, ad) ->
            click(screen.home)
            menu(screen.meaning)
            assertEquals(screen.meaningTitle, "Ad", banner(ad))
            back()
            back()
        }
        val nav = activity.findViewById<com.google.android.material.navigation.NavigationView>(R.id.idNavView)
        // The drawer's two destinations carry banners as well.
        for ((item, ad) in listOf(R.id.refernceFragment to R.id.idAdViewReference, R.id.aboutappFragment to R.id.idAdViewAboutApp)) {
            nav.menu.performIdentifierAction(item, 0)
            idle()
            assertEquals("Ad", banner(ad))
            back()
        }
    }
}
