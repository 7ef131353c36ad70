/*
 * Gives typed, final references to the eight buttons of the home layout, one per counter, each
 * looked up by id under the root view once, when the binding is built. The class is abstract, and
 * FragmentTitleBindingImpl is the form that gets constructed. Since LayoutBinding binds nothing,
 * these references are the whole binding.
 */
package com.symero.talkingmisbaha.databinding;

import android.view.View;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.symero.talkingmisbaha.R;

public abstract class FragmentTitleBinding extends LayoutBinding {
  @NonNull
  public final Button btnSimpleCounter;

  @NonNull
  public final Button btnTasbih;

  @NonNull
  public final Button btnTahmid;

  @NonNull
  public final Button btnTahlil;

  @NonNull
  public final Button btnTakbir;

  @NonNull
  public final Button btnIstighfar;

  @NonNull
  public final Button btnShahada;

  @NonNull
  public final Button btnSalwat;

  /**
   * Each lookup expects its id inside root's layout, as findViewById returns null for an absent
   * one.
   */
  protected FragmentTitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
    this.btnSimpleCounter = root.findViewById(R.id.btnSimpleCounter);
    this.btnTasbih = root.findViewById(R.id.btnTasbih);
    this.btnTahmid = root.findViewById(R.id.btnTahmid);
    this.btnTahlil = root.findViewById(R.id.btnTahlil);
    this.btnTakbir = root.findViewById(R.id.btnTakbir);
    this.btnIstighfar = root.findViewById(R.id.btnIstighfar);
    this.btnShahada = root.findViewById(R.id.btnShahada);
    this.btnSalwat = root.findViewById(R.id.btnSalwat);
  }
}
