package com.dralato.alltranslatorlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dralato.alltranslatorlite.R;

/**
 * Data binding for activity_maintenance_mhd; the layout declares no variables, so the binding only
 * holds its view with an id.
 */
public abstract class ActivityMaintenanceMhdBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvMaintenanceMessageMhd;

  protected ActivityMaintenanceMhdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvMaintenanceMessageMhd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMaintenanceMessageMhd = tvMaintenanceMessageMhd;
  }

  @NonNull
  public static ActivityMaintenanceMhdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMaintenanceMhdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMaintenanceMhdBinding>inflateInternal(inflater, R.layout.activity_maintenance_mhd, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMaintenanceMhdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMaintenanceMhdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMaintenanceMhdBinding>inflateInternal(inflater, R.layout.activity_maintenance_mhd, null, false, component);
  }

  public static ActivityMaintenanceMhdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMaintenanceMhdBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMaintenanceMhdBinding)bind(component, view, R.layout.activity_maintenance_mhd);
  }
}
