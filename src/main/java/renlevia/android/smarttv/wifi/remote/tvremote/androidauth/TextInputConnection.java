/*
 * Declares an editing surface for text input: batch edits, committing and composing text, deleting
 * around the cursor, reading text, selection and extracted text, and editor actions. Most
 * signatures match methods of Android's InputConnection, while close, isConnected, reset and
 * updateSelection are extra. No implementation or required call order is given here.
 */
package renlevia.android.smarttv.wifi.remote.tvremote.androidauth;

import android.view.inputmethod.CompletionInfo;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;

public interface TextInputConnection {
    void close();

    boolean beginBatchEdit();

    boolean endBatchEdit();

    boolean commitCompletion(CompletionInfo completionInfo);

    boolean commitText(CharSequence text, int cursorPosition);

    boolean deleteSurroundingText(int beforeLength, int afterLength);

    boolean finishComposingText();

    int getCursorCapsMode(int reqModes);

    ExtractedText getExtractedText(ExtractedTextRequest request, int flags);

    CharSequence getSelectedText(int flags);

    CharSequence getTextAfterCursor(int n, int flags);

    CharSequence getTextBeforeCursor(int n, int flags);

    boolean isConnected();

    boolean performEditorAction(int editorAction);

    boolean requestCursorUpdates(int cursorUpdateMode);

    boolean setComposingRegion(int start, int end);

    boolean setComposingText(CharSequence text, int cursorPosition);

    boolean setSelection(int start, int end);

    void reset();

    void updateSelection(int start, int end);
}
