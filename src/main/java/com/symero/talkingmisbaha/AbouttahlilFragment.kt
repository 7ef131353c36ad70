/*
 * Ties AboutFragment to fragment_abouttahlil and theMeaningofTahlil; adView returns binding's
 * idAdViewTahlilAbout on each access.
 */
package com.symero.talkingmisbaha

import com.symero.talkingmisbaha.databinding.FragmentAbouttahlilBinding

class AbouttahlilFragment : AboutFragment<FragmentAbouttahlilBinding>(R.layout.fragment_abouttahlil, R.string.theMeaningofTahlil) {

    override val adView get() = binding.idAdViewTahlilAbout
}
