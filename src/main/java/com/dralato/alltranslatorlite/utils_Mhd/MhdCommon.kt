/*
 * Holds the preferences file name that MhdUtils opens for its stored settings.
 */
package com.dralato.alltranslatorlite.utils_Mhd

object MhdCommon {
    @JvmField
    var pref_nameMhd: String = " TRANSLATOR"
}
