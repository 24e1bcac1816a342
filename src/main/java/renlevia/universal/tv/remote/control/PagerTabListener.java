package renlevia.universal.tv.remote.control;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

class PagerTabListener implements TabLayout.c_2 {

    final ViewPager pager;
    final InsigniaTV_Models models;

    PagerTabListener(InsigniaTV_Models models, ViewPager pager) {
        this.models = models;
        this.pager = pager;
    }

    @Override
    public void a(TabLayout.f_2 tab) {
        // Only a selection moves the pager, to the item given by tab.c(); the other two tab
        // callbacks do nothing.
        pager.setCurrentItem(tab.c());
    }

    @Override
    public void b(TabLayout.f_2 tab) {
    }

    @Override
    public void c(TabLayout.f_2 tab) {
    }
}
