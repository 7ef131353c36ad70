/*
 * Shows a static screen with a banner ad and, each time its view is built, stores 1 under the
 * press-again key so that MainActivity's back handling lets the next back press through without
 * the double-press check. The flag is written in onCreateView, before the view is returned, and
 * the toolbar title is set later in onStart.
 */
package com.symero.talkingmisbaha

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.symero.talkingmisbaha.databinding.FragmentAbouttasbihBinding
import com.google.android.gms.ads.AdRequest

class AbouttasbihFragment: Fragment() {

    private lateinit var binding:FragmentAbouttasbihBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
       binding= DataBindingUtil.inflate(inflater, R.layout.fragment_abouttasbih, container, false)
        val adRequest = AdRequest.Builder().build()
        binding.idAdViewTasbihAbout.loadAd(adRequest)
        setpressAgin()
        return binding.root
    }


    override fun onStart() {
        super.onStart()
        (activity as AppCompatActivity).supportActionBar?.setTitle(getString(R.string.theMeaningofTasbih))
    }

    /**
     * Returns without writing when the fragment has no activity; the same string names both the
     * preferences file and the key inside it.
     */
    private fun setpressAgin(){
        // to set the start as press again
        val sharedPref = activity?.getSharedPreferences(
            getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_for_press_again), Context.MODE_PRIVATE
        ) ?: return
        with(sharedPref.edit()) {
            putInt(getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_for_press_again), 1)
            commit()
        }
    }
}
