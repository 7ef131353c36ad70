/*
 * Holds eleven views from one inflated layout: three TextViews, five Buttons, two Switches and an
 * AdView. Each is found by id once, after the super call, and stored in a final field, so readers
 * get a fixed reference without walking the tree.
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

public abstract class FragmentSalawatBinding extends LayoutBinding {
  @NonNull
  public final TextView idTxtWritenSalawat;

  @NonNull
  public final Button idBtnSound1Salawat;

  @NonNull
  public final Button idBtnSound2Salawat;

  /**
   * Typed as the framework android.widget.Switch; the layout's view with this id must be that
   * class or extend it.
   */
  @NonNull
  public final Switch idSwitch2SlowmotionSalawat;

  @NonNull
  public final TextView idTxtNumberSalawatOfThisSet;

  @NonNull
  public final TextView idTxtTotalNumberSalawat;

  @NonNull
  public final Button idBtnCounterSalawat;

  @NonNull
  public final Button idBtnResetForThisSetSalawat;

  @NonNull
  public final Switch idSwitch1SalawatVibretor;

  @NonNull
  public final Button idBtnSalwatGoToStatictics;

  @NonNull
  public final AdView idAdViewSalawat;

  /**
   * Every lookup below searches root together with its nested children, so root must not be null;
   * bindingComponent goes only to the parent constructor.
   */
  protected FragmentSalawatBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
    this.idTxtWritenSalawat = root.findViewById(R.id.idTxtWritenSalawat);
    this.idBtnSound1Salawat = root.findViewById(R.id.idBtnSound1Salawat);
    this.idBtnSound2Salawat = root.findViewById(R.id.idBtnSound2Salawat);
    this.idSwitch2SlowmotionSalawat = root.findViewById(R.id.idSwitch2SlowmotionSalawat);
    this.idTxtNumberSalawatOfThisSet = root.findViewById(R.id.idTxtNumberSalawatOfThisSet);
    this.idTxtTotalNumberSalawat = root.findViewById(R.id.idTxtTotalNumberSalawat);
    this.idBtnCounterSalawat = root.findViewById(R.id.idBtnCounterSalawat);
    this.idBtnResetForThisSetSalawat = root.findViewById(R.id.idBtnResetForThisSetSalawat);
    this.idSwitch1SalawatVibretor = root.findViewById(R.id.idSwitch1SalawatVibretor);
    this.idBtnSalwatGoToStatictics = root.findViewById(R.id.idBtnSalwatGoToStatictics);
    // If the layout has no view with this id, the field stays null; a view of another class throws
    // ClassCastException on assignment.
    this.idAdViewSalawat = root.findViewById(R.id.idAdViewSalawat);
  }
}
