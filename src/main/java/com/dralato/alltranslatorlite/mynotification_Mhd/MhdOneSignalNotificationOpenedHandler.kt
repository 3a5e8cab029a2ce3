package com.dralato.alltranslatorlite.mynotification_Mhd

import android.app.Application
import android.content.Context
import android.content.Intent

import com.onesignal.OSNotificationOpenedResult
import com.onesignal.OneSignal
import com.dralato.alltranslatorlite.R
import com.dralato.alltranslatorlite.stpnfncmakads_Mhd.stpnactivity_Mhd.MhdSplashActivity

class MhdOneSignalNotificationOpenedHandler(private val contextMhd: Application) : OneSignal.OSNotificationOpenedHandler {
    override fun notificationOpened(resultrrb: OSNotificationOpenedResult) {
        val data = resultrrb.notification.additionalData
        // Extra data is saved only when the payload is non-empty. Either way, the splash screen is
        // restarted.
        if (data != null && data.length() > 0) {
            val sharedPreferences=contextMhd.getSharedPreferences(contextMhd.getString(R.string.app_name)+"offlineTrans", Context.MODE_PRIVATE)
            val sheredpenfdzmsd=sharedPreferences.edit()
            // Each apply() writes the edits made so far, so keys set before a later failing
            // getString stay stored.
            sheredpenfdzmsd.putBoolean("isInAppMessage", true).apply()
            if (data.has("YA13")) sheredpenfdzmsd.putString("YA13",data.getString("YA13")).apply()
            if (data.has("YA11")) sheredpenfdzmsd.putString("YA11",data.getString("YA11")).apply()
            if (data.has("YA12")) sheredpenfdzmsd.putString("YA12",data.getString("YA12")).apply()
            if (data.has("YA9")) sheredpenfdzmsd.putString("YA9",data.getString("YA9")).apply()
            if (data.has("YA10")) sheredpenfdzmsd.putString("YA10",data.getString("YA10")).apply()
            val intentsa= Intent(contextMhd, MhdSplashActivity::class.java)
            // The flags are needed because an Application context starts it, and CLEAR_TASK drops
            // any open screens.
            intentsa.flags =  Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            contextMhd.startActivity(intentsa)
        } else {
            val intentsmdr= Intent(contextMhd, MhdSplashActivity::class.java)
            intentsmdr.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            contextMhd.startActivity(intentsmdr)
        }
    }
}
