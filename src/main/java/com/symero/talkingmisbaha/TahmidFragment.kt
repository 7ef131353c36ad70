/*
 * A prayer-bead counter screen for the tahmid phrase. Two counts, this set and total, live only as
 * text in two views: the counter and sound buttons add one to each, and the reset button and a
 * menu option set them to zero. onPause saves both strings to shared preferences and onResume
 * reads them back. The sound button plays a normal or slow clip and shows the phrase in timed
 * steps through handlers. Players are created with the view, stopped in onStop and released in
 * onDestroyView, and pending handler callbacks are cleared before each playback, in onStop and in
 * onDestroy.
 */
package com.symero.talkingmisbaha

import android.content.Context
import android.content.SharedPreferences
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
import com.symero.talkingmisbaha.databinding.FragmentTahmidBinding
import com.google.android.gms.ads.AdRequest

class TahmidFragment : Fragment() {
    private lateinit var binding: FragmentTahmidBinding
    /**
     * Normal-speed clip. The sound listener releases this player and assigns a new one, so the
     * reference changes over the view's life.
     */
    private lateinit var mmp1: MediaPlayer
    /**
     * Slow clip, replaced the same way as mmp1.
     */
    private lateinit var mmp11: MediaPlayer

    /**
     * Each timed text step of the slow playback has its own handler, and stopAllHandler clears all
     * three.
     */
    private val handlertahmidslow1 = Handler()
    private val handlertahmidslow2 = Handler()

