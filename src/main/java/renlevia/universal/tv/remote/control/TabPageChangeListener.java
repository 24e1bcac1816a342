/*
 * Tab listener for the JensenTV_Models screen that moves the given ViewPager to the selected tab's
 * index. Unselect and reselect events do nothing.
 */
package renlevia.universal.tv.remote.control;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

class TabPageChangeListener implements TabLayout.OnTabSelectedListener {
    final JensenTV_Models models;
    final ViewPager pager;

    TabPageChangeListener(JensenTV_Models JensenTV_Models, ViewPager viewPager) {

        models = JensenTV_Models;
        pager = viewPager;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tabLayout) {

        // The tab position is used as the page index directly, so tab order must match page order;
        // for example, tab 3 opens page 3.
        pager.setCurrentItem(tabLayout.getPosition());

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tabLayout) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tabLayout) {
    }
}
