/*
 * Tests the camera-and-gallery recognition screen and the word-meaning screen, with native
 * graphics so that the bitmaps written here are real PNGs. The recognition test first denies the
 * camera permission and checks the redirect to app settings. It then grants the permission and
 * feeds crop results straight into the screen through receiveResult, answering the crop request
 * instead of running the cropper, with a two-line drawn image for the recognizer to read. The
 * screen's cancel button steps back one level per click: from preview to picker, then from picker
 * to the main activity. The word test opens the meaning screen by extra, checks the text and the
 * speech, and checks that destroying the activity shuts its speech engine down.
 */
package com.dralato.alltranslatorlite

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.canhub.cropper.CropImage
import com.dralato.alltranslatorlite.activity_Mhd.MhdAllDictonaryActivity
import com.dralato.alltranslatorlite.activity_Mhd.MhdAllLanTransImg
import com.dralato.alltranslatorlite.activity_Mhd.MhdMainActivity
import com.dralato.alltranslatorlite.activity_Mhd.Mhdtext_Recognition_camera
import com.dralato.alltranslatorlite.dictionary_Mhd.MhdWordActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** Photo translation and word meaning. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // real PNGs for the cropped image
class PhotoWordTest {
    /**
     * A getter, so every use reads the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** A PNG with printed words, as the cropper would hand it back. */
    private fun printedWords(): Uri {
        // White canvas with 56-px black text on two lines, drawn at y 90 and y 240; the test
        // expects these back as two separate lines.
        val bmp = Bitmap.createBitmap(900, 300, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)
        canvas.drawColor(Color.WHITE)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.BLACK; textSize = 56f }
        canvas.drawText("Hello world", 30f, 90f, paint)
        canvas.drawText("Good morning friend", 30f, 240f, paint)
        // Written to the cache directory; the file URI is what the crop result hands to the
        // screen.
        val file = File(app.cacheDir, "crop.png")
        file.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    /** Clicks past the 2-second safe-click guard. */
    private fun click(screen: Activity, id: Int) {
        // Idles three seconds before every click, longer than the two-second guard, so repeated
        // clicks on the same view are never dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        screen.findViewById<View>(id).performClick()
    }

    /** Taps the gallery and answers the crop request with [result] (null: a failed crop). */
    private fun crop(screen: Activity, result: CropImage.ActivityResult?) {
        click(screen, R.id.rlGallaryMhd)
        // The gallery click must have started an activity for result. Its intent is answered below
        // so the request code matches.
        val asked = shadowOf(screen).nextStartedActivityForResult.intent
        // A null result becomes RESULT_CANCELED with no data, the same as a backed-out crop.
        // Otherwise the result is returned as OK, carried under the cropper's result extra.
        shadowOf(screen).receiveResult(asked, if (result == null) Activity.RESULT_CANCELED else Activity.RESULT_OK,
            result?.let { Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, it) })
    }

    private fun shown(screen: Activity, id: Int) = screen.findViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun photoWordsGoToTheTranslator() {
        val screen = TestHost.launch(Intent(app, Mhdtext_Recognition_camera::class.java))
        click(screen, R.id.rlGallaryMhd)
        // Robolectric holds permissions denied until they are granted, so the first click only
        // asks for the camera.
        val ask = shadowOf(screen).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), ask.requestedPermissions.toList())
        // -1 is PackageManager.PERMISSION_DENIED. A denial opens this package's app-details
        // settings and shows a toast.
        screen.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, intArrayOf(-1))
        val settings = shadowOf(screen).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:" + app.packageName, settings.dataString)
        assertEquals("Allow Permissions First.", ShadowToast.getTextOfLatestToast())

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        click(screen, R.id.rlGallaryMhd) // the cropper's Crop action sits in its action bar
        // The cropper is launched for real only to check that it has an action bar; its result is
        // never used.
        val cropper = TestHost.launch(shadowOf(screen).nextStartedActivityForResult.intent) as AppCompatActivity
        assertNotNull(cropper.supportActionBar)
        crop(screen, null)
        // A failed crop keeps the picker shown and no preview.
        assertTrue(shown(screen, R.id.llCameraGalleryMainMhd) && !shown(screen, R.id.rlImageMhd))

        val uri = printedWords()
        // Both URI arguments point at the drawn file; the remaining fields are null, empty or
        // zero, except the final 1.
        val cropped = CropImage.ActivityResult(uri, uri, null, floatArrayOf(), Rect(), 0, Rect(), 1)
        crop(screen, cropped)
        // A successful crop swaps the picker for the preview and its bottom buttons.
        assertTrue(shown(screen, R.id.rlImageMhd) && shown(screen, R.id.llBottomButtonMhd) && !shown(screen, R.id.llCameraGalleryMainMhd))
        click(screen, R.id.btnCancelMhd) // preview -> picker
        assertTrue(shown(screen, R.id.llCameraGalleryMainMhd) && !shown(screen, R.id.rlImageMhd))
        // One cancel only steps back to the picker; the activity keeps running.
        assertTrue(!screen.isFinishing)

        crop(screen, cropped)
        // Process starts the image-translation activity with the recognized words under the "val"
        // extra.
        click(screen, R.id.processMhd)
        val translate = shadowOf(screen).nextStartedActivity
        assertEquals(MhdAllLanTransImg::class.java.name, translate.component!!.className)
        val words = translate.getStringExtra("val")!!
        val lines = words.lines() // one line a block: no word runs into the next block's
        // The second line is matched by prefix only, so its last word may be read differently. The
        // assert message prints the words on failure.
        assertTrue(words, lines.size == 2 && lines[0] == "Hello world" && lines[1].startsWith("Good morning"))
        // After handing off the words, the screen is back at the picker.
        assertTrue(shown(screen, R.id.llCameraGalleryMainMhd))

        click(screen, R.id.btnCancelMhd) // picker -> main screen
        assertEquals(MhdMainActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        // From the picker, cancel explicitly starts the main activity and finishes this one.
        assertTrue(screen.isFinishing)
    }

    @Test
    fun wordMeaningIsShownAndSpoken() {
        // Local helper that builds and sets up the meaning screen with the word in the "getPos"
        // extra.
        fun open(word: String) = Robolectric.buildActivity(MhdWordActivity::class.java, Intent(app, MhdWordActivity::class.java).putExtra("getPos", word)).setup()
        val appleRun = open("apple")
        val apple = appleRun.get()
        assertEquals("apple", apple.findViewById<TextView>(R.id.wordMhd).text.toString())
        // Only the start of the meaning is fixed, so it is matched by prefix.
        assertTrue(apple.findViewById<TextView>(R.id.meaningMhd).text.startsWith("The round fruit of a tree"))
        // The image view acts as the speak button; the engine's shadow records the last text
        // spoken.
        apple.findViewById<View>(R.id.imageViewMhd).performClick()
        assertEquals("apple", shadowOf(apple.speakwordMhd!!).lastSpokenText)
        // Back explicitly starts the dictionary activity and finishes this one.
        apple.findViewById<View>(R.id.ivBackMhd).performClick()
        assertEquals(MhdAllDictonaryActivity::class.java.name, shadowOf(apple).nextStartedActivity.component!!.className)
        assertTrue(apple.isFinishing)
        appleRun.destroy()
        assertTrue(shadowOf(apple.speakwordMhd!!).isShutdown) // its speech engine is released with the screen

        // An unknown word leaves the meaning empty rather than failing.
        assertEquals("", open("zzzq").get().findViewById<TextView>(R.id.meaningMhd).text.toString())
    }
}
