/*
 * Handles a tap on a OneSignal push by restarting the app at the splash screen in a fresh task.
 * When the push carries extra data, its dialog fields are first saved to shared preferences along
 * with a flag, so code run later can read them and show the in-app message.
 */
package com.dralato.alltranslatorlite.mynotification_Mhd

import android.app.Application
import android.content.Context
import android.content.Intent

import com.onesignal.OSNotificationOpenedResult
import com.onesignal.OneSignal
import com.dralato.alltranslatorlite.MhdMyApp
import com.dralato.alltranslatorlite.R
import com.dralato.alltranslatorlite.stpnfncmakads_Mhd.stpnactivity_Mhd.MhdSplashActivity

class MhdOneSignalNotificationOpenedHandler(private val contextMhd: Application) : OneSignal.OSNotificationOpenedHandler {
    override fun notificationOpened(resultMhd: OSNotificationOpenedResult) {
        val data = resultMhd.notification.additionalData
        // If additionalData is null or an empty JSON object, no data is saved and the app only
        // relaunches.
        if (data != null && data.length() > 0) {
            // Any reader must open the same file name, built from app_name plus this suffix, or it
            // will not find the saved message.
            val sharedPreferences=contextMhd.getSharedPreferences(contextMhd.getString(R.string.app_name)+"offlineTrans", Context.MODE_PRIVATE)
            val editorMhd=sharedPreferences.edit()
            // The flag is set whenever any extra data exists, even if none of the five keys below
            // is present. Because one editor is reused, each apply commits all edits made so far.
            editorMhd.putBoolean(MhdMyApp.isInAppMessageMhd, true).apply()
            // A key absent from the payload leaves in place any value saved for that key by an
            // earlier notification.
            if (data.has(MhdMyApp.imageUrlMhd)) editorMhd.putString(MhdMyApp.imageUrlMhd,data.getString(MhdMyApp.imageUrlMhd)).apply()
            if (data.has(MhdMyApp.text1Mhd)) editorMhd.putString(MhdMyApp.text1Mhd,data.getString(MhdMyApp.text1Mhd)).apply()
            if (data.has(MhdMyApp.text2Mhd)) editorMhd.putString(MhdMyApp.text2Mhd,data.getString(MhdMyApp.text2Mhd)).apply()
            if (data.has(MhdMyApp.buttonTextMhd)) editorMhd.putString(MhdMyApp.buttonTextMhd,data.getString(MhdMyApp.buttonTextMhd)).apply()
            if (data.has(MhdMyApp.buttonActionUrlMhd)) editorMhd.putString(MhdMyApp.buttonActionUrlMhd,data.getString(MhdMyApp.buttonActionUrlMhd)).apply()
            val intentMhd= Intent(contextMhd, MhdSplashActivity::class.java)
            // NEW_TASK is required to start an activity from an Application context. CLEAR_TASK
            // removes any existing activities, so the splash screen starts the app from scratch.
            intentMhd.flags =  Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            contextMhd.startActivity(intentMhd)
        } else {
            val intentMhd= Intent(contextMhd, MhdSplashActivity::class.java)
            intentMhd.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            contextMhd.startActivity(intentMhd)
        }
    }
}
