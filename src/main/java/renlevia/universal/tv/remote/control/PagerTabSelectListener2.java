package renlevia.universal.tv.remote.control;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

class PagerTabSelectListener2 implements TabLayout.c_2 {


    final DickSmith_Models models;
    final ViewPager pager;

    PagerTabSelectListener2(final DickSmith_Models models, ViewPager pager) {
        this.models = models;
        this.pager = pager;
    }


    /**
     * Moves the pager to the page whose index matches the selected tab's index.
     */
    @Override
    public void a(TabLayout.f_2 tab) {
        pager.setCurrentItem(tab.c());
    }

    /**
     * The other two tab callbacks do nothing; only selection moves the pager.
     */
    @Override
    public void b(TabLayout.f_2 tab) {

    }

    @Override
    public void c(TabLayout.f_2 tab) {

    }
}
