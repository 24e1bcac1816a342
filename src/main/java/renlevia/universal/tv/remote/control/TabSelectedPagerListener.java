package renlevia.universal.tv.remote.control;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

class TabSelectedPagerListener implements TabLayout.OnTabSelectedListener
{
    final AudiovoxTV_Models models;
    final ViewPager pager;

    TabSelectedPagerListener(AudiovoxTV_Models context, ViewPager pager) {

        this.models = context;
        this.pager = pager;
    }

    /**
     * Moves the pager to the item given by tab.getPosition(). The other two callbacks do nothing, so only
     * this one changes the page.
     */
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
};
