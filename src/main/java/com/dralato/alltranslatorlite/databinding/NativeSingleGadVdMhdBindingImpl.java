/*
 * Binds a native ad layout in which no view has an id, so mapBindings fills a one-slot array with
 * just the root UnifiedNativeAdView. The constructor keeps that root, clears its layout tag,
 * stores the binding on it and marks itself dirty. The empty executeBindings only clears the flag.
 */
package com.dralato.alltranslatorlite.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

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
    // With no child ids, mapBindings gets null and only the root goes into the array.
    sViewsWithIds = null;
  }

  @NonNull
  private final UnifiedNativeAdView mboundView0;

  /**
   * No variables, so the one flag only tells whether the (empty) bindings have run.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public NativeSingleGadVdMhdBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private NativeSingleGadVdMhdBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0);
    // The cast fails with ClassCastException unless the layout's root is a UnifiedNativeAdView.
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
    // Returns true from construction until executeBindings first runs, and again after each
    // invalidateAll.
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
