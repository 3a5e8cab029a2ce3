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
 * Data binding for banner_ad_common_mhd: no view has an id, so it holds only the root; the layout
 * declares no variables. DataBindingUtil builds the BannerAdCommonMhdBindingImpl through the app's
 * DataBinderMapperImpl.
 */
public abstract class BannerAdCommonMhdBinding extends ViewDataBinding {
  protected BannerAdCommonMhdBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static BannerAdCommonMhdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerAdCommonMhdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<BannerAdCommonMhdBinding>inflateInternal(inflater,
        R.layout.banner_ad_common_mhd, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BannerAdCommonMhdBinding bind(@NonNull View view) {
    return (BannerAdCommonMhdBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.banner_ad_common_mhd);
  }
}
