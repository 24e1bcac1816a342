package renlevia.universal.tv.remote.control;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * a() moves the pager to the position returned by tab.c(). b() and c() do nothing.
 */
class ZenithTabListener implements TabLayout.c_2 {
    final ZenithTV_Models models;
    final ViewPager pager;
    ZenithTabListener(ZenithTV_Models zenithTV_models, ViewPager pager)
    {
        this.models=zenithTV_models;
        this.pager=pager;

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
