/*
 * A Gson model with one mutable property per JSON key. Gson matches keys only by the annotation
 * strings, so a Kotlin property may be renamed but each string must stay exactly as the JSON
 * spells it. A JSON null leaves the Boolean, Int and Long properties at their defaults, while it
 * sets a String? property to null.
 */
package com.dralato.alltranslatorlite.stpnfncmakads_Mhd.model

import com.google.gson.annotations.SerializedName

/**
 * The settings JSON that MhdSplashActivity fetches. Each property's JSON name is its
 * @SerializedName; a name missing from the JSON keeps the default below.
 */
class KakaSettings {
    @SerializedName("googleBanner")
    var googleBannerkaka: String? = null

    @SerializedName("googleInterstitial")
    var googleInterstitialkaka: String? = null

    @SerializedName("googleNative")
    var googleNativekaka: String? = null

    @SerializedName("googleRewarded")
    var googleRewardedkaka: String? = null

    @SerializedName("googleOpenAdId")
    var googleOpenAdIdkaka: String? = null

    @SerializedName("dynamicShows")
    var dynamicShows: Boolean = false

    @SerializedName("dynamicDays")
    var dynamicDays: Int = 0

    @SerializedName("homeAdShow")
    var homeAdShow: Boolean = false

    @SerializedName("privacyPolicy")
    var privacyPolicykaka: String? = null

    @SerializedName("termsandcondition")
    var termsandconditionkaka: String? = null

    @SerializedName("moreApps")
    var moreAppskaka: String? = null

    @SerializedName("showCount")
    var showCountkaka: Int = 0

    /**
     * A Long, so a version number above the Int range still reads.
     */
    @SerializedName("version")
    var versionkaka: Long = 0

    @SerializedName("versionMessage")
    var versionMessagekaka: String? = null

    /**
     * The string keeps the JSON's spelling "isMaintaince"; any other spelling never matches and
     * leaves false.
     */
    @SerializedName("isMaintaince")
    var isMaintenancekaka: Boolean = false

    @SerializedName("maintainceMessage")
    var maintenanceMessagekaka: String? = null

    @SerializedName("isMoved")
    var isMovedkaka: Boolean = false

    @SerializedName("movedURL")
    var movedURLkaka: String? = null

    @SerializedName("movedDescription")
    var movedDescriptionkaka: String? = null

    @SerializedName("isStartScreen")
    var isStartScreenkaka: Boolean = false
}
