/*
 * Counts recitations of the Shahada, plays its audio at normal or slow speed, and shows the words
 * on screen in time with it. Both counters live only as decimal text in two TextViews: each press
 * of the counter or sound button adds one to both, onPause writes them to shared preferences and
 * onResume reads them back. A sound press first cancels every pending text step, then starts a new
 * text schedule and a freshly created player. onStop halts players and handlers, and onDestroyView
 * releases the players that onCreateView creates again.
 */
package com.symero.talkingmisbaha

import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import com.symero.talkingmisbaha.databinding.FragmentShahadaBinding
import com.google.android.gms.ads.AdRequest

class ShahadaFragment : Fragment() {


    /**
     * Set in onCreateView; every click handler, timed step and lifecycle method reads the views
     * through it.
     */
    private lateinit var binding: FragmentShahadaBinding
    /**
     * Normal-speed player; mmp11 below is the slow one, and the sound button releases and
     * recreates whichever one it plays.
     */
    private lateinit var mmp1: MediaPlayer
    private lateinit var mmp11: MediaPlayer


    /**
     * One Handler per timed word of the slow text, each bound to the looper of the thread that
     * builds the fragment; stopAllHandler clears all of them.
     */
    private val handlerShahadaslow1 = Handler()
    private val handlerShahadaslow2 = Handler()
    private val handlerShahadaslow3 = Handler()
    private val handlerShahadaslow4 = Handler()
    private val handlerShahadaslow5 = Handler()
    private val handlerShahadaslow6 = Handler()
    private val handlerShahadaslow7 = Handler()
    private val handlerShahadaslow8 = Handler()
    private val handlerShahadaslow9 = Handler()
    private val handlerShahadaslow10 = Handler()
    private val handlerShahadaslow11 = Handler()

    /**
     * Only clears the normal-speed text after it has been shown.
     */
    private val handlerShahada = Handler()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment


