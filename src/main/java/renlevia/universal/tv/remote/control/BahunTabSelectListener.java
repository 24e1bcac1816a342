package renlevia.universal.tv.remote.control;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Moves the pager to the page given by the selected tab's getPosition(). The other two callbacks do nothing.
 */
class BahunTabSelectListener implements TabLayout.OnTabSelectedListener {
    final Bahun_Models object;
    final ViewPager pager;

    BahunTabSelectListener(Bahun_Models object, ViewPager pager) {
        this.object = object;
        this.pager = pager;
    }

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
