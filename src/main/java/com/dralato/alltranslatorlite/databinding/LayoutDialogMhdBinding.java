package com.dralato.alltranslatorlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dralato.alltranslatorlite.R;

/**
 * Data binding for layout_dialog_mhd: no view has an id, so it holds only the root; the layout
 * declares no variables. DataBindingUtil builds the LayoutDialogMhdBindingImpl through the app's
 * DataBinderMapperImpl.
 */
public abstract class LayoutDialogMhdBinding extends ViewDataBinding {
  protected LayoutDialogMhdBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutDialogMhdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogMhdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<LayoutDialogMhdBinding>inflateInternal(inflater,
        R.layout.layout_dialog_mhd, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutDialogMhdBinding bind(@NonNull View view) {
    return (LayoutDialogMhdBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.layout_dialog_mhd);
  }
}
