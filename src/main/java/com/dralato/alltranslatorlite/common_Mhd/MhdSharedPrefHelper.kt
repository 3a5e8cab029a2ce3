package com.dralato.alltranslatorlite.common_Mhd

import android.content.Context
import com.dralato.alltranslatorlite.MhdMyApp
import com.dralato.alltranslatorlite.stpnfncmakads_Mhd.utils_Mhd.MhdPreferenceManager

/**
 * Stores the offline translator's chosen languages (positions and names) in the app's
 * MhdPreferenceManager.
 */
class MhdSharedPrefHelper(contextMhd: Context) {
    /**
     * Each helper makes its own preference manager.
     */
    private val prefsMhd = MhdPreferenceManager(contextMhd)

    fun saveMhd(keyMhd: String, valueMhd: Int) = prefsMhd.saveMhd(keyMhd, valueMhd)

    fun saveMhd(keyMhd: String, valueMhd: String) = prefsMhd.saveMhd(keyMhd, valueMhd)

    /**
     * The default comes back when the key is absent, e.g. -1 for an unpicked language.
     */
    fun getMhd(keyMhd: String, defaultMhd: Int): Int = prefsMhd.getIntkaka(keyMhd, defaultMhd)

    // Every caller's default is "", which is what getStringkaka gives for an absent key.
    fun getMhd(keyMhd: String, defaultMhd: String): String = prefsMhd.getStringkaka(keyMhd)

    companion object {
        // Each read builds a new helper from the application context; nothing is cached.
        val instanceMhd: MhdSharedPrefHelper
            get() = MhdSharedPrefHelper(MhdMyApp.instanceMhd)
    }
}
