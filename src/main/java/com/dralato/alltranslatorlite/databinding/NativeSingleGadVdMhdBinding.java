package com.dralato.alltranslatorlite.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Data binding for native_single_gad_vd_mhd: no view has an id, so it holds only the root; the
 * layout declares no variables. DataBindingUtil builds the NativeSingleGadVdMhdBindingImpl through
 * the app's DataBinderMapperImpl.
 */
public abstract class NativeSingleGadVdMhdBinding extends ViewDataBinding {
  /**
   * No view has an id, so only the root is passed. _localFieldCount is 0 because nothing is
   * observed.
   */
  protected NativeSingleGadVdMhdBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
