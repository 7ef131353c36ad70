/*
 * Shared ground for the app's Robolectric tests: SCREENS describes each counter screen by its view
 * ids and preference keys, and AppTest drives MainActivity through view clicks, options menu
 * items, back presses and dialog buttons. Every helper that acts then idles the main looper, so
 * work the app posts runs before the next assertion. idle(millis) also moves the clock for delayed
 * work such as clearing captions. Results are read back from views, from the named
 * SharedPreferences files where counts are kept as strings, and from the shadow vibrator. launch()
 * must run before any helper that touches activity.
 */
package com.symero.talkingmisbaha

import android.content.Context
import android.content.SharedPreferences
import android.media.MediaPlayer
import android.os.Looper
import android.os.Vibrator
import android.view.View
import android.widget.TextView
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import java.time.Duration

/** A clip button: its normal and slow clips, and the caption each shows first. */
class Sound(val button: Int, val clip: Int, val slowClip: Int, val words: String, val slowWord: String)

/** A counter screen: the home button that opens it, its views, and the file and key of its counts. */
class Screen(
    val home: Int, val title: String, val count: Int, val reset: Int, val thisSet: Int, val total: Int,
    val vibration: Int, val statistics: Int, val ad: Int, val zeroTotal: Int, val file: Int, val thisSetKey: Int,
    val meaning: Int = 0, val meaningTitle: String = "", val slow: Int = 0, val caption: Int = 0,
    vararg val sounds: Sound
)

