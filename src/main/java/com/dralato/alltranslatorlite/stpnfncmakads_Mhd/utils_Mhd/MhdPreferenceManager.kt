/*
 * Wraps a separate SharedPreferences file named "shared_preferences" as a typed key-value store.
 * Callers choose the keys. Each save writes in the background with apply, and each getter returns
 * a fixed default, or one the caller passes, when the key is missing. The clear methods affect
 * this file only.
 */
package com.dralato.alltranslatorlite.stpnfncmakads_Mhd.utils_Mhd

import android.content.Context
import android.content.SharedPreferences

class MhdPreferenceManager(var mContextMhd: Context) {

    private val sharedPreferenceFileNameMhd = "shared_preferences"
    /**
     * Different from the file used by MhdMyPreferenceManager, so the same key name in both classes
     * holds separate values.
     */
    private val sharedPreferencesMhd: SharedPreferences = mContextMhd.getSharedPreferences(sharedPreferenceFileNameMhd, Context.MODE_PRIVATE)

    // save
    fun saveMhd(keyMhd: String, valueMhd: String?) {
        val editor = sharedPreferencesMhd.edit()
        // A null value is stored as "", so getStringkaka cannot tell a saved null from a saved
        // empty string.
        editor.putString(keyMhd, valueMhd ?: "")
        editor.apply()
    }

    fun saveMhd(keyMhd: String, valueMhd: Int) {
        val editor = sharedPreferencesMhd.edit()
        editor.putInt(keyMhd, valueMhd)
        editor.apply()
    }

    fun saveMhd(keyMhd: String, valueMhd: Boolean) {
        val editor = sharedPreferencesMhd.edit()
        editor.putBoolean(keyMhd, valueMhd)
        editor.apply()
    }

    fun saveMhd(keyMhd: String, valueMhd: Float) {
        val editor = sharedPreferencesMhd.edit()
        editor.putFloat(keyMhd, valueMhd)
        editor.apply()
    }

    fun saveMhd(keyMhd: String, valueMhd: Long) {
        val editor = sharedPreferencesMhd.edit()
        editor.putLong(keyMhd, valueMhd)
        editor.apply()
    }

    // get
    fun getStringkaka(keyMhd: String): String {
        // With a non-null default getString never returns null, so the !! cannot throw.
        return sharedPreferencesMhd.getString(keyMhd, "")!!
    }

    /**
     * Returns -1 for a missing key unless the caller supplies another default.
     */
    fun getIntkaka(keyMhd: String, defaultValueMhd: Int = -1): Int {
        return sharedPreferencesMhd.getInt(keyMhd, defaultValueMhd)
    }

    fun getLongkaka(keyMhd: String): Long {
        return sharedPreferencesMhd.getLong(keyMhd, 0L)
    }

    fun getFloatkaka(keyMhd: String): Float {
        // Returns 0f for a missing key, the same way getLongkaka returns 0L.
        return sharedPreferencesMhd.getFloat(keyMhd, 0f)
    }

    fun getBooleanMhd(keyMhd: String, defaultValueMhd: Boolean = false): Boolean {
        return sharedPreferencesMhd.getBoolean(keyMhd, defaultValueMhd)
    }

    // clear preferences
    fun clearAllPreferenceskaka() {
        val editor = sharedPreferencesMhd.edit()
        // Removes every key in this file; the removal is written in the background by apply.
        editor.clear()
        editor.apply()
    }

    fun clearPreferencekaka(keyMhd: String) {
        val editor = sharedPreferencesMhd.edit()
        // Removing a key that is not present leaves the file unchanged.
        editor.remove(keyMhd)
        editor.apply()
    }
}
