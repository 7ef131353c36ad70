/*
 * Gives typed, final references to the eleven views of the Tasbih counter layout: three text
 * views, five buttons, two switches and an ad banner. Each is looked up by id under the root view
 * once, when the binding is built, so later code reads the fields instead of searching the tree
 * again. The class is abstract, and FragmentTasbihBindingImpl is the form that gets constructed.
 * Since LayoutBinding binds nothing, these references are all the binding offers.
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

public abstract class FragmentTasbihBinding extends LayoutBinding {
  @NonNull
  public final TextView idTxtWritenTasbih;

  @NonNull
  public final Button idBtnSound1;

  @NonNull
  public final Button idBtnSound2;

  @NonNull
  public final Switch idSwitch2SlowmotionTasbih;

  @NonNull
  public final TextView idTxtNumberTasbihOfThisSet;

  @NonNull
  public final TextView idTxtTotalNumberTasbih;

  @NonNull
  public final Button idBtnCounterTasbih;

  @NonNull
  public final Button idBtnResetForThisSetTasbih;

  @NonNull
  public final Switch idSwitch1Tasbih;

  @NonNull
  public final Button idBtnTasbihToStatictics;

  @NonNull
  public final AdView idAdViewTasbih;

  /**
   * The super call runs first and tags root with this binding. Each lookup then expects its id
   * inside root's layout, because findViewById returns null for an absent one.
   */
  protected FragmentTasbihBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
    this.idTxtWritenTasbih = root.findViewById(R.id.idTxtWritenTasbih);
    this.idBtnSound1 = root.findViewById(R.id.idBtnSound1);
    this.idBtnSound2 = root.findViewById(R.id.idBtnSound2);
    this.idSwitch2SlowmotionTasbih = root.findViewById(R.id.idSwitch2SlowmotionTasbih);
    this.idTxtNumberTasbihOfThisSet = root.findViewById(R.id.idTxtNumberTasbihOfThisSet);
    this.idTxtTotalNumberTasbih = root.findViewById(R.id.idTxtTotalNumberTasbih);
    this.idBtnCounterTasbih = root.findViewById(R.id.idBtnCounterTasbih);
    this.idBtnResetForThisSetTasbih = root.findViewById(R.id.idBtnResetForThisSetTasbih);
    this.idSwitch1Tasbih = root.findViewById(R.id.idSwitch1Tasbih);
    this.idBtnTasbihToStatictics = root.findViewById(R.id.idBtnTasbihToStatictics);
    this.idAdViewTasbih = root.findViewById(R.id.idAdViewTasbih);
  }
}
