/*
 * Ties AboutFragment to fragment_abouttahmid and theMeaningofTahmid; adView returns binding's
 * idAdViewTahmidAbout on each access.
 */
package com.symero.talkingmisbaha

import com.symero.talkingmisbaha.databinding.FragmentAbouttahmidBinding

class AbouttahmidFragment : AboutFragment<FragmentAbouttahmidBinding>(R.layout.fragment_abouttahmid, R.string.theMeaningofTahmid) {

    override val adView get() = binding.idAdViewTahmidAbout
}
