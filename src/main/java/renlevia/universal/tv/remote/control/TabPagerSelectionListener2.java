package renlevia.universal.tv.remote.control;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Only a() reacts: it moves the pager to the page given by tab.c(). b() and c() are empty.
 */
class TabPagerSelectionListener2 implements TabLayout.c_2 {
    final ApexTV_Models models;
    final ViewPager pager;

    TabPagerSelectionListener2(ApexTV_Models am, ViewPager vp) {
        models = am;
        pager = vp;
    }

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
}
