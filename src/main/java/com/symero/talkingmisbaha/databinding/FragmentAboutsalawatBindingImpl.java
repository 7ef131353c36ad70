/*
 * Concrete subclass of FragmentAboutsalawatBinding with no added state; the public constructor
 * forwards the component and root unchanged.
 */
package com.symero.talkingmisbaha.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class FragmentAboutsalawatBindingImpl extends FragmentAboutsalawatBinding {
  public FragmentAboutsalawatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