        //binding to access the layout
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_shahada, container, false)

        //button counter for Tasbeehat
        binding.idBtnCounterShahada.setOnClickListener {
            // A counter press adds one to this set and to the total, then gives a 50 ms buzz if
            // vibration is switched on.
            numberforthisset()
            numberfortotalset()

            forvibretor50()
        }


        //button to reset this Tasbeehata
        binding.idBtnResetForThisSetShahada.setOnClickListener {
            // Zeroes only this set; the total is kept.
            resetthisset()
            forvibretor100()
        }


        //media player loading for shahada
        mmp1 = MediaPlayer.create(context, R.raw.shahada)
        // Both players are made here and released in onDestroyView, so each new view gets its own
        // pair.
        mmp11 = MediaPlayer.create(context, R.raw.shahadaslow)

        //button to run the shahada sound
        binding.idBtnSound1Shahada.setOnClickListener {
            // Only warns with a toast; the sound still plays when the volume is zero.
            isVolumemute()
            if (binding.idSwitch2SlowmotionShahada.isChecked) {
                // Cancels any earlier text schedule first, so two schedules cannot overwrite each
                // other's words.
                stopAllHandler()
                handlerForShahadaSlow()
                // Whichever player was sounding is stopped so the two never overlap, and the slow
                // player is then released and recreated so every press plays it from the start.
                if (mmp11.isPlaying or mmp1.isPlaying) {
                    mmp11.stop()
                    mmp1.stop()
                    mmp11.release()
                    mmp11 = MediaPlayer.create(context, R.raw.shahadaslow)
                    mmp11.start()
                } else {
                    mmp11.release()
                    mmp11 = MediaPlayer.create(context, R.raw.shahadaslow)
                    mmp11.start()
                }
            } else {
                stopAllHandler()
                handlerForShahada()
                // Same steps as the slow branch, applied to the normal-speed player.
                if (mmp1.isPlaying or mmp11.isPlaying) {
                    mmp1.stop()
                    mmp11.stop()
                    mmp1.release()
                    mmp1 = MediaPlayer.create(context, R.raw.shahada)
                    mmp1.start()
                } else {
                    mmp1.release()
                    mmp1 = MediaPlayer.create(context, R.raw.shahada)
                    mmp1.start()
                }
            }
            // A sound press also counts as one recitation.
            numberforthisset()
            numberfortotalset()

            forvibretor50()
        }



        //button to show the statistics
        binding.idBtnShahadaGoToStatictics.setOnClickListener {
            Navigation.findNavController(requireView())
                .navigate(R.id.action_shahadaFragment_to_id_statisticsFragment)
        }

        //show the option menu
        setHasOptionsMenu(true)

        //add banner ad admod
        val adRequest = AdRequest.Builder().build()
        // Loads the banner ad into the layout's ad view.
        binding.idAdViewsahahada.loadAd(adRequest)

        //to store the press-again flag
        setpressAgin()
        return binding.root
    }

    private fun isVolumemute() {
        // The cast throws if the fragment has no activity, because a null cannot be cast to
        // AudioManager.
        val audio = activity?.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Checks only the music stream, which is the stream the players use.
        if (audio.getStreamVolume(AudioManager.STREAM_MUSIC) == 0) Toast.makeText(
            context, getString(
                R.string.Pleaseturnthevolumeup
            ), Toast.LENGTH_SHORT
        ).show()
    }

    //handler for Shahada slowely
    private fun handlerForShahadaSlow() {
        // The first word shows at once, and every delay below counts from this call, not from the
        // step before it. For example, "an" appears at 1.4 s, "la" at 2.9 s and the last word at
        // 14.3 s, and the text is cleared at 15.4 s.
        binding.idTxtWritenShahada.text = getString(
            R.string.ashadu
        )
        handlerShahadaslow1.postDelayed({
            binding.idTxtWritenShahada.text = getString(
                R.string.an
            )
        }, 1400)


        handlerShahadaslow2.postDelayed({
            binding.idTxtWritenShahada.text = getString(
                R.string.la
            )
        }, 2900)


        handlerShahadaslow3.postDelayed({
            binding.idTxtWritenShahada.text = getString(
                R.string.ilaha
            )
        }, 4400)


        handlerShahadaslow4.postDelayed({
            binding.idTxtWritenShahada.text = getString(
                R.string.illa
            )
        }, 5900)

        handlerShahadaslow5.postDelayed({
            binding.idTxtWritenShahada.text = getString(
                R.string.allah
            )
        }, 7100)

        handlerShahadaslow6.postDelayed({
            binding.idTxtWritenShahada.text = getString(
                R.string.waashhadu
            )
        }, 8700)
        handlerShahadaslow7.postDelayed({
            binding.idTxtWritenShahada.text = getString(
                R.string.anna
            )
        }, 10200)
        handlerShahadaslow8.postDelayed({
            binding.idTxtWritenShahada.text = getString(
                R.string.muhammadan
            )
        }, 11500)
        handlerShahadaslow9.postDelayed({
            binding.idTxtWritenShahada.text = getString(
                R.string.rasulu
            )
        }, 13000)
        handlerShahadaslow10.postDelayed({
            // The same string resource as the fifth step, shown again at the end.
            binding.idTxtWritenShahada.text = getString(
                R.string.allah
            )
        }, 14300)
        handlerShahadaslow11.postDelayed(
            {
                binding.idTxtWritenShahada.text = ""
            },
            15400 //after all these delayed text should disappeard
        )
    }

    //handler for shahada normal form
    private fun handlerForShahada() {
        // The whole sentence is shown at once and cleared 7.2 s later.
        binding.idTxtWritenShahada.text = getString(
            R.string.AshhaduanlailahaillaAllahwaashhaduannamuhammadanrasulullah
        )
        handlerShahada.postDelayed({
            binding.idTxtWritenShahada.text = ""
        }, 7200)
    }

    //remove all the things of handler
    private fun stopAllHandler() {
        // Passing null removes every pending callback and message of that handler.
        handlerShahadaslow1.removeCallbacksAndMessages(null)
        handlerShahadaslow2.removeCallbacksAndMessages(null)
        handlerShahadaslow3.removeCallbacksAndMessages(null)
        handlerShahadaslow4.removeCallbacksAndMessages(null)
        handlerShahadaslow5.removeCallbacksAndMessages(null)
        handlerShahadaslow6.removeCallbacksAndMessages(null)
        handlerShahadaslow7.removeCallbacksAndMessages(null)
        handlerShahadaslow8.removeCallbacksAndMessages(null)
        handlerShahadaslow9.removeCallbacksAndMessages(null)
        handlerShahadaslow10.removeCallbacksAndMessages(null)
        handlerShahadaslow11.removeCallbacksAndMessages(null)
        handlerShahada.removeCallbacksAndMessages(null)
    }

    override fun onDestroy() {
        // onStop already cancels these; this repeats it when the fragment is destroyed.
        stopAllHandler()
        super.onDestroy()
    }

    // onCreateView makes new players whenever the view comes back, so these go with the view.
    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing here means the players must not be touched again until onCreateView recreates
        // them.
        mmp1.release()
        mmp11.release()
    }

    override fun onStart() {
        super.onStart()
        //to change the title of the app bar
        (activity as AppCompatActivity).supportActionBar?.title =
            getString(R.string.shahada)

    }

    private fun setpressAgin() {
        // The preference file name and the key inside it are the same string.
        val sharedPref = activity?.getSharedPreferences(
            getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_for_press_again),
            Context.MODE_PRIVATE
        )
        if (sharedPref != null) {
            with(sharedPref.edit()) {
                // Always stores 1, so the flag is set whenever this screen's view is built; commit
                // writes synchronously.
                putInt(getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_for_press_again), 1)
                commit()
            }
        }
    }

    private fun numberforthisset() {
        // toInt throws if the text is not an integer, for example empty text. Text "33" becomes 34
        // and is written back as "34".
        val numberforthisset = binding.idTxtNumberShahadaOfThisSet.text.toString()
        val numberforthisseti: Int = numberforthisset.toInt() + 1
        binding.idTxtNumberShahadaOfThisSet.text = "$numberforthisseti"
    }

    private fun numberfortotalset() {

        // Same steps as numberforthisset; for example, a total of "99" becomes "100".
        val totalnumber = binding.idTxtTotalNumberShahada.text.toString()
        val totalnumberi: Int = totalnumber.toInt() + 1
        binding.idTxtTotalNumberShahada.text = "$totalnumberi"

    }

    @SuppressLint("ObsoleteSdkInt")
    fun forvibretor50() {
        if (binding.idSwitch1VibretorShahada.isChecked) {
            val vibrator = activity?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

            // this is deprecated in API 26 but you can
            // still use for below versions
            vibrator.vibrate(50)

        }
    }

    @SuppressLint("ObsoleteSdkInt")
    private fun forvibretor100() {
        // A 100 ms buzz, used after resetting this set.
        if (binding.idSwitch1VibretorShahada.isChecked) {
            val vibrator = activity?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

            // this is deprecated in API 26 but you can
            // still use for below versions
            vibrator.vibrate(100)

        }
    }

    @SuppressLint("ObsoleteSdkInt")
    private fun forvibretor250() {
        // A 250 ms buzz, used after zeroing the total.
        if (binding.idSwitch1VibretorShahada.isChecked) {
            val vibrator = activity?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

            // this is deprecated in API 26 but you can
            // still use for below versions
            vibrator.vibrate(250)

        }
    }


    private fun resetthisset() {
        // Writes "0", which the next count parses back as 0.
        binding.idTxtNumberShahadaOfThisSet.text = 0.toString()

    }

    //menu
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Adds the meaning and zero-total items that onOptionsItemSelected handles.
        inflater.inflate(R.menu.menu_shahada, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.id_menu_meaning_of_shahada -> {
                Navigation.findNavController(requireView())
                    .navigate(R.id.action_shahadaFragment_to_aboutshahadaFragment)
            }

            R.id.id_menu_zerofortotal_shahada -> {
                // Null when there is no activity; each builder step below is then skipped and no
                // dialog shows.
                val builder = activity?.let { AlertDialog.Builder(it) }

                if (builder != null) {
                    builder.setMessage(R.string.quostionzerofortotalnumber)
                }
                if (builder != null) {
                    builder.setPositiveButton(R.string.yes) { _, _ ->
                        binding.idTxtTotalNumberShahada.text = "0"
                        forvibretor250()
                    }
                }
                if (builder != null) {
                    builder.setNegativeButton(R.string.no) { _, _ ->

                    }
                }
                builder?.show()
            }
        }

        // Always returns the superclass result, even for the items handled above.
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        //to save the value for total shahada and this set
        val sharedPref = activity?.getSharedPreferences(
            getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_shahada),
            Context.MODE_PRIVATE
        ) ?: return
        with(sharedPref.edit()) {
            // The total goes under the key that equals the file name, and this set goes under its
            // own key.
            putString(
                getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_shahada),
                binding.idTxtTotalNumberShahada.text.toString()
            )
            putString(
                getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_this_set_shahada),
                binding.idTxtNumberShahadaOfThisSet.text.toString()
            )
            // A synchronous write, so the values are on disk before onResume can read them.
            commit()
        }
    }

    override fun onResume() {
        super.onResume()
        //to restore the value for total shahada and this set
        val sharedPref = activity?.getSharedPreferences(
            getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_shahada),
            Context.MODE_PRIVATE
        ) ?: return
        // A missing key gives "0", so a first run shows zero on both counters.
        binding.idTxtTotalNumberShahada.text =
            sharedPref.getString(
                getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_shahada),
                "0"
            )
        binding.idTxtNumberShahadaOfThisSet.text =
            sharedPref.getString(
                getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_this_set_shahada),
                "0"
            )
    }

    override fun onStop() {
        super.onStop()
        // The players are stopped but not released; the sound button releases and recreates a
        // player before starting it, so a stopped player is never restarted directly.
        mmp1.stop()
        mmp11.stop()
        // Pending text steps are cancelled so they do not fire while the fragment is not visible.
        stopAllHandler()
    }
}
