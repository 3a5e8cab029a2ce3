package com.dralato.alltranslatorlite.utils_Mhd

import android.view.View

/**
 * Extension function to simplify setting a safe click listener to a view.
 */
fun View.setSafeOnClickListenerakgoa(onSafeClickak: (View) -> Unit) {
    // Uses the default 2000 ms interval; each call installs a new listener with its own timer.
    val safeClickListenerak = AkSafeClickListener { onSafeClickak(it) }
    setOnClickListener(safeClickListenerak)
}
