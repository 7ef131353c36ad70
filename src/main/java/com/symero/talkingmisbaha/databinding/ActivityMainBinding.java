/*
 * Holds a DrawerLayout and a NavigationView from one inflated layout, each found by id once in the
 * constructor and kept in a final field.
 */
package com.symero.talkingmisbaha.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.drawerlayout.widget.DrawerLayout;
import com.google.android.material.navigation.NavigationView;
import com.symero.talkingmisbaha.R;

public abstract class ActivityMainBinding extends LayoutBinding {
  @NonNull
  public final DrawerLayout idDrawerLayout;

  @NonNull
  public final NavigationView idNavView;

  protected ActivityMainBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
    // root must hold a DrawerLayout with this id, because findViewById yields null when no view
    // carries it.
    this.idDrawerLayout = root.findViewById(R.id.idDrawerLayout);
    this.idNavView = root.findViewById(R.id.idNavView);
  }
}
