/*
 * A counter screen where every tap on the counter button or on either sound button adds one to
 * both the per-set count and the total count, and can vibrate briefly. The counts live only as
 * text in the bound views: each tap parses that text, adds one and writes it back. onPause saves
 * both texts to shared preferences and onResume reads them back. The two sound buttons play a
 * normal or slow clip, chosen by a switch, while Handler callbacks change a text view on a timed
 * schedule that follows the clip. stopAllHandler cancels any schedule still pending before a new
 * one starts, and again when the screen stops or is destroyed.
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

import com.symero.talkingmisbaha.databinding.FragmentTahlilBinding
import com.google.android.gms.ads.AdRequest

class TahlilFragment : Fragment() {

    /**
     * Holds the inflated layout; both counts are kept as text in its views, so the counting code
     * works on strings, not fields.
     */
    private lateinit var binding: FragmentTahlilBinding
    /**
     * Four players, one per raw clip: mmp1 and mmp2 use tahlil1 and tahlil2, and mmp11 and mmp21
     * use their slow forms. They are created in onCreateView, and the one about to start is
     * released and created again on every press.
     */
    private lateinit var mmp1: MediaPlayer
    private lateinit var mmp11: MediaPlayer
    private lateinit var mmp2: MediaPlayer
    private lateinit var mmp21: MediaPlayer

    /**
     * Each handler carries one timed text change. Having several lets stopAllHandler cancel a
     * whole schedule at once by calling removeCallbacksAndMessages(null) on each one.
     */
    private val handlerTahlil1 = Handler()
    private val handlerTahlil1Slow1 = Handler()
    private val handlerTahlil1Slow2 = Handler()
    private val handlerTahlil1Slow3 = Handler()
    private val handlerTahlil1Slow4 = Handler()

    /**
     * handlerTahlil2 clears the normal second phrase; Slow1 to Slow17 carry the 17 timed steps of
     * the slow second phrase.
     */
    private val handlerTahlil2 = Handler()
    private val handlerTahlil2Slow1 = Handler()
    private val handlerTahlil2Slow2 = Handler()
    private val handlerTahlil2Slow3 = Handler()
    private val handlerTahlil2Slow4 = Handler()
    private val handlerTahlil2Slow5 = Handler()
    private val handlerTahlil2Slow6 = Handler()
    private val handlerTahlil2Slow7 = Handler()
    private val handlerTahlil2Slow8 = Handler()
    private val handlerTahlil2Slow9 = Handler()
    private val handlerTahlil2Slow10 = Handler()
    private val handlerTahlil2Slow11 = Handler()
    private val handlerTahlil2Slow12 = Handler()
    private val handlerTahlil2Slow13 = Handler()
    private val handlerTahlil2Slow14 = Handler()
    private val handlerTahlil2Slow15 = Handler()
    private val handlerTahlil2Slow16 = Handler()
    private val handlerTahlil2Slow17 = Handler()



    /**
     * Sets up the buttons, creates the players, loads the banner ad and sets the press-again flag.
     * The listeners only run after this returns, so the players they use already exist by then.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?

    ): View? {

        binding= DataBindingUtil.inflate(inflater,R.layout.fragment_tahlil,container,false)

        // Counts without sound, with the short 50 ms vibration.
        binding.idBtnCounterTahlil.setOnClickListener {

            numberforthisset()

            numberfortotalset()

            forvibretor50()

        }

        // Resets only the per-set count; the total stays. The 100 ms vibration feels different
        // from the 50 ms count tap.
        binding.idBtnResetForThisSetTahlil.setOnClickListener {

            resetthisset()
            forvibretor100()

        }


        // MediaPlayer.create returns a prepared player, so start can be called on it directly.
        mmp1=MediaPlayer.create(context,R.raw.tahlil1)
        mmp2=MediaPlayer.create(context,R.raw.tahlil2)
        mmp11=MediaPlayer.create(context,R.raw.tahlil1slow)
        mmp21=MediaPlayer.create(context,R.raw.tahlil2slow)


        binding.idBtnSound1Tahlil.setOnClickListener {

            // The volume check only shows a warning; playback and counting go ahead anyway.
            isVolumemute()

            // The switch picks the slow clip and its word-by-word text; otherwise the normal clip
            // and its whole-phrase text are used.
            if (binding.idSwitch2SlowmotionTahlil.isChecked){
                // If any clip is playing, all four are stopped so only one is heard. A stopped
                // player cannot start again without being prepared, so the chosen one is released
                // and created fresh. The others stay stopped until their own button recreates
                // them.
                if(mmp11.isPlaying or mmp21.isPlaying or mmp1.isPlaying or mmp2.isPlaying){
                    // Pending text changes from an earlier press are cancelled first; otherwise,
                    // for example, the clear at 3100 ms from the last press would blank the new
                    // text partway through.
                    stopAllHandler()
                    handlerForTahlil1Slow()
                    mmp11.stop()
                    mmp21.stop()
                    mmp1.stop()
                    mmp2.stop()
                    mmp11.release()
                    mmp11=MediaPlayer.create(context,R.raw.tahlil1slow)

                }else{
                    stopAllHandler()
                    handlerForTahlil1Slow()
                    // The player is recreated even when nothing is playing, because it may have
                    // finished or been stopped by onStop. Both branches therefore start a freshly
                    // prepared player.
                    mmp11.release()
                    mmp11=MediaPlayer.create(context,R.raw.tahlil1slow)

                }
                mmp11.start()
            }
            else{

                if(mmp1.isPlaying or mmp2.isPlaying or mmp11.isPlaying or mmp21.isPlaying){
                    stopAllHandler()
                    handlerForTahlil1()
                    mmp1.stop()
                    mmp2.stop()
                    mmp11.stop()
                    mmp21.stop()
                    mmp1.release()
                    mmp1=MediaPlayer.create(context,R.raw.tahlil1)

                }else{
                    stopAllHandler()
                    handlerForTahlil1()
                    mmp1.release()
                    mmp1=MediaPlayer.create(context,R.raw.tahlil1)

                }
                mmp1.start()
            }


            // Counting happens after playback starts, exactly as with the counter button.
            numberforthisset()

            numberfortotalset()

            forvibretor50()

        }

        // Same flow as the first sound button, but for the second clip and its schedules.
        binding.idBtnSound2Tahlil.setOnClickListener {

            isVolumemute()

            if(binding.idSwitch2SlowmotionTahlil.isChecked){

                if(mmp21.isPlaying or mmp11.isPlaying or mmp1.isPlaying or mmp2.isPlaying){
                    stopAllHandler()
                    handlerForTahlil2Slow()
                    mmp21.stop()
                    mmp11.stop()
                    mmp1.stop()
                    mmp2.stop()
                    mmp21.release()
                    mmp21=MediaPlayer.create(context,R.raw.tahlil2slow)

                }else{
                    stopAllHandler()
                    handlerForTahlil2Slow()
                    mmp21.release()
                    mmp21=MediaPlayer.create(context,R.raw.tahlil2slow)

                }
                mmp21.start()
            }
            else{
                if(mmp2.isPlaying or mmp1.isPlaying or mmp11.isPlaying or mmp21.isPlaying){
                    stopAllHandler()
                    handlerForTahlil2()
                    mmp1.stop()
                    mmp2.stop()
                    mmp11.stop()
                    mmp21.stop()
                    mmp2.release()
                    mmp2=MediaPlayer.create(context,R.raw.tahlil2)

                }else{
                    stopAllHandler()
                    handlerForTahlil2()
                    mmp2.release()
                    mmp2=MediaPlayer.create(context,R.raw.tahlil2)

                }
                mmp2.start()
            }

            numberforthisset()

            numberfortotalset()

            forvibretor50()

        }

        binding.idBtnTahlilGoToStatictics.setOnClickListener {

            Navigation.findNavController(requireView()).navigate(R.id.action_tahlilFragment_to_id_statisticsFragment)
        }


        // Without this call onCreateOptionsMenu and onOptionsItemSelected would not be invoked for
        // this fragment.
        setHasOptionsMenu(true)
        val adRequest=AdRequest.Builder().build()
        binding.idAdViewTahlil.loadAd(adRequest)

        // Writes the press-again flag each time the view is created.
        setpressAgin()


        return binding.root
    }

    /**
     * Reads only the STREAM_MUSIC level; at 0 it shows a short toast and returns nothing.
     */
    private fun isVolumemute() {

        val mAudioManager = activity?.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val mStreamVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        if(mStreamVolume == 0){
            Toast.makeText(context, getString(R.string.Pleaseturnthevolumeup), Toast.LENGTH_SHORT).show()
        }

    }


    /**
     * Shows the whole phrase at once and clears it after 3100 ms.
     */
    private fun handlerForTahlil1(){
        binding.idTxtWritenTahlil.text=getString(R.string.lailahaillallah)
        handlerTahlil1.postDelayed({
            binding.idTxtWritenTahlil.text=""
        },3100)
    }

    /**
     * All four delays are measured from this call, not from each other. The steps are la at 0,
     * ilaha at 1400, illa at 2800, allah at 3900 and blank at 4900 ms, so ilaha stays on screen
     * for 1400 ms.
     */
    private fun handlerForTahlil1Slow(){
        binding.idTxtWritenTahlil.text=getString(R.string.la)
        handlerTahlil1Slow1.postDelayed({
            binding.idTxtWritenTahlil.text=getString(R.string.ilaha)
        },1400)
        handlerTahlil1Slow2.postDelayed({
            binding.idTxtWritenTahlil.text=getString(R.string.illa)
        },2800)
        handlerTahlil1Slow3.postDelayed({
            binding.idTxtWritenTahlil.text=getString(R.string.allah)
        },3900)
        handlerTahlil1Slow4.postDelayed({
            binding.idTxtWritenTahlil.text=""
        },4900)


    }

    /**
     * Shows the whole second phrase and clears it after 10000 ms.
     */
    private fun handlerForTahlil2(){
        binding.idTxtWritenTahlil.text=getString(R.string.lailahaIllallahuWahdahuLaSharikaLahu)
        handlerTahlil2.postDelayed({
            binding.idTxtWritenTahlil.text=""
        },10000)
    }


    /**
     * Seventeen posts, all timed from this call. The la resource appears twice, at 0 and at 7800
     * ms, and the text is cleared at 24200 ms. For example, wahdahu shows from 6300 to 7800 ms,
     * which is 1500 ms.
     */
    private fun handlerForTahlil2Slow(){
        binding.idTxtWritenTahlil.text=getString(R.string.la)
        handlerTahlil2Slow1.postDelayed({
            binding.idTxtWritenTahlil.text=getString(R.string.ilaha)
        },1800)
        handlerTahlil2Slow2.postDelayed({
            binding.idTxtWritenTahlil.text=getString(R.string.illa)
        },3400)
        handlerTahlil2Slow3.postDelayed({
            binding.idTxtWritenTahlil.text=getString(R.string.allah)
        },4700)
        handlerTahlil2Slow4.postDelayed({
            binding.idTxtWritenTahlil.text=getString(R.string.wahdahu)
        },6300)
        handlerTahlil2Slow5.postDelayed({
            binding.idTxtWritenTahlil.text=getString(R.string.la)
        },7800)
        handlerTahlil2Slow6.postDelayed({
            binding.idTxtWritenTahlil.text=getString(R.string.sharika)
        },9000)
        handlerTahlil2Slow7.postDelayed({
            binding.idTxtWritenTahlil.text=getString(R.string.lahucomma)
        },10500)
        handlerTahlil2Slow8.postDelayed({
            binding.idTxtWritenTahlil.text=getString(R.string.lahu)
        },11900)
        handlerTahlil2Slow9.postDelayed({
            binding.idTxtWritenTahlil.text=getString(R.string.alMulk)
        },13100)
        handlerTahlil2Slow10.postDelayed({
            binding.idTxtWritenTahlil.text=getString(R.string.waLahu)
        },14500)
        handlerTahlil2Slow11.postDelayed({
            binding.idTxtWritenTahlil.text=getString(R.string.alhamd)
        },15900)
        handlerTahlil2Slow12.postDelayed({
            binding.idTxtWritenTahlil.text=getString(R.string.waHuwa)
        },17400)
        handlerTahlil2Slow13.postDelayed({
            binding.idTxtWritenTahlil.text=getString(R.string.ala)
        },18900)
        handlerTahlil2Slow14.postDelayed({
            binding.idTxtWritenTahlil.text=getString(R.string.kulli)
        },20200)
        handlerTahlil2Slow15.postDelayed({
            binding.idTxtWritenTahlil.text=getString(R.string.shain)
        },21500)
        handlerTahlil2Slow16.postDelayed({
            binding.idTxtWritenTahlil.text=getString(R.string.qadir)
        },22800)
        handlerTahlil2Slow17.postDelayed({
            binding.idTxtWritenTahlil.text=""
        },24200)


    }
    /**
     * Cancels every pending change on all 23 handlers. The text view keeps whatever step it last
     * reached; nothing here clears it.
     */
    private fun stopAllHandler(){
        handlerTahlil1.removeCallbacksAndMessages(null)
        handlerTahlil1Slow1.removeCallbacksAndMessages(null)
        handlerTahlil1Slow2.removeCallbacksAndMessages(null)
        handlerTahlil1Slow3.removeCallbacksAndMessages(null)
        handlerTahlil1Slow4.removeCallbacksAndMessages(null)

        handlerTahlil2.removeCallbacksAndMessages(null)
        handlerTahlil2Slow1.removeCallbacksAndMessages(null)
        handlerTahlil2Slow2.removeCallbacksAndMessages(null)
        handlerTahlil2Slow3.removeCallbacksAndMessages(null)
        handlerTahlil2Slow4.removeCallbacksAndMessages(null)
        handlerTahlil2Slow5.removeCallbacksAndMessages(null)
        handlerTahlil2Slow6.removeCallbacksAndMessages(null)
        handlerTahlil2Slow7.removeCallbacksAndMessages(null)
        handlerTahlil2Slow8.removeCallbacksAndMessages(null)
        handlerTahlil2Slow9.removeCallbacksAndMessages(null)
        handlerTahlil2Slow10.removeCallbacksAndMessages(null)
        handlerTahlil2Slow11.removeCallbacksAndMessages(null)
        handlerTahlil2Slow12.removeCallbacksAndMessages(null)
        handlerTahlil2Slow13.removeCallbacksAndMessages(null)
        handlerTahlil2Slow14.removeCallbacksAndMessages(null)
        handlerTahlil2Slow15.removeCallbacksAndMessages(null)
        handlerTahlil2Slow16.removeCallbacksAndMessages(null)
        handlerTahlil2Slow17.removeCallbacksAndMessages(null)

    }

    /**
     * Pending callbacks write to binding, so they are cancelled again before the fragment goes
     * away.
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
        mmp2.release()
        mmp21.release()
    }

    /**
     * Sets the action bar title each time the screen becomes visible.
     */
    override fun onStart() {
        super.onStart()

        (activity as AppCompatActivity).supportActionBar?.title=getString(R.string.tahlil)
    }

    /**
     * The same string is used as both the preference file name and the key. commit writes
     * synchronously. With no activity it returns without writing.
     */
    private fun setpressAgin() {
        val sharedPref = activity?.getSharedPreferences(getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_for_press_again), Context.MODE_PRIVATE)?: return
        with(sharedPref.edit()){
            putInt(getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_for_press_again),1)
            commit()
        }

    }

    /**
     * The text must hold a plain integer, which onResume or the reset always writes; toInt throws
     * on anything else. For example, "41" becomes "42".
     */
    private fun numberforthisset(){
        var forthisset=binding.idTxtNumberTahlilOfThisSet.text.toString().toInt()
        forthisset+=1
        binding.idTxtNumberTahlilOfThisSet.text=forthisset.toString()
    }

    /**
     * Same parse-and-add as the per-set count, on the total view; for example "1200" becomes
     * "1201".
     */
    private fun numberfortotalset(){
        var total=binding.idTxtTotalNumberTahlil.text.toString().toInt()
        total+=1
        binding.idTxtTotalNumberTahlil.text=total.toString()
    }

    /**
     * Vibrates only while the vibration switch is on; 50 ms marks a normal count.
     */
    fun forvibretor50(){
        if(binding.idSwitch1TahlilVibretor.isChecked){
            val v = activity?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            v.vibrate(50)
        }
    }

    /**
     * 100 ms marks a per-set reset.
     */
    private fun forvibretor100(){
        if(binding.idSwitch1TahlilVibretor.isChecked){
            val v = activity?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            v.vibrate(100)
        }

    }

    /**
     * 250 ms marks zeroing of the total.
     */
    private fun forvibretor250(){
        if(binding.idSwitch1TahlilVibretor.isChecked){
            val v = activity?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            v.vibrate(250)
        }

    }

    /**
     * Writes "0" so that the next parse in numberforthisset works.
     */
    private fun resetthisset(){
        binding.idTxtNumberTahlilOfThisSet.text=0.toString()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_tahlil, menu)
    }

    /**
     * The zero-total item asks for confirmation first. Yes sets the total to "0" and leaves the
     * per-set count alone; No does nothing. With no activity the builder is null and no dialog
     * appears.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when(item.itemId){
            R.id.id_menu_zerofortotal_tahlil->{
                val builder: AlertDialog.Builder? = activity?.let {
                    AlertDialog.Builder(it)
                }
                builder?.setMessage(R.string.quostionzerofortotalnumber)

                builder?.setPositiveButton(R.string.yes) { dialog, id ->
                    binding.idTxtTotalNumberTahlil.text="0"
                    forvibretor250()
                }
                builder?.setNegativeButton(R.string.no) { dialog, id ->
                }
                builder?.show()


            }

            R.id.id_menu_meaning_of_tahlil->{
                Navigation.findNavController(requireView()).navigate(R.id.action_tahlilFragment_to_abouttahlilFragment)
            }
        }

        // Always hands back the result from super, even for items handled above.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Saves both counts as text. One string serves as both the file name and the total's key, and
     * the per-set count uses a second key.
     */
    override fun onPause() {
        super.onPause()

        val sharedPref = activity?.getSharedPreferences(getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_tahlil),Context.MODE_PRIVATE)?:return
        with(sharedPref.edit()){
            putString(getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_tahlil),binding.idTxtTotalNumberTahlil.text.toString())
            putString(getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_this_set_tahlil),binding.idTxtNumberTahlilOfThisSet.text.toString())
            commit()
        }
    }

    /**
     * Runs after onCreateView, so the saved counts replace the layout's initial text. The default
     * "0" keeps the first parse valid on a first run.
     */
    override fun onResume() {
        super.onResume()
        val sPref = activity?.getSharedPreferences(getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_tahlil),Context.MODE_PRIVATE)?:return
        binding.idTxtTotalNumberTahlil.text= sPref.getString(getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_tahlil),"0")
        binding.idTxtNumberTahlilOfThisSet.text= sPref.getString(getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_this_set_tahlil),"0")

    }

    /**
     * Stops all four players and cancels the schedules. The players stay stopped, which is why
     * each sound press recreates its player before starting it.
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
