/*
 * Runs a counting screen for two recited phrases: a tap on the counter or on either sound button
 * adds one to both a per-set count and a running total, kept only as text in the layout, saved to
 * shared preferences in onPause and read back in onResume. The sound buttons pick one of four
 * media players, normal or slow by a switch, stop whatever else plays, recreate the chosen player
 * and start it. In step with the audio, handler postings change the caption word by word for the
 * slow recordings, or show and then clear the whole phrase for the normal ones. Before any new
 * timeline is posted, stopAllHandler must cancel the old one. Players are stopped in onStop and
 * released in onDestroyView, and a menu offers a meaning page and a confirmed reset of the total.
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

import com.symero.talkingmisbaha.databinding.FragmentSalawatBinding
import com.google.android.gms.ads.AdRequest

/**
 * The counters have no field of their own, so between onResume and onPause the two text views are
 * the only record of the counts.
 */
class SalawatFragment : Fragment() {

    /**
     * Set in onCreateView and used by every listener and caption runnable, so touching it before
     * onCreateView throws, as lateinit fields do when uninitialized.
     */
    private lateinit var binding: FragmentSalawatBinding
    /**
     * mmp1 and mmp2 play the normal recordings, mmp11 and mmp21 the slow ones; each is replaced by
     * a fresh instance whenever its button starts it, so these references change over the
     * fragment's life.
     */
    private lateinit var mmp1 :MediaPlayer
    private lateinit var mmp11 :MediaPlayer
    private lateinit var mmp2 :MediaPlayer
    private lateinit var mmp21 :MediaPlayer

    /**
     * One handler per caption step: the first eight serve handlerForSalawat1 and
     * handlerForSalawat1Slow with one posting each, and stopAllHandler clears them all. Built with
     * no looper argument, they run their postings on the looper of the thread that constructs the
     * fragment.
     */
    private val  handlerSalawat1 = Handler()
    private val  handlerSalawat1Slow1= Handler()
    private val  handlerSalawat1Slow2 = Handler()
    private val  handlerSalawat1Slow3 = Handler()
    private val  handlerSalawat1Slow4 = Handler()
    private val  handlerSalawat1Slow5 = Handler()
    private val  handlerSalawat1Slow6 = Handler()
    private val  handlerSalawat1Slow7 = Handler()
    /**
     * handlerSalawat2 serves the normal second phrase; Slow1 to Slow32 carry the 32 steps of the
     * slow second phrase, the last of which clears the caption.
     */
    private val  handlerSalawat2 = Handler()
    private val  handlerSalawat2Slow1 = Handler()
    private val  handlerSalawat2Slow2 = Handler()
    private val  handlerSalawat2Slow3 = Handler()
    private val  handlerSalawat2Slow4 = Handler()
    private val  handlerSalawat2Slow5 = Handler()
    private val  handlerSalawat2Slow6 = Handler()
    private val  handlerSalawat2Slow7 = Handler()
    private val  handlerSalawat2Slow8 = Handler()
    private val  handlerSalawat2Slow9 = Handler()
    private val  handlerSalawat2Slow10 = Handler()
    private val  handlerSalawat2Slow11 = Handler()
    private val  handlerSalawat2Slow12 = Handler()
    private val  handlerSalawat2Slow13 = Handler()
    private val  handlerSalawat2Slow14 = Handler()
    private val  handlerSalawat2Slow15 = Handler()
    private val  handlerSalawat2Slow16 = Handler()
    private val  handlerSalawat2Slow17 = Handler()
    private val  handlerSalawat2Slow18 = Handler()
    private val  handlerSalawat2Slow19= Handler()
    private val  handlerSalawat2Slow20 = Handler()
    private val  handlerSalawat2Slow21 = Handler()
    private val  handlerSalawat2Slow22 = Handler()
    private val  handlerSalawat2Slow23 = Handler()
    private val  handlerSalawat2Slow24 = Handler()
    private val  handlerSalawat2Slow25 = Handler()
    private val  handlerSalawat2Slow26 = Handler()
    private val  handlerSalawat2Slow27 = Handler()
    private val  handlerSalawat2Slow28= Handler()
    private val  handlerSalawat2Slow29 = Handler()
    private val  handlerSalawat2Slow30 = Handler()
    private val  handlerSalawat2Slow31 = Handler()
    private val  handlerSalawat2Slow32 = Handler()



