/*
 * Maps this app's layout resources to their generated data-binding classes. A static table turns
 * each R.layout id into a local number from 1 to 10. getDataBinder switches on that number, checks
 * the root view's tag and builds the matching binding. getLayoutId does the reverse lookup, from
 * tag string to R.layout id. Property ids are turned back into names through a one-entry table,
 * and collectDependencies lists the base adapters mapper as its one dependency.
 */
package com.dralato.alltranslatorlite;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dralato.alltranslatorlite.databinding.ActivityMaintenanceMhdBindingImpl;
import com.dralato.alltranslatorlite.databinding.ActivityStartMhdBindingImpl;
import com.dralato.alltranslatorlite.databinding.BannerAdCommonMhdBindingImpl;
import com.dralato.alltranslatorlite.databinding.LayoutDialogMhdBindingImpl;
import com.dralato.alltranslatorlite.databinding.LayoutLoadingDialogMhdBindingImpl;
import com.dralato.alltranslatorlite.databinding.NativeAdCommonMhdBindingImpl;
import com.dralato.alltranslatorlite.databinding.NativeGDialogMhdBindingImpl;
import com.dralato.alltranslatorlite.databinding.NativeSingleGadUnifiedMhdBindingImpl;
import com.dralato.alltranslatorlite.databinding.NativeSingleGadVdMhdBindingImpl;
import com.dralato.alltranslatorlite.databinding.NativeSingleStartMhdBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1 because the lookup table returns 0 for ids it lacks, so 0 has
   * to mean an unknown layout.
   */
  private static final int LAYOUT_ACTIVITYMAINTENANCEMHD = 1;

  private static final int LAYOUT_ACTIVITYSTARTMHD = 2;

  private static final int LAYOUT_BANNERADCOMMONMHD = 3;

  private static final int LAYOUT_LAYOUTDIALOGMHD = 4;

  private static final int LAYOUT_LAYOUTLOADINGDIALOGMHD = 5;

  private static final int LAYOUT_NATIVEADCOMMONMHD = 6;

  private static final int LAYOUT_NATIVEGDIALOGMHD = 7;

  private static final int LAYOUT_NATIVESINGLEGADUNIFIEDMHD = 8;

  private static final int LAYOUT_NATIVESINGLEGADVDMHD = 9;

  private static final int LAYOUT_NATIVESINGLESTARTMHD = 10;

  /**
   * Keyed by R.layout id and valued by the local numbers above; it is sized for its 10 entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    // Filled once when the class loads; a layout missing here makes both getDataBinder overloads
    // return null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_maintenance_mhd, LAYOUT_ACTIVITYMAINTENANCEMHD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_start_mhd, LAYOUT_ACTIVITYSTARTMHD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.banner_ad_common_mhd, LAYOUT_BANNERADCOMMONMHD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_mhd, LAYOUT_LAYOUTDIALOGMHD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_loading_dialog_mhd, LAYOUT_LAYOUTLOADINGDIALOGMHD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.native_ad_common_mhd, LAYOUT_NATIVEADCOMMONMHD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.native_g_dialog_mhd, LAYOUT_NATIVEGDIALOGMHD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.native_single_gad_unified_mhd, LAYOUT_NATIVESINGLEGADUNIFIEDMHD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.native_single_gad_vd_mhd, LAYOUT_NATIVESINGLEGADVDMHD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.native_single_start_mhd, LAYOUT_NATIVESINGLESTARTMHD);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for an absent key, so an id not registered here falls through to
    // the final null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A root view without a tag cannot be matched to a layout variant, so the call fails instead
      // of picking a binding.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: layoutId R.layout.banner_ad_common_mhd maps to 3, and a root tag of
      // "layout/banner_ad_common_mhd_0" yields a BannerAdCommonMhdBindingImpl. Any other tag, even
      // the valid tag of a different layout, throws IllegalArgumentException.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAINTENANCEMHD: {
          // Only the _0 variant of each layout is accepted, the same strings InnerLayoutIdLookup
          // uses as keys.
          if ("layout/activity_maintenance_mhd_0".equals(tag)) {
            return new ActivityMaintenanceMhdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_maintenance_mhd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTARTMHD: {
          if ("layout/activity_start_mhd_0".equals(tag)) {
            return new ActivityStartMhdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_start_mhd is invalid. Received: " + tag);
        }
        case  LAYOUT_BANNERADCOMMONMHD: {
          if ("layout/banner_ad_common_mhd_0".equals(tag)) {
            return new BannerAdCommonMhdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for banner_ad_common_mhd is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDIALOGMHD: {
          if ("layout/layout_dialog_mhd_0".equals(tag)) {
            return new LayoutDialogMhdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_dialog_mhd is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLOADINGDIALOGMHD: {
          if ("layout/layout_loading_dialog_mhd_0".equals(tag)) {
            return new LayoutLoadingDialogMhdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_loading_dialog_mhd is invalid. Received: " + tag);
        }
        case  LAYOUT_NATIVEADCOMMONMHD: {
          if ("layout/native_ad_common_mhd_0".equals(tag)) {
            return new NativeAdCommonMhdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for native_ad_common_mhd is invalid. Received: " + tag);
        }
        case  LAYOUT_NATIVEGDIALOGMHD: {
          if ("layout/native_g_dialog_mhd_0".equals(tag)) {
            return new NativeGDialogMhdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for native_g_dialog_mhd is invalid. Received: " + tag);
        }
        case  LAYOUT_NATIVESINGLEGADUNIFIEDMHD: {
          if ("layout/native_single_gad_unified_mhd_0".equals(tag)) {
            return new NativeSingleGadUnifiedMhdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for native_single_gad_unified_mhd is invalid. Received: " + tag);
        }
        case  LAYOUT_NATIVESINGLEGADVDMHD: {
          if ("layout/native_single_gad_vd_mhd_0".equals(tag)) {
            return new NativeSingleGadVdMhdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for native_single_gad_vd_mhd is invalid. Received: " + tag);
        }
        case  LAYOUT_NATIVESINGLESTARTMHD: {
          if ("layout/native_single_start_mhd_0".equals(tag)) {
            return new NativeSingleStartMhdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for native_single_start_mhd is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, since there is no first view whose tag
    // could be read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a known layout whose first view has a tag still returns null.
      // Only a missing tag changes the outcome, by throwing.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is touched, the same value an unknown tag gives.
    if (tag == null) {
      return 0;
    }
    // Reading sKeys here is what first initializes InnerLayoutIdLookup, so its map is built on the
    // first call only. Example: "layout/activity_start_mhd_0" returns R.layout.activity_start_mhd,
    // while "layout/activity_start_mhd_1" is absent and returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is stored, giving "_all". Any other id returns null, which is what SparseArray.get
    // gives for absent keys.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list holds just the base adapters mapper, with its capacity set to that one entry.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder class, so the name table is only built when convertBrIdToString first reads it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Each key is the exact tag string that getDataBinder accepts for the same layout. When a layout
   * is added or renamed, both places must change together.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      sKeys.put("layout/activity_maintenance_mhd_0", com.dralato.alltranslatorlite.R.layout.activity_maintenance_mhd);
      sKeys.put("layout/activity_start_mhd_0", com.dralato.alltranslatorlite.R.layout.activity_start_mhd);
      sKeys.put("layout/banner_ad_common_mhd_0", com.dralato.alltranslatorlite.R.layout.banner_ad_common_mhd);
      sKeys.put("layout/layout_dialog_mhd_0", com.dralato.alltranslatorlite.R.layout.layout_dialog_mhd);
      sKeys.put("layout/layout_loading_dialog_mhd_0", com.dralato.alltranslatorlite.R.layout.layout_loading_dialog_mhd);
      sKeys.put("layout/native_ad_common_mhd_0", com.dralato.alltranslatorlite.R.layout.native_ad_common_mhd);
      sKeys.put("layout/native_g_dialog_mhd_0", com.dralato.alltranslatorlite.R.layout.native_g_dialog_mhd);
      sKeys.put("layout/native_single_gad_unified_mhd_0", com.dralato.alltranslatorlite.R.layout.native_single_gad_unified_mhd);
      sKeys.put("layout/native_single_gad_vd_mhd_0", com.dralato.alltranslatorlite.R.layout.native_single_gad_vd_mhd);
      sKeys.put("layout/native_single_start_mhd_0", com.dralato.alltranslatorlite.R.layout.native_single_start_mhd);
    }
  }
}