/** The eight counters, in the order of the statistics legend. */
val SCREENS = listOf(
    Screen(R.id.btnSimpleCounter, "Simple counter", R.id.idBtnCounter, R.id.idBtnResetForThisSet, R.id.idTxtNumberOfThisSet,
        R.id.idTxtTotalNumber, R.id.idSwitch1, R.id.idBtnGoToStatictics, R.id.idAdView, R.id.id_menu_zerofortotal,
        R.string.com_symero_myapp_PREFERENCE_FILE_KEY, R.string.com_symero_myapp_PREFERENCE_FILE_KEY_this_set),
    Screen(R.id.btnTasbih, "Tasbih", R.id.idBtnCounterTasbih, R.id.idBtnResetForThisSetTasbih, R.id.idTxtNumberTasbihOfThisSet,
        R.id.idTxtTotalNumberTasbih, R.id.idSwitch1Tasbih, R.id.idBtnTasbihToStatictics, R.id.idAdViewTasbih, R.id.id_menu_zerofortotal_tasbih,
        R.string.com_symero_myapp_PREFERENCE_FILE_KEY_tasbih, R.string.com_symero_myapp_PREFERENCE_FILE_KEY_this_set_tasbih,
        R.id.id_menu_meaning_of_tasbih, "The meaning of Tasbih", R.id.idSwitch2SlowmotionTasbih, R.id.idTxtWritenTasbih,
        Sound(R.id.idBtnSound1, R.raw.tasbih1, R.raw.tasbih1slow, "Subhan Allah", "Subhan"),
        Sound(R.id.idBtnSound2, R.raw.tasbih2, R.raw.tasbih2slow, "Subhan Allahi wa bihamdihi, Subhan Allahi al-Azim", "Subhan")),
    Screen(R.id.btnTahmid, "Tahmid", R.id.idBtnCounterTahmid, R.id.idBtnResetForThisSetTahmid, R.id.idTxtNumberTahmidOfThisSet,
        R.id.idTxtTotalNumberTahmid, R.id.idSwitch1VibretorTahmid, R.id.idBtnTahmidGoToStatictics, R.id.idAdViewTahmid, R.id.id_menu_zerofortotal_tahmid,
        R.string.com_symero_myapp_PREFERENCE_FILE_KEY_tahmid, R.string.com_symero_myapp_PREFERENCE_FILE_KEY_this_set_tahmid,
        R.id.id_menu_meaning_of_tahmid, "The meaning of Tahmid", R.id.idSwitch2SlowmotionTahmid, R.id.idTxtWritenTahmid,
        Sound(R.id.idBtnSound1Tahmid, R.raw.tahmid, R.raw.tahmidslow, "Alhamdu lillah", "Alhamdu")),
    Screen(R.id.btnTahlil, "Tahlil", R.id.idBtnCounterTahlil, R.id.idBtnResetForThisSetTahlil, R.id.idTxtNumberTahlilOfThisSet,
        R.id.idTxtTotalNumberTahlil, R.id.idSwitch1TahlilVibretor, R.id.idBtnTahlilGoToStatictics, R.id.idAdViewTahlil, R.id.id_menu_zerofortotal_tahlil,
        R.string.com_symero_myapp_PREFERENCE_FILE_KEY_tahlil, R.string.com_symero_myapp_PREFERENCE_FILE_KEY_this_set_tahlil,
        R.id.id_menu_meaning_of_tahlil, "The meaning of Tahlil", R.id.idSwitch2SlowmotionTahlil, R.id.idTxtWritenTahlil,
        Sound(R.id.idBtnSound1Tahlil, R.raw.tahlil1, R.raw.tahlil1slow, "La ilaha illa Allah", "La"),
        Sound(R.id.idBtnSound2Tahlil, R.raw.tahlil2, R.raw.tahlil2slow, "La ilaha illa Allahu wahdahu la sharika lahu", "La")),
    Screen(R.id.btnTakbir, "Takbir", R.id.idBtnCounterTakbir, R.id.idBtnResetForThisSetTakbir, R.id.idTxtNumberTakbirOfThisSet,
        R.id.idTxtTotalNumberTakbir, R.id.idSwitch1VibretorTakbir, R.id.idBtnTakbirGoToStatictics, R.id.idAdViewTakbir, R.id.id_menu_zerofortotal_takbir,
        R.string.com_symero_myapp_PREFERENCE_FILE_KEY_takbir, R.string.com_symero_myapp_PREFERENCE_FILE_KEY_this_set_takbir,
        R.id.id_menu_meaning_of_takbir, "The meaning of Takbir", R.id.idSwitch2SlowmotionTakbir, R.id.idTxtWritenTakbir,
        Sound(R.id.idBtnSound1Takbir, R.raw.takbir, R.raw.takbirslow, "Allahu akbar", "Allahu")),
    Screen(R.id.btnIstighfar, "Istighfar", R.id.idBtnCounterIstighfar, R.id.idBtnResetForThisSetIstighfar, R.id.idTxtNumberIstighfarOfThisSet,
        R.id.idTxtTotalNumberIstighfar, R.id.idSwitch1IstighfarVibretor, R.id.idBtnIstighfarGoToStatictics, R.id.idAdViewIstighfar, R.id.id_menu_zerofortotal_istighfar,
        R.string.com_symero_myapp_PREFERENCE_FILE_KEY_istighfar, R.string.com_symero_myapp_PREFERENCE_FILE_KEY_this_set_istighfar,
        R.id.id_menu_meaning_of_istighfar, "The meaning of Istighfar", R.id.idSwitch2SlowmotionIstighfar, R.id.idTxtWritenIstighfar,
        Sound(R.id.idBtnSound1Istighfar, R.raw.istighfar1, R.raw.istighfar1slow, "Astaghfiru Allaha", "Astaghfiru"),
        Sound(R.id.idBtnSound2Istighfar, R.raw.istighfar2, R.raw.istighfar2slow,
            "Astaghfirullah alladhi la ilaha illa Huwa al-Haiyu al-Qayyumu wa atubu ilaihi", "Astaghfiru")),
    Screen(R.id.btnSalwat, "Salawat", R.id.idBtnCounterSalawat, R.id.idBtnResetForThisSetSalawat, R.id.idTxtNumberSalawatOfThisSet,
        R.id.idTxtTotalNumberSalawat, R.id.idSwitch1SalawatVibretor, R.id.idBtnSalwatGoToStatictics, R.id.idAdViewSalawat, R.id.id_menu_zerofortotal_salawat,
        R.string.com_symero_myapp_PREFERENCE_FILE_KEY_salawat, R.string.com_symero_myapp_PREFERENCE_FILE_KEY_this_set_salawat,
        R.id.id_menu_meaning_of_salawat, "The meaning of Salawat", R.id.idSwitch2SlowmotionSalawat, R.id.idTxtWritenSalawat,
        Sound(R.id.idBtnSound1Salawat, R.raw.salawat1, R.raw.salawat1slow, "Allahumma salli wa sallim wa baarik ala Sayyidina Muhammad", "Allahumma"),
        Sound(R.id.idBtnSound2Salawat, R.raw.salawat2, R.raw.salawat2slow, "Shalawat Ibrahimiyah", "Allahumma")),
    Screen(R.id.btnShahada, "Shahada", R.id.idBtnCounterShahada, R.id.idBtnResetForThisSetShahada, R.id.idTxtNumberShahadaOfThisSet,
        R.id.idTxtTotalNumberShahada, R.id.idSwitch1VibretorShahada, R.id.idBtnShahadaGoToStatictics, R.id.idAdViewsahahada, R.id.id_menu_zerofortotal_shahada,
        R.string.com_symero_myapp_PREFERENCE_FILE_KEY_shahada, R.string.com_symero_myapp_PREFERENCE_FILE_KEY_this_set_shahada,
        R.id.id_menu_meaning_of_shahada, "The meaning of Shahada", R.id.idSwitch2SlowmotionShahada, R.id.idTxtWritenShahada,
        Sound(R.id.idBtnSound1Shahada, R.raw.shahada, R.raw.shahadaslow,
            "Ashhadu an la ilaha illa Allah wa ashhadu anna Muhammadan rasulullah", "Ashadu")),
)

