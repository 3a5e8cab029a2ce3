/*
 * Gives code that shows a native ad typed access to the nine ad views of this layout, among them a
 * call-to-action button and price and store text. The Impl subclass casts each view from the
 * bindings array and hands it to the constructor once, and the final fields hold it from then on.
 */
package com.dralato.alltranslatorlite.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.formats.MediaView;

/**
 * Data binding for native_single_gad_unified_mhd: a typed reference to each view with an id; the
 * layout declares no variables. DataBindingUtil builds the NativeSingleGadUnifiedMhdBindingImpl
 * through the app's DataBinderMapperImpl.
 */
public abstract class NativeSingleGadUnifiedMhdBinding extends ViewDataBinding {
  @NonNull
  public final TextView adAdvertiserMhd;

  @NonNull
  public final ImageView adAppIconMhd;

  @NonNull
  public final TextView adBodyMhd;

  @NonNull
  public final Button adCallToActionMhd;

  @NonNull
  public final TextView adHeadlineMhd;

  @NonNull
  public final MediaView adMediaMhd;

  @NonNull
  public final TextView adPriceMhd;

  @NonNull
  public final RatingBar adStarsMhd;

  @NonNull
  public final TextView adStoreMhd;

  /**
   * Parameters are in the fields' alphabetical order, which differs from the index order in the
   * Impl's id table. The Impl reorders its casts to match, so a new view must be added in both
   * places.
   */
  protected NativeSingleGadUnifiedMhdBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      TextView adAdvertiserMhd,
      ImageView adAppIconMhd,
      TextView adBodyMhd,
      Button adCallToActionMhd,
      TextView adHeadlineMhd,
      MediaView adMediaMhd,
      TextView adPriceMhd,
      RatingBar adStarsMhd,
      TextView adStoreMhd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adAdvertiserMhd = adAdvertiserMhd;
    this.adAppIconMhd = adAppIconMhd;
    this.adBodyMhd = adBodyMhd;
    this.adCallToActionMhd = adCallToActionMhd;
    this.adHeadlineMhd = adHeadlineMhd;
    this.adMediaMhd = adMediaMhd;
    this.adPriceMhd = adPriceMhd;
    this.adStarsMhd = adStarsMhd;
    this.adStoreMhd = adStoreMhd;
  }
}
