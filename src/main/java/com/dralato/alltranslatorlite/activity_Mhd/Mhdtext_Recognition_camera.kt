/*
 * Lets the user pick or shoot an image through a cropping screen, shows it, and on request runs
 * Google Mobile Vision text recognition on it, then opens MhdAllLanTransImg with the found text. A
 * gallery click goes through onSelectImageClickMhd, which checks the camera permission and, once
 * granted, calls launchCropIntentMhd. The crop callback stores the decoded image in bitmapMhd and
 * swaps the chooser layout for the image panel. The process button reads that bitmap, so a
 * successful crop must come before processing. Cancel, back and a finished scan all return the
 * screen to the chooser and clear bitmapMhd.
 */
package com.dralato.alltranslatorlite.activity_Mhd

import android.Manifest
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import android.provider.Settings
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.canhub.cropper.CropImageContract
import com.canhub.cropper.options
import com.google.android.gms.vision.Frame
import com.google.android.gms.vision.text.TextRecognizer
import com.dralato.alltranslatorlite.R
import com.dralato.alltranslatorlite.other_Mhd.MhdAppUtils
import com.dralato.alltranslatorlite.stpnfncmakads_Mhd.interfaces.kakaadmobCloseEvent
import com.dralato.alltranslatorlite.stpnfncmakads_Mhd.main_Mhd.MhdAdsGlobalClassEveryTime
import com.dralato.alltranslatorlite.stpnfncmakads_Mhd.utils_Mhd.MhdCommon
import com.dralato.alltranslatorlite.stpnfncmakads_Mhd.utils_Mhd.MhdMyPreferenceManager
import com.dralato.alltranslatorlite.other_Mhd.beGone
import com.dralato.alltranslatorlite.other_Mhd.beVisible
import androidx.core.view.isVisible
import com.dralato.alltranslatorlite.utils_Mhd.MhdBitmapUtils
import com.dralato.alltranslatorlite.utils_Mhd.setSafeOnClickListenerakgoa

import dagger.hilt.android.AndroidEntryPoint

import java.io.IOException

import javax.inject.Inject

@AndroidEntryPoint(AppCompatActivity::class)
class Mhdtext_Recognition_camera : Hilt_Mhdtext_Recognition_camera() {

    var sharedpreferencesMhd: SharedPreferences? = null
    private var processMhd: Button? = null
    private var mCropImageUriMhd: Uri? = null
    /**
     * Set only by the crop callback and set back to null whenever the screen returns to the
     * chooser; the process button reads it as the image to scan.
     */
    private var bitmapMhd: Bitmap? = null
    private var imageViewMhd: ImageView? = null
    @Inject
    lateinit var myPreferenceManagerMhd: MhdMyPreferenceManager

