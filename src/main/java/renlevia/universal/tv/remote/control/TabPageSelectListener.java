package renlevia.universal.tv.remote.control;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

class TabPageSelectListener implements TabLayout.c_2
{
    final PalsonicTV_Models models;
    final ViewPager pager;

    TabPageSelectListener(PalsonicTV_Models models, ViewPager pager)
    {
        this.models = models;
        this.pager = pager;
    }

    /**
     * Intentionally empty; only a() acts on the tab.
     */
    public void c(TabLayout.f_2 tab)
    {
    }

    /**
     * Keeps the pager in step with the tabs by moving to the index that tab.c() returns.
     */
    public void a(TabLayout.f_2 tab)
    {
        this.pager.setCurrentItem(tab.c());
    }

    public void b(TabLayout.f_2 tab)
    {
    }
}
