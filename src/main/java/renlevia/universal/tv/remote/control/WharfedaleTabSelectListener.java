package renlevia.universal.tv.remote.control;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * a moves pager to the item numbered by tab.c(); b and c leave pager unchanged.
 */
class WharfedaleTabSelectListener implements TabLayout.c_2
{
    final WharfedaleTV_Models models;
    final ViewPager pager;

    /**
     * Both arguments are stored as given and never replaced.
     */
    WharfedaleTabSelectListener(WharfedaleTV_Models models, ViewPager pager)
    {
        this.models = models;
        this.pager = pager;
    }

    @Override
    public void a(TabLayout.f_2 tab)
    {
        pager.setCurrentItem(tab.c());
    }

    @Override
    public void b(TabLayout.f_2 tab)
    {

    }

    @Override
    public void c(TabLayout.f_2 tab)
    {

    }
}
