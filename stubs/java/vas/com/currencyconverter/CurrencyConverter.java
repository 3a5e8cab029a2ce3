// A small replacement for the vas.com.currencyconverter library: the currencies in use come from
// java.util.Currency, and amounts are converted with the app asset currency_rates.tsv (lines
// "CODE<TAB>units of that currency per US dollar").
package vas.com.currencyconverter;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public class CurrencyConverter {

    public interface Callback {
        void onValueCalculated(Double value, Exception exception);
    }

    /** The currencies of every country the platform knows, sorted by code. */
    public static List<Currency> getCurrencyList() {
        TreeMap<String, Currency> byCode = new TreeMap<>();
        for (Locale locale : Locale.getAvailableLocales()) {
            try {
                Currency currency = Currency.getInstance(locale);
                if (currency != null) byCode.put(currency.getCurrencyCode(), currency);
            } catch (IllegalArgumentException e) {
                // a locale without a country (or a region such as "419") has no currency
            }
        }
        return new ArrayList<>(byCode.values());
    }

    /** Converts amount from one currency code to another; a code without a rate gives the exception. */
    public static void calculate(Double amount, String from, String to, Callback callback) {
        Double fromRate;
        Double toRate;
        try {
            Map<String, Double> rates = readRates();
            fromRate = rates.get(from);
            toRate = rates.get(to);
            if (fromRate == null || toRate == null) {
                throw new IllegalArgumentException("No rate for " + (fromRate == null ? from : to));
            }
        } catch (Exception e) {
            callback.onValueCalculated(null, e);
            return;
        }
        callback.onValueCalculated(amount / fromRate * toRate, null);
    }

    /** The value as an amount of the currency with that code, e.g. "€92.10". */
    public static String formatCurrencyValue(String code, double value) {
        NumberFormat format = NumberFormat.getCurrencyInstance();
        format.setCurrency(Currency.getInstance(code));
        return format.format(value);
    }

    private static Map<String, Double> readRates() throws Exception {
        // The library is called without a Context: the running application's assets are used.
        Context app = (Context) Class.forName("android.app.ActivityThread")
                .getMethod("currentApplication").invoke(null);
        Map<String, Double> rates = new HashMap<>();
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(app.getAssets().open("currency_rates.tsv"), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                String[] fields = line.split("\t");
                if (fields.length == 2) rates.put(fields[0], Double.valueOf(fields[1]));
            }
        }
        return rates;
    }
}
