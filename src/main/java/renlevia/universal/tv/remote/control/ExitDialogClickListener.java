/*
 * Dialog button handler that ends the owning _FirstScreen activity with finish, whichever button
 * index it receives.
 */
package renlevia.universal.tv.remote.control;

import android.content.DialogInterface;

class ExitDialogClickListener implements DialogInterface.OnClickListener {
    final _FirstScreen owner;

    ExitDialogClickListener(_FirstScreen owner) {

        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        owner.finish();
    }
}
