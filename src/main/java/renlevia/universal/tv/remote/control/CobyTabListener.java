package renlevia.universal.tv.remote.control;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

class CobyTabListener implements TabLayout.c_2 {
    final CobyTV_Models models;
    final ViewPager pager;

    CobyTabListener(CobyTV_Models _models, ViewPager _pager)
    {
        models = _models;
        pager = _pager;
    }

    @Override
    public void a(TabLayout.f_2 tab) {
        // Moves the pager to the index that tab.c() returns.
        pager.setCurrentItem(tab.c());
    }

    /**
     * The other two callbacks deliberately leave the pager as it is.
     */
    @Override
    public void b(TabLayout.f_2 tab) {
    }

    @Override
    public void c(TabLayout.f_2 tab) {
    }
}
