/*
 * Keeps one AdView, found by id at construction; AboutshahadaFragment's adView getter returns this
 * field.
 */
package com.symero.talkingmisbaha.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.google.android.gms.ads.AdView;
import com.symero.talkingmisbaha.R;

public abstract class FragmentAboutshahadaBinding extends LayoutBinding {
  @NonNull
  public final AdView idAdViewShahadaAbout;

  protected FragmentAboutshahadaBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
    // AboutFragment calls loadAd on this field just after inflation, so root must hold an AdView
    // with this id.
    this.idAdViewShahadaAbout = root.findViewById(R.id.idAdViewShahadaAbout);
  }
}
