// Stand-in for the ad service's request: it carries nothing, since no ad is fetched.
package com.google.android.gms.ads

class AdRequest private constructor() {

    class Builder {
        fun build() = AdRequest()
    }
}
