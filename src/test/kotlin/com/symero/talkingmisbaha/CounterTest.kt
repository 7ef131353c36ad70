/*
 * Checks the counting screens from the user's side: counting, resetting the set, zeroing the total
 * after a dialog, the vibration pulses, and the trip to statistics and back. Most tests loop over
 * SCREENS, so every counter is held to the same behaviour. Assertions carry the screen title, so a
 * failure names the counter.
 */
package com.symero.talkingmisbaha

import android.app.AlertDialog
import com.github.mikephil.charting.charts.BarChart
import org.junit.Assert.assertEquals
import org.junit.Test

class CounterTest : AppTest() {

    /**
     * Reads the height of the index-th bar; the bars follow SCREENS order, so index 0 is the
     * simple counter.
     */
    private fun bar(chart: Int, index: Int) =
        activity.findViewById<BarChart>(chart).data!!.dataSets[0].entries[index].y

    @Test
    fun simpleCounterCountsResetsZeroesTheTotalAndOpensStatistics() {
        launch()
        click(R.id.btnSimpleCounter)
        check(R.id.idSwitch1)
        click(R.id.idBtnCounter)
        click(R.id.idBtnCounter)
        assertEquals("2", text(R.id.idTxtNumberOfThisSet))
        assertEquals("2", text(R.id.idTxtTotalNumber))
        // With the switch on, a count pulses 50 ms.
        assertEquals(50L, vibrated())
        click(R.id.idBtnResetForThisSet)
        assertEquals("0", text(R.id.idTxtNumberOfThisSet))
        assertEquals("2", text(R.id.idTxtTotalNumber))
        // Resetting the set pulses 100 ms and leaves the total at 2.
        assertEquals(100L, vibrated())
        click(R.id.idBtnCounter)
        menu(R.id.id_menu_zerofortotal)
        answer(AlertDialog.BUTTON_POSITIVE)
        assertEquals("1", text(R.id.idTxtNumberOfThisSet))
        assertEquals("0", text(R.id.idTxtTotalNumber))
        // Confirmed zeroing of the total pulses 250 ms and leaves the set count of 1.
        assertEquals(250L, vibrated())
        click(R.id.idBtnGoToStatictics)
        assertEquals("Statistics", title)
    }

    @Test
    fun everyCounterSavesItsCountsWhereStatisticsReadsThemAndRestoresThem() {
        launch()
        SCREENS.forEachIndexed { index, screen ->
            click(screen.home)
            // Screen index i gets i + 1 counts; for example, Takbir at index 4 gets 5. A count
            // saved under another counter's key, or drawn in another bar, then fails the check.
            repeat(index + 1) { click(screen.count) }
            click(screen.statistics)
            idle(10)
            assertEquals(screen.title, "Statistics", title)
            assertEquals(screen.title, index + 1f, bar(R.id.idBarChartThisSet, index))
            assertEquals(screen.title, index + 1f, bar(R.id.idBarChartTotal, index))
            back()
            // The first back returns to the counter, which must show the saved counts again; the
            // second back returns home for the next screen.
            assertEquals("${index + 1}", text(screen.thisSet))
            assertEquals("${index + 1}", text(screen.total))
            back()
        }
    }

    @Test
    fun zeroingTheTotalAsksFirstAndKeepsTheSetOnEveryCounter() {
        launch()
        SCREENS.forEach {
            click(it.home)
            click(it.count)
            menu(it.zeroTotal)
            // Declining leaves the total at 1.
            answer(AlertDialog.BUTTON_NEGATIVE)
            assertEquals(it.title, "1", text(it.total))
            menu(it.zeroTotal)
            answer(AlertDialog.BUTTON_POSITIVE)
            assertEquals(it.title, "0", text(it.total))
            assertEquals(it.title, "1", text(it.thisSet))
            click(it.reset)
            assertEquals(it.title, "0", text(it.thisSet))
            back()
        }
    }

    @Test
    fun everyCounterVibratesOnlyWhileItsSwitchIsOn() {
        launch()
        SCREENS.forEach {
            click(it.home)
            click(it.count)
            click(it.reset)
            back()
        }
        // With every switch off, eight counts and eight resets make no vibration at all.
        assertEquals(0L, vibrated())
        SCREENS.forEach {
            click(it.home)
            check(it.vibration)
            click(it.reset)
            assertEquals(it.title, 100L, vibrated())
            click(it.count)
            assertEquals(it.title, 50L, vibrated())
            back()
        }
    }
}
