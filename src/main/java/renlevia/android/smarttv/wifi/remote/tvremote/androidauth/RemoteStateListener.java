/*
 * Lets an input session query the remote screen for the TV editor's state and tell it when the
 * session starts, stops or asks to connect.
 */
package renlevia.android.smarttv.wifi.remote.tvremote.androidauth;

import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.ExtractedText;

/**
 * The remote screen's side of an input session: the TV's editor and text it holds.
 */
public interface RemoteStateListener {
    EditorInfo getEditorInfo();

    ExtractedText getExtractedText();

    void onSessionStart();

    void onSessionStop();

    void onConnectRequested();
}
