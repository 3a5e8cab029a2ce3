package com.dralato.alltranslatorlite.other_Mhd

import android.content.Context
import android.net.ConnectivityManager
import java.net.HttpURLConnection
import java.net.URL

object MhdInternetConnectivity {

    /**
     * True when the device has an active, connected network.
     */
    @Suppress("DEPRECATION")
    fun isConnectedMhd(contextMhd: Context?): Boolean {
        val cmMhd = contextMhd!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return cmMhd.activeNetworkInfo?.isConnected == true
    }

    /**
     * True when the translation service answers. Callers ask from the main thread, so the request
     * runs on its own thread and is waited for.
     */
    fun IsInternetAvailableMhd(): Boolean {
        var answeredMhd = false
        val checkMhd = Thread {
            answeredMhd = try {
                val urlMhd = System.getProperty("alltranslator.translateUrl", "https://translate.google.com/m")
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
        checkMhd.join(7000)
        return answeredMhd
    }
}
