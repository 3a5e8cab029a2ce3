package com.dralato.alltranslatorlite.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Data binding for native_ad_common_mhd: no view has an id, so it holds only the root; the layout
 * declares no variables. DataBindingUtil builds the NativeAdCommonMhdBindingImpl through the app's
 * DataBinderMapperImpl.
 */
public abstract class NativeAdCommonMhdBinding extends ViewDataBinding {
  /**
   * Holds only the root, so the Impl passes no views. _localFieldCount is 0 because nothing is
   * observed.
   */
  protected NativeAdCommonMhdBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
