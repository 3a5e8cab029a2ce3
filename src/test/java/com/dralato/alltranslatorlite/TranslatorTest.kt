/*
 * Drives the two translation activities, typed text and text taken from a photo, under Robolectric
 * against the servers started by TestHost.startServers. open launches a screen, waits until its
 * main layout is visible and the page markers it fetched are non-empty, then waits out the click
 * guard. translateToFrench selects the French target, clicks translate and waits for the expected
 * output. The tests cover copy, paste and swap, the refusal toasts, the fallback markers used when
 * the markers request fails, and the intent extras that prefill the input.
 */
package com.dralato.alltranslatorlite

import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import com.dralato.alltranslatorlite.activity_Mhd.MhdAllLanTransImg
import com.dralato.alltranslatorlite.activity_Mhd.MhdAll_Language_Trans
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Text translation and translation of a photo's text, against the translation stand-in. */
@RunWith(RobolectricTestRunner::class)
class TranslatorTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The position of French in the target spinner's list; after a swap it must be the source
     * position.
     */
    private val french = 25

    /** Lets the click debounce (2 s per listener) pass. */
    private fun pass2s() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100))

    /** Starts the screen and waits for its language pickers and the page markers it fetches. */
    private fun <T : Activity> open(intent: Intent, markers: (T) -> String): T {
        TestHost.startServers()
        @Suppress("UNCHECKED_CAST") val a = TestHost.launch(intent) as T
        // The markers are read through the accessor passed in, because the two activities name the
        // field differently.
        assertTrue(TestHost.waitUntil { a.findViewById<View>(R.id.mainRelativeMhd).visibility == View.VISIBLE && markers(a) != "" })
        pass2s()
        return a
    }

    private fun input(a: Activity) = a.findViewById<EditText>(R.id.from_text_to_translateMhd)
    private fun click(a: Activity, id: Int) = a.findViewById<View>(id).performClick()

    private fun translateToFrench(a: Activity) {
        // Selected by position; translate reads the spinner's current selection.
        a.findViewById<Spinner>(R.id.to_spinnerMhd).setSelection(french, true)
        click(a, R.id.translateButtonMhd)
        // The server is expected to turn "hello world" into "bonjour monde" for the French target.
        assertTrue(TestHost.waitUntil { a.findViewById<TextView>(R.id.translated_textMhd).text.toString() == "bonjour monde" })
    }

    @Test
    fun translatesThenCopiesPastesAndSwaps() {
        val a = open<MhdAll_Language_Trans>(Intent(app, MhdAll_Language_Trans::class.java)) { it.textNativeMhd }
        input(a).setText("hello world")
        translateToFrench(a)
        click(a, R.id.to_lang_copyMhd)
        val clipboard = app.getSystemService(ClipboardManager::class.java)
        assertEquals("bonjour monde", clipboard.primaryClip!!.getItemAt(0).text.toString())
        click(a, R.id.to_lang_pasteMhd)
        // Paste appends the clipboard text to the existing input rather than replacing it.
        assertEquals("hello worldbonjour monde", input(a).text.toString())
        click(a, R.id.btnSwapMhd)
        // Swap exchanges the two spinner positions: French becomes the source and position 0
        // becomes the target.
        assertEquals(french, a.findViewById<Spinner>(R.id.from_spinnerMhd).selectedItemPosition)
        assertEquals(0, a.findViewById<Spinner>(R.id.to_spinnerMhd).selectedItemPosition)
    }

    @Test
    fun refusalsShowTheirToasts() {
        val a = open<MhdAll_Language_Trans>(Intent(app, MhdAll_Language_Trans::class.java)) { it.textNativeMhd }
        // With empty input, translate refuses with a toast.
        click(a, R.id.translateButtonMhd)
        assertEquals("Please Write Text First!", ShadowToast.getTextOfLatestToast())
        // Share before any translation refuses as well.
        click(a, R.id.to_lang_shareMhd)
        assertEquals("Please First Translate Text !", ShadowToast.getTextOfLatestToast())

        input(a).setText("hello world")
        a.findViewById<Spinner>(R.id.from_spinnerMhd).setSelection(3, true) // Albanian: no speech support
        click(a, R.id.from_lang_speakMhd)
        assertEquals(a.getString(R.string.msg_this_function_not_support_speak_function), ShadowToast.getTextOfLatestToast())

        // Translate was clicked within the last two seconds, so pass2s runs before the next click.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        pass2s()
        click(a, R.id.translateButtonMhd)
        assertEquals(a.getString(R.string.check_internet_connection), ShadowToast.getTextOfLatestToast())
        // The offline refusal leaves the output empty.
        assertEquals("", a.findViewById<TextView>(R.id.translated_textMhd).text.toString())
    }

    @Test
    fun missingMarkersFallBackToThePageDefaults() {
        TestHost.startServers()
        // A service that answers, but not at its markers address (the settings stand-in: 404).
        val old = System.setProperty("alltranslator.translateUrl", System.getProperty("alltranslator.settingsUrl") + "m")
        try {
            val a = TestHost.launch(Intent(app, MhdAll_Language_Trans::class.java)) as MhdAll_Language_Trans
            // After that failure, the screen falls back to its default marker string.
            assertTrue(TestHost.waitUntil { a.textNativeMhd == "class=\"t0\">" })
        } finally {
            System.setProperty("alltranslator.translateUrl", old)
        }
    }

    @Test
    fun photoTextScreenShowsAndTranslatesItsText() {
        val intent = Intent(app, MhdAllLanTransImg::class.java).putExtra("val", "hello world")
        // The "val" extra is the same key the photo screen passes its recognized words under.
        val a = open<MhdAllLanTransImg>(intent) { it.TextNativeMhd }
        assertEquals("hello world", input(a).text.toString())
        translateToFrench(a)
    }

    @Test
    fun extrasArriveInTheInput() {
        val copied = Intent(app, MhdAll_Language_Trans::class.java).putExtra("copiedLink", "hello")
        // The "copiedLink" extra prefills the text screen's input.
        assertEquals("hello", input(open<MhdAll_Language_Trans>(copied) { it.textNativeMhd }).text.toString())
        // The "camer_text" extra prefills the photo screen's input as well.
        val camera = Intent(app, MhdAllLanTransImg::class.java).putExtra("camer_text", "hello world")
        assertEquals("hello world", input(open<MhdAllLanTransImg>(camera) { it.TextNativeMhd }).text.toString())
    }
}
