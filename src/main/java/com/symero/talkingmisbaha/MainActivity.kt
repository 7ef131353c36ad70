/*
 * Hosts the app's navigation drawer and nav graph, resets the stored count of each tasabih on a
 * fresh launch, and decides what the back key does. onBackPressed reads a press-again flag that
 * fragments write to shared preferences: when the flag is set it passes back straight through,
 * otherwise it requires two presses within timeDily milliseconds, timed through the top-level
 * backpressedtime. A destination listener registered in onCreate makes the drawer usable only on
 * the start destination.
 */
package com.symero.talkingmisbaha

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.NavigationUI
import com.google.android.gms.ads.MobileAds
import com.google.android.material.navigation.NavigationView
import com.symero.talkingmisbaha.databinding.ActivityMainBinding

/**
 * Window in milliseconds within which a second back press exits; presses at 10000 and 11500 exit,
 * presses at 10000 and 12500 do not.
 */
internal const val timeDily = 2000
/**
 * Time of the last back press that reached the double-press check, 0 before any press; being
 * top-level, it outlives the activity instance for the life of the process.
 */
internal var backpressedtime = 0L

class MainActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate; reading any of these before then throws.
     */
    private lateinit var binding: ActivityMainBinding
    private lateinit var drawerLayout: DrawerLayout
    private lateinit var navView: NavigationView

    /**
     * onCreate also runs after a configuration change such as rotation, with a saved state; the
     * counts below are reset only at launch, when there is none.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)

        // to reset the stored values of the tasabih
        if (savedInstanceState == null) {
            // Each reset writes the string "0" to its own preferences file and key and commits
            // synchronously, so the values are cleared before the rest of onCreate runs.
            deletofprefsharsimpl()
            deletofprefsharTasbih()
            deletofprefsharTahmid()
            deletofprefsharTahlil()
            deletofprefsharTakbir()
            deletofprefsharIstighfar()
            deletofprefsharShahada()
            deletofprefsharSalawat()
        }

        // logic for navigation view
        drawerLayout = binding.idDrawerLayout
        navView = binding.idNavView
        val navController: NavController = findNavController(R.id.myNavHostFragment)
        NavigationUI.setupActionBarWithNavController(this, navController, drawerLayout)
        NavigationUI.setupWithNavController(navView, navController)
        // Runs on every navigation; the drawer can be swiped open only on the graph's start
        // destination and is locked shut everywhere else.
        navController.addOnDestinationChangedListener { controller, destination, _ ->
            if (destination.id == controller.graph.startDestination) {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
            } else {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            }
        }

        //initialize mobile ads sdk
        MobileAds.initialize(this) {}
    }

    override fun onSupportNavigateUp(): Boolean {
        val navController = findNavController(R.id.myNavHostFragment)
        // Passing drawerLayout lets the up button open the drawer on top-level destinations and
        // navigate up elsewhere.
        return NavigationUI.navigateUp(navController, drawerLayout)
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        // An open drawer consumes the back press by closing, without touching the double-press
        // timer.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START)
        } else {
            // this section to get the press again flag from share preferences
            val sharedPref:SharedPreferences = getSharedPreferences(
                getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_for_press_again), Context.MODE_PRIVATE
            )?:return
            val goTo  = sharedPref.getInt(getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_for_press_again), 0)
            // A positive flag, which the fragments write as 1, hands the press straight to the
            // default handling with no confirmation.
            if (goTo>0){
                // to exit using super.onBackPressed
                super.onBackPressed()
            }else{
                // Exits only if the previous press was less than timeDily ms ago; otherwise a
                // toast asks for another press.
                if (backpressedtime + timeDily > System.currentTimeMillis()) {
                    super.onBackPressed()
                } else {
                    Toast.makeText(this, getString(R.string.plasePressBackAgain), Toast.LENGTH_SHORT).show()
                }
                // Updated on both branches, so each press starts a new window from its own time.
                backpressedtime = System.currentTimeMillis()
            }
        }
    }
    /**
     * Stores "0" as a String under the this_set key of the main preferences file; the seven
     * methods below do the same, each with its own file and key.
     */
    private fun deletofprefsharsimpl() {
        val sharedPref = getSharedPreferences(getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY), Context.MODE_PRIVATE)?:return
        with (sharedPref.edit()) {
            putString(getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_this_set),"0")
            commit()
        }
    }

    private fun deletofprefsharTasbih() {
        val sharedPref = getSharedPreferences(getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_tasbih), Context.MODE_PRIVATE)?:return
        with (sharedPref.edit()) {
            putString(getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_this_set_tasbih),"0")
            commit()
        }
    }

    private fun deletofprefsharTahmid() {
        val sharedPref = getSharedPreferences(getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_tahmid), Context.MODE_PRIVATE)?:return
        with (sharedPref.edit()) {
            putString(getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_this_set_tahmid),"0")
            commit()
        }
    }

    private fun deletofprefsharTahlil() {
        val sharedPref = getSharedPreferences(getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_tahlil), Context.MODE_PRIVATE)?:return
        with (sharedPref.edit()) {
            putString(getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_this_set_tahlil),"0")
            commit()
        }
    }

    private fun deletofprefsharTakbir() {
        val sharedPref = getSharedPreferences(getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_takbir), Context.MODE_PRIVATE)?:return
        with (sharedPref.edit()) {
            putString(getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_this_set_takbir),"0")
            commit()
        }
    }

    private fun deletofprefsharIstighfar() {
        val sharedPref = getSharedPreferences(getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_istighfar), Context.MODE_PRIVATE)?:return
        with (sharedPref.edit()) {
            putString(getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_this_set_istighfar),"0")
            commit()
        }
    }
    private fun deletofprefsharShahada() {
        val sharedPref = getSharedPreferences(getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_shahada), Context.MODE_PRIVATE)?:return
        with (sharedPref.edit()) {
            putString(getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_this_set_shahada),"0")
            commit()
        }
    }

    private fun deletofprefsharSalawat() {
        val sharedPref = getSharedPreferences(getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_salawat), Context.MODE_PRIVATE)?:return
        with (sharedPref.edit()) {
            putString(getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_this_set_salawat),"0")
            commit()
        }
    }

}
