/*
 * Serves as the app's home screen. Eight buttons each navigate through the navigation graph to
 * their own screen, and an options menu offers rating the app, sharing it and resetting all
 * counters. Each counter is kept in its own SharedPreferences file under two string keys: a total
 * key, which is named by the same resource as the file, and a "this set" key. A reset writes "0"
 * to both keys in all eight files. A separate preferences file holds an int flag that onCreateView
 * sets to 0 and onResume reads back into numforPressAgain.
 */
package com.symero.talkingmisbaha

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.menu.MenuBuilder
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import com.symero.talkingmisbaha.databinding.FragmentTitleBinding

/**
 * The fragment keeps no live counting state. Every value it touches is fetched from or written to
 * SharedPreferences when needed, so the fields below are only snapshots.
 */
class TitleFragment : Fragment() {

    /**
     * Assigned at the start of onCreateView. Reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentTitleBinding

    /**
     * These snapshots hold each counter's "this set" string and are filled by the delayed task in
     * onCreateView. They stay null until that task runs. After a reset they still hold the old
     * text until the view is created again, because the reset branch does not re-read them.
     */
    private var numofsimpl: String? = null
    private var numoftasbih: String? = null
    private var numoftahmid: String? = null
    private var numoftahlil: String? = null
    private var numoftakbir: String? = null
    private var numofistighfar: String? = null
    private var numofshahada: String? = null
    private var numofsalawat: String? = null

    /**
     * Read back from its own preference file in onResume. The initial 1 never survives the first
     * onResume. It is not written back on pause: by then the next screen has set its own flag.
     */
    private var numforPressAgain = 1



