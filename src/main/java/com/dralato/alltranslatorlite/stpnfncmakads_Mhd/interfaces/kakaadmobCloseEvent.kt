/*
 * Callback for an ad close event; success and failure hooks default to no-ops.
 */
package com.dralato.alltranslatorlite.stpnfncmakads_Mhd.interfaces

interface kakaadmobCloseEvent {
    fun setAdmobCloseEvent()

    fun setSuccess() {

    }

    fun setFailed() {

    }
}
