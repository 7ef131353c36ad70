package com.symero.talkingmisbaha

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.symero.talkingmisbaha.databinding.FragmentStatisticsBinding
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.google.android.gms.ads.AdRequest

/**
 * Shows the current-session and total counts of eight dhikr counters as two bar charts and two
 * sums. Everything is read from shared preferences each time the view is created.
 */
class StatisticsFragment : Fragment() {


    private lateinit var binding: FragmentStatisticsBinding

    private  lateinit  var barChart: BarChart
    private  lateinit  var barCharttotal: BarChart


    private lateinit var numofsimpl:String
    private lateinit var numofsimpltotal:String

    private lateinit var numoftasbih:String
    private lateinit var numoftasbihtotal:String

    private lateinit var numoftahmid:String
    private lateinit var numoftahmidtotal:String

    private lateinit var numoftahlil:String
    private lateinit var numoftahliltotal:String

    private lateinit var numoftakbir:String
    private lateinit var numoftakbirtotal:String

    private lateinit var numofistighfar:String
    private lateinit var numofistighfartotal:String

    private lateinit var numofsalawat:String
    private lateinit var numofsalawattotal:String

    private lateinit var numofshahada:String
    private lateinit var numofshahadatotal:String


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The fragment manager attaches the returned root itself, so the inflater must not also
        // add it to container.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_statistics,
            container,
            false
        )

        // The chart legend is hidden, so this text is the only labelling of the bars. Its names
        // must stay in the same order as the bar x positions in both charts.
        binding.idTxtMening.text=getString(R.string.legendofthechart)+": "+
                                         getString(R.string.simple_counter)+", "+
                                         getString(R.string.tasbih)+", "+
                                         getString(R.string.tahmid)+", "+
                                         getString(R.string.tahlil)+", "+
                                         getString(R.string.takbir)+", "+
                                         getString(R.string.istighfar)+", "+
                                         getString(R.string.salawat)+", "+
                                         getString(R.string.shahada)



        //giving the objects of barchart their ids from their layout file.
        barChart = binding.idBarChartThisSet
        barCharttotal = binding.idBarChartTotal

        //reading, summing and charting run one after another on delayed posts
        Handler().postDelayed({

        //the functions wich are going to get the values from keys and put them in viables to use in the next functions
            setsimplthisset()
            // Each read returns early without assigning its two fields when activity is
            // null. Every later step reads all sixteen lateinit fields, so all of them must be
            // assigned before the sums run.
            settasbihthisset()
            settahmidthisset()
            settahlilthisset()
            settakbirthisset()
            setistighfarthisset()
            setshahadathisset()
            setsalawatthisset()

        }, 1)

        // All three posts go to the main thread's queue with delays of 1, 2 and 3 ms, so their run
        // times increase. The sums therefore always run after the reads, and the charts after the
        // sums. Any new step that needs the read values must be posted with a later delay than the
        // reads.
        Handler().postDelayed({

            sumdhikrthissession()
            sumdhikrtotalsession()

        }, 2)



        Handler().postDelayed({

            //the function wich fillup the values in the charts
            setbarchartthisset()
            setbarcharttotal()

        }, 3)



        val adRequest = AdRequest.Builder().build()
        // A new ad request is made every time the view is created, including after returning to
        // this fragment.
        binding.idAdViewstatistics.loadAd(adRequest)

        setpressAgin()

        return binding.root
    }
    override fun onStart() {
        super.onStart()
        // The cast throws if the host is null or is not an AppCompatActivity. A host without an
        // action bar just keeps its title.
        val actionbar =(activity as AppCompatActivity).supportActionBar
        if (actionbar != null) {
            actionbar.title = getString(R.string.statistics)
        }
    }


    private fun setpressAgin() {
        // The preference file name and the key are the same string resource. A 1 is written there
        // each time this view is created.
        val sharedPref = activity?.getSharedPreferences(
            getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_for_press_again), Context.MODE_PRIVATE
        )
        with(sharedPref?.edit()) {
            this?.putInt(getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_for_press_again), 1)
            // commit writes synchronously, so the value is on disk before onCreateView returns.
            this?.commit()
        }

    }

    private fun setsimplthisset(){

        //getting the value of the simpl counter from the preference of both keys,
        //one for the current session and the other is for the total, putting them to the string viables
        val sharedPref = activity?.getSharedPreferences(
            getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY), Context.MODE_PRIVATE) ?: return

        // Counts are stored as strings. A missing key yields "0", so a counter never used shows a
        // zero bar and adds nothing to the sums.
        numofsimpl=sharedPref.
        getString(getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_this_set),"0").toString()

        // The total is stored under a key equal to the preference file name itself, while the
        // session count has its own key in the same file.
        numofsimpltotal=sharedPref.
        getString(getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY),"0").toString()

    }

    private fun settasbihthisset(){

        //getting the value of the tasbih counter from the preference of both keys,
        //one for the current session and the other is for the total, putting them to the string viables
        val sharedPref = activity?.getSharedPreferences(
            getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_tasbih), Context.MODE_PRIVATE) ?: return

        numoftasbih=sharedPref.
        getString(getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_this_set_tasbih),"0").toString()

        numoftasbihtotal=sharedPref.
        getString(getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_tasbih),"0").toString()

    }

    private fun settahmidthisset(){

        //getting the value of the tahmid counter from the preference of both keys,
        //one for the current session and the other is for the total, putting them to the string viables
        val sharedPref = activity?.getSharedPreferences(
            getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_tahmid), Context.MODE_PRIVATE) ?: return

        numoftahmid=sharedPref.
        getString(getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_this_set_tahmid),"0").toString()

        numoftahmidtotal=sharedPref.
        getString(getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_tahmid),"0").toString()

    }

    private fun settahlilthisset(){

        //getting the value of the tahlil counter from the preference of both keys,
        //one for the current session and the other is for the total, putting them to the string viables
        val sharedPref = activity?.getSharedPreferences(
            getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_tahlil), Context.MODE_PRIVATE) ?: return

        numoftahlil=sharedPref.
        getString(getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_this_set_tahlil),"0").toString()

        numoftahliltotal=sharedPref.
        getString(getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_tahlil),"0").toString()


    }

    private fun settakbirthisset(){

        //getting the value of the takbir counter from the preference of both keys,
        //one for the current session and the other is for the total, putting them to the string viables
        val sharedPref = activity?.getSharedPreferences(
            getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_takbir), Context.MODE_PRIVATE) ?: return

        numoftakbir=sharedPref.
        getString(getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_this_set_takbir),"0").toString()

        numoftakbirtotal=sharedPref.
        getString(getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_takbir),"0").toString()


    }

    private fun setistighfarthisset(){

        //getting the value of the istighfar counter from the preference of both keys,
        //one for the current session and the other is for the total, putting them to the string viables
        val sharedPref = activity?.getSharedPreferences(
            getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_istighfar), Context.MODE_PRIVATE) ?: return

        numofistighfar=sharedPref.
        getString(getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_this_set_istighfar),"0").toString()

        numofistighfartotal=sharedPref.
        getString(getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_istighfar),"0").toString()


    }

    private fun setshahadathisset(){

        //getting the value of the shahada counter from the preference of both keys,
        //one for the current session and the other is for the total, putting them to the string viables
        val sharedPref = activity?.getSharedPreferences(
            getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_shahada), Context.MODE_PRIVATE) ?: return

        numofshahada=sharedPref.
        getString(getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_this_set_shahada),"0").toString()

        numofshahadatotal=sharedPref.
        getString(getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_shahada),"0").toString()

    }

    private fun setsalawatthisset(){

        //getting the value of the salawat counter from the preference of both keys,
        //one for the current session and the other is for the total, putting them to the string viables
        val sharedPref = activity?.getSharedPreferences(
            getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_salawat), Context.MODE_PRIVATE) ?: return

        numofsalawat=sharedPref.
        getString(getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_this_set_salawat),"0").toString()

        numofsalawattotal=sharedPref.
        getString(getString(R.string.com_symero_myapp_PREFERENCE_FILE_KEY_salawat),"0").toString()

    }

    //the function for seting things up for the this session chart
    private fun setbarchartthisset() {

        //creating array of the dhikr barEntry
        val entries: ArrayList<BarEntry> = ArrayList()

        // The x positions 1 to 8 follow the order of the legend text, with salawat at 7 and
        // shahada at 8. Reordering one without the other mislabels the bars.
        entries.add(BarEntry(1f, numofsimpl.toFloat()))
        entries.add(BarEntry(2f, numoftasbih.toFloat()))
        entries.add(BarEntry(3f, numoftahmid.toFloat()))
        entries.add(BarEntry(4f, numoftahlil.toFloat()))
        entries.add(BarEntry(5f, numoftakbir.toFloat()))
        entries.add(BarEntry(6f, numofistighfar.toFloat()))
        entries.add(BarEntry(7f, numofsalawat.toFloat()))
        entries.add(BarEntry(8f, numofshahada.toFloat()))


        // The empty label is never shown because the legend is disabled below.
        val dataset = BarDataSet(entries, "")

        val setOfData= arrayOf<IBarDataSet>(dataset)
        //giving the array of the barentry to barchartdataset and add it to the barchart
        val data = BarData(*setOfData)
        barChart.data = data


        //giving the min value 0 for the left and right axis
        barChart.axisLeft.axisMinimum=0F
        // Both axes start at zero so bar heights are measured from the same base on each side.
        barChart.axisRight.axisMinimum=0F


        //seting the custom description
        barChart.description.text = getString(R.string.thissession)
        barChart.description.textSize = 18f
        dataset.valueTextSize = 9f

        barChart.description.setTextColor(Color.rgb(0, 0, 0))

        //setting the bars color
        dataset.color = Color.rgb(3, 218, 197)

        //hiding the legend
        barChart.legend.isEnabled= false

        //disable the user to scale the chart
        barChart.isScaleEnabled=false

        //animation
        barChart.animateY(2000)




    }

    //the function for seting things up for the total session chart
    private fun setbarcharttotal() {



        //creating array of the dhikr barEntry
        val entries: ArrayList<BarEntry> = ArrayList()

        // Float holds whole numbers exactly only up to 16,777,216, so larger totals are drawn
        // rounded while the sum text stays exact.
        entries.add(BarEntry(1f, numofsimpltotal.toFloat()))
        entries.add(BarEntry(2f, numoftasbihtotal.toFloat()))
        entries.add(BarEntry(3f, numoftahmidtotal.toFloat()))
        entries.add(BarEntry(4f, numoftahliltotal.toFloat()))
        entries.add(BarEntry(5f, numoftakbirtotal.toFloat()))
        entries.add(BarEntry(6f, numofistighfartotal.toFloat()))
        entries.add(BarEntry(7f, numofsalawattotal.toFloat()))
        entries.add(BarEntry(8f, numofshahadatotal.toFloat()))



        val dataset = BarDataSet(entries, "")
        val setOfData= arrayOf<IBarDataSet>(dataset)
        //giving the array of the barentry to barchartdataset and add it to the barchart
        val data = BarData(*setOfData)
        barCharttotal.data = data


        //giving the min value 0 for the left and right axis
        barCharttotal.axisLeft.axisMinimum=0F
        barCharttotal.axisRight.axisMinimum=0F


        //seting the custom description
        barCharttotal.description.text = getString(R.string.totalsession)
        //setting the bars color
        dataset.color = Color.rgb(3, 191, 171)
        //hiding the legend
        barCharttotal.legend.isEnabled= false
        barCharttotal.description.textSize = 18f
        dataset.valueTextSize = 9f
        barCharttotal.description.setTextColor(Color.rgb(0, 0, 0))

        //disable the user to scale the chart
        barCharttotal.isScaleEnabled=false


        //animation
        barCharttotal.animateY(2000)

    }

    //sums up all the dhikrs of this session and shows the result in this fragment
    private fun sumdhikrthissession(){

        // A stored value that is not a whole number makes toInt throw. The sum is a plain Int, so
        // totals above Int.MAX_VALUE (2,147,483,647) wrap to negative numbers.
        val summ:Int= numofsimpl.toInt()+
                      numoftasbih.toInt()+
                      numoftahmid.toInt()+
                      numoftahlil.toInt()+
                      numoftakbir.toInt()+
                      numofistighfar.toInt()+
                      numofshahada.toInt()+
                      numofsalawat.toInt()


        binding.idTxtSumOfThisSetNumber.text=summ.toString()


    }
    //sums up all the dhikrs in total and shows the result in this fragment
    private fun sumdhikrtotalsession(){

        // Shahada is added before salawat here, unlike the chart order; the order of addition does
        // not change the result.
        val summtot:Int=
                        numofsimpltotal.toInt()+
                        numoftasbihtotal.toInt()+
                        numoftahmidtotal.toInt()+
                        numoftahliltotal.toInt()+
                        numoftakbirtotal.toInt()+
                        numofistighfartotal.toInt()+
                        numofshahadatotal.toInt()+
                        numofsalawattotal.toInt()


        binding.idTxtSumOfTotalSetNumber.text=summtot.toString()


    }

}
