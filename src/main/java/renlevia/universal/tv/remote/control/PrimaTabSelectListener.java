/*
 * Keeps a ViewPager aligned with a TabLayout by moving the pager whenever a tab is chosen.
 */
package renlevia.universal.tv.remote.control;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * onTabSelected sends pager to the item numbered by tab.getPosition(); onTabUnselected and onTabReselected do nothing.
 */
class PrimaTabSelectListener implements TabLayout.OnTabSelectedListener
{
    /**
     * models is stored, but nothing here reads it.
     */
    final Prima_Models models;
    final ViewPager pager;

    PrimaTabSelectListener(Prima_Models models, ViewPager pager)
    {
        this.models = models;
        this.pager = pager;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab)
    {
        // The tab position serves directly as the page index, so tab 0 shows page 0 and the orders
        // must match.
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
