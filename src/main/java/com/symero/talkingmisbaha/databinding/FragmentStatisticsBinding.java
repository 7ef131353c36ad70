/*
 * Holds six views from one inflated layout: three TextViews, two MPAndroidChart BarCharts and an
 * AdView. Each is found by id once at construction and kept in a final field.
 */
package com.symero.talkingmisbaha.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.github.mikephil.charting.charts.BarChart;
import com.google.android.gms.ads.AdView;
import com.symero.talkingmisbaha.R;

public abstract class FragmentStatisticsBinding extends LayoutBinding {
  @NonNull
  public final TextView idTxtMening;

  /**
   * The view with this id must be a BarChart or a subclass, or this assignment throws
   * ClassCastException.
   */
  @NonNull
  public final BarChart idBarChartThisSet;

  @NonNull
  public final TextView idTxtSumOfThisSetNumber;

  @NonNull
  public final BarChart idBarChartTotal;

  @NonNull
  public final TextView idTxtSumOfTotalSetNumber;

  @NonNull
  public final AdView idAdViewstatistics;

  protected FragmentStatisticsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
    this.idTxtMening = root.findViewById(R.id.idTxtMening);
    this.idBarChartThisSet = root.findViewById(R.id.idBarChartThisSet);
    this.idTxtSumOfThisSetNumber = root.findViewById(R.id.idTxtSumOfThisSetNumber);
    this.idBarChartTotal = root.findViewById(R.id.idBarChartTotal);
    this.idTxtSumOfTotalSetNumber = root.findViewById(R.id.idTxtSumOfTotalSetNumber);
    // If no view carries this id, only this field is null; the earlier lookups still keep their
    // views.
    this.idAdViewstatistics = root.findViewById(R.id.idAdViewstatistics);
  }
}
