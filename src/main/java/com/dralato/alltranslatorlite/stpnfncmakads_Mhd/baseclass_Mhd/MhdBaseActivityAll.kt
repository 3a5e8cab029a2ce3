/*
 * Open base activity that creates a preference manager in onCreate and offers a helper to inflate
 * a data-binding layout. It also keeps a per-activity permission list, two position indexes and,
 * in its companion, one flag shared by every instance.
 */
package com.dralato.alltranslatorlite.stpnfncmakads_Mhd.baseclass_Mhd

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.dralato.alltranslatorlite.stpnfncmakads_Mhd.utils_Mhd.MhdPreferenceManager

open class MhdBaseActivityAll : AppCompatActivity() {
    lateinit var preferenceManagerSTEDMhd: MhdPreferenceManager

    var permissionskaka = ArrayList<String>()

    /**
     * Both indexes start at -1, which is outside any valid list index.
     */
    var countryPositionkaka = -1
    var serverPositionkaka = -1

    fun bindViewMhd(layoutIdMhd: Int): ViewDataBinding {
        // With a null parent and attach set to false, the inflated root is not attached anywhere,
        // so the caller must place it, for example with setContentView.
        return DataBindingUtil.inflate(layoutInflater, layoutIdMhd, null, false)
    }


    companion object {
        /**
         * Lives in the companion, so one value is shared by all instances for the life of the
         * process and is not saved anywhere.
         */
        var isVPNStartedkaka = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        preferenceManagerSTEDMhd = MhdPreferenceManager(this)
    }


}
