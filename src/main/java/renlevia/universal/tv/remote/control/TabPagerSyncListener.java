/*
 * Drives a ViewPager from a TabLayout: selecting a tab sets the pager's current item to that tab's
 * position, so tab 2 shows page 2. Unselecting and reselecting do nothing, so tapping the current
 * tab leaves the page unchanged.
 */
package renlevia.universal.tv.remote.control;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

class TabPagerSyncListener implements
        TabLayout.OnTabSelectedListener {


    final ChanghongTV_Models changhongTV_models;
    final ViewPager viewPager;

    TabPagerSyncListener(ChanghongTV_Models changhongTV_models, ViewPager viewPager) {
        this.changhongTV_models = changhongTV_models;
        this.viewPager = viewPager;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }


}
