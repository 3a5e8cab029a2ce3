/*
 * Drives a two-pane translation screen: text comes from typing, pasting, dictation or launch
 * extras, two spinners pick the source and target languages, and the result is shown as
 * HTML-rendered text that can be copied, shared or read aloud. Spinner positions are the shared
 * key: they index the language name array, whose names LanguageListMhd maps to codes for
 * translation and speech, and they index speakSupportedLanguageMhd for speech tags. Startup runs
 * onCreate, then initMhd inline, which wires the views, fetches two marker strings in the
 * background and applies default selections before revealing the layout. On the translate button,
 * the interstitial ad's close callback runs MhdLanguageTranslateTask, which reads the spinners on
 * the UI thread, calls the parser in the background and writes the trimmed result back.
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
import android.util.Log
import android.view.KeyEvent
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
import java.util.ArrayList
import java.util.Locale
import javax.inject.Inject
import org.apache.http.NameValuePair
import org.json.JSONException
import org.json.JSONObject

/**
 * Handles clicks for most buttons itself through onClick and acts as the TTS init listener; Hilt
 * injects myPreferenceManagerMhd, which onResume needs for the banner id.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class MhdAll_Language_Trans : Hilt_MhdAll_Language_Trans(), View.OnClickListener,
    TextToSpeech.OnInitListener {
    /**
     * Display names from LanguageNameList. A spinner position indexes this array, and the name
     * found there is the key used with LanguageListMhd.
     */
    lateinit var languagesListMhd: Array<String>
    private lateinit var languageCodeMhd: Array<String>
    var mcontextMhd: Context? = null
    internal lateinit var cdMhd: MhdConnectionDetector
    private var mclipboardManagerMhd: ClipboardManager? = null
    var valueMhd: String? = null
    /**
     * Maps a language display name to the code used both for translation and for the TTS Locale.
     * Every lookup goes position → name → code, so the spinners and LanguageNameList must stay in
     * the same order.
     */
    var LanguageListMhd: HashMap<String, String>? = null
    /**
     * Created in onCreate. The translate button translates only through this object's ad close
     * callback, so while it is null a tap does nothing beyond hiding the keyboard.
     */
    var admobObjEveryMhd: MhdAdsGlobalClassEveryTime? = null

    //text to speech
    private var ttsMhd: TextToSpeech? = null

    @Inject
    lateinit var myPreferenceManagerMhd: MhdMyPreferenceManager

    var FromSpinnerMhd: Spinner? = null
    var toSpinnerMhd: Spinner? = null
    var EditTextTranslationMhd: EditText? = null
    var translateTextinfoMhd: TextView? = null
    private var to_lang_pasteMhd: ImageView? = null
    private var CameraTextinfoMhd: String? = ""
    /**
     * Two marker strings passed to translationgetMhd with every translation. They are filled from
     * the fetched JSON, or set to fixed fallback values when offline or when the fetch gives no
     * usable JSON.
     */
    var textAlphaMhd = ""
    var textNativeMhd = ""

    /**
     * Request parameters for the marker fetch; the 1 is only an initial capacity, so the list
     * starts empty.
     */
    var paramsMhd = ArrayList<NameValuePair>(1)


    /**
     * Speech tags indexed by the same positions as the spinners. An empty entry makes both speak
     * buttons show a not-supported toast and makes dictation refuse that language: position 0
     * gives en-US, while position 3 is empty. Reading aloud uses the LanguageListMhd code for its
     * Locale, so this table only gates it; dictation uses the tag itself.
     */
    private var speakSupportedLanguageMhd: Array<String> = arrayOf(
        "en-US", "hi-IN", "af-ZA", "", "ar-SA", "hy-AM", "", "", "", "bn",
        "", "", "ca-ES", "", "", "zh-CN", "zh-TW", "hr-HR", "cs-CZ", "da-DK",
        "nl-NL", "eo", "et", "tl", "fi-FI", "fr-FR", "", "", "de-DE", "el-GR",
        "gu", "", "", "", "", "hu-HU", "is-IS", "", "id-ID", "", "it-IT",
        "ja-JP", "", "kn", "", "km-KH", "ko-KR", "", "la", "lv-LV", "",
        "mk", "", "", "ml", "", "", "mr", "", "my", "ne-NP",
        "nb-NO", "or", "", "pl-PL", "pt-PT", "", "ro-RO", "ru-RU", "sr-RS", "",
        "si-LK", "sk-SK", "", "", "es-ES", "su-ID", "sw", "sv-SE", "", "ta",
        "te", "th-TH", "tr-TR", "uk-UK", "ur-UR", "", "vi-VN", "", "", "", ""
    )


    /**
     * Order matters: the layout is set before any findViewById, the UI is hidden before initMhd
     * reveals it, and the spinner listeners are attached last.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        admobObjEveryMhd = MhdAdsGlobalClassEveryTime()
        setContentView(R.layout.activity_all_language_translator_mhd)
        languageCodeMhd = resources.getStringArray(R.array.languageCode)
        LanguageListMhd = MhdAppUtils.getLanguageListWithAbbrMhd()
        this.languagesListMhd = resources.getStringArray(R.array.LanguageNameList)

        EditTextTranslationMhd = findViewById(R.id.from_text_to_translateMhd)
        // copiedLink is applied whenever there are extras. camer_text is applied afterwards and
        // only when non-empty, so when both are present the camera text is what stays.
        val extras = intent.extras
        if (extras != null) {
            valueMhd = extras.getString("copiedLink")
            EditTextTranslationMhd!!.setText(valueMhd)
        }

        val extrasText = intent.extras
        if (extrasText != null) {
            CameraTextinfoMhd = extrasText.getString("camer_text")
            if (CameraTextinfoMhd != null && CameraTextinfoMhd != "") {
                EditTextTranslationMhd!!.setText(CameraTextinfoMhd)
            }
        }

        // Keeps the main layout invisible behind the progress bar until setAdapterMhd has applied
        // the default selections.
        hideUIMhd()
        MhdAppUtils.statusBarColorMhd(this)

        mcontextMhd = this@MhdAll_Language_Trans
        cdMhd = MhdConnectionDetector(mcontextMhd!!)
        mclipboardManagerMhd =
            mcontextMhd!!.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        // Called from the main thread, runOnUiThread runs initMhd at once, so the spinner fields
        // are already set when the listeners below are installed.
        runOnUiThread { initMhd() }
        val back = findViewById<ImageView>(R.id.ivBackMhd)
        back.setOnClickListener {
            finish()
        }
        try {
            // Attached in a posted runnable, so the listener is set only after initMhd and its
            // default selections have run.
            FromSpinnerMhd?.post {
                FromSpinnerMhd!!.onItemSelectedListener =
                    object : AdapterView.OnItemSelectedListener {
                        override fun onItemSelected(
                            parent: AdapterView<*>,
                            view: View?,
                            position: Int,
                            id: Long
                        ) {
                            // Rewrites the input hint for the chosen source language. Position 0
                            // gives "Enter Text in " followed by the first LanguageNameList entry,
                            // the same hint initMhd sets.
                            val text = languagesListMhd[position]
                            EditTextTranslationMhd!!.hint = "Enter Text in $text"
                        }

                        override fun onNothingSelected(parent: AdapterView<*>) {}
                    }
            }

            toSpinnerMhd?.post {
                // The target selection needs no reaction here; it is read only when translating or
                // speaking.
                toSpinnerMhd!!.onItemSelectedListener =
                    object : AdapterView.OnItemSelectedListener {
                        override fun onItemSelected(
                            parent: AdapterView<*>,
                            view: View?,
                            position: Int,
                            id: Long
                        ) {
                        }

                        override fun onNothingSelected(parent: AdapterView<*>) {

                        }
                    }
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Looks up and wires every view, starts the marker fetch and finishes by applying the default
     * spinner state. onCreate depends on it having run before it attaches the spinner listeners.
     */
    private fun initMhd() {
        EditTextTranslationMhd = findViewById(R.id.from_text_to_translateMhd)
        // Together with the unlimited maxLines, this makes long input wrap onto as many lines as
        // it needs instead of scrolling sideways.
        EditTextTranslationMhd!!.setHorizontallyScrolling(false)
        EditTextTranslationMhd!!.maxLines = Int.MAX_VALUE
        EditTextTranslationMhd!!.hint = "Enter Text in ${languagesListMhd[0]}"

        // The Done action hides the keyboard and returns true to consume the event. Any other
        // action returns false and keeps its default handling.
        EditTextTranslationMhd!!.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    val kb =
                        getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    kb.hideSoftInputFromWindow(EditTextTranslationMhd!!.windowToken, 0)
                    return true
                }
                return false
            }
        })
        // Hides the keyboard whenever the input field loses focus.
        EditTextTranslationMhd!!.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus -> if (!hasFocus) hideKeyboardMhd(v) }

        translateTextinfoMhd = findViewById(R.id.translated_textMhd)
        to_lang_pasteMhd = findViewById(R.id.to_lang_pasteMhd)

        FromSpinnerMhd = findViewById(R.id.from_spinnerMhd)
        toSpinnerMhd = findViewById(R.id.to_spinnerMhd)

        // These buttons go through onClick, which tells them apart by view id; share and translate
        // get their own listeners below.
        findViewById<View>(R.id.to_lang_pasteMhd).setOnClickListener(this)
        findViewById<View>(R.id.btnSwapMhd).setOnClickListener(this)
        findViewById<View>(R.id.lang_clearMhd).setOnClickListener(this)
        findViewById<View>(R.id.from_lang_speakMhd).setOnClickListener(this)
        findViewById<View>(R.id.from_voice_translationMhd).setOnClickListener(this)
        findViewById<View>(R.id.to_lang_speakMhd).setOnClickListener(this)
        findViewById<View>(R.id.to_lang_copyMhd).setOnClickListener(this)
        // Shares only when there is translated text; otherwise the user is asked to translate
        // first.
        findViewById<View>(R.id.to_lang_shareMhd).setSafeOnClickListenerakgoa {
            if (!TextUtils.isEmpty(translateTextinfoMhd!!.text.toString())) {
                ShareTextinfoMhd(translateTextinfoMhd!!.text.toString())
            } else {
                Toast.makeText(mcontextMhd, "Please First Translate Text !", Toast.LENGTH_SHORT)
                    .show()
            }
        }
        findViewById<View>(R.id.translateButtonMhd).setSafeOnClickListenerakgoa {

            // Stops any speech before a new translation starts.
            ttsMhd?.stop()

            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(findViewById<View>(R.id.translateButtonMhd).windowToken, 0)
            if (!TextUtils.isEmpty(EditTextTranslationMhd!!.text.toString())) {

                // Translation is not started here. It runs in setAdmobCloseEvent, after the
                // interstitial flow reports a close; the failed and success callbacks only call
                // their defaults.
                if (admobObjEveryMhd != null) {
                    admobObjEveryMhd!!.showInterstitialAdsMhd(
                        this,
                        object : kakaadmobCloseEvent {
                            override fun setFailed() {
                                super.setFailed()
                            }

                            override fun setSuccess() {
                                super.setSuccess()
                            }

                            override fun setAdmobCloseEvent() {
                                translateLanguageMhd()
                                Log.e("trnslate", "yes")
                            }
                        },
                        MhdMyPreferenceManager(this).fIdMhd()
                    )
                }

            } else {
                Toast.makeText(mcontextMhd, "Please Write Text First!", Toast.LENGTH_SHORT)
                    .show()
            }


        }

        EditTextTranslationMhd?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            // Emptying the input also clears the old translation, so the two panes don't go out of
            // step.
            override fun afterTextChanged(s: Editable) {
                try {
                    if (s.isEmpty())
                        translateTextinfoMhd!!.text = ""
                    // Only warns and does not cut the text: at 2000 characters the toast appears,
                    // and it appears again on each further edit while the length stays at or above
                    // 2000.
                    if (s.toString().length >= 2000) {
                        Toast.makeText(this@MhdAll_Language_Trans,
                            "Character limit is Exceeded than 2000!",Toast.LENGTH_SHORT).show()
                    }
                }catch (e:Exception){}
            }
        })

        // With a connection, the markers come from the background fetch. Without one, the fallback
        // values are set at once, so translation never sees the initial empty strings on this
        // path.
        if (MhdInternetConnectivity.isConnectedMhd(mcontextMhd!!.applicationContext) && MhdInternetConnectivity.IsInternetAvailableMhd()) {
            MhdLanguageGetClassText().execute()
        } else {
            textNativeMhd = "class=\"t0\">"
            textAlphaMhd = "class=\"o1\">"
        }

        // Runs inline on the main thread, which reveals the UI before initMhd returns.
        runOnUiThread { setAdapterMhd() }
    }

    /**
     * Applies the default language pair, tints both spinner backgrounds white and reveals the main
     * layout.
     */
    private fun setAdapterMhd() {
        try {
            runOnUiThread {
                // Default pair: the target starts at position 1 and the source at position 0.
                toSpinnerMhd!!.setSelection(1)
                FromSpinnerMhd!!.setSelection(0)

                try {
                    // A tint failure is swallowed here, so the layout is still revealed below.
                    FromSpinnerMhd!!.background.setColorFilter(
                        ContextCompat.getColor(
                            mcontextMhd!!,
                            R.color.white
                        ), PorterDuff.Mode.SRC_ATOP
                    )
                    toSpinnerMhd!!.background.setColorFilter(
                        ContextCompat.getColor(
                            mcontextMhd!!,
                            R.color.white
                        ), PorterDuff.Mode.SRC_ATOP
                    )
                } catch (e: Exception) {
                }
                // Swaps the progress bar for the main layout; this is the only path out of the
                // state set by hideUIMhd.
                showUIallMhd()
            }
        } catch (e: Exception) {
            // Color.WHITE matches R.color.white used above.
            toSpinnerMhd!!.setSelection(1)
            // Reached when the block above throws, which is possible because its runnable ran
            // inline. It repeats the default selections and applies the white tint with an
            // explicit PorterDuffColorFilter.
            FromSpinnerMhd!!.setSelection(0)
            try {
                FromSpinnerMhd!!.background.setColorFilter(
                    PorterDuffColorFilter(
                        Color.WHITE,
                        PorterDuff.Mode.SRC_ATOP
                    )
                )
                toSpinnerMhd!!.background.setColorFilter(
                    PorterDuffColorFilter(
                        Color.WHITE,
                        PorterDuff.Mode.SRC_ATOP
                    )
                )
            } catch (es: Exception) {
                showUIallMhd()
            }

            showUIallMhd()
        }
    }


    /**
     * Reverses hideUIMhd: the main layout becomes visible and the progress bar is removed from
     * layout.
     */
    private fun showUIallMhd() {
        val relLayout = findViewById<RelativeLayout>(R.id.mainRelativeMhd)
        relLayout.beVisible()
        val bar = findViewById<ProgressBar>(R.id.progress_circularMhd)
        bar.beGone()
    }

    /**
     * The layout stays invisible, so it keeps its space while the progress bar shows.
     */
    private fun hideUIMhd() {
        val relLayout = findViewById<RelativeLayout>(R.id.mainRelativeMhd)
        relLayout.beInvisible()
        val bar = findViewById<ProgressBar>(R.id.progress_circularMhd)
        bar.beVisible()
    }

    override fun onClick(v: View) {
        when (v.id) {


            // Clearing stops speech and empties both panes. The input's watcher then clears the
            // translation again, which does no harm.
            R.id.lang_clearMhd -> {
                ttsMhd?.stop()
                translateTextinfoMhd!!.text = ""
                EditTextTranslationMhd!!.setText("")
            }

            // Appends the first clipboard item's text to the current input. An empty clipboard, or
            // a first item with no text, shows a toast instead.
            R.id.to_lang_pasteMhd -> {
                val cmb = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                if (cmb.primaryClip != null && cmb.primaryClip!!.itemCount > 0 && cmb.primaryClip!!
                        .getItemAt(0).text != null
                ) {
                    val pasteData = cmb.primaryClip!!.getItemAt(0).text.toString()
                    EditTextTranslationMhd!!.setText(EditTextTranslationMhd!!.text.toString() + pasteData)

                    // Both branches put the cursor at the end; only the long case adds the toast.
                    // For example, 1990 existing characters plus 20 pasted gives 2010, so the
                    // toast shows.
                    if (EditTextTranslationMhd!!.text.length<2000){
                        EditTextTranslationMhd!!.setSelection(EditTextTranslationMhd!!.text.length)
                    } else{
                        Toast.makeText(
                            this, "Character limit is Exceeded than 2000!", Toast.LENGTH_SHORT
                        ).show()
                        EditTextTranslationMhd!!.setSelection(EditTextTranslationMhd!!.text.length)
                    }
                } else {
                    Toast.makeText(
                        this, this.resources.getString(R.string.msg_please_copy_text_clipboard),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
            // Reads the input aloud. Empty input gets a toast, and so does a source language with
            // an empty speakSupportedLanguageMhd entry.
            R.id.from_lang_speakMhd -> if (TextUtils.isEmpty(EditTextTranslationMhd!!.text.toString())) {
                Toast.makeText(
                    mcontextMhd,
                    this.resources.getText(R.string.msg_pls_translate_text),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                if (speakSupportedLanguageMhd[FromSpinnerMhd!!.selectedItemPosition] == "") {
                    Toast.makeText(
                        this.mcontextMhd,
                        mcontextMhd!!.resources.getString(R.string.msg_this_function_not_support_speak_function),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    speakOutFromMhd()
                }
            }

            // Same checks as above, applied to the translated text and the target spinner.
            R.id.to_lang_speakMhd -> if (TextUtils.isEmpty(translateTextinfoMhd!!.text.toString())) {
                Toast.makeText(
                    mcontextMhd,
                    this.resources.getString(R.string.msg_pls_translate_text),
                    Toast.LENGTH_SHORT
                )
                    .show()
            } else {
                if (speakSupportedLanguageMhd[toSpinnerMhd!!.selectedItemPosition] == "") {
                    Toast.makeText(
                        this.mcontextMhd,
                        mcontextMhd!!.resources.getString(R.string.msg_this_function_not_support_speak_function),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    speakOutTOMhd()
                }
            }
            // Copies only when a translation exists.
            R.id.to_lang_copyMhd -> {
                if (!TextUtils.isEmpty(translateTextinfoMhd!!.text.toString())) {
                    CopyTextinfoMhd(translateTextinfoMhd!!.text.toString())
                } else {
                    Toast.makeText(mcontextMhd, "Please First Translate Text !", Toast.LENGTH_SHORT)
                        .show()
                }
            }

            R.id.btnSwapMhd -> {
                SwaplanguageMhd()
            }

            // Stops speech first, then starts dictation only if MhdConnectionDetector reports a
            // connection.
            R.id.from_voice_translationMhd -> {
                ttsMhd?.stop()
                if (cdMhd.isConnectingToInternetMhd())
                    FromVoiceTranslationMhd() else Toast.makeText(
                    mcontextMhd,
                    getString(R.string.nointernet),
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
        }
    }


    /**
     * Returns quietly on empty input and shows a toast when offline; otherwise it runs
     * MhdLanguageTranslateTask with the current spinners and text.
     */
    fun translateLanguageMhd() {
        if (TextUtils.isEmpty(EditTextTranslationMhd!!.text.toString())) {
            return
        }
        if (MhdInternetConnectivity.isConnectedMhd(mcontextMhd) && MhdInternetConnectivity.IsInternetAvailableMhd()) {
            MhdLanguageTranslateTask().execute()
        } else {
            Toast.makeText(mcontextMhd, R.string.check_internet_connection, Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * When the clipboard manager is null nothing happens, with no toast. A failure while copying
     * shows "Can not copy text".
     */
    private fun CopyTextinfoMhd(strMhd: String) {
        try {
            if (mclipboardManagerMhd != null) {
                val clip = ClipData.newPlainText("Text Copied", strMhd)
                mclipboardManagerMhd!!.setPrimaryClip(clip)
                Toast.makeText(mcontextMhd!!.applicationContext, "Text Copied", Toast.LENGTH_SHORT)
                    .show()
            }
        } catch (e: Exception) {
            Toast.makeText(
                mcontextMhd!!.applicationContext,
                "Can not copy text",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun hideKeyboardMhd(viewMhd: View) {
        val inputMethodManager =
            getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(viewMhd.windowToken, 0)
    }

    /**
     * Position → display name → code via LanguageListMhd, then a Locale built from that code is
     * set on the engine. An unsupported result shows a toast instead of speaking.
     */
    private fun speakOutFromMhd() {
        val selectedLanguage = LanguageListMhd!![languagesListMhd[FromSpinnerMhd!!.selectedItemPosition]]
        val loc = Locale(selectedLanguage!!)
        val result = ttsMhd!!.setLanguage(loc)
        // Only missing data and unsupported results are rejected here, whereas speakOutTOMhd also
        // rejects ERROR_SERVICE.
        if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
            (Toast.makeText(
                mcontextMhd,
                mcontextMhd!!.resources.getString(R.string.msg_this_function_not_support_speak_function),
                Toast.LENGTH_SHORT
            )
                .show())
            Log.e("TTS", "This Language is not supported")
        } else {
            val text = EditTextTranslationMhd!!.text.toString()
            // QUEUE_FLUSH drops whatever is playing or queued, so repeated taps restart the speech
            // instead of stacking it.
            ttsMhd!!.speak(text, TextToSpeech.QUEUE_FLUSH, null)
        }
    }

    /**
     * Mirror of speakOutFromMhd for the target spinner and the translated text.
     */
    private fun speakOutTOMhd() {
        val selectedLanguage = LanguageListMhd!![languagesListMhd[toSpinnerMhd!!.selectedItemPosition]]
        val loc = Locale(selectedLanguage!!)
        val result = ttsMhd!!.setLanguage(loc)
        if (result == TextToSpeech.ERROR_SERVICE || result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
            (Toast.makeText(
                mcontextMhd,
                mcontextMhd!!.resources.getString(R.string.msg_this_function_not_support_speak_function),
                Toast.LENGTH_SHORT
            )
                .show())
            Log.e("TTS", "This Language is not supported")
        } else {
            val text = translateTextinfoMhd!!.text.toString()
            ttsMhd!!.speak(text, TextToSpeech.QUEUE_FLUSH, null)
        }
    }


    /**
     * Exchanges the two positions: source 0 and target 1 become source 1 and target 0. Setting the
     * source fires its listener, which updates the hint.
     */
    fun SwaplanguageMhd() {
        val lang = FromSpinnerMhd!!.selectedItemPosition
        FromSpinnerMhd!!.setSelection(toSpinnerMhd!!.selectedItemPosition, true)
        toSpinnerMhd!!.setSelection(lang, true)
    }


    /**
     * The speech tag at the source position doubles as the recognizer language; an empty tag gives
     * a toast instead of launching. Any other exception is swallowed.
     */
    private fun FromVoiceTranslationMhd() {
        val languageCode: String?
        try {
            languageCode = speakSupportedLanguageMhd[FromSpinnerMhd!!.selectedItemPosition]
            if (languageCode == "") {
                Toast.makeText(
                    mcontextMhd,
                    "No Speech Recognition for this language.",
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                val i = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                i.putExtra(
                    RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                    RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
                )
                i.putExtra(RecognizerIntent.EXTRA_LANGUAGE, languageCode)
                i.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speech_prompt))
                try {
                    // Request code 111 is the one onActivityResult matches. A device with no
                    // recognizer activity gets the speech_not_supported toast.
                    startActivityForResult(i, 111)
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(
                        applicationContext,
                        getString(R.string.speech_not_supported),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Opens a chooser with the text as plain-text EXTRA_TEXT; if that throws, a toast reports it.
     */
    private fun ShareTextinfoMhd(strMhd: String) {
        try {
            val sendIntent = Intent(Intent.ACTION_SEND)
            sendIntent.type = "text/plain"
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "")
            sendIntent.putExtra(Intent.EXTRA_TEXT, strMhd)
            startActivity(Intent.createChooser(sendIntent, "Share Text via"))
        } catch (e: Exception) {
            Toast.makeText(mcontextMhd, "can not share text", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * For a successful dictation, the first candidate in EXTRA_RESULTS replaces the whole input
     * rather than being appended.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            111 -> if (resultCode == RESULT_OK && data != null) {
                val result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                EditTextTranslationMhd!!.setText(result!![0])
            }
        }
    }

    /**
     * Back closes the screen directly through finish().
     */
    override fun onBackPressed() {
        finish()
    }


    override fun onResume() {
        super.onResume()
        // A new engine is created on every resume and bound to the Google TTS package, the
        // previous one shut down first. onInit ignores the status, so a failed init shows up only
        // as an error result from setLanguage.
        ttsMhd?.shutdown()
        ttsMhd = TextToSpeech(this, this, "com.google.android.tts")

        // A banner that fails to load has its container set to GONE, so it takes no space.
        MhdAdsGlobalClassEveryTime().showBannerAdMhd(this, object : kakaadmobCloseEvent {
            override fun setFailed() {
                super.setFailed()
                findViewById<RelativeLayout>(R.id.mainBannerMhd).visibility = View.GONE
            }

            override fun setAdmobCloseEvent() {

            }

            override fun setSuccess() {
            }


        }, myPreferenceManagerMhd.getGBannerIDMhd(), findViewById(R.id.adViewMhd))
        MhdCommon.setUpadDialogMhd(this)
    }

    /**
     * Stops any speech and releases the engine before the activity goes away.
     */
    override fun onDestroy() {
        //Close the Text to Speech Library
        if (ttsMhd != null) {
            ttsMhd!!.stop()
            ttsMhd!!.shutdown()
        }
        super.onDestroy()
    }

    override fun onInit(status: Int) {}

    /**
     * Fetches the two marker strings in the background; it runs once from initMhd when online.
     */
    private inner class MhdLanguageGetClassText() : AsyncTask<Void, String, JSONObject>() {
        public override fun onPreExecute() {
            super.onPreExecute()
        }

        override fun doInBackground(vararg voids: Void?): JSONObject {
            // Runs off the main thread; paramsMhd is passed as it stands.
            return JsonTextParser().getJsonForText(paramsMhd)
        }

        /**
         * Runs on the main thread. lang1 feeds textNativeMhd and lang2 feeds textAlphaMhd; a
         * missing key or a null result falls back to the fixed values.
         */
        public override fun onPostExecute(json: JSONObject?) {
            if (json != null) {
                try {
                    textNativeMhd = json.getString("lang1")
                    textAlphaMhd = json.getString("lang2")
                } catch (e: JSONException) {
                    textNativeMhd = "class=\"t0\">"
                    textAlphaMhd = "class=\"o1\">"
                    e.printStackTrace()
                }
            } else {
                textNativeMhd = "class=\"t0\">"
                textAlphaMhd = "class=\"o1\">"
            }
        }
    }

    /**
     * One translation pass. Inputs are captured before the background step, and the result lands
     * in translateTextinfoMhd.
     */
    private inner class MhdLanguageTranslateTask : AsyncTask<Void, Void, Void>() {
        var tolangMhd: String? = null
        var fromLangMhd: String? = null
        var text_toMhd: String? = null
        var Result_TextMhd: String? = null

        /**
         * Reads the spinners and the input on the UI thread, so doInBackground never touches
         * views.
         */
        public override fun onPreExecute() {
            super.onPreExecute()
            fromLangMhd =
                LanguageListMhd!![languagesListMhd[FromSpinnerMhd!!.selectedItemPosition]]
            tolangMhd = LanguageListMhd!![languagesListMhd[toSpinnerMhd!!.selectedItemPosition]]
            text_toMhd = EditTextTranslationMhd!!.text.toString()
        }

        public override fun onPostExecute(aVoid: Void?) {
            runOnUiThread {
                // An empty result leaves the old translation in place, and so does text naming an
                // SSL or unknown-host exception, so network error text is not shown as a
                // translation.
                if (Result_TextMhd != "") {
                    if (!Result_TextMhd!!.lowercase(Locale.ROOT)
                            .contains("javax.net.ssl") && !Result_TextMhd!!.lowercase(Locale.ROOT)
                            .contains("java.net.unknownhostexception")
                    ) {
                        // Drops the last six characters before HTML parsing; a 20-character result
                        // keeps its first 14.
                        translateTextinfoMhd!!.text =
                            fromHtmlMhd(
                                Result_TextMhd!!
                                    .substring(0, Result_TextMhd!!.length - 6)
                            )
                    }
                }
            }
        }

        /**
         * Calls the parser with the captured languages, the text and both marker strings, and
         * keeps only what onPostExecute needs.
         */
        override fun doInBackground(vararg voids: Void?): Void? {
            val s = MhdTranslationParser().translationgetMhd(
                fromLangMhd, tolangMhd, text_toMhd, textNativeMhd, textAlphaMhd
            )
            // Kotlin's String.split treats this delimiter as plain text, not a regex, so it splits
            // on a backslash followed by a plus. Without that sequence, the whole string becomes
            // Result_TextMhd.
            val ws = s!!.split("\\+")
            if (ws.isNotEmpty()) {
                Result_TextMhd = ws[0]
            } else {
                Result_TextMhd = ""
            }
            return null
        }

        /**
         * Turns the trimmed result into styled text, so markup in it renders instead of showing as
         * tags.
         */
        fun fromHtmlMhd(htmlMhd: String?): Spanned {
            if (htmlMhd == null) {
                // return an empty spannable if the html is null
                return SpannableString("")
            }
            // FROM_HTML_MODE_LEGACY is the behaviour that was used for versions below android N
            // we are using this flag to give a consistent behaviour
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(htmlMhd, Html.FROM_HTML_MODE_LEGACY)
            } else {
                Html.fromHtml(htmlMhd)
            }
        }
    }

}
