package com.dralato.alltranslatorlite.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding for activity_maintenance_mhd; the layout declares no variables, so the binding only
 * holds its view with an id.
 */
public abstract class ActivityMaintenanceMhdBinding extends ViewDataBinding {
  /**
   * Filled by the Impl from index 1 of the bindings array.
   */
  @NonNull
  public final TextView tvMaintenanceMessageMhd;

  protected ActivityMaintenanceMhdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvMaintenanceMessageMhd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMaintenanceMessageMhd = tvMaintenanceMessageMhd;
  }
}
