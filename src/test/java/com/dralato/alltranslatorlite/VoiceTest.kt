/*
 * Robolectric tests that feed canned speech results to the voice typing and voice calculator
 * screens and check what they show. say clicks the microphone, takes the intent the screen started
 * for a result, checks that it asks for speech recognition, and answers RESULT_OK with the words
 * as the only EXTRA_RESULTS entry, so the screen's own result handling runs. The calculator test
 * also opens the help screen and checks that going back returns to the calculator.
 */
package com.dralato.alltranslatorlite

import android.app.Activity
import android.content.Intent
import android.speech.RecognizerIntent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.dralato.alltranslatorlite.activity_Mhd.MhdHowToUseActivity
import com.dralato.alltranslatorlite.activity_Mhd.MhdVoiceCalculatorActivity
import com.dralato.alltranslatorlite.activity_Mhd.MhdVoiceTypeingActivityNew
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Speech to text, the voice calculator and how-to-use. */
@RunWith(RobolectricTestRunner::class)
class VoiceTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /** Taps the mic and answers as the speech recogniser would. */
    private fun say(screen: Activity, words: String) {
        screen.findViewById<View>(R.id.ivMicMhd).performClick()
        val asked = shadowOf(screen).nextStartedActivityForResult.intent
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.action)
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf(words)))
    }

    @Test
    fun speechIsAddedToTheTextArea() {
        val screen = TestHost.launch(Intent(app, MhdVoiceTypeingActivityNew::class.java))
        say(screen, "hello there")
        say(screen, "good morning")
        // The second utterance is appended after one space rather than replacing the first.
        assertEquals("hello there good morning", screen.findViewById<EditText>(R.id.edtVoiceTextMhd).text.toString())

        // With checking on, Robolectric starts only intents that some registered activity
        // resolves, so the recognise-speech intent fails here as it would on a device with no
        // recogniser.
        shadowOf(app).checkActivities(true) // no recogniser on the device
        screen.findViewById<View>(R.id.ivMicMhd).performClick()
        assertEquals(screen.getString(R.string.speech_not_supported), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun calculatorWorksOutSpokenSumsAndHelpReturns() {
        val calc = TestHost.launch(Intent(app, MhdVoiceCalculatorActivity::class.java))
        val result = calc.findViewById<TextView>(R.id.tvResultMhd)
        say(calc, "7 into 6 minus 2")
        assertEquals("7 × 6 − 2", calc.findViewById<TextView>(R.id.tvExpressionMhd).text.toString())
        // The spoken "into" becomes ×. So 7 × 6 = 42, and 42 − 2 gives 40.
        assertEquals("= 40", result.text.toString())
        for ((words, shown) in listOf("12 plus 30" to "= 42",
                "twelve apples" to calc.getString(R.string.ov_calc_cannot_read),
                "5 divided by 0" to calc.getString(R.string.ov_calc_divide_by_zero))) {
            say(calc, words)
            // The utterance is passed as the failure message, so a failing case names its input.
            assertEquals(words, shown, result.text.toString())
        }

        calc.findViewById<View>(R.id.ivHelpMhd).performClick()
        val help = TestHost.launch(TestHost.nextStarted()!!)
        assertTrue(help is MhdHowToUseActivity)
        help.onBackPressed()
        assertEquals(MhdVoiceCalculatorActivity::class.java.name, TestHost.nextStarted()!!.component!!.className)
        assertTrue(help.isFinishing)
    }
}
