/*
 * Persists string settings, mostly ad unit identifiers keyed by ad network and format, and two
 * boolean flags in one private SharedPreferences file. Each property reads straight from the
 * preferences on get and writes with apply on set, so nothing is cached in the object. A companion
 * pair of static helpers works in sequence: one renders a view into a bitmap, and the other writes
 * that bitmap as a JPEG to the app's external files folder.
 */
package com.dralato.alltranslatorlite.utils_Mhd

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.text.format.DateUtils
import android.view.View
import java.io.File
import java.io.FileOutputStream

class MhdUtils(var mcontextMhd: Context) {
    var pref_namekaka = MhdCommon.pref_nameMhd

    /**
     * 300 minutes times 60,000 ms per minute gives 18,000,000 ms, which is five hours.
     */
    var fixtimekaka: Long = 300 * DateUtils.MINUTE_IN_MILLIS
    /**
     * 20 minutes is 1,200,000 ms.
     */
    var intervalTimekaka: Long = 20 * DateUtils.MINUTE_IN_MILLIS
    /**
     * The file name is read from MhdCommon once, at construction. Changing pref_nameMhd later does
     * not redirect an existing instance.
     */
    val sharedPrefMhd: SharedPreferences = mcontextMhd.getSharedPreferences(MhdCommon.pref_nameMhd, Context.MODE_PRIVATE)
    /**
     * One editor is shared by all the store helpers below, and each helper applies right after its
     * single put.
     */
    private val editor: SharedPreferences.Editor = sharedPrefMhd.edit()
    private val KeyId = "id"
    private val KeyPackageName = "Package_Name"
    private val KeyAdmobBanner = "Admob_Banner"
    private val KeyAdmobInterstitial = "Admob_Interstital"
    private val KeyAdmobNative = "Admob_Native"
    private val KeyAdmobRewarded = "Admob_Rewarded"
    private val KeyAdmobRewardedInterstitial = "Admob_Rewarded_Interstital"
    private val KeyAdmobAppOpen = "Admob_AppOpen"
    private val KeyFbBanner = "Fb_Banner"
    private val KeyFbInterstitial = "Fb_Interstital"
    private val KeyFbNative = "Fb_Native"
    private val KeyFbRewarded = "Fb_Rewarded"

    private fun storeString(key: String, value: String?) {
        editor.putString(key, value)
        editor.apply()
    }

    private fun storeLong(key: String, value: Long) {
        editor.putLong(key, value)
        editor.apply()
    }

    private fun storeInt(key: String, value: Int) {
        editor.putInt(key, value)
        editor.apply()
    }

    private fun storeBoolean(key: String, value: Boolean) {
        editor.putBoolean(key, value)
        editor.apply()
    }

    /**
     * A missing key reads back as an empty string, not null. Setting a property to null removes
     * the key through putString, so it also reads back as empty.
     */
    private fun getString(key: String): String? {
        return sharedPrefMhd.getString(key, "")
    }


    var idkaka: String?
        get() = getString(KeyId)
        set(value) { storeString(KeyId, value) }

    var packageNamekaka: String?
        get() = getString(KeyPackageName)
        set(value) { storeString(KeyPackageName, value) }

    var admobBannerkaka: String?
        get() = getString(KeyAdmobBanner)
        set(value) { storeString(KeyAdmobBanner, value) }

    var admobInterstitialkaka: String?
        get() = getString(KeyAdmobInterstitial)
        set(value) { storeString(KeyAdmobInterstitial, value) }

    var admobNativekaka: String?
        get() = getString(KeyAdmobNative)
        set(value) { storeString(KeyAdmobNative, value) }

    var admobRewardedkaka: String?
        get() = getString(KeyAdmobRewarded)
        set(value) { storeString(KeyAdmobRewarded, value) }

    var admobRewardedInterstitialkaka: String?
        get() = getString(KeyAdmobRewardedInterstitial)
        set(value) { storeString(KeyAdmobRewardedInterstitial, value) }

    var admobAppOpenkaka: String?
        get() = getString(KeyAdmobAppOpen)
        set(value) { storeString(KeyAdmobAppOpen, value) }

    var fbBannerkaka: String?
        get() = getString(KeyFbBanner)
        set(value) { storeString(KeyFbBanner, value) }

    var fbInterstitialkaka: String?
        get() = getString(KeyFbInterstitial)
        set(value) { storeString(KeyFbInterstitial, value) }

    var fbNativekaka: String?
        get() = getString(KeyFbNative)
        set(value) { storeString(KeyFbNative, value) }

    var fbRewardedkaka: String?
        get() = getString(KeyFbRewarded)
        set(value) { storeString(KeyFbRewarded, value) }

    companion object {
        @JvmStatic
        fun getBitmapkaka(viewMhd: View): Bitmap {

            // Uses the view's current width and height, so the view must already be laid out. A
            // zero width or height makes createBitmap throw.
            val b = Bitmap.createBitmap(viewMhd.width, viewMhd.height, Bitmap.Config.ARGB_8888)
            val c = Canvas(b)

            // The background, or a white fill when there is none, is painted first. This gives
            // pixels the view leaves transparent a solid color before JPEG encoding.
            val bg = viewMhd.background
            if (bg != null) {
                bg.draw(c)
            } else {
                c.drawColor(Color.WHITE)
            }
            viewMhd.draw(c)

            return b
        }

        @JvmStatic
        fun downloadToInternalFolderkaka(bitmapMhd: Bitmap, activityMhd: Context): File? {
            return try {
                // The name is fixed, so each call overwrites the image from the previous call.
                val file = File(activityMhd.getExternalFilesDir(null), "ClkImage.jpg")
                if (!file.exists()) {
                    file.createNewFile()
                }
                // use closes the stream even if compress throws. A quality of 40 out of 100 trades
                // detail for a smaller file.
                FileOutputStream(file).use { fOut ->
                    bitmapMhd.compress(Bitmap.CompressFormat.JPEG, 40, fOut)
                    fOut.flush()
                }
                file
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }


    /**
     * Defaults to true when never stored. The setter builds its own editor rather than using the
     * shared one.
     */
    var isClkkaka: Boolean
        get() = sharedPrefMhd.getBoolean("isClk", true)
        set(value) {
            val editor = sharedPrefMhd.edit()
            editor.putBoolean("isClk", value)
            editor.apply()
        }

    /**
     * Works like isClkkaka but under a separate key, and also defaults to true.
     */
    var isClkNativekaka: Boolean
        get() = sharedPrefMhd.getBoolean("isClkNative", true)
        set(value) {
            val editor = sharedPrefMhd.edit()
            editor.putBoolean("isClkNative", value)
            editor.apply()
        }

}
