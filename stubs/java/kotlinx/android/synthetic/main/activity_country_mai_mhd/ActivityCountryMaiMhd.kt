// A small replacement for the view accessors that the Kotlin Android Extensions plugin generates
// for the layout activity_country_mai_mhd (the plugin runs only under Gradle).
package kotlinx.android.synthetic.main.activity_country_mai_mhd

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.viewpager.widget.ViewPager
import com.dralato.alltranslatorlite.R
import com.google.android.material.tabs.TabLayout

/**
 * The view is found again on every read, unlike the plugin's accessors, which cache each view per
 * activity.
 */
val Activity.ivBackMhd: ImageView get() = findViewById(R.id.ivBackMhd)
val Activity.imagesVideosTabLayoutMhd: TabLayout get() = findViewById(R.id.imagesVideosTabLayoutMhd)
val Activity.viewPagerSavedStoriesMhd: ViewPager get() = findViewById(R.id.viewPagerSavedStoriesMhd)
val Activity.mainBannerMhd: RelativeLayout get() = findViewById(R.id.mainBannerMhd)
val Activity.adViewNEWMhd: LinearLayout get() = findViewById(R.id.adViewNEWMhd)
