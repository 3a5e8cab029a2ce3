/*
 * Shows a static how-to screen. Both the back arrow and the system back start
 * MhdVoiceCalculatorActivity and then finish this screen, so the calculator is started anew and is
 * not taken from the back stack. Each onResume requests a banner using the ID from the injected
 * preference manager, hides the banner container if loading fails, and then calls
 * MhdCommon.setUpadDialogMhd. Hilt fills myPreferenceManagerMhd during super.onCreate, so it is
 * ready before onResume reads it.
 */
package com.dralato.alltranslatorlite.activity_Mhd

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity

import com.dralato.alltranslatorlite.R
import com.dralato.alltranslatorlite.other_Mhd.MhdAppUtils
import com.dralato.alltranslatorlite.stpnfncmakads_Mhd.interfaces.kakaadmobCloseEvent
import com.dralato.alltranslatorlite.stpnfncmakads_Mhd.main_Mhd.MhdAdsGlobalClassEveryTime
import com.dralato.alltranslatorlite.stpnfncmakads_Mhd.utils_Mhd.MhdCommon
import com.dralato.alltranslatorlite.stpnfncmakads_Mhd.utils_Mhd.MhdMyPreferenceManager

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint(AppCompatActivity::class)
class MhdHowToUseActivity : Hilt_MhdHowToUseActivity() {
    @Inject
    lateinit var myPreferenceManagerMhd: MhdMyPreferenceManager
    var sharedpreferencesMhd: SharedPreferences? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_how_to_use_mhd)
        MhdAppUtils.statusBarColorMhd(this)
        sharedpreferencesMhd = getSharedPreferences("appinfo", Context.MODE_PRIVATE)

        findViewById<ImageView>(R.id.ivBackMhd).setOnClickListener {
            startActivity(Intent(this, MhdVoiceCalculatorActivity::class.java))
            finish()
        }
    }

    /**
     * super is not called, so the default back handling is replaced by this navigation.
     */
    override fun onBackPressed() {
        startActivity(Intent(this, MhdVoiceCalculatorActivity::class.java))
        finish()
    }

    override fun onResume() {
        super.onResume()
        // A new helper is created on every resume, so the banner is requested again each time the
        // screen comes back to the foreground.
        MhdAdsGlobalClassEveryTime().showBannerAdMhd(
            this,
            object : kakaadmobCloseEvent {
                override fun setAdmobCloseEvent() {}
                override fun setFailed() {
                    super.setFailed()
                    // Hides the whole outer banner layout so that a failed ad leaves no empty
                    // space.
                    findViewById<RelativeLayout>(R.id.mainBannerMhd).visibility = View.GONE
                }

                override fun setSuccess() {}
            },
            myPreferenceManagerMhd.getGBannerIDMhd(),
            findViewById<LinearLayout>(R.id.adViewNEWMhd)
        )

        // Runs after the banner request on every resume, whether or not the ad loads.
        MhdCommon.setUpadDialogMhd(this)
    }
}
