/*
 * Shows a country's details and a currency converter as two pager tabs, plus a banner ad. The
 * converter fragment is kept in a field so the page-change listener can reach it. Moving to the
 * first page hides the soft keyboard, and moving to any other page clears the converter's text.
 * The back button, tab styling and banner handling follow the same steps as the country list
 * screen.
 */
package com.dralato.alltranslatorlite.country_Mhd

import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.viewpager.widget.ViewPager

import com.dralato.alltranslatorlite.R
import com.dralato.alltranslatorlite.country_Mhd.ptoadapter_Mhd.MhdTabsPagerAdapter
import com.dralato.alltranslatorlite.country_Mhd.ptofragment_Mhd.MhdCountryDetailFragment
import com.dralato.alltranslatorlite.country_Mhd.ptofragment_Mhd.MhdCurrencyConveterFragment
import com.dralato.alltranslatorlite.other_Mhd.MhdAppUtils
import com.dralato.alltranslatorlite.stpnfncmakads_Mhd.interfaces.kakaadmobCloseEvent
import com.dralato.alltranslatorlite.stpnfncmakads_Mhd.main_Mhd.MhdAdsGlobalClassEveryTime
import com.dralato.alltranslatorlite.stpnfncmakads_Mhd.utils_Mhd.MhdCommon
import com.dralato.alltranslatorlite.stpnfncmakads_Mhd.utils_Mhd.MhdMyPreferenceManager

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_country_detail_mhd.*

@AndroidEntryPoint(AppCompatActivity::class)
class MhdGetCountryDetailActivity : Hilt_MhdGetCountryDetailActivity() {

    @Inject
    lateinit var myPreferenceManagerMhd: MhdMyPreferenceManager
    internal lateinit var adapterMhd: MhdTabsPagerAdapter
    // This is set in setupViewPagerMhd before the listener is added, so onPageSelected never reads
    // it before it is initialized.
    internal lateinit var mAllCurrencyConveterFragmentMhd: MhdCurrencyConveterFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_country_detail_mhd)
        MhdAppUtils.statusBarColorMhd(this)
        ivBackMhd.setOnClickListener { finish() }
        setupViewPagerMhd()
    }

    private fun setupViewPagerMhd() {
        adapterMhd = MhdTabsPagerAdapter(supportFragmentManager, this)
        adapterMhd.addFragmentkaka(MhdCountryDetailFragment.newInstanceMhd(), "Details")
        // The fragment is kept as a field, not passed inline, so the listener below can call
        // clearTextMhd on this same instance.
        mAllCurrencyConveterFragmentMhd = MhdCurrencyConveterFragment.newInstanceMhd()
        adapterMhd.addFragmentkaka(mAllCurrencyConveterFragmentMhd, "Currency")
        viewPagerSavedStoriesMhd.adapter = adapterMhd
        imagesVideosTabLayoutMhd.setupWithViewPager(viewPagerSavedStoriesMhd)
        viewPagerSavedStoriesMhd.currentItem = 0
        val tabCount = imagesVideosTabLayoutMhd.tabCount
        for (i in 0 until tabCount) {
            // The first child of the TabLayout holds the tab views
            val vg = imagesVideosTabLayoutMhd.getChildAt(0) as ViewGroup
            vg.getChildAt(i).requestLayout()
            ViewCompat.setBackground(vg.getChildAt(i), tabBackgroundStatesMhd())
            ViewCompat.setPaddingRelative(vg.getChildAt(i),
                    vg.getChildAt(i).paddingStart, vg.getChildAt(i).paddingTop,
                    vg.getChildAt(i).paddingEnd, vg.getChildAt(i).paddingBottom)
        }

        // The listener is added after currentItem was set to 0, so that first selection does not
        // reach onPageSelected.
        viewPagerSavedStoriesMhd.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Page 0 is Details, so the keyboard left open from the converter is closed there.
                // With two pages, the else branch is always the Currency page.
                if (position == 0) {
                    // Any view attached to this window can supply the token; the back icon is
                    // used.
                    hideKeyboardMhd(ivBackMhd)
                } else {
                    mAllCurrencyConveterFragmentMhd.clearTextMhd()
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    private fun hideKeyboardMhd(viewMhd: View) {
        // Flags 0 hides the keyboard no matter how it was shown.
        val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(
            viewMhd.windowToken, 0
        )
    }

    // Each call returns a new drawable, blue when the tab is selected and transparent otherwise,
    // matched in the order added.
    private fun tabBackgroundStatesMhd(): StateListDrawable {
        val states = StateListDrawable()
        states.addState(intArrayOf(android.R.attr.state_selected), ContextCompat.getDrawable(this, R.drawable.tab_bg_normal_blue_mhd))
        states.addState(intArrayOf(-android.R.attr.state_selected), ContextCompat.getDrawable(this, R.drawable.tab_bg_normal_transperent_mhd))
        return states
    }

    override fun onResume() {
        super.onResume()

        MhdAdsGlobalClassEveryTime().showBannerAdMhd(
            this,
            object : kakaadmobCloseEvent {
                override fun setAdmobCloseEvent() {
                }

                override fun setSuccess() {
                }

                // A failed load hides the banner container with GONE so it takes no space. Success
                // and close events need no action here.
                override fun setFailed() {
                    super.setFailed()
                    mainBannerMhd.visibility = View.GONE
                }
            },
            myPreferenceManagerMhd.getGBannerIDMhd(),
            adViewMhd
        )

        MhdCommon.setUpadDialogMhd(this)
    }
}
