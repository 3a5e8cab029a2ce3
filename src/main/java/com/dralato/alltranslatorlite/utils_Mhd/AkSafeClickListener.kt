package com.dralato.alltranslatorlite.utils_Mhd

import android.os.SystemClock
import android.view.View

/**
 * Debounces clicks: a click is dropped unless at least defaultIntervalak milliseconds (2000 by
 * default) have passed since the last accepted one.
 */
class AkSafeClickListener(private var defaultIntervalak: Int = 2000, private val onSafeClickak: (View) -> Unit) : View.OnClickListener {
    /**
     * Starts at 0, so the first click is accepted whenever elapsedRealtime already exceeds the
     * interval.
     */
    private var lastTimeClickedak: Long = 0
    override fun onClick(v: View) {
        // ignore clicks that arrive within the interval after the last accepted one
        if (SystemClock.elapsedRealtime() - lastTimeClickedak < defaultIntervalak) {
            return
        }
        lastTimeClickedak = SystemClock.elapsedRealtime()
        onSafeClickak(v)
    }
}
