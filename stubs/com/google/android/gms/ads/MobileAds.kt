// Stand-in for the ad service's start-up: no network; it logs and reports itself ready at once.
package com.google.android.gms.ads

import android.content.Context
import android.util.Log
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

object MobileAds {

    fun initialize(context: Context, listener: OnInitializationCompleteListener) {
        Log.i("MobileAds", "initialized for ${context.packageName} (stand-in, no network)")
        listener.onInitializationComplete(object : InitializationStatus {})
    }
}
