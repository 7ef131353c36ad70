/*
 * Keeps one AdView, found by id at construction; AbouttakbirFragment's adView getter returns this
 * field.
 */
package com.symero.talkingmisbaha.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.google.android.gms.ads.AdView;
import com.symero.talkingmisbaha.R;

public abstract class FragmentAbouttakbirBinding extends LayoutBinding {
  @NonNull
  public final AdView idAdViewTakbirAbout;

  protected FragmentAbouttakbirBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
    // AboutFragment calls loadAd on this field just after inflation, so root must hold an AdView
    // with this id.
    this.idAdViewTakbirAbout = root.findViewById(R.id.idAdViewTakbirAbout);
  }
}
