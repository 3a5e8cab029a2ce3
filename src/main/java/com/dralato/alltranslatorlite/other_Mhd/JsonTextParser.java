package com.dralato.alltranslatorlite.other_Mhd;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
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
     * translation page) and returns its JSON with "lang1" and "lang2", or null when the request
     * or the body fails.
     */
    public JSONObject getJsonForText(List<NameValuePair> paramsMhd) {
        try {
            StringBuilder bodyMhd = new StringBuilder();
            for (NameValuePair pairMhd : paramsMhd) {
                if (bodyMhd.length() > 0) bodyMhd.append('&');
                bodyMhd.append(URLEncoder.encode(pairMhd.getName(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(pairMhd.getValue(), "UTF-8"));
            }
            URL pageMhd = new URL(System.getProperty("alltranslator.translateUrl", "https://translate.google.com/m"));
            HttpURLConnection connMhd = (HttpURLConnection) new URL(pageMhd, "markers").openConnection();
            connMhd.setConnectTimeout(10000);
            connMhd.setReadTimeout(10000);
            connMhd.setRequestMethod("POST");
            connMhd.setDoOutput(true);
            connMhd.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream outMhd = connMhd.getOutputStream()) {
                outMhd.write(bodyMhd.toString().getBytes("UTF-8"));
            }
            ByteArrayOutputStream jsonMhd = new ByteArrayOutputStream();
            try (InputStream inMhd = connMhd.getInputStream()) {
                byte[] bufMhd = new byte[4096];
                int nMhd;
                while ((nMhd = inMhd.read(bufMhd)) != -1) {
                    jsonMhd.write(bufMhd, 0, nMhd);
                }
            } finally {
                connMhd.disconnect();
            }
            return new JSONObject(jsonMhd.toString("UTF-8"));
        } catch (Exception e) {
            return null;
        }
    }
}
