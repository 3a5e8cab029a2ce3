/*
 * Lets OneSignal display each push that arrives while the app is in the foreground. It then sends
 * an in-process local broadcast, so app components registered for the action string learn that a
 * notification came in.
 */
package com.dralato.alltranslatorlite.mynotification_Mhd

import android.app.Application
import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.onesignal.OSNotification
import com.onesignal.OSNotificationReceivedEvent
import com.onesignal.OneSignal

class MhdMyNotificationWillShowInForegroundHandler(private val applicationMhd: Application) : OneSignal.OSNotificationWillShowInForegroundHandler {


    /**
     * Receivers must register for this exact action with LocalBroadcastManager; these broadcasts
     * never leave the app process.
     */
    val BROADCAST_ACTION_NOTIFICATIONSMhd = "com.dralato.alltranslatorlite.notifications"

    override fun notificationWillShowInForeground(notificationReceivedEvent: OSNotificationReceivedEvent) {
        val notification: OSNotification = notificationReceivedEvent.notification
        // Completing with the received notification rather than null tells OneSignal to show it
        // normally.
        notificationReceivedEvent.complete(notification)
        val intent = Intent(BROADCAST_ACTION_NOTIFICATIONSMhd)
        LocalBroadcastManager.getInstance(applicationMhd.applicationContext).sendBroadcast(intent)
    }
}
