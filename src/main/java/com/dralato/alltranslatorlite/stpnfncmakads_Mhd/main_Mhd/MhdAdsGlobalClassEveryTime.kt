package com.dralato.alltranslatorlite.stpnfncmakads_Mhd.main_Mhd

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.format.DateUtils
import android.view.ViewGroup
import android.widget.FrameLayout
import com.dralato.alltranslatorlite.R
import com.dralato.alltranslatorlite.stpnfncmakads_Mhd.interfaces.kakaNativeAdListener
import com.dralato.alltranslatorlite.stpnfncmakads_Mhd.interfaces.kakaNativeAdLoadListener
import com.dralato.alltranslatorlite.stpnfncmakads_Mhd.interfaces.kakaadmobCloseEvent
import com.dralato.alltranslatorlite.stpnfncmakads_Mhd.utils_Mhd.MhdCommon
import com.dralato.alltranslatorlite.stpnfncmakads_Mhd.utils_Mhd.MhdMyPreferenceManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/**
 * Loads and shows the interstitial, banner and native ads. Loaded ads live in the companion, so
 * any instance shows what the splash screen preloaded. With no ad loaded or no id, the close event
 * fires at once, so the caller's next step always runs.
 */
class MhdAdsGlobalClassEveryTime {

    /**
     * Shared by every instance. Each show takes its ad out and sets the field to null, so one
     * loaded ad is shown only once.
     */
    companion object {
        private var interstitialAdMhd: InterstitialAd? = null
        private var bannerAdMhd: AdView? = null
        private var nativeAdMhd: UnifiedNativeAd? = null

        /**
         * Interstitial requests since the last ad was shown.
         */
        private var clickCountMhd = 0

        /**
         * A null id reports failure at once without a request. A loaded ad replaces any native ad
         * not yet shown.
         */
        fun loadGoogleNativeMhd(contextMhd: Context, idMhd: String?, listenerMhd: kakaNativeAdLoadListener?) {
            if (idMhd == null) {
                listenerMhd?.setNativeFailed()
                return
            }
            AdLoader.Builder(contextMhd, idMhd)
                .forUnifiedNativeAd { adMhd ->
                    nativeAdMhd = adMhd
                    listenerMhd?.setNativeSuccess()
                }
                .withAdListener(object : AdListener() {
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        listenerMhd?.setNativeFailed()
                    }
                })
                .build()
                .loadAd(AdRequest.Builder().build())
        }

        /**
         * The banner is stored only once it has loaded. A failed load leaves the stored banner as
         * it was.
         */
        fun loadbannerMhd(contextMhd: Context, idMhd: String?, listenerMhd: kakaadmobCloseEvent?) {
            if (idMhd == null) {
                listenerMhd?.setFailed()
                return
            }
            // The application context, so a banner preloaded on one screen can be shown on another.
            val adViewMhd = AdView(contextMhd.applicationContext)
            adViewMhd.setAdSize(AdSize.BANNER)
            adViewMhd.setAdUnitId(idMhd)
            adViewMhd.setAdListener(object : AdListener() {
                override fun onAdLoaded() {
                    bannerAdMhd = adViewMhd
                    listenerMhd?.setSuccess()
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    listenerMhd?.setFailed()
                }
            })
            adViewMhd.loadAd(AdRequest.Builder().build())
        }

