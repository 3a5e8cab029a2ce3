/*
 * Runs a translation screen where text comes from typing, pasting, speech input or intent extras,
 * and two spinners pick the source and target languages. onCreate hides the layout behind a
 * progress bar, InItMhd wires views and listeners and loads the language data, and setAdapterMhd
 * sets the default spinner selections and reveals the layout. When online, a first AsyncTask
 * fetches two marker strings into TextNativeMhd and TextAlphaMhd. Each later translation sends
 * those markers to MhdTranslationParser with both language codes, and the result is shown as
 * parsed HTML. A spinner position indexes both the language name array, which LanguageListMhd maps
 * to codes, and SpeakSupportedLanguageMhd, which governs speech input and output.
 */
package com.dralato.alltranslatorlite.activity_Mhd

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.speech.RecognizerIntent
import android.speech.tts.TextToSpeech
import android.text.Editable
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.ScrollingMovementMethod
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.dralato.alltranslatorlite.R
import com.dralato.alltranslatorlite.other_Mhd.JsonTextParser
import com.dralato.alltranslatorlite.other_Mhd.MhdAppUtils
import com.dralato.alltranslatorlite.other_Mhd.MhdInternetConnectivity
import com.dralato.alltranslatorlite.other_Mhd.MhdTranslationParser
import com.dralato.alltranslatorlite.other_Mhd.beGone
import com.dralato.alltranslatorlite.other_Mhd.beInvisible
import com.dralato.alltranslatorlite.other_Mhd.beVisible
import com.dralato.alltranslatorlite.stpnfncmakads_Mhd.interfaces.kakaadmobCloseEvent
import com.dralato.alltranslatorlite.stpnfncmakads_Mhd.main_Mhd.MhdAdsGlobalClassEveryTime
import com.dralato.alltranslatorlite.stpnfncmakads_Mhd.utils_Mhd.MhdCommon
import com.dralato.alltranslatorlite.stpnfncmakads_Mhd.utils_Mhd.MhdConnectionDetector
import com.dralato.alltranslatorlite.stpnfncmakads_Mhd.utils_Mhd.MhdMyPreferenceManager
import com.dralato.alltranslatorlite.utils_Mhd.setSafeOnClickListenerakgoa

import dagger.hilt.android.AndroidEntryPoint

import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.apache.http.NameValuePair
import org.json.JSONException
import org.json.JSONObject

