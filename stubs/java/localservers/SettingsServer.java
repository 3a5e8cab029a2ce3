/*
 * A small replacement for the remote settings server that MhdSplashActivity asks for
 * "<package with _ for .>.json". It serves each "/<name>.json" from a folder of JSON files
 * (stubs/data/settings by default); any other path gets 404.
 */
package localservers;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class SettingsServer {

    /** Serves stubs/data/settings (under the alltranslator.stubData folder); port 0 = a free port. */
    public static HttpServer start(int port) {
        return start(port, new File(System.getProperty("alltranslator.stubData", "stubs/data"), "settings"));
    }

    /** Serves the JSON files of the given folder, so a test can hand in settings of its own. */
    public static HttpServer start(int port, File folder) {
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            server.createContext("/", exchange -> {
                String name = exchange.getRequestURI().getPath().substring(1);
                File file = new File(folder, name);
                byte[] body;
                if (name.endsWith(".json") && !name.contains("/") && file.isFile()) {
                    body = Files.readAllBytes(file.toPath());
                    exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                    exchange.sendResponseHeaders(200, body.length);
                } else {
                    body = ("no settings file " + name).getBytes(StandardCharsets.UTF_8);
                    exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
                    exchange.sendResponseHeaders(404, body.length);
                }
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            });
            server.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
