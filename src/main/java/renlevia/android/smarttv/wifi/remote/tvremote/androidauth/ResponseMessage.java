/*
 * Holds one success flag, fixed at construction and read through isSuccessful.
 */
package renlevia.android.smarttv.wifi.remote.tvremote.androidauth;

/**
 * The TV's answer to a request: it succeeded or not.
 */
public class ResponseMessage {
    private final boolean successful;

    public ResponseMessage(boolean successful) {
        this.successful = successful;
    }

    public boolean isSuccessful() {
        return successful;
    }
}
