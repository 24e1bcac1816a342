/*
 * Checks under Robolectric that every screen whose activity name ends in _models builds a tab bar
 * and a view pager that agree. The first test drives one such screen both ways: choosing a tab
 * moves the pager, and moving the pager selects the tab. The second test walks every activity the
 * package manifest declares, builds each matching one and compares its pages against its tabs. Tab
 * and page changes are checked only after the main looper is idled, so any queued callbacks have
 * run first.
 */
package renlevia.universal.tv.remote.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import newuniversal.tv.lcd.remote.control.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** Tabbed brand screens: one pager page per tab, and the tab bar and the pager follow each other. */
@RunWith(RobolectricTestRunner.class)
public class TabbedJobsTest {

    /**
     * Returns the first fragment the support fragment manager holds whose menu is visible, or null
     * when there is none. FragmentPagerAdapter marks only its primary page as menu-visible, so
     * this finds the page on screen even though the neighbouring pages are also attached.
     */
    private static Fragment shownPage(FragmentActivity activity) {
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (page.isMenuVisible()) {
                return page;
            }
        }
        return null;
    }

    @Test
    public void selectingATabShowsItsPageAndSwipingSelectsItsTab() {
        ZenithTV_Models activity = Robolectric.buildActivity(ZenithTV_Models.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        ViewPager pager = activity.findViewById(R.id.pager);
        assertEquals(5, tabs.getTabCount());
        assertEquals(tabs.getTabCount(), pager.getAdapter().getCount());
        // At startup the pager sits at position 0, so the page on screen must be the
        // IrRemoteFragment5 one.
        assertTrue(shownPage(activity) instanceof IrRemoteFragment5);

        tabs.getTabAt(3).select();
        // Runs any callbacks the tab selection posted, so the pager position and the page on
        // screen are read after they have settled.
        ShadowLooper.idleMainLooper();
        assertEquals(3, pager.getCurrentItem());
        assertTrue(shownPage(activity) instanceof IrRemoteFragment15);

        // This is the reverse direction: moving the pager must select tab 2 and show
        // RemoteControlFragment10.
        pager.setCurrentItem(2);
        ShadowLooper.idleMainLooper();
        assertEquals(2, tabs.getSelectedTabPosition());
        assertTrue(shownPage(activity) instanceof RemoteControlFragment10);
    }

    @Test
    public void everyTabbedScreenHasOnePagePerTab() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ActivityInfo[] declared = context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        int screens = 0;
        for (ActivityInfo info : declared) {
            // Only activities whose class name ends in _models in any case are built; the
            // toLowerCase call is what lets ZenithTV_Models match.
            if (!info.name.toLowerCase().endsWith("_models")) {
                continue;
            }
            ActivityController<? extends Activity> controller =
                    Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class)).setup();
            Activity activity = controller.get();
            TabLayout tabs = activity.findViewById(R.id.tab_layout);
            PagerAdapter adapter = ((ViewPager) activity.findViewById(R.id.pager)).getAdapter();
            // info.name is the assertion message, so a failure names the screen; each screen needs
            // at least two tabs.
            assertTrue(info.name, tabs.getTabCount() > 1);
            assertEquals(info.name, tabs.getTabCount(), adapter.getCount());
            for (int position = 0; position < adapter.getCount(); position++) {
                // Calls getItem directly for each position, so every page must produce a fragment
                // even if the pager never showed it.
                assertNotNull(info.name + " tab " + position, ((FragmentPagerAdapter) adapter).getItem(position));
            }
            // Tears each screen down before the next one is built, so activities and fragments do
            // not pile up over the loop.
            controller.pause().stop().destroy();
            screens++;
        }
        // Pins the number of matching manifest entries, so adding or removing a _models activity
        // changes this count.
        assertEquals(61, screens);
    }
}
