/*
 * Drives a ViewPager from a TabLayout on the Coby models screen. Only selection acts; unselect and
 * reselect leave the pager alone.
 */
package renlevia.universal.tv.remote.control;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

class CobyTabListener implements TabLayout.OnTabSelectedListener {
    final CobyTV_Models models;
    final ViewPager pager;

    CobyTabListener(CobyTV_Models _models, ViewPager _pager)
    {
        models = _models;
        pager = _pager;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Moves the pager to the index that tab.getPosition() returns.
        pager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    /**
     * Tapping the tab that is already selected keeps the pager on its current page.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
