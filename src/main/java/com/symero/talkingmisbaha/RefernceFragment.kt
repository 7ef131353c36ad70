/*
 * Shows the references screen with a banner ad; building its view writes 1 under the press-again
 * key, which MainActivity's onBackPressed reads to skip the double-press exit check. The title is
 * set in onStart, so it is reapplied whenever the fragment becomes visible again.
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
import com.symero.talkingmisbaha.databinding.FragmentRefernceBinding
import com.google.android.gms.ads.AdRequest

class RefernceFragment: Fragment() {

    private lateinit var binding: FragmentRefernceBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
       binding = DataBindingUtil.inflate(inflater, R.layout.fragment_refernce, container, false)
        val adRequest = AdRequest.Builder().build()
        binding.idAdViewReference.loadAd(adRequest)
        setpressAgin()
        return binding.root
    }

    override fun onStart() {
        // The host must be an AppCompatActivity or the cast below throws; with no support action
        // bar the title is simply not set.
        super.onStart()
        (activity as AppCompatActivity).supportActionBar?.setTitle(getString(R.string.references))
    }

    /**
     * Does nothing when the fragment is detached from its activity; the same string serves as both
     * the preferences file name and the key.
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
