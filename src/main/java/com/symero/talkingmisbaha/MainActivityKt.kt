@file:JvmName("MainActivityKt")

package com.symero.talkingmisbaha

import androidx.drawerlayout.widget.DrawerLayout
import com.symero.talkingmisbaha.databinding.ActivityMainBinding
import com.google.android.material.navigation.NavigationView

/**
 * Assigned in MainActivity.onCreate; reading any of these before then throws.
 */
internal lateinit var binding: ActivityMainBinding
internal  lateinit var drawerLayout: DrawerLayout
internal lateinit var navView: NavigationView
/**
 * Milliseconds allowed between back presses.
 */
internal const val timeDily = 2000
internal var backpressedtime = 0L
