package com.dralato.alltranslatorlite.other_Mhd

import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation

class MhdUtils private constructor() {

    /**
     * A short pop on the tapped view: it grows a little and comes back to its size.
     */
    fun animationPopUpMhd(viewMhd: View) {
        // Scales from 1 to 1.1 about the view's center (pivot 0.5 of its own width and height), so
        // it grows evenly on every side.
        val popMhd = ScaleAnimation(
            1f, 1.1f, 1f, 1.1f,
            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        )
        popMhd.duration = 120
        // One reversed repeat plays the growth back, so the pop lasts 2 × 120 = 240 ms and ends at
        // the normal size.
        popMhd.repeatCount = 1
        popMhd.repeatMode = Animation.REVERSE
        viewMhd.startAnimation(popMhd)
    }

    companion object {
        private val instanceMhd = MhdUtils()

        fun getInstanceMhd(): MhdUtils = instanceMhd
    }
}
