/*
 * Tab listener that keeps a ViewPager in step with a TabLayout: selecting a tab sets the pager's
 * current item to that tab's index, while unselect and reselect events do nothing.
 */
package renlevia.universal.tv.remote.control;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

class TabSyncListener implements TabLayout.OnTabSelectedListener {

    final SEG_Models models;
    final ViewPager pager;

    TabSyncListener(SEG_Models sEG_Models, ViewPager viewPager) {
        this.models = sEG_Models;
        this.pager = viewPager;
    }

    // Moves the pager to the chosen tab's position
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        this.pager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