/**
 * The activity is the click listener for most icons and the TextToSpeech init listener; the
 * injected myPreferenceManagerMhd is read only in onResume, to get the banner ID.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class MhdAllLanTransImg : Hilt_MhdAllLanTransImg(), View.OnClickListener, TextToSpeech.OnInitListener {
    var mcontextMhd: Context? = null
    /**
     * Both name arrays are loaded from the same R.array.LanguageNameList resource; lookups by
     * spinner position use languagesListMhd, which InItMhd assigns.
     */
    lateinit var LanguageNameListMhd: Array<String>
    lateinit var languagesListMhd: Array<String>
    private var CameraTextinfoMhd: String? = ""
    private var languageCodeMhd: Array<String>? = null
    var EditTextTranslationMhd: EditText? = null
    var TranslateTextinfoMhd: TextView? = null
    var FromSpinnerMhd: Spinner? = null
    var ToSpinnerMhd: Spinner? = null
    /**
     * Maps a language's display name to the code that the translation request and the TextToSpeech
     * Locale use; filled in InItMhd from MhdAppUtils.getLanguageListWithAbbrMhd.
     */
    var LanguageListMhd: HashMap<String, String>? = null
    private var to_lang_pasteMhd: ImageView? = null
    var valueMhd: String? = null
    private var mclipboardManagerMhd: ClipboardManager? = null
    private var ttsMhd: TextToSpeech? = null
    private var InterstetialCountallMhd = 1
    /**
     * Created in onCreate; only the voice input button checks connectivity through it, while
     * translation uses MhdInternetConnectivity.
     */
    internal lateinit var cdMhd: MhdConnectionDetector
    /**
     * Indexed by spinner position, so its order must follow the language name array. A non-empty
     * entry is a locale tag, sent as the recognizer language. An empty entry makes both speak
     * buttons and voice input show a not-supported message instead.
     */
    private var SpeakSupportedLanguageMhd: Array<String?> = arrayOf("en-US", "hi-IN", "af-ZA", "",
        "ar-SA", "hy-AM", "", "", "", "bn", "", "", "ca-ES", "", "", "zh-CN", "zh-TW", "hr-HR", "cs-CZ",
        "da-DK", "nl-NL", "eo", "et", "tl", "fi-FI", "fr-FR", "", "", "de-DE", "el-GR", "gu", "", "", "", "",
        "hu-HU", "is-IS", "", "id-ID", "", "it-IT", "ja-JP", "", "kn", "", "km-KH", "ko-KR", "", "la", "lv-LV",
        "", "mk", "", "", "ml", "", "", "mr", "", "my", "ne-NP", "nb-NO", "or", "", "pl-PL", "pt-PT", "", "ro-RO",
        "ru-RU", "sr-RS", "", "si-LK", "sk-SK", "", "", "es-ES", "su-ID", "sw", "sv-SE", "", "ta", "te", "th-TH",
        "tr-TR", "uk-UK", "ur-UR", "", "vi-VN", "", "", "", "")

    @Inject
    lateinit var myPreferenceManagerMhd:MhdMyPreferenceManager
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_all_language_translator_mhd)
        HideUIMhd()



        MhdAppUtils.statusBarColorMhd(this)
        cdMhd = MhdConnectionDetector(this)
        mcontextMhd = this
        LanguageNameListMhd = resources.getStringArray(R.array.LanguageNameList)
        languageCodeMhd = resources.getStringArray(R.array.languageCode)
        // Activity.runOnUiThread runs the block at once when called on the main thread, so the
        // spinners and text views are assigned before the code below reads them.
        runOnUiThread { InItMhd() }
        val ivBack = findViewById<ImageView>(R.id.ivBackMhd)
        ivBack.setOnClickListener { finish() }
        to_lang_pasteMhd = findViewById(R.id.to_lang_pasteMhd)
        // Same view InItMhd already assigned; the focus listener closes the keyboard whenever the
        // input loses focus.
        val text = findViewById<EditText>(R.id.from_text_to_translateMhd)
        EditTextTranslationMhd = text
        text.setOnFocusChangeListener { view, hasFocus -> if (!hasFocus) hideKeyboardMhd(view) }
        TranslateTextinfoMhd = findViewById(R.id.translated_textMhd)
        // Lets a translation longer than the view scroll inside the TextView.
        TranslateTextinfoMhd!!.setMovementMethod(ScrollingMovementMethod())
        val extras = intent.extras
        if (extras != null) {
            valueMhd = extras.getString("copiedLink")
            if (valueMhd != null) EditTextTranslationMhd!!.setText(valueMhd)
        }
        // When both "copiedLink" and "val" are present, "val" wins because it is applied last; a
        // missing key leaves the text as it is, so camera text set by InItMhd stays.
        val valExtras = intent.extras
        if (valExtras != null) {
            valueMhd = valExtras.getString("val")
            if (valueMhd != null) EditTextTranslationMhd!!.setText(valueMhd)
        }
        // The listeners are set inside runnables posted to each spinner, so they are attached
        // after onCreate returns rather than immediately.
        try {
            if(FromSpinnerMhd!=null) {
                FromSpinnerMhd!!.post {
                    FromSpinnerMhd!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                        override fun onItemSelected(av: AdapterView<*>?, arg1: View?, pos: Int, id: Long) {
                            // The hint follows the source spinner: selecting position 3 shows
                            // "Enter Text in " followed by languagesListMhd[3].
                            EditTextTranslationMhd!!.hint = "Enter Text in ${languagesListMhd[pos]}"
                        }
                        override fun onNothingSelected(arg0: AdapterView<*>?) {}
                    }
                }
            }

            if(ToSpinnerMhd!=null){
                ToSpinnerMhd!!.post {
                    ToSpinnerMhd!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                        override fun onItemSelected(arg0: AdapterView<*>?, arg1: View?, pos: Int, id: Long) {}
                        override fun onNothingSelected(arg0: AdapterView<*>?) {}
                    }
                }
            }
        }catch (e:Exception){}

    }

    /**
     * Returns silently for empty input. It needs both a connected network and the reachability
     * check, otherwise it only toasts. Each call starts a new MhdLanguageTranslateTask, which
     * reads the languages and text when it starts.
     */
    fun TranslatelanguageMhd() {
        if (TextUtils.isEmpty(EditTextTranslationMhd!!.text.toString())) return
        if (MhdInternetConnectivity.isConnectedMhd(mcontextMhd) && MhdInternetConnectivity.IsInternetAvailableMhd()) {
            MhdLanguageTranslateTask().execute()
        } else {
            Toast.makeText(mcontextMhd, R.string.check_internet_connection, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Copies only when mclipboardManagerMhd was set at the end of InItMhd; if it is null, nothing
     * happens and no toast appears.
     */
    private fun CopyTextinfoMhd(strMhd: String) {
        try {
            if (mclipboardManagerMhd != null) {
                mclipboardManagerMhd!!.setPrimaryClip(ClipData.newPlainText("Text Copied", strMhd))
                Toast.makeText(mcontextMhd!!.applicationContext, "Text Copied", Toast.LENGTH_SHORT)
                    .show()
            }
        } catch (e: Exception) {
            Toast.makeText(mcontextMhd!!.applicationContext, "Can not copy text", Toast.LENGTH_SHORT)
                .show()
        }
    }

    private fun hideKeyboardMhd(viewMhd: View) {
        (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
            viewMhd.windowToken, 0
        )
    }

    /**
     * Dispatches the icon clicks registered in InItMhd; the translate and share buttons use their
     * own listeners.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.from_lang_speakMhd -> {
                if (TextUtils.isEmpty(EditTextTranslationMhd!!.text.toString())) {
                    Toast.makeText(mcontextMhd, resources.getText(R.string.msg_pls_translate_text), Toast.LENGTH_SHORT).show()
                    return
                }
                else if (SpeakSupportedLanguageMhd[FromSpinnerMhd!!.selectedItemPosition] == "") {
                    Toast.makeText(mcontextMhd, resources.getText(R.string.msg_this_function_not_support_speak_function), Toast.LENGTH_SHORT).show()
                    return
                }
                speakOutFromMhd()
            }
            R.id.from_voice_translationMhd -> {
                // Stops any ongoing speech before the recognizer screen opens.
                ttsMhd?.stop()
                if (cdMhd.isConnectingToInternetMhd()) FromVoiceTranslationMhd() else Toast.makeText(mcontextMhd, getString(R.string.nointernet), Toast.LENGTH_SHORT).show()
            }
            R.id.lang_clearMhd -> {
                ttsMhd?.stop()
                // Clearing the input also fires the TextWatcher's empty-text branch; the
                // translation is then cleared here as well.
                EditTextTranslationMhd!!.setText("")
                TranslateTextinfoMhd!!.text = ""
            }
            R.id.lang_swapMhd -> SwaplanguageMhd()
            R.id.to_lang_copyMhd -> if (!TextUtils.isEmpty(TranslateTextinfoMhd!!.text.toString())) CopyTextinfoMhd(
                TranslateTextinfoMhd!!.text.toString()
            ) else Toast.makeText(
                mcontextMhd, "Please First Translate Text !", Toast.LENGTH_SHORT
            ).show()
            // Appends the first clipboard item to the current input rather than replacing it. For
            // example, input "ab" and clipboard "cd" give "abcd" with the cursor at 4. At 2000
            // characters or more this branch only toasts; the text is kept whole and the cursor
            // still moves to the end.
            R.id.to_lang_pasteMhd -> {
                val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                val pData = clipboard.primaryClip
                // Rejects a missing clip, a clip with no items, or a first item that has no text,
                // such as a URI-only item.
                if (pData == null || pData.itemCount <= 0 || pData.getItemAt(0).text == null) {
                    Toast.makeText(
                        this, resources.getText(R.string.msg_please_copy_text_clipboard),
                        Toast.LENGTH_LONG
                    ).show()
                    return
                }
                val clipText = pData.getItemAt(0).text.toString()
                val originalText = EditTextTranslationMhd!!.text.toString()
                EditTextTranslationMhd!!.setText(originalText + clipText)

                if (EditTextTranslationMhd!!.text.length < 2000) {
                    EditTextTranslationMhd!!.setSelection(EditTextTranslationMhd!!.text.length)
                }else{
                    Toast.makeText(this, "Character limit is Exceeded than 2000!", Toast.LENGTH_SHORT).show()
                    EditTextTranslationMhd!!.setSelection(EditTextTranslationMhd!!.text.length)
                }

            }
            R.id.to_lang_speakMhd -> {
                if (TextUtils.isEmpty(TranslateTextinfoMhd!!.text.toString())) {
                    Toast.makeText(
                        mcontextMhd, resources.getText(R.string.msg_pls_translate_text),
                        Toast.LENGTH_SHORT
                    ).show()
                } else if (SpeakSupportedLanguageMhd[ToSpinnerMhd!!.selectedItemPosition] == "") Toast.makeText(
                    mcontextMhd,
                    resources.getText(R.string.msg_this_function_not_support_speak_function),
                    Toast.LENGTH_SHORT
                ).show() else speakOutTOMhd()
            }
        }
    }

    /**
     * Turns the source language's display name into a code through LanguageListMhd, sets it as the
     * TextToSpeech Locale and speaks the input. QUEUE_FLUSH drops anything still being spoken. A
     * missing-data or not-supported result toasts and logs instead.
     */
    private fun speakOutFromMhd() {
        val locale = Locale(
            LanguageListMhd!![languagesListMhd[FromSpinnerMhd!!
                .selectedItemPosition]]!!
        )
        val result = ttsMhd!!.setLanguage(locale)
        if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
            Toast.makeText(
                mcontextMhd, resources.getString(
                    R.string.msg_this_function_not_support_speak_function
                ), Toast.LENGTH_SHORT
            ).show()
            Log.e("TTS", "This Language is not supported")
        } else {
            val text = EditTextTranslationMhd!!.text.toString()
            ttsMhd!!.speak(text, TextToSpeech.QUEUE_FLUSH, null)
        }
    }

    /**
     * Mirrors speakOutFromMhd, but reads the target spinner and speaks the translated text.
     */
    private fun speakOutTOMhd() {
        val locale = Locale(
            LanguageListMhd!![languagesListMhd[ToSpinnerMhd!!
                .selectedItemPosition]]!!
        )
        val result = ttsMhd!!.setLanguage(locale)
        if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
            Toast.makeText(
                mcontextMhd, resources.getString(
                    R.string.msg_this_function_not_support_speak_function
                ), Toast.LENGTH_SHORT
            ).show()
            Log.e("TTS", "This Language is not supported")
        } else {
            val text = TranslateTextinfoMhd!!.text.toString()
            ttsMhd!!.speak(text, TextToSpeech.QUEUE_FLUSH, null)
        }
    }

    override fun onDestroy() {
        // Shutdown TTS
        if (ttsMhd != null) {
            // Releases the engine that onResume bound; stop comes first so speech in progress ends
            // before shutdown.
            ttsMhd!!.stop()
            ttsMhd!!.shutdown()
        }
        super.onDestroy()
    }

    /**
     * The source position is saved first because the first setSelection replaces it; the selection
     * listener fires on the change, so the hint updates, and true only animates it.
     */
    fun SwaplanguageMhd() {
        val positionfrom = FromSpinnerMhd!!.selectedItemPosition
        FromSpinnerMhd!!.setSelection(ToSpinnerMhd!!.selectedItemPosition, true)
        ToSpinnerMhd!!.setSelection(positionfrom, true)
    }

    /**
     * Starts the system speech recognizer in free-form mode, using the source language's tag from
     * SpeakSupportedLanguageMhd; for example, position 0 sends "en-US". The result returns to
     * onActivityResult under REQ_CODE_SPEECH_INPUT. A device without a recognizer gets a toast,
     * and any other exception is ignored.
     */
    private fun FromVoiceTranslationMhd() {
        try {
            if (SpeakSupportedLanguageMhd[FromSpinnerMhd!!.selectedItemPosition] == "") {
                Toast.makeText(mcontextMhd, resources.getString(R.string.msg_no_speech_recognition_for_this_language), Toast.LENGTH_SHORT).show()
            } else {
                val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                intent.putExtra(
                    RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                    RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
                )
                intent.putExtra(
                    RecognizerIntent.EXTRA_LANGUAGE,
                    SpeakSupportedLanguageMhd[FromSpinnerMhd!!.selectedItemPosition]
                )
                intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speech_prompt))
                try {
                    startActivityForResult(
                        intent,
                        REQ_CODE_SPEECH_INPUT
                    )
                } catch (notFound: ActivityNotFoundException) {
                    Toast.makeText(
                        applicationContext,
                        getString(R.string.speech_not_supported),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }catch (e:Exception){}
    }

    /**
     * Fetches the pair of marker strings that every later translation request sends; InItMhd
     * starts it once, only when online. Both fields are assigned on the main thread in
     * onPostExecute.
     */
    private inner class MhdLanguageGetClassText : AsyncTask<Void?, String?, JSONObject?>() {
        override fun onPreExecute() {
            super.onPreExecute()
        }

        override fun doInBackground(vararg arg0: Void?): JSONObject? {
            val jParser = JsonTextParser()
            // paramsMhd is passed as it stands; nothing in this class adds entries to it.
            return jParser.getJsonForText(paramsMhd)
        }

        override fun onPostExecute(json: JSONObject?) {
            if (json != null) {
                try {
                    // The keys lang1 and lang2 fill TextNativeMhd and TextAlphaMhd. A missing key
                    // throws JSONException, and then both fields get the same defaults as a null
                    // response.
                    TextNativeMhd = json.getString("lang1")
                    TextAlphaMhd = json.getString("lang2")
                    Log.i("TextNative", TextNativeMhd)
                    Log.i("TextAlplha", TextAlphaMhd)
                } catch (e: JSONException) {
                    TextNativeMhd =
                        "class=\"t0\">"
                    TextAlphaMhd = "class=\"o1\">"
                    e.printStackTrace()
                }
            } else {
                TextNativeMhd = "class=\"t0\">"
                TextAlphaMhd = "class=\"o1\">"
            }
        }
    }

    /**
     * Offers the translated text through a chooser to any app that accepts plain text; the subject
     * extra is sent empty.
     */
    private fun ShareTextinfoMhd(strMhd: String) {
        try {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_SUBJECT, "")
            intent.putExtra(Intent.EXTRA_TEXT, strMhd)
            startActivity(Intent.createChooser(intent, "Share Text via"))
        } catch (e: Exception) {
            Toast.makeText(mcontextMhd, "can not share text", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Only a successful recognizer result with data is used. Its first hypothesis replaces the
     * whole input, and a null result list sets null, which clears the EditText.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQ_CODE_SPEECH_INPUT -> if (resultCode == RESULT_OK && null != data) {
                val result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                EditTextTranslationMhd!!.setText(if (result != null) result[0] else null)
            }
        }
    }

    /**
     * Wires every view and listener and loads the language data. When online, it starts the marker
     * fetch, otherwise it sets defaults. It then hands default spinner selection to setAdapterMhd
     * on a coroutine, and ends by getting the clipboard service that CopyTextinfoMhd needs.
     */
    private fun InItMhd() {
        EditTextTranslationMhd = findViewById(R.id.from_text_to_translateMhd)
        EditTextTranslationMhd!!.setHorizontallyScrolling(false)
        // Turning off horizontal scrolling and allowing unlimited lines lets long input wrap over
        // many lines.
        EditTextTranslationMhd!!.maxLines = Int.MAX_VALUE
        // The Done key hides the keyboard and consumes the action; other actions return false and
        // keep their default handling.
        EditTextTranslationMhd!!.setOnEditorActionListener { v, actionId, event ->
            var handled = false
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(EditTextTranslationMhd!!.windowToken, 0)
                handled = true
            }
            handled
        }
        EditTextTranslationMhd!!.setOnClickListener { }
        TranslateTextinfoMhd = findViewById(R.id.translated_textMhd)
        val extra = intent.extras
        if (extra != null) {
            // Text passed under "camer_text" prefills the input only when it is non-null and
            // non-empty; an empty string leaves the input untouched.
            CameraTextinfoMhd = extra.getString("camer_text")
            if (CameraTextinfoMhd != null && CameraTextinfoMhd != "") {
                EditTextTranslationMhd!!.setText(CameraTextinfoMhd)
            }
        }

        val SwapBtn = findViewById<ImageView>(R.id.lang_swapMhd)
        SwapBtn.setOnClickListener(this)

        val translateButtonMhd = findViewById<TextView>(R.id.translateButtonMhd)
        // Stops speech and hides the keyboard before translating; empty input gets a toast here
        // instead of a request.
        translateButtonMhd.setSafeOnClickListenerakgoa {
            ttsMhd?.stop()

            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(
                findViewById<TextView>(R.id.translateButtonMhd).windowToken, 0
            )
            if (!TextUtils.isEmpty(EditTextTranslationMhd!!.text.toString())) {
                TranslatelanguageMhd()
            } else {
                Toast.makeText(mcontextMhd, "Please Write Text First!", Toast.LENGTH_SHORT)
                    .show()
            }
        }
        if (EditTextTranslationMhd != null) {
            EditTextTranslationMhd!!.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                // Clearing the input empties the translation. Every change that leaves 2000 or
                // more characters shows the limit toast without cutting the text, so typing the
                // 2001st character toasts again.
                override fun afterTextChanged(s: Editable) {
                    try {
                        if (s.toString().length == 0) TranslateTextinfoMhd!!.text = ""

                        if (s.toString().length >= 2000) {
                            Toast.makeText(
                                this@MhdAllLanTransImg,
                                "Character limit is Exceeded than 2000!",
                                Toast.LENGTH_SHORT
                            ).show()
                        }

                    } catch (e: Exception) {
                    }
                }
            })
        }

        findViewById<ImageView>(R.id.lang_clearMhd).setOnClickListener(this)
        findViewById<ImageView>(R.id.from_lang_speakMhd).setOnClickListener(this)
        findViewById<ImageView>(R.id.to_lang_pasteMhd).setOnClickListener(this)
        findViewById<ImageView>(R.id.from_voice_translationMhd).setOnClickListener(this)
        findViewById<ImageView>(R.id.to_lang_speakMhd).setOnClickListener(this)

        val shareBtn = findViewById<ImageView>(R.id.to_lang_shareMhd)
        shareBtn.setSafeOnClickListenerakgoa {
            if (!TextUtils.isEmpty(TranslateTextinfoMhd!!.text.toString())) ShareTextinfoMhd(
                TranslateTextinfoMhd!!.text.toString()
            ) else Toast.makeText(
                mcontextMhd, "Please First Translate Text !", Toast.LENGTH_SHORT
            ).show()
        }

        findViewById<ImageView>(R.id.to_lang_copyMhd).setOnClickListener(this)
        // The two lookups must agree: spinner positions index languagesListMhd, and its names are
        // the keys of LanguageListMhd.
        LanguageListMhd = MhdAppUtils.getLanguageListWithAbbrMhd()
        languagesListMhd = resources.getStringArray(R.array.LanguageNameList)
        FromSpinnerMhd = findViewById(R.id.from_spinnerMhd)
        ToSpinnerMhd = findViewById(R.id.to_spinnerMhd)
        // Markers are requested only when online, using the same two checks as
        // TranslatelanguageMhd.
        if (MhdInternetConnectivity.isConnectedMhd(mcontextMhd!!.applicationContext)
            && MhdInternetConnectivity.IsInternetAvailableMhd()
        ) {
            MhdLanguageGetClassText().execute()
        } else {
            // Without a connection these same default markers are used that
            // MhdLanguageGetClassText falls back to, so TextNativeMhd and TextAlphaMhd are never
            // left empty when a translation is started.
            TextNativeMhd = "class=\"t0\">"
            TextAlphaMhd = "class=\"o1\">"
        }

        // setAdapterMhd is launched off the main thread in GlobalScope and posts all its view work
        // back through runOnUiThread.
        GlobalScope.launch {
            setAdapterMhd()
        }
        mclipboardManagerMhd =
            mcontextMhd!!.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
    }

    /**
     * The default pair is source position 0 and target position 1, and both spinner backgrounds
     * are tinted white with SRC_ATOP. A tinting failure is ignored, so the layout is still
     * revealed.
     */
    private fun setAdapterMhd() {
        try {
            runOnUiThread {
                ToSpinnerMhd!!.setSelection(1)
                FromSpinnerMhd!!.setSelection(0)
                try {
                    FromSpinnerMhd!!.background
                        .setColorFilter(ContextCompat.getColor(mcontextMhd!!, R.color.white), PorterDuff.Mode.SRC_ATOP)
                    ToSpinnerMhd!!.background
                        .setColorFilter(ContextCompat.getColor(mcontextMhd!!, R.color.white), PorterDuff.Mode.SRC_ATOP)
                } catch (e: Exception) {
                }
                // Reveals the layout hidden by HideUIMhd in onCreate; the catch below calls it too, so
                // the progress spinner never stays up.
                showUIMhd()
            }
        } catch (ex: Exception) {
            // Fallback reached only if the runOnUiThread call itself throws; it repeats the
            // defaults, tinting with Color.WHITE through a PorterDuffColorFilter.
            ToSpinnerMhd!!.setSelection(1)
            FromSpinnerMhd!!.setSelection(0)
            try {
                FromSpinnerMhd!!.background.setColorFilter(PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP))
                ToSpinnerMhd!!.background.setColorFilter(PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP))
            } catch (e1: Exception) {
                showUIMhd()
            }
            showUIMhd()
        }
    }

    /**
     * Inverse of HideUIMhd: shows the main layout and removes the progress bar.
     */
    private fun showUIMhd() {
        beVisible(findViewById<RelativeLayout>(R.id.mainRelativeMhd))
        beGone(findViewById<ProgressBar>(R.id.progress_circularMhd))
    }

    private fun HideUIMhd() {
        beInvisible(findViewById<RelativeLayout>(R.id.mainRelativeMhd))
        beVisible(findViewById<ProgressBar>(R.id.progress_circularMhd))
    }

    /**
     * A banner is requested on every resume with the ID from myPreferenceManagerMhd; if loading
     * fails, the whole banner container is hidden.
     */
    override fun onResume() {
        super.onResume()
        // A new TextToSpeech bound to the Google engine is created on every resume, the previous
        // one shut down first; onInit is empty, so speaking before initialisation completes may
        // fail silently.
        ttsMhd?.shutdown()
        ttsMhd = TextToSpeech(this, this, "com.google.android.tts")
        val mAdsGlobalClassEveryTime = MhdAdsGlobalClassEveryTime()
        mAdsGlobalClassEveryTime.showBannerAdMhd(
            this@MhdAllLanTransImg,
            object : kakaadmobCloseEvent {
                override fun setAdmobCloseEvent() {}
                override fun setFailed() {
                    super.setFailed()
                    findViewById<RelativeLayout>(R.id.mainBannerMhd).visibility = View.GONE
                }

                override fun setSuccess() {}
            }, myPreferenceManagerMhd.getGBannerIDMhd(), findViewById(R.id.adViewMhd)
        )
        MhdCommon.setUpadDialogMhd(this)
    }

    /**
     * Initialisation status is ignored; speakOutFromMhd and speakOutTOMhd learn about support only
     * from setLanguage's result.
     */
    override fun onInit(status: Int) {}
    /**
     * The main-thread onPreExecute copies both language codes and the input, so spinner or text
     * changes during a request do not affect it. doInBackground makes the network call, and
     * onPostExecute shows the result.
     */
    private inner class MhdLanguageTranslateTask :
        AsyncTask<Void?, Void?, Void?>() {
        var tolangMhd: String? = null
        var fromLangMhd: String? = null
        var text_toMhd: String? = null
        var Result_TextMhd: String? = null
        override fun onPreExecute() {
            super.onPreExecute()
            // Each code comes from the display name at the spinner position; a name absent from
            // LanguageListMhd yields null.
            fromLangMhd = LanguageListMhd!![languagesListMhd[FromSpinnerMhd!!
                .selectedItemPosition]]
            tolangMhd = LanguageListMhd!![languagesListMhd[ToSpinnerMhd!!
                .selectedItemPosition]]
            text_toMhd = EditTextTranslationMhd!!.text.toString()
        }

        override fun doInBackground(vararg arg0: Void?): Void? {
            val jParser = MhdTranslationParser()
            val translation = jParser.translationgetMhd(
                fromLangMhd, tolangMhd, text_toMhd,TextNativeMhd,TextAlphaMhd)
            // Kotlin's split with a String delimiter matches literally, so the text is cut at the
            // first backslash followed by a plus; a result without that pair is kept whole.
            val resultTranslation = translation.split("\\+")
            Result_TextMhd = if (resultTranslation.isNotEmpty()) {
                resultTranslation[0]
            } else {
                ""
            }
            return null
        }

        override fun onPostExecute(result: Void?) {
            try {
                runOnUiThread {
                    // An empty result is dropped, and so is one containing either exception class
                    // name. Otherwise the last six characters are removed before HTML parsing; for
                    // example, a 10-character result keeps its first 4.
                    if (Result_TextMhd != "") {
                        // results carrying network error messages are not shown
                        if (!Result_TextMhd!!.lowercase(Locale.ROOT).contains("javax.net.ssl")) {
                            if (!Result_TextMhd!!.lowercase(Locale.ROOT)
                                    .contains("java.net.unknownhostexception")
                            ) TranslateTextinfoMhd!!.text =
                                fromHtmlMhd(
                                    Result_TextMhd!!.substring(
                                        0,
                                        Result_TextMhd!!.length - 6
                                    )
                                )
                        }
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * A null input gives an empty Spanned. API 24 and later use FROM_HTML_MODE_LEGACY, the mode
     * that matches the one-argument form used on older versions.
     */
    @Suppress("DEPRECATION")
    fun fromHtmlMhd(htmlMhd: String?): Spanned {
        val result: Spanned
        result = if (htmlMhd == null) {
            SpannableString("")
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(htmlMhd, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(htmlMhd)
        }
        return result
    }

    /**
     * Back simply finishes the activity, the same as the back icon.
     */
    override fun onBackPressed() {
        finish()
    }

    companion object {
        /**
         * Request code that onActivityResult matches to tell speech recognizer results apart.
         */
        private const val REQ_CODE_SPEECH_INPUT = 111
    }

    /**
     * Passed unchanged to JsonTextParser.getJsonForText by MhdLanguageGetClassText.
     */
    var paramsMhd = ArrayList<NameValuePair>(1)
    /**
     * Hold the marker strings from MhdLanguageGetClassText, or the offline defaults set in
     * InItMhd, and are sent with every translation request.
     */
    var TextAlphaMhd = ""
    var TextNativeMhd = ""
}
