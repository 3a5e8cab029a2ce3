/*
 * Callbacks for the success or failure of a native ad load.
 */
package com.dralato.alltranslatorlite.stpnfncmakads_Mhd.interfaces

interface kakaNativeAdLoadListener {
    fun setNativeSuccess()
    fun setNativeFailed()
}
