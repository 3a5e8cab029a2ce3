/*
 * Fills a UnifiedNativeAdView from a UnifiedNativeAd using one of three layout variants, which
 * differ in the asset slots they wire and in how they hide missing assets. Each method does
 * nothing when the ad is null. Otherwise it registers the asset views found by id, writes the
 * headline and media, then shows or hides each optional asset, and calls setNativeAd last. The
 * layout passed in must contain every id the chosen method looks up.
 */
package com.dralato.alltranslatorlite.stpnfncmakads_Mhd.main_Mhd

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import com.google.android.gms.ads.formats.MediaView
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.dralato.alltranslatorlite.R

class MhdNativeGoogle {
    /**
     * Variant wiring media, headline, body, icon, stars and advertiser, with no call-to-action,
     * price or store. The casts require the headline, body and advertiser views to be TextViews,
     * the icon an ImageView and the stars a RatingBar; otherwise a ClassCastException is thrown.
     */
    fun populateUnifiedNativeAdViewDMhd(
        nativeAdMhd: UnifiedNativeAd?,
        adViewMhd: UnifiedNativeAdView,
    ) {
        if (nativeAdMhd != null) {
            // Each asset view is assigned to its slot on the ad view before setNativeAd is called
            // at the end.
            adViewMhd.mediaView = adViewMhd.findViewById<MediaView>(R.id.ad_mediaMhd)
            adViewMhd.headlineView = adViewMhd.findViewById(R.id.ad_headlineMhd)
            adViewMhd.bodyView = adViewMhd.findViewById(R.id.ad_bodyMhd)
            adViewMhd.iconView = adViewMhd.findViewById(R.id.ad_app_iconMhd)
            adViewMhd.starRatingView = adViewMhd.findViewById(R.id.ad_starsMhd)
            adViewMhd.advertiserView = adViewMhd.findViewById(R.id.ad_advertiserMhd)


            (adViewMhd.headlineView as TextView).text = nativeAdMhd.headline
            // Headline and media are shown with no null check, unlike the optional assets below.
            adViewMhd.mediaView.setMediaContent(nativeAdMhd.getMediaContent())

            // INVISIBLE keeps the view's space in the layout, while GONE removes it. This variant
            // collapses only a missing icon.
            if (nativeAdMhd.body == null) {
                adViewMhd.bodyView.visibility = View.INVISIBLE
            } else {
                adViewMhd.bodyView.visibility = View.VISIBLE

                (adViewMhd.bodyView as TextView).text = nativeAdMhd.body
            }

            if (nativeAdMhd.icon == null) {
                adViewMhd.iconView.visibility = View.GONE
            } else {
                (adViewMhd.iconView as ImageView).setImageDrawable(
                    nativeAdMhd.icon.drawable
                )
                adViewMhd.iconView.visibility = View.VISIBLE
            }

            // starRating is a Double; a rating of 4.5 becomes 4.5f on the RatingBar.
            if (nativeAdMhd.starRating == null) {
                adViewMhd.starRatingView.visibility = View.INVISIBLE
            } else {
                (adViewMhd.starRatingView as RatingBar).rating = nativeAdMhd.starRating!!.toFloat()
                adViewMhd.starRatingView.visibility = View.VISIBLE
            }

            if (nativeAdMhd.advertiser == null) {
                adViewMhd.advertiserView.visibility = View.INVISIBLE
            } else {
                (adViewMhd.advertiserView as TextView).text = nativeAdMhd.advertiser
                adViewMhd.advertiserView.visibility = View.VISIBLE
            }
            // Called only after every asset view has been registered and filled.
            adViewMhd.setNativeAd(nativeAdMhd)
        }
    }

    /**
     * Variant wiring call-to-action, price and store instead of body. A missing call-to-action,
     * icon, price, store or advertiser is collapsed with GONE, while missing stars stay INVISIBLE.
     * The call-to-action view must be a Button for the cast below.
     */
    fun populateUnifiedNativeAdViewStartMhd(
        nativeAdMhd: UnifiedNativeAd?,
        adViewMhd: UnifiedNativeAdView,
    ) {
        if (nativeAdMhd != null) {
            adViewMhd.mediaView = adViewMhd.findViewById<MediaView>(R.id.ad_mediaMhd)
            adViewMhd.headlineView = adViewMhd.findViewById(R.id.ad_headlineMhd)
            adViewMhd.callToActionView = adViewMhd.findViewById(R.id.ad_call_to_actionMhd)
            adViewMhd.iconView = adViewMhd.findViewById(R.id.ad_app_iconMhd)
            adViewMhd.priceView = adViewMhd.findViewById(R.id.ad_priceMhd)
            adViewMhd.starRatingView = adViewMhd.findViewById(R.id.ad_starsMhd)
            adViewMhd.storeView = adViewMhd.findViewById(R.id.ad_storeMhd)
            adViewMhd.advertiserView = adViewMhd.findViewById(R.id.ad_advertiserMhd)


            (adViewMhd.headlineView as TextView).text = nativeAdMhd.headline
            adViewMhd.mediaView.setMediaContent(nativeAdMhd.getMediaContent())

            // When the ad has no call-to-action, the button's slot is removed from the layout.
            if (nativeAdMhd.callToAction == null) {
                adViewMhd.callToActionView.visibility = View.GONE
            } else {
                adViewMhd.callToActionView.visibility = View.VISIBLE;

                (adViewMhd.callToActionView as Button).text = nativeAdMhd.callToAction
            }

            if (nativeAdMhd.icon == null) {
                adViewMhd.iconView.visibility = View.GONE
            } else {
                (adViewMhd.iconView as ImageView).setImageDrawable(
                    nativeAdMhd.icon.drawable
                )
                adViewMhd.iconView.visibility = View.VISIBLE
            }

            if (nativeAdMhd.price == null) {
                adViewMhd.priceView.visibility = View.GONE
            } else {
                adViewMhd.priceView.visibility = View.VISIBLE

                (adViewMhd.priceView as TextView).text = nativeAdMhd.price
            }

            if (nativeAdMhd.store == null) {
                adViewMhd.storeView.visibility = View.GONE
            } else {
                adViewMhd.storeView.visibility = View.VISIBLE

                (adViewMhd.storeView as TextView).text = nativeAdMhd.store
            }

            if (nativeAdMhd.starRating == null) {
                adViewMhd.starRatingView.visibility = View.INVISIBLE
            } else {
                (adViewMhd.starRatingView as RatingBar).rating = nativeAdMhd.starRating!!.toFloat()
                adViewMhd.starRatingView.visibility = View.VISIBLE
            }

            if (nativeAdMhd.advertiser == null) {
                adViewMhd.advertiserView.visibility = View.GONE
            } else {
                (adViewMhd.advertiserView as TextView).text = nativeAdMhd.advertiser
                adViewMhd.advertiserView.visibility = View.VISIBLE
            }
            adViewMhd.setNativeAd(nativeAdMhd)
        }
    }

