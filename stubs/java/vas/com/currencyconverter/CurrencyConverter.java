// A small replacement for the vas.com.currencyconverter library: the currencies in use come from
// java.util.Currency, and amounts are converted with stubs/data/currency_rates.tsv (under the
// alltranslator.stubData folder; lines "CODE<TAB>units of that currency per US dollar").
package vas.com.currencyconverter;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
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
        Map<String, Double> rates = new HashMap<>();
        for (String line : Files.readAllLines(Paths.get(System.getProperty("alltranslator.stubData", "stubs/data"),
                "currency_rates.tsv"), StandardCharsets.UTF_8)) {
            String[] fields = line.split("\t");
            if (fields.length == 2) rates.put(fields[0], Double.valueOf(fields[1]));
        }
        return rates;
    }
}
