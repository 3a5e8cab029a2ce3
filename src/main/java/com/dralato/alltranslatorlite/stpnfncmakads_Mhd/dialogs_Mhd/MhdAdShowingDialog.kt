/*
 * Dialog that shows the loading layout with a message in tvMessageMhd. From API 24 the message is
 * parsed as HTML in legacy mode, so markup such as bold tags renders; on older versions the raw
 * string, tags included, is shown.
 */
package com.dralato.alltranslatorlite.stpnfncmakads_Mhd.dialogs_Mhd

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Html
import androidx.appcompat.widget.AppCompatTextView
import com.dralato.alltranslatorlite.R

class MhdAdShowingDialog(var mContextMhd: Context, private val messageMhd: String?) :
    Dialog(mContextMhd) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_loading_dialog_mhd)
        // The flag-taking overload of Html.fromHtml exists only from API 24 (N), hence the version
        // check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            findViewById<AppCompatTextView>(R.id.tvMessageMhd).setText(
                Html.fromHtml(
                    messageMhd,
                    Html.FROM_HTML_MODE_LEGACY
                )
            );

        } else {
            findViewById<AppCompatTextView>(R.id.tvMessageMhd).setText(messageMhd);
        }

    }

}
