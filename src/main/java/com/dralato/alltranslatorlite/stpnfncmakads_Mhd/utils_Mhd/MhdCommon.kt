package com.dralato.alltranslatorlite.stpnfncmakads_Mhd.utils_Mhd

import android.app.Activity
import com.dralato.alltranslatorlite.R
import com.dralato.alltranslatorlite.stpnfncmakads_Mhd.dialogs_Mhd.MhdAdShowingDialog

object MhdCommon {
    /**
     * The preferences file MhdMyPreferenceManager keeps the ad ids and counters in.
     */
    const val PREFNAMEMhd = "MhdAdsPrefs"

    /**
     * The "loading ad" dialog of the screen in front, shown by the ads framework before an
     * interstitial.
     */
    var adShowingDialogMhd: MhdAdShowingDialog? = null

    fun setUpadDialogMhd(activityMhd: Activity) {
        // A dialog left open by an earlier screen is closed before this screen's one replaces it.
        if (adShowingDialogMhd?.isShowing == true) {
            adShowingDialogMhd?.dismiss()
        }
        // Built from the activity, because a dialog needs an activity window to show in.
        adShowingDialogMhd = MhdAdShowingDialog(activityMhd, activityMhd.getString(R.string.ad_loading_mhd))
        // Not cancelable, so Back can't close it during the 1 s before the interstitial shows.
        adShowingDialogMhd?.setCancelable(false)
    }
}
