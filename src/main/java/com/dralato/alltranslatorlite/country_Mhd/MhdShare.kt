package com.dralato.alltranslatorlite.country_Mhd

import android.text.InputFilter
import com.cottacush.android.currencyedittext.CurrencyEditText

/**
 * Checks on the converter's amount field.
 */
object MhdShare {

    // An edit that would leave more than one decimal point in the amount is refused.
    fun dotvalidationMhd(edtAmountMhd: CurrencyEditText) {
        // Added after the field's own filters, which stay in place. Returning "" refuses the edit;
        // null keeps it. Example: typing "." into "1.5" is refused.
        edtAmountMhd.filters = edtAmountMhd.filters + InputFilter { source, start, end, dest, dstart, dend ->
            val resultMhd = dest.replaceRange(dstart, dend, source.subSequence(start, end))
            if (resultMhd.count { it == '.' } > 1) "" else null
        }
    }

    // An amount is given when the field holds at least one digit.
    fun validateMhd(edtAmountMhd: CurrencyEditText): Boolean {
        // A lone "." or an empty field counts as no amount.
        return edtAmountMhd.text.toString().any { it.isDigit() }
    }
}
