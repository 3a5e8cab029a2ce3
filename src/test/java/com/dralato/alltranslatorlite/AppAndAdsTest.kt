/*
 * Runs under Robolectric against the real MhdMyApp, where TestHost.launch gives the created
 * activity and TestHost.nextStarted an Intent a screen started. The start-up test reads private
 * library fields through field() to see what the application registered. The ids test toggles the
 * recorded installer through Robolectric's package manager, and the dialog test launches two
 * screens in a row.
 */
package com.dralato.alltranslatorlite

import android.app.Application
import android.content.Intent
import android.util.Log
import android.view.View
import com.dralato.alltranslatorlite.activity_Mhd.MhdMainActivity
import com.dralato.alltranslatorlite.mynotification_Mhd.MhdMyNotificationWillShowInForegroundHandler
import com.dralato.alltranslatorlite.mynotification_Mhd.MhdOneSignalNotificationOpenedHandler
import com.dralato.alltranslatorlite.stpnfncmakads_Mhd.stpnactivity_Mhd.MhdStartActivity
import com.dralato.alltranslatorlite.stpnfncmakads_Mhd.utils_Mhd.MhdCommon
import com.dralato.alltranslatorlite.stpnfncmakads_Mhd.utils_Mhd.MhdMyPreferenceManager
import com.onesignal.OneSignal
import com.orhanobut.logger.LogAdapter
import com.orhanobut.logger.Logger
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The application object and the ads framework rules the screens rest on. */
@RunWith(RobolectricTestRunner::class)
class AppAndAdsTest {
    /**
     * A getter, so each use asks Robolectric for the application of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as MhdMyApp

    /** What the libraries keep without a getter (OneSignal's handlers, Logger's adapters). */
    private fun field(owner: Class<*>, name: String, of: Any? = null): Any? =
        owner.getDeclaredField(name).apply { isAccessible = true }.get(of)

    @Test
    fun startUpSetsUpTheApplication() {
        val app = app
        assertSame(app, MhdMyApp.instanceMhd)
        MhdMyApp.sharedPreferencesMhd!!.edit().putString("k", "v").commit()
        // The value written through MhdMyApp's preferences is read back from the file named after
        // the package, which shows the file they open.
        assertEquals("v", app.getSharedPreferences(app.packageName, 0).getString("k", null))
        val printer = field(Logger::class.java, "printer")!!
        val adapters = field(printer.javaClass, "logAdapters", printer) as List<*>
        // Every adapter must refuse an ERROR line tagged "t"; isNotEmpty is needed because none()
        // alone passes on an empty list.
        assertTrue(adapters.isNotEmpty() && adapters.none { (it as LogAdapter).isLoggable(Log.ERROR, "t") })
        val os = OneSignal::class.java
        assertSame(app, field(os, "appContext"))
        assertTrue(field(os, "notificationOpenedHandler") is MhdOneSignalNotificationOpenedHandler)
        assertTrue(field(os, "notificationWillShowInForegroundHandler") is MhdMyNotificationWillShowInForegroundHandler)
        val callbacks = field(Application::class.java, "mActivityLifecycleCallbacks", app) as List<*>
        // The open-ad manager must be among the activity lifecycle callbacks, read from
        // Application's private list.
        assertTrue(field(MhdMyApp::class.java, "appOpenManagerMhd", app) in callbacks)
    }

    @Test
    fun adIdsNeedTheStoreInstallerAndAnUnfilledInterstitialStillGoesOn() {
        val prefs = MhdMyPreferenceManager(app)
        prefs.setfIdMhd("f"); prefs.setGBannerIDMhd("b"); prefs.setopenIdMhd("o"); prefs.setnadIdMhd("n"); prefs.setrIdMhd("r")
        // A lambda, so each check reads the five getters again after the installer changes.
        val ids = { listOf(prefs.fIdMhd(), prefs.getGBannerIDMhd(), prefs.openIdMhd(), prefs.nadIdMhd(), prefs.rIdkaka()) }
        assertEquals(List(5) { null }, ids())
        val pm = app.packageManager // Robolectric's shadow keeps what a test sets
        pm.setInstallerPackageName(app.packageName, "com.example.other")
        // Another installer still hides every stored id; only the store's package name below
        // returns them.
        assertEquals(List(5) { null }, ids())
        pm.setInstallerPackageName(app.packageName, "com.android.vending")
        assertEquals(listOf("f", "b", "o", "n", "r"), ids())

        // Stored ids but no fill: the tap still opens the main screen, whose failed banner is hidden.
        val start = TestHost.launch(Intent(app, MhdStartActivity::class.java))
        start.findViewById<View>(R.id.rlstartMainMhd).performClick()
        val next = TestHost.nextStarted()!!
        assertEquals(MhdMainActivity::class.java.name, next.component?.className)
        assertEquals(View.GONE, TestHost.launch(next).findViewById<View>(R.id.mainBannerMhd).visibility)
    }

    @Test
    fun eachScreenTakesOverTheAdDialog() {
        TestHost.launch(Intent(app, MhdMainActivity::class.java))
        val first = MhdCommon.adShowingDialogMhd!!
        // Shown so the next screen's set-up meets an open dialog and must close it.
        first.show()

        TestHost.launch(Intent(app, MhdStartActivity::class.java))
        assertFalse(first.isShowing)
        // The shared dialog is a new one, built for the second activity.
        assertNotSame(first, MhdCommon.adShowingDialogMhd)
    }
}
