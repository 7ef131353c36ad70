/*
 * Base for screens that inflate one layout, load one banner ad and title the action bar.
 * Subclasses pass their layout and string ids to the constructor and override adView with a view
 * taken from binding. onCreateView inflates the layout, requests the ad and writes a preference
 * flag, and onStart then shows the title.
 */
package com.symero.talkingmisbaha

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView

/**
 * A screen that shows its layout and banner under its own title, like AbouttasbihFragment and
 * RefernceFragment. A single back press leaves it.
 */
abstract class AboutFragment<B : ViewDataBinding>(private val layout: Int, private val title: Int) : Fragment() {

    protected lateinit var binding: B

    protected abstract val adView: AdView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Must come before the adView read below, because subclasses read adView off binding;
        // reversing the order throws UninitializedPropertyAccessException.
        binding = DataBindingUtil.inflate(inflater, layout, container, false)
        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)
        setpressAgin()
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        (activity as AppCompatActivity).supportActionBar?.setTitle(getString(title))
    }

    /**
     * Writes 1 under a key equal to the preference file name, synchronously through commit; with
     * no host activity nothing is written.
     */
    private fun setpressAgin() {
        val sharedPref = activity?.getSharedPreferences(
            getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_for_press_again), Context.MODE_PRIVATE
        ) ?: return
        with(sharedPref.edit()) {
            putInt(getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_for_press_again), 1)
            commit()
        }
    }
}
