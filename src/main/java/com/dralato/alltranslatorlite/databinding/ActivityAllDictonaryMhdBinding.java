/*
 * Binds the views of the dictionary activity layout to typed fields, so callers use fields instead
 * of repeated id lookups. The inflate overloads build the layout from
 * R.layout.activity_all_dictonary_mhd and hand its root to bind. bind looks up each required child
 * by id in a fixed order and builds the binding only when every lookup succeeds; otherwise it
 * throws with the resource name of the first missing view. The result holds plain references to
 * views inside the one inflated tree, so it stays tied to that tree.
 */
package com.dralato.alltranslatorlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralato.alltranslatorlite.R;

public final class ActivityAllDictonaryMhdBinding implements ViewBinding {
  /**
   * The layout root that getRoot returns; bind casts the view it is given to RelativeLayout, so
   * the layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is filled by one id lookup in bind, and because bind throws before
   * construction if any lookup returns null, none of these fields is ever null on a built binding.
   */
  @NonNull
  public final LinearLayout adViewNEWMhd;

  @NonNull
  public final CardView cvCopyPasteMhd;

  @NonNull
  public final CardView cvCopyresultMhd;

  @NonNull
  public final CardView cvInputTextMhd;

  @NonNull
  public final CardView cvSpinnerMhd;

  @NonNull
  public final EditText edtInputTextMhd;

  @NonNull
  public final ImageView ivBackMhd;

  @NonNull
  public final ImageView ivCopyEnteredTextMhd;

  @NonNull
  public final ImageView ivCopyMhd;

  @NonNull
  public final ImageView ivDltTextMhd;

  @NonNull
  public final ImageView ivPasteMhd;

  @NonNull
  public final CardView llCopyPasteMainMhd;

  @NonNull
  public final ProgressBar progressBarMhd;

  @NonNull
  public final RelativeLayout relativeLayout1Mhd;

  @NonNull
  public final RelativeLayout rlSpinnerMhd;

  @NonNull
  public final ImageView swapLanguageMhd;

  @NonNull
  public final TextView targetTextMhd;

  @NonNull
  public final TextView tipsMhd;

  @NonNull
  public final TextView tvFirstLanguageMhd;

  @NonNull
  public final TextView tvSecondLanguageMhd;

  @NonNull
  public final TextView tvTitleMhd;

