/*
 * Drives a phone screen that remote-controls a TV through a started and bound
 * ClientListenerService. It switches between device-list, pairing and connection fragments, shows
 * button, trackpad, dialpad and voice controls, and mirrors the TV's text field in a soft-keyboard
 * overlay. Connection progress flows from getConnectionState through refreshConnectionState into
 * onStateChanged, which picks the screen, while a Handler queue carries the poll and PIN-timeout
 * messages. The service is started and bound in connectService and unbound in onPause, and a
 * connectivity receiver lives from onResume to onPause. Interstitial and banner ads are requested
 * with a non-personalized extra when consent says so.
 */
package renlevia.android.smarttv.wifi.remote.tvremote.activities;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.animation.Interpolator;
import android.view.inputmethod.CompletionInfo;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.ExtractedText;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import renlevia.android.smarttv.wifi.remote.tvremote.androidauth.ClientListenerService;
import renlevia.android.smarttv.wifi.remote.tvremote.androidauth.ImeInterceptView;
import renlevia.android.smarttv.wifi.remote.tvremote.androidauth.RemoteStateListener;
import renlevia.android.smarttv.wifi.remote.tvremote.androidauth.SpeechOrbView;
import renlevia.android.smarttv.wifi.remote.tvremote.androidauth.TextInputConnection;
import renlevia.android.smarttv.wifi.remote.tvremote.androidauth.TrackpadView;

