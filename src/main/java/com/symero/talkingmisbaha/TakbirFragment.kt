/*
 * Runs a takbir counter screen. The counter button and the sound button both add one to the
 * per-set count and to the total count. These counts exist only as the text of two TextViews, and
 * each increment parses that text back. The sound button plays one of two clips, chosen by the
 * slow-motion switch, and spells the phrase on screen through delayed Handler posts.
 * stopAllHandler cancels those posts before each new play and on stop. Both counts are saved as
 * strings in onPause and read back in onResume. The players are created in onCreateView and
 * released in onDestroyView.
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
import com.symero.talkingmisbaha.databinding.FragmentTakbirBinding
import com.google.android.gms.ads.AdRequest

class TakbirFragment : Fragment() {

    /**
     * mmp1 plays the normal clip and mmp11 the slow clip. The sound button replaces the chosen one
     * with a fresh player instead of restarting it.
     */
    private lateinit var mmp1:MediaPlayer
    private lateinit var mmp11:MediaPlayer
    private lateinit var binding: FragmentTakbirBinding

    /**
     * There are three separate handlers so stopAllHandler can clear every pending text change.
     */
    private val handlertakbirslow1= Handler()
    private val handlertakbirslow2= Handler()
    private val handlertakbir= Handler()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View  {

       binding= DataBindingUtil.inflate(inflater, R.layout.fragment_takbir,container,false)

        binding.idBtnCounterTakbir.setOnClickListener {
            numberforthisset()
            numberfortotalset()
            forvibretor50()
        }

        binding.idBtnResetForThisSetTakbir.setOnClickListener {
            resetthisset()
            forvibretor100()
        }

        mmp1 = MediaPlayer.create(context, R.raw.takbir)
        mmp11 = MediaPlayer.create(context, R.raw.takbirslow)

        binding.idBtnSound1Takbir.setOnClickListener {
            isVolumemute()
            if(binding.idSwitch2SlowmotionTakbir.isChecked){
                // If either clip is playing, both are stopped before the slow player is recreated.
                // A tap during playback therefore restarts from the beginning, and the two clips
                // never overlap.
                if (mmp11.isPlaying or mmp1.isPlaying) {
                    // Old posts are cancelled first. Otherwise the blanking timer from an earlier
                    // tap would clear or overwrite the new phrase too soon.
                    stopAllHandler()
                    handlerForTakbirSlow()
                    mmp11.stop()
                    mmp1.stop()
                    mmp11.release()
                    mmp11 = MediaPlayer.create(context, R.raw.takbirslow)
                    mmp11.start()
                } else {
                    stopAllHandler()
                    handlerForTakbirSlow()
                    mmp11.release()
                    mmp11 = MediaPlayer.create(context, R.raw.takbirslow)
                    mmp11.start()
                }
            }else{
                if (mmp1.isPlaying or mmp11.isPlaying) {
                    stopAllHandler()
                    handlerForTakbir()
                    mmp1.stop()
                    mmp11.stop()
                    mmp1.release()
                    mmp1 = MediaPlayer.create(context, R.raw.takbir)
                    mmp1.start()

                } else {
                    stopAllHandler()
                    handlerForTakbir()
                    mmp1.release()
                    mmp1 = MediaPlayer.create(context, R.raw.takbir)
                    mmp1.start()

                }
            }
            // The counts rise on every sound tap, even at zero volume, because isVolumemute only
            // shows a toast.
            numberforthisset()
            numberfortotalset()
            forvibretor50()
        }

        binding.idBtnTakbirGoToStatictics.setOnClickListener {
            Navigation.findNavController(requireView()).navigate(R.id.action_takbirFragment_to_id_statisticsFragment)
        }
        setHasOptionsMenu(true)

        val adRequest = AdRequest.Builder().build()
        binding.idAdViewTakbir.loadAd(adRequest)
        // Stores 1 under the press-again key every time the view is created.
        setpressAgin()
        return binding.root
    }

    /**
     * Looks only at STREAM_MUSIC. A volume of 0 brings up a toast, but playback still goes ahead.
     */
    private fun isVolumemute() {
        var audioManager = (activity?.getSystemService(Context.AUDIO_SERVICE)) as AudioManager
        val currentVolume =audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        if (currentVolume == 0){
            Toast.makeText(context,getString(R.string.Pleaseturnthevolumeup), Toast.LENGTH_SHORT).show()
        }

    }

    /**
     * The slow timeline shows "allahu" at 0 ms, switches to "akbar" at 1300 ms and clears the text
     * at 2300 ms.
     */
    private fun handlerForTakbirSlow(){
        binding.idTxtWritenTakbir.text=getString(R.string.allahu)
        handlertakbirslow1.postDelayed({
            binding.idTxtWritenTakbir.text=getString(R.string.akbar)
        }, 1300)
        handlertakbirslow2.postDelayed({
            binding.idTxtWritenTakbir.text="" }, 2300)
    }

    /**
     * The normal timeline shows the whole phrase and clears it after 1500 ms.
     */
    private fun handlerForTakbir() {
        binding.idTxtWritenTakbir.text=getString(R.string.allahuAkbar)
        handlertakbir.postDelayed({
            binding.idTxtWritenTakbir.text=""
        }, 1500)
    }

    private fun stopAllHandler(){
        handlertakbir.removeCallbacksAndMessages(null)
        handlertakbirslow1.removeCallbacksAndMessages(null)
        handlertakbirslow2.removeCallbacksAndMessages(null)
    }

    override fun onDestroy() {
        // Removes any pending text change so that no posted runnable runs after the fragment is
        // destroyed.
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
        (activity as AppCompatActivity).supportActionBar?.title = (getString(R.string.takbir))
    }

    override fun onStop() {
        super.onStop()
        // A stopped MediaPlayer cannot start again until it is prepared. That is why the sound
        // button releases and recreates the player rather than simply calling start.
        mmp1.stop()
        mmp11.stop()
        stopAllHandler()
    }
    /**
     * The same string works as both the preferences file name and the key inside it.
     */
    private fun setpressAgin() {
        val sharedPref = activity?.getSharedPreferences(
            getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_for_press_again),
            Context.MODE_PRIVATE
        ) ?: return

        with(sharedPref.edit()) {
            putInt(
                getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_for_press_again),
                1
            )
            commit()
        }
    }

    /**
     * parseInt throws if the text is not a decimal integer, so the layout and onResume must always
     * leave a number there. For example, "32" becomes "33".
     */
    private fun numberforthisset(){
        val numberthisset:Int=Integer.parseInt(binding.idTxtNumberTakbirOfThisSet.text.toString()).plus(1)
        binding.idTxtNumberTakbirOfThisSet.text=numberthisset.toString()
    }
    private fun numberfortotalset(){
        val numberForTotalSet:Int=Integer.parseInt(binding.idTxtTotalNumberTakbir.text.toString()).plus(1)
        binding.idTxtTotalNumberTakbir.text=numberForTotalSet.toString()
    }

    /**
     * Vibrates for 50 ms on a count tap, and only while the vibration switch is on. The 100 ms and
     * 250 ms variants below are used for resetting the set and for zeroing the total.
     */
    fun forvibretor50() {
        if(binding.idSwitch1VibretorTakbir.isChecked){
            val vibrator = activity?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            vibrator.vibrate(50)
        }
    }
    private fun forvibretor100() {
        if(binding.idSwitch1VibretorTakbir.isChecked){
            val vibrator = activity?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            vibrator.vibrate(100)
        }
    }
    private fun forvibretor250() {
        if(binding.idSwitch1VibretorTakbir.isChecked){
            val vibrator = activity?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            vibrator.vibrate(250)
        }
    }

    /**
     * Clears only the per-set count. The total stays as it is.
     */
    private fun resetthisset() {
        binding.idTxtNumberTakbirOfThisSet.text=0.toString()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_takbir, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
            when(item.itemId){

                R.id.id_menu_meaning_of_takbir->{
                Navigation.findNavController(requireView()).navigate(R.id.action_takbirFragment_to_abouttakbirFragment)
            }

                // Zeroing the total asks for confirmation first. Yes sets the total to "0" and
                // vibrates for 250 ms, while No does nothing. If there is no activity, builder is
                // null and no dialog appears.
                R.id.id_menu_zerofortotal_takbir->{
                    val builder = activity?.let{ AlertDialog.Builder(it)}
                    builder?.setMessage(R.string.quostionzerofortotalnumber)
                    builder?.setPositiveButton(R.string.yes){_,_ ->
                        binding.idTxtTotalNumberTakbir.text="0"
                        forvibretor250()
                    }
                    builder?.setNegativeButton(R.string.no)  { _, _ ->}
                    builder?.show()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // Writes both counts as their displayed strings. The total uses the file key as its own
        // key, and commit writes synchronously.
        val sharedPref = activity?.getSharedPreferences(getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_takbir), Context.MODE_PRIVATE)
            ?: return
        with (sharedPref.edit()) {
            putString(getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_takbir), binding.idTxtTotalNumberTakbir.text.toString())
            putString(getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_this_set_takbir), binding.idTxtNumberTakbirOfThisSet.text.toString())
            commit()
        }
    }

    override fun onResume() {
        super.onResume()
        val sharedPref = activity?.getSharedPreferences(getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_takbir), Context.MODE_PRIVATE)
            ?: return
       // The "0" default on a first run gives the increment methods a number they can parse.
       binding.idTxtTotalNumberTakbir.text = sharedPref.getString(getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_takbir),"0")
       binding.idTxtNumberTakbirOfThisSet.text = sharedPref.getString(getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_this_set_takbir),"0")
    }
}
