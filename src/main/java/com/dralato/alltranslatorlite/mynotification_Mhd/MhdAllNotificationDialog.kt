/*
 * Shows a modal notification built from two optional HTML texts, an optional remote image and one
 * action button, all fixed at construction. onCreate inflates the layout, fills or hides each
 * view, and wires the close icon to dismiss. The caller registers an OnButtonClick listener
 * through setListenerMhd, and tapping the button hands that listener the stored action URL.
 */
package com.dralato.alltranslatorlite.mynotification_Mhd

import android.app.Activity
import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.Button

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.dralato.alltranslatorlite.R

/**
 * Every text and image value may be null, and a null one hides its view instead of showing
 * empty; a null button text leaves the button shown but blank.
 */
class MhdAllNotificationDialog(
    var activityMhd: Activity, private var imageUrlMhd: String?,
    private var text1SMhd: String?, private var text2SMhd: String?, private var buttonTextMhd: String?, private var buttonActionUrlMhd: String?
) : Dialog(activityMhd) {

    /**
     * Stays null until setListenerMhd is called. The button reads it only when tapped, so the
     * listener can still be set after the dialog is shown.
     */
    private var onButtonClickMhd: OnButtonClick?=null

    fun setListenerMhd(onButtonClickMhd: OnButtonClick?) {
        this.onButtonClickMhd = onButtonClickMhd
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_notification_mhd)

        val text1TMhd=findViewById<AppCompatTextView>(R.id.text1TMhd)
        val text2TMhd=findViewById<AppCompatTextView>(R.id.text2TMhd)
        val positiveButtonMhd=findViewById<Button>(R.id.positive_buttonMhd)
        val closeImageMhd=findViewById<AppCompatImageView>(R.id.closeImageMhd)
        val notificationImageMhd=findViewById<AppCompatImageView>(R.id.notificationImageMhd)

        if (text1SMhd != null) {
            text1TMhd.visibility = View.VISIBLE
            // Html.fromHtml(String) is deprecated from API 24, so newer devices pass
            // FROM_HTML_MODE_LEGACY, which renders like the old single-argument call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                text1TMhd.setText(Html.fromHtml(text1SMhd,Html.FROM_HTML_MODE_LEGACY))
            } else {
                @Suppress("DEPRECATION")
                text1TMhd.setText(Html.fromHtml(text1SMhd))
            }
        } else {
            text1TMhd.visibility = View.GONE
        }
        if (text2SMhd != null) {
            text2TMhd.visibility = View.VISIBLE
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                text2TMhd.setText(Html.fromHtml(text2SMhd,Html.FROM_HTML_MODE_LEGACY))
            } else {
                @Suppress("DEPRECATION")
                text2TMhd.setText(Html.fromHtml(text2SMhd))
            }
        } else {
            text2TMhd.visibility = View.GONE
        }
        if (imageUrlMhd != null){
            notificationImageMhd.visibility=View.VISIBLE
            // Glide ties the load to the activity's lifecycle. It shows gray while loading and
            // black if the load fails, and it caches both the fetched data and the decoded image
            // on disk.
            Glide.with(activityMhd).load(imageUrlMhd)
                 .placeholder(R.color.colorGray)
                 .error(R.color.black)
                 .priority(Priority.IMMEDIATE)
                 .diskCacheStrategy(DiskCacheStrategy.ALL)
                 .into(notificationImageMhd)
        } else{
            notificationImageMhd.visibility=View.GONE
        }

        closeImageMhd.setOnClickListener {
            dismiss()
        }

        // The URL handed over on tap is the constructor value; the dialog itself never opens it.
        positiveButtonMhd.text = buttonTextMhd
        positiveButtonMhd.setOnClickListener {
            // Throws a NullPointerException if no listener was set, so setListenerMhd must receive
            // a non-null listener before the user can tap.
            onButtonClickMhd!!.onPositiveButtonClickMhd(buttonActionUrlMhd)
        }
    }

    /**
     * This dialog calls only onPositiveButtonClickMhd, but implementers must still define both
     * methods.
     */
    interface OnButtonClick {
        fun onNegativeButtonClickMhd()
        fun onPositiveButtonClickMhd(linkMhd: String?)
    }
}
