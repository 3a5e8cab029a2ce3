/*
 * Loads and shows an app-open full-screen ad each time the whole process returns to the
 * foreground. The constructor registers the instance for per-activity callbacks, which keep
 * currentActivityMhd pointing at the last started or resumed activity. It also registers it as a
 * process lifecycle observer, whose ON_START calls showAdIfAvailableMhd. That method shows a ready
 * ad in the current activity when none is on screen, and otherwise calls fetchAdMhd. Dismissing a
 * shown ad clears it and starts the next load, and a loaded ad counts as ready for four hours
 * after loadTimeMhd.
 */
package com.dralato.alltranslatorlite;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.dralato.alltranslatorlite.stpnfncmakads_Mhd.utils_Mhd.MhdMyPreferenceManager;

import java.util.Date;

public class MhdAppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    private static final String LOG_TAGMhd = "AppOpenManager";
    /**
     * Null until a load succeeds, and null again after a shown ad is dismissed. Non-null together
     * with a recent loadTimeMhd means an ad can be shown.
     */
    private AppOpenAd appOpenAdMhd = null;
    private AppOpenAd.AppOpenAdLoadCallback loadCallbackMhd;
    private final MhdMyApp myapplicationMhd;
    private Activity currentActivityMhd;

    /**
     * Static, so it is shared by every instance. It is set when the ad appears and cleared on
     * dismissal, which blocks a second show while one ad is on screen.
     */
    private static boolean isShowingAdMhd = false;
    private long loadTimeMhd = 0;

    /**
     * Both registrations happen here, so callbacks start arriving as soon as the object exists and
     * no separate start call is needed.
     */
    public MhdAppOpenManager(MhdMyApp myApplicationAll) {
        this.myapplicationMhd =  myApplicationAll;
        this.myapplicationMhd.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * ProcessLifecycleOwner sends ON_START when the first activity starts after all had stopped,
     * not on every switch between activities.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStartkaka() {
        showAdIfAvailableMhd();
    }

    public void fetchAdMhd() {
        // Returns without loading while the held ad is under four hours old.
        if (isAdAvailableMhd()) {
            return;
        }

        loadCallbackMhd =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        MhdAppOpenManager.this.appOpenAdMhd = ad;
                        // This timestamp starts the four-hour validity window that
                        // isAdAvailableMhd checks.
                        MhdAppOpenManager.this.loadTimeMhd = (new Date()).getTime();
                        Log.e("onAdFailedToLoad", "====>>>>" + "load");
                    }
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.e("onAdFailedToLoad", "====>>>>" + loadAdError.getMessage());
                    }
                };
        AdRequest adRequestMhd = getAdRequestMhd();
        // The ad unit id comes from stored preferences. When none is stored, no load is made and
        // appOpenAdMhd keeps its current value.
        MhdMyPreferenceManager mhdMyPreferenceManager = new MhdMyPreferenceManager(currentActivityMhd);
        if(mhdMyPreferenceManager.openIdMhd() != null){
        AppOpenAd.load(
                myapplicationMhd, mhdMyPreferenceManager.openIdMhd(), adRequestMhd,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallbackMhd);
        }
    }

    private AdRequest getAdRequestMhd() {
        return new AdRequest.Builder().build();
    }

    private boolean wasLoadTimeLessThanNHoursAgoMhd(long numHours) {
        // Example: with numHours 4 the limit is 4 × 3,600,000 = 14,400,000 ms. An ad loaded 3 h 59
        // min ago passes, while one loaded exactly 4 h ago fails, because the comparison is
        // strict.
        long dateDifferencekaka = (new Date()).getTime() - this.loadTimeMhd;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifferencekaka < (numMilliSecondsPerHour * numHours));
    }

    public boolean isAdAvailableMhd() {
        return appOpenAdMhd != null && wasLoadTimeLessThanNHoursAgoMhd(4);
    }



    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivityMhd = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivityMhd = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // The destruction of any activity clears the reference, until the next start or resume
        // sets it again.
        currentActivityMhd = null;
    }

    public void showAdIfAvailableMhd() {

        // Both checks are needed: the flag stops a show over an ad already on screen, and the
        // availability check rules out a missing or expired ad.
        if (!isShowingAdMhd && isAdAvailableMhd()) {
            Log.d(LOG_TAGMhd, "Will show ad.");

            FullScreenContentCallback fullScreenCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Set the reference to null so isAdAvailableMhd() returns false.
                            MhdAppOpenManager.this.appOpenAdMhd = null;
                            isShowingAdMhd = false;
                            // Loading again right after dismissal keeps an ad ready for the next
                            // return to the foreground.
                            fetchAdMhd();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            isShowingAdMhd = true;
                        }
                    };
            // The callback is attached before show so that the showing and dismissal events reach
            // it.
            appOpenAdMhd.setFullScreenContentCallback(fullScreenCallback);
            appOpenAdMhd.show(currentActivityMhd);

        } else {
            Log.d(LOG_TAGMhd, "Can not show ad.");
            // Any path that cannot show starts a load instead. That load returns early if a valid
            // ad is already held, as when one is on screen.
            fetchAdMhd();
        }
    }
}
