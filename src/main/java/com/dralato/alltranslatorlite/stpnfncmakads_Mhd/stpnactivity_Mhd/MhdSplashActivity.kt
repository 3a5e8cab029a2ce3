/*
 * Shows a splash screen that downloads a JSON settings file for this package, saves the ad IDs,
 * links and display counters it contains, and preloads native, banner and interstitial ads.
 * Control starts in onCreate, goes through a connectivity check, then through an asynchronous
 * Retrofit call whose callbacks pick the next screen. A newer remote version wins over
 * maintenance, maintenance wins over moved, and only when none of these apply is the start-screen
 * flag saved and a delayed runnable posted. Every failure path, whether offline, an empty body or
 * a network error, clears the ad IDs with setNullIdMhd and goes straight to the main screen.
 */
package com.dralato.alltranslatorlite.stpnfncmakads_Mhd.stpnactivity_Mhd

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import android.os.Handler
import com.dralato.alltranslatorlite.activity_Mhd.MhdMainActivity
import com.dralato.alltranslatorlite.databinding.ActivitySplashMhdBinding
import com.dralato.alltranslatorlite.other_Mhd.MhdAppUtils
import com.dralato.alltranslatorlite.stpnfncmakads_Mhd.api_Mhd.MhdApi
import com.dralato.alltranslatorlite.stpnfncmakads_Mhd.main_Mhd.MhdAdsGlobalClassEveryTime
import com.dralato.alltranslatorlite.stpnfncmakads_Mhd.model.KakaSettings
import com.dralato.alltranslatorlite.stpnfncmakads_Mhd.utils_Mhd.MhdConnectionDetector
import com.dralato.alltranslatorlite.stpnfncmakads_Mhd.utils_Mhd.MhdMyPreferenceManager
import com.dralato.alltranslatorlite.stpnfncmakads_Mhd.utils_Mhd.MhdPreferenceManager
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Splash entry point: fetches remote settings, stores ad IDs and links, then routes to update,
 * maintenance, moved, start or main screen.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class MhdSplashActivity : Hilt_MhdSplashActivity() {
    private lateinit var bindingMhd: ActivitySplashMhdBinding
    lateinit var preferenceManagerMhd: MhdPreferenceManager

    private val mContextMhd: Context = this
    internal lateinit var cdMhd: MhdConnectionDetector

    @Inject
    lateinit var myPreferenceManagerMhd: MhdMyPreferenceManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // When the launcher icon is tapped while this app's task already has activities on top,
        // this copy is not the task root, so it closes at once and the existing task comes forward
        // instead of a second splash starting.
        if (!isTaskRoot && intent.hasCategory(Intent.CATEGORY_LAUNCHER) && intent.action != null && intent.action.equals(Intent.ACTION_MAIN))
        {
            finish()
            return
        }
        preferenceManagerMhd = MhdPreferenceManager(this)
        bindingMhd = ActivitySplashMhdBinding.inflate(layoutInflater)
        cdMhd = MhdConnectionDetector(this)
        MhdAppUtils.statusBarColorMhd(this)
        setContentView(bindingMhd.root)

        observeViewModelMhd()
    }

    fun observeViewModelMhd()
    {
        // Connectivity is checked only once, here; there is no retry if the device comes online
        // later.
        if (cdMhd.isConnectingToInternetMhd)
        {
            getFromRestAPIMhd()
        }
        else
        {
            // Offline, the stored ad IDs are cleared so that no ads load with IDs saved in an
            // earlier session, and finishAffinity removes this splash and anything below it in the
            // task.
            setNullIdMhd()
            val i  = Intent(mContextMhd,
                MhdMainActivity::class.java)
            startActivity(i)
            finishAffinity()
        }
    }

    private fun getFromRestAPIMhd()
    {
        // The base URL comes from the native library and is fixed when Retrofit is built; Retrofit
        // requires a base URL that ends in a slash.
        val url_kaka = stringFromJNI()
        val okhttpClient: OkHttpClient = OkHttpClient.Builder()
            .connectTimeout(1, TimeUnit.MINUTES)
            .writeTimeout(1, TimeUnit.MINUTES)
            .readTimeout(1, TimeUnit.MINUTES)
            .build()

        val retrofit = Retrofit.Builder()
            .baseUrl(url_kaka)
            .addConverterFactory(GsonConverterFactory.create())
            .client(okhttpClient)
            .build()

        val endPoints = retrofit.create(MhdApi::class.java)
        // The settings file name is derived from the package name, so a package a.b.c requests
        // a_b_c.json relative to the base URL.
        val path = packageName.replace(".", "_") + ".json"

        val call = endPoints.getSettingsMhd(path)
        // Retrofit on Android delivers these callbacks on the main thread, which is why they can
        // start activities and create a Handler directly.
        call.enqueue(object : Callback<KakaSettings> {
            override fun onResponse(call: Call<KakaSettings>, response: Response<KakaSettings>) {

                // Retrofit gives a null body for non-2xx responses as well as for an empty one, so
                // an HTTP error also falls into the else branch below.
                val settingskaka = response.body()
                if (settingskaka != null)
                {
                    myPreferenceManagerMhd.setGBannerIDMhd(settingskaka.googleBannerkaka)
                    myPreferenceManagerMhd.setfIdMhd(settingskaka.googleInterstitialkaka)
                    myPreferenceManagerMhd.setnadIdMhd(settingskaka.googleNativekaka)
                    myPreferenceManagerMhd.setrIdMhd(settingskaka.googleRewardedkaka)
                    myPreferenceManagerMhd.setopenIdMhd(settingskaka.googleOpenAdIdkaka)
                    myPreferenceManagerMhd.setDynamicShowsgoa(settingskaka.dynamicShows)
                    myPreferenceManagerMhd.setDynamicDaysgoa(settingskaka.dynamicDays)

                    // The install time is written only when none is stored yet (zero or less), so
                    // later launches keep the time of the first successful load.
                    if (myPreferenceManagerMhd.getInstallTimegoa() <= 0)
                        myPreferenceManagerMhd.setInstallTimegoa(System.currentTimeMillis())

                    myPreferenceManagerMhd.setHomeAdShowgoa(settingskaka.homeAdShow)
                    myPreferenceManagerMhd.setPrivacyPolicykaka(
                        settingskaka.privacyPolicykaka)
                    myPreferenceManagerMhd.setTermsandConditionkaka(
                        settingskaka.termsandconditionkaka)
                    myPreferenceManagerMhd.setMoreAppskaka(
                        settingskaka.moreAppskaka)
                    myPreferenceManagerMhd.setShowCountkaka(settingskaka.showCountkaka)

                    // The ads are loaded with the IDs just saved, read back through the getters,
                    // so a null ID from the server is passed on as it is.
                    MhdAdsGlobalClassEveryTime.loadGoogleNativeMhd(
                        this@MhdSplashActivity,
                        myPreferenceManagerMhd.nadIdMhd(),
                        null
                    )
                    MhdAdsGlobalClassEveryTime.loadbannerMhd(
                        this@MhdSplashActivity,
                        myPreferenceManagerMhd.getGBannerIDMhd(),
                        null
                    )
                    MhdAdsGlobalClassEveryTime.loadInterstitialAdsMhd(
                        this@MhdSplashActivity,
                        myPreferenceManagerMhd.fIdMhd()
                    )
                    // longVersionCode exists only from API 28; older devices use the int
                    // versionCode widened to Long so both sides of the comparison below are Long.
                    val versionCodekaka = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        this@MhdSplashActivity.packageManager.getPackageInfo(packageName, 0).longVersionCode
                    } else {
                        this@MhdSplashActivity.packageManager.getPackageInfo(packageName, 0).versionCode.toLong()
                    }
                    // The order of these checks sets priority: with versionkaka 12 and an
                    // installed code of 10, the update screen opens even if the maintenance or
                    // moved flags are also true.
                    if (settingskaka.versionkaka > versionCodekaka)
                    {
                        val intentMhd = Intent(mContextMhd, MhdAppUpdateActivity::class.java)
                        val versionMessagekaka = settingskaka.versionMessagekaka
                        if (versionMessagekaka != null)
                            // The extra keys must match the names the target activities read,
                            // including the spelling "maintainceMessage" used below.
                            intentMhd.putExtra("versionMessage", versionMessagekaka)
                        startActivity(intentMhd)
                        finish()
                    }
                    else if (settingskaka.isMaintenancekaka)
                    {
                        val intentMhd = Intent(mContextMhd, MhdMaintenanceActivity::class.java)
                        val maintenanceMessagekaka = settingskaka.maintenanceMessagekaka
                        if (maintenanceMessagekaka != null)
                            intentMhd.putExtra("maintainceMessage", maintenanceMessagekaka)
                        startActivity(intentMhd)
                        finish()
                    }
                    else if (settingskaka.isMovedkaka)
                    {
                        val intentMhd = Intent(mContextMhd, MhdWeMovedActivity::class.java)
                        val movedURLkaka = settingskaka.movedURLkaka
                        // Both moved extras are added only when a URL is present; without one, the
                        // moved screen opens with neither extra.
                        if (movedURLkaka != null)
                        {
                            intentMhd.putExtra("movedURL", movedURLkaka)
                            intentMhd.putExtra("movedDescription", settingskaka.movedDescriptionkaka)
                        }
                        startActivity(intentMhd)
                        finish()
                    }
                    else
                    {
                        // This is the only place the flag read by runnablekaka is written, so the
                        // start screen depends on the last successful settings load.
                        preferenceManagerMhd.saveMhd(
                            "isStartScreen",
                            settingskaka.isStartScreenkaka
                        )
                        // The splash stays visible for 500 ms before runnablekaka navigates; the
                        // no-argument Handler posts to the main looper because this runs on the
                        // main thread.
                        Handler().postDelayed(runnablekaka, NEXT_SCREEN_DELAY_MILLISkaka)
                    }
                }
                else
                {
                    setNullIdMhd()
                    val i = Intent(mContextMhd, MhdMainActivity::class.java)
                    startActivity(i)
                    finishAffinity()
                }

            }

            // A timeout after one minute of connect, read or write, or any other transport error,
            // ends here with the same fallback as an empty body.
            override fun onFailure(call: Call<KakaSettings>, t: Throwable) {

                setNullIdMhd()
                val i = Intent(mContextMhd, MhdMainActivity::class.java)
                startActivity(i)
                finishAffinity()
            }
        })

    }

    /**
     * The runnable is created during construction, before onCreate, but it runs only after a
     * successful load, when preferenceManagerMhd has been set.
     */
    private val runnablekaka = Runnable {

        // The saved flag chooses the start screen or the main screen.
        if (preferenceManagerMhd.getBooleanMhd("isStartScreen"))
        {
            val intent = Intent(mContextMhd, MhdStartActivity::class.java)
            startActivity(intent)
            finishAffinity()
        }
        else
        {
            val intent = Intent(mContextMhd, MhdMainActivity::class.java)
            startActivity(intent)
            finishAffinity()
        }
    }

    companion object {
        /**
         * Delay in milliseconds between a successful settings load and moving to the start or main screen.
         */
        private const val NEXT_SCREEN_DELAY_MILLISkaka = 500L

        // Loads the 'native-lib' library when this class is first used.
        init {
            System.loadLibrary("native-lib")
        }
    }

    /**
     * A native method implemented by the 'native-lib' native library;
     * its result is used as the base URL of the settings request.
     */
    external fun stringFromJNI(): String

    /**
     * Only the five ad IDs are cleared; the links, counters and install time saved on an earlier
     * run stay stored.
     */
    fun setNullIdMhd()
    {
        myPreferenceManagerMhd.setGBannerIDMhd(null)
        myPreferenceManagerMhd.setfIdMhd(null)
        myPreferenceManagerMhd.setnadIdMhd(null)
        myPreferenceManagerMhd.setrIdMhd(null)
        myPreferenceManagerMhd.setopenIdMhd(null)
    }
}
