/*
 * Runs a phone remote control for a TV. The user picks a discovered TV, which is stored through
 * ConnectionInfo, and connectToDevice then reads it to fill the static host, cookie and MAC fields
 * that the helper listener and runnable classes share. Keys go out two ways: as HTTP IRCC requests
 * on background threads, and through the bound ClientListenerService. The connection state is an
 * int code. getConnectionState computes it, updateConnectionState filters out repeats, and
 * onConnectionStateChanged switches between the device list, connection and pairing fragments and
 * sets the title to match. onResume registers the connectivity receiver and onPause unregisters it
 * and unbinds the service, so the two must stay paired.
 */
package renlevia.wifi.sony.remote.activities;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.WindowManager;
import android.view.animation.Interpolator;
import android.view.inputmethod.CompletionInfo;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.ExtractedText;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.connectsdk.device.ConnectableDevice;
import renlevia.android.smarttv.wifi.remote.tvremote.androidauth.ClientListenerService;
import renlevia.android.smarttv.wifi.remote.tvremote.androidauth.ImeInterceptView;
import renlevia.android.smarttv.wifi.remote.tvremote.androidauth.RemoteStateListener;
import renlevia.android.smarttv.wifi.remote.tvremote.androidauth.SpeechOrbView;
import renlevia.android.smarttv.wifi.remote.tvremote.androidauth.TextInputConnection;
import renlevia.android.smarttv.wifi.remote.tvremote.androidauth.TrackpadView;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import tv.remote.control.app.R;
import app.remote.keys2.RemoteCommand;
import app.discovery.Device;
import app.discovery.NsdProvider;
import app.remote.ui.ConnectionFragment;
import app.remote.ui.DeviceListFragment;
import app.remote.ui.PairingFragment;
import app.remote.connection.ConnectionInfo;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Most button and callback behaviour lives in small helper classes that receive this activity in
 * their constructors and call back into its package-level and public members.
 */
