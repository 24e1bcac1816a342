/*
 * Keeps a ViewPager aligned with a TabLayout by moving the pager to match the tab the user picks.
 */
package renlevia.universal.tv.remote.control;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * onTabSelected moves pager to the item numbered by tab.getPosition(); onTabUnselected and onTabReselected leave pager unchanged.
 */
class WharfedaleTabSelectListener implements TabLayout.OnTabSelectedListener
{
    /**
     * models is stored, but no method in this listener reads it.
     */
    final WharfedaleTV_Models models;
    final ViewPager pager;

    WharfedaleTabSelectListener(WharfedaleTV_Models models, ViewPager pager)
    {
        this.models = models;
        this.pager = pager;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab)
    {
        // The tab position is used as the page index unchanged, so tab 3 shows page 3; tabs and
        // pages must be in the same order.
        pager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab)
    {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab)
    {

    }
}
