package com.dralato.alltranslatorlite.other_Mhd

import android.view.View

fun View.beVisible() {
    visibility = View.VISIBLE
}

/**
 * GONE also frees the view's space in the layout; beInvisible hides it but keeps the space.
 */
fun View.beGone() {
    visibility = View.GONE
}

fun View.beInvisible() {
    visibility = View.INVISIBLE
}

/**
 * The same three calls in the plain form, beVisible(view); their JVM names differ from the
 * extension forms above, which compile to the same signature.
 */
@JvmName("beVisibleMhd")
fun beVisible(viewMhd: View) = viewMhd.beVisible()

@JvmName("beGoneMhd")
fun beGone(viewMhd: View) = viewMhd.beGone()

@JvmName("beInvisibleMhd")
fun beInvisible(viewMhd: View) = viewMhd.beInvisible()
