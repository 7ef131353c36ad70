/*
 * Ties AboutFragment to fragment_aboutistighfar and theMeaningofIstighfar; adView returns
 * binding's idAdViewIstighfarAbout on each access.
 */
package com.symero.talkingmisbaha

import com.symero.talkingmisbaha.databinding.FragmentAboutistighfarBinding

class AboutistighfarFragment : AboutFragment<FragmentAboutistighfarBinding>(R.layout.fragment_aboutistighfar, R.string.theMeaningofIstighfar) {

    override val adView get() = binding.idAdViewIstighfarAbout
}
