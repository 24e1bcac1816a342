package renlevia.universal.tv.remote.control;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

class TabSelectedPagerListener implements TabLayout.c_2
{
    final AudiovoxTV_Models models;
    final ViewPager pager;

    TabSelectedPagerListener(AudiovoxTV_Models context, ViewPager pager) {

        this.models = context;
        this.pager = pager;
    }

    /**
     * Moves the pager to the item given by tab.c(). The other two callbacks do nothing, so only
     * this one changes the page.
     */
    @Override
    public void a(TabLayout.f_2 tab) {
        pager.setCurrentItem(tab.c());
    }

    @Override
    public void b(TabLayout.f_2 tab) {

    }

    @Override
    public void c(TabLayout.f_2 tab) {

    }
};
