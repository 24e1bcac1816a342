/*
 * Drives an on-screen TV remote that sends infrared codes and shows ads. onCreate applies the
 * saved theme, starts the interstitial and native ad requests, wires the page flipper, and builds
 * a table from button view ids to IR patterns by running each raw hex code through convertIrCode.
 * A button press reaches irSend, which uses ConsumerIrManager on KitKat and newer, or a reflected
 * write_irsend method of the "irda" system service on older releases; both paths read the same
 * table. consentStatus must be copied before any ad request, because every ad loader reads it to
 * decide whether to ask for non-personalized ads.
 */
package renlevia.universal.tv.remote.control;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.hardware.ConsumerIrManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import newuniversal.tv.lcd.remote.control.R;

public class ColbyTV extends Activity {
	/**
	 * Maps a button view id to a comma string "frequency,value,value,...,", as built by
	 * convertIrCode; filled once in onCreate and only read afterwards.
	 */
	SparseArray<String> irCodes;
	/**
	 * Starts as the package manager's consumer IR feature flag; on pre-KitKat devices with an
	 * "irda" service it is replaced by whether the reflected send method was found.
	 */
	Boolean hasIrFeature;
	/**
	 * Set only by initIrda; the target object that writeIrsendMethod is invoked on.
	 */
	Object irdaService;
	/**
	 * Stays null when the irda service has no public write_irsend(String) method, and sendIrdaCode
	 * then sends nothing.
	 */
	Method writeIrsendMethod;
	/**
	 * Assigned only on KitKat and newer, by initConsumerIr.
	 */
	ConsumerIrManager consumerIrManager;
	Animation inAnimation;
	Animation outAnimation;
	ViewFlipper viewFlipper;
	Button viewFlipperButton;
	int noAdsValue;
	int pendingCount = 0;
	InterstitialAd triggerAd;
	InterstitialAd backPressAd;
	ConsentStatus consentStatus;
	FirebaseAnalytics analytics;
	/**
	 * Counts IR presses; on KitKat and newer it is reset to 0 after the seventh press, when one
	 * analytics event is logged.
	 */
	int clickCount;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The theme must be set before super.onCreate and setContentView inflate any view; an
		// unknown stored value leaves the manifest theme in place, and a missing key falls back to
		// "themeBlack".
		SharedPreferences prefs = getSharedPreferences("SelectThemePrefsFile", Context.MODE_PRIVATE);
		if (prefs.getString("selected_theme", "themeBlack").equals("themeChoco")) {
			setTheme(R.style.ChocoTheme);
		}
		else if (prefs.getString("selected_theme", "themeBlack").equals("themeGray")) {
			setTheme(R.style.GrayTheme);
		}
		else if (prefs.getString("selected_theme", "themeBlack").equals("themePink")) {
			setTheme(R.style.PinkTheme);
		}
		else if (prefs.getString("selected_theme", "themeBlack").equals("themeBlack")) {
			setTheme(R.style.BlackTheme);
		}
		// Only extra-large screen layouts are locked to landscape; the size bits are masked out of
		// screenLayout before the comparison.
		int xLarge = Configuration.SCREENLAYOUT_SIZE_XLARGE;
		if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == xLarge)
		{
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
		super.onCreate(savedInstanceState);
		setContentView(R.layout.full_remote_viewflipper);
		analytics = FirebaseAnalytics.getInstance(this);
		clickCount = 0;
		// Copied before any ad is requested, because loadNativeAds, loadBackPressAd and
		// loadTriggerAd all branch on this field.
		consentStatus = _LogoScreen.consentStatus;
		loadNativeAds(true, true);
		loadBackPressAd();
		Button trigger = (Button) findViewById(R.id.trigger_ad);
		// The unit id has to be set before loadTriggerAd calls loadAd on this interstitial.
		triggerAd = new InterstitialAd(this);
		triggerAd.setAdUnitId(getString(R.string.trigger_ad_unit_id));
		loadTriggerAd();
		triggerAd.setAdListener(new ColbyAdListener(this));
		trigger.setOnClickListener(new ColbyClickListener(this));
		viewFlipperButton = (Button) findViewById(R.id.view_flipper_button);
		viewFlipper = (ViewFlipper) findViewById(R.id.viewflipper);
		inAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
		outAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
		viewFlipper.setInAnimation(inAnimation);
		viewFlipper.setOutAnimation(outAnimation);
		viewFlipperButton.setOnClickListener(new ColbyTvNextClickListener(this));
		// On KitKat and newer this flag is the only gate sendConsumerIrCode checks before it
		// transmits.
		hasIrFeature = getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");
		noAdsValue = getSharedPreferences("noAds_KEY_SP", Context.MODE_PRIVATE).getInt("noAds_KEY", 0);
		// Every entry is converted once here, so the scaling choice in convertIrCode is fixed for
		// the activity's lifetime.
		irCodes = new SparseArray<String>();
		irCodes.put(R.id.powerOnOff, convertIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
		irCodes.put(R.id.mute, convertIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
		irCodes.put(R.id.buttonAV, convertIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
		irCodes.put(R.id.button1, convertIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
		irCodes.put(R.id.button2, convertIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
		irCodes.put(R.id.button3, convertIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
		irCodes.put(R.id.button4, convertIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
		irCodes.put(R.id.button5, convertIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
		irCodes.put(R.id.button6, convertIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
		irCodes.put(R.id.button7, convertIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
		irCodes.put(R.id.button8, convertIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
		irCodes.put(R.id.button9, convertIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
		irCodes.put(R.id.button0, convertIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
		irCodes.put(R.id.index, convertIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
		irCodes.put(R.id.Ch_list, convertIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
		irCodes.put(R.id.volume_UP, convertIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
		irCodes.put(R.id.volume_DOWN, convertIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
		irCodes.put(R.id.channel_UP, convertIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
		irCodes.put(R.id.channel_DOWN, convertIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
		irCodes.put(R.id.menu_full, convertIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
		irCodes.put(R.id.Ok, convertIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
		irCodes.put(R.id.Ok_left, convertIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
		irCodes.put(R.id.Ok_right, convertIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
		irCodes.put(R.id.Ok_Up, convertIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
		irCodes.put(R.id.OK_Down, convertIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
		// Picks the IR back end by release; the same test in irSend chooses the matching send
		// method, so the two must stay in step.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			initConsumerIr();
		}
		else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getSystemService("irda") != null) {
			// Runs only when the "irda" service exists, and the flag is then overwritten with
			// whether reflection found the send method.
			initIrda();
			hasIrFeature = writeIrsendMethod != null;
		}
	}
	@TargetApi(23)
	private void sendConsumerIrCode(View view){
		// Returns null for a view id without a table entry, in which case nothing is sent.
		String pattern = irCodes.get(view.getId());
		if (null != pattern && hasIrFeature)
		{
				// transmit the remote code if infrared exists.
			String[] irParts = pattern.split(",");
			// The pattern ends with a comma, and String.split drops the trailing empty entry, so
			// the part count is the frequency plus the values; one less gives the pattern length.
			// For "38000,10,20," this is 3 parts and an array of 2.
			int[] irArr = new int[irParts.length - 1];
			for (int i = 0; i < irArr.length; i++)
			{
					// since the first part of the code is the IR frequency,
				// start parsing from the second part.
				irArr[i] = Integer.parseInt(irParts[i + 1]);
				Log.d("PATTERN", Integer.toString(irArr[i]));
			}
			try
			{
				// The first part is the carrier frequency and irArr holds the alternating on and
				// off durations; transmit throws IllegalArgumentException for a pattern it
				// rejects, which is only logged here.
				consumerIrManager.transmit(Integer.parseInt(irParts[0]), irArr);
					// debugging
				Log.d("FREQ", irParts[0]);
			}
			catch (IllegalArgumentException ex)
			{
				ex.printStackTrace();
			}
		}
		else
		{	
			if (!hasIrFeature)
			{
			}
		}
	}

	private void sendIrdaCode(View view){
		// On this path the whole comma string, frequency included, is handed unchanged to the
		// reflected method.
		String code = irCodes.get(view.getId());

		// If IR code exists for the view and has Irda support
		if (code != null && hasIrFeature && writeIrsendMethod != null) {
			// Invoke the IRDA transmission method.
			try {
				// Any failure from reflection or from the service call is printed and the press is
				// dropped.
				writeIrsendMethod.invoke(irdaService, code);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
		}else{
			
			if(!hasIrFeature){
			}
			
		}
	}
	@TargetApi(23)
	public void initConsumerIr() {
		// Resolves the manager once; every later transmit in sendConsumerIrCode goes through this
		// field.
		consumerIrManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
	}
	/**
	 * Converts a space-separated hex code into "frequency,value,value,...,". The first word is
	 * skipped, the second gives the frequency, the third and fourth are dropped, and the rest
	 * become decimal values, scaled by 26 on some releases. With a hypothetical frequency word
	 * "0064" (100), 1000000 / (100 * 0.241246) = 41451.46, which truncates to 41451.
	 */
	protected String convertIrCode(String rawCode)
	{
			// Split the original code by spaces to generate an array.
			// The first word is the code type and is skipped.
		List<String> remoteArr = new ArrayList<String>(Arrays.asList(rawCode.split(" ")));
		// Each remove(0) shifts the list, so the fixed order of the following removals is what
		// picks out the second word as the frequency.
		remoteArr.remove(0);

			// Determine IR carrier frequency  (frequency = 1000000/(freqcode * 0.241246))
		int frequency = (int) (1000000 / (Integer.parseInt(remoteArr.remove(0), 16) * 0.241246));

			// Discard the next two words, as we already have the data we need.
		remoteArr.remove(0);
		// After this removal, index 0 holds the first value to convert.
		remoteArr.remove(0);

		// Built by string concatenation, so the result always ends with a trailing comma, which
		// later splitting relies on being dropped.
		String irCode = "";

			// convert each remaining value from hex.
		for (int i = 0; i < remoteArr.size(); i++)
		{
			// The release checks run on every element but give the same answer each time, so
			// either all values are scaled or none are.
			int valueInt;
				// on KitKat before 4.4.3 the values are used as they are; before KitKat on other
				// devices than HTC too, otherwise multiplied by 26.
			if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT &&
				Build.VERSION.RELEASE.compareTo("4.4.3") < 0)
			{
				valueInt = Integer.parseInt(remoteArr.get(i), 16);
			}
			else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT &&
					!Build.MANUFACTURER.equalsIgnoreCase("HTC"))
			{
				// Example: "000A" becomes "10", not scaled.
				valueInt = Integer.parseInt(remoteArr.get(i), 16);
			}
			else
			{
				// Example: "000A" is 10, stored as 260.
				valueInt = (Integer.parseInt(remoteArr.get(i), 16) * 26);
			}
			// Replaces the hex word in place with its decimal text, so the list keeps one entry
			// per value.
			remoteArr.set(i, Integer.toString(valueInt));
		}

			// Add the IR carrier frequency to the first index of the array.
		remoteArr.add(0, Integer.toString(frequency));

			// create an iterator to allow scanning through the remote array
		Iterator<String> itr = remoteArr.iterator();

			// for each element in the array, add the string to the final irCode string and append
			// a "," to it
		while (itr.hasNext())
		{
			// For frequency 41451 and values 10 and 260, the result is "41451,10,260,".
			irCode += (itr.next() + ",");
		}
		return irCode;
	}
	private void showBackPressAd(){
		// Shows nothing if the back-press interstitial has not finished loading; no new load is
		// started afterwards.
		if (backPressAd.isLoaded()){
			backPressAd.show();
		}
	}
	final void showTriggerAd(){
		if (triggerAd.isLoaded()){
			triggerAd.show();
		}
	}
	@Override
	public void onBackPressed(){
		// The ad is shown before the activity is closed, and finish() then ends it even if the
		// super call did not.
		showBackPressAd();
		super.onBackPressed();
		this.finish();
	}
	final void loadTriggerAd(){
		AdRequest adRequest;
		// NON_PERSONALIZED consent adds the AdMob "npa" extra with "1"; any other status, null
		// included, sends a plain request.
		if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
			Bundle ext_1 = new Bundle();
			ext_1.putString("npa", "1");
			adRequest = new AdRequest.Builder()
					.addNetworkExtrasBundle(AdMobAdapter.class, ext_1)
					.build();
		} else {
			adRequest = new AdRequest.Builder()
					.build();
		}
		triggerAd.loadAd(adRequest);
	}
	private void loadBackPressAd(){		
		// A new interstitial is created on each call, so any earlier instance is replaced.
		backPressAd = new InterstitialAd(this);
		backPressAd.setAdUnitId(getString(R.string.gto_backpress_interstitial));
		AdRequest adRequest;
		if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
			Bundle ext = new Bundle();
			ext.putString("npa", "1");
			adRequest = new AdRequest.Builder()
					.addNetworkExtrasBundle(AdMobAdapter.class, ext)
					.build();
		} else {
			adRequest = new AdRequest.Builder()
					.build();
		}
		backPressAd.loadAd(adRequest);
	}
	public void initIrda() {
		// Called only when this service is known to exist, and returns early if it is null anyway.
		irdaService = getSystemService("irda");
		if (irdaService == null) {
			return;
		}
		// The method is looked up on the service's runtime class, so only a public write_irsend
		// taking one String is found.
		Class irdaClass = irdaService.getClass();

		Class[] param = new Class[1];
		param[0] = String.class;

		try {
			// If the lookup fails, writeIrsendMethod stays null, which onCreate then records as no
			// IR feature.
			writeIrsendMethod = irdaClass.getMethod("write_irsend", param);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
	}

	public void irSend(View view) {
		// Incremented on every release, but only the KitKat branch checks and resets it, so on
		// older releases no event is logged.
		clickCount++;
		// The method depends on the Android version. Android >= KitKat uses ConsumerIrManager
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			sendConsumerIrCode(view);
			// Logs one analytics event every seventh press; the item id is this activity's local
			// class name with "_SRC" appended.
			if (clickCount == 7){
				clickCount = 0;
				Bundle b = new Bundle();
				b.putString("group_id", "Remote_Button_Clicks");
				b.putString("item_id", ColbyTV.this.getLocalClassName() + "_SRC");
				analytics.logEvent("join_group", b);
			}
		}
		else {
			sendIrdaCode(view);
		}
	}
	void populateAppInstallAd(NativeAppInstallAd nativeAppInstallAd,
									  NativeAppInstallAdView adView) {
		// Get the video controller for the ad.
		VideoController vc = nativeAppInstallAd.getVideoController();

		// Video lifecycle callbacks are registered before the views are bound and before playback
		// may start below.
		vc.setVideoLifecycleCallbacks(new ColbyAdListener2(this));

		adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline_lg));
		adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action1_lg));
		adView.setPriceView(adView.findViewById(R.id.appinstall_price1_lg));
		adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars_lg));
		// Each asset view is registered with the ad view before its content is set, so the getters
		// below return these same views.
		adView.setMediaView((MediaView) adView.findViewById(R.id.appinstall_media_lg));
		((TextView) adView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());
		((Button) adView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());
		// Plays the ad's video only when it has one; the muted start comes from the options set in
		// loadNativeAds.
		if (vc.hasVideoContent()) {
			vc.play();
		}

		// INVISIBLE keeps the price view's space in the layout, so the layout does not shift
		// between ads with and without a price.
		if (nativeAppInstallAd.getPrice() == null) {
			adView.getPriceView().setVisibility(View.INVISIBLE);
		} else {
			adView.getPriceView().setVisibility(View.VISIBLE);
			((TextView) adView.getPriceView()).setText(nativeAppInstallAd.getPrice());
		}

		// The store view is never registered in this method, so it is checked for null before it
		// is hidden.
		if (nativeAppInstallAd.getStore() == null && adView.getStoreView() != null) {
			adView.getStoreView().setVisibility(View.INVISIBLE);
		}
		// A null rating hides the stars; otherwise the rating value is set before the view is made
		// visible.
		if (nativeAppInstallAd.getStarRating() == null) {
			adView.getStarRatingView().setVisibility(View.INVISIBLE);
		} else {
			((RatingBar) adView.getStarRatingView())
					.setRating(nativeAppInstallAd.getStarRating().floatValue());
			adView.getStarRatingView().setVisibility(View.VISIBLE);
		}

		// Registers the ad with its view last, after every asset view has been assigned and
		// filled.
		adView.setNativeAd(nativeAppInstallAd);
	}
	void populateContentAd(NativeContentAd nativeContentAd,
								   NativeContentAdView adView) {

		// Registers the image, body, call-to-action and logo views, which are then read back
		// through the ad view's getters.
		adView.setImageView(adView.findViewById(R.id.contentad_image_lg));
		adView.setBodyView(adView.findViewById(R.id.contentad_body_lg));
		adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action_lg));
		adView.setLogoView(adView.findViewById(R.id.contentad_logo_lg));

		((TextView) adView.getBodyView()).setText(nativeContentAd.getBody());
		((TextView) adView.getCallToActionView()).setText(nativeContentAd.getCallToAction());

		List<NativeAd.Image> images = nativeContentAd.getImages();

		// Only the first image is shown; with no images the image view keeps whatever it already
		// displayed.
		if (images.size() > 0) {
			((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
		}

		NativeAd.Image logoImage = nativeContentAd.getLogo();

		// A missing logo hides the logo view but keeps its space, the same way a missing price is
		// handled.
		if (logoImage == null) {
			adView.getLogoView().setVisibility(View.INVISIBLE);
		} else {
			((ImageView) adView.getLogoView()).setImageDrawable(logoImage.getDrawable());
			adView.getLogoView().setVisibility(View.VISIBLE);
		}

		// Binds the content ad to its view after every asset view has been filled.
		adView.setNativeAd(nativeContentAd);
	}

	public void loadNativeAds(boolean withAppInstallAd, boolean withContentAd) {

		// With both formats off, a toast is shown and no loader is built or request sent; onCreate
		// always passes true for both.
		if (!withAppInstallAd && !withContentAd) {
			Toast.makeText(this, "At least one ad format must be checked to request an ad.",
					Toast.LENGTH_SHORT).show();
			return;
		}
		// One loader serves both formats, so a single request can return either an app install ad
		// or a content ad.
		AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.native_advanced_remote));

		// Each format gets its own listener, built around this activity, and only formats that are
		// switched on are requested.
		if (withAppInstallAd) {
			builder.forAppInstallAd(new AdLoadedListener(this));
		}

		if (withContentAd) {
			builder.forContentAd(new ColbyAdLoadedListener(this));
		}

		// Set options for the ad.
		VideoOptions videoOptions = new VideoOptions.Builder()
				.setStartMuted(true)
				.build();
		// Video in native ads starts muted.
		NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
		builder.withNativeAdOptions(adOptions);
		// The listener is attached before build(), because the loader takes its settings from the
		// builder at that point.
		builder.withAdListener(new TvAdListener2(this));
		AdLoader adLoader = builder.build();
		AdRequest adRequest;
		// The same consent check as the interstitial requests: NON_PERSONALIZED adds the "npa"
		// extra, any other status sends a plain request.
		if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
			Bundle extras = new Bundle();
			extras.putString("npa", "1");
			adRequest = new AdRequest.Builder()
					.addNetworkExtrasBundle(AdMobAdapter.class, extras)
					.build();
		} else {
			adRequest = new AdRequest.Builder()
					.build();
		}
		// Sends a single request; nothing here retries it or calls loadNativeAds again.
		adLoader.loadAd(adRequest);
	}
}
