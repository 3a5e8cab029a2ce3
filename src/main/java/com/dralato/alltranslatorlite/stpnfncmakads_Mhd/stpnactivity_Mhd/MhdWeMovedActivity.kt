/*
 * Shows a moved screen that renders an HTML description and opens a link, both taken from the
 * "movedURL" and "movedDescription" extras the splash adds. A button tap sends the URL to whatever
 * app handles ACTION_VIEW, and a toast appears when none does.
 */
package com.dralato.alltranslatorlite.stpnfncmakads_Mhd.stpnactivity_Mhd

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.dralato.alltranslatorlite.R
import com.dralato.alltranslatorlite.other_Mhd.MhdAppUtils

class MhdWeMovedActivity : AppCompatActivity()
{
     var sharedpreferencesMhd: SharedPreferences?=null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_we_moved_bd_mhd)
        MhdAppUtils.statusBarColorMhd(this)

        // FROM_HTML_MODE_LEGACY and the two-argument fromHtml exist only from API 24, so older
        // devices use the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            findViewById<TextView>(R.id.moved_descriptionMhd).text =
                Html.fromHtml(
                    intent.getStringExtra("movedDescription"),
                    Html.FROM_HTML_MODE_LEGACY
                )
        }
        else
        {
            findViewById<TextView>(R.id.moved_descriptionMhd).text =
                Html.fromHtml(intent.getStringExtra("movedDescription"))
        }

        findViewById<Button>(R.id.btn_movedMhd).setOnClickListener {
            // The URL is read from the intent on each tap.
            val url = intent.getStringExtra("movedURL")
            try {
                var i1= Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(i1)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(this, "Url not found...", Toast.LENGTH_SHORT).show()
            }
        }
    }

}
