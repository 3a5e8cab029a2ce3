package com.dralato.alltranslatorlite.other_Mhd

import android.content.Context
import com.dralato.alltranslatorlite.stpnfncmakads_Mhd.utils_Mhd.MhdConnectionDetector
import java.net.HttpURLConnection
import java.net.URL

object MhdInternetConnectivity {

    /**
     * True when the device has an active, connected network.
     */
    fun isConnectedMhd(contextMhd: Context?): Boolean =
        MhdConnectionDetector(contextMhd!!).isConnectingToInternetMhd()

    /**
     * True when the translation service answers. Callers ask from the main thread, so the request
     * runs on its own thread and is waited for.
     */
    fun IsInternetAvailableMhd(): Boolean {
        var answeredMhd = false
        val checkMhd = Thread {
            // Any HTTP status counts as an answer, even an error code. Only an exception gives
            // false.
            answeredMhd = try {
                val urlMhd = MhdTranslationParser.pageUrlMhd()
                val connMhd = URL(urlMhd).openConnection() as HttpURLConnection
                connMhd.connectTimeout = 3000
                connMhd.readTimeout = 3000
                val codeMhd = connMhd.responseCode
                connMhd.disconnect()
                codeMhd > 0
            } catch (e: Exception) {
                false
            }
        }
        checkMhd.start()
        // Waits at most 7 s, which covers the 3 s connect plus 3 s read. If the thread has not
        // finished by then, false is returned.
        checkMhd.join(7000)
        return answeredMhd
    }
}
