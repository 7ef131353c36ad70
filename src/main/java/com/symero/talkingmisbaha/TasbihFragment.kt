/*
 * Runs a tasbih counter screen that keeps a count for the current set and a running total, each
 * held as text in its own view. The counter button and both sound buttons add one to both counts.
 * Each sound button plays one of two recordings, at normal or slow pace as the slow-motion switch
 * picks, and shows the phrase through timed text changes. Before a new clip, every player is
 * stopped and every pending text change is cleared, so clips and text sequences never overlap.
 * Both counts are saved to shared preferences in onPause and read back in onResume.
 */
package com.symero.talkingmisbaha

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
import com.symero.talkingmisbaha.databinding.FragmentTasbihBinding
import com.google.android.gms.ads.AdRequest

class TasbihFragment : Fragment() {
    /**
     * Set in onCreateView; every other method reads views through it, so none of them may run
     * before the view exists.
     */
    private lateinit var binding: FragmentTasbihBinding
    /**
     * mmp1 plays tasbih1 and mmp11 its slow form; mmp2 plays tasbih2 and mmp21 its slow form. The
     * sound taps replace them, onStop stops them and onDestroyView releases them.
     */
    private lateinit var mmp1: MediaPlayer
    private lateinit var mmp2: MediaPlayer
    private lateinit var mmp11: MediaPlayer
    private lateinit var mmp21: MediaPlayer
    /**
     * There is one Handler per timed text step so that stopAllHandler can drop every step.
     * Handler() binds to the looper of the thread that builds the fragment, and the posted
     * runnables run there and write to the views.
     */
    private val handlerTasbih1=Handler()
    private val handlerTasbih1Slow1=Handler()
    private val handlerTasbih1Slow2=Handler()
    private val handlerTasbih2=Handler()
    private val handlerTasbih2Slow1=Handler()
    private val handlerTasbih2Slow2=Handler()
    private val handlerTasbih2Slow3=Handler()
    private val handlerTasbih2Slow4=Handler()
    private val handlerTasbih2Slow5=Handler()
    private val handlerTasbih2Slow6=Handler()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The layout is not attached here; the fragment adds the returned root itself.
        binding= DataBindingUtil.inflate(inflater, R.layout.fragment_tasbih,container,false)

        // One tap adds one to both counts, for example set 4 and total 120 become 5 and 121, then
        // gives a 50 ms buzz if the vibration switch is on.
        binding.idBtnCounterTasbih.setOnClickListener {
            numberforthisset()
            numberfortotalset()
            forvibretor50()
        }

        // Only the set count goes back to 0; the total is kept. The buzz here is 100 ms.
        binding.idBtnResetForThisSetTasbih.setOnClickListener {
            resetthisset()
            forvibretor100()
        }

        // These players exist before any tap, so the isPlaying checks in the sound listeners
        // always have objects to ask.
        mmp1= MediaPlayer.create(context,R.raw.tasbih1)
        mmp2=MediaPlayer.create(context,R.raw.tasbih2)
        mmp11= MediaPlayer.create(context,R.raw.tasbih1slow)
        mmp21=MediaPlayer.create(context,R.raw.tasbih2slow)

