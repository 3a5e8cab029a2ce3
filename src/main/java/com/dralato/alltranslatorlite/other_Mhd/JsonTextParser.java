package com.dralato.alltranslatorlite.other_Mhd;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONObject;

public class JsonTextParser {

    /**
     * Posts the params to the translation service's marker address ("markers", next to the
     * translation page) and returns its JSON with "lang1" and "lang2". When the request or the
     * body fails it returns an empty object, whose missing keys send both callers to their
     * default markers (one caller's task may not return null).
     */
    public JSONObject getJsonForText(List<NameValuePair> paramsMhd) {
        try {
            StringBuilder bodyMhd = new StringBuilder();
            for (NameValuePair pairMhd : paramsMhd) {
                // Form encoding: pairs joined by '&', with name and value each URL-encoded. For
                // example, a=1 and b=x y give a=1&b=x+y.
                if (bodyMhd.length() > 0) bodyMhd.append('&');
                bodyMhd.append(URLEncoder.encode(pairMhd.getName(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(pairMhd.getValue(), "UTF-8"));
            }
            URL pageMhd = new URL(MhdTranslationParser.pageUrlMhd());
            HttpURLConnection connMhd = (HttpURLConnection) new URL(pageMhd, "markers").openConnection();
            connMhd.setConnectTimeout(10000);
            connMhd.setReadTimeout(10000);
            connMhd.setRequestMethod("POST");
            connMhd.setDoOutput(true);
            connMhd.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            // The body is written and the stream closed before the response is read.
            try (OutputStream outMhd = connMhd.getOutputStream()) {
                outMhd.write(bodyMhd.toString().getBytes("UTF-8"));
            }
            return new JSONObject(MhdTranslationParser.readMhd(connMhd));
        } catch (Exception e) {
            return new JSONObject();
        }
    }
}
