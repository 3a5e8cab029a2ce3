package com.dralato.alltranslatorlite.common_Mhd

import android.content.Context
import com.dralato.alltranslatorlite.MhdMyApp

/**
 * Stores the offline translator's chosen languages (positions and names).
 */
class MhdSharedPrefHelper(contextMhd: Context) {
    private val prefsMhd = contextMhd.getSharedPreferences("offline_translator", Context.MODE_PRIVATE)

    fun saveMhd(keyMhd: String, valueMhd: Int) = prefsMhd.edit().putInt(keyMhd, valueMhd).apply()

    fun saveMhd(keyMhd: String, valueMhd: String) =
        prefsMhd.edit().putString(keyMhd, valueMhd).apply()

    fun getMhd(keyMhd: String, defaultMhd: Int): Int = prefsMhd.getInt(keyMhd, defaultMhd)

    fun getMhd(keyMhd: String, defaultMhd: String): String =
        prefsMhd.getString(keyMhd, defaultMhd) ?: defaultMhd

    companion object {
        val instanceMhd: MhdSharedPrefHelper
            get() = MhdSharedPrefHelper(MhdMyApp.instanceMhd)
    }
}
