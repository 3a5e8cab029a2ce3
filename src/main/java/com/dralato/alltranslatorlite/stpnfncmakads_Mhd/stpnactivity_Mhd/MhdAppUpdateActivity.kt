package com.dralato.alltranslatorlite.stpnfncmakads_Mhd.stpnactivity_Mhd

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.dralato.alltranslatorlite.R

/**
 * Shown when the remote settings name a newer version: shows the "versionMessage" extra, or a
 * default text without it, and the button opens the app's store page.
 */
class MhdAppUpdateActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_app_update_mhd)

        // With a null extra the layout's own text stays.
        val versionMessageMhd = intent.getStringExtra("versionMessage")
        if (versionMessageMhd != null)
            findViewById<TextView>(R.id.tvVersionMessageMhd).text = versionMessageMhd

        findViewById<Button>(R.id.btnUpdateMhd).setOnClickListener {
            // The store app opens the page when installed; otherwise the browser gets the web page,
            // and with neither the tap does nothing.
            try {
                // $packageName points the link at this app's own listing, whatever application id
                // it is built with.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
            } catch (e: ActivityNotFoundException) {
                try {
                    startActivity(Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
                } catch (ex: ActivityNotFoundException) {
                }
            }
        }
    }
}
