/*
 * Tests the splash activity's routing from a settings JSON served by a local SettingsServer, as
 * well as the start screen and the OneSignal handlers. splash writes the JSON to a temp directory
 * and points the settings property at the server. It then launches the splash and returns the
 * first activity it starts, restoring the property and stopping the server afterwards. The checked
 * precedence is: a version above the app's wins over maintenance, and maintenance wins over moved.
 * Any failed fetch clears the stored ad ids and opens main. The notification tests call the opened
 * and foreground handlers directly, building OneSignal's objects by subclassing and reflection.
 */
package com.dralato.alltranslatorlite

import android.app.Activity
import android.content.*
import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.dralato.alltranslatorlite.activity_Mhd.MhdMainActivity
import com.dralato.alltranslatorlite.mynotification_Mhd.*
import com.dralato.alltranslatorlite.stpnfncmakads_Mhd.stpnactivity_Mhd.*
import com.dralato.alltranslatorlite.stpnfncmakads_Mhd.utils_Mhd.MhdMyPreferenceManager
import com.onesignal.*
import localservers.SettingsServer
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.ServerSocket
import java.nio.file.Files
import kotlin.reflect.KClass

/**
 * The system property the splash reads its settings address from; splash swaps it on each call.
 */
private const val KEY = "alltranslator.settingsUrl"

