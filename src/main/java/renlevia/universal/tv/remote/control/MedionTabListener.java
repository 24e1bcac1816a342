/*
 * Keeps a ViewPager in step with a TabLayout. Selecting a tab moves the pager to the page with the
 * same index, so tab order must match page order. Unselecting and reselecting a tab do nothing.
 */
package renlevia.universal.tv.remote.control;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

class MedionTabListener implements TabLayout.OnTabSelectedListener {

    final ViewPager pager;
    final MedionSTB_Models models;

    MedionTabListener(MedionSTB_Models models, ViewPager pager) {
        this.models = models;
        this.pager = pager;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        pager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
