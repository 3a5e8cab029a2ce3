/*
 * Drives the country screens under Robolectric, calling TestHost.startServers before each screen
 * loads its data, and checks the views directly. The w360dp-h1200dp qualifier gives a screen tall
 * enough for the RecyclerView to lay out all seven rows, which matters because names() reads only
 * rows laid out. The converter's expected amount is computed from the rates file in the
 * alltranslator.stubData directory rather than written out.
 */
package com.dralato.alltranslatorlite

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dralato.alltranslatorlite.country_Mhd.MhdCountryMainActivity
import com.dralato.alltranslatorlite.country_Mhd.MhdGetCountryDetailActivity
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** The country list and its search, a country's details and the currency converter. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1200dp")
class CountriesTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Lets the click debounce (2 s per listener) pass. */
    private fun pass2s() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100))

    private fun shown(a: Activity, id: Int) = a.findViewById<View>(id).visibility == View.VISIBLE
    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()
    /**
     * Row names in child order; a row not laid out is absent, so a short screen would drop rows.
     */
    private fun names(rv: RecyclerView) = (0 until rv.childCount).map { (rv.getChildAt(it).findViewById<TextView>(R.id.nameMhd)).text.toString() }

    @Test
    fun listIsSearchedAndARowOpensItsCountry() {
        TestHost.startServers()
        val a = TestHost.launch(Intent(app, MhdCountryMainActivity::class.java))
        val rv = a.findViewById<RecyclerView>(R.id.rv__list_nameMhd)
        val all = listOf("Afghanistan", "Brazil", "France", "India", "Indonesia", "Japan", "United States of America")
        // The full list must arrive in exactly this order; up to 20 s is allowed for the first
        // fetch.
        assertTrue(TestHost.waitUntil(20000) { names(rv) == all })
        assertTrue(!shown(a, R.id.m))

        val search = a.findViewById<EditText>(R.id.edtSearch)
        search.setText("IND")
        // The match ignores case: "IND" finds India and Indonesia.
        assertTrue(TestHost.waitUntil { names(rv) == listOf("India", "Indonesia") })
        assertTrue(shown(a, R.id.ivSearchCloseeMhd) && !shown(a, R.id.tvNodataaaMhd))
        search.setText("xyz")
        // No match hides the list and shows the no-data text instead.
        assertTrue(shown(a, R.id.tvNodataaaMhd) && !shown(a, R.id.rv__list_nameMhd))
        a.findViewById<View>(R.id.ivSearchCloseeMhd).performClick()
        assertEquals("", search.text.toString())
        assertTrue(TestHost.waitUntil { names(rv) == all })
        // Clearing empties the field, restores all seven rows and hides both the no-data text and
        // the close icon.
        assertTrue(!shown(a, R.id.tvNodataaaMhd) && !shown(a, R.id.ivSearchCloseeMhd))

        // The list's view made again (the fragment kept) fetches again: each country stays listed once.
        val fm = (a as FragmentActivity).supportFragmentManager
        val list = fm.fragments.single()
        fm.beginTransaction().detach(list).commitNow()
        fm.beginTransaction().attach(list).commitNow()
        // Detaching destroyed the old view, so the RecyclerView is looked up again.
        val again = a.findViewById<RecyclerView>(R.id.rv__list_nameMhd)
        assertTrue(TestHost.waitUntil(20000) { names(again) == all })
        a.findViewById<EditText>(R.id.edtSearch).setText("IND")
        assertTrue(TestHost.waitUntil { names(again) == listOf("India", "Indonesia") })
        a.findViewById<EditText>(R.id.edtSearch).setText("")
        // Waits 200 ms on a condition that never holds, giving the emptied search time to restore
        // the rows; the result is ignored.
        TestHost.waitUntil(200) { false }

        pass2s()
        // Child 2 is France in the alphabetical list above.
        again.getChildAt(2).performClick()
        val next = TestHost.nextStarted()!!
        assertEquals(MhdGetCountryDetailActivity::class.java.name, next.component!!.className)
        assertEquals("France", next.getStringExtra("name"))
        // The row hands the detail screen the country name and its currency code as extras.
        assertEquals("EUR", next.getStringExtra("currency_code"))
    }

    @Test
    fun detailsShowEveryFieldAndTheConverterConverts() {
        TestHost.startServers()
        val run = Robolectric.buildActivity(MhdGetCountryDetailActivity::class.java, Intent(app, MhdGetCountryDetailActivity::class.java)
            .putExtra("name", "France").putExtra("currency_code", "EUR")).setup()
        val a = run.get()
        // The detail views appear only after the fetch, so the wait is for tvCapitalMhd to exist,
        // not for its text.
        assertTrue(TestHost.waitUntil(20000) { a.findViewById<TextView>(R.id.tvCapitalMhd) != null })
        mapOf(
            R.id.tvContryNameMhd to "France", R.id.tvCapitalMhd to "Paris", R.id.tvRegionMhd to "Europe",
            R.id.tvSubRegionMhd to "Western Europe", R.id.tvPopulationMhd to "67391582",
            R.id.tvAreaMhd to "640679.0", R.id.tvCurrencyMhd to "Euro(€)", R.id.tvCallCodeMhd to "+33",
            R.id.tvLatMhd to "46.0", R.id.tvLongMhd to "2.0", R.id.tvLanguageMhd to "French",
        ).forEach { (id, value) -> assertEquals(value, text(a, id)) }
        // One zone per line, each with a bullet; France lists 12, the first being UTC-10:00.
        val zones = text(a, R.id.tvTimeZoneMhd).lines()
        assertEquals(12, zones.size)
        assertEquals("• UTC-10:00", zones[0])
        assertTrue(zones.all { it.startsWith("• UTC") })

        a.findViewById<TabLayout>(R.id.imagesVideosTabLayoutMhd).getTabAt(1)!!.select()
        pass2s()
        val from = a.findViewById<Spinner>(R.id.spinner1Mhd)
        val to = a.findViewById<Spinner>(R.id.spinner2Mhd)
        val amount = a.findViewById<EditText>(R.id.edtAmountMhd)
        val result = a.findViewById<TextView>(R.id.tvConvertedAmountMhd)
        // Idles before the click so the debounce has passed and after it so posted work runs.
        val convert = { pass2s(); a.findViewById<View>(R.id.btnConvertMhd).performClick(); pass2s() }
        // Selects the first target entry whose text equals the code; first() throws if none does.
        val pick = { code: String -> to.setSelection((0 until to.count).first { to.getItemAtPosition(it).toString() == code }) }
        assertEquals("EUR", from.selectedItem.toString())

        convert()
        assertEquals("Please enter amount", ShadowToast.getTextOfLatestToast())
        // The field keeps "100." but refuses a second decimal point, so the appended dot is
        // dropped.
        amount.setText("100.")
        amount.text.append(".")
        assertEquals("100.", amount.text.toString())
        pick("USD")
        convert()
        val rates = File(System.getProperty("alltranslator.stubData"), "currency_rates.tsv").readLines()
            .associate { it.split("\t").let { (code, rate) -> code to rate.toDouble() } }
        // Amount divided by the source rate times the target rate, two decimals after "$": with
        // EUR 0.9 and USD 1.1, 100 / 0.9 * 1.1 = 122.22 gives "$122.22".
        assertEquals("$" + "%.2f".format(100 / rates["EUR"]!! * rates["USD"]!!), result.text.toString())

        a.findViewById<View>(R.id.ivConvertMhd).performClick()
        pass2s()
        assertEquals("USD" to "EUR", from.selectedItem.toString() to to.selectedItem.toString())

        pick("AFN")
        convert()
        // AFN is offered in the spinner but the conversion finds no data for it, so the not-found
        // toast appears.
        assertEquals("Selected currency data not found. Please select another currency.", ShadowToast.getTextOfLatestToast())

        a.findViewById<View>(R.id.ivCleartxtMhd).performClick()
        assertEquals(a.getString(R.string.lbl_converted_amount), result.text.toString())
        assertEquals("", amount.text.toString())
        // Reset so the check below sees a new toast, not the one from the first empty convert.
        ShadowToast.reset()
        a.findViewById<View>(R.id.ivConvertMhd).performClick()
        assertEquals("Please enter amount", ShadowToast.getTextOfLatestToast())
        // With the amount empty the swap icon only warns and leaves the picks unchanged.
        assertEquals("USD", from.selectedItem.toString())

        // Turned (the screen made again from its saved state): the picks stay.
        run.recreate()
        pass2s()
        // run.get() is the new activity; the old reference a belongs to the destroyed one.
        assertEquals("USD" to "AFN", run.get().findViewById<Spinner>(R.id.spinner1Mhd).selectedItem.toString() to
            run.get().findViewById<Spinner>(R.id.spinner2Mhd).selectedItem.toString())
    }
}
