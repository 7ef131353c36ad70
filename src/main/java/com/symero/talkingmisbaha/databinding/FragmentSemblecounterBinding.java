/*
 * Holds seven views from one inflated layout: two TextViews, three Buttons, one Switch and an
 * AdView. Each is found by id once at construction and kept in a final field.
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

public abstract class FragmentSemblecounterBinding extends LayoutBinding {
  @NonNull
  public final TextView idTxtNumberOfThisSet;

  @NonNull
  public final TextView idTxtTotalNumber;

  @NonNull
  public final Button idBtnCounter;

  @NonNull
  public final Button idBtnResetForThisSet;

  /**
   * A framework android.widget.Switch; the view under idSwitch1 must be that class or a subclass.
   */
  @NonNull
  public final Switch idSwitch1;

  @NonNull
  public final Button idBtnGoToStatictics;

  @NonNull
  public final AdView idAdView;

  protected FragmentSemblecounterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
    this.idTxtNumberOfThisSet = root.findViewById(R.id.idTxtNumberOfThisSet);
    this.idTxtTotalNumber = root.findViewById(R.id.idTxtTotalNumber);
    this.idBtnCounter = root.findViewById(R.id.idBtnCounter);
    this.idBtnResetForThisSet = root.findViewById(R.id.idBtnResetForThisSet);
    this.idSwitch1 = root.findViewById(R.id.idSwitch1);
    this.idBtnGoToStatictics = root.findViewById(R.id.idBtnGoToStatictics);
    // An id that no view carries leaves just this field null, while a view of another class throws
    // ClassCastException and ends construction.
    this.idAdView = root.findViewById(R.id.idAdView);
  }
}
