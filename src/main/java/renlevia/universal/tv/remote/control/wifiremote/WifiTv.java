/*
 * Turns the phone into a network TV remote built on the Connect SDK. onCreate prepares the theme,
 * image loader, device discovery and dialogs, then looks up the views. A device picked from the
 * picker dialog connects, and deviceEventListener's ready and capability callbacks feed setDevice,
 * which caches that device's capability objects and calls bindControls. bindControls wires or
 * disables each remote button according to what the device reports. The connected device and
 * several capabilities live in static fields, read by other screens through static getters, and
 * ads are requested with a non-personalized flag that depends on the consent status taken from
 * _LogoScreen.
 */
package renlevia.universal.tv.remote.control.wifiremote;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
import android.view.View.OnTouchListener;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import renlevia.universal.tv.remote.control._LogoScreen;

import renlevia.universal.tv.remote.control.wifiremote.helpers.Feedback;

import com.connectsdk.core.TextInputStatusInfo;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.device.ConnectableDeviceListener;
import com.connectsdk.device.DevicePicker;
import com.connectsdk.discovery.DiscoveryManager;
import com.connectsdk.service.DeviceService;
import com.connectsdk.service.capability.ExternalInputControl;
import com.connectsdk.service.capability.KeyControl;
import com.connectsdk.service.capability.KeyControl.KeyCode;
import com.connectsdk.service.capability.Launcher;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.capability.MouseControl;
import com.connectsdk.service.capability.PowerControl;
import com.connectsdk.service.capability.TVControl;
import com.connectsdk.service.capability.TextInputControl;
import com.connectsdk.service.capability.ToastControl;
import com.connectsdk.service.capability.VolumeControl;
import com.connectsdk.service.capability.WebAppLauncher;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.command.ServiceSubscription;
import com.connectsdk.service.sessions.LaunchSession;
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

import newuniversal.tv.lcd.remote.control.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Activity state is split between the views found in onCreate and the capability objects that
 * setDevice refreshes each time the device or its capabilities change.
 */
public class WifiTv extends Activity {
	/**
	 * Both subscriptions are kept only so unbindControls can cancel them before the next bind
	 * creates new ones.
	 */
	ServiceSubscription<VolumeControl.VolumeListener> volumeSubscription;
	ServiceSubscription<VolumeControl.MuteListener> muteSubscription;
	public Feedback feedback;
	public Button upButton, leftButton, rightButton, backButton, downButton,
			homeButton, inputButton;
	public LaunchSession launchSession;
	public Button channelUpButton, channelDownButton, powerButton, okButton;
	/**
	 * Index i holds the button that sends KeyCode.NUM_i, so numberButtons[7] sends NUM_7.
	 */
	public Button[] numberButtons = new Button[10];
	public CheckBox muteCheckBox;

	public Button volumeUpButton, volumeDownButton, playButton, nextButton,
			previousButton, rewindButton, fastForwardButton, clickButton,
			keyboardButton, browseGalleryButton, allAppsButton,
			allChannelsButton;

	/**
	 * Filled once in onCreate; bindControls enables every entry before disabling unsupported ones,
	 * and unbindControls strips listeners and disables every entry.
	 */
	public Button[] allButtons;
	/**
	 * These three capabilities are static so other screens can reach them through the getters
	 * below; setDevice(null) resets them to null.
	 */
	private static MediaPlayer mediaPlayer;
	private static Launcher launcher;
	private static WebAppLauncher webAppLauncher;
	private TextInputControl textInputControl;
	EditText editField;
	private ToastControl toastControl;
	MouseControl mouseControl;
	public View trackpadView;
	/**
	 * Static, so it outlives a single activity instance; connectOrShowPicker, clearDevice,
	 * onConnectFailed and setDevice all write it.
	 */
	static ConnectableDevice connectedDevice;
	/**
	 * Built by createDialogs, which onCreate runs before anything can show or dismiss them.
	 */
	AlertDialog pickerDialog, pairingDialog, pinDialog;
	DevicePicker devicePicker;
	MediaControl mediaControl;
	static TVControl tvControl;
	VolumeControl volumeControl;
	PowerControl powerControl;
	KeyControl keyControl;
	ExternalInputControl externalInputControl;
	Button dialpadButton;
	Button mouseButton;
	InterstitialAd interstitialAd;
	AdView adView;
	LinearLayout dialpadLayout;
	RelativeLayout bar2Layout, mouseLayout, rightLayout, leftLayout,
			mainLayout, circleLayout;
	int scrollX;
	float downX;
	float downY;
	int scrollY;
	private Boolean adLoaded = false;
	/**
	 * Copied from _LogoScreen in onCreate before either ad is loaded, because both loaders read
	 * it.
	 */
	ConsentStatus consentStatus;
	AdRequest adRequest;

	/**
	 * Null until setDevice receives a device, and null again after setDevice(null).
	 */
	public static Launcher getLauncher() {
		return launcher;
	}

	public static MediaPlayer getMediaPlayer() {
		return mediaPlayer;
	}

