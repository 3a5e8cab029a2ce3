// A small replacement for the CurrencyEditText library view: an EditText for an amount whose
// numericValue is the number typed.
package com.cottacush.android.currencyedittext;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class CurrencyEditText extends AppCompatEditText {

    public CurrencyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The typed amount, 0 when the text holds no number. */
    public double getNumericValue() {
        try {
            // Plain numbers only: "1,000" gives 0 here, unlike the library, which strips its own
            // formatting.
            return Double.parseDouble(String.valueOf(getText()));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
