/*
 * Stand-in page: RemotePagerAdapter6 page 10 (AkaiTV_Models). No file holds this model's IR codes, so its code table is empty
 * (see EmptyRemotePageFragment): the tab opens and flips, its keys send nothing.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

/**
 * Takes EmptyRemotePageFragment's page as it is and overrides only flipListener, returning a fresh
 * FlipperClickListener2 that holds this fragment on every call.
 */
public class RemoteFragment4 extends EmptyRemotePageFragment {
    @Override
    View.OnClickListener flipListener() {
        return new FlipperClickListener2(this);
    }
}
