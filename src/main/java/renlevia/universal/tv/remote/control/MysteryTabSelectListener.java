package renlevia.universal.tv.remote.control;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * a sends pager to the item numbered by tab.c(); b and c do nothing.
 */
class MysteryTabSelectListener implements TabLayout.c_2
{
    final MysteryTV_models models;
    final ViewPager pager;

    /**
     * Both references are stored as passed.
     */
    MysteryTabSelectListener(MysteryTV_models models, ViewPager pager)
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