public class RemoteActivity_Sony extends FragmentActivity implements

        DeviceListFragment.DeviceSelectionListener,

        SharedPreferences.OnSharedPreferenceChangeListener,

        PairingFragment.PairingListener,

        ConnectionFragment.Host,

        RemoteStateListener {


    /**
     * Request code for the microphone permission. checkStoragePermissions passes the same literal
     * 1, so storage results also arrive in this case of onRequestPermissionsResult.
     */
    private static final int REQUEST_AUDIO_PERMISSION_CODE_WIFI = 1;

    /**
     * Message sent by postUiUpdate for an immediate UI refresh through ConnectionHandler.
     */
    private static final int MSG_UI_UPDATE = 1;

    /**
     * Message that scheduleDelayedMessage posts after MSG_UI_DELAYED_TIME.
     */
    private static final int MSG_UI_DELAYED_UPDATE = 2;

    /**
     * Delay in milliseconds, so the delayed refresh runs one second after it is scheduled.
     */
    private static final int MSG_UI_DELAYED_TIME = 1000;


    public static String hostAddress;

    /**
     * Taken from the "cookie" preference in connectToDevice; sendSoapRequest sends it as the
     * Cookie header on every SOAP call.
     */
    public static String cookie;

    /**
     * Read from the "MacAddress" preference; when it is non-null, connectToDevice calls wakeDevice
     * before pairing.
     */
    public static String macAddress;

    public static Device currentDevice;

    /**
     * Reassigned on every savePreference call; both handles point at the default shared
     * preferences.
     */
    public static SharedPreferences writePrefs;

    /**
     * Stays null until getPreference has run at least once, and savePreference hands this field to
     * onSharedPreferenceChanged.
     */
    public static SharedPreferences readPrefs;

    /**
     * Read by loadAds and onCreate to choose between personalized and non-personalized ad
     * requests.
     */
    public static ConsentInformation consentInformation;

    public Button okUpButton, okDownButton, okLeftButton, okRightButton, okButton, backButton, homeButton, powerOffButton, channelUpButton, channelDownButton;

    public Button inputButton, volumeUpButton, volumeDownButton, playButton, previousButton, nextButton, rewindButton, forwardButton;

    public Button[] numberButtons = new Button[10];

    public Button browseGalleryButton, allAppsButton, keyboardButton;

    Button dialpadButton, mouseButton;

    boolean pendingFlag = false;

    /**
     * Created in startClientService; onPause calls stopService only when this is non-null.
     */
    Intent serviceIntent = null;

    /**
     * Bound service instance. Most uses check it for null, because it is missing until the binding
     * completes and after state resets.
     */
    ClientListenerService clientService = null;

    /**
     * Starts at 7 (not connected). startClientService sets 5 while the bind is pending, and 6
     * makes getConnectionState ask the service.
     */
    int connectionState = 7;

    /**
     * Prevents a second bindService in startClientService and an unbindService on a connection
     * that was never bound in onPause.
     */
    boolean serviceBound = false;

    /**
     * Cleared in states 3, 4 and 7; volume keys reach the service only while it is true.
     */
    boolean deviceConnected = false;

    boolean consentRequired;

    /**
     * True between onResume and onPause; refreshConnectionFragment updates the fragment only while
     * this is set.
     */
    boolean resumed = false;

    PairingFragment pairingFragment = null;

    ConnectionFragment connectionFragment = null;

    /**
     * Set to this activity only by setupRemoteInput; the keyboard overlay reads its editor info
     * and text from here.
     */
    RemoteStateListener remoteInputSource = null;

    boolean imeVisible = false;

    int playPauseKey = KeyEvent.KEYCODE_MEDIA_PLAY;

    /**
     * Set to the client service by setupRemoteInput; used by voice input, onPause and the orb
     * logic.
     */
    TextInputConnection connectionHandler = null;

    /**
     * Last text and selection of the remote field. setImeVisible(false) saves it and clearSession
     * drops it.
     */
    ExtractedText extractedText;

    EditorInfo editorInfo;

    AdView adView;

    /**
     * First back press sets this. ResetFlagRunnable is posted 10 seconds later, and only a second
     * press inside that window leaves the screen.
     */
    boolean backPressedOnce = false;

    int pendingCount = 0;

    ServiceConnection serviceConnection = new ClientServiceConnection(this);


    /**
     * Each post here first removes every pending message, so at most one UI update, immediate or
     * delayed, is queued at a time.
     */
    private final Handler uiHandler = new ConnectionHandler(this);
    private DeviceListFragment deviceListFragment = null;
    /**
     * The fragment last passed to showFragment; instanceof checks on it decide the title, the back
     * behaviour and whether a fragment is reused.
     */
    Fragment currentFragment;
    /**
     * Cached title, so setActionBarTitle skips the ActionBar call when the text has not changed.
     */
    CharSequence actionBarTitle;
    TrackpadView trackpadView;
    Handler mainHandler;
    RelativeLayout mouseLayout, mainLayout, fragmentContainer, barLayout, leftLayout, rightLayout, circleLayout;
    LinearLayout dialpadLayout;
    Dialog authDialog;
    EditText pinEditText;
    SpeechOrbView speechOrbView;
    public CheckBox muteCheckBox;
    ImeInterceptView imeInterceptView;
    /**
     * Reset to 0 each time ensureImeInterceptView builds a new overlay.
     */
    int imeCounter;
    TextView hintView;
    private View imeContainer;
    private TrackpadView.TrackpadListener trackpadListener = new TrackpadKeyListener(this);
    private View.OnClickListener primaryClickListener = new PrimaryClickListener(this);
    private View.OnClickListener toggleClickListener = new ToggleClickListener(this);
    private View.OnClickListener openAppsClickListener = new OpenAppsClickListener(this);
    private View.OnClickListener toggleViewClickListener = new ToggleViewClickListener(this);
    private View.OnClickListener toggleRemoteLayoutClickListener = new ToggleRemoteLayoutClickListener(this);
    private View.OnClickListener resetClickListener = new ResetClickListener(this);
    private View.OnClickListener inputClickListener = new InputClickListener(this);
    private View.OnClickListener muteClickListener = new MuteClickListener(this);
    private View.OnTouchListener volumeTouchListener = new VolumeTouchListener(this);
    private View.OnClickListener playPauseClickListener = new PlayPauseClickListener(this);
    private View.OnClickListener nextClickListener = new NextClickListener(this);
    private View.OnClickListener prevClickListener = new PrevClickListener(this);
    private View.OnClickListener rewindClickListener = new RewindClickListener(this);
    private View.OnClickListener forwardClickListener = new ForwardClickListener(this);
    final ClientListenerService.ClientListener clientListener =
            new SonyRemoteListener(this);
    public static int counter;
    /**
     * Filled in onCreate with the two external storage permissions that checkStoragePermissions
     * verifies before opening the gallery.
     */
    String[] storagePermissions;
    List<String> missingPermissions;
    int permissionCheck;
    InterstitialAd interstitialAd;
    /**
     * Registered in onResume for connectivity changes and unregistered in onPause; unregistering
     * without a prior register would throw.
     */
    private final BroadcastReceiver connectivityReceiver =
            new ConnectivityReceiver(this);
    /**
     * Handed to the ImeInterceptView in ensureImeInterceptView, so keyboard input typed on the
     * phone goes through this forwarder.
     */
    private final ImeInterceptView.ImeInputListener imeConnectionForwarder =
            new ImeConnectionForwarder(this);

    /**
     * The device must be stored first, because connectToDevice reads it back from ConnectionInfo
     * rather than taking a parameter.
     */
    @Override
    public void onDeviceSelected(Device selectedDevice) {
        ConnectionInfo.setDevice(RemoteActivity_Sony.this, selectedDevice);

        connectToDevice();
    }

    private void showDeviceListFragment() {
        // Does nothing when the list is already showing; otherwise it reuses one instance across
        // calls.
        if (!(currentFragment instanceof DeviceListFragment)) {
            if (deviceListFragment == null) {
                deviceListFragment = new DeviceListFragment();
            }

            showFragment(deviceListFragment);
        }
    }


    @Override
    public void submitPin(String pin) {

        // The PIN is sent only if the service is bound. The pairing screen closes either way, and
        // the state is then re-read so the UI follows any change the PIN caused.
        if (clientService != null) {
            clientService.sendPin(pin);
        }

        pairingFragment.dismiss();

        updateConnectionState();
    }

    @Override
    public void cancel() {

        // Drops the link and closes both dialogs, then puts back the main remote with its circle
        // pad and hides the dialpad and mouse panels.
        if (clientService != null) {
            clientService.disconnect();
        }
        connectionFragment.dismiss();
        pairingFragment.dismiss();
        dialpadLayout.setVisibility(View.GONE);
        mainLayout.setVisibility(View.VISIBLE);
        circleLayout.setVisibility(View.VISIBLE);
        mouseLayout.setVisibility(View.GONE);
    }

    final void showPairingFragment() {
        // Same reuse rule as the device list: one PairingFragment, shown only if it is not already
        // current.
        if (!(currentFragment instanceof PairingFragment)) {
                    if (pairingFragment == null) {
                        pairingFragment = new PairingFragment();
                    }
                    showFragment(pairingFragment);
                }

        }


    final void setupRemoteInput() {
        // Marks the activity as the input source, which lets setImeVisible show the keyboard from
        // now on. The readiness check runs before setConnectionHandler, so it reflects the handler
        // that was set earlier, if any.
        remoteInputSource = this;
        if (isRemoteInputReady()) {
            startOrbAnimation();
        }
        setConnectionHandler(clientService);
        postUiUpdate();

        // Hides the fragment overlay so the remote controls are visible once connected.
        fragmentContainer.setVisibility(View.GONE);
    }

    final void disconnectClient() {
        if (clientService != null) clientService.disconnect();
    }

    /** The connection screen's button: disconnects from the TV. */
    @Override
    public void onConnectionButtonClicked() {
        disconnectClient();
    }


    /**
     * The device list changed: a TV was found, replaced or lost.
     */
    @Override
    public void onDevicesChanged() {
        onDevicesFound();
    }

    public void onNoWifi() {
        setActionBarTitle(getString(R.string.action_bar_title_no_wifi));
    }

    public void onNoDevices() {
        setActionBarTitle(getString(R.string.action_bar_title_no_devices));
    }

    public void onDevicesFound() {
        // Besides setting the title, this may trigger an automatic reconnect; the two Log.d lines
        // record the last discovered service and whether a cookie is saved.
        setActionBarTitle(getString(R.string.action_bar_title_select));

        Log.d("New Device", String.valueOf(NsdProvider.lastService));
        Log.d("New Device", String.valueOf(getPreference("cookie") != null));

        // Reconnects on its own only when a service was discovered, a cookie from earlier
        // pairing is stored and a picked TV is still kept.
        if (NsdProvider.lastService != null) {
            if (getPreference("cookie") != null && isConnected()) {

                connectToDevice();

            }

        }
    }


    private void showInterstitialAd() {

        // Shows the interstitial only once it has finished loading; otherwise the call does
        // nothing.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }


    public void setSoundLevel(int level) {
        speechOrbView.setSoundLevel(level);
    }


    private ImeInterceptView ensureImeInterceptView() {
        // Builds the keyboard overlay lazily. It is inflated into content_parent once per showing,
        // because hiding sets imeInterceptView back to null.
        if (imeInterceptView == null) {
            ViewGroup content = (ViewGroup) getWindow().getDecorView()
                    .findViewById(R.id.content_parent);
            imeContainer = LayoutInflater.from(this).inflate(
                    R.layout.ime_intercept, content, false);

            imeContainer.setOnClickListener(new ButtonClickListener(this));

            imeInterceptView = (ImeInterceptView) imeContainer
                    .findViewById(R.id.ime_intercept);

            imeInterceptView.setInterceptor(imeConnectionForwarder);

            int hintSize = getResources().getDimensionPixelSize(
                    R.dimen.ime_editor_hint_text_size);
            int textSize = getResources().getDimensionPixelSize(
                    R.dimen.ime_editor_text_size);
            int textPadding = getResources().getDimensionPixelSize(
                    R.dimen.ime_editor_text_vertical_margin);
            // The hint starts at text size and sits one text line plus its margin lower. For
            // example, a 16 px text with an 8 px margin gives yOffset 24, and a 12 px hint gives
            // scale 16/12 ≈ 1.33.
            int yOffset = textSize + textPadding;
            float scale = (float) textSize / hintSize;
            int unfocusedColor = getResources().getColor(
                    R.color.ime_editor_hint_text_color_unfocused);
            int focusedColor = getResources()
                    .getColor(R.color.ime_editor_hint_text_color);

            Interpolator interpolator = getImeInterpolator();

            hintView = (TextView) imeContainer.findViewById(R.id.hint);
            // Pivot at the top-left corner, so the scaling grows the hint rightward and downward
            // from its own origin rather than from its centre.
            hintView.setPivotX(0);
            hintView.setPivotY(0);
            hintView.setAlpha(0.5f);
            hintView.setScaleX(scale);
            hintView.setScaleY(scale);
            hintView.setTranslationY(yOffset);

            imeCounter = 0;
            // The watcher receives the offset, scale and both colours, which it needs to move the
            // hint between its resting and focused looks as text changes.
            imeInterceptView.addTextChangedListener(new AnimatingTextWatcher(this,
                    yOffset, scale, interpolator, unfocusedColor, focusedColor));

            content.addView(imeContainer);
        }

        return imeInterceptView;
    }

    @TargetApi(21)
    private Interpolator getImeInterpolator() {
        return null;
    }

    private void scheduleDelayedMessage() {
        // Cancels any pending update, then posts MSG_UI_DELAYED_UPDATE to run 1000 ms later.
        uiHandler.removeCallbacksAndMessages(null);
        uiHandler.sendEmptyMessageDelayed(MSG_UI_DELAYED_UPDATE, (MSG_UI_DELAYED_TIME));
    }

    private boolean hasRecordAudioPermission() {
        return androidx.core.content.ContextCompat.checkSelfPermission(this,
                Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }

    @TargetApi(Build.VERSION_CODES.M)
    final void requestRecordAudioPermission() {
        // Uses the Activity method that exists from API 23; the result comes back to
        // onRequestPermissionsResult with code 1.
        requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO},
                REQUEST_AUDIO_PERMISSION_CODE_WIFI);
    }

    private void loadAds() {
        AdRequest request = null;
        // With NON_PERSONALIZED consent the extras bundle sets "npa" to "1", which tells the AdMob
        // adapter to serve non-personalized ads. Any other status sends a plain request.
        if (consentInformation.getConsentStatus() == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            request = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
        } else {
            request = new AdRequest.Builder().build();
        }

        interstitialAd.loadAd(request);
    }

    final void showAuthDialog() {
        // A new dialog is built on every call. The cancel and ok buttons are wired to
        // DialogConfirmListener and RateUsAcceptListener respectively.
        authDialog = new Dialog(this);
        authDialog.setContentView(R.layout.popup_authenticate);
        Button ok, cancel;
        authDialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                Color.TRANSPARENT));
        ok = (Button) authDialog.findViewById(R.id.pairing_ok);
        cancel = (Button) authDialog.findViewById(R.id.pairing_cancel);
        pinEditText = (EditText) authDialog.findViewById(R.id.pairing_pin);
        authDialog.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        cancel.setOnClickListener((View.OnClickListener) new DialogConfirmListener(this));

        ok.setOnClickListener((View.OnClickListener) new RateUsAcceptListener(this));

        authDialog.setCancelable(true);

        // Shown only when no "cookie" preference is saved, so a TV paired earlier skips PIN entry.
        if (getPreference("cookie") == null) {
            authDialog.show();
        }
    }

    private void startVoiceInput() {
        // Without the microphone permission, this asks for it. A grant re-enters here through
        // onRequestPermissionsResult, which then takes the else branch.
        if (!hasRecordAudioPermission()) {
            requestRecordAudioPermission();
        } else {
            connectionHandler.close();

        }
    }

    @Override
    public EditorInfo getEditorInfo() {
        return editorInfo;
    }

    public void setExtractedText(ExtractedText text) {
        extractedText = text;
    }

    public void setConnectionHandler(TextInputConnection connectionHandler) {
        this.connectionHandler = connectionHandler;
    }

    public void sendCommand(RemoteCommand command) {
        // Sends the command's code string over HTTP IRCC rather than through the bound service.
        sendIrccCommand(command.getCode());
    }

    private void updateActionBarTitle() {
        // The later checks win. The default title is replaced by the device name, then by the
        // select title while the device list shows, then by connecting (state 2) or the device
        // name (state 1) while the connection fragment shows.
        String title = getString(R.string.action_bar_title_default);
        Device selectedDevice = ConnectionInfo.getDevice(this);
        if (selectedDevice != null) {
            title = getString(R.string.action_bar_title_connected_to,
                    selectedDevice.getName());
        }
        if (currentFragment instanceof DeviceListFragment) {
            title = getString(R.string.action_bar_title_select);
        }
        if (currentFragment instanceof ConnectionFragment) {
            switch (getConnectionState()) {
                case 2:
                    title = getString(R.string.action_bar_title_connecting);
                    break;
                case 1:
                    Device connectedDevice = ConnectionInfo.getDevice(this);
                    if (connectedDevice != null) {
                        title = getString(R.string.action_bar_title_connected_to,
                                connectedDevice.getName());
                    }
                    break;
            }
        }
        setActionBarTitle(title);
    }

    private void showConnectionFragment(boolean forceRecreation) {
        // When the connection fragment is already current and no recreation is forced, only its
        // state is refreshed; otherwise a one-second delayed update is queued and the fragment is
        // shown.
        if (currentFragment instanceof ConnectionFragment && !forceRecreation) {
            refreshConnectionFragment();
        } else {
            if (connectionFragment == null) {
                connectionFragment = new ConnectionFragment();
            }

            scheduleDelayedMessage();
            showFragment(connectionFragment);
        }
    }

    private boolean isFragmentActive(Fragment f) {
        // A fragment counts as live only if it is present, not being removed, not detached and has
        // a view; updating it otherwise could touch a missing view.
        return f != null && !f.isRemoving() && !f.isDetached()
                && f.getView() != null;
    }

    private void refreshConnectionFragment() {
        // All three checks must hold, so the fragment is only updated while the activity is
        // resumed and that fragment is the one on screen.
        if (resumed && isFragmentActive(connectionFragment)
                && currentFragment instanceof ConnectionFragment) {
            connectionFragment.updateState(getConnectionState());
        }
    }

    /**
     * Last state passed on by updateConnectionState. 0 matches no real state, so the first reading
     * always counts as a change, and onResume resets it for the same reason.
     */
    int lastState = 0;

    final void updateConnectionState() {
        int state = getConnectionState();
        // Repeated readings are dropped: calling this twice while the state is still 2 notifies
        // only once.
        if (lastState != state) {
            lastState = state;
            onConnectionStateChanged(state);
        }
    }

    // States: 1 connected, 2 connecting, 3 disconnected, 4 no connection, 7 not connected.
    void onConnectionStateChanged(int state) {
        // States 3 and default return early and skip the refresh and title update below. States 5
        // and 6 change nothing but still refresh the fragment and the title.
        switch (state) {
            case 4:
                deviceConnected = false;
                clearSession();
                break;

            case 1:
                setupRemoteInput();
                if (deviceConnected) {
                    postUiUpdate();
                }
                break;

            case 3:
                deviceConnected = false;
                // A disconnect forgets the selected device first, so the check just below normally
                // leads to the device list.
                clearDeviceSelection();
                clearSession();
                if (ConnectionInfo.getDevice(this) != null) {
                    showConnectionFragment(false);
                } else {
                    showDeviceListFragment();
                }
                return;

            case 5:
            case 6:
                break;

            case 7:
                deviceConnected = false;
                clearSession();
                break;

            default:
                // Reached by any unlisted state, including 0. It shows the connection screen when
                // a device is stored, or the list otherwise.
                if (ConnectionInfo.getDevice(this) != null) {
                    showConnectionFragment(false);
                } else {
                    showDeviceListFragment();
                }
                return;
        }

        if (currentFragment instanceof ConnectionFragment) {
            refreshConnectionFragment();
        }
        updateActionBarTitle();
    }

    private void showFragment(Fragment fragment) {
        fragmentContainer.setVisibility(View.VISIBLE);
        currentFragment = fragment;
        // commitAllowingStateLoss lets the swap happen even after the activity state has been
        // saved, as with callbacks arriving around onPause; the transaction may then be lost if
        // the activity is recreated.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content, fragment).commitAllowingStateLoss();
    }

    private void setImeVisible(boolean visible) {
        imeVisible = visible;
        // remoteInputSource is set only in setupRemoteInput, so the keyboard is not shown before a
        // connection has reached that point.
        if (imeVisible && remoteInputSource != null) {
            imeInterceptView = ensureImeInterceptView();
            ExtractedText extractedText = remoteInputSource.getExtractedText();
            EditorInfo editorInfo = remoteInputSource.getEditorInfo();
            imeInterceptView.setEditorInfo(editorInfo);
            // Restores the text and selection saved at the last hide, or supplied by the source,
            // so the user continues where they left off.
            if (extractedText != null) {
                imeInterceptView.setText(extractedText.text);
                imeInterceptView.setSelection(extractedText.selectionStart,
                        extractedText.selectionEnd);
            }

            imeInterceptView.showIme();

            if (editorInfo != null) {
                hintView.setText(editorInfo.hintText);
                // An empty hint removes the hint view from the layout; a real hint keeps its space
                // but starts invisible.
                if (TextUtils.isEmpty(editorInfo.hintText)) {
                    hintView.setVisibility(View.GONE);
                } else {
                    hintView.setVisibility(View.INVISIBLE);
                }
            } else {
                hintView.setText("");
                hintView.setVisibility(View.GONE);
            }
        } else if (imeInterceptView != null) {
            imeInterceptView.hideIme();
            imeInterceptView.setEditorInfo((EditorInfo) null);

            // Captures the current text and cursor before the view is dropped, so the next showIme
            // can restore them.
            ExtractedText extractedText = new ExtractedText();
            extractedText.text = imeInterceptView.getText();
            extractedText.selectionStart = imeInterceptView.getSelectionStart();
            extractedText.selectionEnd = imeInterceptView.getSelectionEnd();
            setExtractedText(extractedText);

            // The container is removed after a short delay.
            View container = imeContainer;
            new Handler().postDelayed(new ViewRemover(this, container), 5);
            // Alpha 0 hides the container at once, while ViewRemover takes it out of the layout 5
            // ms later.
            imeContainer.setAlpha(0f);

            // Clearing the field makes the next showing inflate a fresh overlay in
            // ensureImeInterceptView.
            imeInterceptView = null;
        }
    }

    public void showIme() {
        setImeVisible(true);
    }

    public void hideIme() {
        setImeVisible(false);

    }

    public void setCompletions(CompletionInfo[] completions) {
        // Completions are shown only while the overlay exists and are otherwise ignored.
        if (imeInterceptView != null) {
            imeInterceptView.displayCompletions(completions);
        }
    }

    @Override
    public ExtractedText getExtractedText() {
        return extractedText;
    }

    @Override
    public void onSessionStart() {
    }

    @Override
    public void onSessionStop() {
    }

    @Override
    public void onConnectRequested() {
        startClientService();
    }

    private void sendIrccCommand(String command) {
        final String url = String.format("http://%s%s", hostAddress,
                "/sony/ircc");

        final Map<String, String> headers = new HashMap<String, String>();

        headers.put("IRCCCode", command);

        // The request runs on its own thread because Android forbids network calls on the main
        // thread.
        Thread sendIrccThread = new Thread(new SendIrccRunnable(this, url,
                headers));
        sendIrccThread.start();
    }

    private void setActionBarTitle(String text) {
        if (!TextUtils.equals(text, actionBarTitle)) {
            actionBarTitle = text;
            // getActionBar returns null under themes without an action bar, so the title is then
            // only cached.
            ActionBar bar = getActionBar();
            if (bar != null) {
                bar.setTitle(text);
            }
        }
    }

    @TargetApi(19)
    final void animateTextColor(ViewPropertyAnimator animator,
                                TextView textView, int targetColor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Splits the colours into channels with masks and shifts; for 0xFF336699 this gives
            // red 51, green 102 and blue 153. Alpha is not carried over.
            int startRed = (textView.getCurrentTextColor() & 0x00FF0000) >> 16;
            int startGreen = (textView.getCurrentTextColor() & 0x0000FF00) >> 8;
            int startBlue = (textView.getCurrentTextColor() & 0x000000FF);

            int endRed = (targetColor & 0x00FF0000) >> 16;
            int endGreen = (targetColor & 0x0000FF00) >> 8;
            int endBlue = (targetColor & 0x000000FF);

            // The listener's constructor takes the channels in this exact order: end red, start
            // red, end green, start green, start blue, end blue.
            animator.setUpdateListener(new TextColorAnimatorListener(this, endRed, startRed,
                    endGreen, startGreen, startBlue, endBlue));
        } else {
            // Below API 19 there is no animator update listener, so the colour jumps straight to
            // the target.
            textView.setTextColor(targetColor);
        }
    }

    final boolean checkStoragePermissions() {

        // Rebuilt on each call with only the permissions not yet granted.
        missingPermissions = new ArrayList<>();
        for (String permission : storagePermissions) {
            permissionCheck = androidx.core.content.ContextCompat.checkSelfPermission(this, permission);
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                missingPermissions.add(permission);
            }
        }
        if (!missingPermissions.isEmpty()) {
            // Requests with code 1, so the answer is handled by the audio branch of
            // onRequestPermissionsResult, which opens the gallery on a grant.
            ActivityCompat.requestPermissions(this,
                    missingPermissions.toArray(new String[missingPermissions.size()]), 1);
        } else {
            Intent in = new Intent(this, BrowseGallerySony.class);
            startActivity(in);
        }
        // Returns true in every case, whether the gallery opened or a request is pending.
        return true;
    }



    final void postUiUpdate() {
        // Cancels any pending delayed update, so an immediate refresh replaces it rather than
        // running alongside it.
        uiHandler.removeCallbacksAndMessages(null);
        uiHandler.sendEmptyMessage(MSG_UI_UPDATE);
    }


    final void savePreference(String key, String value) {
        writePrefs = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = writePrefs.edit();
        // Writing null for a key removes it from SharedPreferences, and apply writes to disk
        // asynchronously.
        editor.putString(key, value);
        editor.apply();
        if (value == null) {
            // Only a null value triggers this direct call, with a null key, which makes
            // onSharedPreferenceChanged close the auth dialog.
            onSharedPreferenceChanged(readPrefs, null);
        }
    }

    public String getPreference(String key) {
        readPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Returns null when the key was never saved; callers use that null to mean not paired or
        // MAC address unknown.
        return readPrefs.getString(key, null);
    }

    public static void sendSoapRequest(final String url, final String nameSpace, final String method, Map<String, String> values) throws IOException {
        // The SOAPAction header is the namespace and method joined by '#' and wrapped in double
        // quotes.
        final String soapAction = "\"" + nameSpace + "#" + method + "\"";

        StringBuilder sb = new StringBuilder();
        sb.append("<?xml version=\"1.0\"?>\r\n");
        sb.append("<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\" s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\">"
                + "<s:Body>" + "<u:" + method + " xmlns:u=\"" + nameSpace + "\">");
        // Each map entry becomes a child element of the method element. For example, method X with
        // namespace N and values {a=1} produces <u:X xmlns:u="N"><a>1</a></u:X>.
        if (values != null && values.size() > 0) {
            // we have parameters to send
            for (Map.Entry<String, String> entry : values.entrySet()) {
                sb.append("<" + entry.getKey() + ">" + entry.getValue() + "</" + entry.getKey() + ">");
            }
        }
        sb.append("</u:" + method + ">").append("</s:Body></s:Envelope>");

        // Create Request to server and get response
        HttpURLConnection urlConnection = (HttpURLConnection) new URL(url).openConnection();
        // POST with a 7-second read timeout and the stored cookie attached; the body length is
        // measured on the bytes that are actually written.
        urlConnection.setRequestMethod("POST");
        urlConnection.setReadTimeout(7000);
        urlConnection.setDoOutput(true);
        urlConnection.addRequestProperty("Content-Type", "text/xml; charset=utf-8");
        urlConnection.setRequestProperty("Cookie", cookie);
        urlConnection.addRequestProperty("SOAPAction", soapAction);
        byte[] requestBody = sb.toString().getBytes();
        urlConnection.addRequestProperty("Content-Length", String.valueOf(requestBody.length));
        urlConnection.getOutputStream().write(requestBody);
        // Reading the response code makes the request complete and waits for the reply; the body
        // is never read, and failures surface as IOException.
        urlConnection.getResponseCode();

        urlConnection.disconnect();


    }


    @Override
    public void onBackPressed() {
        // From pairing, back returns to the connection screen. From the connection screen, it
        // leaves while connecting (state 2) and re-runs the current state otherwise. Elsewhere, it
        // hides an open keyboard.
        if (currentFragment instanceof PairingFragment) {
            showConnectionFragment(false);
        } else if (currentFragment instanceof ConnectionFragment) {
            if (getConnectionState() == 2) {
                super.onBackPressed();
            } else {
                onConnectionStateChanged(getConnectionState());
            }
        } else if (connectionHandler != null && imeInterceptView != null) {
            hideIme();
        }

        // A hidden main layout means the mouse panel is up, so back first swaps the main layout
        // back in.
        if (mainLayout.getVisibility() == View.INVISIBLE || mainLayout.getVisibility() == View.GONE) {
            mainLayout.setVisibility(View.VISIBLE);
            mouseLayout.setVisibility(View.GONE);
        }


        // Only a second press within the 10-second window calls through to the default back
        // handling and then tries the interstitial.
        if (backPressedOnce) {
            super.onBackPressed();
            showInterstitialAd();
        } else {

            backPressedOnce = true;

            hideIme();


            Toast toast = Toast.makeText(this, "Please press BACK again to move to previous screen", Toast.LENGTH_SHORT);
            // 0x11 is Gravity.CENTER; the toast is centred and shifted 200 px down.
            toast.setGravity(0x11, 0, 200);
            toast.show();

            new Handler().postDelayed(new ResetFlagRunnable(this), 10000);

        }

    }


    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Image loader setup: RGB_565 uses 2 bytes per pixel against 4 for ARGB_8888, and LIFO
        // order loads the most recently requested image first.
        ImageLoaderConfiguration.Builder configurationBuilder = new ImageLoaderConfiguration.Builder(this);
        DisplayImageOptions.Builder optionsBuilder = new DisplayImageOptions.Builder();
        optionsBuilder.showImageOnLoading(R.mipmap.ic_launcher);
        optionsBuilder.imageScaleType(ImageScaleType.EXACTLY);
        optionsBuilder.bitmapConfig(Bitmap.Config.RGB_565);
        optionsBuilder.cacheInMemory(true);
        optionsBuilder.cacheOnDisk(true);
        DisplayImageOptions displayImageOptions = optionsBuilder.build();
        configurationBuilder.threadPriority(3);
        configurationBuilder.denyCacheImageMultipleSizesInMemory();
        configurationBuilder.diskCacheFileNameGenerator(new Md5FileNameGenerator());
        // 50 * 1024 * 1024 is 52,428,800 bytes of disk cache.
        configurationBuilder.diskCacheSize(50 * 1024 * 1024);
        configurationBuilder.tasksProcessingOrder(QueueProcessingType.LIFO);
        configurationBuilder.defaultDisplayImageOptions(displayImageOptions);

        ImageLoader.getInstance().init(configurationBuilder.build());

        setContentView(R.layout.activity_remote);

        // Picks up any fragment restored in the content container before the device list is shown.
        currentFragment = getSupportFragmentManager().findFragmentById(R.id.content);
        fragmentContainer = (RelativeLayout) findViewById(R.id.fragmentandroid);
        showDeviceListFragment();
        storagePermissions = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        consentInformation = ConsentInformation.getInstance(this);

        consentRequired = consentInformation.isRequestLocationInEeaOrUnknown();
        interstitialAd = new InterstitialAd(this);

        interstitialAd.setAdUnitId(this.getString(R.string.interstitial_ad_unit_id_sony));
        loadAds();


        adView = (AdView) findViewById(R.id.adViewWifi);

        AdRequest adRequest = null;
        if (consentInformation.getConsentStatus() == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
        } else {
            adRequest = new AdRequest.Builder().build();
        }

        adView.loadAd(adRequest);

        speechOrbView = (SpeechOrbView) findViewById(R.id.mic_btn);
        speechOrbView.setOnClickListener(toggleClickListener);


        trackpadView = (TrackpadView) findViewById(R.id.trackpad);
        trackpadView.setListener(trackpadListener);
        mainHandler = new Handler(Looper.getMainLooper());

        dialpadButton = (Button) findViewById(R.id.btn_dialpad2);
        mouseButton = (Button) findViewById(R.id.btn_mouse);
        mouseButton.setOnClickListener(toggleRemoteLayoutClickListener);
        dialpadButton.setOnClickListener(toggleViewClickListener);
        circleLayout = (RelativeLayout) findViewById(R.id.ll_circle);
        mainLayout = (RelativeLayout) findViewById(R.id.llmain1);
        barLayout = (RelativeLayout) findViewById(R.id.ll_bar2);
        mouseLayout = (RelativeLayout) findViewById(R.id.ll_mouse);
        dialpadLayout = (LinearLayout) findViewById(R.id.ll_dialpad);
        rightLayout = (RelativeLayout) findViewById(R.id.ll_right);
        leftLayout = (RelativeLayout) findViewById(R.id.ll_left);


        powerOffButton = (Button) findViewById(R.id.powerOff);
        channelUpButton = (Button) findViewById(R.id.channel_UP);
        channelDownButton = (Button) findViewById(R.id.channel_DOWN);

        okButton = (Button) findViewById(R.id.Ok);
        okUpButton = (Button) findViewById(R.id.Ok_Up);
        okLeftButton = (Button) findViewById(R.id.Ok_left);
        okRightButton = (Button) findViewById(R.id.Ok_right);
        backButton = (Button) findViewById(R.id.back_Button);
        okDownButton = (Button) findViewById(R.id.OK_Down);
        homeButton = (Button) findViewById(R.id.buttonHome);
        inputButton = (Button) findViewById(R.id.buttonInput);

        volumeUpButton = (Button) findViewById(R.id.volume_UP);
        volumeDownButton = (Button) findViewById(R.id.volume_DOWN);
        playButton = (Button) findViewById(R.id.play_Button);
        previousButton = (Button) findViewById(R.id.previous);
        nextButton = (Button) findViewById(R.id.next);
        rewindButton = (Button) findViewById(R.id.freverse);
        forwardButton = (Button) findViewById(R.id.fforward);


        browseGalleryButton = (Button) findViewById(R.id.browse_gallery);
        allAppsButton = (Button) findViewById(R.id.all_apps);
        keyboardButton = (Button) findViewById(R.id.keyboard);
        numberButtons[0] = (Button) findViewById(R.id.button0);
        numberButtons[1] = (Button) findViewById(R.id.button1);
        numberButtons[2] = (Button) findViewById(R.id.button2);
        numberButtons[3] = (Button) findViewById(R.id.button3);
        numberButtons[4] = (Button) findViewById(R.id.button4);
        numberButtons[5] = (Button) findViewById(R.id.button5);
        numberButtons[6] = (Button) findViewById(R.id.button6);
        numberButtons[7] = (Button) findViewById(R.id.button7);
        numberButtons[8] = (Button) findViewById(R.id.button8);
        numberButtons[9] = (Button) findViewById(R.id.button9);
        muteCheckBox = (CheckBox) findViewById(R.id.mute);


        okButton.setOnClickListener(new DpadCenterClickListener(this));

        okUpButton.setOnClickListener(new UpClickListener(this));

        okLeftButton.setOnClickListener(new LeftButtonClickListener(this));

        okRightButton.setOnClickListener(new DpadRightListener(this));

        okDownButton.setOnClickListener(new DpadDownListener(this));

        backButton.setOnClickListener(new ExitListener(this));

        homeButton.setOnClickListener(new HomeListener(this));

        numberButtons[0].setOnClickListener((new Num0Listener(this)));

        numberButtons[1].setOnClickListener((new Num1Listener(this)));

        numberButtons[2].setOnClickListener((new Num2Listener(this)));

        numberButtons[3].setOnClickListener((new Num3Listener(this)));

        numberButtons[4].setOnClickListener((new Num4Listener(this)));

        numberButtons[5].setOnClickListener(new Num5Listener(this));

        numberButtons[6].setOnClickListener((new Num6Listener(this)));

        numberButtons[7].setOnClickListener((new Num7Listener(this)));

        numberButtons[8].setOnClickListener((new Num8Listener(this)));

        numberButtons[9].setOnClickListener((new Num9Listener(this)));

        channelUpButton.setOnClickListener(new ChannelUpListener(this));


        channelDownButton.setOnClickListener(new ChannelDownListener(this));

        powerOffButton.setOnClickListener((new PowerToggleListener(this)));

        inputButton.setOnClickListener(inputClickListener);

        // Volume buttons take a touch listener rather than a click listener, so presses and
        // releases are seen separately.
        volumeUpButton.setOnTouchListener(volumeTouchListener);

        volumeDownButton.setOnTouchListener(volumeTouchListener);

        muteCheckBox.setOnClickListener(muteClickListener);

        playButton.setOnClickListener(playPauseClickListener);

        nextButton.setOnClickListener(nextClickListener);

        previousButton.setOnClickListener(prevClickListener);

        rewindButton.setOnClickListener(rewindClickListener);

        forwardButton.setOnClickListener(forwardClickListener);

        browseGalleryButton.setOnClickListener(primaryClickListener);

        allAppsButton.setOnClickListener(openAppsClickListener);

        keyboardButton.setOnClickListener(resetClickListener);

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (authDialog != null) {
            authDialog.cancel();
            authDialog.dismiss();
        }
        // The gallery screen's device connection is also closed here when this activity goes away.
        ConnectableDevice connectedDevice = BrowseGallerySony.connectedDevice;
        if (connectedDevice != null) {
            connectedDevice.disconnect();
        }
        // Hiding the keyboard before dropping remoteInputSource saves the overlay text and removes
        // its container.
        hideIme();
        remoteInputSource = null;

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {

            case KeyEvent.KEYCODE_VOLUME_UP:
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                // Hardware volume presses go to the TV as action 0 (down), matching
                // KeyEvent.ACTION_DOWN. They return true even when not connected, so the phone
                // volume never changes here.
                if (clientService != null && deviceConnected) {
                    clientService.sendKey(keyCode, 0);
                }

                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {

            case KeyEvent.KEYCODE_VOLUME_UP:
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                if (clientService != null && deviceConnected) {
                    // The release is sent as action 1, KeyEvent.ACTION_UP, so the TV sees a
                    // complete key press.
                    clientService.sendKey(keyCode, 1);
                }

                return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared first, so no connection-fragment refresh happens while paused.
        resumed = false;
        if (isRemoteInputReady()) {
            connectionHandler.reset();
        }
        if (clientService != null) {
            // Queues a delayed update and unbinds only if bound. serviceBound is reset so the next
            // startClientService binds again.
            scheduleDelayedMessage();
            if (serviceBound) {
                unbindService(serviceConnection);
                serviceBound = false;
            }
        }
        // The service is stopped on pause unless ConnectionInfo.keepServiceRunning asks to keep it.
        if (!ConnectionInfo.keepServiceRunning && serviceIntent != null) {
            stopService(serviceIntent);
        }
        unregisterReceiver(connectivityReceiver);

        // Resets the trackpad and hides the keyboard so nothing remains half-pressed or open after
        // returning.
        trackpadView.reset();
        hideIme();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {

        switch (requestCode) {
            // This case also receives storage permission results, because checkStoragePermissions
            // uses the same code 1.
            case REQUEST_AUDIO_PERMISSION_CODE_WIFI: {
                // Each permission is checked in turn. Any granted non-audio permission opens the
                // gallery once, after the check, and a granted RECORD_AUDIO starts voice input.
                boolean galleryGranted = false;
                for (int i = 0; i < permissions.length; i++) {
                    if (permissions[i].equals(Manifest.permission.RECORD_AUDIO) &&
                            grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        showPermissionRationale();
                    }
                    if (permissions[i].equals(Manifest.permission.RECORD_AUDIO) &&
                            grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        startVoiceInput();

                    } else if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        galleryGranted = true;
                    } else if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        showPermissionRationale();
                    }

                }
                if (galleryGranted) {
                    Intent browseGallery = new Intent(RemoteActivity_Sony.this, BrowseGallerySony.class);
                    startActivity(browseGallery);
                }
                return;
            }

            default:
                break;
        }
    }

    public void showPermissionRationale() {

        // The positive and negative buttons are handled by ActionDialogClickListener and
        // CancelClickListener.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this, R.style.DialogStyleSony);

        // set title
        alertDialogBuilder.setTitle("Permisson is Required");

        // set dialog message
        alertDialogBuilder
                .setMessage(getString(R.string.permission_mic_hint_text))
                .setPositiveButton("Open Permission", new ActionDialogClickListener(this))
                .setNegativeButton("Don't use Voice Search", new CancelClickListener(this));

        // create alert dialog
        AlertDialog alertDialog = alertDialogBuilder.create();

        // show it
        alertDialog.show();
    }


    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        IntentFilter intentFilter = new IntentFilter();
        // Registered here and unregistered in onPause, so the receiver is active only while the
        // activity is in front.
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(connectivityReceiver, intentFilter);
        // Reset so the next updateConnectionState always reports the current state again after
        // returning.
        lastState = 0;
        if (clientService != null) {
            postUiUpdate();
        }
        // With no stored device and no fragment yet, the current state is processed directly so a
        // screen gets shown.
        if (!isConnected()) {
            if (currentFragment == null) {
                onConnectionStateChanged(getConnectionState());
            }
        }

    }


    public boolean isConnected() {

        // True as soon as a device is stored in ConnectionInfo, whether or not a network link
        // exists.
        return ConnectionInfo.getDevice(this) != null;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Only the null key sent by savePreference for a removed value is handled. It closes the
        // PIN dialog and posts ActivityRunnable to the main looper.
        if (key == null) {


            authDialog.cancel();
            authDialog.dismiss();

            mainHandler.post(new ActivityRunnable(this));
        }
    }

    public void startOrbAnimation() {
        speechOrbView.startListening();
    }

    public void stopOrbAnimation() {
        speechOrbView.stopListening();
    }

    public void registerClient() {
        // Registration runs on a new background thread each time it is called.
        new Thread(new RegisterClientTask(this)).start();
    }

    public void clearSession() {
        // Drops the saved text and editor info, so a later keyboard opens empty, and ends the
        // service session if one is bound.
        extractedText = null;
        editorInfo = null;
        if (clientService != null) {
            clientService.stopSession();
        }
    }

    public void clearDeviceSelection() {
        // Uses the application context and a null device, which makes isConnected return false
        // from now on.
        ConnectionInfo.setDevice(getApplicationContext(), null);
    }

    public void fetchMacAddress() {
        new Thread(new FetchMacAddressTask(this)).start();
    }

    // State 6 means the state is taken from the bound service.
    public int getConnectionState() {
        // Any value other than 6 is returned as stored, such as 5 while the bind is pending. With
        // 6 and no service, the stored value drops to 7 for good.
        if (connectionState == 6) {
            if (clientService == null) {
                connectionState = 7;
                return connectionState;
            }

            switch (clientService.getConnectionState()) {
                case CONNECTED:
                    return 1;
                case CONNECTING:
                    return 2;
                case DISCONNECTED:
                    return 3;
                case NO_CONNECTION:
                    return 4;
                default:
                    return 7;
            }
        } else {
            return connectionState;
        }
    }

    public void connectToDevice() {
        // ConnectionInfo must already hold a device, as onDeviceSelected ensures; its URI host
        // becomes the IRCC and SOAP target.
        currentDevice = ConnectionInfo.getDevice(this);

        // The host of the TV picked from the list, and the session cookie kept from an earlier pairing.
        hostAddress = currentDevice.getUri().getHost();
        cookie = getPreference("cookie");
        // The MAC fetch runs on its own thread, so the preference read a few lines below may still
        // hold the value saved by an earlier run, or null.
        fetchMacAddress();


        fragmentContainer.setVisibility(View.GONE);
        macAddress = getPreference("MacAddress");

        if (macAddress != null) {
            wakeDevice();
        }
        // The PIN dialog appears only when no cookie is saved, and registration then starts on a
        // background thread.
        showAuthDialog();

        registerClient();

    }

    public void startClientService() {

        serviceIntent = new Intent(this, ClientListenerService.class);
        // Starting the service as well as binding it lets it keep running after unbinding; onPause
        // stops it unless keepServiceRunning is set.
        startService(serviceIntent);
        if (!serviceBound) {
            bindService(serviceIntent, serviceConnection, BIND_AUTO_CREATE);
        }

        if (clientService == null) {
            // State 5 marks that the binding is still pending until the connection callback
            // supplies the service.
            connectionState = 5;
        }
        updateConnectionState();
    }

    public void stopRemoteInput() {
        if (connectionHandler != null) {
            connectionHandler.reset();
        }

    }

    public void toggleIme() {
        // Flips the current visibility; showing still needs remoteInputSource to be set.
        setImeVisible(!imeVisible);
    }

    public boolean isRemoteInputReady() {
        // False when no handler is set; otherwise it reports the handler's own connection.
        if (connectionHandler != null) {
            return connectionHandler.isConnected();
        }
        return false;
    }

    public void toggleConnection() {
        if (connectionHandler == null) {
            return;
        }
        // A connected handler is reset; otherwise voice input starts, which may first ask for the
        // microphone permission.
        if (connectionHandler.isConnected()) {
            stopRemoteInput();
        } else {
            startVoiceInput();
        }
    }

    public void wakeDevice() {
        // Sends the IRCC WakeUp code and also starts WakeOnLanRunnable on a separate thread.
        sendCommand(RemoteCommand.WakeUp);
        new Thread(new WakeOnLanRunnable(this)).start();
    }
}