        /**
         * There is no callback. A failed load clears any interstitial already stored, and a null
         * id loads nothing.
         */
        fun loadInterstitialAdsMhd(contextMhd: Context, idMhd: String?) {
            if (idMhd == null) return
            InterstitialAd.load(contextMhd, idMhd, AdRequest.Builder().build(),
                object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(ad: InterstitialAd) {
                        interstitialAdMhd = ad
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        interstitialAdMhd = null
                    }
                })
        }
    }

    /**
     * Shows the loaded interstitial on every showCount-th request (every request while showCount
     * is 0); the close event fires when it is closed, or at once when none is shown.
     */
    fun showInterstitialAdsMhd(activityMhd: Activity, eventMhd: kakaadmobCloseEvent, idMhd: String?) {
        // The count goes up before the check. With showCount 3, requests 1 and 2 go straight on
        // and request 3 tries to show an ad. The count is reset only when an ad is shown, so every
        // request after that tries again.
        clickCountMhd++
        if (clickCountMhd < MhdMyPreferenceManager(activityMhd).getShowCountkaka()) {
            eventMhd.setAdmobCloseEvent()
            return
        }
        showLoadedInterstitialMhd(activityMhd, eventMhd, idMhd)
    }

    /**
     * The interstitial on arriving at the home screen, only when the settings ask for it.
     */
    fun showAdInHomeScreenMhd(activityMhd: Activity, eventMhd: kakaadmobCloseEvent, idMhd: String?) {
        if (!MhdMyPreferenceManager(activityMhd).getHomeAdShowgoa()) {
            eventMhd.setAdmobCloseEvent()
            return
        }
        showLoadedInterstitialMhd(activityMhd, eventMhd, idMhd)
    }

    private fun showLoadedInterstitialMhd(activityMhd: Activity, eventMhd: kakaadmobCloseEvent, idMhd: String?) {
        val adMhd = interstitialAdMhd
        // Whatever is missing, the caller goes on at once. A new load starts only when no ad is
        // held, so an ad that is waiting for its time is kept.
        if (idMhd == null || adMhd == null || !isAdTimeMhd(activityMhd)) {
            eventMhd.setAdmobCloseEvent()
            if (adMhd == null) loadInterstitialAdsMhd(activityMhd.applicationContext, idMhd)
            return
        }
        // Cleared before the 1 s delay, so a second request during that delay finds no ad and goes
        // straight on.
        interstitialAdMhd = null
        clickCountMhd = 0
        // Set before show(). Both dismissal and a failed show preload the next ad and fire the
        // close event, so the caller always continues.
        adMhd.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                loadInterstitialAdsMhd(activityMhd.applicationContext, idMhd)
                eventMhd.setAdmobCloseEvent()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                loadInterstitialAdsMhd(activityMhd.applicationContext, idMhd)
                eventMhd.setAdmobCloseEvent()
            }
        })
        // The screen's "loading ad" dialog stays up for a moment before the ad covers it.
        val dialogMhd = MhdCommon.adShowingDialogMhd
        dialogMhd?.show()
        // Posted to the main looper because the dialog and the ad are UI. The dialog is dismissed
        // just before the ad covers the screen.
        Handler(Looper.getMainLooper()).postDelayed({
            dialogMhd?.dismiss()
            adMhd.show(activityMhd)
        }, 1000)
    }

    /**
     * With dynamic shows on, interstitials wait until dynamicDays days have passed since install.
     */
    private fun isAdTimeMhd(contextMhd: Context): Boolean {
        val prefsMhd = MhdMyPreferenceManager(contextMhd)
        // DAY_IN_MILLIS is a Long, so the product can't overflow an Int. Example: dynamicDays 3
        // gives install time + 259,200,000 ms. With dynamicDays 0 ads show from install.
        return !prefsMhd.getDynamicShowsgoa() ||
            System.currentTimeMillis() - prefsMhd.getInstallTimegoa() >= prefsMhd.getDynamicDaysgoa() * DateUtils.DAY_IN_MILLIS
    }

    /**
     * Puts the preloaded banner, or else one loaded now, into the container: setSuccess when one
     * is shown, setFailed when none can be had.
     */
    fun showBannerAdMhd(activityMhd: Activity, eventMhd: kakaadmobCloseEvent, idMhd: String?, containerMhd: ViewGroup?) {
        val loadedMhd = bannerAdMhd
        // Taken out of the companion, so this banner is placed in one container only.
        if (loadedMhd != null) {
            bannerAdMhd = null
            placeBannerMhd(loadedMhd, containerMhd)
            eventMhd.setSuccess()
            return
        }
        // The load stores the banner in bannerAdMhd just before setSuccess runs, and the handler
        // takes it from there. A banner load never fires the close event, so that handler is
        // empty.
        loadbannerMhd(activityMhd, idMhd, object : kakaadmobCloseEvent {
            override fun setAdmobCloseEvent() {
            }

            override fun setSuccess() {
                bannerAdMhd?.let {
                    bannerAdMhd = null
                    placeBannerMhd(it, containerMhd)
                }
                eventMhd.setSuccess()
            }

            override fun setFailed() {
                eventMhd.setFailed()
            }
        })
    }

    private fun placeBannerMhd(adViewMhd: AdView, containerMhd: ViewGroup?) {
        (adViewMhd.parent as? ViewGroup)?.removeView(adViewMhd)
        containerMhd?.removeAllViews()
        containerMhd?.addView(adViewMhd)
    }

    /**
     * Shows the preloaded native ad, or else one loaded now, in the frame; typeMhd picks the
     * layout (1 dialog, 2 start, other unified). With loadNextMhd a new ad is preloaded after one
     * is shown.
     */
    fun showAndLoadGoogleNativeMhd(
        activityMhd: Activity,
        idMhd: String?,
        frameMhd: FrameLayout?,
        loadNextMhd: Boolean,
        typeMhd: Int,
        listenerMhd: kakaNativeAdListener,
    ) {
        // Clears the stored ad before showing it. The preload for the next ad uses the application
        // context and has no listener.
        val showMhd = { adMhd: UnifiedNativeAd ->
            nativeAdMhd = null
            populateNativeMhd(activityMhd, adMhd, frameMhd, typeMhd)
            listenerMhd.setNativeSuccess()
            if (loadNextMhd) loadGoogleNativeMhd(activityMhd.applicationContext, idMhd, null)
        }
        val loadedMhd = nativeAdMhd
        if (loadedMhd != null) {
            showMhd(loadedMhd)
            return
        }
        loadGoogleNativeMhd(activityMhd, idMhd, object : kakaNativeAdLoadListener {
            override fun setNativeSuccess() {
                // nativeAdMhd was set just before the load called setNativeSuccess.
                nativeAdMhd?.let(showMhd)
            }

            override fun setNativeFailed() {
                listenerMhd.setNativeFailed()
            }
        })
    }

    private fun populateNativeMhd(activityMhd: Activity, adMhd: UnifiedNativeAd, frameMhd: FrameLayout?, typeMhd: Int) {
        val layoutMhd = when (typeMhd) {
            1 -> R.layout.native_g_dialog_mhd
            2 -> R.layout.native_single_start_mhd
            else -> R.layout.native_single_gad_unified_mhd
        }
        // The frame supplies layout params only (attachToRoot is false). The root of each layout
        // must be a UnifiedNativeAdView, or the cast throws.
        val adViewMhd = activityMhd.layoutInflater.inflate(layoutMhd, frameMhd, false) as UnifiedNativeAdView
        when (typeMhd) {
            1 -> MhdNativeGoogle().populateUnifiedNativeAdViewDMhd(adMhd, adViewMhd)
            2 -> MhdNativeGoogle().populateUnifiedNativeAdViewStartMhd(adMhd, adViewMhd)
            else -> MhdNativeGoogle().populateUnifiedNativeAdViewUnifiMhd(adMhd, adViewMhd)
        }
        frameMhd?.removeAllViews()
        frameMhd?.addView(adViewMhd)
    }
}