import app.remote.Colors;
import app.remote.Dimens;
import app.remote.Ids;
import app.remote.Layouts;
import app.remote.StringIds;
import app.remote.Styles;
import app.remote.connection.ConnectionInfo;
import app.discovery.Device;
import app.remote.ui.ConnectionFragment;
import app.remote.ui.DeviceListFragment;
import app.remote.ui.PairingFragment;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class RemoteActivity_Android extends AppCompatActivity implements DeviceListFragment.DeviceSelectionListener,
        PairingFragment.PairingListener, RemoteStateListener, ConnectionFragment.Host {

    /**
     * Connection states returned by getConnectionState and switched on in onStateChanged; none of
     * them is 0, so lastStatus's starting value never matches a real state.
     */
    static final int STATE_CONNECTED = 1;
    static final int STATE_CONNECTING = 2;
    static final int STATE_DISCONNECTED = 3;
    static final int STATE_ERROR = 4;
    static final int STATE_CONNECTING_PAIRING = 5;
    static final int STATE_POLL = 6;
    static final int STATE_NOT_CONNECTED = 7;

    /**
     * Messages for the handler: MSG_POLL is sent by refreshState and MSG_PIN_TIMEOUT by
     * scheduleDelayedMessage.
     */
    private static final int MSG_POLL = 1;
    private static final int MSG_PIN_TIMEOUT = 2;

    public static int counter;
    @SuppressWarnings("StaticFieldLeak")
    public static ConsentInformation consentInformation;
    public Button digitButtons[] = new Button[10];
    public Button okUpButton, okLeftButton, okRightButton, backButton, okDownButton, homeButton, inputButton, appsButton, tvButton, channelUpButton,
            channelDownButton, powerButton, okButton, volumeUpButton, volumeDownButton, playButton, nextButton, previousButton, reverseButton, forwardButton, keyboardButton;
    public CheckBox muteCheckBox;
    RelativeLayout circleLayout, mainLayout, barLayout, fragmentContainer, rightLayout, leftLayout;
    LinearLayout dialpadLayout;
    Button dialpadButton, mouseButton;
    boolean permissionAsked = false;
    RelativeLayout mainLayout2;
    Intent serviceIntent = null;
    ClientListenerService clientService = null;
    /**
     * Starts as STATE_NOT_CONNECTED; connectService moves it to STATE_CONNECTING_PAIRING while no
     * service reference exists, and getConnectionState asks the live service only while it holds
     * STATE_POLL.
     */
    int stateCode = STATE_NOT_CONNECTED;
    /**
     * bound records the bindService call so onPause unbinds at most once per bind; sessionActive
     * gates forwarding of the volume keys; resumed gates pushes to the connection fragment.
     */
    boolean bound = false, sessionActive = false, resumed = false;
    boolean isPaused = false;
    PairingFragment pairingFragment = null;
    ConnectionFragment connectionFragment = null;
    /**
     * Last state handed to onStateChanged, so refreshConnectionState reacts only to a change.
     */
    int lastStatus = 0;
    /**
     * Set to this activity in onConnected and cleared in onDestroy; setInputVisible reads the TV's
     * text and editor info through it.
     */
    RemoteStateListener stateListener = null;
    ExtractedText extractedText;
    EditorInfo editorInfo;
    TextInputConnection inputConnection = null;
    boolean inputVisible = false;
    SpeechOrbView speechOrb;
    boolean serviceEnabled = false;
    private TrackpadView.TrackpadListener trackpadCallback = new TrackpadHandler(this);
    private View.OnClickListener inputClickListener = new MenuClick(this);
    private View.OnClickListener muteClickListener = new MuteClick(this);
    private View.OnTouchListener volumeTouchListener = new VolumeTouchListener(this);
    private View.OnClickListener playPauseListener = new PlayPauseClick(this);
    private View.OnClickListener nextListener = new NextClick(this);
    private View.OnClickListener previousListener = new PrevClick(this);
    private View.OnClickListener reverseListener = new RewindClick(this);
    private View.OnClickListener forwardListener = new ForwardClick(this);
    private View.OnClickListener dialpadToggleListener = new ToggleViewClick(this);
    private View.OnClickListener mouseToggleListener = new ToggleLayoutClick(this);
    private View.OnClickListener micClickListener = new ConnectClickListener(this);
    private View.OnClickListener keyboardClickListener = new DisconnectClickListener(this);
    ServiceConnection clientServiceConnection = new ClientServiceConnection(this);
    private final Handler handler = new ServiceMessageHandler(this);
    final ClientListenerService.ClientListener clientListener = new ClientListenerCallback(this);
    TrackpadView trackpadView;
    Handler mainHandler;
    InterstitialAd interstitialAd;
    String[] storagePermissions;
    boolean requestLocationInEeaOrUnknown;
    AdView adView;
    /**
     * Fragment displayed as the content.
     */
    Fragment currentFragment;
    private DeviceListFragment deviceListFragment = null;
    /**
     * Layout containing the text editor.
     */
    private View imeRootView;

    ImeInterceptView imeInterceptView;

    int hintPosition;

    /**
     * Hint view.
     */
    TextView hintView;
    /**
     * Registered in onResume and unregistered in onPause, so it only hears connectivity changes
     * while the screen is in front.
     */
    private final BroadcastReceiver connectivityReceiver = new ConnectivityReceiver(this);
    private final ImeInterceptView.ImeInputListener imeInputListener = new InputConnectionAdapter(this);

    final void refreshState() {
        // Dropping every pending message first leaves a single poll queued and also cancels a
        // pending PIN timeout.
        handler.removeCallbacksAndMessages(null);
        handler.sendEmptyMessage(MSG_POLL);
    }

    private void showDeviceList() {
        // Nothing happens when the list already shows; otherwise the list fragment is created once
        // and reused on later calls.
        if (!(currentFragment instanceof DeviceListFragment)) {
            if (deviceListFragment == null) {
                deviceListFragment = new DeviceListFragment();
            }
            showFragment(deviceListFragment);
        }
    }

    final void showPairing() {
        // Same pattern as showDeviceList: the pairing fragment is created once and shown only if
        // not already current.
        if (!(currentFragment instanceof PairingFragment)) {
            if (pairingFragment == null) {
                pairingFragment = new PairingFragment();
            }
            showFragment(pairingFragment);
        }
    }

    /**
     * Runs on STATE_CONNECTED: makes this activity the text-state source for the overlay, starts
     * the mic orb if input is already connected, takes the service as the text input connection,
     * queues a poll and hides the fragment container so the remote controls are visible.
     */
    void onConnected() {
        stateListener = this;
        if (isInputConnected()) {
            startSpeech();
        }
        setInputConnection(clientService);

        refreshState();
        fragmentContainer.setVisibility(View.GONE);
    }



    private void showInterstitial() {
        {
            // The interstitial is shown only once it has loaded; otherwise the call does nothing.
            if (interstitialAd.isLoaded())
                interstitialAd.show();
        }
    }



    private ImeInterceptView getImeInterceptView() {
        // Built lazily on first use and again after every hide, since setInputVisible(false) sets
        // this field back to null.
        if (imeInterceptView == null) {
            ViewGroup contentParent =
                    (ViewGroup) getWindow().getDecorView().findViewById(Ids.content_parent);
            imeRootView =
                    LayoutInflater.from(this).inflate(Layouts.ime_intercept_android, contentParent, false);
            imeRootView.setOnClickListener(new ClickListener(this));
            imeInterceptView = (ImeInterceptView) imeRootView.findViewById(Ids.ime_intercept);
            imeInterceptView.setInterceptor(imeInputListener);

            int smallSize = getResources().getDimensionPixelSize(Dimens.ime_editor_hint_text_size);
            int bigSize = getResources().getDimensionPixelSize(Dimens.ime_editor_text_size);
            // The hint starts at the editor's text size and one text line lower; with a 16 px hint
            // size, a 32 px text size and an 8 px margin, yDiff is 8 + 32 = 40 px and scale is 32
            // / 16 = 2.0.
            int yDiff = getResources().getDimensionPixelSize(Dimens.ime_editor_text_vertical_margin) + bigSize;
            float scale = ((float) bigSize) / smallSize;
            int initialColor =
                    getResources().getColor(Colors.ime_editor_hint_text_color_unfocused);
            int finalColor = getResources().getColor(Colors.ime_editor_hint_text_color);
            Interpolator interpolator = createInterpolator();
            hintView = (TextView) imeRootView.findViewById(Ids.hint);
            // A top-left pivot keeps the scaled hint anchored at its left and top edges, so scale
            // and translation combine as computed above.
            hintView.setPivotX(0);
            hintView.setPivotY(0);
            hintView.setAlpha(0.5f);
            hintView.setScaleX(scale);
            hintView.setScaleY(scale);
            hintView.setTranslationY(yDiff);
            hintPosition = 0;
            // The watcher receives the offset, scale, interpolator and both colors it needs to
            // move the hint away from this resting state.
            imeInterceptView.addTextChangedListener(new HintAnimationTextWatcher(this,yDiff,scale,interpolator,initialColor,finalColor));
            // The overlay joins the window's content parent only after its hint and listeners are
            // configured.
            contentParent.addView(imeRootView);
        }
        return imeInterceptView;
    }

    @TargetApi(21)
    private Interpolator createInterpolator() {
        return null;
    }

    private void scheduleDelayedMessage() {
        // Clears any queued poll as well, so afterwards only the timeout is pending, delivered
        // 1000 ms later.
        handler.removeCallbacksAndMessages(null);
        handler.sendEmptyMessageDelayed(MSG_PIN_TIMEOUT, 1000);
    }

    private boolean hasRecordAudioPermission() {
        return androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED;
    }

    @TargetApi(Build.VERSION_CODES.M)
    final void requestRecordAudioPermission() {
        // Request code 1 is the one onRequestPermissionsResult handles.
        requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, 1);
    }

    private void loadAd() {
        AdRequest adRequest;
        // With NON_PERSONALIZED consent the request carries the AdMob extra "npa" = "1"; any other
        // status builds a plain request. onCreate makes the same choice for the banner.
        if (consentInformation.getConsentStatus() == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");

            AdRequest.Builder bulder = new AdRequest.Builder();
            bulder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            adRequest = bulder.build();
        } else
            adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    private void startVoiceOrRequest() {
        // Without RECORD_AUDIO the system prompt appears and the answer comes back through
        // onRequestPermissionsResult; with the permission held, the input connection is closed.
        if (!hasRecordAudioPermission()) {
            requestRecordAudioPermission();
        } else {
            inputConnection.close();
        }
    }

    private void updateConnectionFragment() {
        // The state is pushed only while the activity is resumed and the connection fragment is
        // both current and still attached with a view.
        if (resumed
                && isFragmentActive(connectionFragment)
                && (currentFragment instanceof ConnectionFragment)) {
            connectionFragment.updateState(getConnectionState());
        }
    }

    final void refreshConnectionState() {
        // Example: lastStatus 7 and state 7 does nothing; state 2 sets lastStatus to 2 and runs
        // onStateChanged(2).
        int state = getConnectionState();
        if (lastStatus != state) {
            lastStatus = state;
            onStateChanged(state);
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    final void animateTextColor(ViewPropertyAnimator anim, TextView hintView, int finalColor) {
        // Splits both colors into 8-bit red, green and blue channels, dropping alpha: 0xFF336699
        // gives red 0x33 = 51, green 0x66 = 102, blue 0x99 = 153. The animator receives them in
        // the order final red, initial red, final green, initial green, initial blue, final blue;
        // below KitKat the color jumps straight to the final value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int initialR = (hintView.getCurrentTextColor() & 0xFF0000) >> 16;
            int initialG = (hintView.getCurrentTextColor() & 0xFF00) >> 8;
            int initialB = (hintView.getCurrentTextColor() & 0xFF);
            int finalR = (finalColor & 0xFF0000) >> 16;
            int finalG = (finalColor & 0xFF00) >> 8;
            int finalB = (finalColor & 0xFF);
            anim.setUpdateListener(new TextColorAnimator(this,finalR,initialR,finalG,initialG,initialB,finalB));
        } else {
            hintView.setTextColor(finalColor);
        }
    }

    private void showConnection(boolean immediate) {
        // An already shown connection fragment is only refreshed unless immediate is true;
        // otherwise the once-created fragment is shown and a PIN timeout is queued.
        if ((currentFragment instanceof ConnectionFragment) && !immediate) {
            updateConnectionFragment();
        } else {
            if (connectionFragment == null) {
                connectionFragment = new ConnectionFragment();
            }
            scheduleDelayedMessage();
            showFragment(connectionFragment);
        }
    }

    private void setInputVisible(boolean valueVisible) {
        inputVisible = valueVisible;
        if (inputVisible) {
            // Showing fills the overlay from stateListener, which must already be set (onConnected
            // does that), before the keyboard opens.
            imeInterceptView = getImeInterceptView();
            // Set the current text.
            ExtractedText extractedText = stateListener.getExtractedText();
            EditorInfo editorInfo = stateListener.getEditorInfo();
            imeInterceptView.setEditorInfo(editorInfo);
            // With no extracted text the view keeps the text it already has.
            if (extractedText != null) {
                imeInterceptView.setText(extractedText.text);
                imeInterceptView.setSelection(extractedText.selectionStart, extractedText.selectionEnd);
            }
            imeInterceptView.showIme();

            // A non-empty hint is set INVISIBLE, keeping its layout space, and the method returns;
            // an empty hint or missing editor info ends in GONE.
            if (editorInfo != null) {
                hintView.setText(editorInfo.hintText);
                if (!TextUtils.isEmpty(editorInfo.hintText)) {
                    hintView.setVisibility(View.INVISIBLE);
                    return;
                }
            } else {
                hintView.setText("");
            }
            hintView.setVisibility(View.GONE);
        } else if (imeInterceptView != null) {
            // Hiding saves the typed text and selection into extractedText; since stateListener is
            // this activity, the next showInput reads them back and restores them.
            imeInterceptView.hideIme();
            imeInterceptView.setEditorInfo((EditorInfo) null);

            // Update the text.
            ExtractedText extractedText = new ExtractedText();
            extractedText.text = imeInterceptView.getText();
            extractedText.selectionStart = imeInterceptView.getSelectionStart();
            extractedText.selectionEnd = imeInterceptView.getSelectionEnd();
            setExtractedText(extractedText);
            View rootView = imeRootView;
            // The root view turns transparent at once and is removed about 5 ms later by
            // RemoveViewRunnable; nulling imeInterceptView makes the next show inflate a fresh
            // overlay.
            new Handler().postDelayed(new RemoveViewRunnable(this, rootView),5L);
            imeRootView.setAlpha(0);
            imeInterceptView = null;
        }
    }
    
    private boolean isFragmentActive(Fragment fragment) {
        // A fragment counts as active only if it exists, is neither being removed nor detached,
        // and has a view.
        return fragment != null
                && !fragment.isRemoving()
                && !fragment.isDetached()
                && (fragment.getView() != null);
    }

    private void updateInputSelection(int position) {
        // Passes the value twice, with 0 and then 1, the same codes onKeyDown and onKeyUp give
        // sendKey for press and release; with no input connection nothing is sent.
        if (inputConnection != null) {
            inputConnection.updateSelection(position, 0);
            inputConnection.updateSelection(position, 1);
        }
    }

    /**
     * Sends one press (down, then up) of an Android key code to the TV.
     */
    static void sendKeyCode(RemoteActivity_Android activity, int keyCode) {
        activity.updateInputSelection(keyCode);
    }

    private void showFragment(Fragment fragment) {
        // The container is shown first because onConnected hides it; replace drops whatever held
        // Ids.content, and currentFragment is updated at once although commit runs the transaction
        // later.
        fragmentContainer.setVisibility(View.VISIBLE);
        currentFragment = fragment;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(Ids.content, fragment);
        transaction.commit();
    }

    final void onStateChanged(int state) {
        // Example: STATE_CONNECTING (2) has no case of its own and reaches default, which shows
        // the connection screen when a device is saved and the device list otherwise.
        switch (state) {
            case STATE_NOT_CONNECTED:
            // Not connected or error: the session flag drops and input state is cleared, then the
            // connection fragment is refreshed after the switch.
            case STATE_ERROR:
                sessionActive = false;
                clearState();
                break;

            case STATE_CONNECTED:
                sessionActive = true;
                onConnected();
                // Refresh state when already connected.
                refreshState();
                break;

            // Pairing and polling change nothing here apart from the fragment refresh after the
            // switch.
            case STATE_CONNECTING_PAIRING:
            case STATE_POLL:
                break;

            case STATE_DISCONNECTED:
                // A disconnect also forgets the saved device before choosing the screen, and
                // returns without the fragment refresh after the switch.
                sessionActive = false;
                clearSession();
                clearState();

                if (ConnectionInfo.getDevice(RemoteActivity_Android.this) != null) {
                    showConnection(false);
                } else {
                    showDeviceList();
                }
                return;

            default:
                if (ConnectionInfo.getDevice(RemoteActivity_Android.this) != null) {
                    showConnection(false);
                } else {
                    showDeviceList();
                }
                return;
        }

        if (currentFragment instanceof ConnectionFragment) {
            updateConnectionFragment();
        }
    }

    public void connectService() {
        serviceIntent = new Intent(RemoteActivity_Android.this, ClientListenerService.class);
        // Starting as well as binding lets the service outlive the unbind in onPause, which stops
        // it only when ConnectionInfo.keepServiceRunning is false; a second bind is skipped while
        // bound is true.
        startService(serviceIntent);
        if (!bound) {
            bindService(serviceIntent, clientServiceConnection, Context.BIND_AUTO_CREATE);
        }

        // Without a service reference the state becomes STATE_CONNECTING_PAIRING before
        // refreshConnectionState announces any change.
        if (clientService == null) {
            stateCode = STATE_CONNECTING_PAIRING;
        }
        refreshConnectionState();
    }


    public void resetInput() {
        if (inputConnection != null) {
            inputConnection.reset();
        }
    }

    public void stopSpeech() {
        speechOrb.stopListening();
    }

    public void toggleInputVisible() {
        setInputVisible(!inputVisible);
    }

    public void toggleInputConnection() {
        // With no input connection nothing happens; a connected one is reset, and an unconnected
        // one goes through the permission check in startVoiceOrRequest.
        if (inputConnection == null) return;
        if (inputConnection.isConnected()) {
            resetInput();
        } else {
            startVoiceOrRequest();
        }
    }

    @Override
    public EditorInfo getEditorInfo() {
        return editorInfo;
    }

    public void setExtractedText(ExtractedText text) {
        extractedText = text;
    }

    public void setInputConnection(TextInputConnection connection) {
        inputConnection = connection;
    }

    @Override
    public void onDeviceSelected(Device device) {
        // Saves the chosen device, connects to it, then stores 2 under "android_rate_us_id" in the
        // private (mode 0) "android_rate_us" preferences.
        ConnectionInfo.setDevice(RemoteActivity_Android.this, device);
        connectService();
        SharedPreferences.Editor deviceEditor = getSharedPreferences("android_rate_us",0).edit();
        deviceEditor.putInt("android_rate_us_id", 2);
        deviceEditor.apply();
    }

    @Override
    public void submitPin(String pin) {
        // The PIN is sent only when a service reference exists; the pairing fragment is reset and
        // the state rechecked either way.
        if (clientService != null) {
            clientService.sendPin(pin);
        }
        pairingFragment.resetPairing();
        refreshConnectionState();
    }

    public void setCompletions(CompletionInfo[] completions) {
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

    public void setSoundLevel(int level) {
        speechOrb.setSoundLevel(level);
    }

    @Override
    public void onSessionStop() {
    }

    @Override
    public void onConnectRequested() {
        connectService();
    }

    @Override
    public void cancel() {
        // Disconnects, returns to the device list and restores the default layout: button panel
        // and circle visible, dialpad and mouse panels hidden.
        if (clientService != null) {
            clientService.disconnect();
        }
        pairingFragment.resetPairing();
        showDeviceList();
        dialpadLayout.setVisibility(View.GONE);
        mainLayout.setVisibility(View.VISIBLE);
        circleLayout.setVisibility(View.VISIBLE);
        mainLayout2.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // The interstitial attempt comes before the default back handling, so pressing back may
        // first show an ad.
        showInterstitial();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layouts.wifi_tv_android);

        // Picks up a fragment the manager restored after recreation; showDeviceList then replaces
        // it unless it is already the device list.
        currentFragment = getSupportFragmentManager().findFragmentById(Ids.content);
        fragmentContainer = (RelativeLayout) findViewById(Ids.fragmentandroid);
        speechOrb = (SpeechOrbView) findViewById(Ids.mic_btn_android);
        speechOrb.setOnClickListener(micClickListener);
        trackpadView = (TrackpadView) findViewById(Ids.trackpad_android);
        trackpadView.setListener(trackpadCallback);
        mainHandler = new Handler(Looper.getMainLooper());
        showDeviceList();

        storagePermissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        //aDs Google Consent
        consentInformation = ConsentInformation.getInstance(this);
        requestLocationInEeaOrUnknown = consentInformation.isRequestLocationInEeaOrUnknown();
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(StringIds.interstitial_ad_unit_id_android));
        loadAd();
        adView = (AdView) findViewById(Ids.adViewWifi);
        AdRequest adRequest;
        // Same consent choice as loadAd, applied to the banner request.
        if (consentInformation.getConsentStatus() == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");

            AdRequest.Builder bulder = new AdRequest.Builder();
            bulder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            adRequest = bulder.build();
        } else
            adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        dialpadButton = (Button) findViewById(Ids.btn_dialpad2_android);
        mouseButton = (Button) findViewById(Ids.btn_mouse_android);
        mouseButton.setOnClickListener(mouseToggleListener);
        dialpadButton.setOnClickListener(dialpadToggleListener);
        circleLayout = (RelativeLayout) findViewById(Ids.ll_circle_android);
        mainLayout = (RelativeLayout) findViewById(Ids.llmain1_android);
        barLayout = (RelativeLayout) findViewById(Ids.ll_bar2_android);
        mainLayout2 = (RelativeLayout) findViewById(Ids.ll_mouse_android);
        dialpadLayout = (LinearLayout) findViewById(Ids.ll_dialpad_android);

        rightLayout = (RelativeLayout) findViewById(Ids.ll_right_android);
        leftLayout = (RelativeLayout) findViewById(Ids.ll_left_android);
        powerButton = (Button) findViewById(Ids.powerOff_android);
        tvButton = (Button) findViewById(Ids.tv_android);
        appsButton = (Button) findViewById(Ids.apps_android);
        channelUpButton = (Button) findViewById(Ids.channel_up_android);
        channelDownButton = (Button) findViewById(Ids.channel_down_android);
        okButton = (Button) findViewById(Ids.ok_android);
        okUpButton = (Button) findViewById(Ids.ok_up_android);
        okLeftButton = (Button) findViewById(Ids.Ok_left_android);
        okRightButton = (Button) findViewById(Ids.ok_right_android);
        backButton = (Button) findViewById(Ids.back_button_android);
        okDownButton = (Button) findViewById(Ids.ok_down_android);
        homeButton = (Button) findViewById(Ids.buttonHome_android);
        inputButton = (Button) findViewById(Ids.buttonInput_android);
        volumeUpButton = (Button) findViewById(Ids.volume_up_android);
        volumeDownButton = (Button) findViewById(Ids.volume_down_android);
        playButton = (Button) findViewById(Ids.play_button_android);
        previousButton = (Button) findViewById(Ids.previous_android);
        nextButton = (Button) findViewById(Ids.next_android);
        reverseButton = (Button) findViewById(Ids.freverse_android);
        forwardButton = (Button) findViewById(Ids.fforward_android);
        keyboardButton = (Button) findViewById(Ids.keyboard_android);
        digitButtons[0] = (Button) findViewById(Ids.button0_android);
        digitButtons[1] = (Button) findViewById(Ids.button1_android);
        digitButtons[2] = (Button) findViewById(Ids.button2_android);
        digitButtons[3] = (Button) findViewById(Ids.button3_android);
        digitButtons[4] = (Button) findViewById(Ids.button4_android);
        digitButtons[5] = (Button) findViewById(Ids.button5_android);
        digitButtons[6] = (Button) findViewById(Ids.button6_android);
        digitButtons[7] = (Button) findViewById(Ids.button7_android);
        digitButtons[8] = (Button) findViewById(Ids.button8_android);
        digitButtons[9] = (Button) findViewById(Ids.button9_android);
        muteCheckBox = (CheckBox) findViewById(Ids.mute);
        inputButton.setOnClickListener(inputClickListener);
        volumeUpButton.setOnTouchListener(volumeTouchListener);
        volumeDownButton.setOnTouchListener(volumeTouchListener);
        muteCheckBox.setOnClickListener(muteClickListener);
        playButton.setOnClickListener(playPauseListener);
        nextButton.setOnClickListener(nextListener);
        previousButton.setOnClickListener(previousListener);
        reverseButton.setOnClickListener(reverseListener);
        forwardButton.setOnClickListener(forwardListener);
        keyboardButton.setOnClickListener(keyboardClickListener);
        // Each direction, back, home, digit, channel, TV, apps and power button gets its own
        // listener built with this activity.
        okButton.setOnClickListener(new EnterClick(this));
        okUpButton.setOnClickListener(new UpKeyClickListener(this));
        okLeftButton.setOnClickListener(new LeftKeyClickListener(this));
        okRightButton.setOnClickListener(new RightKeyClick(this));
        okDownButton.setOnClickListener(new DownKeyClick(this));
        backButton.setOnClickListener(new ExitKeyClick(this));
        homeButton.setOnClickListener(new HomeKeyClick(this));
        digitButtons[0].setOnClickListener(new Num0KeyClick(this));
        digitButtons[1].setOnClickListener(new Num1KeyClick(this));
        digitButtons[2].setOnClickListener(new Num2KeyClick(this));
        digitButtons[3].setOnClickListener(new Num3KeyClick(this));
        digitButtons[4].setOnClickListener(new Num4KeyClick(this));
        digitButtons[5].setOnClickListener(new Num5KeyClick(this));
        digitButtons[6].setOnClickListener(new Num6KeyClick(this));
        digitButtons[7].setOnClickListener(new Num7KeyClick(this));
        digitButtons[8].setOnClickListener(new Num8KeyClick(this));
        digitButtons[9].setOnClickListener(new Num9KeyClick(this));
        channelUpButton.setOnClickListener(new ChannelUpClick(this));
        channelDownButton.setOnClickListener(new ChannelDownClick(this));
        tvButton.setOnClickListener(new TvClick(this));
        appsButton.setOnClickListener(new AllAppsClick(this));
        powerButton.setOnClickListener(new TvPowerClick(this));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the keyboard overlay and drops the stateListener reference as the activity goes
        // away.
        hideInput();
        stateListener = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume keys are always consumed, so the phone's own volume never changes here; they
        // reach the TV as a press (0) only when a service exists and a session is active.
        if (((keyCode == KeyEvent.KEYCODE_VOLUME_UP) || (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN))) {
            if ((clientService != null) && sessionActive) {
                clientService.sendKey(keyCode, 0);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Release half of the volume handling, sending 1 under the same conditions as onKeyDown.
        if (((keyCode == KeyEvent.KEYCODE_VOLUME_UP) || (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN))) {
            if ((clientService != null) && sessionActive) {
                clientService.sendKey(keyCode, 1);
            }
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        // A live input connection is reset before the service is unbound below.
        if (isInputConnected()) {
            inputConnection.reset();
        }
        if (clientService != null) {
            // Queuing the PIN timeout also clears any pending poll; the service is unbound only if
            // this activity bound it.
            scheduleDelayedMessage();
            if (bound) {
                unbindService(clientServiceConnection);
                bound = false;
            }
        }
        // serviceIntent stays null until connectService runs, so a screen that never connected
        // stops nothing.
        if (!ConnectionInfo.keepServiceRunning && serviceIntent != null) {
            stopService(serviceIntent);
        }
        // Pairs with the registration in onResume, which always runs before onPause.
        unregisterReceiver(connectivityReceiver);
        trackpadView.reset();
        hideInput();
    }

    /**
     * Callback for the result from requesting permissions.
     *
     * @param requestCode  The request code passed in
     * @param permissions  The requested permissions.
     * @param grantResults The grant results for the corresponding permissions.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Only request code 1 from requestRecordAudioPermission is handled. A granted RECORD_AUDIO
        // reruns startVoiceOrRequest, which now takes the permission-held branch; any denied entry
        // opens the explanation dialog.
        switch (requestCode) {
            case 1:
                for (int i = 0; i < permissions.length; i++) {
                    if (permissions[i].equals(Manifest.permission.RECORD_AUDIO)
                            && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        startVoiceOrRequest();
                    } else if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        showPermissionDialog();
                    }

                }

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        // The receiver is registered fresh on every resume to match the unregistration in onPause.
        registerReceiver(connectivityReceiver, intentFilter);
        if (clientService != null) {
            refreshState();
        }
        // tryConnectSaved connects when a device is saved; only when none is saved and no fragment
        // is current does the present state choose the screen.
        if (!tryConnectSaved() && (currentFragment == null)) {
            onStateChanged(getConnectionState());
        }
    }

    /**
     * Clears the input state and stops the session.
     */
    public void clearState() {
        extractedText = null;
        editorInfo = null;
        if (clientService != null) {
            clientService.stopSession();
        }
    }

    /**
     * Clears the saved device.
     */
    public void clearSession() {
        ConnectionInfo.setDevice(getApplicationContext(), null);
    }

    /**
     * Gets the current connection state of the service.
     *
     * @return One of the STATE_* constants.
     */
    @Override
    public int getConnectionState() {
        // Only STATE_POLL consults the service. With no service, stateCode becomes
        // STATE_NOT_CONNECTED for later calls too; with one, its state is mapped without touching
        // stateCode, so NO_CONNECTION gives STATE_ERROR and an unmatched value
        // STATE_NOT_CONNECTED.
        if (stateCode == STATE_POLL) {
            if (clientService == null) {
                stateCode = STATE_NOT_CONNECTED;
            } else {
                switch (clientService.getConnectionState()) {
                    case CONNECTED:
                        return STATE_CONNECTED;
                    case DISCONNECTED:
                        return STATE_DISCONNECTED;
                    case NO_CONNECTION:
                        return STATE_ERROR;
                    case CONNECTING:
                        return STATE_CONNECTING;
                }
                return STATE_NOT_CONNECTED;
            }
        }
        return stateCode;
    }

    public void hideInput() {
        setInputVisible(false);
    }

    public boolean isInputConnected() {
        // False when no input connection has been set.
        return (inputConnection != null) && inputConnection.isConnected();
    }

    public void showPermissionDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this, Styles.DialogStyleAndroid);
        builder.setTitle("Permisson is Required");
        // The confirm button goes to DialogConfirmListener and the decline button to
        // CancelDialogListener, both built with this activity.
        builder.setMessage(this.getString(StringIds.permission_mic_hint_text_android))
                .setPositiveButton("Open Permission",
                        new DialogConfirmListener(this))
                .setNegativeButton("Don't use Voice Search",
                        new CancelDialogListener(this));
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    public boolean tryConnectSaved() {
        // Returns true when a saved device started a connection attempt and false when nothing is
        // saved.
        if (ConnectionInfo.getDevice(this) == null) {

            return false;
        } else {
            connectService();
            return true;
        }
    }

    public void showInput() {
        setInputVisible(true);
    }

    public void startSpeech() {
        speechOrb.startListening();
    }

    /**
     * The mic orb: voice starts (or the permission is asked for) or stops, and the orb follows.
     */
    void onConnectClicked() {
        // The orb follows the connection state after the toggle, not before it.
        toggleInputConnection();
        if (isInputConnected()) {
            startSpeech();
        } else {
            stopSpeech();
        }
    }

    /**
     * The TV sent new input state: an open overlay shows it.
     */
    void updateInputState() {
        // Re-running showInput refreshes an open overlay with the latest text; a closed overlay
        // stays closed.
        if (inputVisible) {
            showInput();
        }
    }

    /**
     * The connection ended while a device is saved: the connection screen shows its state.
     */
    void promptReconnect() {
        showConnection(false);
    }

    /**
     * The overlay's background, or the TV asking for it: the overlay closes and the saved TV is
     * connected again.
     */
    void reconnect() {
        // The overlay closes first, so its text is saved before the saved TV is connected again.
        hideInput();
        tryConnectSaved();
    }

    @Override
    public void onConnectionButtonClicked() {
        // Does nothing when no service reference exists.
        if (clientService != null) {
            clientService.disconnect();
        }
    }

    @Override
    public void onDevicesChanged() {
        // the device list shows the change itself
    }
}
