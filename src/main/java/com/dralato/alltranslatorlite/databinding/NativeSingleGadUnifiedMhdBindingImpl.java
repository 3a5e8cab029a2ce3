/*
 * Binds the single native ad layout. mapBindings fills a ten-slot array with the root
 * UnifiedNativeAdView at 0 and the nine ad views at 1 to 9 from sViewsWithIds. The private
 * constructor casts each slot to its type for the parent, keeps the root, clears its tag and marks
 * itself dirty. No variables exist, so executeBindings writes nothing to the views and the dirty
 * flag only says whether a rebind is still pending.
 */
package com.dralato.alltranslatorlite.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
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

public class NativeSingleGadUnifiedMhdBindingImpl extends NativeSingleGadUnifiedMhdBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Where mapBindings puts each view with an id in the bindings array; the root, tagged
   * "layout/native_single_gad_unified_mhd_0", is at 0.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ad_app_iconMhd, 1);
    sViewsWithIds.put(R.id.ad_headlineMhd, 2);
    sViewsWithIds.put(R.id.ad_advertiserMhd, 3);
    sViewsWithIds.put(R.id.ad_starsMhd, 4);
    sViewsWithIds.put(R.id.ad_bodyMhd, 5);
    sViewsWithIds.put(R.id.ad_mediaMhd, 6);
    // Price, store and call-to-action come after the six views this table shares with the dialog
    // layout, at 7, 8 and 9.
    sViewsWithIds.put(R.id.ad_priceMhd, 7);
    sViewsWithIds.put(R.id.ad_storeMhd, 8);
    sViewsWithIds.put(R.id.ad_call_to_actionMhd, 9);
  }

  @NonNull
  private final UnifiedNativeAdView mboundView0;

  /**
   * No variables, so the one flag only tells whether the (empty) bindings have run.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public NativeSingleGadUnifiedMhdBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Size 10 is the root slot plus nine ids; it must exceed the largest index above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private NativeSingleGadUnifiedMhdBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Reordered to the parent's parameters: advertiser 3, icon 1, body 5, button 9, headline 2,
    // media 6, price 7, stars 4, store 8.
    super(bindingComponent, root, 0,
        (TextView) bindings[3],
        (ImageView) bindings[1],
        (TextView) bindings[5],
        (Button) bindings[9],
        (TextView) bindings[2],
        (MediaView) bindings[6],
        (TextView) bindings[7],
        (RatingBar) bindings[4],
        (TextView) bindings[8]);
    this.mboundView0 = (UnifiedNativeAdView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the flag from all bits to 1 and schedules a rebind.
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
