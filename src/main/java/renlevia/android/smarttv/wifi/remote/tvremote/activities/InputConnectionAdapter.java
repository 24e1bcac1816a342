/*
 * Forwards input-method calls from the ImeInterceptView to the activity's current inputConnection,
 * which the service connection sets when bound and clears when unbound. Each forwarding method
 * checks for a null connection first. With no connection it returns false, or 0 or null for
 * queries; otherwise it passes the call on and returns true without waiting for any remote result.
 * Calls with no remote counterpart are declined with false: corrections, rich content, private
 * commands, fullscreen reports and meta-key clearing.
 */
package renlevia.android.smarttv.wifi.remote.tvremote.activities;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.inputmethod.CompletionInfo;
import android.view.inputmethod.CorrectionInfo;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;
import android.view.inputmethod.InputContentInfo;

import renlevia.android.smarttv.wifi.remote.tvremote.androidauth.ImeInterceptView;

class InputConnectionAdapter implements ImeInterceptView.ImeInputListener {
    final RemoteActivity_Android activity;

    InputConnectionAdapter(RemoteActivity_Android activity) {
        this.activity = activity;
    }

    @Override
    public boolean beginBatchEdit() {
        // Batch edits are forwarded as they come, so a beginBatchEdit and its endBatchEdit reach
        // the remote only if a connection exists at both moments.
        if (this.activity.inputConnection == null) {
            return false;
        } else {
            this.activity.inputConnection.beginBatchEdit();
            return true;
        }
    }

    @Override
    public boolean clearMetaKeyStates(int states) {
        return false;
    }

    @Override
    public void closeConnection() {
    }

    @Override
    public boolean commitCompletion(CompletionInfo info) {
        if (this.activity.inputConnection == null) {
            return false;
        } else {
            this.activity.inputConnection.commitCompletion(info);
            return true;
        }
    }

    @Override
    public boolean commitContent(InputContentInfo info, int flags, Bundle opts) {
        return false;
    }

    @Override
    public boolean commitCorrection(CorrectionInfo info) {
        return false;
    }

    @Override
    public boolean commitText(CharSequence text, int newCursorPosition) {
        if (this.activity.inputConnection == null) {
            return false;
        } else {
            // Text and cursor position pass through unchanged; true means the call was handed on,
            // not that it was applied.
            this.activity.inputConnection.commitText(text, newCursorPosition);
            return true;
        }
    }

    @Override
    public boolean deleteSurroundingText(int beforeLength, int afterLength) {
        if (this.activity.inputConnection == null) {
            return false;
        } else {
            this.activity.inputConnection.deleteSurroundingText(beforeLength, afterLength);
            return true;
        }
    }

    @Override
    public boolean deleteSurroundingTextInCodePoints(int beforeLength, int afterLength) {
        // Unlike deleteSurroundingText, this code-point variant is not forwarded and always
        // returns false.
        return false;
    }

    @Override
    public boolean endBatchEdit() {
        if (this.activity.inputConnection == null) {
            return false;
        } else {
            this.activity.inputConnection.endBatchEdit();
            return true;
        }
    }

    @Override
    public boolean finishComposingText() {
        if (this.activity.inputConnection == null) {
            return false;
        } else {
            this.activity.inputConnection.finishComposingText();
            return true;
        }
    }

    @Override
    public int getCursorCapsMode(int reqModes) {
        // With no connection, 0 is returned, so no caps mode is requested.
        return this.activity.inputConnection != null ? this.activity.inputConnection.getCursorCapsMode(reqModes) : 0;
    }

    @Override
    public ExtractedText getExtractedText(ExtractedTextRequest request, int flags) {
        // A null result tells the caller that no extracted text is available.
        return this.activity.inputConnection != null ? this.activity.inputConnection.getExtractedText(request, flags) : null;
    }

    @Override
    public Handler getHandler() {
        // No handler is supplied; the choice of thread is left to the caller.
        return null;
    }

    @Override
    public CharSequence getSelectedText(int flags) {
        return this.activity.inputConnection != null ? this.activity.inputConnection.getSelectedText(flags) : null;
    }

    @Override
    public CharSequence getTextAfterCursor(int length, int flags) {
        return this.activity.inputConnection != null ? this.activity.inputConnection.getTextAfterCursor(length, flags) : null;
    }

    @Override
    public CharSequence getTextBeforeCursor(int length, int flags) {
        return this.activity.inputConnection != null ? this.activity.inputConnection.getTextBeforeCursor(length, flags) : null;
    }

    @Override
    public boolean performContextMenuAction(int id) {
        // Only cut and paste are handled, and only when the intercept view exists; every other
        // action id returns false.
        if (this.activity.imeInterceptView == null) {
            return false;
        } else if (id != android.R.id.cut && id != android.R.id.paste) {
            return false;
        } else {
            // replace the whole remote text with the local field's content
            this.setComposingRegion(0, 99999);
            // The local field's full text is sent as composing text, reusing 99999 as the cursor
            // position, so the remote content is replaced by what the local field now holds.
            this.setComposingText(this.activity.imeInterceptView.getText(), 99999);
            // Ends composition so the replaced text is committed on the remote side.
            this.finishComposingText();
            // The local cursor then moves to the end of the field, for example to index 5 after a
            // 5-character paste.
            this.activity.imeInterceptView.setSelection(this.activity.imeInterceptView.getText().length());
            return true;
        }
    }

    @Override
    public boolean performEditorAction(int editorAction) {
        if (this.activity.inputConnection == null) {
            return false;
        } else {
            this.activity.inputConnection.performEditorAction(editorAction);
            return true;
        }
    }

    @Override
    public boolean performPrivateCommand(String action, Bundle data) {
        return false;
    }

    @Override
    public boolean reportFullscreenMode(boolean enabled) {
        return false;
    }

    @Override
    public boolean requestCursorUpdates(int cursorUpdateMode) {
        if (this.activity.inputConnection == null) {
            return false;
        } else {
            this.activity.inputConnection.requestCursorUpdates(cursorUpdateMode);
            return true;
        }
    }

    @Override
    public boolean sendKeyEvent(KeyEvent event) {
        // the back key is not forwarded
        if (event.getKeyCode() != KeyEvent.KEYCODE_BACK && this.activity.inputConnection != null) {
            // Only the key code and action reach updateSelection; other KeyEvent details such as
            // meta state are dropped. False is also returned when there is no connection.
            this.activity.inputConnection.updateSelection(event.getKeyCode(), event.getAction());
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setComposingRegion(int start, int end) {
        if (this.activity.inputConnection == null) {
            return false;
        } else {
            // Start and end are passed on without range checks.
            this.activity.inputConnection.setComposingRegion(start, end);
            return true;
        }
    }

    @Override
    public boolean setComposingText(CharSequence text, int newCursorPosition) {
        if (this.activity.inputConnection == null) {
            return false;
        } else {
            this.activity.inputConnection.setComposingText(text, newCursorPosition);
            return true;
        }
    }

    @Override
    public boolean setSelection(int start, int end) {
        if (this.activity.inputConnection == null) {
            return false;
        } else {
            this.activity.inputConnection.setSelection(start, end);
            return true;
        }
    }
}
