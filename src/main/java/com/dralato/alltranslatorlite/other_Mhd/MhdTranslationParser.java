package com.dralato.alltranslatorlite.other_Mhd;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class MhdTranslationParser {

    /** The translation page; the alltranslator.translateUrl setting points it elsewhere. */
    static String pageUrlMhd() {
        // A JVM system property read on every call, so changing it at runtime affects the next
        // request.
        return System.getProperty("alltranslator.translateUrl", "https://translate.google.com/m");
    }

    /** The connection's body as UTF-8 text; the connection is closed after. */
    static String readMhd(HttpURLConnection connMhd) throws IOException {
        ByteArrayOutputStream bodyMhd = new ByteArrayOutputStream();
        try (InputStream inMhd = connMhd.getInputStream()) {
            byte[] bufMhd = new byte[8192];
            int nMhd;
            // read returns -1 only at end of stream. It may fill less than the buffer, so only
            // nMhd bytes are copied.
            while ((nMhd = inMhd.read(bufMhd)) != -1) {
                bodyMhd.write(bufMhd, 0, nMhd);
            }
        } finally {
            // Disconnects even when reading throws.
            connMhd.disconnect();
        }
        // Always decoded as UTF-8, whatever charset the response declares.
        return bodyMhd.toString("UTF-8");
    }

    /**
     * Fetches the translation page for the text and returns what follows the marker textNative,
     * up to and including the next closing div. No marker or no closing div gives "". A failed
     * request gives the exception's text, which the callers look for.
     */
    public String translationgetMhd(String fromMhd, String toMhd, String textMhd,
                                    String textNativeMhd, String textAlphaMhd) {
        try {
            // Only the text is URL-encoded. fromMhd and toMhd are inserted as given.
            String urlMhd = pageUrlMhd()
                    + "?sl=" + fromMhd + "&tl=" + toMhd
                    + "&q=" + URLEncoder.encode(textMhd, "UTF-8");
            HttpURLConnection connMhd = (HttpURLConnection) new URL(urlMhd).openConnection();
            connMhd.setConnectTimeout(10000);
            connMhd.setReadTimeout(10000);
            String htmlMhd = readMhd(connMhd);
            int startMhd = htmlMhd.indexOf(textNativeMhd);
            if (startMhd < 0) {
                return "";
            }
            // The result starts right after the marker. For example, a 15-character marker found
            // at 100 starts it at 115, and a closing div at 140 ends it at 146.
            startMhd += textNativeMhd.length();
            int endMhd = htmlMhd.indexOf("</div>", startMhd);
            if (endMhd < 0) {
                return "";
            }
            return htmlMhd.substring(startMhd, endMhd + "</div>".length());
        } catch (Exception e) {
            return e.toString();
        }
    }
}
