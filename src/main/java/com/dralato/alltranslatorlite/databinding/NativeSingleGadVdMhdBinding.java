package com.dralato.alltranslatorlite.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.formats.MediaView;

/**
 * Data binding for native_single_gad_vd_mhd: a typed reference to each view with an id; the layout
 * declares no variables. DataBindingUtil builds the NativeSingleGadVdMhdBindingImpl through the
 * app's DataBinderMapperImpl.
 */
public abstract class NativeSingleGadVdMhdBinding extends ViewDataBinding {
  @NonNull
  public final TextView adAdvertiserMhd;

  @NonNull
  public final ImageView adAppIconMhd;

  @NonNull
  public final TextView adBodyMhd;

  @NonNull
  public final TextView adHeadlineMhd;

  @NonNull
  public final MediaView adMediaMhd;

  @NonNull
  public final RatingBar adStarsMhd;

  protected NativeSingleGadVdMhdBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      TextView adAdvertiserMhd,
      ImageView adAppIconMhd,
      TextView adBodyMhd,
      TextView adHeadlineMhd,
      MediaView adMediaMhd,
      RatingBar adStarsMhd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adAdvertiserMhd = adAdvertiserMhd;
    this.adAppIconMhd = adAppIconMhd;
    this.adBodyMhd = adBodyMhd;
    this.adHeadlineMhd = adHeadlineMhd;
    this.adMediaMhd = adMediaMhd;
    this.adStarsMhd = adStarsMhd;
  }
}
