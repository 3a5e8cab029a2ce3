/*
 * Callbacks reporting whether a native ad succeeded or failed.
 */
package com.dralato.alltranslatorlite.stpnfncmakads_Mhd.interfaces

interface kakaNativeAdListener {
    fun setNativeSuccess()
    fun setNativeFailed()
}
