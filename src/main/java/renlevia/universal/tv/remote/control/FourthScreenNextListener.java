/*
 * Click handler that moves the flipper of an IrRemoteFragment42 forward by one child on each tap
 * of the bound view.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class FourthScreenNextListener implements View.OnClickListener {

    final IrRemoteFragment42 fragment;

    FourthScreenNextListener(IrRemoteFragment42 irremotefragment42) {
        super();
        fragment = irremotefragment42;
    }

    @Override
    public void onClick(View view) {
        fragment.flipper.showNext();
    }
}
