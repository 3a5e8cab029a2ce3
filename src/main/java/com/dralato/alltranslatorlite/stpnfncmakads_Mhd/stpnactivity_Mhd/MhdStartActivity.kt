/*
 * Shows a start screen whose whole-layout tap opens the main screen behind an interstitial ad.
 * Each tap hands showInterstitialAdsMhd a close listener and the stored interstitial ID, and only
 * that listener starts MhdMainActivity and finishes this screen. A helper from MhdCommon runs each
 * time the screen resumes.
 */
package com.dralato.alltranslatorlite.stpnfncmakads_Mhd.stpnactivity_Mhd

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.dralato.alltranslatorlite.stpnfncmakads_Mhd.baseclass_Mhd.MhdBaseActivityAll
import android.widget.RelativeLayout
import com.dralato.alltranslatorlite.R
import com.dralato.alltranslatorlite.activity_Mhd.MhdMainActivity
import com.dralato.alltranslatorlite.databinding.ActivityStartMhdBinding
import com.dralato.alltranslatorlite.other_Mhd.MhdAppUtils
import com.dralato.alltranslatorlite.stpnfncmakads_Mhd.interfaces.kakaadmobCloseEvent
import com.dralato.alltranslatorlite.stpnfncmakads_Mhd.main_Mhd.MhdAdsGlobalClassEveryTime
import com.dralato.alltranslatorlite.stpnfncmakads_Mhd.utils_Mhd.MhdCommon
import com.dralato.alltranslatorlite.stpnfncmakads_Mhd.utils_Mhd.MhdMyPreferenceManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Start screen: a tap shows an interstitial and opens the main screen only once the ad close event
 * fires.
 */
@AndroidEntryPoint(MhdBaseActivityAll::class)
class MhdStartActivity : Hilt_MhdStartActivity(){

    private val mContextMhd: Context = this
    private lateinit var bindingMhd: ActivityStartMhdBinding
    /**
     * The field is nullable but is set in onCreate before the click listener is attached, so the
     * safe call never skips a tap.
     */
    var admobObjEveryMhd: MhdAdsGlobalClassEveryTime?=null

    @Inject
    lateinit var prefenrencMyPreferenceManagerkaka: MhdMyPreferenceManager
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each start screen gets its own ad helper instance.
        admobObjEveryMhd=MhdAdsGlobalClassEveryTime()
        bindingMhd = bindViewMhd(R.layout.activity_start_mhd) as ActivityStartMhdBinding
        setContentView(bindingMhd.root)
        MhdAppUtils.statusBarColorMhd(this)
        observeViewModelMhd()
    }

    fun observeViewModelMhd() {
        // Every tap calls showInterstitialAdsMhd again; nothing here blocks repeat taps while an
        // ad is pending.
        findViewById<RelativeLayout>(R.id.rlstartMainMhd).setOnClickListener {
            // Navigation happens inside the close callback, so the main screen opens only if
            // showInterstitialAdsMhd invokes it.
            admobObjEveryMhd?.showInterstitialAdsMhd(this,object :
                kakaadmobCloseEvent {
                override fun setAdmobCloseEvent() {
                    val i = Intent(this@MhdStartActivity,MhdMainActivity::class.java)
                    startActivity(i)
                    // Finishing here drops the start screen from the back stack, so pressing back
                    // on the main screen does not return to it.
                    finish()
                }
            },MhdMyPreferenceManager(this@MhdStartActivity).fIdMhd())
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every return to the foreground, not only after the first onCreate.
        MhdCommon.setUpadDialogMhd(this)
    }
}