    /**
     * Steps run in this order: inflate the binding, set the title, wire the eight buttons, post
     * the preference reads, enable the options menu, then set the press-again flag to 0. The view
     * is returned last.
     */
    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate view and obtain an instance of the binding class.
        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_title,
                container,
                false
        )



        (activity as AppCompatActivity).supportActionBar?.title = getString(R.string.app_name)



        //navigate to each screen
        binding.btnSimpleCounter.setOnClickListener {

            // A click can only arrive once the view is attached, so requireView() returns the root
            // built here. Each action id must be defined from this destination in the nav graph,
            // or navigate throws IllegalArgumentException.
            Navigation.findNavController(requireView()).navigate(R.id.action_titleFragment_to_semblecounterFragment)

        }

        binding.btnTasbih.setOnClickListener {

            Navigation.findNavController(requireView()).navigate(R.id.action_titleFragment_to_tasbihFragment)

        }

        binding.btnTahmid.setOnClickListener {

            Navigation.findNavController(requireView()).navigate(R.id.action_titleFragment_to_tahmidFragment)

        }

        binding.btnTahlil.setOnClickListener {

            Navigation.findNavController(requireView()).navigate(R.id.action_titleFragment_to_tahlilFragment)

        }

        binding.btnTakbir.setOnClickListener {

            Navigation.findNavController(requireView()).navigate(R.id.action_titleFragment_to_takbirFragment)

        }

        binding.btnIstighfar.setOnClickListener {

            Navigation.findNavController(requireView()).navigate(R.id.action_titleFragment_to_istighfarFragment)

        }

        binding.btnShahada.setOnClickListener {

            Navigation.findNavController(requireView()).navigate(R.id.action_titleFragment_to_shahadaFragment)

        }

        binding.btnSalwat.setOnClickListener {

            Navigation.findNavController(requireView()).navigate(R.id.action_titleFragment_to_salawatFragment)

        }

        // Handler() with no argument uses the looper of the thread that creates it, which is the
        // main thread here. The 1 ms delay runs the eight reads after onCreateView has returned.
        // Each read runs against its own file, so their order does not matter.
        Handler().postDelayed({

            setSimplThisSet()
            setTasbihThisSet()
            setTahmidThisSet()
            setTahlilThisSet()
            setTakbirThisSet()
            setShahadaThisSet()
            setIstighfarThisSet()
            setSalawatThisSet()

        }, 1)



        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are never invoked for
        // this fragment.
        setHasOptionsMenu(true)

        // This write runs on every view creation, before onResume reads the same key. So a fresh
        // view always leaves numforPressAgain at 0. For example, the field starts at 1, this
        // stores 0 and onResume reads back 0.
        deletOfPrefsharPressAgain()



        // Return the root view.
        return binding.root
    }

    /**
     * onStart also runs when the app comes back from the background, and onCreateView does not run
     * then. Setting the title here as well keeps it correct in that case.
     */
    override fun onStart(){

        super.onStart()

        (activity as AppCompatActivity).supportActionBar?.title = getString(R.string.app_name)

    }


    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)


        // The menu items keep the order in which they are inflated from menu_title. The code below
        // indexes items 0 to 2, so the menu must have at least three items, each with an icon.
        inflater.inflate(R.menu.menu_title, menu)




        (menu as MenuBuilder).setOptionalIconsVisible(true)


        //to chenge the color of icons in the menu
        menu.getItem(0).getIcon().setColorFilter(Color.rgb(0,0,0), PorterDuff.Mode.SRC_ATOP)
        // Color.rgb(0,0,0) is opaque black. SRC_ATOP paints it only over the icon's
        // non-transparent pixels, so the icon keeps its shape and becomes black.
        menu.getItem(1).getIcon().setColorFilter(Color.rgb(0,0,0), PorterDuff.Mode.SRC_ATOP)
        menu.getItem(2).getIcon().setColorFilter(Color.rgb(0,0,0), PorterDuff.Mode.SRC_ATOP)




    }

    /**
     * Each branch falls through to super, so the return value is the base class's, even for items
     * handled here. An unlisted id does nothing.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {

            R.id.id_menu_rate_this_app -> rateme()
            R.id.id_menu_reset_all -> {



                // If the fragment is no longer attached, activity is null and builder is null.
                // Every following ?. call is then skipped and no dialog appears.
                val builder = activity?.let { AlertDialog.Builder(it)  }
                builder?.setMessage(R.string.qustionresetallcounters)
                builder?.create()

                // Yes zeroes all eight counter files one after another, then vibrates for 250 ms
                // as confirmation. Each delete helper commits before the next one runs.
                builder?.setPositiveButton(R.string.yes,
                        DialogInterface.OnClickListener { dialog, id ->

                            deletOfPrefsharSimpl()
                            deletOfPrefsharTasbih()
                            deletOfPrefsharTahmid()
                            deletOfPrefsharTahlil()
                            deletOfPrefsharTakbir()
                            deletOfPrefsharShahada()
                            deletOfPrefsharIstighfar()
                            deletOfPrefsharSalawat()

                            val v = (activity?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator)
                            v.vibrate(250)


                        })
                // The listener is empty because an AlertDialog button dismisses the dialog by
                // itself, so No only closes it.
                builder?.setNegativeButton(R.string.no,
                        DialogInterface.OnClickListener { dialog, id ->


                        })

                builder?.show()


            }
            R.id.id_menu_share -> shareme()


        }




        return super.onOptionsItemSelected(item)
    }

    //simple counter--------------------------------------------------------------------------------

    private fun setSimplThisSet() {

        // The simple counter's file is named by the base key, and that same resource string is
        // also its total key. Its "this set" value uses the _this_set key. An absent key yields
        // "0".
        val sharedPref = (activity?.getSharedPreferences(
                getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY), Context.MODE_PRIVATE))

        if (sharedPref == null) {
            return
        }

        numofsimpl = sharedPref.getString(getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_this_set),
                "0").toString()


    }

    /**
     * Both keys are written through a single editor, so one commit stores both zeros together.
     */
    private fun deletOfPrefsharSimpl() {

        val sharedPref = (activity?.getSharedPreferences(
                getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY), Context.MODE_PRIVATE))

        if (sharedPref == null) {
            return
        }

        with(sharedPref.edit()) {

            putString(getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY),
                    "0")

            putString(getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_this_set),
                    "0")

            commit()

        }

    }


    // tasbih----------------------------------------------------------------------------------------

    private fun setTasbihThisSet() {

        // This follows the simple counter's pattern with the _tasbih file and key.
        // getSharedPreferences returns an empty preferences object when no file exists yet, so a
        // first run reads "0" rather than failing.
        val sharedPref = (activity?.getSharedPreferences(
                getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_tasbih), Context.MODE_PRIVATE))

        if (sharedPref == null) {
            return
        }

        numoftasbih = sharedPref.getString(getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_this_set_tasbih),
                "0").toString()


    }

    /**
     * Here the total key shares its resource string with the file name, as in the simple counter.
     */
    private fun deletOfPrefsharTasbih() {

        val sharedPref = (activity?.getSharedPreferences(
                getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_tasbih), Context.MODE_PRIVATE))

        if (sharedPref == null) {
            return
        }

        with(sharedPref.edit()) {

            putString(getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_tasbih),
                    "0")

            putString(getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_this_set_tasbih),
                    "0")
            commit()

        }


    }


    // tahmid----------------------------------------------------------------------------------------

    private fun setTahmidThisSet() {

        // The safe call on activity skips evaluating getString as well. So a detached fragment
        // returns at the null check instead of throwing from getString.
        val sharedPref = (activity?.getSharedPreferences(
                getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_tahmid), Context.MODE_PRIVATE))

        if (sharedPref == null) {
            return
        }

        numoftahmid = sharedPref.getString(getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_this_set_tahmid),
                "0").toString()


    }

    private fun deletOfPrefsharTahmid() {

        val sharedPref = (activity?.getSharedPreferences(
                getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_tahmid), Context.MODE_PRIVATE))

        if (sharedPref == null) {
            return
        }

        with(sharedPref.edit()) {

            // Writing "0" rather than removing the keys leaves them present. Later reads therefore
            // get "0" from storage instead of from the default.
            putString(getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_tahmid),
                    "0")

            putString(getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_this_set_tahmid),
                    "0")
            commit()

        }


    }


    // tahlil----------------------------------------------------------------------------------------

    private fun setTahlilThisSet() {

        // getString throws ClassCastException if this key was ever stored with a non-string type.
        // Every writer in this fragment uses putString.
        val sharedPref = (activity?.getSharedPreferences(
                getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_tahlil), Context.MODE_PRIVATE))

        if (sharedPref == null) {
            return
        }

        numoftahlil = sharedPref.getString(getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_this_set_tahlil),
                "0").toString()


    }

    private fun deletOfPrefsharTahlil() {

        val sharedPref = (activity?.getSharedPreferences(
                getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_tahlil), Context.MODE_PRIVATE))

        if (sharedPref == null) {
            return
        }

        with(sharedPref.edit()) {

            putString(getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_tahlil),
                    "0")

            putString(getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_this_set_tahlil),
                    "0")
            // commit() writes synchronously on the calling thread. Here that is the main thread,
            // from the dialog's click handler.
            commit()

        }


    }


    // takbir----------------------------------------------------------------------------------------

    private fun setTakbirThisSet() {

        // The takbir read is independent of the other seven. onCreateView calls the reads in its
        // own order, with shahada before istighfar, and any order gives the same result.
        val sharedPref = (activity?.getSharedPreferences(
                getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_takbir), Context.MODE_PRIVATE))

        if (sharedPref == null) {
            return
        }

        numoftakbir = sharedPref.getString(getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_this_set_takbir),
                "0").toString()


    }

    private fun deletOfPrefsharTakbir() {

        val sharedPref = (activity?.getSharedPreferences(
                getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_takbir), Context.MODE_PRIVATE))

        if (sharedPref == null) {
            return
        }

        with(sharedPref.edit()) {

            putString(getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_takbir),
                    "0")

            putString(getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_this_set_takbir),
                    "0")
            // The Boolean returned by commit() is not checked. If the write fails, the file keeps
            // its previous values and nothing is shown.
            commit()

        }


    }


    // shahada----------------------------------------------------------------------------------------

    private fun setShahadaThisSet() {

        val sharedPref = (activity?.getSharedPreferences(
                getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_shahada), Context.MODE_PRIVATE))

        if (sharedPref == null) {
            return
        }

        // The value is stored as the raw string. No parsing to a number happens here, so any
        // stored text is kept as it is.
        numofshahada = sharedPref.getString(getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_this_set_shahada),
                "0").toString()


    }

    private fun deletOfPrefsharShahada() {

        val sharedPref = (activity?.getSharedPreferences(
                getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_shahada), Context.MODE_PRIVATE))

        if (sharedPref == null) {
            return
        }

        with(sharedPref.edit()) {

            putString(getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_shahada),
                    "0")

            putString(getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_this_set_shahada),
                    "0")
            // This is the sixth file zeroed by the reset dialog, in the order set in its positive
            // listener.
            commit()

        }


    }


    // istighfar----------------------------------------------------------------------------------------

    private fun setIstighfarThisSet() {

        val sharedPref = (activity?.getSharedPreferences(
                getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_istighfar), Context.MODE_PRIVATE))

        if (sharedPref == null) {
            return
        }

        // Like the other reads, this only refreshes the field and does not change the UI.
        numofistighfar = sharedPref.getString(getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_this_set_istighfar),
                "0").toString()


    }

    private fun deletOfPrefsharIstighfar() {

        val sharedPref = (activity?.getSharedPreferences(
                getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_istighfar), Context.MODE_PRIVATE))

        if (sharedPref == null) {
            return
        }

        with(sharedPref.edit()) {

            putString(getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_istighfar),
                    "0")

            putString(getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_this_set_istighfar),
                    "0")
            // This commit is the seventh of the eight that the reset performs one after another on
            // the main thread.
            commit()

        }


    }


    // salawat--------------------------------------------------------------------------------------

    private fun setSalawatThisSet() {

        val sharedPref = (activity?.getSharedPreferences(
                getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_salawat), Context.MODE_PRIVATE))

        if (sharedPref == null) {
            return
        }

        // This is the last of the eight reads posted from onCreateView. A null activity makes the
        // read return early and leaves numofsalawat null.
        numofsalawat = sharedPref.getString(getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_this_set_salawat),
                "0").toString()


    }

    private fun deletOfPrefsharSalawat() {

        val sharedPref = (activity?.getSharedPreferences(
                getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_salawat), Context.MODE_PRIVATE))

        if (sharedPref == null) {
            return
        }

        with(sharedPref.edit()) {

            putString(getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_salawat),
                    "0")

            putString(getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_this_set_salawat),
                    "0")
            // The salawat file is the final one cleared before the confirmation vibration.
            commit()

        }


    }



    private fun rateme() {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" +
                    context?.getPackageName())))
        } catch (anfe: Exception) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" +
                    context?.getPackageName())))
        }
    }

    /**
     * The resource text is followed directly by the store link with no separator added in code.
     * Any exception from building or starting the share intent shows the error toast instead.
     */
    private fun shareme() {
        try {
            val shareIntent = Intent()
            shareIntent.action = Intent.ACTION_SEND
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.try_talking_misbaha))
            shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.apphelpyoufordhikr)
                    + "https://play.google.com/store/apps/details?id=" + context?.packageName)
            shareIntent.type = "text/plain"
            startActivity(shareIntent)
        } catch (e: Exception) {

            Toast.makeText(context, getString(R.string.error), Toast.LENGTH_SHORT).show()
        }
    }

    override fun onResume() {

        super.onResume()
        // This file's name and its single int key come from the same resource string.
        val sharedPref = (activity?.getSharedPreferences(
                getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_for_press_again), Context.MODE_PRIVATE))

        if (sharedPref == null) {
            return
        }
        // Reads back the stored flag. A missing key gives 0, the same value that
        // deletOfPrefsharPressAgain writes.
        numforPressAgain = sharedPref.getInt(getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_for_press_again),
                0)


    }


    /**
     * This writes the int 0 through putInt. A getInt on this key would throw ClassCastException if
     * the key were ever stored as another type.
     */
    private fun deletOfPrefsharPressAgain() {

        val sharedPref = (activity?.getSharedPreferences(
                getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_for_press_again), Context.MODE_PRIVATE))

        if (sharedPref == null) {
            return
        }

        with(sharedPref.edit()) {

            putInt(getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_for_press_again),
                    0)

            commit()

        }


    }


}
