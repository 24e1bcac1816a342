package renlevia.universal.tv.remote.control;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

class TabPageSelectListener implements TabLayout.OnTabSelectedListener
{
    final PalsonicTV_Models models;
    final ViewPager pager;

    TabPageSelectListener(PalsonicTV_Models models, ViewPager pager)
    {
        this.models = models;
        this.pager = pager;
    }

    /**
     * Intentionally empty; only onTabSelected() acts on the tab.
     */
    public void onTabReselected(TabLayout.Tab tab)
    {
    }

    /**
     * Keeps the pager in step with the tabs by moving to the index that tab.getPosition() returns.
     */
    public void onTabSelected(TabLayout.Tab tab)
    {
        this.pager.setCurrentItem(tab.getPosition());
    }

    public void onTabUnselected(TabLayout.Tab tab)
    {
    }
}
