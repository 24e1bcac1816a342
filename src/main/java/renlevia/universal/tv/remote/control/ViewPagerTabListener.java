package renlevia.universal.tv.remote.control;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Bridges tab events to the pager: onTabSelected(tab) moves the pager to tab.getPosition(), while onTabUnselected and onTabReselected ignore their
 * events.
 */
class ViewPagerTabListener implements TabLayout.OnTabSelectedListener {

    final ViewPager pager;
    final HaierTV_Models models;

    ViewPagerTabListener(HaierTV_Models models1, final ViewPager pager1) {
        this.models = models1;
        this.pager = pager1;
    }

    public void onTabSelected(final TabLayout.Tab tab) {
        this.pager.setCurrentItem(tab.getPosition());
    }

    public void onTabUnselected(final TabLayout.Tab tab) {
    }

    public void onTabReselected(final TabLayout.Tab tab) {
    }
}