    /**
     * Wires every listener and creates the four players each time the view is built; the counters'
     * stored values arrive later, in onResume, and overwrite the layout's text.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding= DataBindingUtil.inflate(inflater,R.layout.fragment_salawat,container,false)

        //click on Misabha button
        binding.idBtnCounterSalawat.setOnClickListener {
            // A counter tap adds one to both this set and the total, then gives a 50 ms buzz if
            // the vibration switch is on.
            numberforthisset()
            numberfortotalset()
            forvibretor50()
        }

        //click to reset this set to 0
        binding.idBtnResetForThisSetSalawat.setOnClickListener {
            // Reset clears only this set's count; the total stays, and the longer 100 ms buzz
            // tells it apart from a count tap.
            resetthisset()
            forvibretor100()
        }

        //creating media players
        mmp1= MediaPlayer.create(context,R.raw.salawat1)
        // All four players exist from the start, so the isPlaying checks below and the stop calls
        // in onStop always have an instance to act on.
        mmp2= MediaPlayer.create(context,R.raw.salawat2)
        mmp11= MediaPlayer.create(context,R.raw.salawat1slow)
        mmp21= MediaPlayer.create(context,R.raw.salawat2slow)

        //Click on the first button to play sound 1
        binding.idBtnSound1Salawat.setOnClickListener {
            //to check if volumn is up to hear the sound
            isVolumemute()
            //to play the slow sound instead of the normal sound
            if (binding.idSwitch2SlowmotionSalawat.isChecked){
                //to check if any sound is playing to stop it then to play the slow sound
                if (mmp11.isPlaying or mmp21.isPlaying or mmp1.isPlaying or mmp2.isPlaying){
                    // Old timelines are cancelled before the new one is posted; in the reverse
                    // order stopAllHandler would remove the captions just scheduled.
                    stopAllHandler()
                    handlerForSalawat1Slow()
                    mmp11.stop()
                    mmp21.stop()
                    mmp1.stop()
                    mmp2.stop()
                    // Only the chosen player is recreated; the other three stay stopped, and every
                    // play path releases and recreates its player before start, so a stopped one
                    // is never started directly.
                    mmp11.release()
                    mmp11= MediaPlayer.create(context,R.raw.salawat1slow)
                    //playing the slow sound
                    mmp11.start()

                }else{
                    //to play the slow sound
                    stopAllHandler()
                    handlerForSalawat1Slow()
                    // Nothing is playing here, but the player is still released and recreated. It may
                    // have been stopped by onStop or by the other button, and a stopped player cannot
                    // start again.
                    mmp11.release()
                    mmp11= MediaPlayer.create(context,R.raw.salawat1slow)
                    mmp11.start()
                }
            }//play the normal sound
            else{
                // Kotlin's or on Booleans does not short-circuit, so all four isPlaying checks
                // run; if any one is playing this branch is taken, and its only extra work is
                // stopping all four.
                if (mmp1.isPlaying or mmp2.isPlaying or mmp11.isPlaying or mmp21.isPlaying){
                    stopAllHandler()
                    handlerForSalawat1()
                    mmp1.stop()
                    mmp2.stop()
                    mmp11.stop()
                    mmp21.stop()
                    mmp1.release()
                    mmp1= MediaPlayer.create(context,R.raw.salawat1)
                    //playing the sound
                    mmp1.start()
                }else {
                    stopAllHandler()
                    handlerForSalawat1()
                    mmp1.release()
                    mmp1= MediaPlayer.create(context,R.raw.salawat1)
                    mmp1.start()
                }
            }
            // Playing a recording counts as one recitation, so the counters and the buzz follow
            // the sound just as they do for a counter tap.
            numberforthisset()
            numberfortotalset()
            forvibretor50()
        }
        //Click on sound 2
        binding.idBtnSound2Salawat.setOnClickListener {
            //to check if volumn is up to hear the sound
            isVolumemute()
            //to play the slow sound
            if (binding.idSwitch2SlowmotionSalawat.isChecked){
                //to check if any sound is playing to stop it then to play the slow sound
                if (mmp21.isPlaying or mmp11.isPlaying or mmp1.isPlaying or mmp2.isPlaying){
                    // Mirrors the first sound button with the second phrase: the slow switch picks
                    // mmp21 and the 32-step captions, otherwise mmp2 with one caption cleared
                    // after 22 s.
                    stopAllHandler()
                    handlerForSalawat2Slow()
                    mmp21.stop()
                    mmp11.stop()
                    mmp1.stop()
                    mmp2.stop()
                    mmp21.release()
                    mmp21= MediaPlayer.create(context,R.raw.salawat2slow)
                    //playing the slow sound
                    mmp21.start()

                }else{
                    //to play the slow sound
                    stopAllHandler()
                    handlerForSalawat2Slow()
                    mmp21.release()
                    mmp21= MediaPlayer.create(context,R.raw.salawat2slow)
                    mmp21.start()
                }
            }//play the normal sound
            else{
                if (mmp2.isPlaying or mmp1.isPlaying or mmp11.isPlaying or mmp21.isPlaying){
                    stopAllHandler()
                    handlerForSalawat2()
                    mmp1.stop()
                    mmp2.stop()
                    mmp11.stop()
                    mmp21.stop()
                    mmp2.release()
                    mmp2= MediaPlayer.create(context,R.raw.salawat2)
                    mmp2.start()
                }else{
                    stopAllHandler()
                    handlerForSalawat2()
                    mmp2.release()
                    mmp2= MediaPlayer.create(context,R.raw.salawat2)
                    mmp2.start()
                }
            }
            numberforthisset()
            numberfortotalset()
            forvibretor50()

        }

        //go to statistics fragment
        binding.idBtnSalwatGoToStatictics.setOnClickListener {
            // findNavController walks up from this fragment's view to the navigation controller
            // that hosts it.
            Navigation.findNavController(requireView())
                .navigate(R.id.action_salawatFragment_to_id_statisticsFragment)
        }


        //for menu bar on the top of the fragment
        setHasOptionsMenu(true)

        //load the ad
        val adView= AdRequest.Builder().build()
        // Builds a default request with no extra options and loads it into the banner each time
        // the view is created.
        binding.idAdViewSalawat.loadAd(adView)

        // Stores the value 1 under the press-again key each time this view is built; nothing in
        // this class reads it back.
        setpressAgin()

        return binding.root
    }
    /**
     * Only warns: a zero music-stream volume shows a short toast, but the caller goes on and
     * starts playback anyway. No other stream and not the ringer mode are checked.
     */
    private fun isVolumemute(){
        val audioManager = activity?.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        var currentvoulumnmusic=audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        if (currentvoulumnmusic==0){
            Toast.makeText(context,getString(R.string.Pleaseturnthevolumeup),Toast.LENGTH_SHORT).show()
        }
    }
    /**
     * Shows the whole first phrase at once and clears it after 5800 ms; nothing reads the player's
     * duration, so this delay alone ties the caption to the recording's length.
     */
    private fun handlerForSalawat1(){
        //normal Salawat1
        binding.idTxtWritenSalawat.text=getString(R.string.AllahummasalliwasallimwabaarikalaSayyidinaMuhammad)
        // The runnable touches binding when it fires; stopAllHandler in onStop removes it while
        // the view still exists.
        handlerSalawat1.postDelayed(kotlinx.coroutines.Runnable {
            binding.idTxtWritenSalawat.text= ""
        },5800)
    }
    /**
     * Steps the caption through seven words in time with the slow recording: the second word
     * appears at 1900 ms, the fourth at 4200 ms, and the text clears at 8900 ms. Every delay
     * counts from this call, not from the step before, so moving one word leaves the others in
     * place.
     */
    private fun handlerForSalawat1Slow(){
        binding.idTxtWritenSalawat.text=getString(R.string.allahumma)
        handlerSalawat1Slow1.postDelayed(kotlinx.coroutines.Runnable {
            binding.idTxtWritenSalawat.text= getString(R.string.salli)
        },1900)
        handlerSalawat1Slow2.postDelayed(kotlinx.coroutines.Runnable {
            binding.idTxtWritenSalawat.text= getString(R.string.wasallim)
        },3100)
        handlerSalawat1Slow3.postDelayed(kotlinx.coroutines.Runnable {
            binding.idTxtWritenSalawat.text= getString(R.string.wabaarik)
        },4200)
        handlerSalawat1Slow4.postDelayed(kotlinx.coroutines.Runnable {
            binding.idTxtWritenSalawat.text= getString(R.string.ala)
        },5700)
        handlerSalawat1Slow5.postDelayed(kotlinx.coroutines.Runnable {
            binding.idTxtWritenSalawat.text= getString(R.string.sayyidina)
        },6700)
        handlerSalawat1Slow6.postDelayed(kotlinx.coroutines.Runnable {
            binding.idTxtWritenSalawat.text= getString(R.string.muhammad)
        },7900)
        handlerSalawat1Slow7.postDelayed(kotlinx.coroutines.Runnable {
            binding.idTxtWritenSalawat.text= ""
        },8900)
    }
    /**
     * Same pattern as the normal first phrase, with the full second phrase shown for 22000 ms
     * before it clears.
     */
    private fun handlerForSalawat2(){
      binding.idTxtWritenSalawat.text = getString(R.string.shalawatIbrahimiyah)

        handlerSalawat2.postDelayed(kotlinx.coroutines.Runnable {
            binding.idTxtWritenSalawat.text= ""
        },22000)
    }
    /**
     * The first word is set at once, with no posting, and then thirty-two postings, all timed from
     * this call, walk the caption through the slow second phrase. Repeated words reuse one string
     * resource, for example the one shown at 3300 ms and again at 7300 ms.
     */
    private fun handlerForSalawat2Slow(){
        binding.idTxtWritenSalawat.text=getString(R.string.allahumma)
        handlerSalawat2Slow1.postDelayed(kotlinx.coroutines.Runnable {
            binding.idTxtWritenSalawat.text= getString(R.string.salli)
        },1300)
        handlerSalawat2Slow2.postDelayed(kotlinx.coroutines.Runnable {
            binding.idTxtWritenSalawat.text= getString(R.string.ala)
        },2500)
        handlerSalawat2Slow3.postDelayed(kotlinx.coroutines.Runnable {
            binding.idTxtWritenSalawat.text= getString(R.string.muhammad)
        },3300)
        handlerSalawat2Slow4.postDelayed(kotlinx.coroutines.Runnable {
            binding.idTxtWritenSalawat.text= getString(R.string.waala)
        },4600)
        handlerSalawat2Slow5.postDelayed(kotlinx.coroutines.Runnable {
            binding.idTxtWritenSalawat.text= getString(R.string.ali)
        },6200)
        handlerSalawat2Slow6.postDelayed(kotlinx.coroutines.Runnable {
            binding.idTxtWritenSalawat.text= getString(R.string.muhammad)
        },7300)
        handlerSalawat2Slow7.postDelayed(kotlinx.coroutines.Runnable {
            binding.idTxtWritenSalawat.text= getString(R.string.kama)
        },8400)
        handlerSalawat2Slow8.postDelayed(kotlinx.coroutines.Runnable {
            binding.idTxtWritenSalawat.text= getString(R.string.sallaita)
        },9400)
        handlerSalawat2Slow9.postDelayed(kotlinx.coroutines.Runnable {
            binding.idTxtWritenSalawat.text= getString(R.string.ala)
        },10700)
        handlerSalawat2Slow10.postDelayed(kotlinx.coroutines.Runnable {
            binding.idTxtWritenSalawat.text= getString(R.string.ibrahim)
        },11800)
        handlerSalawat2Slow11.postDelayed(kotlinx.coroutines.Runnable {
            binding.idTxtWritenSalawat.text= getString(R.string.waala)
        },13200)
        handlerSalawat2Slow12.postDelayed(kotlinx.coroutines.Runnable {
            binding.idTxtWritenSalawat.text= getString(R.string.ali)
        },14600)
        handlerSalawat2Slow13.postDelayed(kotlinx.coroutines.Runnable {
            binding.idTxtWritenSalawat.text= getString(R.string.ibrahim)
        },15700)
        handlerSalawat2Slow14.postDelayed(kotlinx.coroutines.Runnable {
            binding.idTxtWritenSalawat.text= getString(R.string.wabaarik)
        },17300)
        handlerSalawat2Slow15.postDelayed(kotlinx.coroutines.Runnable {
            binding.idTxtWritenSalawat.text= getString(R.string.ala)
        },18600)
        handlerSalawat2Slow16.postDelayed(kotlinx.coroutines.Runnable {
            binding.idTxtWritenSalawat.text= getString(R.string.muhammad)
        },19600)
        handlerSalawat2Slow17.postDelayed(kotlinx.coroutines.Runnable {
            binding.idTxtWritenSalawat.text= getString(R.string.waala)
        },21400)
        handlerSalawat2Slow18.postDelayed(kotlinx.coroutines.Runnable {
            binding.idTxtWritenSalawat.text= getString(R.string.ali)
        },22600)
        handlerSalawat2Slow19.postDelayed(kotlinx.coroutines.Runnable {
            binding.idTxtWritenSalawat.text= getString(R.string.muhammad)
        },23400)
        handlerSalawat2Slow20.postDelayed(kotlinx.coroutines.Runnable {
            binding.idTxtWritenSalawat.text= getString(R.string.kama)
        },24500)
        handlerSalawat2Slow21.postDelayed(kotlinx.coroutines.Runnable {
            binding.idTxtWritenSalawat.text= getString(R.string.baarakta)
        },25400)
        handlerSalawat2Slow22.postDelayed(kotlinx.coroutines.Runnable {
            binding.idTxtWritenSalawat.text= getString(R.string.ala)
        },26500)
        handlerSalawat2Slow23.postDelayed(kotlinx.coroutines.Runnable {
            binding.idTxtWritenSalawat.text= getString(R.string.ibrahim)
        },27400)
        handlerSalawat2Slow24.postDelayed(kotlinx.coroutines.Runnable {
            binding.idTxtWritenSalawat.text= getString(R.string.waala)
        },29100)
        handlerSalawat2Slow25.postDelayed(kotlinx.coroutines.Runnable {
            binding.idTxtWritenSalawat.text= getString(R.string.ali)
        },30200)
        handlerSalawat2Slow26.postDelayed(kotlinx.coroutines.Runnable {
            binding.idTxtWritenSalawat.text= getString(R.string.ibrahim)
        },31200)
        handlerSalawat2Slow27.postDelayed(kotlinx.coroutines.Runnable {
            binding.idTxtWritenSalawat.text= getString(R.string.fi)
        },32900)
        handlerSalawat2Slow28.postDelayed(kotlinx.coroutines.Runnable {
            binding.idTxtWritenSalawat.text= getString(R.string.alalamiin)
        },33700)
        handlerSalawat2Slow29.postDelayed(kotlinx.coroutines.Runnable {
            binding.idTxtWritenSalawat.text= getString(R.string.innaka)
        },35200)
        handlerSalawat2Slow30.postDelayed(kotlinx.coroutines.Runnable {
            binding.idTxtWritenSalawat.text= getString(R.string.hamiidun)
        },36200)
        handlerSalawat2Slow31.postDelayed(kotlinx.coroutines.Runnable {
            binding.idTxtWritenSalawat.text= getString(R.string.majiid)
        },37700)
        // At 39400 ms this is the longest pending delay, so until it fires a step from this
        // timeline can still change the caption unless stopAllHandler cancels it.
        handlerSalawat2Slow32.postDelayed(kotlinx.coroutines.Runnable {
            binding.idTxtWritenSalawat.text= ""
        },39400)
    }
    /**
     * Passing null to removeCallbacksAndMessages drops every pending posting on that handler,
     * whatever its runnable. A handler added above must also be cleared here, or its steps would
     * overwrite a newer caption.
     */
    private fun stopAllHandler(){
        handlerSalawat1.removeCallbacksAndMessages(null)
        handlerSalawat1Slow1.removeCallbacksAndMessages(null)
        handlerSalawat1Slow2.removeCallbacksAndMessages(null)
        handlerSalawat1Slow3.removeCallbacksAndMessages(null)
        handlerSalawat1Slow4.removeCallbacksAndMessages(null)
        handlerSalawat1Slow5.removeCallbacksAndMessages(null)
        handlerSalawat1Slow6.removeCallbacksAndMessages(null)
        handlerSalawat1Slow7.removeCallbacksAndMessages(null)
        handlerSalawat2.removeCallbacksAndMessages(null)
        handlerSalawat2Slow1.removeCallbacksAndMessages(null)
        handlerSalawat2Slow2.removeCallbacksAndMessages(null)
        handlerSalawat2Slow3.removeCallbacksAndMessages(null)
        handlerSalawat2Slow4.removeCallbacksAndMessages(null)
        handlerSalawat2Slow5.removeCallbacksAndMessages(null)
        handlerSalawat2Slow6.removeCallbacksAndMessages(null)
        handlerSalawat2Slow7.removeCallbacksAndMessages(null)
        handlerSalawat2Slow8.removeCallbacksAndMessages(null)
        handlerSalawat2Slow9.removeCallbacksAndMessages(null)
        handlerSalawat2Slow10.removeCallbacksAndMessages(null)
        handlerSalawat2Slow11.removeCallbacksAndMessages(null)
        handlerSalawat2Slow12.removeCallbacksAndMessages(null)
        handlerSalawat2Slow13.removeCallbacksAndMessages(null)
        handlerSalawat2Slow14.removeCallbacksAndMessages(null)
        handlerSalawat2Slow15.removeCallbacksAndMessages(null)
        handlerSalawat2Slow16.removeCallbacksAndMessages(null)
        handlerSalawat2Slow17.removeCallbacksAndMessages(null)
        handlerSalawat2Slow18.removeCallbacksAndMessages(null)
        handlerSalawat2Slow19.removeCallbacksAndMessages(null)
        handlerSalawat2Slow20.removeCallbacksAndMessages(null)
        handlerSalawat2Slow21.removeCallbacksAndMessages(null)
        handlerSalawat2Slow22.removeCallbacksAndMessages(null)
        handlerSalawat2Slow23.removeCallbacksAndMessages(null)
        handlerSalawat2Slow24.removeCallbacksAndMessages(null)
        handlerSalawat2Slow25.removeCallbacksAndMessages(null)
        handlerSalawat2Slow26.removeCallbacksAndMessages(null)
        handlerSalawat2Slow27.removeCallbacksAndMessages(null)
        handlerSalawat2Slow28.removeCallbacksAndMessages(null)
        handlerSalawat2Slow29.removeCallbacksAndMessages(null)
        handlerSalawat2Slow30.removeCallbacksAndMessages(null)
        handlerSalawat2Slow31.removeCallbacksAndMessages(null)
        handlerSalawat2Slow32.removeCallbacksAndMessages(null)

    }

