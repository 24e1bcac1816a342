/*
 * Click handler for the OK button of the unreadable-folder alert; it does nothing, and the dialog
 * dismisses itself.
 */
package app.remote2;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnClickListener {
    final FileClickListener parent;
    
    DismissListener(FileClickListener parent) {
        this.parent = parent;
    }
    
    @Override public void onClick(DialogInterface arg0, int arg1) {}
}
