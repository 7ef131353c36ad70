/*
 * Ties AboutFragment to fragment_abouttakbir and theMeaningofTakbir; adView returns binding's
 * idAdViewTakbirAbout on each access.
 */
package com.symero.talkingmisbaha

import com.symero.talkingmisbaha.databinding.FragmentAbouttakbirBinding

class AbouttakbirFragment : AboutFragment<FragmentAbouttakbirBinding>(R.layout.fragment_abouttakbir, R.string.theMeaningofTakbir) {

    override val adView get() = binding.idAdViewTakbirAbout
}
