package com.dralato.alltranslatorlite.other_Mhd

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.speech.RecognizerIntent
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.dralato.alltranslatorlite.MhdMyApp
import com.dralato.alltranslatorlite.R

object MhdAppUtils {

    /**
     * Gives the status bar the app's dark primary colour.
     */
    fun statusBarColorMhd(activityMhd: Activity?) {
        // activityMhd must be non-null, because !! throws otherwise.
        activityMhd!!.window.statusBarColor =
            ContextCompat.getColor(activityMhd, R.color.colorPrimaryDark)
    }

    /**
     * Asks the speech recogniser for free-form speech; its result comes back to the activity's
     * onActivityResult with [requestCodeMhd]. Without a recogniser a toast says so.
     */
    fun startSpeechInputMhd(activityMhd: Activity, requestCodeMhd: Int) {
        val intentMhd = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        intentMhd.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
        intentMhd.putExtra(RecognizerIntent.EXTRA_PROMPT, activityMhd.getString(R.string.speech_prompt))
        try {
            // Throws ActivityNotFoundException when no app handles speech recognition. The catch
            // turns that into a toast.
            activityMhd.startActivityForResult(intentMhd, requestCodeMhd)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(activityMhd, activityMhd.getString(R.string.speech_not_supported), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Language name from R.array.LanguageNameList to the code at the same place in
     * R.array.languageCode, the code the translation service takes; in the order of the arrays.
     */
    fun getLanguageListWithAbbrMhd(): HashMap<String, String> {
        val resMhd = MhdMyApp.instanceMhd.resources
        // zip stops at the shorter array, so unmatched names or codes are dropped. A repeated name
        // keeps its first position but the last code. The LinkedHashMap keeps array order.
        return resMhd.getStringArray(R.array.LanguageNameList)
            .zip(resMhd.getStringArray(R.array.languageCode)).toMap(LinkedHashMap())
    }
}
