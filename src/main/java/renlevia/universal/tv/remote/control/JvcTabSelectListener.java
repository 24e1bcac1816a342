/*
 * Keeps a ViewPager in step with a tab bar for a JVC_Models screen. Selecting a tab moves the
 * pager to that tab's getPosition(), and the other two callbacks do nothing.
 */
package renlevia.universal.tv.remote.control;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

class JvcTabSelectListener implements TabLayout.OnTabSelectedListener {
    final JVC_Models model;
    final ViewPager pager;

    JvcTabSelectListener(JVC_Models model, ViewPager pager) {
        this.model = model;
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
