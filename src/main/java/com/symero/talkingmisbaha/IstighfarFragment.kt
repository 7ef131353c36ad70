/*
 * Counts repetitions of two spoken phrases and can play each phrase aloud with its words shown in
 * step. A tap on the counter or on either sound button adds one to a per-set count and to a
 * running total, and can give a short vibration. The sound buttons use four MediaPlayers, a normal
 * and a slow version of each of two recordings, picked by the slow-motion switch. Handler
 * callbacks post the matching words to one text view on a timeline and then clear it. Both counts
 * exist only as TextView text, saved in onPause and restored in onResume. onCreateView must run
 * first, because it assigns the binding and players that everything else reads.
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
import com.symero.talkingmisbaha.databinding.FragmentIstighfarBinding
import com.google.android.gms.ads.AdRequest

class IstighfarFragment : Fragment() {
    private lateinit var binding: FragmentIstighfarBinding
    /**
     * mmp1 and mmp2 play the two recordings at normal speed, and mmp11 and mmp21 play their slow
     * versions. Each sound click releases and replaces exactly one of them.
     */
    private lateinit var mmp1:MediaPlayer
    private lateinit var mmp11:MediaPlayer
    private lateinit var mmp2:MediaPlayer
    private lateinit var mmp21:MediaPlayer
    /**
     * A Handler built with no arguments uses the Looper of the thread that constructs the
     * fragment, so its runnables run there. Every timeline step has its own handler, and
     * stopAllHandler clears all fifteen.
     */
    private val handlerIstighfar1: Handler = Handler()
    private val handlerIstighfar1Slow1: Handler = Handler()
    private val handlerIstighfar1Slow2: Handler = Handler()
    private val handlerIstighfar2: Handler = Handler()
    private val handlerIstighfar2Slow1: Handler = Handler()
    private val handlerIstighfar2Slow2: Handler = Handler()
    private val handlerIstighfar2Slow3: Handler = Handler()
    private val handlerIstighfar2Slow4: Handler = Handler()
    private val handlerIstighfar2Slow5: Handler = Handler()
    private val handlerIstighfar2Slow6: Handler = Handler()
    private val handlerIstighfar2Slow7: Handler = Handler()
    private val handlerIstighfar2Slow8: Handler = Handler()
    private val handlerIstighfar2Slow9: Handler = Handler()
    private val handlerIstighfar2Slow10: Handler = Handler()
    private val handlerIstighfar2Slow11: Handler = Handler()


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {




        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        binding= DataBindingUtil.inflate(inflater, R.layout.fragment_istighfar,container,false)
        // The plain counter button only counts. It plays no sound and shows no words.
        binding.idBtnCounterIstighfar.setOnClickListener{
            numberforthisset()
            numberfortotalset()
            forvibretor50()
        }
        // Only the per-set count goes back to 0. The total keeps its value.
        binding.idBtnResetForThisSetIstighfar.setOnClickListener {
            resetthisset()
            forvibretor100()
        }
        // MediaPlayer.create returns an already prepared player, so start() can be called on it
        // directly.
        mmp1= MediaPlayer.create(context,R.raw.istighfar1)
        mmp2= MediaPlayer.create(context,R.raw.istighfar2)
        mmp11= MediaPlayer.create(context,R.raw.istighfar1slow)
        mmp21= MediaPlayer.create(context,R.raw.istighfar2slow)
        binding.idBtnSound1Istighfar.setOnClickListener {
            isVolumemute()
            if (binding.idSwitch2SlowmotionIstighfar.isChecked){
            // If any of the four players is sounding, all four are stopped so that only the new
            // recording is heard. Only the chosen player is then released and recreated, so it
            // always starts from the beginning.
            if(mmp11.isPlaying || mmp21.isPlaying || mmp1.isPlaying || mmp2.isPlaying){
                // The previous timeline is cancelled first. Otherwise a pending word or clear from
                // an earlier tap would overwrite the new text partway through.
                stopAllHandler()
                handlerForIstighfar1Slow()
                mmp11.stop()
                mmp21.stop()
                mmp1.stop()
                mmp2.stop()
                mmp11.release()
                mmp11= MediaPlayer.create(context,R.raw.istighfar1slow)
                mmp11.start()
            }
            else{
                // Nothing is playing, so the old player is released and a fresh one created and started.
                stopAllHandler()
                handlerForIstighfar1Slow()
                mmp11.release()
                mmp11= MediaPlayer.create(context,R.raw.istighfar1slow)
                mmp11.start()
            }}
            else{
            if(mmp1.isPlaying || mmp2.isPlaying || mmp11.isPlaying || mmp21.isPlaying){
                stopAllHandler()
                handlerForIstighfar1()
                mmp1.stop()
                mmp2.stop()
                mmp11.stop()
                mmp21.stop()
                mmp1.release()
                mmp1= MediaPlayer.create(context,R.raw.istighfar1)
                mmp1.start()
            }
            else{
                stopAllHandler()
                handlerForIstighfar1()
                mmp1.release()
                mmp1= MediaPlayer.create(context,R.raw.istighfar1)
                mmp1.start()
            }}
            // Counting happens on every sound click, whichever branch ran.
            numberforthisset()
            numberfortotalset()
            forvibretor50()
        }
        // Same flow as the first sound button, but it uses mmp2 and mmp21 and the second pair of
        // timelines.
        binding.idBtnSound2Istighfar.setOnClickListener {
            isVolumemute()
            if(binding.idSwitch2SlowmotionIstighfar.isChecked){
            if(mmp21.isPlaying || mmp11.isPlaying || mmp1.isPlaying || mmp2.isPlaying){
                stopAllHandler()
                handlerForIstighfar2Slow()
                mmp21.stop()
                mmp11.stop()
                mmp1.stop()
                mmp2.stop()
                mmp21.release()
                mmp21= MediaPlayer.create(context,R.raw.istighfar2slow)
                mmp21.start()
            }
            else{
                stopAllHandler()
                handlerForIstighfar2Slow()
                mmp21.release()
                mmp21= MediaPlayer.create(context,R.raw.istighfar2slow)
                mmp21.start()
            }}
            else{
            if(mmp2.isPlaying || mmp1.isPlaying || mmp11.isPlaying || mmp21.isPlaying){
                stopAllHandler()
                handlerForIstighfar2()
                mmp1.stop()
                mmp2.stop()
                mmp11.stop()
                mmp21.stop()
                mmp2.release()
                mmp2= MediaPlayer.create(context,R.raw.istighfar2)
                mmp2.start()
            }
            else{
                stopAllHandler()
                handlerForIstighfar2()
                mmp2.release()
                mmp2= MediaPlayer.create(context,R.raw.istighfar2)
                mmp2.start()
            }}
            numberforthisset()
            numberfortotalset()
            forvibretor50()
        }
        binding.idBtnIstighfarGoToStatictics.setOnClickListener {
            Navigation.findNavController(requireView()).navigate(R.id.action_istighfarFragment_to_id_statisticsFragment)
        }






        // Without this call, onCreateOptionsMenu and onOptionsItemSelected below are not invoked
        // for this fragment.
        setHasOptionsMenu(true)

        val adRequest = AdRequest.Builder().build()
        binding.idAdViewIstighfar.loadAd(adRequest)

        // This runs on every view creation, so the flag is rewritten to 1 each time the screen is
        // built.
        setpressAgin()
        return binding.root
    }

    /**
     * This only warns. Playback still goes ahead when the music stream volume is 0.
     */
    private fun isVolumemute() {
        val audiomanager2=activity?.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        if (audiomanager2.getStreamVolume(AudioManager.STREAM_MUSIC)==0){
            Toast.makeText(context,getString(R.string.Pleaseturnthevolumeup),Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The whole phrase is shown at once and cleared 1500 ms after the tap.
     */
    private fun handlerForIstighfar1() {
        binding.idTxtWritenIstighfar.setText(getString(R.string.astaghfirullaha))
        handlerIstighfar1.postDelayed(
            { binding.idTxtWritenIstighfar.setText("") },1500)
    }

    /**
     * Slow timeline: astaghfiru shows at 0 ms, allah at 1500 ms, and the view is empty at 2500 ms.
     * Both delays count from the tap, not from the previous step.
     */
    private fun handlerForIstighfar1Slow() {
        binding.idTxtWritenIstighfar.setText(getString(R.string.astaghfiru))
        handlerIstighfar1Slow1.postDelayed(
            { binding.idTxtWritenIstighfar.setText(getString(R.string.allah)) },1500)
        handlerIstighfar1Slow2.postDelayed(
            {binding.idTxtWritenIstighfar.setText("")},2500)

    }

    /**
     * The full phrase stays on screen for 8000 ms, then the text is cleared.
     */
    private fun handlerForIstighfar2() {
        binding.idTxtWritenIstighfar.setText(getString(R.string.AstaghfirullahalladhilailahaillaHuwalHaiyulQayyumuwaatubuilaihi))
        handlerIstighfar2.postDelayed(
            {binding.idTxtWritenIstighfar.setText("")},8000)
    }

    /**
     * Each delay is measured from the tap. For example, alladhi shows at 3700 ms, which is 1600 ms
     * after allaha at 2100 ms. The view is cleared at 17100 ms, about 17 s after the tap.
     */
    private fun handlerForIstighfar2Slow() {
        binding.idTxtWritenIstighfar.setText(getString(R.string.astaghfiru))
        handlerIstighfar2Slow1.postDelayed(
            {binding.idTxtWritenIstighfar.setText(getString(R.string.allaha))},2100)
        handlerIstighfar2Slow2.postDelayed(
            {binding.idTxtWritenIstighfar.setText(getString(R.string.alladhi))},3700)
        handlerIstighfar2Slow3.postDelayed(
            {binding.idTxtWritenIstighfar.setText(getString(R.string.la))},5300)
        handlerIstighfar2Slow4.postDelayed(
            {binding.idTxtWritenIstighfar.setText(getString(R.string.ilaha))},6700)
        handlerIstighfar2Slow5.postDelayed(
            {binding.idTxtWritenIstighfar.setText(getString(R.string.illa))},8400)
        handlerIstighfar2Slow6.postDelayed(
            {binding.idTxtWritenIstighfar.setText(getString(R.string.huwa))},9800)
        handlerIstighfar2Slow7.postDelayed(
            {binding.idTxtWritenIstighfar.setText(getString(R.string.alHaiyu))},11100)
        handlerIstighfar2Slow8.postDelayed(
            {binding.idTxtWritenIstighfar.setText(getString(R.string.alQayyumu))},12500)
        handlerIstighfar2Slow9.postDelayed(
            {binding.idTxtWritenIstighfar.setText(getString(R.string.waatubu))},14300)
        handlerIstighfar2Slow10.postDelayed(
            {binding.idTxtWritenIstighfar.setText(getString(R.string.ilaih))},15900)
        handlerIstighfar2Slow11.postDelayed(
            {binding.idTxtWritenIstighfar.setText("")},17100)
    }


    /**
     * removeCallbacksAndMessages(null) drops every pending runnable of that handler and does
     * nothing if none is pending. It is called before each new timeline, in onStop and in
     * onDestroy.
     */
    private fun stopAllHandler() {
        handlerIstighfar1.removeCallbacksAndMessages(null)
        handlerIstighfar1Slow1.removeCallbacksAndMessages(null)
        handlerIstighfar1Slow2.removeCallbacksAndMessages(null)
        handlerIstighfar2.removeCallbacksAndMessages(null)
        handlerIstighfar2Slow1.removeCallbacksAndMessages(null)
        handlerIstighfar2Slow2.removeCallbacksAndMessages(null)
        handlerIstighfar2Slow3.removeCallbacksAndMessages(null)
        handlerIstighfar2Slow4.removeCallbacksAndMessages(null)
        handlerIstighfar2Slow5.removeCallbacksAndMessages(null)
        handlerIstighfar2Slow6.removeCallbacksAndMessages(null)
        handlerIstighfar2Slow7.removeCallbacksAndMessages(null)
        handlerIstighfar2Slow8.removeCallbacksAndMessages(null)
        handlerIstighfar2Slow9.removeCallbacksAndMessages(null)
        handlerIstighfar2Slow10.removeCallbacksAndMessages(null)
        handlerIstighfar2Slow11.removeCallbacksAndMessages(null)

    }

    /**
     * Pending runnables write to the binding, so they are removed before the fragment goes away.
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

    override fun onStart() {
        // The title is set again on each start, so it is correct whenever this screen becomes
        // visible.
        super.onStart()
        (activity as AppCompatActivity).supportActionBar?.setTitle(getString(R.string.istighfar))
    }

    /**
     * Stores 1 under a key named the same as its preference file. If the fragment has no activity,
     * it returns without writing. commit() writes synchronously.
     */
    private fun setpressAgin() {
        val sharedPref=activity?.getSharedPreferences(
            getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_for_press_again),Context.MODE_PRIVATE)
            ?:return
        with(sharedPref.edit()){
            putInt(getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_for_press_again),1)
            commit()}
    }


    /**
     * toInt() throws if the text is not a decimal integer. Every writer here (reset, total reset,
     * onResume) puts a number string there, for example "7" becomes "8".
     */
    private fun numberforthisset() {
        val numberforthisset= binding.idTxtNumberIstighfarOfThisSet.text.toString().toInt()+1
        binding.idTxtNumberIstighfarOfThisSet.text =numberforthisset.toString()
    }
    private fun numberfortotalset() {
        val numberfortotalset= binding.idTxtTotalNumberIstighfar.text.toString().toInt()+1
        binding.idTxtTotalNumberIstighfar.text =numberfortotalset.toString()
    }

    /**
     * The vibration length shows the action: 50 ms for a count, 100 ms for a set reset, 250 ms for
     * a total reset. There is no vibration when the switch is off.
     */
    fun forvibretor50() {
        if(binding.idSwitch1IstighfarVibretor.isChecked == true){
            val v = activity?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            v.vibrate(50)
        }
    }
    private fun forvibretor100() {       //تجيب اهتزاز فقط عندما تختار تفعيل اهتزاز ضغطة زر تصفير وحدة الاستغفار
        if(binding.idSwitch1IstighfarVibretor.isChecked == true){
            val v = activity?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            v.vibrate(100)
        }}
    private fun forvibretor250() {       //تجيب اهتزاز فقط عندما تختار تفعيل اهتزاز ضغطة زر تصفير  وحدة الاستغفار التراكمي
        if(binding.idSwitch1IstighfarVibretor.isChecked == true){
            val v = activity?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            v.vibrate(250)}
    }

    /**
     * Unlike the total, this reset asks for no confirmation.
     */
    private fun resetthisset() {
        binding.idTxtNumberIstighfarOfThisSet.text =0.toString()
    }


    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_istighfar,menu)

    }

    /**
     * The meaning item navigates away. The zero-total item asks first, and only Yes sets the total
     * to "0" and vibrates; No does nothing. Every item then falls through to super, whose result
     * is returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
             R.id.id_menu_meaning_of_istighfar->{
                 Navigation.findNavController(requireView()).navigate(R.id.action_istighfarFragment_to_aboutistighfarFragment)
            }
            R.id.id_menu_zerofortotal_istighfar ->{
                // builder is null when the fragment has no activity. The safe calls then skip
                // everything, and no dialog appears.
                val builder = activity?.let { AlertDialog.Builder(it) }
                builder?.setMessage(R.string.quostionzerofortotalnumber)
                builder?.setPositiveButton(R.string.yes){_,_->
                    binding.idTxtTotalNumberIstighfar.text ="0"
                    forvibretor250()
                }
                builder?.setNegativeButton(R.string.no){_,_->
                }
                builder?.show()
                }
            }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Both counts are saved as text in the istighfar preference file, and the total is stored
     * under a key equal to the file name. commit() finishes before onPause returns.
     */
    override fun onPause() {
        super.onPause()
        val sharedPref=activity?.getSharedPreferences(
            getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_istighfar),Context.MODE_PRIVATE)
            ?:return
        with(sharedPref.edit()){
            putString(getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_istighfar),binding.idTxtTotalNumberIstighfar.text.toString())
            putString(getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_this_set_istighfar),binding.idTxtNumberIstighfarOfThisSet.text.toString())
            commit()
        }
    }

    /**
     * The saved text replaces whatever the views hold, defaulting to "0" before any save. For
     * example, a total saved as "42" on leaving shows as "42" when the screen returns.
     */
    override fun onResume() {
        super.onResume()
        val sharedPref=activity?.getSharedPreferences(
            getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_istighfar),Context.MODE_PRIVATE)
            ?:return
        binding.idTxtTotalNumberIstighfar.text=sharedPref.getString(getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_istighfar),"0")
        binding.idTxtNumberIstighfarOfThisSet.text=sharedPref.getString(getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_this_set_istighfar),"0")
    }

    /**
     * Playback and word timelines stop when the screen is no longer visible. The players are kept
     * here and released in onDestroyView.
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
