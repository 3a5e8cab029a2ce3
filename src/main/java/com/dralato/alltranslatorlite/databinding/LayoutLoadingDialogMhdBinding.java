package com.dralato.alltranslatorlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dralato.alltranslatorlite.R;

/**
 * Data binding for layout_loading_dialog_mhd: a typed reference to each view with an id; the
 * layout declares no variables. DataBindingUtil builds the LayoutLoadingDialogMhdBindingImpl
 * through the app's DataBinderMapperImpl.
 */
public abstract class LayoutLoadingDialogMhdBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvMessageMhd;

  protected LayoutLoadingDialogMhdBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      AppCompatTextView tvMessageMhd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMessageMhd = tvMessageMhd;
  }

  @NonNull
  public static LayoutLoadingDialogMhdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingDialogMhdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<LayoutLoadingDialogMhdBinding>inflateInternal(inflater,
        R.layout.layout_loading_dialog_mhd, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutLoadingDialogMhdBinding bind(@NonNull View view) {
    return (LayoutLoadingDialogMhdBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.layout_loading_dialog_mhd);
  }
}
