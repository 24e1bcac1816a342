/*
 * Relays editing calls from the intercept view to the activity's connectionHandler, reading that
 * field on every call so it follows whatever handler the activity holds at the time. Command-style
 * methods return true once forwarded and false when no handler is set; query methods return the
 * handler's answer, or 0 or null without one. Several methods return a fixed false or null without
 * forwarding, and cut and paste are turned into a resend of the whole local text.
 */
package renlevia.wifi.sony.remote.activities;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.inputmethod.CompletionInfo;
import android.view.inputmethod.CorrectionInfo;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;
import android.view.inputmethod.InputContentInfo;

import renlevia.android.smarttv.wifi.remote.tvremote.androidauth.ImeInterceptView;

class ImeConnectionForwarder implements ImeInterceptView.ImeInputListener {

    final RemoteActivity_Sony activity;

    ImeConnectionForwarder(RemoteActivity_Sony activity) {this.activity = activity;}

    /**
     * Does nothing; closing is not relayed to the handler.
     */
    public void closeConnection() {
    }

    /**
     * Rich content is refused without reaching the handler.
     */
    @Override
    public boolean commitContent(InputContentInfo arg1, int arg2, Bundle arg3) {
        return false;
    }

    /**
     * If the handler is set or cleared between beginBatchEdit and endBatchEdit, only one half of
     * the pair reaches it.
     */
    public boolean beginBatchEdit() {
        if (activity.connectionHandler == null) {
            return false;
        }
        activity.connectionHandler.beginBatchEdit();
        return true;
    }

    public boolean clearMetaKeyStates(int states) {
        return false;
    }

    public boolean commitCompletion(CompletionInfo text) {
        if (activity.connectionHandler == null) {
            return false;
        }
        activity.connectionHandler.commitCompletion(text);
        return true;
    }

    public boolean commitCorrection(CorrectionInfo correctionInfo) {
        return false;
    }

    /**
     * true only reports that the call was forwarded; how text and newCursorPosition are applied is
     * up to the handler.
     */
    public boolean commitText(CharSequence text, int newCursorPosition) {
        if (activity.connectionHandler == null) {
            return false;
        }
        activity.connectionHandler.commitText(text, newCursorPosition);
        return true;
    }

    public boolean deleteSurroundingText(int beforeLength, int afterLength) {
        if (activity.connectionHandler == null) {
            return false;
        }
        activity.connectionHandler.deleteSurroundingText(beforeLength, afterLength);
        return true;
    }

    /**
     * Code-point deletions are refused instead of being turned into the char-based
     * deleteSurroundingText.
     */
    @Override
    public boolean deleteSurroundingTextInCodePoints(int beforeLength, int afterLength) {
        return false;
    }

    public boolean endBatchEdit() {
        if (activity.connectionHandler == null) {
            return false;
        }
        activity.connectionHandler.endBatchEdit();
        return true;
    }

    /**
     * Also called by the cut and paste path to commit the composition it has just set.
     */
    public boolean finishComposingText() {
        if (activity.connectionHandler == null) {
            return false;
        }
        activity.connectionHandler.finishComposingText();
        return true;
    }

    /**
     * Without a handler, 0 reports no caps modes.
     */
    public int getCursorCapsMode(int reqModes) {
        if (activity.connectionHandler != null) {
            return activity.connectionHandler.getCursorCapsMode(reqModes);
        }
        return 0;
    }

    public ExtractedText getExtractedText(ExtractedTextRequest request, int flags) {
        if (activity.connectionHandler != null) {
            return activity.connectionHandler.getExtractedText(request, flags);
        }
        return null;
    }

    @Override
    public Handler getHandler() {
        return null;
    }

    public CharSequence getSelectedText(int flags) {
        if (activity.connectionHandler != null) {
            return activity.connectionHandler.getSelectedText(flags);
        }
        return null;
    }

    public CharSequence getTextAfterCursor(int length, int flags) {
        if (activity.connectionHandler != null) {
            return activity.connectionHandler.getTextAfterCursor(length, flags);
        }
        return null;
    }

    public CharSequence getTextBeforeCursor(int length, int flags) {
        if (activity.connectionHandler != null) {
            return activity.connectionHandler.getTextBeforeCursor(length, flags);
        }
        return null;
    }

    public boolean performContextMenuAction(int id) {
        // Only imeInterceptView is checked here. The helper calls below each return false when there is
        // no connectionHandler.
        if (activity.imeInterceptView == null) {
            return false;
        }
        // For cut and paste the whole local text is resent: the composing region is set to 0
        // through 99999, the full text becomes the composition with cursor 99999, it is committed,
        // and the local cursor moves to the end. Other menu ids, such as copy or select all,
        // return false.
        if (id == android.R.id.cut || id == android.R.id.paste) {
            setComposingRegion(0, 99999);
            setComposingText(activity.imeInterceptView.getText(), 99999);
            finishComposingText();
            activity.imeInterceptView.setSelection(activity.imeInterceptView.getText().length());
            return true;
        }
        return false;
    }

    public boolean performEditorAction(int actionCode) {
        if (activity.connectionHandler == null) {
            return false;
        }
        activity.connectionHandler.performEditorAction(actionCode);
        return true;
    }

    public boolean performPrivateCommand(String action, Bundle data) {
        return false;
    }

    @Override
    public boolean reportFullscreenMode(boolean enabled) {
        return false;
    }

    public boolean requestCursorUpdates(int cursorUpdateMode) {
        if (activity.connectionHandler == null) {
            return false;
        }
        activity.connectionHandler.requestCursorUpdates(cursorUpdateMode);
        return true;
    }

    public boolean sendKeyEvent(KeyEvent event) {
        // the back key is not forwarded
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK || activity.connectionHandler == null) {
            return false;
        }
        // Only the key code and action reach the handler, through updateSelection; meta state,
        // repeat count and timing are dropped.
        activity.connectionHandler.updateSelection(event.getKeyCode(), event.getAction());
        return true;
    }

    public boolean setComposingRegion(int start, int end) {
        if (activity.connectionHandler == null) {
            return false;
        }
        activity.connectionHandler.setComposingRegion(start, end);
        return true;
    }

    public boolean setComposingText(CharSequence text, int newCursorPosition) {
        if (activity.connectionHandler == null) {
            return false;
        }
        activity.connectionHandler.setComposingText(text, newCursorPosition);
        return true;
    }

    public boolean setSelection(int start, int end) {
        if (activity.connectionHandler == null) {
            return false;
        }
        activity.connectionHandler.setSelection(start, end);
        return true;
    }
}
