/*
 * Holds eleven views of one inflated layout: three TextViews, five Buttons, two Switches and an
 * AdView. Each is looked up by id once in the constructor and kept in a final field, so code
 * holding the binding reads these fields instead of searching the view tree again.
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

public abstract class FragmentIstighfarBinding extends LayoutBinding {
  @NonNull
  public final TextView idTxtWritenIstighfar;

  @NonNull
  public final Button idBtnSound1Istighfar;

  @NonNull
  public final Button idBtnSound2Istighfar;

  /**
   * Typed as android.widget.Switch, so the view with this id must be that class or a subclass of
   * it.
   */
  @NonNull
  public final Switch idSwitch2SlowmotionIstighfar;

  @NonNull
  public final TextView idTxtNumberIstighfarOfThisSet;

  @NonNull
  public final TextView idTxtTotalNumberIstighfar;

  @NonNull
  public final Button idBtnCounterIstighfar;

  @NonNull
  public final Button idBtnResetForThisSetIstighfar;

  @NonNull
  public final Switch idSwitch1IstighfarVibretor;

  @NonNull
  public final Button idBtnIstighfarGoToStatictics;

  @NonNull
  public final AdView idAdViewIstighfar;

  /**
   * Each lookup below calls findViewById on root, so a null root throws NullPointerException at
   * the first one; bindingComponent is only forwarded.
   */
  protected FragmentIstighfarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
    this.idTxtWritenIstighfar = root.findViewById(R.id.idTxtWritenIstighfar);
    this.idBtnSound1Istighfar = root.findViewById(R.id.idBtnSound1Istighfar);
    this.idBtnSound2Istighfar = root.findViewById(R.id.idBtnSound2Istighfar);
    this.idSwitch2SlowmotionIstighfar = root.findViewById(R.id.idSwitch2SlowmotionIstighfar);
    this.idTxtNumberIstighfarOfThisSet = root.findViewById(R.id.idTxtNumberIstighfarOfThisSet);
    this.idTxtTotalNumberIstighfar = root.findViewById(R.id.idTxtTotalNumberIstighfar);
    this.idBtnCounterIstighfar = root.findViewById(R.id.idBtnCounterIstighfar);
    this.idBtnResetForThisSetIstighfar = root.findViewById(R.id.idBtnResetForThisSetIstighfar);
    this.idSwitch1IstighfarVibretor = root.findViewById(R.id.idSwitch1IstighfarVibretor);
    this.idBtnIstighfarGoToStatictics = root.findViewById(R.id.idBtnIstighfarGoToStatictics);
    // The lookups are independent: an id that no view carries leaves only that field null, while a
    // view of the wrong class throws ClassCastException and ends construction.
    this.idAdViewIstighfar = root.findViewById(R.id.idAdViewIstighfar);
  }
}
