/*
 * Keeps a ViewPager in step with taps on a TabLayout by moving the pager to the tapped tab's
 * position.
 */
package renlevia.universal.tv.remote.control;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

class GoldStarTabSelectedListener implements TabLayout.OnTabSelectedListener {
    final GoldStarTV_Models models;
    /**
     * The pager follows the tapped tab's zero-based position; for example, tapping the third tab
     * calls setCurrentItem(2).
     */
    final ViewPager pager;

    GoldStarTabSelectedListener(GoldStarTV_Models goldStarTV_Models, ViewPager viewPager) {
        this.models = goldStarTV_Models;
        this.pager = viewPager;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Only this callback acts, moving the pager to tab.getPosition(); the other two are left empty.
        this.pager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
