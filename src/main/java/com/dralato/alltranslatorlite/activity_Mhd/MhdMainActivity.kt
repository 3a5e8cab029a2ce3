/*
 * Runs the app's home screen. Each feature tile plays a pop-up animation, then asks the ad helper
 * to show an interstitial ad, and opens its target screen only from the ad's close callback. The
 * country tile first checks that the device is online. Drawer rows open the privacy policy, store
 * listing, share sheet or more-apps link. On creation it shows a one-time in-app message if a
 * stored flag is set, and it requests a home-screen ad. Each resume reloads the banner, and back
 * presses close the drawer before offering a reusable exit dialog that carries a native ad.
 */
package com.dralato.alltranslatorlite.activity_Mhd

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.view.GravityCompat
import com.dralato.alltranslatorlite.stpnfncmakads_Mhd.baseclass_Mhd.MhdBaseActivityAll
import androidx.drawerlayout.widget.DrawerLayout

import com.dralato.alltranslatorlite.MhdMyApp
import com.dralato.alltranslatorlite.R
import com.dralato.alltranslatorlite.country_Mhd.MhdCountryMainActivity
import com.dralato.alltranslatorlite.mynotification_Mhd.MhdAllNotificationDialog
import com.dralato.alltranslatorlite.other_Mhd.MhdAppUtils
import com.dralato.alltranslatorlite.other_Mhd.MhdUtils
import com.dralato.alltranslatorlite.stpnfncmakads_Mhd.interfaces.kakaNativeAdListener
import com.dralato.alltranslatorlite.stpnfncmakads_Mhd.interfaces.kakaadmobCloseEvent
import com.dralato.alltranslatorlite.stpnfncmakads_Mhd.main_Mhd.MhdAdsGlobalClassEveryTime
import com.dralato.alltranslatorlite.stpnfncmakads_Mhd.utils_Mhd.MhdCommon
import com.dralato.alltranslatorlite.stpnfncmakads_Mhd.utils_Mhd.MhdConnectionDetector
import com.dralato.alltranslatorlite.stpnfncmakads_Mhd.utils_Mhd.MhdMyPreferenceManager
import com.dralato.alltranslatorlite.utils_Mhd.setSafeOnClickListenerakgoa

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint(MhdBaseActivityAll::class)
class MhdMainActivity : Hilt_MhdMainActivity() {
    /**
     * Created once in onCreate and reused by showDialogMhd on each back press. The null and
     * isShowing checks in onBackPressed stop a second show from being stacked on it.
     */
    var exitDialogMhd: Dialog? = null
    /**
     * Assigned in onCreate before any listener is attached, so the country tile can read it
     * without a check.
     */
    internal lateinit var cdMhd: MhdConnectionDetector
    /**
     * Used by the tile clicks. The other ad calls in this class build a fresh
     * MhdAdsGlobalClassEveryTime each time.
     */
    var admobObjEveryMhd: MhdAdsGlobalClassEveryTime? = null

    var sharedpreferencesMhd: SharedPreferences? = null
    /**
     * Field-injected and read only in onResume for the banner id. The other ad ids come from
     * MhdMyPreferenceManager instances built on the spot.
     */
    @Inject
    lateinit var myPreferenceManagerMhd: MhdMyPreferenceManager
    /**
     * Holds the in-app message flag and its texts. onCreate assigns it before
     * openNotificationDialogMhd reads it.
     */
    lateinit var preferencesMhd: SharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each tile click reaches this helper through ?., so if it were null a tap would only
        // animate.
        admobObjEveryMhd = MhdAdsGlobalClassEveryTime()
        setContentView(R.layout.activity_main_new_mhd)

        MhdAppUtils.statusBarColorMhd(this)

        // Built here but given its layout only in showDialogMhd, so the same Dialog object is
        // filled again on every back press.
        exitDialogMhd = Dialog(this@MhdMainActivity)

        this.preferencesMhd =
            getSharedPreferences(getString(R.string.app_name) + "offlineTrans", Context.MODE_PRIVATE)
        // The flag defaults to false, so a missing or cleared file shows no message.
        if (preferencesMhd.getBoolean(MhdMyApp.isInAppMessageMhd, false)) {
            openNotificationDialogMhd()
        }

        cdMhd = MhdConnectionDetector(this@MhdMainActivity)
        // The close callback is empty because nothing waits on this ad; the screen stays usable
        // whether or not an ad appears.
        MhdAdsGlobalClassEveryTime().showAdInHomeScreenMhd(
            this,
            object :
                kakaadmobCloseEvent {
                override fun setAdmobCloseEvent() {
                }
            },
            MhdMyPreferenceManager(this@MhdMainActivity).fIdMhd()
        )

