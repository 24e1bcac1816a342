/*
 * Keeps a ViewPager page in step with the selected TabLayout tab by moving the pager to the tab's
 * index; unselect and reselect do nothing.
 */
package renlevia.universal.tv.remote.control;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

class PagerTabSelectionListener implements TabLayout.OnTabSelectedListener {
    final PioneerTV_Models models;
    final ViewPager pager;

    PagerTabSelectionListener(PioneerTV_Models models, ViewPager pager) {
        this.models = models;
        this.pager = pager;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {

        // The tab position is used directly as the page index.
        pager.setCurrentItem(tab.getPosition());

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
