package com.dralato.alltranslatorlite.viewmodel_Mhd

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.dralato.alltranslatorlite.other_Mhd.MhdAppUtils
import offlinetranslate.OfflineTranslator

/**
 * Languages of the offline translator, the models present on the device and the chosen pair.
 */
class MhdTranslateViewModel(applicationMhd: Application) : AndroidViewModel(applicationMhd),
    OfflineTranslator.Listener {

    class MhdLanguage(val codeMhd: String, val displayNameMhd: String) {
        // True while the model is being fetched, so the list row shows its progress bar.
        var isDownloadMhd: Boolean? = OfflineTranslator.isDownloading(codeMhd)

        /**
         * Adapters that show their items with toString() display the language name.
         */
        override fun toString(): String = displayNameMhd
    }

    // The app's languages, in the order of R.array.LanguageNameList.
    val availableLanguagesMhd: List<MhdLanguage> = MhdAppUtils.getLanguageListWithAbbrMhd()
        .map { MhdLanguage(it.value, it.key) }.toCollection(ArrayList())

    // Codes of the languages whose models are present.
    val availableModelsMhd = MutableLiveData<List<String>>()
    val sourceLangMhd = MutableLiveData<MhdLanguage>()
    val targetLangMhd = MutableLiveData<MhdLanguage>()

    /**
     * Registered before the first read, so a model change after this point still reaches
     * availableModelsMhd.
     */
    init {
        OfflineTranslator.addListener(this)
        onModelsChanged()
    }

    override fun onModelsChanged() {
        availableModelsMhd.value = OfflineTranslator.downloadedModels(getApplication())
    }

    fun downloadLanguageMhd(languageMhd: MhdLanguage) =
        OfflineTranslator.download(getApplication(), languageMhd.codeMhd)

    fun deleteLanguageMhd(languageMhd: MhdLanguage) =
        OfflineTranslator.delete(getApplication(), languageMhd.codeMhd)

    fun isFetchingMhd(languageMhd: MhdLanguage): Boolean =
        OfflineTranslator.isDownloading(languageMhd.codeMhd)

    // Needs both languages chosen and both models present.
    fun translateMhd(textMhd: String): String = OfflineTranslator.translate(
        getApplication(), sourceLangMhd.value!!.codeMhd, targetLangMhd.value!!.codeMhd, textMhd
    )

    /**
     * Paired with addListener in init, so a cleared model stops getting model changes.
     */
    override fun onCleared() {
        OfflineTranslator.removeListener(this)
    }
}
