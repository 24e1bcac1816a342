/*
 * Click handler that advances the owning IrRemoteFragment32's flipper to its next child, wrapping
 * from the last child back to the first.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class ShowNextClickListener6 implements View.OnClickListener {
    final IrRemoteFragment32 owner;

    ShowNextClickListener6(IrRemoteFragment32 owner) {

        this.owner = owner;
    }

    @Override
    public void onClick(View v) {

        owner.flipper.showNext();

    }
}
