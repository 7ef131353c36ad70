// Stand-in for the ad service's banner view: it fetches nothing; loadAd shows a plain "Ad"
// placeholder where the banner would be.
package com.google.android.gms.ads

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

class AdView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    fun loadAd(request: AdRequest) {
        removeAllViews()
        val placeholder = TextView(context)
        placeholder.text = "Ad"
        placeholder.gravity = Gravity.CENTER
        placeholder.setTextColor(Color.DKGRAY)
        placeholder.setBackgroundColor(Color.LTGRAY)
        addView(placeholder, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }
}
