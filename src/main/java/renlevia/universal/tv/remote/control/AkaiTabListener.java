/*
 * Keeps a ViewPager in step with a TabLayout. Choosing a tab moves the pager to that tab's
 * position, and the other two callbacks do nothing.
 */
package renlevia.universal.tv.remote.control;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

class AkaiTabListener implements TabLayout.OnTabSelectedListener {
    final AkaiTV_Models models;
    final ViewPager pager;

    AkaiTabListener(AkaiTV_Models _models, ViewPager _pager)
    {
        models = _models;
        pager = _pager;
    }

    /**
     * Moves the pager to the index that tab.getPosition() returns.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        pager.setCurrentItem(tab.getPosition());
    }

    /**
     * Unselect needs no action, because the tab chosen next moves the pager through onTabSelected.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
