/*
 * Keeps a ViewPager in step with a TabLayout on the FunaiTV_Models screen: selecting a tab moves
 * the pager to the same index, so tab order must match page order.
 */
package renlevia.universal.tv.remote.control;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

class FunaiTabSelectedListener implements TabLayout.OnTabSelectedListener {
    final ViewPager viewPager;
    final FunaiTV_Models activity;

    FunaiTabSelectedListener(FunaiTV_Models models, ViewPager pager) {
        this.activity = models;
        this.viewPager = pager;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Only this callback acts; it moves the pager to the tab's getPosition() value.
        this.viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    /**
     * Reselecting the current tab leaves the pager where it is.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