        // A muted volume only brings a warning; the clip still plays. The slow-motion switch
        // chooses between mmp11 with the slow text schedule and mmp1 with the normal one.
        binding.idBtnSound1.setOnClickListener {
            isVolumemute()
            //**for sound
            if (binding.idSwitch2SlowmotionTasbih.isChecked)
            {
                // If any of the four players is playing, all of them are stopped first, so two
                // clips never sound together.
                if (mmp11.isPlaying or mmp21.isPlaying or mmp1.isPlaying or mmp2.isPlaying)
                {
                    //**for text :
                    stopAllHandler()
                        // Old text steps are cleared before the new schedule starts, so a leftover
                        // step from an earlier clip can't overwrite the new text.
                        handlerForTasbih1Slow()
                    mmp11.stop()
                    mmp21.stop()
                    mmp1.stop()
                    mmp2.stop()
                    // MediaPlayer.create returns a prepared player, whereas a stopped one would
                    // need prepare before start. Releasing first frees the old player before its
                    // field is replaced.
                    mmp11.release()
                    mmp11 = MediaPlayer.create(context, R.raw.tasbih1slow)
                    mmp11.start()
                }
                else
                {
                    //**for text :
                    stopAllHandler()
                    // Nothing is playing here, but the player may have finished or been stopped,
                    // so it is still recreated and each tap plays from the start.
                    handlerForTasbih1Slow()
                    mmp11.release()
                    mmp11= MediaPlayer.create(context,R.raw.tasbih1slow)
                    mmp11.start()
                }
            }
            else
            {
                if  (mmp1.isPlaying or mmp2.isPlaying or mmp11.isPlaying or mmp21.isPlaying)
                {
                    //**for text :
                    stopAllHandler()
                    handlerForTasbih1()
                    mmp1.stop()
                    mmp2.stop()
                    mmp11.stop()
                    mmp21.stop()
                    mmp1.release()
                    mmp1= MediaPlayer.create(context,R.raw.tasbih1)
                    mmp1.start()
                }
                else
                {
                    //**for text :
                    stopAllHandler()
                    handlerForTasbih1()
                    mmp1.release()
                    mmp1= MediaPlayer.create(context,R.raw.tasbih1)
                    mmp1.start()
                }
            }
            // A sound tap also counts as one tasbih, just like the counter button.
            numberforthisset()
            numberfortotalset()
            forvibretor50()
        }

        // Works the same way as the first sound button, but uses tasbih2, tasbih2slow and their
        // longer text schedules.
        binding.idBtnSound2.setOnClickListener {
            isVolumemute()
            if (binding.idSwitch2SlowmotionTasbih.isChecked)
            {
                if (mmp21.isPlaying or mmp11.isPlaying or mmp1.isPlaying or mmp2.isPlaying)
                {
                    //**for text :
                    stopAllHandler()
                    handlerForTasbih2Slow()
                    mmp21.stop()
                    mmp11.stop()
                    mmp1.stop()
                    mmp2.stop()
                    mmp21.release()
                    mmp21 = MediaPlayer.create(context, R.raw.tasbih2slow)
                    mmp21.start()
                }
                else
                {
                    //**for text :
                    stopAllHandler()
                    handlerForTasbih2Slow()
                    mmp21.release()
                    mmp21= MediaPlayer.create(context,R.raw.tasbih2slow)
                    mmp21.start()
                }
            }
            else
            {
                if  (mmp2.isPlaying or mmp1.isPlaying or mmp11.isPlaying or mmp21.isPlaying)
                {
                    //**for text :
                    stopAllHandler()
                    handlerForTasbih2()
                    mmp1.stop()
                    mmp2.stop()
                    mmp11.stop()
                    mmp21.stop()
                    mmp2.release()
                    mmp2= MediaPlayer.create(context,R.raw.tasbih2)
                    mmp2.start()
                }
                else
                {
                    //**for text :
                    stopAllHandler()
                    handlerForTasbih2()
                    mmp2.release()
                    mmp2= MediaPlayer.create(context,R.raw.tasbih2)
                    mmp2.start()
                }
            }
            numberforthisset()
            numberfortotalset()
            forvibretor50()
        }

        // Leaves for the statistics screen; the counts are saved in onPause as this fragment goes.
        binding.idBtnTasbihToStatictics.setOnClickListener {
            Navigation.findNavController(requireView())
                .navigate(R.id.action_tasbihFragment_to_id_statisticsFragment)
        }

