/*
 * Concrete subclass of FragmentAboutistighfarBinding with no added state; the public constructor
 * forwards the component and root unchanged.
 */
package com.symero.talkingmisbaha.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class FragmentAboutistighfarBindingImpl extends FragmentAboutistighfarBinding {
  public FragmentAboutistighfarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
