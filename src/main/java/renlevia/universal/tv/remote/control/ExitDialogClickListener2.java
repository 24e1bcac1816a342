/*
 * Dialog button handler that forwards a click to sendFeedbackEmail on the owning _FirstScreen,
 * whatever button index it receives.
 */
package renlevia.universal.tv.remote.control;

import android.content.DialogInterface;

class ExitDialogClickListener2 implements DialogInterface.OnClickListener {
    final _FirstScreen owner;

    ExitDialogClickListener2(_FirstScreen owner) {

        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        owner.sendFeedbackEmail();
    }
}
