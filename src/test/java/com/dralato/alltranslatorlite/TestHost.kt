package com.dralato.alltranslatorlite

import android.app.Activity
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import localservers.LocalServers
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/** What the tests and the start command share: the local servers, the main looper, screens. */
object TestHost {
    fun startServers() {
        // Servers start only when no settings address is set yet, so a second call keeps the ones
        // already running.
        if (System.getProperty("alltranslator.settingsUrl") == null) LocalServers.startAll()
        // Retrofit delivers callbacks on Android's main thread when the VM is Dalvik; under
        // Robolectric it would pick its plain-JVM platform, so it is shown the VM it runs on.
        val vm = System.getProperty("java.vm.name")
        System.setProperty("java.vm.name", "Dalvik")
        // Retrofit picks its platform once, when it is first used, so building one throwaway
        // builder is enough. The VM name is restored even if that build throws.
        try { Retrofit.Builder() } finally { System.setProperty("java.vm.name", vm) }
    }

    /** Creates the manifest's content providers, as Android does when it starts the process. */
    fun startProviders() {
        val app = RuntimeEnvironment.getApplication()
        // The providers list is null when the manifest declares none.
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers
            ?.forEach { @Suppress("UNCHECKED_CAST") Robolectric.setupContentProvider(Class.forName(it.name) as Class<ContentProvider>) }
    }

    /** Runs the main looper, its clock keeping pace, until [done] holds (other threads post back to it). */
    fun waitUntil(timeoutMs: Long = 8000, done: () -> Boolean): Boolean {
        // The deadline is wall-clock time, while each round also moves the looper clock 20 ms. The
        // sleep gives other threads time to post their results back.
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return true
            Thread.sleep(20)
        }
        // One last check after the deadline, so a result posted in the final round still counts.
        return done()
    }

    fun nextStarted(timeoutMs: Long = 8000): Intent? {
        var next: Intent? = null
        // A found intent is removed from the queue, so each call returns a different start.
        waitUntil(timeoutMs) { next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; next != null }
        return next
    }

    /** Starts the activity an intent names, the way Android starts it. */
    fun launch(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        // setup() runs create, start, resume and makes the window visible, as a real launch would.
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    fun screenshot(activity: Activity, file: File) {
        val view = activity.window.decorView
        // The view must already be laid out, because a width or height of 0 makes createBitmap
        // throw.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // The relative path always has a parent directory, which is created if it is absent.
        file.parentFile.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
