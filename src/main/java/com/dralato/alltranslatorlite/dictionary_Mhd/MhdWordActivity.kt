/*
 * Shows one dictionary word handed over by the launching intent, together with its meaning looked
 * up in a local database, and reads the word aloud on request. onCreate takes the word from the
 * "getPos" extra, opens the database helper just long enough for one lookup, and fills both text
 * views. The TextToSpeech engine created there is shared by two listeners: MhdSpeakWord sets its
 * language once it is ready, and MhdWordAudio speaks the word. The back arrow and the system back
 * key both start the dictionary list screen and finish this one, and onDestroy releases the speech
 * engine.
 */
package com.dralato.alltranslatorlite.dictionary_Mhd

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.dralato.alltranslatorlite.R
import com.dralato.alltranslatorlite.activity_Mhd.MhdAllDictonaryActivity
import com.dralato.alltranslatorlite.other_Mhd.MhdAppUtils

import java.util.Locale

class MhdWordActivity : AppCompatActivity() {

    private var wordMhd: TextView? = null
    private var meaningMhd: TextView? = null
    private var wordaudioMhd: ImageView? = null
    var wordpassMhd: String? = null
    var sharedpreferencesMhd: SharedPreferences? = null
    var speakwordMhd: TextToSpeech? = null
    private var wordmeaningMhd: String? = null

    // ADS---------------------------------( G O O G L E )
    private var nativeAd: UnifiedNativeAd? = null
    var mAdView: AdView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_word_mhd)

        MhdAppUtils.statusBarColorMhd(this)
        sharedpreferencesMhd = getSharedPreferences("appinfo", Context.MODE_PRIVATE)
        wordMhd = findViewById(R.id.wordMhd)
        meaningMhd = findViewById(R.id.meaningMhd)
        wordaudioMhd = findViewById(R.id.imageViewMhd)
        // TextToSpeech starts up asynchronously, so the UK language is set only when
        // MhdSpeakWord.onInit reports a status other than ERROR.
        speakwordMhd = TextToSpeech(applicationContext, MhdSpeakWord())
        // This one value is the text shown, the key for the meaning lookup and the text spoken by
        // MhdWordAudio.
        wordpassMhd = intent.getStringExtra("getPos")
        wordMhd!!.text = wordpassMhd
        val myDbHelper = MhdDbHelper(applicationContext)
        // The helper is opened and closed around a single lookup, so no database connection stays
        // held while the screen is showing.
        myDbHelper.opendbMhd()
        wordmeaningMhd = myDbHelper.getmeaningMhd(wordpassMhd)
        myDbHelper.closedbMhd()
        meaningMhd!!.text = wordmeaningMhd
        wordaudioMhd!!.setOnClickListener(MhdWordAudio())

        // Back opens the dictionary screen as a new start rather than popping the stack, then
        // finishes this screen so it is not left behind.
        findViewById<ImageView>(R.id.ivBackMhd).setOnClickListener {
            startActivity(Intent(applicationContext, MhdAllDictonaryActivity::class.java))
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
            finish()
        }
    }

    private fun loadAndDisplayBanner() {
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Releases the engine created in onCreate before the activity is torn down, so its binding to
     * the speech service does not outlive the screen.
     */
    override fun onDestroy() {
        speakwordMhd?.shutdown()
        super.onDestroy()
    }

    /**
     * Mirrors the back arrow. It starts the dictionary screen fresh instead of returning through
     * the back stack, then finishes.
     */
    override fun onBackPressed() {
        startActivity(Intent(applicationContext, MhdAllDictonaryActivity::class.java))
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        finish()
    }

    inner class MhdSpeakWord : TextToSpeech.OnInitListener {
        override fun onInit(status: Int) {
            // On ERROR the language is left unset, and any later speak call goes to an engine that
            // failed to start.
            if (status != TextToSpeech.ERROR) speakwordMhd!!.language = Locale.UK
        }
    }

    inner class MhdWordAudio : View.OnClickListener {
        override fun onClick(v: View) {

            // QUEUE_FLUSH drops anything still being spoken, so repeated taps restart the word
            // instead of queueing copies.
            speakwordMhd!!.speak(wordpassMhd, TextToSpeech.QUEUE_FLUSH, null)
        }
    }
}