    private val handlertahmid = Handler()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tahmid, container, false)

        // Adds one to this set and one to the total, then gives a 50 ms vibration if the vibrate
        // switch is on.
        binding.idBtnCounterTahmid.setOnClickListener {
            numberforthisset()

            numberfortotalset()
            forvibretor50()

        }

        // Clears only this set. The total keeps its value and is zeroed only through the options
        // menu.
        binding.idBtnResetForThisSetTahmid.setOnClickListener {
            resetthisset()

            forvibretor100()
        }

        mmp1 = MediaPlayer.create(context, R.raw.tahmid)
        mmp11 = MediaPlayer.create(context, R.raw.tahmidslow)

        binding.idBtnSound1Tahmid.setOnClickListener {
            isVolumemute()

            // The slow switch picks the slow clip with the two-word text. Otherwise the normal
            // clip plays with the one-line text.
            if (binding.idSwitch2SlowmotionTahmid.isChecked) {

                // If either clip is sounding, both are stopped so the two never overlap. Only the
                // chosen player is released and recreated, and the other stays stopped.
                if (mmp11.isPlaying or mmp1.isPlaying) {
                    // Pending text steps are cancelled first, so a late clear from an earlier
                    // press cannot blank the text just set.
                    stopAllHandler()
                    handlerForTahmidSlow()
                    mmp11.stop()
                    mmp1.stop()
                    mmp11.release()

                    mmp11 = MediaPlayer.create(context, R.raw.tahmidslow)

                } else {
                    stopAllHandler()
                    handlerForTahmidSlow()
                    // When nothing is playing, the old player is still released and a fresh one
                    // created, so start() never runs on a player stopped here or in onStop.
                    mmp11.release()
                    mmp11 = MediaPlayer.create(context, R.raw.tahmidslow)
                }

                mmp11.start()

            }
            else {

                if (mmp1.isPlaying or mmp11.isPlaying) {
                    stopAllHandler()
                    handlerForTahmid()
                    mmp1.stop()
                    mmp11.stop()
                    mmp1.release()

                    mmp1 = MediaPlayer.create(context, R.raw.tahmid)

                } else {
                    stopAllHandler()
                    handlerForTahmid()
                    mmp1.release()
                    mmp1 = MediaPlayer.create(context, R.raw.tahmid)
                }

                mmp1.start()
            }


                    // A sound press also counts as one recitation, just like the counter button.
                    numberforthisset()
                    numberfortotalset()
                    forvibretor50()
                }


        //Goes to statictics
        binding.idBtnTahmidGoToStatictics.setOnClickListener {
            Navigation.findNavController(requireView()).navigate(R.id.action_tahmidFragment_to_id_statisticsFragment)
        }

        setHasOptionsMenu(true)

        //adv
        val adRequest = AdRequest.Builder().build()
        binding.idAdViewTahmid.loadAd(adRequest)

        // Runs on every view creation, so the flag is rewritten to 1 each time this screen is
        // built.
        setpressAgin()

        return binding.root
    }






    /**
     * Only warns. Playback goes ahead even when the volume is zero.
     */
    private fun isVolumemute() {
        val audiomanager = activity?.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val mediaVolume = audiomanager.getStreamVolume(AudioManager.STREAM_MUSIC)


        // Only the music stream is checked, and only an exact zero triggers the toast.
        if (mediaVolume == 0) {
            Toast.makeText(context, getString(R.string.Pleaseturnthevolumeup), Toast.LENGTH_SHORT)
                .show()

        }

    }


    /**
     * Both delays count from the same moment: the first word shows at once, the second at 1400 ms,
     * and the text is cleared at 2600 ms, so the second word stays for 1200 ms.
     */
    private fun handlerForTahmidSlow() {
        binding.idTxtWritenTahmid.text = getString(R.string.alhamdu)
        handlertahmidslow1.postDelayed({
            binding.idTxtWritenTahmid.text = getString(R.string.lillah)
        }, 1400)

        handlertahmidslow2.postDelayed({
            binding.idTxtWritenTahmid.text = ""
        }, 2600)

    }

    /**
     * The whole phrase shows at once and is cleared after 1500 ms.
     */
    private fun handlerForTahmid() {

        binding.idTxtWritenTahmid.text = getString(R.string.alhamduLillah)
        handlertahmid.postDelayed({
            binding.idTxtWritenTahmid.text = ""
        }, 1500)


    }

    /**
     * A null token removes every pending callback and message on each handler.
     */
    private fun stopAllHandler() {
        handlertahmid.removeCallbacksAndMessages(null)
        handlertahmidslow1.removeCallbacksAndMessages(null)
        handlertahmidslow2.removeCallbacksAndMessages(null)
    }


    /**
     * Clears any text steps still queued, so none of them touch the binding once the fragment is
     * gone.
     */
    override fun onDestroy() {
        stopAllHandler()
        super.onDestroy()
    }

    // onCreateView makes new players whenever the view comes back, so these go with the view.
    override fun onDestroyView() {
        super.onDestroyView()
        mmp1.release()
        mmp11.release()
    }

    override fun onStart() {
        super.onStart()
        (activity as AppCompatActivity).supportActionBar?.title = getString(R.string.tahmid)

    }


    /**
     * The same string serves as both the preference file name and the key inside it.
     */
    private fun setpressAgin() {
        val sharedPref = activity?.getSharedPreferences(
            getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_for_press_again), Context.MODE_PRIVATE) ?: return

        with(sharedPref.edit()){
            putInt(getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_for_press_again), 1)
            commit()
        }

    }

    /**
     * The count is parsed from the view's own text. toInt throws unless the text is a plain
     * integer, so the view must hold digits, as onResume ensures with its "0" default. For
     * example, "41" becomes "42".
     */
    private fun numberforthisset() {
        val numberforthisset = binding.idTxtNumberTahmidOfThisSet.text.toString().toInt() + 1
        binding.idTxtNumberTahmidOfThisSet.setText("$numberforthisset")
    }

    private fun numberfortotalset() {
        val numberfortotalset = binding.idTxtTotalNumberTahmid.text.toString().toInt() + 1
        binding.idTxtTotalNumberTahmid.setText("$numberfortotalset")
    }


    /**
     * Vibrates only while the switch is checked. The length marks the action: 50 ms for a count,
     * 100 ms for a reset, 250 ms for zeroing the total.
     */
    fun forvibretor50() {
        if (binding.idSwitch1VibretorTahmid.isChecked) {
            val vibrator =
                activity?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            vibrator.vibrate(50) //milliseconds
        }
    }

    private fun forvibretor100() {
        if (binding.idSwitch1VibretorTahmid.isChecked) {
            val vibrator =
                activity?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            vibrator.vibrate(100) //milliseconds
        }
    }

    private fun forvibretor250() {
        if (binding.idSwitch1VibretorTahmid.isChecked) {
            val vibrator =
                activity?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            vibrator.vibrate(250) //milliseconds
        }
    }

    private fun resetthisset() {
        binding.idTxtNumberTahmidOfThisSet.setText(0.toString())
    }


    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_tahmid, menu)
    }

    /**
     * Every item falls through to the superclass, so the return value is always its result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        //Navigate to about fragment page
        when (item.itemId) {
            R.id.id_menu_meaning_of_tahmid -> {
                Navigation.findNavController(requireView()).navigate(R.id.action_tahmidFragment_to_abouttahmidFragment)
            }

            // Zeroing the total asks for confirmation first. "No" has an empty handler, so it only
            // dismisses the dialog.
            R.id.id_menu_zerofortotal_tahmid -> {
                this.let {
                    val builder: AlertDialog.Builder? =
                        activity?.let { AlertDialog.Builder(it) }
                    builder?.setMessage(R.string.quostionzerofortotalnumber)
                    builder?.setPositiveButton(R.string.yes) { _, _ ->
                        binding.idTxtTotalNumberTahmid.setText("0")
                        forvibretor250()

                    }
                    builder?.setNegativeButton(R.string.no) { _, _ ->

                    }
                    builder?.show()
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }


    override fun onPause() {
        super.onPause()

        // Both counts go into the file named by the tahmid key: the total under that same key and
        // this set under its own key. commit writes synchronously, so the values are stored before
        // onResume can read them.
        activity?.let {
            val sharedPreference = it.getSharedPreferences(
                getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_tahmid), Context.MODE_PRIVATE)

            val editor: SharedPreferences.Editor = sharedPreference.edit()

            editor.putString(getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_tahmid), binding.idTxtTotalNumberTahmid.text.toString())
            editor.putString(getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_this_set_tahmid), binding.idTxtNumberTahmidOfThisSet.text.toString())
            editor.commit()

        }


    }


    override fun onResume() {

        super.onResume()


        activity?.let {
            val sharedPreference = it.getSharedPreferences(
                getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_tahmid), Context.MODE_PRIVATE)

            // Missing keys fall back to "0", so on first launch the counters hold text that toInt
            // can parse.
            binding.idTxtTotalNumberTahmid.text = sharedPreference.getString(getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_tahmid), "0")
            binding.idTxtNumberTahmidOfThisSet.text = sharedPreference.getString(getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_this_set_tahmid), "0")


        }




    }


    override fun onStop() {
        super.onStop()
        // Players are only stopped, not released. The next sound press swaps in a new player
        // before starting.
        mmp1.stop()
        mmp11.stop()

        stopAllHandler()
    }
}