        sharedpreferencesMhd = getSharedPreferences("appinfo", MODE_PRIVATE)

        // Pattern shared by every tile: animate the tapped view, then pass the launch as the close
        // callback. The next screen opens only after the helper reports the ad closed, so if the
        // helper never calls back, the tap opens nothing.
        findViewById<RelativeLayout>(R.id.home_rel_translator_imglayoutapMhd)
            .setSafeOnClickListenerakgoa {
                MhdUtils.getInstanceMhd()
                    .animationPopUpMhd(findViewById(R.id.home_rel_translator_imglayoutapMhd))


                admobObjEveryMhd?.showInterstitialAdsMhd(this, object : kakaadmobCloseEvent {
                    override fun setAdmobCloseEvent() {


                        // applicationContext only names the component. startActivity belongs to
                        // the activity, so the new screen joins this task with no extra flags.
                        val intent = Intent(applicationContext, MhdAll_Language_Trans::class.java)
                        startActivity(intent)

                    }
                },MhdMyPreferenceManager(this@MhdMainActivity).fIdMhd())


            }

        findViewById<RelativeLayout>(R.id.home_rel_Dictionary_imglayoutapMhd)
            .setSafeOnClickListenerakgoa {
                MhdUtils.getInstanceMhd()
                    .animationPopUpMhd(findViewById(R.id.home_rel_Dictionary_imglayoutapMhd))

                admobObjEveryMhd?.showInterstitialAdsMhd(this, object : kakaadmobCloseEvent {
                    override fun setAdmobCloseEvent() {

                        val intent = Intent(
                            applicationContext,
                            MhdAllDictonaryActivity::class.java
                        )
                        startActivity(intent)

                    }
                },MhdMyPreferenceManager(this@MhdMainActivity).fIdMhd())




            }

        findViewById<RelativeLayout>(R.id.btn_speech_to_textapMhd).setSafeOnClickListenerakgoa {
            MhdUtils.getInstanceMhd()
                .animationPopUpMhd(findViewById(R.id.btn_speech_to_textapMhd))


            admobObjEveryMhd?.showInterstitialAdsMhd(this, object : kakaadmobCloseEvent {
                override fun setAdmobCloseEvent() {

                    val intent = Intent(
                        applicationContext,
                        MhdVoiceTypeingActivityNew::class.java
                    )
                    startActivity(intent)

                }
            },MhdMyPreferenceManager(this@MhdMainActivity).fIdMhd())
        }

        findViewById<RelativeLayout>(R.id.voice_calapMhd).setSafeOnClickListenerakgoa {
            MhdUtils.getInstanceMhd().animationPopUpMhd(findViewById(R.id.voice_calapMhd))


            admobObjEveryMhd?.showInterstitialAdsMhd(this, object : kakaadmobCloseEvent {
                override fun setAdmobCloseEvent() {


                    val intent = Intent(
                        applicationContext,
                        MhdVoiceCalculatorActivity::class.java
                    )
                    startActivity(intent)

                }
            },MhdMyPreferenceManager(this@MhdMainActivity).fIdMhd())

        }

        findViewById<RelativeLayout>(R.id.camera_transapMhd).setSafeOnClickListenerakgoa {
            MhdUtils.getInstanceMhd().animationPopUpMhd(findViewById(R.id.camera_transapMhd))


            admobObjEveryMhd?.showInterstitialAdsMhd(this, object : kakaadmobCloseEvent {
                override fun setAdmobCloseEvent() {


                    val intent = Intent(
                        applicationContext,
                        Mhdtext_Recognition_camera::class.java
                    )
                    startActivity(intent)

                }
            },MhdMyPreferenceManager(this@MhdMainActivity).fIdMhd())

        }

