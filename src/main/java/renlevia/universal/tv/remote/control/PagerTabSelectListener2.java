/*
 * Keeps a ViewPager in step with a TabLayout. Selecting a tab moves the pager to the page with the
 * same index, while unselect and reselect events do nothing.
 */
package renlevia.universal.tv.remote.control;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

class PagerTabSelectListener2 implements TabLayout.OnTabSelectedListener {


    final DickSmith_Models models;
    final ViewPager pager;

    PagerTabSelectListener2(final DickSmith_Models models, ViewPager pager) {
        this.models = models;
        this.pager = pager;
    }


    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tab positions are used directly as page indices, so the tabs must be in the same order
        // as the pager's pages.
        pager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
