/*
 * Holds eleven views from one inflated layout: three TextViews, five Buttons, two Switches and an
 * AdView. Each is looked up by id once in the constructor and kept in a final field, so the set of
 * views is fixed for the binding's life.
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

public abstract class FragmentTahlilBinding extends LayoutBinding {
  @NonNull
  public final TextView idTxtWritenTahlil;

  @NonNull
  public final Button idBtnSound1Tahlil;

  @NonNull
  public final Button idBtnSound2Tahlil;

  /**
   * A framework android.widget.Switch; the layout must give this id to that class or a subclass.
   */
  @NonNull
  public final Switch idSwitch2SlowmotionTahlil;

  @NonNull
  public final TextView idTxtNumberTahlilOfThisSet;

  @NonNull
  public final TextView idTxtTotalNumberTahlil;

  @NonNull
  public final Button idBtnCounterTahlil;

  @NonNull
  public final Button idBtnResetForThisSetTahlil;

  @NonNull
  public final Switch idSwitch1TahlilVibretor;

  @NonNull
  public final Button idBtnTahlilGoToStatictics;

  @NonNull
  public final AdView idAdViewTahlil;

  /**
   * root is searched by each findViewById below and must be non-null; bindingComponent is handed
   * only to the parent constructor.
   */
  protected FragmentTahlilBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
    this.idTxtWritenTahlil = root.findViewById(R.id.idTxtWritenTahlil);
    this.idBtnSound1Tahlil = root.findViewById(R.id.idBtnSound1Tahlil);
    this.idBtnSound2Tahlil = root.findViewById(R.id.idBtnSound2Tahlil);
    this.idSwitch2SlowmotionTahlil = root.findViewById(R.id.idSwitch2SlowmotionTahlil);
    this.idTxtNumberTahlilOfThisSet = root.findViewById(R.id.idTxtNumberTahlilOfThisSet);
    this.idTxtTotalNumberTahlil = root.findViewById(R.id.idTxtTotalNumberTahlil);
    this.idBtnCounterTahlil = root.findViewById(R.id.idBtnCounterTahlil);
    this.idBtnResetForThisSetTahlil = root.findViewById(R.id.idBtnResetForThisSetTahlil);
    this.idSwitch1TahlilVibretor = root.findViewById(R.id.idSwitch1TahlilVibretor);
    this.idBtnTahlilGoToStatictics = root.findViewById(R.id.idBtnTahlilGoToStatictics);
    // No view with this id leaves the field null; a view that is not an AdView throws
    // ClassCastException here, and the binding is not built.
    this.idAdViewTahlil = root.findViewById(R.id.idAdViewTahlil);
  }
}
