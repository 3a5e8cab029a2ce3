// A stand-in for the online translation service: GET /m?sl=FROM&tl=TO&q=TEXT answers a page with
// the translation behind the marker class="t0"> and closed by </div>, worked out word by word
// with Glossary (data file glossary.tsv); /markers answers the JSON with the page markers
// ("lang1" for the translation, "lang2" for the transliteration line).
package localservers;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class TranslationServer {

    static final String TRANSLATION_MARKER = "class=\"t0\">";
    static final String TRANSLITERATION_MARKER = "class=\"o1\">";

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/m", exchange -> {
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            String text = query.getOrDefault("q", "");
            String translated = Glossary.translate(query.get("sl"), query.get("tl"), text);
            send(exchange, "text/html", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Translate</title></head>"
                    + "<body><div dir=\"ltr\" " + TRANSLATION_MARKER + escapeHtml(translated) + "</div>"
                    + "<div " + TRANSLITERATION_MARKER + "</div></body></html>");
        });
        server.createContext("/markers", exchange -> send(exchange, "application/json",
                "{\"lang1\":\"" + escapeJson(TRANSLATION_MARKER) + "\",\"lang2\":\"" + escapeJson(TRANSLITERATION_MARKER) + "\"}"));
        server.start();
        return server;
    }

    private static Map<String, String> query(String rawQuery) throws UnsupportedEncodingException {
        Map<String, String> values = new HashMap<>();
        if (rawQuery == null) {
            return values;
        }
        for (String pair : rawQuery.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                values.put(URLDecoder.decode(pair.substring(0, equals), "UTF-8"),
                        URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
            }
        }
        return values;
    }

    private static String escapeHtml(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String escapeJson(String text) {
        return text.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    private static void send(HttpExchange exchange, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
