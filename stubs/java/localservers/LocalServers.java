// Starts the stand-ins for the app's remote services on 127.0.0.1 (free ports) and points the app
// at them through the settings it reads: alltranslator.settingsUrl (native-lib's settings base URL),
// alltranslator.translateUrl and alltranslator.countriesUrl.
package localservers;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;

public final class LocalServers {
    private LocalServers() {
    }

    public static void startAll() throws IOException {
        System.setProperty("alltranslator.settingsUrl", base(SettingsServer.start(0)) + "/");
        System.setProperty("alltranslator.translateUrl", base(TranslationServer.start(0)) + "/m");
        System.setProperty("alltranslator.countriesUrl", base(CountriesServer.start(0)) + "/v2/");
    }

    static String base(HttpServer server) {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }
}
