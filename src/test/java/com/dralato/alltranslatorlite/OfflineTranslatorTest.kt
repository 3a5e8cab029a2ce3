/*
 * Walks the dictionary screen's offline translator end to end. The main tile opens the screen, and
 * each language label opens a list activity whose search box filters the list down to one row. The
 * test then follows the picks, the model downloads, translation, deletion and the empty-search
 * view. The helpers share one pattern: type a name into the search box, run the main looper
 * through TestHost.waitUntil until the RecyclerView holds exactly that row, then act on the row's
 * child views. The dictionary activity is kept in its controller so it can be paused and resumed
 * after each pick.
 */
package com.dralato.alltranslatorlite

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dralato.alltranslatorlite.activity_Mhd.MhdAllDictonaryActivity
import com.dralato.alltranslatorlite.activity_Mhd.MhdMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

/** The Dictionary tile's offline translator and its language list. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class OfflineTranslatorTest {
    /**
     * Only VISIBLE counts as shown; INVISIBLE and GONE both count as hidden.
     */
    private fun View.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    /**
     * The label's click starts the list activity; launching that intent gives a live list to
     * drive.
     */
    private fun openList(dict: Activity, label: Int): Activity {
        dict.findViewById<View>(label).performClick()
        return TestHost.launch(TestHost.nextStarted()!!)
    }

    /** The list's only row once a search for [name] has filtered it, or null. */
    private fun found(list: Activity, name: String): View? =
        list.findViewById<RecyclerView>(R.id.rcvLanguageMhd).takeIf { it.childCount == 1 }?.getChildAt(0)
            ?.takeIf { it.findViewById<TextView>(R.id.tvLanguageNameMhd).text == name }

    /**
     * Filtering completes on later looper turns, so row waits until a single matching row appears.
     * The assert message is the name, so a timeout reports which language is missing.
     */
    private fun row(list: Activity, name: String): View {
        list.findViewById<EditText>(R.id.searchBoxMhd).setText(name)
        assertTrue(name, TestHost.waitUntil { found(list, name) != null })
        return found(list, name)!!
    }

    @Test
    fun picksDownloadsTranslatesAndDeletes() {
        val main = TestHost.launch(Intent(RuntimeEnvironment.getApplication(), MhdMainActivity::class.java))
        // A condition that never holds makes waitUntil run the looper for the full 2.5 s.
        TestHost.waitUntil(2500) { false } // the tiles drop clicks in their first two seconds
        main.findViewById<View>(R.id.home_rel_Dictionary_imglayoutapMhd).performClick()
        // Built through a controller rather than TestHost.launch so the test can pause and resume
        // it.
        val dictRun = Robolectric.buildActivity(MhdAllDictonaryActivity::class.java, TestHost.nextStarted()!!).setup()
        val dict = dictRun.get()
        val tips = dict.findViewById<TextView>(R.id.tipsMhd)
        val result = dict.findViewById<TextView>(R.id.targetText_mhd)

        // English first, French second, models not yet present: the screen asks for them.
        for ((label, name) in listOf(R.id.tvFirstLanguageMhd to "English", R.id.tvSecondLanguageMhd to "French")) {
            val list = openList(dict, label)
            // The click goes to the name text view, which picks the language and finishes the
            // list.
            row(list, name).findViewById<View>(R.id.tvLanguageNameMhd).performClick()
            assertTrue(list.isFinishing)
            // Pausing and resuming the dictionary is what makes the label show the new pick, as
            // checked next.
            dictRun.pause().resume()
            assertEquals(name, dict.findViewById<TextView>(label).text.toString())
        }
        dict.findViewById<EditText>(R.id.edtInputTextMhd).setText("Hello world")
        // Neither model is present yet. The tip therefore names both, in pick order and joined by
        // a comma and a space, and the result stays empty.
        assertEquals(dict.getString(R.string.ov_tip_download, "English, French"), tips.text.toString())
        assertEquals("", result.text.toString())

        // Both picks carry a tick, others none; both models downloaded: the text is translated.
        val list = openList(dict, R.id.tvSecondLanguageMhd)
        // German was never picked, so its row has no tick.
        assertFalse(row(list, "German").shown(R.id.ivSelectedMhd))
        for (name in listOf("English", "French")) {
            val picked = row(list, name)
            assertTrue(picked.shown(R.id.ivSelectedMhd))
            // The download icon sits on the filtered row. The wait of up to 15 s for the delete
            // icon marks the download as finished. The == true treats a row that is briefly
            // missing as not yet done.
            picked.findViewById<View>(R.id.ivDownloadMhd).performClick()
            assertTrue(TestHost.waitUntil(15000) { found(list, name)?.shown(R.id.ivDeleteMhd) == true })
        }
        // Once both models exist, the typed text is translated without any further action.
        assertTrue(TestHost.waitUntil { result.text.toString() == "Bonjour monde" })

        // Delete asks first: Cancel keeps the model, OK deletes it and the screen asks for it again.
        for ((button, shown) in listOf(DialogInterface.BUTTON_NEGATIVE to "Bonjour monde", DialogInterface.BUTTON_POSITIVE to "")) {
            row(list, "English").findViewById<View>(R.id.ivDeleteMhd).performClick()
            // A short looper run lets the confirmation dialog appear before its button is fetched.
            TestHost.waitUntil(200) { false }
            ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick()
            TestHost.waitUntil(500) { false }
            // Cancel leaves the earlier translation in place; OK clears the result.
            assertEquals(shown, result.text.toString())
        }
        // Only English is missing now, so the tip names it alone.
        assertEquals(dict.getString(R.string.ov_tip_download, "English"), tips.text.toString())
        assertTrue(row(list, "English").shown(R.id.ivDownloadMhd))

        // A query that matches no language hides the list and shows the empty-state view.
        list.findViewById<EditText>(R.id.searchBoxMhd).setText("qqq")
        assertTrue(TestHost.waitUntil { list.findViewById<View>(R.id.rcvLanguageMhd).visibility == View.GONE })
        assertTrue(list.findViewById<View>(R.id.tvNodataaaMhd).visibility == View.VISIBLE)
    }
}
