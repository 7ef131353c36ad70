/*
 * Holds ten views from one inflated layout: three TextViews, four Buttons, two Switches and an
 * AdView. Each is found by id once in the constructor and kept in a final field. Unlike the
 * Istighfar, Salawat and Tahlil bindings, it has a single sound button field.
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

public abstract class FragmentShahadaBinding extends LayoutBinding {
  @NonNull
  public final TextView idTxtWritenShahada;

  @NonNull
  public final Button idBtnSound1Shahada;

  /**
   * Typed as android.widget.Switch, so the view with this id must be that class or a subclass.
   */
  @NonNull
  public final Switch idSwitch2SlowmotionShahada;

  @NonNull
  public final TextView idTxtNumberShahadaOfThisSet;

  @NonNull
  public final TextView idTxtTotalNumberShahada;

  @NonNull
  public final Button idBtnCounterShahada;

  @NonNull
  public final Button idBtnResetForThisSetShahada;

  @NonNull
  public final Switch idSwitch1VibretorShahada;

  @NonNull
  public final Button idBtnShahadaGoToStatictics;

  @NonNull
  public final AdView idAdViewsahahada;

  /**
   * Every lookup below searches root and its descendants, so a null root throws
   * NullPointerException at the first call.
   */
  protected FragmentShahadaBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
    this.idTxtWritenShahada = root.findViewById(R.id.idTxtWritenShahada);
    this.idBtnSound1Shahada = root.findViewById(R.id.idBtnSound1Shahada);
    this.idSwitch2SlowmotionShahada = root.findViewById(R.id.idSwitch2SlowmotionShahada);
    this.idTxtNumberShahadaOfThisSet = root.findViewById(R.id.idTxtNumberShahadaOfThisSet);
    this.idTxtTotalNumberShahada = root.findViewById(R.id.idTxtTotalNumberShahada);
    this.idBtnCounterShahada = root.findViewById(R.id.idBtnCounterShahada);
    this.idBtnResetForThisSetShahada = root.findViewById(R.id.idBtnResetForThisSetShahada);
    this.idSwitch1VibretorShahada = root.findViewById(R.id.idSwitch1VibretorShahada);
    this.idBtnShahadaGoToStatictics = root.findViewById(R.id.idBtnShahadaGoToStatictics);
    // Each assignment stands alone: no view with this id leaves the field null, and a view that is
    // not an AdView throws ClassCastException.
    this.idAdViewsahahada = root.findViewById(R.id.idAdViewsahahada);
  }
}
