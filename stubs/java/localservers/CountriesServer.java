// A small replacement for the restcountries v2 service: /v2/all and /v2/name/{name} answer from
// the data file countries.json, /v2/flags/{code}.svg draws plain band flags from flags.tsv
// (lines "code<TAB>h|v<TAB>colour,colour,..."). Flag paths in the data are relative and get the
// server's own address. A fourth field adds a centred disc of that colour.
package localservers;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Locale;

public class CountriesServer {

    public static HttpServer start(int port) throws IOException {
        Path data = Paths.get(System.getProperty("alltranslator.stubData", "stubs/data"));
        JsonArray countries = new Gson().fromJson(
                new String(Files.readAllBytes(data.resolve("countries.json")), StandardCharsets.UTF_8), JsonArray.class);
        String flags = new String(Files.readAllBytes(data.resolve("flags.tsv")), StandardCharsets.UTF_8);

        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/v2/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String base = "http://" + exchange.getLocalAddress().getHostString() + ":" + exchange.getLocalAddress().getPort();
            if (path.equals("/v2/all")) {
                send(exchange, 200, "application/json", withFlagAddress(countries, base, null));
            } else if (path.startsWith("/v2/name/")) {
                // The query string is never read, so a lookup here matches only a whole name. The
                // restcountries v2 service matches part of a name unless fullText=true is sent.
                JsonArray found = withFlagAddress(countries, base, path.substring("/v2/name/".length()));
                if (found.size() > 0) send(exchange, 200, "application/json", found);
                else send(exchange, 404, "application/json", "{\"status\":404,\"message\":\"Not Found\"}");
            } else if (path.startsWith("/v2/flags/") && path.endsWith(".svg")) {
                String svg = flagSvg(flags, path.substring("/v2/flags/".length(), path.length() - 4));
                if (svg != null) send(exchange, 200, "image/svg+xml", svg);
                else send(exchange, 404, "text/plain", "Not Found");
            } else {
                send(exchange, 404, "text/plain", "Not Found");
            }
        });
        server.start();
        return server;
    }

    // Copies of the countries whose name is the given name, case ignored (the app asks with
    // fullText=true); a null name keeps all of them.
    private static JsonArray withFlagAddress(JsonArray countries, String base, String name) {
        JsonArray result = new JsonArray();
        for (JsonElement element : countries) {
            JsonObject country = element.getAsJsonObject().deepCopy();
            String countryName = country.get("name").getAsString().toLowerCase(Locale.ROOT);
            if (name != null && !countryName.equals(name.toLowerCase(Locale.ROOT))) continue;
            country.addProperty("flag", base + country.get("flag").getAsString());
            result.add(country);
        }
        return result;
    }

    // Equal bands, horizontal ("h") or vertical ("v"), on a 3:2 picture.
    private static String flagSvg(String flags, String code) {
        for (String line : flags.split("\n")) {
            String[] fields = line.trim().split("\t");
            if (fields.length < 3 || !fields[0].equals(code)) continue;
            String[] colours = fields[2].split(",");
            StringBuilder svg = new StringBuilder(
                    "<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"300\" height=\"200\" viewBox=\"0 0 300 200\">");
            for (int i = 0; i < colours.length; i++) {
                boolean horizontal = fields[1].equals("h");
                double size = (horizontal ? 200.0 : 300.0) / colours.length;
                svg.append(String.format(Locale.ROOT, "<rect x=\"%.2f\" y=\"%.2f\" width=\"%.2f\" height=\"%.2f\" fill=\"%s\"/>",
                        horizontal ? 0 : i * size, horizontal ? i * size : 0,
                        horizontal ? 300 : size, horizontal ? size : 200, colours[i]));
            }
            if (fields.length > 3) svg.append("<circle cx=\"150\" cy=\"100\" r=\"60\" fill=\"").append(fields[3]).append("\"/>");
            return svg.append("</svg>").toString();
        }
        return null;
    }

    private static void send(HttpExchange exchange, int status, String type, Object body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
