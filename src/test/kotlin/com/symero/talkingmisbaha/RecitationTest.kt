/*
 * Checks the seven screens that have sound buttons: which clip each button plays, the caption
 * shown while it plays and when it clears, and the slow mode that shows one word at a time. It
 * also checks how players are stopped and released. Captions and clips move on the test clock, so
 * each check idles for a set time before reading the caption view. device() makes every clip last
 * 60 s.
 */
package com.symero.talkingmisbaha

import android.media.AudioManager
import android.media.MediaPlayer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast

class RecitationTest : AppTest() {

    /**
     * Every screen but the simple counter, which has no sounds.
     */
    private val recitations = SCREENS.filter { it.sounds.isNotEmpty() }

    /**
     * The raw resource id the player was created from, compared with the Sound's clip ids.
     */
    private fun clip(player: MediaPlayer) = shadowOf(player).sourceResId

    @Test
    fun eachSoundButtonPlaysItsClipShowsItsCaptionThenClearsItAndCounts() {
        launch()
        recitations.forEach { screen ->
            click(screen.home)
            screen.sounds.forEachIndexed { index, sound ->
                click(sound.button)
                assertEquals(screen.title, sound.clip, clip(players.last()))
                assertTrue(screen.title, players.last().isPlaying)
                assertEquals(sound.words, text(screen.caption))
                // Each sound button also counts once, so after the second button both counts read
                // 2.
                assertEquals("${index + 1}", text(screen.thisSet))
                assertEquals("${index + 1}", text(screen.total))
                // 25 s on, well inside the 60 s clip, the caption is already empty.
                idle(25_000)
                assertEquals(screen.title, "", text(screen.caption))
            }
            back()
        }
    }

    @Test
    fun slowSwitchPlaysTheSlowClipWordByWord() {
        launch()
        recitations.forEach { screen ->
            click(screen.home)
            check(screen.slow)
            screen.sounds.forEach {
                click(it.button)
                assertEquals(screen.title, it.slowClip, clip(players.last()))
                assertTrue(screen.title, players.last().isPlaying)
                assertEquals(it.slowWord, text(screen.caption))
                idle(1_000)
                // One second in, the slow caption still shows its first word on every screen.
                assertEquals(it.slowWord, text(screen.caption))
                idle(40_000)
                assertEquals(screen.title, "", text(screen.caption))
            }
            back()
        }
        click(R.id.btnTasbih)
        check(R.id.idSwitch2SlowmotionTasbih)
        click(R.id.idBtnSound1)
        idle(1_400)
        // At 1.4 s the slow Tasbih caption has moved on to Allah, and by 2.6 s it is empty.
        assertEquals("Allah", text(R.id.idTxtWritenTasbih))
        idle(1_200)
        assertEquals("", text(R.id.idTxtWritenTasbih))
    }

    @Test
    fun aNewClipStopsTheOneStillPlayingAndKeepsItsOwnCaption() {
        launch()
        recitations.forEach { screen ->
            click(screen.home)
            val first = screen.sounds.first()
            val second = screen.sounds.last()
            click(first.button)
            val playing = players.last()
            idle(1_000)
            check(screen.slow)
            click(second.button)
            // The new click stops the player still mid-clip before the second one starts.
            assertFalse(screen.title, playing.isPlaying)
            assertEquals(screen.title, second.slowClip, clip(players.last()))
            assertTrue(screen.title, players.last().isPlaying)
            idle(1_000)
            // The caption follows the new clip, not the one that was stopped.
            assertEquals(second.slowWord, text(screen.caption))
            back()
        }
    }

    @Test
    fun eachPlayerIsReleasedOnceReplacedOrOnceItsScreenIsLeft() {
        launch()
        recitations.forEach { screen ->
            click(screen.home)
            // 61 s passes the 60 s clip length, so every clip plays to its end before the next
            // click.
            screen.sounds.forEach { click(it.button); idle(61_000) }
            check(screen.slow)
            screen.sounds.forEach { click(it.button); idle(61_000) }
            val made = players.toList()
            click(screen.statistics)
            // END is the state after release(): every player made so far, replaced ones included,
            // has been released once statistics opens.
            made.forEach { assertEquals(screen.title, ShadowMediaPlayer.State.END, shadowOf(it).state) }
            back()
            back()
        }
    }

    @Test
    fun aMutedMusicStreamShowsTheVolumeToastButStillPlays() {
        launch()
        val audio = activity.getSystemService(AudioManager::class.java)
        recitations.forEach { screen ->
            click(screen.home)
            audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0)
            // Clears toasts left from earlier screens, so the null check sees only this click.
            ShadowToast.reset()
            click(screen.sounds.first().button)
            assertNull(screen.title, ShadowToast.getTextOfLatestToast())
            audio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0)
            // With the music stream at 0 the click warns, but the clip still plays.
            click(screen.sounds.first().button)
            assertEquals(screen.title, "Please turn the volume up", ShadowToast.getTextOfLatestToast())
            assertTrue(screen.title, players.last().isPlaying)
            back()
        }
    }

    @Test
    fun leavingAScreenStopsItsSoundAndCaptions() {
        launch()
        recitations.forEach { screen ->
            click(screen.home)
            click(screen.sounds.first().button)
            val caption = activity.findViewById<android.widget.TextView>(screen.caption)
            back()
            assertFalse(screen.title, players.last().isPlaying)
            idle(40_000)
            // 40 s after leaving, the detached caption view still holds the first words, so no
            // later caption step ran.
            assertEquals(screen.title, screen.sounds.first().words, caption.text.toString())
        }
    }

    @Test
    fun eachMeaningItemOpensItsMeaningScreen() {
        launch()
        recitations.forEach {
            click(it.home)
            menu(it.meaning)
            assertEquals(it.meaningTitle, title)
            back()
            assertEquals(it.title, title)
            back()
        }
    }
}
