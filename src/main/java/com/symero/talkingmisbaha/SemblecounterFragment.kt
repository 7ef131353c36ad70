/*
 * A tap counter screen. Each press of the counter button adds one to a current-set number and a
 * total number, which are held only as the text of two fields. onPause writes both texts to shared
 * preferences as strings, and onResume reads them back, with "0" for any missing key. The reset
 * button clears only the current set, while the options menu asks before clearing the total. A
 * switch decides whether each action also vibrates.
 */
package com.symero.talkingmisbaha

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import com.symero.talkingmisbaha.databinding.FragmentSemblecounterBinding
import com.google.android.gms.ads.AdRequest

class SemblecounterFragment : Fragment() {

    private lateinit var binding: FragmentSemblecounterBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_semblecounter, container, false)
        // Each tap raises the set count, then the total, then vibrates for 50 ms if the switch is
        // on.
        binding.idBtnCounter.setOnClickListener {
            numberforthisset()
            numberfortotalset()
            forvibretor50()
        }
        binding.idBtnResetForThisSet.setOnClickListener {
            resetthisset()
            forvibretor100()
        }
        binding.idBtnGoToStatictics.setOnClickListener {
            Navigation.findNavController(requireView()).navigate(R.id.action_semblecounterFragment_to_id_statisticsFragment)
        }

        setHasOptionsMenu(true)
        val adRequest = AdRequest.Builder().build()
        binding.idAdView.loadAd(adRequest)

        // Writes the value 1 to its own preference file each time the view is created.
        setpressAgin()
        return binding.root
    }

    /**
     * The title is set on every start, and the cast needs the host to be an AppCompatActivity.
     */
    override fun onStart() {
        super.onStart()
        val appCompat = activity as AppCompatActivity
        val actionbar = appCompat.supportActionBar
        if (actionbar != null){
            actionbar.title = getString(R.string.simple_counter)
        }
    }

    private fun setpressAgin(){
        val sharedPref = activity?.getSharedPreferences(
            getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_for_press_again),
            AppCompatActivity.MODE_PRIVATE
        ) ?: return
        with (sharedPref.edit()) {
            putInt(getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_for_press_again), 1)
            // commit writes to disk before returning, not in the background.
            commit()
        }
    }

    private fun numberforthisset(){
        // The count is read back from the displayed text, so the text must hold a whole number for
        // toInt to succeed; for example, "41" becomes "42".
        var i = binding.idTxtNumberOfThisSet.text.toString().toInt()
        i++
        binding.idTxtNumberOfThisSet.setText(i.toString())
    }
    private fun numberfortotalset(){
        var i = binding.idTxtTotalNumber.text.toString().toInt()
        i++
        binding.idTxtTotalNumber.setText(i.toString())
    }
    fun forvibretor50(){
        // The three vibrate helpers differ only in duration: 50 ms for a tap, 100 ms for a set
        // reset and 250 ms for clearing the total.
        if (binding.idSwitch1.isChecked) {
            val v = (activity?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator)
            // Vibrate for 50 milliseconds
            v.vibrate(50)
        }
    }
    private fun forvibretor100(){
        if (binding.idSwitch1.isChecked) {
            val v = (activity?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator)
            // Vibrate for 100 milliseconds
            v.vibrate(100)
        }
    }
    private fun forvibretor250(){
        if (binding.idSwitch1.isChecked) {
            val v = (activity?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator)
            // Vibrate for 250 milliseconds
            v.vibrate(250)
        }
    }
    /**
     * Only the current set is cleared, and the total keeps counting.
     */
    private fun resetthisset(){
        binding.idTxtNumberOfThisSet.setText(0.toString())
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_semple_counter, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the clear-total item is handled here: Yes sets the total to "0" and vibrates, No
        // does nothing, and every item still goes on to the superclass result.
        if (item.itemId == R.id.id_menu_zerofortotal){
            // With no attached activity the builder is null, and the safe calls then skip the
            // dialog entirely.
            val builder = activity?.let { AlertDialog.Builder(it) }
            builder?.setMessage(R.string.quostionzerofortotalnumber)
            builder?.setPositiveButton(R.string.yes) {_ , _ ->
                binding.idTxtTotalNumber.setText("0")
                forvibretor250()
            }
            builder?.setNegativeButton(R.string.no) {_ , _ ->
            }
            builder?.show()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // The total is stored under a key equal to the preference file name, and the set count
        // under a second key in the same file.
        val sharedPref = activity?.getSharedPreferences(
            getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY),
            AppCompatActivity.MODE_PRIVATE
        ) ?: return
        with (sharedPref.edit()) {
            putString(getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY), binding.idTxtTotalNumber.text.toString())
            putString(getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_this_set), binding.idTxtNumberOfThisSet.text.toString())
            commit()
        }
    }

    override fun onResume() {
        super.onResume()
        val sharedPref = activity?.getSharedPreferences(
            getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY),AppCompatActivity.MODE_PRIVATE)
            ?: return
        // onResume runs after onCreateView, so the saved values replace the layout's starting
        // text; a total of 120 saved on pause shows as 120 again.
        binding.idTxtTotalNumber.setText(sharedPref.getString(getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY), "0"))
        binding.idTxtNumberOfThisSet.setText(sharedPref.getString(getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_this_set), "0"))
    }

}
