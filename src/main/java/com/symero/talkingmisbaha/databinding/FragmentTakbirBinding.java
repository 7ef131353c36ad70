/*
 * Holds ten views from one inflated layout: three TextViews, four Buttons, two Switches and an
 * AdView. Each is looked up by id once in the constructor and kept in a final field that cannot be
 * re-pointed.
 */
package com.symero.talkingmisbaha.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.google.android.gms.ads.AdView;
import com.symero.talkingmisbaha.R;

public abstract class FragmentTakbirBinding extends LayoutBinding {
  @NonNull
  public final TextView idTxtWritenTakbir;

  @NonNull
  public final Button idBtnSound1Takbir;

  /**
   * Declared as android.widget.Switch, so the view carrying this id must be that class or a
   * subclass.
   */
  @NonNull
  public final Switch idSwitch2SlowmotionTakbir;

  @NonNull
  public final TextView idTxtNumberTakbirOfThisSet;

  @NonNull
  public final TextView idTxtTotalNumberTakbir;

  @NonNull
  public final Button idBtnCounterTakbir;

  @NonNull
  public final Button idBtnResetForThisSetTakbir;

  @NonNull
  public final Switch idSwitch1VibretorTakbir;

  @NonNull
  public final Button idBtnTakbirGoToStatictics;

  @NonNull
  public final AdView idAdViewTakbir;

  /**
   * bindingComponent is only passed up; root feeds every findViewById below and must not be null.
   */
  protected FragmentTakbirBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
    this.idTxtWritenTakbir = root.findViewById(R.id.idTxtWritenTakbir);
    this.idBtnSound1Takbir = root.findViewById(R.id.idBtnSound1Takbir);
    this.idSwitch2SlowmotionTakbir = root.findViewById(R.id.idSwitch2SlowmotionTakbir);
    this.idTxtNumberTakbirOfThisSet = root.findViewById(R.id.idTxtNumberTakbirOfThisSet);
    this.idTxtTotalNumberTakbir = root.findViewById(R.id.idTxtTotalNumberTakbir);
    this.idBtnCounterTakbir = root.findViewById(R.id.idBtnCounterTakbir);
    this.idBtnResetForThisSetTakbir = root.findViewById(R.id.idBtnResetForThisSetTakbir);
    this.idSwitch1VibretorTakbir = root.findViewById(R.id.idSwitch1VibretorTakbir);
    this.idBtnTakbirGoToStatictics = root.findViewById(R.id.idBtnTakbirGoToStatictics);
    // As with each lookup above, no view with this id yields null here, and a view of another
    // class throws ClassCastException.
    this.idAdViewTakbir = root.findViewById(R.id.idAdViewTakbir);
  }
}
