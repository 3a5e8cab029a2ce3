/*
 * Sets up process-wide services when the app starts. It stores itself in a static instance,
 * creates an MhdAppOpenManager and opens a private SharedPreferences file named after the package.
 * It then initializes Mobile Ads with a fixed list of test device IDs, adds a logger adapter, and
 * starts OneSignal with handlers for opened and foreground notifications. The companion fields are
 * set only in onCreate, so code that reads them before Application.onCreate runs finds instanceMhd
 * uninitialized and sharedPreferencesMhd null.
 */
package com.dralato.alltranslatorlite

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.SharedPreferences

import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.onesignal.OneSignal
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import com.dralato.alltranslatorlite.mynotification_Mhd.MhdMyNotificationWillShowInForegroundHandler
import com.dralato.alltranslatorlite.mynotification_Mhd.MhdOneSignalNotificationOpenedHandler

import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(Application::class)
class MhdMyApp : Hilt_MhdMyApp(){
    /**
     * Holds the MhdAppOpenManager built in onCreate so it stays reachable for the life of the
     * process; this class never reads it back.
     */
    private var appOpenManagerMhd: MhdAppOpenManager? = null
    companion object {
        private  const val ONESIGNAL_APP_IDMhd = "YOUR_ONESIGNAL_APP_ID"
        /**
         * Reading this before onCreate assigns it throws UninitializedPropertyAccessException.
         */
        lateinit var instanceMhd: MhdMyApp
        @JvmField
        var sharedPreferencesMhd: SharedPreferences? = null

        const val buttonTextMhd = "YA9"
        const val buttonActionUrlMhd = "YA10"
        const val text1Mhd = "YA11"
        const val text2Mhd = "YA12"
        const val imageUrlMhd = "YA13"

        const val isInAppMessageMhd = "isInAppMessage"
    }

    private var currentActivityMhd: Activity? = null

    override fun onCreate() {
        super.onCreate()
        // Assigned first so that objects built later in onCreate can reach the application through
        // the companion.
        instanceMhd = this
        appOpenManagerMhd = MhdAppOpenManager(this)
        // This file is keyed by the package name, so it is separate from the "appinfo" file that
        // MhdHowToUseActivity opens.
        sharedPreferencesMhd = getSharedPreferences(packageName, Context.MODE_PRIVATE)
        MobileAds.initialize(this) {}

        // Devices with these IDs receive test ads instead of live ones.
        MobileAds.setRequestConfiguration(
            RequestConfiguration.Builder().setTestDeviceIds(
                listOf(
                    "17DCD4886B4E33D5941E0A2CD693E271",
                    "E291020BE5DED86363BF5D9ED9A7A44C",
                    "8C08DDBDD713EB33D54CCE03C6CD3102",
                    "7123982229A2AE75A90CBA77652CE6AD",
                    "675C0FC1C4A84EF65F1BA3C5A6E21DA5",
                    "31DEB6A5FAB4A192B44184DCF55F2D2C",
                    "330E3290DC64F18D4D29C5222AE4CEC7",
                    "62C288D55AE9F66A0C66252C88534599"
                )
            ).build()
        )

        // Logging is disabled for every priority and tag
        Logger.addLogAdapter(object : AndroidLogAdapter() {
            override fun isLoggable(priority: Int, tag: String?): Boolean {
                return false
            }
        })

        // OneSignal gets its context before the app ID and the handlers are set.
        OneSignal.initWithContext(this)
        OneSignal.setAppId(ONESIGNAL_APP_IDMhd)

        OneSignal.setNotificationOpenedHandler(MhdOneSignalNotificationOpenedHandler(this))
        OneSignal.setNotificationWillShowInForegroundHandler( MhdMyNotificationWillShowInForegroundHandler(this))
    }


}
