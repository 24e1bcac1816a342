package renlevia.universal.tv.remote.control;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

class PagerTabListener implements TabLayout.OnTabSelectedListener {

    final ViewPager pager;
    final InsigniaTV_Models models;

    PagerTabListener(InsigniaTV_Models models, ViewPager pager) {
        this.models = models;
        this.pager = pager;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Only a selection moves the pager, to the item given by tab.getPosition(); the other two tab
        // callbacks do nothing.
        pager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
