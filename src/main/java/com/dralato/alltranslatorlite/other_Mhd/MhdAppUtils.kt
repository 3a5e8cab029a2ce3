package com.dralato.alltranslatorlite.other_Mhd

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.speech.RecognizerIntent
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.dralato.alltranslatorlite.R

object MhdAppUtils {

    /**
     * Gives the status bar the app's dark primary colour.
     */
    fun backGroundColorMhd(activityMhd: Activity?) {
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
            activityMhd.startActivityForResult(intentMhd, requestCodeMhd)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(activityMhd, activityMhd.getString(R.string.speech_not_supported), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Language name, as R.array.LanguageNameList spells it, to the code the translation service
     * takes; in the order of that array.
     */
    fun setLanguageListWithAbbrMhd(): HashMap<String, String> = linkedMapOf(
        "English" to "en",
        "Hindi" to "hi",
        "Afrikaans" to "af",
        "Albanian" to "sq",
        "Arabic" to "ar",
        "Armenian" to "hy",
        "Azerbaijani" to "az",
        "Basque" to "eu",
        "Belarusian" to "be",
        "Bengali" to "bn",
        "Bosnian" to "bs",
        "Bulgarian" to "bg",
        "Catalan" to "ca",
        "Cebuano" to "ceb",
        "Chichewa" to "ny",
        "Chinese (Simplified)" to "zh-CN",
        "Chinese (Traditional)" to "zh-TW",
        "Croatian" to "hr",
        "Czech" to "cs",
        "Danish" to "da",
        "Dutch" to "nl",
        "Esperanto" to "eo",
        "Estonian" to "et",
        "Filipino" to "tl",
        "Finnish" to "fi",
        "French" to "fr",
        "Galician" to "gl",
        "Georgian" to "ka",
        "German" to "de",
        "Greek" to "el",
        "Gujarati" to "gu",
        "Haitian Creole" to "ht",
        "Hausa" to "ha",
        "Hebrew" to "iw",
        "Hmong" to "hmn",
        "Hungarian" to "hu",
        "Icelandic" to "is",
        "Igbo" to "ig",
        "Indonesian" to "id",
        "Irish" to "ga",
        "Italian" to "it",
        "Japanese" to "ja",
        "Javanese" to "jw",
        "Kannada" to "kn",
        "Kazakh" to "kk",
        "Khmer" to "km",
        "Korean" to "ko",
        "Lao" to "lo",
        "Latin" to "la",
        "Latvian" to "lv",
        "Lithuanian" to "lt",
        "Macedonian" to "mk",
        "Malagasy" to "mg",
        "Malay" to "ms",
        "Malayalam" to "ml",
        "Maltese" to "mt",
        "Maori" to "mi",
        "Marathi" to "mr",
        "Mongolian" to "mn",
        "Myanmar" to "my",
        "Nepali" to "ne",
        "Norwegian" to "no",
        "Odia" to "or",
        "Persian" to "fa",
        "Polish" to "pl",
        "Portuguese" to "pt",
        "Punjabi" to "pa",
        "Romanian" to "ro",
        "Russian" to "ru",
        "Serbian" to "sr",
        "Sesotho" to "st",
        "Sinhala" to "si",
        "Slovak" to "sk",
        "Slovenian" to "sl",
        "Somali" to "so",
        "Spanish" to "es",
        "Sundanese" to "su",
        "Swahili" to "sw",
        "Swedish" to "sv",
        "Tajik" to "tg",
        "Tamil" to "ta",
        "Telugu" to "te",
        "Thai" to "th",
        "Turkish" to "tr",
        "Ukrainian" to "uk",
        "Urdu" to "ur",
        "Uzbek" to "uz",
        "Vietnamese" to "vi",
        "Welsh" to "cy",
        "Yiddish" to "yi",
        "Yoruba" to "yo",
        "Zulu" to "zu"
    )
}
