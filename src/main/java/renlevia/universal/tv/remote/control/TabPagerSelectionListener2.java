package renlevia.universal.tv.remote.control;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Only onTabSelected() reacts: it moves the pager to the page given by tab.getPosition(). onTabUnselected() and onTabReselected() are empty.
 */
class TabPagerSelectionListener2 implements TabLayout.OnTabSelectedListener {
    final ApexTV_Models models;
    final ViewPager pager;

    TabPagerSelectionListener2(ApexTV_Models am, ViewPager vp) {
        models = am;
        pager = vp;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        pager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
