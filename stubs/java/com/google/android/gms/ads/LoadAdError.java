// A stand-in for the Google Mobile Ads SDK's LoadAdError. The stand-in has no ads to serve, so
// every load ends in the "no fill" error that postNoFill hands over on the main looper.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public class LoadAdError extends AdError {
    public LoadAdError(String message) {
        super(message);
    }

    /** The answer to every ad request of the stand-in. */
    public static void postNoFill(Consumer<LoadAdError> target) {
        new Handler(Looper.getMainLooper()).post(() -> target.accept(new LoadAdError("No fill.")));
    }
}
