/*
 * Holds ten views from one inflated layout: three TextViews, four Buttons, two Switches and an
 * AdView. Each is found by id once in the constructor and kept in a final field. It has one sound
 * button field, idBtnSound1Tahmid.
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

public abstract class FragmentTahmidBinding extends LayoutBinding {
  @NonNull
  public final TextView idTxtWritenTahmid;

  @NonNull
  public final Button idBtnSound1Tahmid;

  /**
   * android.widget.Switch from the framework; the view with this id must be that class or extend
   * it.
   */
  @NonNull
  public final Switch idSwitch2SlowmotionTahmid;

  @NonNull
  public final TextView idTxtNumberTahmidOfThisSet;

  @NonNull
  public final TextView idTxtTotalNumberTahmid;

  @NonNull
  public final Button idBtnCounterTahmid;

  @NonNull
  public final Button idBtnResetForThisSetTahmid;

  @NonNull
  public final Switch idSwitch1VibretorTahmid;

  @NonNull
  public final Button idBtnTahmidGoToStatictics;

  @NonNull
  public final AdView idAdViewTahmid;

  /**
   * Lookups run after the super call, and each searches root with its descendants, so root must be
   * non-null.
   */
  protected FragmentTahmidBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
    this.idTxtWritenTahmid = root.findViewById(R.id.idTxtWritenTahmid);
    this.idBtnSound1Tahmid = root.findViewById(R.id.idBtnSound1Tahmid);
    this.idSwitch2SlowmotionTahmid = root.findViewById(R.id.idSwitch2SlowmotionTahmid);
    this.idTxtNumberTahmidOfThisSet = root.findViewById(R.id.idTxtNumberTahmidOfThisSet);
    this.idTxtTotalNumberTahmid = root.findViewById(R.id.idTxtTotalNumberTahmid);
    this.idBtnCounterTahmid = root.findViewById(R.id.idBtnCounterTahmid);
    this.idBtnResetForThisSetTahmid = root.findViewById(R.id.idBtnResetForThisSetTahmid);
    this.idSwitch1VibretorTahmid = root.findViewById(R.id.idSwitch1VibretorTahmid);
    this.idBtnTahmidGoToStatictics = root.findViewById(R.id.idBtnTahmidGoToStatictics);
    // No view with this id leaves only this field null; a view of another class throws
    // ClassCastException at this assignment.
    this.idAdViewTahmid = root.findViewById(R.id.idAdViewTahmid);
  }
}
