/*
 * Handles the OK button of the unreadable-folder dialog. Its onClick does nothing, so pressing OK
 * only lets the dialog close.
 */
package renlevia.universal.tv.remote.control.wifiremote.media;

import android.content.DialogInterface;

class FileItemDialogListener implements android.content.DialogInterface.OnClickListener {

	final FileItemClickListener fileItemClick;

	FileItemDialogListener(FileItemClickListener fileitemclicklistener) {
		super();
		fileItemClick = fileitemclicklistener;
	}

	@Override
	public void onClick(DialogInterface dialoginterface, int i) {
	}
}
