/*
 * Ties AboutFragment to fragment_aboutshahada and theMeaningofShahada; adView returns binding's
 * idAdViewShahadaAbout on each access.
 */
package com.symero.talkingmisbaha

import com.symero.talkingmisbaha.databinding.FragmentAboutshahadaBinding

class AboutshahadaFragment : AboutFragment<FragmentAboutshahadaBinding>(R.layout.fragment_aboutshahada, R.string.theMeaningofShahada) {

    override val adView get() = binding.idAdViewShahadaAbout
}
