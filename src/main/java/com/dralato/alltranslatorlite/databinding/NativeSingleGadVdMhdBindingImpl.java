package com.dralato.alltranslatorlite.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dralato.alltranslatorlite.R;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public class NativeSingleGadVdMhdBindingImpl extends NativeSingleGadVdMhdBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Where mapBindings puts each view with an id in the bindings array; the root, tagged
   * "layout/native_single_gad_vd_mhd_0", is at 0.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ad_mediaMhd, 1);
    sViewsWithIds.put(R.id.ad_app_iconMhd, 2);
    sViewsWithIds.put(R.id.ad_headlineMhd, 3);
    sViewsWithIds.put(R.id.ad_advertiserMhd, 4);
    sViewsWithIds.put(R.id.ad_starsMhd, 5);
    sViewsWithIds.put(R.id.ad_bodyMhd, 6);
  }

  @NonNull
  private final UnifiedNativeAdView mboundView0;

  /**
   * No variables, so the one flag only tells whether the (empty) bindings have run.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public NativeSingleGadVdMhdBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private NativeSingleGadVdMhdBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0,
        (TextView) bindings[4],
        (ImageView) bindings[2],
        (TextView) bindings[6],
        (TextView) bindings[3],
        (MediaView) bindings[1],
        (RatingBar) bindings[5]);
    this.mboundView0 = (UnifiedNativeAdView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