  /**
   * Private so that bind, after all lookups succeed, is the only way to build a binding; the
   * constructor only stores the references.
   */
  private ActivityAllDictonaryMhdBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout adViewNEWMhd, @NonNull CardView cvCopyPasteMhd,
      @NonNull CardView cvCopyresultMhd, @NonNull CardView cvInputTextMhd,
      @NonNull CardView cvSpinnerMhd, @NonNull EditText edtInputTextMhd, @NonNull ImageView ivBackMhd,
      @NonNull ImageView ivCopyEnteredTextMhd, @NonNull ImageView ivCopyMhd,
      @NonNull ImageView ivDltTextMhd, @NonNull ImageView ivPasteMhd,
      @NonNull CardView llCopyPasteMainMhd, @NonNull ProgressBar progressBarMhd,
      @NonNull RelativeLayout relativeLayout1Mhd, @NonNull RelativeLayout rlSpinnerMhd,
      @NonNull ImageView swapLanguageMhd, @NonNull TextView targetTextMhd,
      @NonNull TextView tipsMhd, @NonNull TextView tvFirstLanguageMhd,
      @NonNull TextView tvSecondLanguageMhd, @NonNull TextView tvTitleMhd) {
    this.rootView = rootView;
    this.adViewNEWMhd = adViewNEWMhd;
    this.cvCopyPasteMhd = cvCopyPasteMhd;
    this.cvCopyresultMhd = cvCopyresultMhd;
    this.cvInputTextMhd = cvInputTextMhd;
    this.cvSpinnerMhd = cvSpinnerMhd;
    this.edtInputTextMhd = edtInputTextMhd;
    this.ivBackMhd = ivBackMhd;
    this.ivCopyEnteredTextMhd = ivCopyEnteredTextMhd;
    this.ivCopyMhd = ivCopyMhd;
    this.ivDltTextMhd = ivDltTextMhd;
    this.ivPasteMhd = ivPasteMhd;
    this.llCopyPasteMainMhd = llCopyPasteMainMhd;
    this.progressBarMhd = progressBarMhd;
    this.relativeLayout1Mhd = relativeLayout1Mhd;
    this.rlSpinnerMhd = rlSpinnerMhd;
    this.swapLanguageMhd = swapLanguageMhd;
    this.targetTextMhd = targetTextMhd;
    this.tipsMhd = tipsMhd;
    this.tvFirstLanguageMhd = tvFirstLanguageMhd;
    this.tvSecondLanguageMhd = tvSecondLanguageMhd;
    this.tvTitleMhd = tvTitleMhd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Typically passed to setContentView or returned from a fragment's onCreateView, since it is
    // the top of the inflated tree.
    return rootView;
  }

  @NonNull
  public static ActivityAllDictonaryMhdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout parameters are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllDictonaryMhdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because attaching there would make it return the
    // parent rather than the layout root that bind needs; the parent still supplies layout
    // parameters, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_all_dictonary_mhd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllDictonaryMhdBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The labeled block lets any failed lookup jump straight to the throw below; a full success
    // returns from inside the block, so the code after it runs only on failure, with id still
    // holding the id that failed.
    missingId: {
      id = R.id.adViewNEW_mhd;
      // findChildViewById searches the root's descendants for the id; the generic result is cast
      // at this assignment, so a view with the right id but a different class throws
      // ClassCastException here rather than reporting it missing.
      LinearLayout adViewNEWMhd = ViewBindings.findChildViewById(rootView, id);
      if (adViewNEWMhd == null) {
        break missingId;
      }

      id = R.id.cvCopyPasteMhd;
      CardView cvCopyPasteMhd = ViewBindings.findChildViewById(rootView, id);
      if (cvCopyPasteMhd == null) {
        break missingId;
      }

      id = R.id.cvCopyresultMhd;
      CardView cvCopyresultMhd = ViewBindings.findChildViewById(rootView, id);
      if (cvCopyresultMhd == null) {
        break missingId;
      }

      id = R.id.cvInputTextMhd;
      CardView cvInputTextMhd = ViewBindings.findChildViewById(rootView, id);
      if (cvInputTextMhd == null) {
        break missingId;
      }

      id = R.id.cvSpinnerMhd;
      CardView cvSpinnerMhd = ViewBindings.findChildViewById(rootView, id);
      if (cvSpinnerMhd == null) {
        break missingId;
      }

      id = R.id.edtInputTextMhd;
      EditText edtInputTextMhd = ViewBindings.findChildViewById(rootView, id);
      if (edtInputTextMhd == null) {
        break missingId;
      }

      // Lookups are checked strictly in this order, so if both iv_back_mhd and iv_paste_mhd were
      // absent, only iv_back_mhd would be named in the exception.
      id = R.id.iv_back_mhd;
      ImageView ivBackMhd = ViewBindings.findChildViewById(rootView, id);
      if (ivBackMhd == null) {
        break missingId;
      }

      id = R.id.iv_copy_entered_text_mhd;
      ImageView ivCopyEnteredTextMhd = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyEnteredTextMhd == null) {
        break missingId;
      }

      id = R.id.iv_copy_mhd;
      ImageView ivCopyMhd = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyMhd == null) {
        break missingId;
      }

      id = R.id.iv_dltText_mhd;
      ImageView ivDltTextMhd = ViewBindings.findChildViewById(rootView, id);
      if (ivDltTextMhd == null) {
        break missingId;
      }

      id = R.id.iv_paste_mhd;
      ImageView ivPasteMhd = ViewBindings.findChildViewById(rootView, id);
      if (ivPasteMhd == null) {
        break missingId;
      }

      id = R.id.llCopyPasteMainMhd;
      CardView llCopyPasteMainMhd = ViewBindings.findChildViewById(rootView, id);
      if (llCopyPasteMainMhd == null) {
        break missingId;
      }

      id = R.id.progressBar_mhd;
      ProgressBar progressBarMhd = ViewBindings.findChildViewById(rootView, id);
      if (progressBarMhd == null) {
        break missingId;
      }

      id = R.id.relativeLayout1Mhd;
      RelativeLayout relativeLayout1Mhd = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout1Mhd == null) {
        break missingId;
      }

      id = R.id.rlSpinnerMhd;
      RelativeLayout rlSpinnerMhd = ViewBindings.findChildViewById(rootView, id);
      if (rlSpinnerMhd == null) {
        break missingId;
      }

      id = R.id.swapLanguage_mhd;
      ImageView swapLanguageMhd = ViewBindings.findChildViewById(rootView, id);
      if (swapLanguageMhd == null) {
        break missingId;
      }

      id = R.id.targetText_mhd;
      TextView targetTextMhd = ViewBindings.findChildViewById(rootView, id);
      if (targetTextMhd == null) {
        break missingId;
      }

      id = R.id.tipsMhd;
      TextView tipsMhd = ViewBindings.findChildViewById(rootView, id);
      if (tipsMhd == null) {
        break missingId;
      }

      id = R.id.tvFirstLanguageMhd;
      TextView tvFirstLanguageMhd = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstLanguageMhd == null) {
        break missingId;
      }

      id = R.id.tvSecondLanguageMhd;
      TextView tvSecondLanguageMhd = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondLanguageMhd == null) {
        break missingId;
      }

      id = R.id.tvTitleMhd;
      TextView tvTitleMhd = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMhd == null) {
        break missingId;
      }

      // Reached only when all twenty-one child lookups found a view; the root cast succeeds only
      // if the given view is a RelativeLayout.
      return new ActivityAllDictonaryMhdBinding((RelativeLayout) rootView, adViewNEWMhd,
          cvCopyPasteMhd, cvCopyresultMhd, cvInputTextMhd, cvSpinnerMhd, edtInputTextMhd,
          ivBackMhd, ivCopyEnteredTextMhd, ivCopyMhd, ivDltTextMhd, ivPasteMhd, llCopyPasteMainMhd,
          progressBarMhd, relativeLayout1Mhd, rlSpinnerMhd, swapLanguageMhd, targetTextMhd, tipsMhd,
          tvFirstLanguageMhd, tvSecondLanguageMhd, tvTitleMhd);
    }
    // Turns the numeric id into its full resource name, in the form package:type/name, so the
    // message names the view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException to match the non-null contract of the fields. For example, if
    // iv_copy_mhd is absent, the message ends with that id's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