        // Without this, onCreateOptionsMenu would not be called for this fragment.
        setHasOptionsMenu(true)
        // Create an ad request.
        val adRequest = AdRequest.Builder().build()
        // The ad banner loads each time the view is built.
        binding.idAdViewTasbih.loadAd(adRequest)
        // Writes the press-again flag each time the view is created.
        setpressAgin()
        return binding.root
    }

    /**
     * Only warns: it reads the STREAM_MUSIC volume and shows a toast when it is 0, and never
     * blocks playback.
     */
    private fun isVolumemute()
    {
        val audio =
            activity?.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val currentVolume = audio.getStreamVolume(AudioManager.STREAM_MUSIC)
        if (currentVolume == 0)//0: means the volume is mute.
        {
            Toast.makeText (context, getString(R.string.Pleaseturnthevolumeup), Toast.LENGTH_SHORT).show()
        }
    }

    private fun handlerForTasbih1()
    {
            // The whole phrase shows at once and is cleared 1600 ms later.
            binding.idTxtWritenTasbih.text = getString(R.string.subhanAllah)
            handlerTasbih1.postDelayed(Runnable {
            binding.idTxtWritenTasbih.text  = ""
    }, 1600)
    }
    private fun handlerForTasbih1Slow()
    {
            // Both delays count from the same moment, so they are offsets rather than gaps:
            // R.string.subhan at 0, R.string.allah at 1400 and blank at 2600 ms.
            binding.idTxtWritenTasbih.text = getString(R.string.subhan)
            handlerTasbih1Slow1.postDelayed(Runnable {
                binding.idTxtWritenTasbih.text = getString(R.string.allah)
            }, 1400)
            handlerTasbih1Slow2.postDelayed(Runnable {
                binding.idTxtWritenTasbih.text = ""
            }, 2600)
    }
    private fun handlerForTasbih2()
    {
            // The phrase stays up for 4000 ms, then is cleared.
            binding.idTxtWritenTasbih.text = getString(R.string.subhanAllahiwabihamdihiSubhanAllahiAlAzim)
            handlerTasbih2.postDelayed(Runnable {
                binding.idTxtWritenTasbih.text = ""
            }, 4000)
    }
    private fun handlerForTasbih2Slow()
    {
            // Offsets from the tap are 0, 1800, 3100, 4400, 6000 and 7000 ms for the six words,
            // then blank at 8500. For example, waBihamdihi shows 1300 ms after allahi.
            binding.idTxtWritenTasbih.text = getString(R.string.subhan)
            handlerTasbih2Slow1.postDelayed(Runnable {
                binding.idTxtWritenTasbih.text = getString(R.string.allahi)
            }, 1800)
            handlerTasbih2Slow2.postDelayed(Runnable {
                binding.idTxtWritenTasbih.text = getString(R.string.waBihamdihi)
            }, 3100)
            handlerTasbih2Slow3.postDelayed(Runnable {
                binding.idTxtWritenTasbih.text = getString(R.string.subhan)
            }, 4400)
            handlerTasbih2Slow4.postDelayed(Runnable {
                binding.idTxtWritenTasbih.text = getString(R.string.allahi)
            }, 6000)
            handlerTasbih2Slow5.postDelayed(Runnable {
                binding.idTxtWritenTasbih.text = getString(R.string.alAzim)
            }, 7000)
            handlerTasbih2Slow6.postDelayed(Runnable {
                binding.idTxtWritenTasbih.text = ""
            }, 8500)
    }
    /**
     * removeCallbacksAndMessages(null) drops every pending runnable on each handler. It is called
     * before each new schedule and in onStop and onDestroy, so no text change fires afterwards.
     */
    private fun stopAllHandler()
    {
        handlerTasbih1.removeCallbacksAndMessages(null)
        handlerTasbih1Slow1.removeCallbacksAndMessages(null)
        handlerTasbih1Slow2.removeCallbacksAndMessages(null)
        handlerTasbih2.removeCallbacksAndMessages(null)
        handlerTasbih2Slow1.removeCallbacksAndMessages(null)
        handlerTasbih2Slow2.removeCallbacksAndMessages(null)
        handlerTasbih2Slow3.removeCallbacksAndMessages(null)
        handlerTasbih2Slow4.removeCallbacksAndMessages(null)
        handlerTasbih2Slow5.removeCallbacksAndMessages(null)
        handlerTasbih2Slow6.removeCallbacksAndMessages(null)
    }
    override fun onStart() {
        // The action bar belongs to the activity, so the title is reset each time this screen
        // starts.
        super.onStart()
        (activity as AppCompatActivity).supportActionBar?.setTitle(getString(R.string.tasbih))
    }
    private  fun numberforthisset()
    {
        // The count lives only in the view. toInt expects the text to be a decimal integer, which
        // onResume and resetthisset supply, and throws a NumberFormatException otherwise.
        var numberforthisset=binding.idTxtNumberTasbihOfThisSet.text.toString().toInt()
        numberforthisset +=1
        binding.idTxtNumberTasbihOfThisSet.setText(numberforthisset.toString())
    }
    private fun numberfortotalset()
    {
        // The total is kept the same way as the set count: read from its view, raised by one and
        // written back as text.
        var totalNumberForTasbih=binding.idTxtTotalNumberTasbih.text.toString().toInt()
        totalNumberForTasbih+=1
        binding.idTxtTotalNumberTasbih.setText(totalNumberForTasbih.toString())
    }

   fun forvibretor50()
   {
        // Each buzz method is the same check-and-vibrate with a different length in ms: 50 for a
        // count, 100 for a set reset and 250 for a total reset.
        if (binding.idSwitch1Tasbih.isChecked) {
            val v = activity?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            v.vibrate(50)
        }
   }
    private fun forvibretor100()
    {
        if (binding.idSwitch1Tasbih.isChecked) {
            val v = activity?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            v.vibrate(100)
        }
    }
    private fun forvibretor250()
    {
        if (binding.idSwitch1Tasbih.isChecked) {
            val v = activity?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            v.vibrate(250)
        }
    }
    private fun resetthisset()
    {
        // Writes "0" so that the next numberforthisset parse starts from 0.
        binding.idTxtNumberTasbihOfThisSet.setText(0.toString())
    }
    ///****options*****///
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Adds the meaning and zero-the-total items to the activity's menu.
        inflater.inflate(R.menu.menu_tasbih,menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId)
        {
            // Opens the screen that explains the tasbih.
            R.id.id_menu_meaning_of_tasbih->{
                Navigation.findNavController(requireView())
                    .navigate(R.id.action_tasbihFragment_to_abouttasbihFragment )
            }
            // The total is zeroed only after the user confirms in a dialog. The set count stays as
            // it is.
            R.id.id_menu_zerofortotal_tasbih->{
                // The builder is null when the fragment has no activity, and then no dialog is
                // shown.
                val builder = activity?.let { AlertDialog.Builder(it) }
                if (builder != null) with(builder)
                {
                    setMessage(R.string.quostionzerofortotalnumber)
                    setPositiveButton(R.string.yes){ _, _ ->
                        binding.idTxtTotalNumberTasbih.setText("0")
                        forvibretor250()
                    }
                    // The listener is empty, so "no" only closes the dialog.
                    setNegativeButton(R.string.no)
                    {
                        _, _ ->
                    }
                    show()
                }
            }
        }
        // Whichever item was picked, the result comes from the superclass.
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // The total's key is the same string resource as the preferences file name, and the set
        // count uses its own key.
        val sharedPref = activity?.getSharedPreferences(
            getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_tasbih), Context.MODE_PRIVATE
        )
        with (sharedPref?.edit()) {
            this?.putString(getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_tasbih),binding.idTxtTotalNumberTasbih.text.toString())
            this?.putString(getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_this_set_tasbih),binding.idTxtNumberTasbihOfThisSet.text.toString())
            // commit writes synchronously, so both counts are stored before the pause finishes.
            this?.commit()
        }
    }

    override fun onResume() {
        super.onResume()
        // onResume runs after onCreateView, so the saved counts replace the layout's starting
        // text. When a key is missing, "0" is used, which keeps the toInt parse valid.
        val sharedPref = activity?.getSharedPreferences(
            getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_tasbih), Context.MODE_PRIVATE
        ) ?: return
        binding.idTxtTotalNumberTasbih.setText(sharedPref.getString(getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_tasbih), "0"))
        binding.idTxtNumberTasbihOfThisSet.setText(sharedPref.getString(getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_this_set_tasbih), "0"))
    }

    private fun setpressAgin()
    {
        // The flag always stores the Int 1 under its own file and key.
        val sharedPref = activity?.getSharedPreferences(
            getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_for_press_again), Context.MODE_PRIVATE
        )
        with (sharedPref?.edit()) {
            this?.putInt(getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_for_press_again),1)
            this?.commit()
        }
    }
    // for remove handler
    override fun onDestroy() {
        // Pending text steps are dropped before the fragment goes away; onStop has already done
        // this once.
        stopAllHandler()
        super.onDestroy()
    }

    // onCreateView makes new players whenever the view comes back, so these go with the view.
    override fun onDestroyView() {
        super.onDestroyView()
        mmp1.release()
        mmp11.release()
        mmp2.release()
        mmp21.release()
    }

    /**
     * Stops every clip and text step when the screen is hidden. The stopped players are not
     * recreated here; the next sound tap recreates only the one it plays.
     */
    override fun onStop() {
        super.onStop()
        mmp1.stop()
        mmp11.stop()
        mmp2.stop()
        mmp21.stop()
        stopAllHandler()
    }

}
