/*
 * Mirrors the TV's text field in a local EditText. onCreateInputConnection gives the keyboard the
 * TV's editor attributes and wraps the normal connection, so each edit reaches the interceptor as
 * well as the local text. The interceptor sees each edit first, except context menu actions, and
 * the keyboard gets back the local connection's result. setEditorInfo and setInterceptor take
 * effect only for connections created after they are called.
 */
package renlevia.android.smarttv.wifi.remote.tvremote.androidauth;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.CompletionInfo;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * The phone's copy of the TV's text field. The keyboard edits it as usual, and every edit is also
 * handed to the interceptor, which sends it to the TV; queries are answered by the local copy.
 */
public class ImeInterceptView extends EditText {

    /**
     * Receives the keyboard's edits; it has the methods of an InputConnection.
     */
    public interface ImeInputListener extends InputConnection {
    }

    /**
     * When null, the keyboard gets the plain local connection and edits stay on the phone.
     */
    private ImeInputListener interceptor;
    private EditorInfo editorInfo;

    public ImeInterceptView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInterceptor(ImeInputListener interceptor) {
        this.interceptor = interceptor;
    }

    /**
     * The TV's editor: its input type, action and hint go to the keyboard.
     */
    public void setEditorInfo(EditorInfo editorInfo) {
        this.editorInfo = editorInfo;
    }

    public void showIme() {
        // Focus comes first because the input method manager shows the keyboard only for the
        // focused view.
        requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(this, 0);
    }

    public void hideIme() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindowToken(), 0);
    }

    public void displayCompletions(CompletionInfo[] completions) {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hands the TV's completions to the active keyboard for display.
        imm.displayCompletions(this, completions);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // super fills outAttrs from the view's own settings first; the TV's values then overwrite
        // four of them.
        InputConnection local = super.onCreateInputConnection(outAttrs);
        if (editorInfo != null) {
            outAttrs.inputType = editorInfo.inputType;
            outAttrs.imeOptions = editorInfo.imeOptions;
            outAttrs.hintText = editorInfo.hintText;
            outAttrs.label = editorInfo.label;
        }
        // A null local connection is passed through unchanged.
        return local == null || interceptor == null ? local : new InterceptingConnection(local);
    }

    private class InterceptingConnection extends InputConnectionWrapper {

        InterceptingConnection(InputConnection target) {
            // false keeps the wrapped target fixed for the wrapper's life.
            super(target, false);
        }

        @Override
        public boolean commitText(CharSequence text, int newCursorPosition) {
            // The interceptor's return value is ignored; the keyboard sees only the local result,
            // here and in the methods below.
            interceptor.commitText(text, newCursorPosition);
            return super.commitText(text, newCursorPosition);
        }

        @Override
        public boolean setComposingText(CharSequence text, int newCursorPosition) {
            interceptor.setComposingText(text, newCursorPosition);
            return super.setComposingText(text, newCursorPosition);
        }

        @Override
        public boolean setComposingRegion(int start, int end) {
            interceptor.setComposingRegion(start, end);
            return super.setComposingRegion(start, end);
        }

        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            interceptor.deleteSurroundingText(beforeLength, afterLength);
            return super.deleteSurroundingText(beforeLength, afterLength);
        }

        @Override
        public boolean finishComposingText() {
            interceptor.finishComposingText();
            return super.finishComposingText();
        }

        @Override
        public boolean beginBatchEdit() {
            interceptor.beginBatchEdit();
            return super.beginBatchEdit();
        }

        @Override
        public boolean endBatchEdit() {
            interceptor.endBatchEdit();
            return super.endBatchEdit();
        }

        @Override
        public boolean commitCompletion(CompletionInfo text) {
            interceptor.commitCompletion(text);
            return super.commitCompletion(text);
        }

        @Override
        public boolean performEditorAction(int editorAction) {
            interceptor.performEditorAction(editorAction);
            return super.performEditorAction(editorAction);
        }

        @Override
        public boolean setSelection(int start, int end) {
            interceptor.setSelection(start, end);
            return super.setSelection(start, end);
        }

        @Override
        public boolean requestCursorUpdates(int cursorUpdateMode) {
            interceptor.requestCursorUpdates(cursorUpdateMode);
            return super.requestCursorUpdates(cursorUpdateMode);
        }

        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            // Key events also go through the interceptor before the local field handles them.
            interceptor.sendKeyEvent(event);
            return super.sendKeyEvent(event);
        }

        /**
         * The local field changes first, so the interceptor sends the text after a cut or paste.
         */
        @Override
        public boolean performContextMenuAction(int id) {
            boolean done = super.performContextMenuAction(id);
            interceptor.performContextMenuAction(id);
            return done;
        }
    }
}
