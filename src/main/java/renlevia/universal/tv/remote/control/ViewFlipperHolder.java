/*
 * Stand-in page: RemotePagerAdapter6 page 11 (AkaiTV_Models). No file holds this model's IR codes, so its code table is empty
 * (see EmptyRemotePageFragment): the tab opens and flips, its keys send nothing.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

/**
 * Keeps EmptyRemotePageFragment's page and declares no fields; its flipListener override returns a
 * new NextFlipperClickListener holding this fragment on each call.
 */
public class ViewFlipperHolder extends EmptyRemotePageFragment {
    @Override
    View.OnClickListener flipListener() {
        return new NextFlipperClickListener(this);
    }
}