    /**
     * Cancels pending captions once more as the fragment itself goes; onStop runs earlier in the
     * lifecycle and has already done so, so this second call finds nothing left.
     */
    override fun onDestroy() {
        stopAllHandler()
        super.onDestroy()
    }

    // onCreateView makes new players whenever the view comes back, so these go with the view.
    override fun onDestroyView() {
        // Frees the four players' native resources; the old instances are not used after this,
        // since onStop runs earlier and the click listeners go with the view.
        super.onDestroyView()
        mmp1.release()
        mmp11.release()
        mmp2.release()
        mmp21.release()
    }

    /**
     * Sets the action bar title each time the fragment becomes visible; the cast requires the host
     * activity to be an AppCompatActivity.
     */
    override fun onStart() {
        super.onStart()
        (activity as AppCompatActivity).supportActionBar?.title=getString(R.string.salawat)
    }

    /**
     * With no activity attached the elvis return skips the write; commit writes synchronously and
     * returns whether it succeeded.
     */
    private fun setpressAgin(){
        var sharedPref = activity?.getSharedPreferences(
            getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_for_press_again), Context.MODE_PRIVATE
        ) ?: return
        with (sharedPref.edit()) {
            putInt(getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_for_press_again), 1)
            commit()
        }

    }


    /**
     * Reads the count back from the text view, adds one and writes it back; the text must hold a
     * plain decimal integer, or toInt throws. At Int.MAX_VALUE the sum wraps to a negative number.
     */
    private fun numberforthisset(){
        var numberset=binding.idTxtNumberSalawatOfThisSet.text.toString()
        numberset=(numberset.toInt()+1).toString()
        binding.idTxtNumberSalawatOfThisSet.text=numberset
    }

    /**
     * Same as numberforthisset for the running total. Both counters change together on every
     * count, so the total stays at or above this set's count except after the total is reset from
     * the menu.
     */
    private fun numberfortotalset(){
        var numbertotal=binding.idTxtTotalNumberSalawat.text.toString()
        numbertotal=(numbertotal.toInt()+1).toString()
        binding.idTxtTotalNumberSalawat.text=numbertotal
    }

    /**
     * The three vibrate helpers differ only in length: 50 ms for a count, 100 ms for a set reset,
     * 250 ms for a total reset. Each checks the switch first, so no vibrator service is looked up
     * when it is off.
     */
    fun forvibretor50(){
        if (binding.idSwitch1SalawatVibretor.isChecked){
            val vibretor=activity?.getSystemService(AppCompatActivity.VIBRATOR_SERVICE)as Vibrator
            vibretor.vibrate(50)
        }
    }
    private fun forvibretor100(){
        if (binding.idSwitch1SalawatVibretor.isChecked){
            val vibretor=activity?.getSystemService(AppCompatActivity.VIBRATOR_SERVICE)as Vibrator
            vibretor.vibrate(100)
        }
    }
    private fun forvibretor250(){
        if (binding.idSwitch1SalawatVibretor.isChecked){
            val vibretor=activity?.getSystemService(AppCompatActivity.VIBRATOR_SERVICE)as Vibrator
            vibretor.vibrate(250)
        }
    }
    /**
     * Writes the text 0 directly; the new value reaches storage only at the next onPause.
     */
    private fun resetthisset(){
        binding.idTxtNumberSalawatOfThisSet.text=0.toString()
    }

    /**
     * setHasOptionsMenu(true) in onCreateView is what makes the framework call this to add the
     * screen's items.
     */
    override fun onCreateOptionsMenu( menu: Menu,inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_salawat,menu)
    }

    /**
     * Both known items are acted on inside the when, and the method then returns whatever the base
     * implementation gives for the item.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            R.id.id_menu_meaning_of_salawat -> Navigation.findNavController(requireView()).navigate(R.id.action_salawatFragment_to_aboutsalawatFragment)
            // The dialog is built only while an activity is attached; with none, the ?. chain
            // yields null and show is skipped.
            R.id.id_menu_zerofortotal_salawat-> activity?.let { AlertDialog.Builder(it) }?.apply {
                setMessage(R.string.quostionzerofortotalnumber)
                // Yes sets only the total to zero; this set's count is kept, and the change is
                // saved at the next onPause.
                setPositiveButton(R.string.yes){_,_ ->
                    binding.idTxtTotalNumberSalawat.text="0"
                    forvibretor250()

                }
                // No does nothing beyond the dialog's own dismissal.
                setNegativeButton(R.string.no){_,_->

                }
            }?.show()


        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Saves both counters as strings each time the fragment pauses, so they survive leaving the
     * screen; the total's key is also the name of the preferences file.
     */
    override fun onPause() {
        super.onPause()
        var sharedpref=activity?.getSharedPreferences(getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_salawat),Context.MODE_PRIVATE)?:return
        with(sharedpref.edit()){
            putString(getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_salawat),binding.idTxtTotalNumberSalawat.text.toString())
            putString(getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_this_set_salawat),binding.idTxtNumberSalawatOfThisSet.text.toString())
            // commit finishes the disk write before returning, here on the main thread during
            // onPause.
            commit()
        }
    }

    /**
     * Runs after onCreateView on every return to the screen, so the stored counts replace the
     * layout's text; with nothing stored, both show 0.
     */
    override fun onResume() {
        super.onResume()
        var sharedpref=activity?.getSharedPreferences(getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_salawat),Context.MODE_PRIVATE)?:return
        // The strings go back unchanged, and the next tap parses them with toInt, so they must be
        // the integer texts that onPause saved.
        binding.idTxtTotalNumberSalawat.text=sharedpref.getString(getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_salawat),0.toString())
        binding.idTxtNumberSalawatOfThisSet.text=sharedpref.getString(getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_this_set_salawat),0.toString())
    }



    /**
     * Stops all four players and every pending caption when the screen is no longer visible, so
     * neither the audio nor the word changes carry on in the background.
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
