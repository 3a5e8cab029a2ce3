/*
 * Base activity whose onCreate sets the content view from the subclass's getViewBindingMhd, then
 * creates preferenceManagerMhd, then calls observeViewModelMhd. Because of that order,
 * observeViewModelMhd may use preferenceManagerMhd, but getViewBindingMhd runs before it is set
 * and must not touch it.
 */
package com.dralato.alltranslatorlite.stpnfncmakads_Mhd.baseclass_Mhd

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.dralato.alltranslatorlite.stpnfncmakads_Mhd.utils_Mhd.MhdPreferenceManager

abstract class MhdBaseActivity : AppCompatActivity() {
    /**
     * Set in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var preferenceManagerMhd: MhdPreferenceManager


    protected abstract fun getViewBindingMhd(): View

    protected abstract fun observeViewModelMhd()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getViewBindingMhd())
        preferenceManagerMhd = MhdPreferenceManager(this)
        observeViewModelMhd()
    }

    override fun onResume() {
        super.onResume()
    }
}