    /**
     * Matched in onRequestPermissionsResult to tell this request apart from others.
     */
    private val REQUEST_CODE_PERMISSIONSMhd = 10
    /**
     * The gallery button depends on this camera permission too, because onSelectImageClickMhd
     * checks it before any crop screen opens.
     */
    private val REQUIRED_PERMISSIONSMhd =
        arrayOf(Manifest.permission.CAMERA)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_text__recognition_camera_mhd)

        MhdAppUtils.statusBarColorMhd(this)
        sharedpreferencesMhd = getSharedPreferences("appinfo", MODE_PRIVATE)



        processMhd = findViewById(R.id.processMhd)
        imageViewMhd = findViewById(R.id.imageViewMhd)

        // If an image is showing, Cancel only returns to the chooser; otherwise it opens
        // MhdMainActivity and finishes, unlike back, which only finishes.
        findViewById<Button>(R.id.btnCancelMhd).setOnClickListener {

            if (findViewById<RelativeLayout>(R.id.rlImageMhd).isVisible) {
                findViewById<LinearLayout>(R.id.llBottomButtonMhd).beGone()
                findViewById<RelativeLayout>(R.id.rlImageMhd).beGone()
                findViewById<LinearLayout>(R.id.llCameraGalleryMainMhd).beVisible()
                bitmapMhd = null
            } else{
                startActivity(Intent(applicationContext, MhdMainActivity::class.java))
               finish()
            }

        }

        findViewById<LinearLayout>(R.id.rlGallaryMhd).setSafeOnClickListenerakgoa {
            onSelectImageClickMhd()
        }

        findViewById<ImageView>(R.id.ivBackMhd).setSafeOnClickListenerakgoa {

            finish()

        }


        // A new recognizer is built on each click and released at the end of both branches.
        processMhd!!.setSafeOnClickListenerakgoa {

            val textRecognizerMhd =
                TextRecognizer.Builder(applicationContext).build()
            // When the on-device detector is not operational, only a toast is shown and nothing is
            // sent on.
            if (!textRecognizerMhd.isOperational) {
                Toast.makeText(
                    applicationContext,
                    "Scan not supported in this device",
                    Toast.LENGTH_SHORT
                ).show()
            } else {

                // Relies on bitmapMhd having been set by a successful crop, which is also what
                // shows this button's panel.
                val frameMhd = Frame.Builder().setBitmap(bitmapMhd!!).build()
                val textBlockSparseArrayMhd = textRecognizerMhd.detect(frameMhd)

                val stringBuilder = StringBuilder()
                // Blocks are joined in the SparseArray's index order, one line break between
                // blocks, so each block's text stays whole in the extra.
                for (i in 0 until textBlockSparseArrayMhd.size()) {
                    val textBlockMhd = textBlockSparseArrayMhd.valueAt(i)
                    if (i > 0) stringBuilder.append("\n")
                    stringBuilder.append(textBlockMhd.value)
                }
                // Two blocks "Hello" and "World" give "Hello\nWorld"; with no blocks the result is
                // an empty string, and it is still sent.
                val textDetectedMhd = stringBuilder.toString()
                val translateIntentMhd = Intent(applicationContext, MhdAllLanTransImg::class.java)
                // The text is sent under the extra key "val", so the receiving screen has to read
                // that same key.
                translateIntentMhd.putExtra("val", textDetectedMhd)
                startActivity(translateIntentMhd)

                // Resets to the chooser after the translation screen starts, so returning here
                // shows the picker and not the old image.
                if (findViewById<RelativeLayout>(R.id.rlImageMhd).isVisible) {
                    findViewById<LinearLayout>(R.id.llBottomButtonMhd).beGone()
                    findViewById<RelativeLayout>(R.id.rlImageMhd).beGone()
                    findViewById<LinearLayout>(R.id.llCameraGalleryMainMhd).beVisible()
                    bitmapMhd = null
                }
            }
            textRecognizerMhd.release()
        }
    }

    fun onSelectImageClickMhd() {
        // Before API M, permissions are granted at install, so the check passes. On API M and
        // later, a denial leads to the runtime request, and the crop screen opens from the result
        // callback instead.
        if (allPermissionsGrantedMhd())
            launchCropIntentMhd()
        else
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(
                    REQUIRED_PERMISSIONSMhd,
                    REQUEST_CODE_PERMISSIONSMhd
                )
            }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Checks the actual permission state again instead of reading grantResults.
        if (requestCode == REQUEST_CODE_PERMISSIONSMhd) {
            if (allPermissionsGrantedMhd()) {
                launchCropIntentMhd()
            } else {
                // The app's own details page, opened by its package name.
                val intent = Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:$packageName")
                )
                startActivity(intent)

                Toast.makeText(
                    this@Mhdtext_Recognition_camera,
                    "Allow Permissions First.",
                    Toast.LENGTH_SHORT
                )
                    .show()

            }
        }
    }

    /**
     * True only when every entry is granted; with the single CAMERA entry this is just the camera
     * check.
     */
    private fun allPermissionsGrantedMhd() = REQUIRED_PERMISSIONSMhd.all {
        ContextCompat.checkSelfPermission(this, it) ==
                PackageManager.PERMISSION_GRANTED
    }

    /**
     * super is not called, so back either closes the image panel or finishes this activity.
     */
    override fun onBackPressed() {

        if (findViewById<RelativeLayout>(R.id.rlImageMhd).isVisible) {
            findViewById<LinearLayout>(R.id.llBottomButtonMhd).beGone()
            findViewById<RelativeLayout>(R.id.rlImageMhd).beGone()
            findViewById<LinearLayout>(R.id.llCameraGalleryMainMhd).beVisible()
            bitmapMhd = null
        } else {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()

        // On every resume a new ad helper asks for a banner with the stored ID and places it in
        // adViewMhd; if it fails, the whole banner container is hidden.
        MhdAdsGlobalClassEveryTime().showBannerAdMhd(this@Mhdtext_Recognition_camera, object : kakaadmobCloseEvent {
            override fun setFailed() {
                super.setFailed()
                findViewById<RelativeLayout>(R.id.mainBannerMhd).visibility=View.GONE
            }
            override fun setAdmobCloseEvent() {}
            override fun setSuccess() {

            }
        }, myPreferenceManagerMhd.getGBannerIDMhd(),findViewById<LinearLayout>(R.id.adViewMhd))


        MhdCommon.setUpadDialogMhd(this)

    }




    /**
     * Registered as a property initializer so the Activity Result API has it in place before the
     * activity starts, which that API requires.
     */
    private val cropImagegoa = registerForActivityResult(CropImageContract()) { result ->
        if (result.isSuccessful) {

            // Decodes the cropped image from its content URI; if that yields null, the layout
            // stays as it was.
            bitmapMhd = MhdBitmapUtils.getBitmapFromContentUriMhd(contentResolver, result.uriContent)
            if (bitmapMhd != null) {
                imageViewMhd!!.setImageBitmap(bitmapMhd)
                findViewById<LinearLayout>(R.id.llBottomButtonMhd).beVisible()
                findViewById<RelativeLayout>(R.id.rlImageMhd).beVisible()
                findViewById<LinearLayout>(R.id.llCameraGalleryMainMhd).beGone()
                try {
                    // Turns the process button on only when a bitmap is present.
                    processMhd?.isEnabled = bitmapMhd != null
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }


        } else {
            // A cancelled or failed crop returns to the chooser, but bitmapMhd keeps any earlier
            // value.
            findViewById<LinearLayout>(R.id.llBottomButtonMhd).beGone()
            findViewById<RelativeLayout>(R.id.rlImageMhd).beGone()
            findViewById<LinearLayout>(R.id.llCameraGalleryMainMhd).beVisible()

        }
    }


    /**
     * The gallery source is always offered; the camera source is offered only when the device
     * reports FEATURE_CAMERA.
     */
    private fun launchCropIntentMhd() {
        cropImagegoa.launch(
            options {
                setImageSource(
                    includeGallery = true,
                    includeCamera = packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA)
                )
            }
        )
    }

}
