/*
 * Checks the activity shell around the counters: what launch does to stored counts, navigation
 * between home and the other screens, the drawer, the two-press exit, and the rate, share and
 * reset-all menu items. Screen identity is read from the action bar title, and outcomes from
 * preferences, toasts and started intents.
 */
package com.symero.talkingmisbaha

import android.app.AlertDialog
import android.content.Intent
import android.widget.Button
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

class HomeTest : AppTest() {

    @Test
    fun launchShowsHomeResetsEverySetAndStartsAds() {
        // Seeds each counter with a set of 7 and a total of 9; the total's key is the file's own
        // name.
        SCREENS.forEach { store(it.file, it.thisSetKey, "7"); store(it.file, it.file, "9") }
        launch()
        assertEquals("Talking Misbaha", title)
        val home = activity.findViewById<Button>(R.id.btnSimpleCounter).parent as android.view.ViewGroup
        assertEquals(8, (0 until home.childCount).count { home.getChildAt(it) is Button })
        SCREENS.forEach {
            // A fresh launch zeroes each set but keeps each total.
            assertEquals("0", stored(it.file, it.thisSetKey))
            assertEquals("9", stored(it.file, it.file))
        }
        // A log under the MobileAds tag is taken as the sign that ads were initialised.
        assertTrue(ShadowLog.getLogsForTag("MobileAds").isNotEmpty())
        SCREENS.forEach { store(it.file, it.thisSetKey, "7") }
        // recreate() brings saved instance state and the sets stay at 7, so the zeroing happens
        // only on a start without saved state.
        activity.recreate()
        idle()
        SCREENS.forEach { assertEquals("a rotation keeps the set", "7", stored(it.file, it.thisSetKey)) }
    }

    @Test
    fun eachHomeButtonOpensItsScreenAndUpGoesBack() {
        launch()
        SCREENS.forEach {
            click(it.home)
            assertEquals(it.title, title)
            activity.onSupportNavigateUp()
            idle()
            assertEquals("Talking Misbaha", title)
        }
    }

    @Test
    fun drawerOpensReferencesAndAboutAppOnlyFromHome() {
        launch()
        val drawer = activity.findViewById<DrawerLayout>(R.id.idDrawerLayout)
        val nav = activity.findViewById<com.google.android.material.navigation.NavigationView>(R.id.idNavView)
        for ((item, screenTitle) in listOf(R.id.refernceFragment to "References", R.id.aboutappFragment to "About app")) {
            // The drawer can open only on home; every other destination locks it closed, as the
            // checks after each navigation and after opening Tasbih show.
            assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, drawer.getDrawerLockMode(GravityCompat.START))
            drawer.openDrawer(GravityCompat.START)
            // performIdentifierAction runs the item as a tap in the drawer would, with no flags.
            nav.menu.performIdentifierAction(item, 0)
            idle()
            assertEquals(screenTitle, title)
            assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawer.getDrawerLockMode(GravityCompat.START))
            back()
        }
        click(R.id.btnTasbih)
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawer.getDrawerLockMode(GravityCompat.START))
    }

    @Test
    fun backOnHomeAsksAgainAndOtherScreensGoBackAtOnce() {
        launch()
        SCREENS.forEach {
            click(it.home)
            back()
            assertEquals("Talking Misbaha", title)
        }
        // On home the first back only shows a toast, and a second one shortly after finishes the
        // activity.
        back()
        assertEquals("Please press back again to exit", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        back()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun backPressesFurtherApartThanTwoSecondsAskAgain() {
        launch()
        back()
        Thread.sleep(2100) // MainActivity reads the wall clock
        // More than two seconds after the first press, this press counts as a first press again,
        // so only the third press exits.
        back()
        assertFalse(activity.isFinishing)
        back()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun backClosesAnOpenDrawerFirst() {
        launch()
        val drawer = activity.findViewById<DrawerLayout>(R.id.idDrawerLayout)
        // Passing false opens the drawer without animation, so it is fully open before back is
        // pressed.
        drawer.openDrawer(GravityCompat.START, false)
        back()
        repeat(50) { // the host draws no frames, so the closing slide is stepped here
            drawer.computeScroll()
            idle(20)
        }
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))
        // No exit toast means back was spent on closing the drawer.
        assertEquals(0, ShadowToast.shownToastCount())
    }

    @Test
    fun rateOpensTheStorePage() {
        launch()
        menu(R.id.id_menu_rate_this_app)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // The store-app URI comes first; with activity checks off, Robolectric records the start
        // even though nothing handles it.
        assertEquals("market://details?id=com.symero.talkingmisbaha", intent.dataString)
    }

    @Test
    fun rateFallsBackToTheWebPageWithoutAStore() {
        launch()
        // With activity checks on, starting an intent that nothing resolves throws
        // ActivityNotFoundException. Only the web intent gets a resolver, so the store URI fails
        // and the started intent must be the web page.
        shadowOf(activity.application).checkActivities(true)
        val web = Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://play.google.com/store/apps/details?id=com.symero.talkingmisbaha"))
        shadowOf(activity.packageManager).addResolveInfoForIntent(web, android.content.pm.ResolveInfo())
        menu(R.id.id_menu_rate_this_app)
        assertEquals(web.dataString, shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun shareSendsTheAppTextAndStoreLink() {
        launch()
        menu(R.id.id_menu_share)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, intent.action)
        assertEquals("text/plain", intent.type)
        assertEquals("Try Talking Misbaha", intent.getStringExtra(Intent.EXTRA_SUBJECT))
        assertEquals("An app that helps you with your dhikr: https://play.google.com/store/apps/details?id=com.symero.talkingmisbaha",
            intent.getStringExtra(Intent.EXTRA_TEXT))
    }

    /**
     * Seeds a set of 4 and a total of 6 on every counter, so a reset shows as 0 and a refusal as
     * unchanged values.
     */
    private fun resetAllAnswering(button: Int) {
        launch()
        SCREENS.forEach { store(it.file, it.thisSetKey, "4"); store(it.file, it.file, "6") }
        menu(R.id.id_menu_reset_all)
        answer(button)
    }

    @Test
    fun resetAllZeroesEveryCounterOnYes() {
        resetAllAnswering(AlertDialog.BUTTON_POSITIVE)
        SCREENS.forEach {
            assertEquals("0", stored(it.file, it.thisSetKey))
            assertEquals("0", stored(it.file, it.file))
        }
        // Confirming the reset pulses 250 ms.
        assertEquals(250L, vibrated())
    }

    @Test
    fun resetAllChangesNothingOnNo() {
        resetAllAnswering(AlertDialog.BUTTON_NEGATIVE)
        SCREENS.forEach {
            assertEquals("4", stored(it.file, it.thisSetKey))
            assertEquals("6", stored(it.file, it.file))
        }
    }
}
