/*
 * Click handler that advances the view flipper held by a RemoteFragment19 to its next child each
 * time the bound view is tapped.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class FirstScreenNextListener implements View.OnClickListener {

    final RemoteFragment19 fragment;

    FirstScreenNextListener(RemoteFragment19 remotefragment19) {
        super();
        fragment = remotefragment19;
    }

    @Override
    public void onClick(View view) {
        fragment.viewFlipper.showNext();
    }
}
