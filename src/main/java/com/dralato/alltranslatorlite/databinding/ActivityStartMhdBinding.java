package com.dralato.alltranslatorlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dralato.alltranslatorlite.R;

/**
 * Data binding for activity_start_mhd; the layout declares no variables, so the binding only holds
 * its view with an id.
 */
public abstract class ActivityStartMhdBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlstartMainMhd;

  protected ActivityStartMhdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlstartMainMhd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlstartMainMhd = rlstartMainMhd;
  }

  @NonNull
  public static ActivityStartMhdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStartMhdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityStartMhdBinding>inflateInternal(inflater, R.layout.activity_start_mhd, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStartMhdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStartMhdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityStartMhdBinding>inflateInternal(inflater, R.layout.activity_start_mhd, null, false, component);
  }

  public static ActivityStartMhdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStartMhdBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityStartMhdBinding)bind(component, view, R.layout.activity_start_mhd);
  }
}
