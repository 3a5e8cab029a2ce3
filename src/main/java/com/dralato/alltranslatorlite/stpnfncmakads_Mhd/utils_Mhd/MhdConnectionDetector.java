package com.dralato.alltranslatorlite.stpnfncmakads_Mhd.utils_Mhd;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a connected network. Kotlin callers may read the check as the
 * property isConnectingToInternetMhd or call it as a function.
 */
public class MhdConnectionDetector {
    private final Context contextMhd;

    public MhdConnectionDetector(Context contextMhd) {
        this.contextMhd = contextMhd;
    }

    public boolean isConnectingToInternetMhd() {
        ConnectivityManager connectivityMhd =
                (ConnectivityManager) contextMhd.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo infoMhd = connectivityMhd.getActiveNetworkInfo();
        // Null when no network is active. isConnected means a link is up, not that the internet
        // can be reached.
        return infoMhd != null && infoMhd.isConnected();
    }
}