	public static TVControl getTvControl() {
		return tvControl;
	}

	public static ConnectableDevice getConnectedDevice() {
		return connectedDevice;
	}

	/**
	 * Needs setContentView to have run, since it looks up the banner view. The "npa" = "1" network
	 * extra is the AdMob request for non-personalized ads, used only when consent is
	 * NON_PERSONALIZED. It shares the adRequest field with loadInterstitial, so whichever runs
	 * later leaves its request there.
	 */
	private void loadBannerAd() {
		adView =  findViewById(R.id.adViewWifi);
		if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
			Bundle extras = new Bundle();
			extras.putString("npa", "1");
			adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
		} else {
			adRequest = new AdRequest.Builder().build();
		}
		adView.loadAd(adRequest);
	}

	int permissionResult;
	String[] requiredPermissions;
	List<String> missingPermissions;

	/**
	 * Collects every required permission not yet granted and asks for all of them with request
	 * code 1. If nothing is missing, it opens the gallery at once; otherwise the gallery opens
	 * later in onRequestPermissionsResult. It returns true whatever happens.
	 */
	final boolean requestStoragePermissions() {
		missingPermissions = new ArrayList<>();
		for (String permission : requiredPermissions) {
			permissionResult = ContextCompat.checkSelfPermission(this, permission);
			if (permissionResult!= PackageManager.PERMISSION_GRANTED) {
				missingPermissions.add(permission);
			}
		}
		if (!missingPermissions.isEmpty()) {
			// The list is copied into a correctly sized array because requestPermissions takes a
			// String array.
			ActivityCompat.requestPermissions(this, missingPermissions.toArray(new String[missingPermissions.size()]), 1);
		} else {
			startActivity(new Intent( WifiTv.this,BrowseGallery.class));
		}
		return true;
	}

	int interstitialMode = 2;

	/**
	 * Needs loadInterstitial to have run first so interstitialAd is not null. An ad that has not
	 * finished loading is simply skipped, and the back press goes on without it.
	 */
	private void showInterstitial() {
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
		}
	}

	/**
	 * Creates a fresh interstitial on each call and requests it with the same consent rule as the
	 * banner. onCreate calls it once, so at most one back-press ad is prepared per activity
	 * instance.
	 */
	private void loadInterstitial() {
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id_wifi_backpress));
		if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
			Bundle extras = new Bundle();
			extras.putString("npa", "1");
			adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
		} else {
			adRequest = new AdRequest.Builder().build();
		}
		interstitialAd.loadAd(adRequest);
	}

	/**
	 * Builds the three dialogs used during connection. The picker stores the chosen device,
	 * attaches deviceEventListener and starts connect(); every later result comes back through
	 * that listener. The pairing dialog's OK only closes it, while Cancel disconnects the device.
	 * The PIN dialog sends the typed text as the pairing key.
	 */
	private void createDialogs() {
		devicePicker = new DevicePicker(this);
		pickerDialog = devicePicker.getPickerDialog("Smart Devices List", new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
									long arg3) {
				pickerDialog.dismiss();
				ConnectableDevice device = (ConnectableDevice) arg0
						.getItemAtPosition(arg2);

				// Assigned before connect() so that the pairing dialogs' buttons and clearDevice
				// act on this device.
				connectedDevice = device;
				connectedDevice.addListener(deviceEventListener);
				connectedDevice.connect();
			}
		});
		pairingDialog = new AlertDialog.Builder( WifiTv.this)
				.setTitle("Pair with TV").setMessage("Please confirm the code on your TV")
				.setPositiveButton("Okay", null)
				.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog,int which){
						dialog.dismiss();
						connectedDevice.disconnect();
					}
				}).create();
		// A single input field serves every PIN prompt. Its text stays after OK and is cleared
		// only on Cancel.
		final EditText input = new EditText( WifiTv.this);
		input.setInputType(
				android.text.InputType.TYPE_CLASS_TEXT
		);
		final InputMethodManager imm = (InputMethodManager) WifiTv.this
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		pinDialog = new AlertDialog.Builder( WifiTv.this)
				.setTitle("Enter Pairing Code on TV").setView(input)
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog,
										int which) {
						imm.hideSoftInputFromWindow(
								input.getWindowToken(), 0);
						connectedDevice.sendPairingKey(input.getText().toString());
					}
				})
				.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog,
										int which) {
						imm.hideSoftInputFromWindow(
								input.getWindowToken(), 0);
						dialog.cancel();

						connectedDevice.disconnect();
						input.setText(null);
					}
				}).create();
	}

	int commonPrefixLength(String s1, String s2) {
		char[] a1 = s1.toCharArray();
		char[] a2 = s2.toCharArray();
		int min = Math.min(a1.length, a2.length);
		for (int i = 0; i < min; i++) {
			if (a1[i] != a2[i]) {
				return i;
			}
		}
		return min;
	}
	/**
	 * Closes any open pairing prompt, detaches the shared listener and forgets the device. The
	 * capability fields and button bindings are left as they are, because setDevice is not called
	 * here.
	 */
	void clearDevice(ConnectableDevice device) {
		if (pairingDialog.isShowing()) {
			pairingDialog.dismiss();
		}
		if (pinDialog.isShowing()) {
			pinDialog.dismiss();
		}
		if (connectedDevice != null) {
			connectedDevice.removeListener(deviceEventListener);
		}
		connectedDevice = null;
	}
	// The edit field always holds a zero-width space, with the cursor after it, so that deletions can be detected
	void resetEditField() {
		editField.setText("\u200b");
		editField.setSelection(editField.length());
	}

	/**
	 * Shows the toast only when the SDK names a device. It then detaches, disconnects and forgets
	 * the current device, so the picker can be used again.
	 */
	void onConnectFailed(ConnectableDevice device) {
		if (device != null) {
			Toast.makeText(getApplicationContext(), "Failed to Connected", Toast.LENGTH_SHORT).show();
		}
		if (connectedDevice != null) {
			connectedDevice.removeListener(deviceEventListener);
			connectedDevice.disconnect();
			connectedDevice = null;
		}
	}
	/**
	 * One listener instance is shared by every connection. It is added in the picker click and
	 * removed in clearDevice, onConnectFailed and connectOrShowPicker.
	 */
	ConnectableDeviceListener deviceEventListener = new ConnectableDeviceListener() {

		@Override
		public void onDeviceReady(ConnectableDevice device) {
			onDeviceConnected(device);
			// Stores a flag under smart_rate_us_id each time a device becomes ready.
			getSharedPreferences("smart_rate_us", Context.MODE_PRIVATE).edit().putInt("smart_rate_us_id", 1).apply();
		}

		@Override
		public void onDeviceDisconnected(ConnectableDevice device) {
			clearDevice(device);
		}

		@Override
		public void onPairingRequired(ConnectableDevice device,
									  DeviceService service, DeviceService.PairingType pairingType) {
			// FIRST_SCREEN asks the user to confirm on the TV; PIN_CODE and MIXED both ask for a
			// typed code; any other pairing type shows no dialog.
			switch (pairingType) {
				case FIRST_SCREEN:
					pairingDialog.show();
					break;
				case PIN_CODE:
				case MIXED:
					pinDialog.show();
					break;
				default:
					break;
			}
		}

		@Override
		public void onConnectionFailed(ConnectableDevice device, ServiceCommandError error) {
			onConnectFailed(device);
		}

		@Override
		public void onCapabilityUpdated(ConnectableDevice device,
										List<String> added, List<String> removed) {
			// Any capability change rebuilds the whole set of bindings through setDevice, not just
			// the ones that changed.
			setDevice(device);
		}
	};
	public void disableButton(Button button) {
		button.setEnabled(false);
	}

	/**
	 * Cancelling and nulling the subscriptions matters because bindControls overwrites
	 * muteSubscription. Without it an old subscription would keep updating the checkbox. The
	 * allButtons check covers a call made before onCreate builds the array.
	 */
	public void unbindControls() {
		trackpadView.setOnTouchListener(null);
		if (allButtons != null) {
			for (Button button : allButtons) {
				button.setOnClickListener(null);
				button.setEnabled(false);
			}
		}

		if (volumeSubscription != null) {
			volumeSubscription.unsubscribe();
			volumeSubscription = null;
		}
		if (muteSubscription != null) {
			muteSubscription.unsubscribe();
			muteSubscription = null;

		}
	}

	/**
	 * Reached from onDeviceReady; the capability lookups and button wiring happen inside
	 * setDevice.
	 */
	void onDeviceConnected(ConnectableDevice device) {
		Toast.makeText(getApplicationContext(), "Device Connected", Toast.LENGTH_SHORT).show();
		setDevice(device);
	}
	boolean touching = false;
	boolean multiTouch = false;
	boolean dragging = false;
	float lastX = Float.NaN;
	float lastY = Float.NaN;
	long downTime = 0;
	Timer autoScrollTimer = new Timer();
	TimerTask autoScrollTask;
	boolean scrolling = false;


	/**
	 * Precondition: connectedDevice is not null, because setDevice only calls this on its non-null
	 * path. Enabling everything first and then disabling unsupported buttons means the order
	 * matters: reversing it would re-enable buttons the device cannot serve.
	 */
	public void bindControls() {
		if (allButtons != null) {
			for (Button button : allButtons) {
				button.setEnabled(true);
			}
		}
		if (mouseControl != null) {
			mouseControl.connectMouse();
		}
		// Moves, taps, two-finger scrolls and auto-scroll are turned into pointer commands.
		trackpadView.setOnTouchListener(new TouchpadListener(this));
		// The trackpad click button needs the specific KeyControl.OK capability.
		if (connectedDevice.hasCapability("KeyControl.OK")) {
			clickButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					keyControl.ok(null);
				}
			});
		} else {
			disableButton(clickButton);
		}
		// When the TV can report its text-input state, the keyboard button is driven by
		// textInputStatusListener instead of a click handler. Without a TextInputControl at all,
		// the button stays disabled.
		if (getTextInputControl() != null) {
			if (getConnectedDevice().hasCapability(
					"TextInputControl.Subscribe")) {
				disableButton(keyboardButton);
				getTextInputControl().subscribeTextInputStatus(
						textInputStatusListener);
			} else {
				keyboardButton
						.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								// Length above 1 means something beyond the one-character
								// placeholder is waiting to be sent.
								if (editField.getText().length() > 1) {
									getTextInputControl()
											.sendText(
													editField.getText()
															.toString());
								}
								editField.requestFocus();
								InputMethodManager imm = (InputMethodManager) WifiTv.this
										.getSystemService(Context.INPUT_METHOD_SERVICE);
								if (imm == null) {
									return;
								}
								imm.hideSoftInputFromWindow(
										editField.getWindowToken(), 0);
								if (imm != null) {
									if (imm.isActive(editField)) {
										imm.hideSoftInputFromWindow(
												editField.getApplicationWindowToken(),
												0);
									}
								}
								imm.showSoftInput(editField,
										InputMethodManager.SHOW_FORCED);
								imm.toggleSoftInput(
										InputMethodManager.SHOW_FORCED,
										InputMethodManager.HIDE_IMPLICIT_ONLY);
								imm.toggleSoftInputFromWindow(
										editField.getWindowToken(),
										InputMethodManager.SHOW_FORCED,
										InputMethodManager.HIDE_IMPLICIT_ONLY);
							}
						});
			}
		} else {
			disableButton(keyboardButton);
		}
		// Unlike clickButton, okButton is enabled by any KeyControl.KeyCode capability, though
		// both send keyControl.ok.
		if (connectedDevice.hasAnyCapability("KeyControl.KeyCode")) {
			okButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					keyControl.ok(null);
				}
			});
		} else {
			disableButton(okButton);
		}

		if (connectedDevice.hasCapability("KeyControl.Up")) {
			upButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					keyControl.up(null);
				}
			});
		} else {
			disableButton(upButton);
		}

		if (connectedDevice.hasCapability("KeyControl.Left")) {
			leftButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					keyControl.left(null);
				}
			});
		} else {
			disableButton(leftButton);
		}
		if (connectedDevice.hasCapability("KeyControl.Right")) {
			rightButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					keyControl.right(null);
				}
			});
		} else {
			disableButton(rightButton);
		}

		if (connectedDevice.hasCapability("KeyControl.Down")) {
			downButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					keyControl.down(null);
				}
			});
		} else {
			disableButton(downButton);
		}

		if (connectedDevice.hasCapability("KeyControl.Back")) {
			backButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					keyControl.back(null);
				}
			});
		} else {
			disableButton(backButton);
		}

		if (connectedDevice.hasCapability("KeyControl.Home")) {
			homeButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					keyControl.home(null);
				}
			});
		} else {
			disableButton(homeButton);
		}

		// All ten digits share one check: either all ten get a listener sending the matching NUM
		// key, or all ten are disabled.
		if (connectedDevice.hasAnyCapability("KeyControl.KeyCode")) {
			numberButtons[0].setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					keyControl.sendKeyCode(KeyCode.NUM_0, null);
				}
			});
			numberButtons[1].setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					keyControl.sendKeyCode(KeyCode.NUM_1, null);
				}
			});
			numberButtons[2].setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					keyControl.sendKeyCode(KeyCode.NUM_2, null);
				}
			});
			numberButtons[3].setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					keyControl.sendKeyCode(KeyCode.NUM_3, null);
				}
			});
			numberButtons[4].setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					keyControl.sendKeyCode(KeyCode.NUM_4, null);
				}
			});
			numberButtons[5].setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					keyControl.sendKeyCode(KeyCode.NUM_5, null);
				}
			});
			numberButtons[6].setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					keyControl.sendKeyCode(KeyCode.NUM_6, null);
				}
			});
			numberButtons[7].setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					keyControl.sendKeyCode(KeyCode.NUM_7, null);
				}
			});
			numberButtons[8].setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					keyControl.sendKeyCode(KeyCode.NUM_8, null);
				}
			});
			numberButtons[9].setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					keyControl.sendKeyCode(KeyCode.NUM_9, null);
				}
			});
		} else {
			disableButton(numberButtons[0]);
			disableButton(numberButtons[1]);
			disableButton(numberButtons[2]);
			disableButton(numberButtons[3]);
			disableButton(numberButtons[4]);
			disableButton(numberButtons[5]);
			disableButton(numberButtons[6]);
			disableButton(numberButtons[7]);
			disableButton(numberButtons[8]);
			disableButton(numberButtons[9]);
		}
		if (connectedDevice.hasCapability("TVControl.Channel.Up")) {
			channelUpButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {

					tvControl.channelUp(null);
				}
			});
		} else {
			disableButton(channelUpButton);
		}
		if (connectedDevice.hasCapability("TVControl.Channel.Down")) {
			channelDownButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					tvControl.channelDown(null);
				}
			});
		} else {
			disableButton(channelDownButton);
		}
		if (connectedDevice.hasCapability("PowerControl.Off")) {
			powerButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					powerControl.powerOff(null);
				}
			});
		} else {
			disableButton(powerButton);
		}

		// Kept in muteSubscription so unbindControls can cancel it; muteStateListener mirrors the
		// TV's mute state into the checkbox.
		if (connectedDevice.hasCapability("VolumeControl.Mute.Subscribe")) {
			muteSubscription = volumeControl
					.subscribeMute(muteStateListener);
		}
		// These controls get their listeners below whatever their enabled state. A disabled
		// Android view does not deliver clicks, so the capability decides here through setEnabled
		// alone.
		muteCheckBox.setEnabled(connectedDevice.hasCapability("VolumeControl.Mute.Set"));
		volumeUpButton.setEnabled(connectedDevice.hasCapability("VolumeControl.UpDown"));
		volumeDownButton.setEnabled(connectedDevice.hasCapability("VolumeControl.UpDown")
		);
		playButton.setEnabled(connectedDevice.hasCapability("MediaControl.Play"));
		rewindButton.setEnabled(connectedDevice.hasCapability("MediaControl.Rewind"));
		fastForwardButton.setEnabled(connectedDevice.hasCapability("MediaControl.FastForward"));

		inputButton.setEnabled(connectedDevice.hasCapability("ExternalInputControl.Picker.Launch"));

		// browseGalleryButton, allAppsButton and allChannelsButton need no capability and stay
		// enabled from the loop at the top.
		inputButton.setOnClickListener(inputPickerToggleListener);
		volumeUpButton.setOnClickListener(volumeButtonListener);
		volumeDownButton.setOnClickListener(volumeButtonListener);
		muteCheckBox.setOnClickListener(muteToggleListener);
		playButton.setOnClickListener(playListener);
		rewindButton.setOnClickListener(rewindListener);
		fastForwardButton.setOnClickListener(fastForwardListener);
		browseGalleryButton.setOnClickListener(primaryClickListener);
		allAppsButton.setOnClickListener(openAppsListener);
		allChannelsButton.setOnClickListener(openChannelListListener);
	}


	/**
	 * Errors with code -1 are ignored, and any other code shows a toast. A successful update
	 * copies the TV's mute flag into the checkbox, so it reflects changes made on the TV itself.
	 */
	private VolumeControl.MuteListener muteStateListener = new VolumeControl.MuteListener() {
		@Override
		public void onError(ServiceCommandError error) {
			if (error instanceof ServiceCommandError) {
				int statusCode = (error).getCode();
				if (statusCode != -1)
					Toast.makeText(getApplicationContext(), "Failed to Connected", Toast.LENGTH_SHORT).show();
			}
		}

		@Override
		public void onSuccess(Boolean isMuteOn) {
			muteCheckBox.setChecked(isMuteOn);
		}
	};

	/**
	 * Single entry point for changing devices, called from onCreate, onDeviceConnected and
	 * onCapabilityUpdated. With null it clears every cached capability and unbinds the UI.
	 * Otherwise it reads each capability from the device into its field and binds, and the static
	 * fields make the new capabilities visible to other screens at once.
	 */
	public void setDevice(ConnectableDevice device) {
		connectedDevice = device;
		if (device == null) {
			mediaControl = null;
			tvControl = null;
			volumeControl = null;
			powerControl = null;
			keyControl = null;
			launcher = null;
			mediaPlayer = null;
			externalInputControl = null;
			mouseControl = null;
			textInputControl = null;
			toastControl = null;
			webAppLauncher = null;
			unbindControls();
		} else {
			mediaControl = connectedDevice
					.getCapability(MediaControl.class);
			mediaPlayer = connectedDevice.getCapability(MediaPlayer.class);
			mouseControl = connectedDevice.getCapability(MouseControl.class);
			tvControl = connectedDevice.getCapability(TVControl.class);
			volumeControl = connectedDevice
					.getCapability(VolumeControl.class);
			powerControl = connectedDevice.getCapability(PowerControl.class);
			keyControl = connectedDevice.getCapability(KeyControl.class);
			externalInputControl = connectedDevice
					.getCapability(ExternalInputControl.class);
			textInputControl = connectedDevice
					.getCapability(TextInputControl.class);
			toastControl = connectedDevice.getCapability(ToastControl.class);
			webAppLauncher = connectedDevice
					.getCapability(WebAppLauncher.class);
			launcher = connectedDevice.getCapability(Launcher.class);

			bindControls();
		}
	}


	/**
	 * Walks the discovery manager's compatible devices and adds a device once for every capability
	 * group it matches. A device with both TV and volume capabilities therefore appears twice in
	 * the list.
	 */
	public List<ConnectableDevice> getCompatibleDevices() {
		List<ConnectableDevice> devices = new ArrayList<>();
		for (ConnectableDevice device : DiscoveryManager.getInstance()
				.getCompatibleDevices().values()) {
			if (device.hasAnyCapability(TVControl.Capabilities)) {
				devices.add(device);
			}
			if (device.hasAnyCapability(VolumeControl.Capabilities)) {
				devices.add(device);
			}
			if (device.hasAnyCapability(MediaControl.Capabilities)) {
				devices.add(device);
			}
			if (device.hasAnyCapability(KeyControl.Capabilities)) {
				devices.add(device);
			}
			if (device.hasAnyCapability("KeyControl.KeyCode")) {
				devices.add(device);
			}
			if (device.hasAnyCapability(TextInputControl.Capabilities)) {
				devices.add(device);
			}
			if (device.hasAnyCapability(ExternalInputControl.Capabilities)) {
				devices.add(device);
			}
			if (device.hasAnyCapability(ToastControl.Capabilities)) {
				devices.add(device);
			}
			if (device.hasAnyCapability(MouseControl.Capabilities)) {
				devices.add(device);
			}
		}
		return devices;
	}
	public TextInputControl getTextInputControl() {
		return textInputControl;
	}

	/**
	 * Acts as a toggle. With a device present it disconnects and forgets it without showing the
	 * picker; with none it shows the picker. Nothing happens while the activity is finishing.
	 */
	public void connectOrShowPicker() {
		if (!isFinishing()) {
			if (connectedDevice != null) {
				if (connectedDevice.isConnected()) {
					connectedDevice.disconnect();
				}
				connectedDevice.removeListener(deviceEventListener);
				connectedDevice = null;
			} else {
				pickerDialog.show();
				getCompatibleDevices();
			}
		}
	}
	/**
	 * The interstitial is shown only if loaded; the normal back behaviour runs either way.
	 */
	@Override
	public void onBackPressed() {

		showInterstitial();

		super.onBackPressed();

	}
	/**
	 * The order matters: DiscoveryManager.init must come before any getInstance call. The theme
	 * has to be set before super.onCreate and setContentView for it to apply to the inflated
	 * layout. createDialogs must precede connectOrShowPicker, and all views must be found before
	 * setDevice, which binds or unbinds them.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		DiscoveryManager.init(this.getApplicationContext());

		DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.mipmap.ic_launcher)
				.imageScaleType(ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.cacheInMemory(true).cacheOnDisk(true).build();

		// Limits the disk cache to 50 MB with MD5-hashed file names. LIFO processing serves the
		// most recent image request first, and a lowered thread priority keeps loading behind UI
		// work.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this)
				.threadPriority(Thread.NORM_PRIORITY - 2)
				.denyCacheImageMultipleSizesInMemory()
				.diskCacheFileNameGenerator(new Md5FileNameGenerator())
				.diskCacheSize(50 * 1024 * 1024) // 50 Mb

				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.defaultDisplayImageOptions(defaultOptions)
				.build();

		ImageLoader.getInstance().init(config);

		SharedPreferences prefs = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);
		// A missing preference reads as "themeBlack", and any unrecognised value also falls
		// through to BlackTheme.
		if (prefs.getString("selected_theme", "themeBlack").equals("themeChoco")){
			setTheme(R.style.ChocoTheme);
		}
		else if (prefs.getString("selected_theme", "themeBlack").equals("themeGray")){
			setTheme(R.style.GrayTheme);
		}
		else if (prefs.getString("selected_theme", "themeBlack").equals("themePink")){
			setTheme(R.style.PinkTheme);
		}
		else {
			setTheme(R.style.BlackTheme);
		}


		super.onCreate(savedInstanceState);
		setContentView(R.layout.wifi_tv_newlikesony);

		requiredPermissions = new String[]{
				android.Manifest.permission.READ_EXTERNAL_STORAGE,
				android.Manifest.permission.WRITE_EXTERNAL_STORAGE
		};
		consentStatus = _LogoScreen.consentStatus;

		createDialogs();

		// The pairing level is set before start() so it already applies to the first services
		// discovered.
		DiscoveryManager.getInstance().setPairingLevel(DiscoveryManager.PairingLevel.ON);
		DiscoveryManager.getInstance().start();
		// If a device is left over from an earlier instance, this disconnects and drops it instead
		// of showing the picker, so setDevice below then receives null.
		connectOrShowPicker();
		feedback = new Feedback();
		loadInterstitial();
		loadBannerAd();
		dialpadButton = findViewById(R.id.btn_dialpad2);
		mouseButton = findViewById(R.id.btn_mouse);
		mouseButton.setOnClickListener(viewToggleClickListener);
		dialpadButton.setOnClickListener(panelSwitchClickListener);
		mainLayout = findViewById(R.id.llmain1);
		circleLayout = findViewById(R.id.ll_circle);
		bar2Layout = findViewById(R.id.ll_bar2);
		mouseLayout = findViewById(R.id.ll_mouse);
		dialpadLayout = findViewById(R.id.ll_dialpad);
		rightLayout = findViewById(R.id.ll_right);
		leftLayout = findViewById(R.id.ll_left);
		powerButton = (Button) findViewById(R.id.powerOnOff);
		channelUpButton =findViewById(R.id.channel_UP);
		channelDownButton = findViewById(R.id.channel_DOWN);
		okButton = findViewById(R.id.Ok);
		upButton = findViewById(R.id.Ok_Up);
		leftButton =  findViewById(R.id.Ok_left);
		rightButton = findViewById(R.id.Ok_right);
		backButton =  findViewById(R.id.back_Button);
		downButton =  findViewById(R.id.OK_Down);
		homeButton =  findViewById(R.id.buttonHome);
		inputButton = (Button) findViewById(R.id.buttonInput);
		volumeUpButton = (Button) findViewById(R.id.volume_UP);
		volumeDownButton = (Button) findViewById(R.id.volume_DOWN);
		playButton = (Button) findViewById(R.id.play_Button);
		previousButton = findViewById(R.id.previous);
		nextButton =  findViewById(R.id.next);
		rewindButton = (Button) findViewById(R.id.freverse);
		fastForwardButton = findViewById(R.id.fforward);
		clickButton =  findViewById(R.id.clickButton);
		trackpadView = findViewById(R.id.trackpadView);
		keyboardButton =  findViewById(R.id.openKeyboardButton);
		keyboardButton.setSelected(false);
		editField = (EditText) findViewById(R.id.editField);
		// Seeds the placeholder before any listener is attached, so this first reset sends nothing
		// to the TV.
		resetEditField();
		editField.setInputType(android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
		);
		browseGalleryButton = findViewById(R.id.browse_gallery);
		allAppsButton = findViewById(R.id.all_apps);
		allChannelsButton = findViewById(R.id.all_channels);
		powerButton = findViewById(R.id.powerOnOff);
		numberButtons[0] = findViewById(R.id.button0);
		numberButtons[1] =  findViewById(R.id.button1);
		numberButtons[2] =  findViewById(R.id.button2);
		numberButtons[3] = findViewById(R.id.button3);
		numberButtons[4] =  findViewById(R.id.button4);
		numberButtons[5] = findViewById(R.id.button5);
		numberButtons[6] =  findViewById(R.id.button6);
		numberButtons[7] =  findViewById(R.id.button7);
		numberButtons[8] =  findViewById(R.id.button8);
		numberButtons[9] = findViewById(R.id.button9);
		muteCheckBox = findViewById(R.id.mute);

		// The mute checkbox fits in this Button array because CheckBox is a subclass of Button.
		// previousButton and nextButton are left out, so binding never enables or disables them.
		allButtons = new Button[]{
				numberButtons[0],
				numberButtons[1],
				numberButtons[2],
				numberButtons[3],
				numberButtons[4],
				numberButtons[5],
				numberButtons[6],
				numberButtons[7],
				numberButtons[8],
				numberButtons[9],
				upButton, leftButton, rightButton, backButton, downButton,
				homeButton, inputButton, clickButton, okButton,
				channelUpButton, channelDownButton, powerButton,
				volumeUpButton, volumeDownButton, muteCheckBox,
				playButton, rewindButton, fastForwardButton,
				keyboardButton, browseGalleryButton, allAppsButton,
				allChannelsButton
		};

		// Runs after allButtons and every view exist, because both the bind and unbind paths touch
		// them.
		setDevice(connectedDevice);
		editField.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
									  int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
										  int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// An emptied field means the placeholder was deleted, which is a delete for the TV.
				// It gets its placeholder back at once. The reset fires this watcher again with
				// length 1, and that pass ends at the length check below.
				if (editField.length() == 0) {
					if (getTextInputControl() != null) {
						getTextInputControl().sendDelete();
					}
					resetEditField();
					return;
				}
				TextInputControl input = getTextInputControl();
				if (input == null) {
					return;
				}
				// Everything typed after the zero-width placeholder is new text
				int diffIndex = commonPrefixLength(s.toString(),"\u200b");

				if (s.length() > diffIndex) {
					input.sendText(s.toString().substring(diffIndex));
					resetEditField();
				}
			}
		});
		// On the GO action, pending text beyond the placeholder is sent first, then Enter, then
		// the keyboard is hidden. Every path returns false, so the default editor handling still
		// runs.
		editField.setOnEditorActionListener(new OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId,
										  KeyEvent event) {

				InputMethodManager imm = (InputMethodManager) WifiTv.this
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				if (imm == null) {
					return false;
				}

				if (actionId == EditorInfo.IME_ACTION_GO) {
					if (editField.getText().length() > 1 && getTextInputControl() != null) {
						getTextInputControl().sendText(
								editField.getText().toString());
						resetEditField();
					}
					if (getTextInputControl() != null) {
						getTextInputControl().sendEnter();
					}
					imm.hideSoftInputFromWindow(editField.getWindowToken(),
							0);

					return false;
				}
				return false;
			}
		});
		// A delete key pressed on an already empty field restores the placeholder and forwards one
		// delete. Returning false lets the key event continue to the field as usual.
		editField.setOnKeyListener(new OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (event.getAction() == KeyEvent.ACTION_DOWN
						&& event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
					if (editField.length() == 0) {
						resetEditField();
						if (getTextInputControl() != null) {
							getTextInputControl().sendDelete();
						}
					}

				}
				return false;
			}
		});
	}
	/**
	 * Dismissing the picker keeps its window from outliving the activity. The device is
	 * disconnected, but the static reference is not cleared here.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (pickerDialog != null) {
			pickerDialog.dismiss();
		}
		if (connectedDevice != null) {
			connectedDevice.disconnect();
		}
	}
	@TargetApi(23)
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// The request code is not checked. An interrupted request delivers empty arrays, and then
		// nothing happens. One result opens the gallery once, if any permission was granted.
		boolean granted = false;
		for (int i = 0; i < permissions.length; i++) {
			if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
				granted = true;
			}
			// Each denied permission shows its own toast, so two denials show two toasts, even
			// when the gallery then opens because another was granted.
			if (grantResults[i]==PackageManager.PERMISSION_DENIED) {
				Toast.makeText(getApplicationContext(), getResources().getString(R.string.permission_toast), Toast.LENGTH_LONG).show();
			}
		}
		if (granted) {
			startActivity(new Intent(this, BrowseGallery.class));
		}
	}

	/**
	 * These listeners call capability fields with no null check. They depend on bindControls
	 * enabling their buttons only when the capability exists, except the keyboard path.
	 */
	private OnClickListener inputPickerToggleListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			externalInputControl.launchInputPicker(null);
		}
	};
	/**
	 * The checkbox has already flipped when the click arrives, so its new state is the mute value
	 * sent to the TV.
	 */
	private OnClickListener muteToggleListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			boolean checked = muteCheckBox.isChecked();
			volumeControl.setMute(checked, null);
		}
	};


	/**
	 * One listener serves both volume buttons and tells them apart by comparing the clicked view.
	 */
	private OnClickListener volumeButtonListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			if (v == volumeUpButton) {
				volumeControl.volumeUp(null);
			} else if (v == volumeDownButton) {
				volumeControl.volumeDown(null);
			}
		}
	};
	private OnClickListener playListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			mediaControl.play(null);
		}
	};



	private OnClickListener rewindListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			mediaControl.rewind(null);
		}
	};



	private OnClickListener fastForwardListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			mediaControl.fastForward(null);
		}
	};



	private OnClickListener secondaryClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			mouseControl.click();
		}
	};

	/**
	 * While the TV reports its text field as focused, the keyboard button is disabled; once focus
	 * leaves, it is enabled again. Errors leave the button as it is.
	 */
	private TextInputControl.TextInputStatusListener textInputStatusListener = new TextInputControl.TextInputStatusListener() {
		@Override
		public void onSuccess(TextInputStatusInfo info) {
			if (info.isFocused()) {
				disableButton(keyboardButton);
				Log.d("WebOsTouchRemote", "IME Open");
			} else {
				keyboardButton.setEnabled(true);
				Log.d("WebOsTouchRemote", "IME Closed");
			}

		}

		@Override
		public void onError(ServiceCommandError error) {
		}
	};


	/**
	 * Shared listener that branches on the clicked view; the gallery branch goes through the
	 * storage permission check before opening BrowseGallery.
	 */
	private OnClickListener primaryClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			if (v == okButton) {
				keyControl.ok(null);
			} else if (v == browseGalleryButton) {
				requestStoragePermissions();
			}
		}
	};


	private OnClickListener openAppsListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			startActivity(new Intent( WifiTv.this, AppsList.class));
		}
	};
	private OnClickListener openChannelListListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			startActivity(new Intent( WifiTv.this, ChannelList.class));
		}
	};
	/**
	 * Switches to the dialpad: it shows the dialpad and both switch buttons, and hides the main
	 * panel and the side and bar layouts. circleLayout is left untouched here and is only made
	 * visible by the other switch.
	 */
	private OnClickListener viewToggleClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			mainLayout.setVisibility(View.GONE);
			dialpadLayout.setVisibility(View.VISIBLE);
			mainLayout.setVisibility(View.GONE);
			mouseButton.setVisibility(View.VISIBLE);
			dialpadButton.setVisibility(View.VISIBLE);

			leftLayout.setVisibility(View.GONE);
			rightLayout.setVisibility(View.GONE);
			bar2Layout.setVisibility(View.GONE);

		}
	};
	/**
	 * Restores the main panel and its side layouts, and hides the dialpad and its own switch
	 * button; the other one opens the dialpad again.
	 */
	private OnClickListener panelSwitchClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			mainLayout.setVisibility(View.VISIBLE);
			dialpadLayout.setVisibility(View.GONE);
			mainLayout.setVisibility(View.VISIBLE);
			mouseButton.setVisibility(View.VISIBLE);
			dialpadButton.setVisibility(View.GONE);
			leftLayout.setVisibility(View.VISIBLE);
			rightLayout.setVisibility(View.VISIBLE);
			bar2Layout.setVisibility(View.VISIBLE);
			circleLayout.setVisibility(View.VISIBLE);
		}
	};
	/**
	 * Adds nothing to the default resume handling; device state is restored only in onCreate and
	 * by the device listener.
	 */
	@Override
	protected void onResume() {
		super.onResume();
	}






}
