/*
 * View binding for the splash layout. inflate builds the view tree, and bind wraps its root, cast
 * to LinearLayout, which getRoot returns.
 */
package com.dralato.alltranslatorlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dralato.alltranslatorlite.R;

/**
 * View binding for activity_splash_mhd; the layout has no views with ids, so it holds only the
 * LinearLayout root.
 */
public final class ActivitySplashMhdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivitySplashMhdBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashMhdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashMhdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached and added afterwards if asked, so the returned binding
    // wraps the layout's own root, never the parent.
    View root = inflater.inflate(R.layout.activity_splash_mhd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashMhdBinding bind(@NonNull View rootView) {
    // Guards against a null from Java callers. The cast below throws if the root is not a
    // LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ActivitySplashMhdBinding((LinearLayout) rootView);
  }
}