    /**
     * Variant wiring every asset slot, including body, call-to-action, price and store. A missing
     * call-to-action, price, store, stars or advertiser becomes INVISIBLE, so the layout keeps its
     * shape.
     */
    fun populateUnifiedNativeAdViewUnifiMhd(
        nativeAdMhd: UnifiedNativeAd?,
        adViewMhd: UnifiedNativeAdView,
    ) {
        if (nativeAdMhd != null) {
            adViewMhd.mediaView = adViewMhd.findViewById<MediaView>(R.id.ad_mediaMhd)
            adViewMhd.headlineView = adViewMhd.findViewById(R.id.ad_headlineMhd)
            adViewMhd.bodyView = adViewMhd.findViewById(R.id.ad_bodyMhd)
            adViewMhd.callToActionView = adViewMhd.findViewById(R.id.ad_call_to_actionMhd)
            adViewMhd.iconView = adViewMhd.findViewById(R.id.ad_app_iconMhd)
            adViewMhd.priceView = adViewMhd.findViewById(R.id.ad_priceMhd)
            adViewMhd.starRatingView = adViewMhd.findViewById(R.id.ad_starsMhd)
            adViewMhd.storeView = adViewMhd.findViewById(R.id.ad_storeMhd)
            adViewMhd.advertiserView = adViewMhd.findViewById(R.id.ad_advertiserMhd)


            (adViewMhd.headlineView as TextView).text = nativeAdMhd.headline
            adViewMhd.mediaView.setMediaContent(nativeAdMhd.getMediaContent())

            // The body stays hidden in this layout even when the ad provides one
            if (nativeAdMhd.body == null) {
                adViewMhd.bodyView.visibility = View.GONE
            } else {
                adViewMhd.bodyView.visibility = View.GONE

                (adViewMhd.bodyView as TextView).text = nativeAdMhd.body
            }

            // A missing call-to-action keeps its space in this variant, unlike the GONE used in
            // the start variant.
            if (nativeAdMhd.callToAction == null) {
                adViewMhd.callToActionView.visibility = View.INVISIBLE
            } else {
                adViewMhd.callToActionView.visibility = View.VISIBLE;

                (adViewMhd.callToActionView as Button).text = nativeAdMhd.callToAction
            }

            if (nativeAdMhd.icon == null) {
                // Apart from the body, which this layout always hides, the icon is the only asset
                // whose absence collapses its slot.
                adViewMhd.iconView.visibility = View.GONE
            } else {
                (adViewMhd.iconView as ImageView).setImageDrawable(
                    nativeAdMhd.icon.drawable
                )
                adViewMhd.iconView.visibility = View.VISIBLE
            }

            if (nativeAdMhd.price == null) {
                adViewMhd.priceView.visibility = View.INVISIBLE
            } else {
                adViewMhd.priceView.visibility = View.VISIBLE

                (adViewMhd.priceView as TextView).text = nativeAdMhd.price
            }

            if (nativeAdMhd.store == null) {
                adViewMhd.storeView.visibility = View.INVISIBLE
            } else {
                adViewMhd.storeView.visibility = View.VISIBLE

                (adViewMhd.storeView as TextView).text = nativeAdMhd.store
            }

            // A rating of 3.0 sets the bar to 3.0f and makes it visible.
            if (nativeAdMhd.starRating == null) {
                adViewMhd.starRatingView.visibility = View.INVISIBLE
            } else {
                (adViewMhd.starRatingView as RatingBar).rating = nativeAdMhd.starRating!!.toFloat()
                adViewMhd.starRatingView.visibility = View.VISIBLE
            }

            if (nativeAdMhd.advertiser == null) {
                adViewMhd.advertiserView.visibility = View.INVISIBLE
            } else {
                (adViewMhd.advertiserView as TextView).text = nativeAdMhd.advertiser
                adViewMhd.advertiserView.visibility = View.VISIBLE
            }
            // Binds the ad to the view only after all slots have been set.
            adViewMhd.setNativeAd(nativeAdMhd)
        }
    }


}
