package renlevia.universal.tv.remote.control;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Keeps the ViewPager in step with the tab layout.
 */
class TabSyncListener implements TabLayout.c_2 {

    final SEG_Models models;
    final ViewPager pager;

    TabSyncListener(SEG_Models sEG_Models, ViewPager viewPager) {
        this.models = sEG_Models;
        this.pager = viewPager;
    }

    // Moves the pager to the chosen tab's position
    @Override
    public void a(TabLayout.f_2 tab) {
        this.pager.setCurrentItem(tab.c());
    }

    /**
     * Left empty, so this callback leaves the pager as it is.
     */
    @Override
    public void b(TabLayout.f_2 tab) {
    }

    /**
     * Left empty, so this callback leaves the pager as it is.
     */
    @Override
    public void c(TabLayout.f_2 tab) {
    }
}
