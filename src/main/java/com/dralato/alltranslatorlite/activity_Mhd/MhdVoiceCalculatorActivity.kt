/*
 * Voice calculator. The mic starts speech input with request code 111, and onActivityResult hands
 * the first recognised phrase to calculateMhd. calculateMhd splits the phrase into tokens and
 * folds the numbers strictly left to right, with no operator precedence. Any unknown word, or an
 * operator without a number after it, gives the cannot-read message. Dividing by zero stops early
 * with its own message.
 */
package com.dralato.alltranslatorlite.activity_Mhd

import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.dralato.alltranslatorlite.R
import com.dralato.alltranslatorlite.other_Mhd.MhdAppUtils
import com.dralato.alltranslatorlite.stpnfncmakads_Mhd.interfaces.kakaadmobCloseEvent
import com.dralato.alltranslatorlite.stpnfncmakads_Mhd.main_Mhd.MhdAdsGlobalClassEveryTime
import com.dralato.alltranslatorlite.stpnfncmakads_Mhd.utils_Mhd.MhdCommon
import com.dralato.alltranslatorlite.stpnfncmakads_Mhd.utils_Mhd.MhdMyPreferenceManager
import dagger.hilt.android.AndroidEntryPoint
import java.math.MathContext
import java.util.Locale
import javax.inject.Inject

/**
 * Voice calculator: a spoken sum ("12 plus 30", "7 into 6 minus 2") is worked out from left to
 * right and shown with its expression.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class MhdVoiceCalculatorActivity : Hilt_MhdVoiceCalculatorActivity() {
    @Inject
    lateinit var myPreferenceManagerMhd: MhdMyPreferenceManager

    /**
     * Keys are lower-case tokens as the tokenizer produces them. Values are the four symbols that
     * are shown and that calculateMhd's when switches on. "by" alone means divide, since "divided
     * by" and "multiplied by" are rewritten before tokenising.
     */
    private val operatorsMhd = mapOf(
        "+" to "+", "plus" to "+",
        "-" to "−", "−" to "−", "minus" to "−",
        "*" to "×", "×" to "×", "x" to "×", "into" to "×", "times" to "×",
        "/" to "÷", "÷" to "÷", "by" to "÷"
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_voice_calculator_mhd)
        MhdAppUtils.statusBarColorMhd(this)

        findViewById<ImageView>(R.id.ivBackMhd).setOnClickListener { finish() }
        // How-to-use opens the calculator again on its back, so this one closes.
        findViewById<ImageView>(R.id.ivHelpMhd).setOnClickListener {
            startActivity(Intent(this, MhdHowToUseActivity::class.java))
            finish()
        }
        // Request code 111 is the one onActivityResult checks for.
        findViewById<ImageView>(R.id.ivMicMhd).setOnClickListener { MhdAppUtils.startSpeechInputMhd(this, 111) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for this request is handled. An empty result list returns with
        // the views unchanged.
        if (requestCode == 111 && resultCode == RESULT_OK && data != null) {
            calculateMhd(
                data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.firstOrNull() ?: return
            )
        }
    }

    /** Reads "number (operator number)*" and shows the expression and its value. */
    private fun calculateMhd(spokenMhd: String) {
        val expressionMhd = findViewById<TextView>(R.id.tvExpressionMhd)
        val resultMhd = findViewById<TextView>(R.id.tvResultMhd)
        // Commas are removed first, so "1,000" reads as 1000. The pattern yields numbers with an
        // optional decimal part, single operator signs, or runs of letters, so "12 plus 30"
        // becomes [12, plus, 30].
        val tokensMhd = Regex("""\d+(\.\d+)?|[+\-−*×/÷]|\p{L}+""").findAll(
            spokenMhd.lowercase(Locale.ROOT).replace(",", "")
                .replace("multiplied by", "*").replace("divided by", "/")
        ).map { it.value }.toList()

        // A first token that is not a number leaves valueMhd null; the loop is skipped and the
        // cannot-read message follows.
        var valueMhd = tokensMhd.firstOrNull()?.toBigDecimalOrNull()
        val shownMhd = mutableListOf(tokensMhd.firstOrNull())
        var iMhd = 1
        // Tokens are read in pairs from index 1: an operator, then a number. For "7 into 6 minus
        // 2" this gives 7 × 6 = 42, then 42 − 2 = 40.
        while (valueMhd != null && iMhd < tokensMhd.size) {
            val operatorMhd = operatorsMhd[tokensMhd[iMhd]]
            val numberMhd = tokensMhd.getOrNull(iMhd + 1)?.toBigDecimalOrNull()
            if (operatorMhd == null || numberMhd == null) {
                valueMhd = null
                break
            }
            // signum is 0 for every zero, including 0.0 and 0.00.
            if (operatorMhd == "÷" && numberMhd.signum() == 0) {
                expressionMhd.text = spokenMhd
                resultMhd.text = getString(R.string.ov_calc_divide_by_zero)
                return
            }
            // Division rounds to 16 significant digits, so 1 by 3 gives 0.3333333333333333 instead
            // of failing on a non-terminating result.
            valueMhd = when (operatorMhd) {
                "+" -> valueMhd + numberMhd
                "−" -> valueMhd - numberMhd
                "×" -> valueMhd * numberMhd
                else -> valueMhd.divide(numberMhd, MathContext.DECIMAL64)
            }
            shownMhd += listOf(operatorMhd, tokensMhd[iMhd + 1])
            iMhd += 2
        }

        if (valueMhd == null) {
            expressionMhd.text = spokenMhd
            resultMhd.text = getString(R.string.ov_calc_cannot_read)
        } else {
            expressionMhd.text = shownMhd.joinToString(" ")
            // stripTrailingZeros with toPlainString shows 40.0 as 40, and keeps 100 from turning
            // into 1E+2.
            resultMhd.text = "= " + valueMhd.stripTrailingZeros().toPlainString()
        }
    }

    override fun onResume() {
        super.onResume()
        // The banner is set up on every resume, and the whole banner container is hidden if it
        // fails.
        MhdAdsGlobalClassEveryTime().showBannerAdMhd(this, object : kakaadmobCloseEvent {
            override fun setFailed() {
                super.setFailed()
                findViewById<RelativeLayout>(R.id.mainBannerMhd).visibility = View.GONE
            }

            override fun setAdmobCloseEvent() {}
        }, myPreferenceManagerMhd.getGBannerIDMhd(), findViewById<LinearLayout>(R.id.adViewNEWMhd))
        MhdCommon.setUpadDialogMhd(this)
    }
}
