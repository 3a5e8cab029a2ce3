/*
 * Hosts a tabbed pager whose only page is the country list fragment, plus a banner ad. onCreate
 * sets the layout, makes the back icon close the screen and builds the pager. setupWithViewPager
 * then creates the tabs, and each tab view gets its own selected or unselected background.
 * onResume asks for the banner every time the screen returns and hides the banner container if
 * loading fails.
 */
package com.dralato.alltranslatorlite.country_Mhd

import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

import com.dralato.alltranslatorlite.R
import com.dralato.alltranslatorlite.country_Mhd.ptoadapter_Mhd.MhdTabsPagerAdapter
import com.dralato.alltranslatorlite.country_Mhd.ptofragment_Mhd.MhdCountryListFragment
import com.dralato.alltranslatorlite.other_Mhd.MhdAppUtils
import com.dralato.alltranslatorlite.stpnfncmakads_Mhd.interfaces.kakaadmobCloseEvent
import com.dralato.alltranslatorlite.stpnfncmakads_Mhd.main_Mhd.MhdAdsGlobalClassEveryTime
import com.dralato.alltranslatorlite.stpnfncmakads_Mhd.utils_Mhd.MhdCommon
import com.dralato.alltranslatorlite.stpnfncmakads_Mhd.utils_Mhd.MhdMyPreferenceManager

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_country_mai_mhd.*

@AndroidEntryPoint(AppCompatActivity::class)
class MhdCountryMainActivity : Hilt_MhdCountryMainActivity() {

    // Hilt injects this during onCreate, so it is ready when onResume reads the banner ad unit ID.
    @Inject
    lateinit var myPreferenceManagerMhd: MhdMyPreferenceManager
    internal lateinit var adapterMhd: MhdTabsPagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_country_mai_mhd)
        MhdAppUtils.statusBarColorMhd(this)
        ivBackMhd.setOnClickListener { finish() }
        setupViewPagerMhd()
    }

    private fun setupViewPagerMhd() {
        adapterMhd = MhdTabsPagerAdapter(supportFragmentManager, this)
        adapterMhd.addFragmentkaka(MhdCountryListFragment.newInstanceMhd(), "Details")
        viewPagerSavedStoriesMhd.adapter = adapterMhd
        // This must come after the adapter is set, so the tab views exist before the loop below
        // styles them.
        imagesVideosTabLayoutMhd.setupWithViewPager(viewPagerSavedStoriesMhd)
        viewPagerSavedStoriesMhd.currentItem = 0
        val tabCount = imagesVideosTabLayoutMhd.tabCount
        for (i in 0 until tabCount) {
            // The first child of the TabLayout holds the tab views
            val vg = imagesVideosTabLayoutMhd.getChildAt(0) as ViewGroup
            vg.getChildAt(i).requestLayout()
            // Each tab takes a new drawable from its own call, because a drawable holds the state
            // of the view it is drawn in and cannot be shared.
            ViewCompat.setBackground(vg.getChildAt(i), tabBackgroundStatesMhd())
            ViewCompat.setPaddingRelative(vg.getChildAt(i),
                    vg.getChildAt(i).paddingStart, vg.getChildAt(i).paddingTop,
                    vg.getChildAt(i).paddingEnd, vg.getChildAt(i).paddingBottom)
        }
    }

    // Entries are checked in the order they are added. The negated attribute matches any view that
    // lacks state_selected, so unselected tabs show the transparent drawable.
    private fun tabBackgroundStatesMhd(): StateListDrawable {
        val states = StateListDrawable()
        states.addState(intArrayOf(android.R.attr.state_selected), ContextCompat.getDrawable(this, R.drawable.tab_bg_normal_blue_mhd))
        states.addState(intArrayOf(-android.R.attr.state_selected), ContextCompat.getDrawable(this, R.drawable.tab_bg_normal_transperent_mhd))
        return states
    }

    override fun onResume() {
        super.onResume()

        // A new ad helper is made on each resume, so the banner is requested again whenever the
        // screen comes back to the front.
        MhdAdsGlobalClassEveryTime().showBannerAdMhd(
            this,
            object : kakaadmobCloseEvent {
                override fun setAdmobCloseEvent() {
                }

                override fun setSuccess() {
                }

                // Only failure is handled here. GONE removes the whole banner container, so it
                // leaves no empty space in the layout.
                override fun setFailed() {
                    super.setFailed()
                    mainBannerMhd.visibility = View.GONE
                }
            },
            myPreferenceManagerMhd.getGBannerIDMhd(),
            adViewNEWMhd
        )

        MhdCommon.setUpadDialogMhd(this)
    }
}
