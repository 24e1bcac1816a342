package renlevia.android.smarttv.wifi.remote.tvremote.androidauth;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.view.inputmethod.CompletionInfo;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

import app.discovery.Device;
import app.remote.connect.RemoteConnection;
import app.remote.connection.ConnectionInfo;
import remote.channel.ChannelListener;
import remote.channel.ChannelRequest;
import remote.channel.MessageFactory;

/**
 * Keeps the connection to the saved TV while the remote screens come and go. It connects when a
 * client listener is set or the service is started, pairs when the TV refuses the phone's
 * certificate, and is itself the text input connection: key events, IME edits and voice go to the
 * TV through it. Every {@link ClientListener} call runs on the main thread.
 */
public class ClientListenerService extends Service implements TextInputConnection, RemoteConnection.Listener {

    public enum ConnectionState {
        CONNECTED,
        DISCONNECTED,
        NO_CONNECTION,
        CONNECTING
    }

    public class LocalBinder extends Binder {
        public ClientListenerService getService() {
            return ClientListenerService.this;
        }
    }

    /**
     * What the remote screen hears from the service.
     */
    public abstract static class ClientListener {
        public abstract void onServiceStopped();

        public abstract void onConnected(RemoteConnection connection);

        public abstract void onCodeReceived(RemoteConnection connection, int code);

        public abstract void onExtrasReceived(RemoteConnection connection, int code, Bundle extras);

        public abstract void onInputStarted(RemoteConnection connection, EditorInfo editorInfo, boolean restarting,
                ExtractedText extractedText);

        public abstract void onResponse(RemoteConnection connection, ResponseMessage response);

        public abstract void onError(RemoteConnection connection, Exception exception);

        public abstract void onResourceReceived(RemoteConnection connection, String name, Map<String, String> headers,
                byte[] data);

        public abstract void onModeChanged(RemoteConnection connection, boolean enabled);

        public abstract void onCompletionsReceived(RemoteConnection connection, CompletionInfo[] completions);

        public abstract void onConnecting(RemoteConnection connection);

        public abstract void onConnectionLost(RemoteConnection connection, int reason);

        public abstract void onConfigured(RemoteConnection connection);

        /**
         * @param status the microphone level while voice runs, 0 to 100
         */
        public abstract void onStatusChanged(RemoteConnection connection, int status);

        public abstract void onConnectFailed(RemoteConnection connection);

        public abstract void onDisconnected(RemoteConnection connection);

        public abstract void onReconnectRequired(RemoteConnection connection);

        public abstract void onPairingRequired(RemoteConnection connection);

        public abstract void onShowInput(RemoteConnection connection);

        public abstract void onHideInput(RemoteConnection connection);
    }

    private interface Event {
        void fire(ClientListener listener);
    }

