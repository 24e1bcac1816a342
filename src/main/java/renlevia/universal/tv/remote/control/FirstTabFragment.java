/*
 * Stand-in page: SkyworthPagerAdapter page 0 (NexusTV_Models). No file holds this model's IR codes, so its code table is empty
 * (see EmptyRemotePageFragment): the tab opens and flips, its keys send nothing.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

/**
 * Same page as EmptyRemotePageFragment except for the flip button, whose listener is a
 * FirstTabFlipperClickListener built around this fragment on each onCreateView.
 */
public class FirstTabFragment extends EmptyRemotePageFragment {
    @Override
    View.OnClickListener flipListener() {
        return new FirstTabFlipperClickListener(this);
    }
}
