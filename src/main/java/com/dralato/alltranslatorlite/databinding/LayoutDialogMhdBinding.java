package com.dralato.alltranslatorlite.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Data binding for layout_dialog_mhd: no view has an id, so it holds only the root; the layout
 * declares no variables. DataBindingUtil builds the LayoutDialogMhdBindingImpl through the app's
 * DataBinderMapperImpl.
 */
public abstract class LayoutDialogMhdBinding extends ViewDataBinding {
  protected LayoutDialogMhdBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // The Impl passes 0, so no observable field is watched.
    super(_bindingComponent, _root, _localFieldCount);
  }
}
