@file:JvmName("MainActivityKt")

package com.symero.talkingmisbaha

/**
 * Milliseconds allowed between back presses.
 */
internal const val timeDily = 2000
internal var backpressedtime = 0L