/** Starts the app as its launcher does, with what a device gives: playable clips and a vibrator. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    // Set only by launch(); any helper that reads it earlier throws
    // UninitializedPropertyAccessException.
    lateinit var activity: MainActivity
    // Every MediaPlayer created during one test, in creation order, so last() is the newest; JUnit
    // makes a new test instance per test, so the list starts empty each time.
    val players = mutableListOf<MediaPlayer>()
    // The Robolectric application; preferences opened through it by name are the same files the
    // app's own code opens by that name.
    val context: Context get() = RuntimeEnvironment.getApplication()

    @Before
    fun device() {
        // Every clip reports a 60 000 ms length and no preparation delay. Playback therefore
        // starts at once, and a clip only completes once the clock moves past one minute.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        // Records each player as it is created, so tests can inspect players the app holds
        // privately.
        ShadowMediaPlayer.setCreateListener { player, _ -> players += player }
        // Clears the app's top-level back-press time, which belongs to no activity. A value left
        // from an earlier test therefore cannot make a first back press look like the second of a
        // pair.
        backpressedtime = 0L
    }

    fun launch() {
        // setupActivity takes the activity through create, start and resume and makes it visible;
        // the idle after it runs what those steps posted.
        activity = Robolectric.setupActivity(MainActivity::class.java)
        idle()
    }

    // With the default 0 it runs only tasks already due. A positive value moves the paused
    // looper's clock forward by that many milliseconds and runs each delayed task that falls due
    // on the way.
    fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    fun click(id: Int) {
        activity.findViewById<View>(id).performClick()
        idle()
    }

    fun menu(id: Int) {
        // Robolectric hands a menu item with this id to the activity's options-item handling,
        // which also passes it to the fragments on screen, without opening any menu.
        shadowOf(activity).clickMenuItem(id)
        idle()
    }

    fun back() {
        @Suppress("DEPRECATION")
        activity.onBackPressed()
        idle()
    }

    /** Presses a button of the dialog on screen, AlertDialog.BUTTON_POSITIVE or BUTTON_NEGATIVE. */
    fun answer(button: Int) {
        // The latest dialog may be a framework or an AppCompat AlertDialog, so both are handled;
        // both take DialogInterface's button constants. Any other dialog type, or none, fails the
        // cast.
        when (val dialog = ShadowDialog.getLatestDialog()) {
            is android.app.AlertDialog -> dialog.getButton(button)
            else -> (dialog as androidx.appcompat.app.AlertDialog).getButton(button)
        }.performClick()
        idle()
    }

    // The action bar title is how the tests tell which screen is shown, for example Statistics, or
    // Talking Misbaha on home; !! fails if there is no support action bar.
    val title get() = activity.supportActionBar!!.title.toString()

    fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()

    // setChecked(true) runs the switch's change listener only if the switch was off, and it does
    // not go through a click; checking a switch that is already on does nothing.
    fun check(id: Int) = activity.findViewById<android.widget.CompoundButton>(id).setChecked(true)

    fun prefs(file: Int): SharedPreferences = context.getSharedPreferences(context.getString(file), Context.MODE_PRIVATE)

    // Counts are stored as strings, so this returns null for a key never written, not 0.
    fun stored(file: Int, key: Int): String? = prefs(file).getString(context.getString(key), null)

    // commit() writes synchronously, so the value is in place before the app's next action reads
    // it.
    fun store(file: Int, key: Int, value: String) = prefs(file).edit().putString(context.getString(key), value).commit()

    // ShadowVibrator reports the length of the latest vibration, not a sum. Two 50 ms count pulses
    // still read 50, and 0 means nothing has vibrated yet.
    fun vibrated() = shadowOf(activity.getSystemService(Vibrator::class.java)).milliseconds
}