    private final IBinder binder = new LocalBinder();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ChannelListener frameReader = new FrameReader();
    private ClientListener clientListener;
    private volatile ConnectionState state = ConnectionState.NO_CONNECTION;
    private volatile RemoteConnection connection;
    private volatile ExtractedText extractedText;

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        connectIfNeeded();
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        RemoteConnection current = connection;
        connection = null;
        state = ConnectionState.NO_CONNECTION;
        if (current != null) {
            current.disconnect();
        }
        if (clientListener != null) {
            clientListener.onServiceStopped();
        }
        super.onDestroy();
    }

    public void setClientListener(ClientListener listener) {
        clientListener = listener;
        connectIfNeeded();
    }

    public ConnectionState getConnectionState() {
        return state;
    }

    private void connectIfNeeded() {
        Device device = ConnectionInfo.getDevice(this);
        if (device == null || state == ConnectionState.CONNECTED || state == ConnectionState.CONNECTING) {
            return;
        }
        if (connection != null) {
            connection.disconnect();
        }
        final RemoteConnection current = new RemoteConnection(this, device.getUri(), handler, this, frameReader);
        connection = current;
        state = ConnectionState.CONNECTING;
        current.connect();
        post(new Event() {
            @Override
            public void fire(ClientListener listener) {
                listener.onConnecting(current);
            }
        });
    }

    /**
     * Ends the connection or pairing for good; a second call does nothing.
     */
    public void disconnect() {
        final RemoteConnection current = connection;
        if (current == null) {
            return;
        }
        connection = null;
        extractedText = null;
        state = ConnectionState.DISCONNECTED;
        current.disconnect();
        post(new Event() {
            @Override
            public void fire(ClientListener listener) {
                listener.onDisconnected(current);
            }
        });
    }

    /**
     * Ends the input session: voice stops and the mirrored text is dropped.
     */
    public void stopSession() {
        reset();
        extractedText = null;
    }

    /**
     * Sends the PIN the TV shows; the service is connecting again until the TV answers.
     */
    public void sendPin(String pin) {
        RemoteConnection current = connection;
        if (current != null) {
            state = ConnectionState.CONNECTING;
            current.sendPin(pin);
        }
    }

    /**
     * @param action 0 key down, 1 key up
     */
    public void sendKey(int keyCode, int action) {
        send(MessageFactory.KEY_EVENT, keyCode, action);
    }

    /**
     * Tells the TV whether the remote screen is in front.
     */
    public void setActive(boolean active) {
        send(MessageFactory.SET_ACTIVE, active);
    }

    private boolean send(int type, Object... values) {
        RemoteConnection current = connection;
        if (current == null || state != ConnectionState.CONNECTED) {
            return false;
        }
        current.send(type, values);
        return true;
    }

    private void post(final Event event) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (clientListener != null) {
                    event.fire(clientListener);
                }
            }
        });
    }

    // RemoteConnection.Listener, on the main thread

    @Override
    public void onConnected(final RemoteConnection current) {
        if (current != connection) {
            return;
        }
        state = ConnectionState.CONNECTED;
        post(new Event() {
            @Override
            public void fire(ClientListener listener) {
                listener.onConnected(current);
            }
        });
    }

    @Override
    public void onConnectionFailed(final RemoteConnection current, RemoteConnection.ConnectionResult result) {
        if (current != connection) {
            return;
        }
        state = ConnectionState.NO_CONNECTION;
        if (result == RemoteConnection.ConnectionResult.PAIRING_REQUIRED) {
            // refused until paired: no connection while the TV shows its PIN
            current.startPairing();
        } else {
            connection = null;
            current.disconnect();
        }
        post(new Event() {
            @Override
            public void fire(ClientListener listener) {
                listener.onConnectFailed(current);
            }
        });
    }

    @Override
    public void onSoundLevel(final RemoteConnection current, final int level) {
        post(new Event() {
            @Override
            public void fire(ClientListener listener) {
                listener.onStatusChanged(current, level);
            }
        });
    }

    private void onChannelClosed(final RemoteConnection current, ChannelRequest request) {
        if (current != connection || state != ConnectionState.CONNECTED || request != current.getChannel()) {
            return;
        }
        connection = null;
        extractedText = null;
        state = ConnectionState.NO_CONNECTION;
        current.disconnect();
        post(new Event() {
            @Override
            public void fire(ClientListener listener) {
                listener.onConnectionLost(current, 0);
            }
        });
    }

    /**
     * Reads what the TV sends, on the channel threads. Payloads are decoded here with the
     * {@link PacketReader} encodings; the events are handed to the main thread.
     */
    private class FrameReader implements ChannelListener {

        @Override
        public void onEvent(final ChannelEventType eventType, final String data) {
            final RemoteConnection current = connection;
            if (eventType == ChannelEventType.REFUSED) {
                return; // the TV asks for pairing, see onConnectionFailed
            }
            post(new Event() {
                @Override
                public void fire(ClientListener listener) {
                    listener.onError(current, eventType == ChannelEventType.READ_FAILED ? new IOException(data)
                            : new RemoteConnection.ConnectException(data));
                }
            });
        }

        @Override
        public void onConnecting(ChannelRequest request) {
        }

        @Override
        public void onConnected(ChannelRequest request) {
        }

        @Override
        public void onDisconnected(final ChannelRequest request) {
            final RemoteConnection current = connection;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    onChannelClosed(current, request);
                }
            });
        }

        @Override
        public void onMessage(ChannelRequest request, byte[] data) {
            final RemoteConnection current = connection;
            if (current == null) {
                return;
            }
            try {
                decode(current, ByteBuffer.wrap(data));
            } catch (RuntimeException e) {
                final RuntimeException error = e;
                post(new Event() {
                    @Override
                    public void fire(ClientListener listener) {
                        listener.onError(current, error);
                    }
                });
            }
        }
    }

    private void decode(final RemoteConnection current, ByteBuffer in) {
        in.get();
        int type = in.get();
        in.getShort();
        switch (type) {
            case MessageFactory.CONFIGURED:
                post(new Event() {
                    @Override
                    public void fire(ClientListener listener) {
                        listener.onConfigured(current);
                    }
                });
                break;
            case MessageFactory.START_INPUT: {
                final EditorInfo editorInfo = new EditorInfo();
                editorInfo.inputType = in.getInt();
                editorInfo.imeOptions = in.getInt();
                editorInfo.hintText = PacketReader.readCharSequence(in);
                editorInfo.label = PacketReader.readCharSequence(in);
                editorInfo.initialSelStart = in.getInt();
                editorInfo.initialSelEnd = in.getInt();
                final boolean restarting = in.get() == 1;
                final ExtractedText text = PacketReader.readExtractedText(in);
                extractedText = text;
                post(new Event() {
                    @Override
                    public void fire(ClientListener listener) {
                        listener.onInputStarted(current, editorInfo, restarting, text);
                    }
                });
                break;
            }
            case MessageFactory.SHOW_IME:
                post(new Event() {
                    @Override
                    public void fire(ClientListener listener) {
                        listener.onShowInput(current);
                    }
                });
                break;
            case MessageFactory.HIDE_IME:
                post(new Event() {
                    @Override
                    public void fire(ClientListener listener) {
                        listener.onHideInput(current);
                    }
                });
                break;
            case MessageFactory.COMPLETIONS: {
                final CompletionInfo[] completions = new CompletionInfo[in.getInt()];
                for (int i = 0; i < completions.length; i++) {
                    completions[i] = new CompletionInfo(in.getLong(), in.getInt(), PacketReader.readCharSequence(in));
                }
                post(new Event() {
                    @Override
                    public void fire(ClientListener listener) {
                        listener.onCompletionsReceived(current, completions);
                    }
                });
                break;
            }
            case MessageFactory.CODE: {
                final int code = in.getInt();
                post(new Event() {
                    @Override
                    public void fire(ClientListener listener) {
                        listener.onCodeReceived(current, code);
                    }
                });
                break;
            }
            case MessageFactory.EXTRAS: {
                final int code = in.getInt();
                final Bundle extras = new Bundle();
                if (PacketReader.readBundle(in, extras) > 0) {
                    post(new Event() {
                        @Override
                        public void fire(ClientListener listener) {
                            listener.onExtrasReceived(current, code, extras);
                        }
                    });
                }
                break;
            }
            case MessageFactory.RESOURCE: {
                final String name = PacketReader.readString(in);
                final Map<String, String> headers = new HashMap<>();
                for (int count = in.getInt(); count > 0; count--) {
                    headers.put(PacketReader.readString(in), PacketReader.readString(in));
                }
                final byte[] resource = new byte[in.getInt()];
                in.get(resource);
                post(new Event() {
                    @Override
                    public void fire(ClientListener listener) {
                        listener.onResourceReceived(current, name, headers, resource);
                    }
                });
                break;
            }
            case MessageFactory.MODE: {
                final boolean enabled = in.get() == 1;
                post(new Event() {
                    @Override
                    public void fire(ClientListener listener) {
                        listener.onModeChanged(current, enabled);
                    }
                });
                break;
            }
            case MessageFactory.RESPONSE: {
                final ResponseMessage response = new ResponseMessage(in.get() == 1);
                post(new Event() {
                    @Override
                    public void fire(ClientListener listener) {
                        listener.onResponse(current, response);
                    }
                });
                break;
            }
            case MessageFactory.RECONNECT:
                post(new Event() {
                    @Override
                    public void fire(ClientListener listener) {
                        listener.onReconnectRequired(current);
                    }
                });
                break;
            case MessageFactory.PAIRING_READY:
                post(new Event() {
                    @Override
                    public void fire(ClientListener listener) {
                        listener.onPairingRequired(current);
                    }
                });
                break;
            case MessageFactory.PAIRING_RESULT:
                if (in.get() == 1) {
                    // paired: the TV now takes the certificate on the remote port
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (current == connection) {
                                current.closePairing();
                                current.connect();
                            }
                        }
                    });
                } else {
                    // a wrong PIN: the TV keeps the pairing open and the dialog asks again
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (current == connection) {
                                state = ConnectionState.NO_CONNECTION;
                            }
                        }
                    });
                    post(new Event() {
                        @Override
                        public void fire(ClientListener listener) {
                            listener.onConnectFailed(current);
                            listener.onPairingRequired(current);
                        }
                    });
                }
                break;
            default:
                break;
        }
    }

    // TextInputConnection: the TV's text field, edited from the phone

    @Override
    public void updateSelection(int keyCode, int action) {
        sendKey(keyCode, action);
    }

    /**
     * Starts voice: the microphone streams to the TV.
     */
    @Override
    public void close() {
        RemoteConnection current = connection;
        if (current != null && state == ConnectionState.CONNECTED) {
            current.startVoice();
        }
    }

    /**
     * Stops voice.
     */
    @Override
    public void reset() {
        RemoteConnection current = connection;
        if (current != null) {
            current.stopVoice();
        }
    }

    /**
     * @return whether voice is streaming
     */
    @Override
    public boolean isConnected() {
        RemoteConnection current = connection;
        return current != null && current.isVoiceActive();
    }

    @Override
    public boolean beginBatchEdit() {
        return send(MessageFactory.BEGIN_BATCH_EDIT);
    }

    @Override
    public boolean endBatchEdit() {
        return send(MessageFactory.END_BATCH_EDIT);
    }

    @Override
    public boolean commitCompletion(CompletionInfo completionInfo) {
        return send(MessageFactory.COMMIT_COMPLETION, completionInfo.getPosition(), completionInfo.getText());
    }

    @Override
    public boolean commitText(CharSequence text, int cursorPosition) {
        return send(MessageFactory.COMMIT_TEXT, text, cursorPosition);
    }

    @Override
    public boolean deleteSurroundingText(int beforeLength, int afterLength) {
        return send(MessageFactory.DELETE_SURROUNDING_TEXT, beforeLength, afterLength);
    }

    @Override
    public boolean finishComposingText() {
        return send(MessageFactory.FINISH_COMPOSING_TEXT);
    }

    @Override
    public boolean performEditorAction(int editorAction) {
        return send(MessageFactory.PERFORM_EDITOR_ACTION, editorAction);
    }

    @Override
    public boolean requestCursorUpdates(int cursorUpdateMode) {
        return send(MessageFactory.REQUEST_CURSOR_UPDATES, cursorUpdateMode);
    }

    @Override
    public boolean setComposingRegion(int start, int end) {
        return send(MessageFactory.SET_COMPOSING_REGION, start, end);
    }

    @Override
    public boolean setComposingText(CharSequence text, int cursorPosition) {
        return send(MessageFactory.SET_COMPOSING_TEXT, text, cursorPosition);
    }

    @Override
    public boolean setSelection(int start, int end) {
        return send(MessageFactory.SET_SELECTION, start, end);
    }

    // queries are answered from the text the TV sent when input started

    @Override
    public int getCursorCapsMode(int reqModes) {
        ExtractedText text = extractedText;
        return text == null || text.text == null ? 0
                : TextUtils.getCapsMode(text.text, Math.max(0, Math.min(text.selectionStart, text.text.length())), reqModes);
    }

    @Override
    public ExtractedText getExtractedText(ExtractedTextRequest request, int flags) {
        return extractedText;
    }

    @Override
    public CharSequence getSelectedText(int flags) {
        ExtractedText text = extractedText;
        if (text == null || text.text == null || text.selectionStart >= text.selectionEnd) {
            return null;
        }
        return text.text.subSequence(text.selectionStart, Math.min(text.selectionEnd, text.text.length()));
    }

    @Override
    public CharSequence getTextAfterCursor(int n, int flags) {
        ExtractedText text = extractedText;
        if (text == null || text.text == null) {
            return null;
        }
        int start = Math.max(0, Math.min(text.selectionEnd, text.text.length()));
        return text.text.subSequence(start, Math.min(text.text.length(), start + n));
    }

    @Override
    public CharSequence getTextBeforeCursor(int n, int flags) {
        ExtractedText text = extractedText;
        if (text == null || text.text == null) {
            return null;
        }
        int end = Math.max(0, Math.min(text.selectionStart, text.text.length()));
        return text.text.subSequence(Math.max(0, end - n), end);
    }
}