        findViewById<RelativeLayout>(R.id.photo_transapMhd)
            .setSafeOnClickListenerakgoa {
                MhdUtils.getInstanceMhd().animationPopUpMhd(findViewById(R.id.photo_transapMhd))


                admobObjEveryMhd?.showInterstitialAdsMhd(this, object : kakaadmobCloseEvent {
                    override fun setAdmobCloseEvent() {


                        val intent = Intent(
                            applicationContext,
                            Mhdtext_Recognition_camera::class.java
                        )
                        startActivity(intent)

                    }
                },MhdMyPreferenceManager(this@MhdMainActivity).fIdMhd())

            }
        findViewById<RelativeLayout>(R.id.btnCountryDetailapMhd)
            .setSafeOnClickListenerakgoa {
                MhdUtils.getInstanceMhd().animationPopUpMhd(findViewById(R.id.btnCountryDetailapMhd))


                // Country details need a network connection
                if (cdMhd.isConnectingToInternetMhd()) {
                    admobObjEveryMhd?.showInterstitialAdsMhd(this, object : kakaadmobCloseEvent {
                        override fun setAdmobCloseEvent() {


                            val intent = Intent(
                                applicationContext,
                                MhdCountryMainActivity::class.java
                            )
                            startActivity(intent)

                        }
                    },MhdMyPreferenceManager(this@MhdMainActivity).fIdMhd())

                } else {

                    // When offline, the tap shows a toast and skips the ad request entirely.
                    Toast.makeText(
                        this@MhdMainActivity,
                        getString(R.string.nointernet),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

        // Drawer rows close the drawer before launching, so it is already shut when the user comes
        // back to this screen.
        findViewById<LinearLayout>(R.id.llPrivacyPolicyMhd).setSafeOnClickListenerakgoa {
            closeDrawerMhd()


            try {

                // The URL is read from preferences each time. Any exception from parsing or
                // launching it is caught, leaving only the closed drawer.
                val privacyPolicykaka = MhdMyPreferenceManager(this@MhdMainActivity).getPrivacyPolicykaka()
                val browserIntent =
                    Intent(Intent.ACTION_VIEW, Uri.parse(privacyPolicykaka))
                startActivity(browserIntent)
            } catch (e: java.lang.Exception) {
            }

        }
        findViewById<LinearLayout>(R.id.llRateUsMhd).setSafeOnClickListenerakgoa {
            closeDrawerMhd()


            val intent = Intent(Intent.ACTION_VIEW).apply {
                // Built from packageName, so the link points at this app's own listing.
                data = Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
            }
            // A device with no app able to view the store link only closes the drawer.
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
            }

        }
        findViewById<LinearLayout>(R.id.llShareMhd).setSafeOnClickListenerakgoa {
            closeDrawerMhd()


            // The share text carries the same listing link built from packageName.
            val sendIntent: Intent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(
                    Intent.EXTRA_TEXT,
                    "Hey check out this cool app at: https://play.google.com/store/apps/details?id=$packageName"
                )
                type = "text/plain"
            }
            startActivity(sendIntent)

        }
        findViewById<LinearLayout>(R.id.llMoreAppMhd).setSafeOnClickListenerakgoa {
            closeDrawerMhd()


            // The link is the more-apps value from MhdMyPreferenceManager. A device with no app
            // able to view it only closes the drawer.
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(MhdMyPreferenceManager(this@MhdMainActivity).getMoreAppskaka())
                    )
                )
            } catch (anfe: ActivityNotFoundException) {

            }

        }
        // The menu icon toggles the drawer both ways, while the rows only close it.
        findViewById<ImageView>(R.id.ivMenuapMhd).setSafeOnClickListenerakgoa {
            toggleDrawerMhd()

        }

    }

    /**
     * Every key is read with a null default, so a missing entry reaches MhdAllNotificationDialog
     * as null.
     */
    private fun openNotificationDialogMhd() {

        val imageUrl = preferencesMhd.getString(MhdMyApp.imageUrlMhd, null)
        val text1 = preferencesMhd.getString(MhdMyApp.text1Mhd, null)
        val text2 = preferencesMhd.getString(MhdMyApp.text2Mhd, null)
        val buttonText = preferencesMhd.getString(MhdMyApp.buttonTextMhd, null)
        val buttonActionUrl = preferencesMhd.getString(MhdMyApp.buttonActionUrlMhd, null)

        val dialog = MhdAllNotificationDialog(
            this, imageUrl, text1, text2, buttonText, buttonActionUrl
        )

        // Placed ahead of dialog.show() below, because window features can't be requested once the
        // dialog's content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // A tap outside the dialog doesn't dismiss it, so the user leaves through the buttons.
        dialog.setCanceledOnTouchOutside(false)
        // A dialog has its window from its constructor; the transparent background lets the
        // layout's own shape show instead of the default frame.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setListenerMhd(object: MhdAllNotificationDialog.OnButtonClick {
            override fun onPositiveButtonClickMhd(link: String?) {
                // A null or empty link makes the positive button a plain dismiss. Otherwise the
                // link is opened, and the finally block dismisses the dialog whether or not the
                // launch worked.
                if (link.isNullOrEmpty()){
                    dialog.dismiss()
                } else {
                    try {
                        val i = Intent(Intent.ACTION_VIEW)
                        i.data = Uri.parse(link)
                        startActivity(i)
                    }catch (e:Exception){
                        e.printStackTrace()
                        Toast.makeText(
                            this@MhdMainActivity,
                            "", Toast.LENGTH_SHORT
                        ).show()
                    } finally {
                        dialog.dismiss()
                    }
                }
            }

            override fun onNegativeButtonClickMhd() {
                dialog.dismiss()
            }
        })

        // The in-app message is shown once; its stored data is cleared on display
        if (isFinishing.not()) {
            preferencesMhd.edit().clear().apply()
            dialog.show()
        }

    }

    /**
     * Only the START drawer is checked and moved, the same side closeDrawerMhd and onBackPressed
     * use.
     */
    private fun toggleDrawerMhd() {
        if (findViewById<DrawerLayout>(R.id.drawer_layoutMhd).isDrawerOpen(GravityCompat.START)) {
            findViewById<DrawerLayout>(R.id.drawer_layoutMhd).closeDrawer(GravityCompat.START)
        } else {
            findViewById<DrawerLayout>(R.id.drawer_layoutMhd).openDrawer(GravityCompat.START)
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so coming back from a feature screen requests the banner again. On
        // failure the whole banner container is hidden; on success the layout is left as it is.
        MhdAdsGlobalClassEveryTime().showBannerAdMhd(this, object : kakaadmobCloseEvent {
            override fun setAdmobCloseEvent() {
            }

            override fun setSuccess() {
            }

            override fun setFailed() {
                super.setFailed()
                findViewById<RelativeLayout>(R.id.mainBannerMhd).visibility = View.GONE

            }


        }, myPreferenceManagerMhd.getGBannerIDMhd(), findViewById(R.id.adViewMhd))


        MhdCommon.setUpadDialogMhd(this)


    }

    private fun closeDrawerMhd() {
        findViewById<DrawerLayout>(R.id.drawer_layoutMhd).closeDrawer(GravityCompat.START)
    }

    /**
     * Back never finishes the activity directly. An open drawer is closed first; otherwise the
     * exit dialog is offered, and a press while it is already showing does nothing here.
     */
    override fun onBackPressed() {
        if (findViewById<DrawerLayout>(R.id.drawer_layoutMhd).isDrawerOpen(GravityCompat.START)) {
            findViewById<DrawerLayout>(R.id.drawer_layoutMhd).closeDrawer(GravityCompat.START)
        } else {

            if (exitDialogMhd != null && !exitDialogMhd!!.isShowing) {
                showDialogMhd()

            }
        }
    }

    private fun showDialogMhd() {
        // Everything is set again on each call: the content view replaces the earlier views, so
        // the listeners below attach to fresh buttons and a new native ad is requested every time.
        exitDialogMhd?.setContentView(R.layout.dialog_exit_mhd)
        exitDialogMhd?.setCanceledOnTouchOutside(false)
        // Not cancelable and not closed by outside taps, so only the No and Yes buttons end it.
        exitDialogMhd?.setCancelable(false)
        exitDialogMhd?.window?.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )

        // copyFrom keeps the window's current attributes and overrides only size and gravity. The
        // result is a dialog that spans the screen width, wraps its height and sits centred.
        val wlp = WindowManager.LayoutParams()
        wlp.copyFrom(exitDialogMhd?.window?.attributes)
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT
        wlp.gravity = Gravity.CENTER
        exitDialogMhd?.window?.attributes = wlp

        // The ad area stays hidden until the listener reports success, so a failed or slow load
        // never leaves an empty block in the dialog.
        exitDialogMhd?.findViewById<View>(R.id.nadViewMhd)?.visibility = View.GONE
        MhdAdsGlobalClassEveryTime().showAndLoadGoogleNativeMhd(
            this,
            MhdMyPreferenceManager(this).nadIdMhd(),
            exitDialogMhd?.findViewById<FrameLayout>(R.id.containerMhd),
            true,
            1,
            object : kakaNativeAdListener {
                override fun setNativeFailed() {
                    exitDialogMhd?.findViewById<View>(R.id.nadViewMhd)?.visibility = View.GONE
                }

                override fun setNativeSuccess() {
                    exitDialogMhd?.findViewById<View>(R.id.nadViewMhd)?.visibility = View.VISIBLE
                }

            })


        exitDialogMhd?.findViewById<TextView>(R.id.txt_noMhd)?.setOnClickListener {
            exitDialogMhd?.dismiss()
        }

        exitDialogMhd?.findViewById<TextView>(R.id.txt_yesMhd)?.setOnClickListener {

            // The dialog is dismissed before finishAffinity so its window isn't left attached to
            // an activity that is finishing. finishAffinity then closes this activity and those
            // below it in the task.
            exitDialogMhd?.dismiss()
            finishAffinity()
        }
        exitDialogMhd?.show()
    }
}
