/*
 * Stores and serves the app's ad unit IDs, link URLs, counters and timing values in a private
 * SharedPreferences file named by MhdCommon.PREFNAMEMhd. Hilt provides one shared instance.
 * Setters write in the background with apply, except setLastTimeShowMhd, which writes with commit.
 * Each ad-ID getter re-checks the installer package on every call and returns null when that check
 * fails. randomNumMhd picks an upper bound depending on whether an app ID is stored, and
 * getRandomNumkaka draws a number from 1 up to that bound.
 */
package com.dralato.alltranslatorlite.stpnfncmakads_Mhd.utils_Mhd

import android.content.Context
import android.content.SharedPreferences
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Random
import javax.inject.Inject
import javax.inject.Singleton

/**
 * As a Singleton, the one editorMhd below is shared by every caller that injects this class.
 */
@Singleton
class MhdMyPreferenceManager @Inject constructor(
    @ApplicationContext private val mcontextMhd: Context,
) {

    /**
     * Public, so callers can read keys directly, bypassing the installer check in the ad-ID
     * getters.
     */
    val sharedPrefMhd: SharedPreferences = mcontextMhd.getSharedPreferences(MhdCommon.PREFNAMEMhd, Context.MODE_PRIVATE)

    /**
     * Created once and reused by the store helpers; each put is followed by apply, which writes
     * whatever is pending on this shared editor.
     */
    private val editorMhd: SharedPreferences.Editor = sharedPrefMhd.edit()

    /**
     * These strings are the keys on disk; renaming one makes values saved under the old name
     * unreachable.
     */
    private val bannerKey = "banner"
    private val interstitialKey = "interstital"
    private val nadIdKey = "NADID"
    private val openAdKey = "openad"
    private val ridKey = "rid"
    private val randomErmKey = "randomErm"
    private val randomOtherKey = "randomOther"
    private val appPidKey = "apppid"
    private val privacyPolicyKey = "privacyPolicy"
    private val termsKey = "termsandcondition"
    private val moreAppsKey = "moreApps"
    private val showCountKey = "showCount"
    private val installTimeKey = "installtime"
    private val dynamicDaysKey = "dynamicDays"
    private val dynamicShowsKey = "dynamicShows"
    private val homeAdShowKey = "homeAdShow"




    // Function to store String values
    private fun storeStringMhd(keyMhd: String, valueMhd: String?) {
        editorMhd.putString(keyMhd, valueMhd)
        editorMhd.apply()  // Asynchronously commit changes
    }

    // Function to store Long values
    private fun storeLongkaka(keyMhd: String, valueMhd: Long) {
        editorMhd.putLong(keyMhd, valueMhd)
        editorMhd.apply()  // Asynchronously commit changes
    }

    // Function to store Int values
    private fun storeIntMhd(keyMhd: String, valueMhd: Int) {
        editorMhd.putInt(keyMhd, valueMhd)
        editorMhd.apply()  // Asynchronously commit changes
    }

    // Function to store Boolean values
    private fun storeBooleankaka(keyMhd: String, valueMhd: Boolean) {
        editorMhd.putBoolean(keyMhd, valueMhd)
        editorMhd.apply()  // Asynchronously commit changes
    }

    // Function to get String values
    private fun getStringkaka(keyMhd: String): String? {
        // A missing key yields an empty string here, while getAppIdkaka yields null.
        return sharedPrefMhd.getString(keyMhd, "")
    }

    fun getAppIdkaka(): String? {
        return sharedPrefMhd.getString(appPidKey, null)
    }

    fun setAppIdkaka(setUserId: String?) {
        storeStringMhd(appPidKey, setUserId)
    }

    fun isAppUpdatekaka(): Boolean {
        // Returns true when nothing has been stored yet.
        return sharedPrefMhd.getBoolean("isAppUpdate", true)
    }

    fun setAppUpdatekaka(setisUpdate: Boolean) {
        val editor = sharedPrefMhd.edit()
        editor.putBoolean("isAppUpdate", setisUpdate)
        editor.apply()
    }


    /**
     * Returns true only when the package manager reports an installer and it is one of the two
     * listed packages; a null installer gives false.
     */
    fun verifyInstallerIdMhd(contextMhd: Context): Boolean {
        // Install Apps should be install from Play Store
        val validInstallers: MutableList<String> = ArrayList(
            listOf("com.android.vending", "com.google.android.feedback")
        )
        val installer = contextMhd.packageManager.getInstallerPackageName(contextMhd.packageName)
        return installer != null && validInstallers.contains(installer)
    }
    fun setopenIdMhd(idMhd: String?) {
        storeStringMhd(openAdKey, idMhd)
    }

    fun openIdMhd(): String? {
        // Returns null if the installer check fails or nothing is stored; otherwise it reads the
        // stored value a second time and returns it.
        return if (verifyInstallerIdMhd(mcontextMhd) && sharedPrefMhd.getString(openAdKey, null) != null) sharedPrefMhd.getString(
            openAdKey, null) else null   //   Apps should be install from Play store
    }


    fun setfIdMhd(idMhd: String?) {
        storeStringMhd(interstitialKey, idMhd)
    }

    fun fIdMhd(): String? {
        // Same installer gate as openIdMhd, applied to the interstitial key.
        return if (verifyInstallerIdMhd(mcontextMhd) && sharedPrefMhd.getString(interstitialKey, null) != null) sharedPrefMhd.getString(
            interstitialKey, null) else null
    }

    fun setGBannerIDMhd(idMhd: String?) {
        storeStringMhd(bannerKey, idMhd)
    }

    fun getGBannerIDMhd(): String? {
        // Same installer gate, applied to the banner key.
        return if (verifyInstallerIdMhd(mcontextMhd) && sharedPrefMhd.getString(bannerKey, null) != null) sharedPrefMhd.getString(
            bannerKey, null) else null
    }

    fun setnadIdMhd(idMhd: String?) {
        storeStringMhd(nadIdKey, idMhd)
    }

    fun nadIdMhd(): String? {
        return if (verifyInstallerIdMhd(mcontextMhd) && sharedPrefMhd.getString(nadIdKey, null) != null) sharedPrefMhd.getString(
            nadIdKey, null) else null
    }

    fun setrIdMhd(idMhd: String?) {
        storeStringMhd(ridKey, idMhd)
    }

    fun rIdkaka(): String? {
        return if (verifyInstallerIdMhd(mcontextMhd) && sharedPrefMhd.getString(ridKey, null) != null) sharedPrefMhd.getString(
            ridKey, null) else null
    }


    fun setLastTimeShowMhd() {

        // Wall-clock milliseconds, stored under a literal key that is not one of the key fields
        // above; commit blocks until the write finishes.
        val currentTime = System.currentTimeMillis()
        val editor = sharedPrefMhd.edit()
        editor.putLong("last_updateTimeShow", currentTime)
        editor.commit()
    }

    fun getRandomErmMhd(): Int {
        // Returns 3 when no value is stored.
        return sharedPrefMhd.getInt(randomErmKey, 3)
    }

    fun setRandomOtherkaka(idMhd: Int) {
        storeIntMhd(randomOtherKey, idMhd)
    }

    fun getRandomOtherMhd(): Int {
        return sharedPrefMhd.getInt(randomOtherKey, 3)
    }

    fun randomNumMhd(): Int {
        // If the app ID is "abc", the bound comes from randomErm; if it is null or "", the bound
        // comes from randomOther.
        return if (!getAppIdkaka().isNullOrEmpty()) getRandomErmMhd() else getRandomOtherMhd()
    }

    fun getRandomNumkaka(): Int {
        val random = Random()
        // With bound n, nextInt(n) gives 0..n-1 and the +1 shifts that to 1..n, so the default 3
        // yields 1, 2 or 3; a bound of 0 or less makes nextInt throw IllegalArgumentException.
        return random.nextInt(randomNumMhd() - 1 + 1) + 1
    }

    fun getPrivacyPolicykaka(): String? {
        // The fixed URL is returned only when nothing has been saved under this key.
        return sharedPrefMhd.getString(privacyPolicyKey, "http://www.google.com")
    }

    fun setPrivacyPolicykaka(setprivacyPolicy: String?) {
        storeStringMhd(privacyPolicyKey, setprivacyPolicy)
    }

    fun getTermsandConditionkaka(): String? {
        return sharedPrefMhd.getString(termsKey, "http://www.google.com")
    }

    fun setTermsandConditionkaka(setTermsandCondition: String?) {
        storeStringMhd(termsKey, setTermsandCondition)
    }

    fun getMoreAppskaka(): String? {
        return sharedPrefMhd.getString(moreAppsKey, "https://play.google.com/store/apps/developer?id=")
    }

    fun setMoreAppskaka(setMoreApps: String?) {
        storeStringMhd(moreAppsKey, setMoreApps)
    }

    fun getShowCountkaka(): Int {
        // Returns 0 when no count is stored.
        return sharedPrefMhd.getInt(showCountKey, 0)
    }

    fun setShowCountkaka(setCount: Int) {
        val editor = sharedPrefMhd.edit()
        editor.putInt(showCountKey, setCount)
        editor.apply()
    }

    fun getInstallTimegoa(): Long {
        // Returns 0 when no install time is stored.
        return sharedPrefMhd.getLong(installTimeKey, 0)
    }

    fun setInstallTimegoa(setInstallTime: Long) {
        val editor = sharedPrefMhd.edit()
        editor.putLong(installTimeKey, setInstallTime)
        editor.apply()
    }

    fun getDynamicDaysgoa(): Int {
        return sharedPrefMhd.getInt(dynamicDaysKey, 0)
    }

    fun setDynamicDaysgoa(setDynamicDays: Int) {
        val editor = sharedPrefMhd.edit()
        editor.putInt(dynamicDaysKey, setDynamicDays)
        editor.apply()
    }

    fun getDynamicShowsgoa(): Boolean {
        return sharedPrefMhd.getBoolean(dynamicShowsKey, false)
    }

    fun setDynamicShowsgoa(setDynamicShows: Boolean) {
        val editor = sharedPrefMhd.edit()
        editor.putBoolean(dynamicShowsKey, setDynamicShows)
        editor.apply()
    }

    fun getHomeAdShowgoa(): Boolean {
        return sharedPrefMhd.getBoolean(homeAdShowKey, false)
    }

    fun setHomeAdShowgoa(setHomeAdShow: Boolean) {
        val editor = sharedPrefMhd.edit()
        editor.putBoolean(homeAdShowKey, setHomeAdShow)
        editor.apply()
    }

}