/** Splash routing, update/maintenance/moved screens, start screen, notifications. */
@RunWith(RobolectricTestRunner::class)
class StartupTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * A new manager on every read.
     */
    private val ids get() = MhdMyPreferenceManager(app)

    @Before
    fun storeInstall() {
        // The test's own installer, so the ad-id getters give what is stored.
        app.packageManager.setInstallerPackageName(app.packageName, "com.android.vending")
        // Runs before each test; startServers skips the bundled servers when the settings property
        // is already set.
        TestHost.startServers()
    }

    /** Runs the splash against a server of [json] (null: 404) or [url]; returns the intent it starts. */
    private fun splash(json: String?, url: String? = null): Intent {
        // A fresh temp directory on each call means no file from an earlier case is served.
        // Without a JSON, the server answers 404.
        val dir = Files.createTempDirectory("settings").toFile()
        if (json != null) dir.resolve("com_dralato_alltranslatorlite.json").writeText(json)
        // Port 0 binds a free port, and the URL below uses the port actually bound.
        val server = SettingsServer.start(0, dir)
        val old = System.getProperty(KEY)
        // An explicit url overrides the local server, as the unreachable case does.
        System.setProperty(KEY, url ?: "http://127.0.0.1:${server.address.port}/")
        try {
            TestHost.launch(Intent(app, MhdSplashActivity::class.java))
            // Allows up to 15 s for the fetch and routing. The !! fails the test if the splash
            // starts nothing.
            return TestHost.nextStarted(15000)!!
        } finally {
            // Restored in finally so later tests read their own address.
            System.setProperty(KEY, old)
            server.stop(0)
        }
    }

    private fun opened(i: Intent, type: KClass<out Activity>) = assertEquals(type.java.name, i.component!!.className)

    /**
     * Checks the route, then launches that screen and returns its decor view for text and click
     * checks.
     */
    private fun screen(json: String, type: KClass<out Activity>) =
        splash(json).let { opened(it, type); TestHost.launch(it).window.decorView }

    private fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()

    /**
     * Every clickable checked here must start a VIEW intent; the address it opens is returned for
     * comparison.
     */
    private fun clickOpens(v: View, id: Int): String? {
        v.findViewById<View>(id).performClick()
        return TestHost.nextStarted()!!.also { assertEquals(Intent.ACTION_VIEW, it.action) }.dataString
    }

    @Test
    fun settingsRouteToUpdateMaintenanceAndMovedScreens() {
        // A version above the app's (1) wins over maintenance; the ids are stored.
        var s = screen("""{"version":2,"versionMessage":"Get 2.0","isMaintaince":true,"googleBanner":"b1"}""", MhdAppUpdateActivity::class)
        // The banner id from the settings is stored when the settings arrive.
        assertEquals("b1", ids.getGBannerIDMhd())
        assertEquals("Get 2.0", text(s, R.id.tvVersionMessageMhd))
        // The update button opens the market link for this package.
        assertEquals("market://details?id=" + app.packageName, clickOpens(s, R.id.btnUpdateMhd))
        s = screen("""{"version":2}""", MhdAppUpdateActivity::class)
        // With no versionMessage, the update screen falls back to its string resource.
        assertEquals(app.getString(R.string.startup_update_message_mhd), text(s, R.id.tvVersionMessageMhd))
        // The app's own version is no update; maintenance wins over moved.
        s = screen("""{"version":1,"isMaintaince":true,"maintainceMessage":"Back soon","isMoved":true,"movedURL":"x"}""", MhdMaintenanceActivity::class)
        assertEquals("Back soon", text(s, R.id.tvMaintenanceMessageMhd))
        // The moved description is HTML, so the bold tags are rendered away and only plain text
        // remains.
        s = screen("""{"isMoved":true,"movedURL":"https://example.org/new","movedDescription":"Get the <b>new app</b>"}""", MhdWeMovedActivity::class)
        assertEquals("Get the new app", text(s, R.id.moved_descriptionMhd))
        assertEquals("https://example.org/new", clickOpens(s, R.id.btn_movedMhd))
    }

    @Test
    fun failedSettingsClearAdIdsAndOpenMain() {
        // Binding port 0 and then closing the socket yields a local port with nothing listening,
        // used for the unreachable case.
        val closed = ServerSocket(0).use { "http://127.0.0.1:${it.localPort}/" }
        // Each of the three failures must reset the banner id from "old" to null and route to
        // main.
        for (case in listOf("http 404", "unreachable", "offline")) {
            ids.setGBannerIDMhd("old")
            // Offline is the last case, so the two earlier cases still have a network.
            if (case == "offline") shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
            opened(splash(null, if (case == "unreachable") closed else null), MhdMainActivity::class)
            assertNull(case, ids.getGBannerIDMhd())
        }
    }

    @Test
    fun startScreenFlagOpensStartScreenWhoseTapOpensMain() {
        val start = splash("""{"isStartScreen":true}""")
        opened(start, MhdStartActivity::class)
        // The flag is saved on each fetch: false goes back to the main screen.
        opened(splash("""{"isStartScreen":false}"""), MhdMainActivity::class)
        // This start intent comes from the first fetch, but it is launched after the second fetch
        // saved false. A tap on it still opens main and finishes the start screen.
        val s = TestHost.launch(start)
        s.findViewById<View>(R.id.rlstartMainMhd).performClick()
        opened(TestHost.nextStarted()!!, MhdMainActivity::class)
        assertTrue(s.isFinishing)
    }

    /**
     * An anonymous OSNotification whose only behaviour is returning the given additional data.
     */
    private fun note(data: JSONObject?) = object : OSNotification() {
        override fun getAdditionalData() = data
    }

    @Test
    fun openedNotificationRestartsSplashAndMainShowsItsDialog() {
        // The preference file named from app_name plus "offlineTrans"; it must stay empty through
        // both notification opens.
        val saved = app.getSharedPreferences(app.getString(R.string.app_name) + "offlineTrans", Context.MODE_PRIVATE)
        val handler = MhdOneSignalNotificationOpenedHandler(app)
        // With no additional data, the handler only restarts the splash in a new, cleared task.
        handler.notificationOpened(OSNotificationOpenedResult(note(null), null))
        var next = TestHost.nextStarted()!!
        opened(next, MhdSplashActivity::class)
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, next.flags)
        assertTrue(saved.all.isEmpty())

        // The asserts below show where each value lands: YA11 and YA12 become the dialog's two
        // texts, YA9 the button label, YA10 the link it opens, and YA13 goes with an image view
        // that is shown.
        val payload = mapOf("YA9" to "Open", "YA10" to "https://example.org/offer", "YA11" to "Big news",
            "YA12" to "Read more", "YA13" to "http://127.0.0.1:9/n.png")
        handler.notificationOpened(OSNotificationOpenedResult(note(JSONObject(payload)), null))
        // The opened payload routes through the splash again. The next wait allows 15 s for the
        // settings fetch before main starts.
        TestHost.launch(TestHost.nextStarted()!!.also { opened(it, MhdSplashActivity::class) })
        TestHost.launch(TestHost.nextStarted(15000)!!.also { opened(it, MhdMainActivity::class) })
        // Main shows the notification's dialog when it launches.
        val dialog = ShadowDialog.getLatestDialog() as MhdAllNotificationDialog
        assertTrue(dialog.isShowing)
        assertTrue(saved.all.isEmpty())
        val v = dialog.window!!.decorView
        assertEquals(listOf("Big news", "Read more", "Open"),
            listOf(R.id.text1TMhd, R.id.text2TMhd, R.id.positive_buttonMhd).map { text(v, it) })
        assertEquals(View.VISIBLE, v.findViewById<View>(R.id.notificationImageMhd).visibility)
        assertEquals("https://example.org/offer", clickOpens(v, R.id.positive_buttonMhd))
        // The button both opens the link and dismisses the dialog.
        assertFalse(dialog.isShowing)
    }

    @Test
    fun foregroundNotificationCompletesAndBroadcasts() {
        // Counts deliveries on the local broadcast action registered below.
        var broadcasts = 0
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(c: Context, i: Intent) { broadcasts++ }
        }, IntentFilter("com.dralato.alltranslatorlite.notifications"))
        // Only OneSignal's own package can make the event: its controller is made as OneSignal makes it.
        val make = OSNotificationController::class.java.getDeclaredConstructor(Context::class.java, OSNotification::class.java,
            JSONObject::class.java, Boolean::class.java, Boolean::class.java, java.lang.Long::class.java)
        // The constructor is not public, so access is forced. The payload's custom field carries
        // id n1, and the last three arguments are two false flags and a zero long.
        make.isAccessible = true
        val event = make.newInstance(app, note(null), JSONObject("""{"custom":"{\"i\":\"n1\"}"}"""), false, false, 0L).notificationReceivedEvent
        MhdMyNotificationWillShowInForegroundHandler(app).notificationWillShowInForeground(event)
        // The handler must complete the event, and the event's JSON form reports whether it has.
        assertTrue(event.toJSONObject().getBoolean("isComplete"))
        // Exactly one local broadcast must follow the foreground event.
        assertTrue(TestHost.waitUntil { broadcasts == 1 })
    }
}
