package com.dralato.alltranslatorlite.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding for layout_loading_dialog_mhd: a typed reference to each view with an id; the
 * layout declares no variables. DataBindingUtil builds the LayoutLoadingDialogMhdBindingImpl
 * through the app's DataBinderMapperImpl.
 */
public abstract class LayoutLoadingDialogMhdBinding extends ViewDataBinding {
  /**
   * Never null: tvMessageMhd has an id in the layout, so mapBindings fills its slot at index 1.
   */
  @NonNull
  public final AppCompatTextView tvMessageMhd;

  /**
   * Only the Impl calls this, with views already found by mapBindings. _localFieldCount is 0
   * because nothing is observed.
   */
  protected LayoutLoadingDialogMhdBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      AppCompatTextView tvMessageMhd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMessageMhd = tvMessageMhd;
  }
}
