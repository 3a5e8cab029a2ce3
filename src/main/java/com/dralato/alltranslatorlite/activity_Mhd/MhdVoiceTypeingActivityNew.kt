/*
 * Speech-to-text screen. The mic starts speech input with request code 111, and onActivityResult
 * adds the first recognised phrase to the text area, so repeated dictation builds one running
 * text. The banner is set up again on every resume.
 */
package com.dralato.alltranslatorlite.activity_Mhd

import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.View
import android.widget.EditText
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

/**
 * Speech to text: the mic starts the speech recogniser and each recognised text is added to the
 * text area.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class MhdVoiceTypeingActivityNew : Hilt_MhdVoiceTypeingActivityNew() {
    @Inject
    lateinit var myPreferenceManagerMhd: MhdMyPreferenceManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_voice_typeing_new_mhd)
        MhdAppUtils.statusBarColorMhd(this)

        findViewById<ImageView>(R.id.ivBackMhd).setOnClickListener { finish() }
        // Request code 111 ties this launch to the check in onActivityResult.
        findViewById<ImageView>(R.id.ivMicMhd).setOnClickListener { MhdAppUtils.startSpeechInputMhd(this, 111) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled recognition, another request code, or a missing result list leaves the text
        // untouched.
        if (requestCode == 111 && resultCode == RESULT_OK && data != null) {
            val resultMhd =
                data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.firstOrNull() ?: return
            val textAreaMhd = findViewById<EditText>(R.id.edtVoiceTextMhd)
            // A space goes between phrases only when text is already there: "hello" then "world"
            // gives "hello world".
            textAreaMhd.append(if (textAreaMhd.text.isEmpty()) resultMhd else " $resultMhd")
        }
    }

    override fun onResume() {
        super.onResume()
        // If the banner fails to load, its whole container is hidden rather than left as an empty
        // gap.
        MhdAdsGlobalClassEveryTime().showBannerAdMhd(this, object : kakaadmobCloseEvent {
            override fun setFailed() {
                super.setFailed()
                findViewById<RelativeLayout>(R.id.mainBannerMhd).visibility = View.GONE
            }

            override fun setAdmobCloseEvent() {}
        }, myPreferenceManagerMhd.getGBannerIDMhd(), findViewById<LinearLayout>(R.id.adViewNEWMhd))
        MhdCommon.setUpadDialogMhd(this)
    }
}
