/*
 * Ties AboutFragment to fragment_aboutsalawat and theMeaningofSalawat; adView returns binding's
 * idAdViewSalawatAbout on each access.
 */
package com.symero.talkingmisbaha

import com.symero.talkingmisbaha.databinding.FragmentAboutsalawatBinding

class AboutsalawatFragment : AboutFragment<FragmentAboutsalawatBinding>(R.layout.fragment_aboutsalawat, R.string.theMeaningofSalawat) {

    override val adView get() = binding.idAdViewSalawatAbout
}
