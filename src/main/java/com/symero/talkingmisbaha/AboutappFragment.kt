/*
 * Ties AboutFragment to fragment_aboutapp and about_app; adView reads idAdViewAboutApp from
 * binding on each access.
 */
package com.symero.talkingmisbaha

import com.symero.talkingmisbaha.databinding.FragmentAboutappBinding

class AboutappFragment : AboutFragment<FragmentAboutappBinding>(R.layout.fragment_aboutapp, R.string.about_app) {

    override val adView get() = binding.idAdViewAboutApp
}
