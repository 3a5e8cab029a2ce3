package com.dralato.alltranslatorlite

import android.app.Activity
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * README's start command: starts the manifest's launcher activity with the local servers running,
 * follows each screen the app opens, prints it, and saves a screenshot of the last one.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartAppTest {
    @Test
    fun launcherReachesTheMainScreen() {
        TestHost.startServers()
        TestHost.startProviders()
        val app = RuntimeEnvironment.getApplication()
        // This is the manifest's launcher intent, the same one a home screen would use.
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var screen: Activity? = null
        // The loop follows the chain until a screen starts nothing more within its timeout.
        while (intent != null) {
            screen = TestHost.launch(intent)
            println("screen: " + screen.javaClass.simpleName)
            // A finishing screen, such as a splash, gets 8 s to start its successor. A screen that
            // stays open gets 3 s and is then taken as the last one.
            intent = TestHost.nextStarted(if (screen.isFinishing) 8000 else 3000)
        }
        val png = File("target/screens/last-screen.png")
        // The screen is non-null whenever the launcher intent was.
        TestHost.screenshot(screen!!, png)
        println("screenshot: " + png.absolutePath)
        assertEquals("MhdMainActivity", screen.javaClass.simpleName)
    }
}
