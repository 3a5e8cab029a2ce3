/*
 * Offline translation screen. onCreate rebuilds the language pair from saved list positions.
 * refreshMhd then recomputes the labels, tip, progress bar and translation after each model-list
 * change, text edit, swap and resume. The view model is shared through the companion's
 * viewModelMhd, so the pair set from outside is what refreshMhd reads. swapLanguagesMhd saves both
 * sides as indexes into availableLanguagesMhd, the same positions onCreate reads back.
 */
package com.dralato.alltranslatorlite.activity_Mhd

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.dralato.alltranslatorlite.R
import com.dralato.alltranslatorlite.common_Mhd.MhdSharedPrefHelper
import com.dralato.alltranslatorlite.databinding.ActivityAllDictonaryMhdBinding
import com.dralato.alltranslatorlite.other_Mhd.MhdAppUtils
import com.dralato.alltranslatorlite.stpnfncmakads_Mhd.interfaces.kakaadmobCloseEvent
import com.dralato.alltranslatorlite.stpnfncmakads_Mhd.main_Mhd.MhdAdsGlobalClassEveryTime
import com.dralato.alltranslatorlite.stpnfncmakads_Mhd.utils_Mhd.MhdCommon
import com.dralato.alltranslatorlite.stpnfncmakads_Mhd.utils_Mhd.MhdMyPreferenceManager
import com.dralato.alltranslatorlite.viewmodel_Mhd.MhdTranslateViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Offline translator: translates the input from the first to the second language once both
 * languages' models are on the device. Languages are picked (and models fetched) in
 * MhdLanguageListActivity, which sets viewModelMhd's pair and changeMhd.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class MhdAllDictonaryActivity : Hilt_MhdAllDictonaryActivity() {
    companion object {
        // Set to 1 by the language list when a language was picked.
        var changeMhd = 0
        /**
         * Only ever assigned a non-null view model, in onCreate. It stays pointing at the last
         * created screen's model until another onCreate replaces it.
         */
        var viewModelMhd: MhdTranslateViewModel? = null
    }

    /**
     * Filled by Hilt; onResume reads the banner id from it.
     */
    @Inject
    lateinit var myPreferenceManagerMhd: MhdMyPreferenceManager
    private lateinit var bindingMhd: ActivityAllDictonaryMhdBinding
    private lateinit var clipboardMhd: ClipboardManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before any listener below refers to its views.
        bindingMhd = ActivityAllDictonaryMhdBinding.inflate(layoutInflater)
        setContentView(bindingMhd.root)
        MhdAppUtils.statusBarColorMhd(this)
        clipboardMhd = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager

        // ViewModelProvider gives back the same model across a recreation, but the pair below is
        // still reassigned from preferences each time.
        val viewModel = ViewModelProvider(this).get(MhdTranslateViewModel::class.java)
        viewModelMhd = viewModel
        // The pair saved from the list; a side never picked stays empty.
        val prefMhd = MhdSharedPrefHelper.instanceMhd
        // getOrNull turns the default -1, or any position past the list, into null. On a first
        // launch the source is therefore null and tvFirstLanguageMhd shows the placeholder string.
        viewModel.sourceLangMhd.value = viewModel.availableLanguagesMhd
            .getOrNull(prefMhd.getMhd("first_selected_language_position", -1))
        viewModel.targetLangMhd.value = viewModel.availableLanguagesMhd
            .getOrNull(prefMhd.getMhd("second_selected_language_position", -1))
        // The observer runs with the current model list and again on each change, for example once
        // a download completes, and stops with this activity.
        viewModel.availableModelsMhd.observe(this) { refreshMhd() }

        bindingMhd.ivBackMhd.setOnClickListener { finish() }
        bindingMhd.tvFirstLanguageMhd.setOnClickListener { openLanguageListMhd("first_language") }
        bindingMhd.tvSecondLanguageMhd.setOnClickListener { openLanguageListMhd("second_language") }
        bindingMhd.swapLanguageMhd.setOnClickListener { swapLanguagesMhd() }
        bindingMhd.ivCopyEnteredTextMhd.setOnClickListener {
            copyMhd(bindingMhd.edtInputTextMhd.text.toString(), "Please Write Text First!")
        }
        bindingMhd.ivCopyMhd.setOnClickListener {
            copyMhd(bindingMhd.targetTextMhd.text.toString(), "Please First Translate Text !")
        }
        bindingMhd.ivPasteMhd.setOnClickListener {
            val clipMhd = clipboardMhd.primaryClip
            if (clipMhd != null && clipMhd.itemCount > 0) {
                // coerceToText also turns non-text clip items into text. append keeps what was
                // typed, and the watcher then refreshes.
                bindingMhd.edtInputTextMhd.append(clipMhd.getItemAt(0).coerceToText(this))
            } else {
                Toast.makeText(this, "Nothing to paste", Toast.LENGTH_SHORT).show()
            }
        }
        // Clearing the field fires afterTextChanged, so refreshMhd runs and shows the
        // type-something tip once both models are there.
        bindingMhd.ivDltTextMhd.setOnClickListener { bindingMhd.edtInputTextMhd.setText("") }
        bindingMhd.edtInputTextMhd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            // Every edit, including a paste or a clear, translates the whole input again rather
            // than just the change.
            override fun afterTextChanged(s: Editable) = refreshMhd()
        })
    }

    private fun openLanguageListMhd(comeFromMhd: String) {
        // come_from carries which side's label was tapped: "first_language" or "second_language".
        startActivity(
            Intent(this, MhdLanguageListActivity::class.java).putExtra("come_from", comeFromMhd)
        )
    }

    /**
     * Shows the pair and, once both models are present, the translation; otherwise tipsMhd says
     * what is missing, with the progress bar while a missing model is being fetched.
     */
    private fun refreshMhd() {
        // Without a shared view model there is no pair to show.
        val viewModel = viewModelMhd ?: return
        val sourceMhd = viewModel.sourceLangMhd.value
        val targetMhd = viewModel.targetLangMhd.value
        bindingMhd.tvFirstLanguageMhd.text = sourceMhd?.toString() ?: getString(R.string.ov_first_language)
        bindingMhd.tvSecondLanguageMhd.text = targetMhd?.toString() ?: getString(R.string.ov_second_language)

        // Until a model list is known, it counts as empty, so every picked language is treated as
        // missing.
        val modelsMhd = viewModel.availableModelsMhd.value ?: emptyList()
        // listOfNotNull drops an unpicked side. The filter keeps the languages whose codeMhd is
        // not downloaded. With the source's model present and the target's absent, only the target
        // remains.
        val missingMhd = listOfNotNull(sourceMhd, targetMhd).filter { it.codeMhd !in modelsMhd }
        val fetchingMhd = missingMhd.any { viewModel.isFetchingMhd(it) }
        bindingMhd.progressBarMhd.visibility = if (fetchingMhd) View.VISIBLE else View.GONE
        // The old translation is cleared first; only the final branch puts text back.
        bindingMhd.targetTextMhd.text = ""
        val inputMhd = bindingMhd.edtInputTextMhd.text.toString()
        // The order decides the tip: an unpicked side beats a running fetch, a fetch beats a model
        // still to download, and typing is asked for only once both models are present.
        bindingMhd.tipsMhd.text = when {
            sourceMhd == null || targetMhd == null -> getString(R.string.ov_tip_choose)
            fetchingMhd -> getString(R.string.ov_tip_fetching, missingMhd.joinToString(", "))
            missingMhd.isNotEmpty() -> getString(R.string.ov_tip_download, missingMhd.joinToString(", "))
            inputMhd.isBlank() -> getString(R.string.ov_tip_type)
            else -> {
                bindingMhd.targetTextMhd.text = viewModel.translateMhd(inputMhd)
                getString(R.string.ov_tip_translated, sourceMhd, targetMhd)
            }
        }
    }

    /** Swaps the pair here and in the saved choice, so the list's ticks and later picks follow. */
    private fun swapLanguagesMhd() {
        // The swap button is wired after viewModelMhd is set in onCreate, so it is non-null
        // whenever this runs.
        val viewModel = viewModelMhd!!
        val sourceMhd = viewModel.sourceLangMhd.value
        val targetMhd = viewModel.targetLangMhd.value
        if (sourceMhd == null || targetMhd == null) {
            Toast.makeText(this, R.string.ov_tip_choose, Toast.LENGTH_SHORT).show()
            return
        }
        viewModel.sourceLangMhd.value = targetMhd
        viewModel.targetLangMhd.value = sourceMhd
        val prefMhd = MhdSharedPrefHelper.instanceMhd
        // Positions are saved with indexOf, matching what onCreate reads. A language not in
        // availableLanguagesMhd would be stored as -1 and come back as null.
        prefMhd.saveMhd("first_selected_language_position", viewModel.availableLanguagesMhd.indexOf(targetMhd))
        prefMhd.saveMhd("first_selected_language", targetMhd.toString())
        prefMhd.saveMhd("second_selected_language_position", viewModel.availableLanguagesMhd.indexOf(sourceMhd))
        prefMhd.saveMhd("second_selected_language", sourceMhd.toString())
        // Nothing observes sourceLangMhd or targetLangMhd here, so the labels and translation are
        // refreshed by hand.
        refreshMhd()
    }

    private fun copyMhd(textMhd: String, emptyMessageMhd: String) {
        // Empty text only shows the given message and leaves the clipboard as it was.
        if (textMhd.isEmpty()) {
            Toast.makeText(this, emptyMessageMhd, Toast.LENGTH_SHORT).show()
            return
        }
        clipboardMhd.setPrimaryClip(ClipData.newPlainText("Text Copied", textMhd))
        Toast.makeText(this, "Text Copied", Toast.LENGTH_SHORT).show()
    }

    override fun onResume() {
        super.onResume()
        // A language picked in the list, or a model fetch started there, shows here.
        refreshMhd()

        // The banner is requested on every resume. If it fails to load, its view is hidden so no
        // blank strip remains.
        MhdAdsGlobalClassEveryTime().showBannerAdMhd(this, object : kakaadmobCloseEvent {
            override fun setFailed() {
                super.setFailed()
                bindingMhd.adViewNEWMhd.visibility = View.GONE
            }

            override fun setAdmobCloseEvent() {}
        }, myPreferenceManagerMhd.getGBannerIDMhd(), bindingMhd.adViewNEWMhd)
        MhdCommon.setUpadDialogMhd(this)
    }
}
