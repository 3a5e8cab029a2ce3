package com.dralato.alltranslatorlite.stpnfncmakads_Mhd.stpnactivity_Mhd

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.dralato.alltranslatorlite.R
import com.dralato.alltranslatorlite.databinding.ActivityMaintenanceMhdBinding

/**
 * Shown when the remote settings mark the app as under maintenance: shows the "maintainceMessage"
 * extra, or a default text without it.
 */
class MhdMaintenanceActivity : AppCompatActivity() {
    private lateinit var bindingMhd: ActivityMaintenanceMhdBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DataBindingUtil.setContentView sets the layout and returns its binding, so it must run
        // before bindingMhd is read.
        bindingMhd = DataBindingUtil.setContentView(this, R.layout.activity_maintenance_mhd)

        // The extra name must match exactly what the launching screen puts.
        val maintenanceMessageMhd = intent.getStringExtra("maintainceMessage")
        if (maintenanceMessageMhd != null)
            bindingMhd.tvMaintenanceMessageMhd.text = maintenanceMessageMhd
    }
}
