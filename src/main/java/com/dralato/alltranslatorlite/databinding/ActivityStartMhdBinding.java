package com.dralato.alltranslatorlite.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding for activity_start_mhd; the layout declares no variables, so the binding only holds
 * its view with an id.
 */
public abstract class ActivityStartMhdBinding extends ViewDataBinding {
  /**
   * Filled by the Impl from index 1 of the bindings array.
   */
  @NonNull
  public final RelativeLayout rlstartMainMhd;

  protected ActivityStartMhdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlstartMainMhd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlstartMainMhd = rlstartMainMhd;
  }
}
