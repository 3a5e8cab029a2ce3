/*
 * Drives the main activity under Robolectric. Each test launches it through TestHost, waits out
 * the two-second click guard, then clicks views and reads the intent the click started from the
 * application's shadow. The first test maps every tile to the activity it must start, then removes
 * the active network and checks that the country tile refuses with a toast. The second seeds two
 * URLs before launch and walks the drawer's share, rate, privacy and more-apps rows. It then
 * checks the back-press order: the drawer closes first, then an exit dialog appears whose No keeps
 * the activity and whose Yes finishes it.
 */
package com.dralato.alltranslatorlite

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.dralato.alltranslatorlite.activity_Mhd.*
import com.dralato.alltranslatorlite.country_Mhd.MhdCountryMainActivity
import com.dralato.alltranslatorlite.stpnfncmakads_Mhd.utils_Mhd.MhdMyPreferenceManager
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The main screen's tiles, drawer, back/exit dialog and banner. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    /**
     * One application for the whole test. Its shadow records activity starts from every activity,
     * which is why tap reads intents from it.
     */
    private val app = RuntimeEnvironment.getApplication()

    private fun mainScreen(): MhdMainActivity {
        val a = TestHost.launch(Intent(app, MhdMainActivity::class.java)) as MhdMainActivity
        // Without this idle, any click made in the first two seconds after launch is dropped, and
        // tap would return null.
        pass2s()
        return a
    }

    /** Lets the click debounce (2 s per listener) pass. */
    private fun pass2s() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100))

    private fun tap(a: MhdMainActivity, id: Int): Intent? {
        a.findViewById<View>(id).performClick()
        // nextStartedActivity pops the queue, so each call returns only what this click started,
        // or null when it started nothing.
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun tilesOpenTheirScreensAndTheFailedBannerIsHidden() {
        val a = mainScreen()
        // Checked before any tap: with no banner loaded, the banner view must be GONE.
        assertEquals(View.GONE, a.findViewById<View>(R.id.mainBannerMhd).visibility)
        // The camera and photo tiles both lead to the same recognition activity. The map keys are
        // distinct, so each tile is tapped exactly once.
        mapOf(
            R.id.home_rel_translator_imglayoutapMhd to MhdAll_Language_Trans::class.java,
            R.id.home_rel_Dictionary_imglayoutapMhd to MhdAllDictonaryActivity::class.java,
            R.id.btn_speech_to_textapMhd to MhdVoiceTypeingActivityNew::class.java,
            R.id.voice_calapMhd to MhdVoiceCalculatorActivity::class.java,
            R.id.camera_transapMhd to Mhdtext_Recognition_camera::class.java,
            R.id.photo_transapMhd to Mhdtext_Recognition_camera::class.java,
            R.id.btnCountryDetailapMhd to MhdCountryMainActivity::class.java,
        ).forEach { (tile, screen) -> assertEquals(screen.name, tap(a, tile)?.component?.className) }

        // A null active network makes the app see itself as offline. The country tile was clicked
        // moments ago, so pass2s follows to let its guard expire.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        pass2s()
        // Null means the offline tile started nothing and showed the no-internet toast instead.
        assertNull(tap(a, R.id.btnCountryDetailapMhd))
        assertEquals(a.getString(R.string.nointernet), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun drawerItemsThenBackClosesDrawerAndAsksBeforeExit() {
        // Stored before launch so the drawer rows have URLs to open. The asserts below compare
        // against these exact strings.
        MhdMyPreferenceManager(app).setPrivacyPolicykaka("https://example.org/privacy")
        MhdMyPreferenceManager(app).setMoreAppskaka("https://example.org/apps")
        val a = mainScreen()
        val drawer = a.findViewById<DrawerLayout>(R.id.drawer_layoutMhd)
        // An 8x8 bitmap is enough, because only the draw calls matter, not the pixels.
        val frame = Canvas(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888))
        // Robolectric draws no frames; drawing them lets the drawer's slide run to its end.
        val settles = { open: Boolean ->
            assertTrue(TestHost.waitUntil { a.window.decorView.draw(frame); drawer.isDrawerOpen(GravityCompat.START) == open })
        }
        val openDrawer = {
            a.findViewById<View>(R.id.ivMenuapMhd).performClick()
            settles(true)
        }
        openDrawer()
        // This store link is expected both at the end of the share text and as the rate row's
        // data.
        val store = "https://play.google.com/store/apps/details?id=" + app.packageName
        // The !! fails the test at once if the share row starts nothing.
        val share = tap(a, R.id.llShareMhd)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(store))
        assertEquals(store, tap(a, R.id.llRateUsMhd)?.dataString)
        assertEquals("https://example.org/privacy", tap(a, R.id.llPrivacyPolicyMhd)?.dataString)
        assertEquals("https://example.org/apps", tap(a, R.id.llMoreAppMhd)?.dataString)
        // After the drawer rows have been used, the drawer must end up closed.
        settles(false)

        // The menu icon was clicked within the last two seconds, so its guard must pass before
        // reopening.
        pass2s()
        openDrawer()
        // With the drawer open, the first back only closes it, so no dialog exists yet.
        a.onBackPressed()
        settles(false)
        assertNull(ShadowDialog.getLatestDialog())
        a.onBackPressed()
        val exit = ShadowDialog.getLatestDialog()
        assertTrue(exit.isShowing)
        // No dismisses the dialog and leaves the activity running; one assert checks both.
        exit.findViewById<View>(R.id.txt_noMhd).performClick()
        assertFalse(exit.isShowing || a.isFinishing)
        // The third back re-shows the same dialog object held in exit, so the dialog instance is
        // reused rather than rebuilt.
        a.onBackPressed()
        assertTrue(exit.isShowing)
        exit.findViewById<View>(R.id.txt_yesMhd).performClick()
        assertTrue(a.isFinishing)
    }
}
