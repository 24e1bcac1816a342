/*
 * Runs a set-top-box remote screen: it applies a saved theme, sets up a flipper of remote pages,
 * loads interstitial and native ads, and sends IR codes for button presses. onCreate builds the
 * buttonCodes table, which maps each button's view id to the text that buildIrPattern produces
 * from a hex code. It then picks an IR back end by API level: ConsumerIrManager from API 19, or a
 * write_irsend method found by reflection on an "irda" system service below it. irSend looks up
 * the pressed view's id and hands the stored pattern to that back end. Every ad request adds
 * non-personalized extras when the consent status copied from _LogoScreen asks for it.
 */
package renlevia.universal.tv.remote.control;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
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
import java.util.List;

import newuniversal.tv.lcd.remote.control.R;

/**
 * The activity owns the ads, the button-to-pattern table and the IR handles, and all of them are
 * set up in onCreate before any button press can reach irSend.
 */
public class Reliance_STB extends Activity {

	/**
	 * Cycles the ViewFlipper between remote pages through RelianceFlipClickListener, which gets
	 * this activity.
	 */
	Button viewFlipperButton;
	ViewFlipper viewFlipper;
	Animation fadeIn, fadeOut;
	/**
	 * Read from the "noAds_KEY_SP" preferences in onCreate, with 0 when the key is absent.
	 */
	int noAdsValue;
	
	/**
	 * triggerAd is created in onCreate and loaded before its listener is attached; backPressAd is
	 * created and loaded in loadBackPressAd.
	 */
	InterstitialAd triggerAd, backPressAd;

	/**
	 * Keys are view ids and values are the comma-separated strings from buildIrPattern; a view
	 * with no entry sends nothing.
	 */
	SparseArray<String> buttonCodes;
	/**
	 * Set only on API 19 and above, by initConsumerIr.
	 */
	ConsumerIrManager consumerIrManager;
	/**
	 * The object returned for the "irda" service name, used as the receiver for writeIrsendMethod
	 * below API 19.
	 */
	Object irdaService;
	/**
	 * Stays null unless initIrda finds a write_irsend(String) method, and sendViaIrda checks for
	 * that.
	 */
	Method writeIrsendMethod;
	/**
	 * Boxed Boolean that is unboxed in the send checks, so it must be assigned in onCreate before
	 * any irSend call.
	 */
	Boolean hasIrEmitter;

	int counter = 0;
	/**
	 * Counts presses for the analytics event in irSend; it is reset only after the seventh press
	 * on the API 19+ path.
	 */
	int clickCount;

	FirebaseAnalytics analytics;
	/**
	 * Copied once in onCreate, so a later change on _LogoScreen does not reach ad requests from
	 * this activity.
	 */
	ConsentStatus consentStatus;
	
 	/**
 	 * Setup order matters: the theme and orientation are set before super.onCreate and
 	 * setContentView so the inflated layout uses them, and consentStatus is copied before the
 	 * first ad request reads it.
 	 */
 	@Override
	protected void onCreate(Bundle savedInstanceState) {
        
  	 //---retrieve the preference settings to know how to start
           
  	SharedPreferences prefs = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);
  	// The preference is read again for each branch with "themeBlack" as the default; a stored
  	// value that matches no branch leaves the manifest theme in place.
  	if (prefs.getString("selected_theme", "themeBlack").equals("themeChoco"))
  	{  		
  		setTheme(R.style.ChocoTheme);
  	}
  	else if (prefs.getString("selected_theme", "themeBlack").equals("themeGray"))
  	{
  		setTheme(R.style.GrayTheme);
  	}
  	else if (prefs.getString("selected_theme", "themeBlack").equals("themePink"))
  	{
  		setTheme(R.style.PinkTheme);
  	}
  	else if (prefs.getString("selected_theme", "themeBlack").equals("themeBlack"))
  	{
  		setTheme(R.style.BlackTheme);
  	}

		// Masking screenLayout keeps only the size bits, so the comparison below ignores the other
		// layout flags packed into the same int.
		int layout = getResources().getConfiguration().screenLayout;
		layout &= Configuration.SCREENLAYOUT_SIZE_MASK;
		//Code to rotate the screen to landscape for an extra large screen only.
		if(layout == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
			// Only XLARGE screens are locked to landscape; other sizes keep their normal
			// orientation handling.
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
		
		// Called after setTheme so the chosen style is in effect when the window is created.
		super.onCreate(savedInstanceState);
	    
		setContentView(R.layout.full_remote_viewflipper);

		analytics = FirebaseAnalytics.getInstance(this);

		clickCount = 0;

		// Must run before requestNativeAds, loadBackPressAd and loadTriggerAd, because each of
		// them reads consentStatus.
		consentStatus = _LogoScreen.consentStatus;

		// Asks for both native formats, so the "at least one format" guard in requestNativeAds
		// never fires from here.
		requestNativeAds(true, true);

		// Creates and starts loading backPressAd now, so it may already be loaded when
		// onBackPressed calls showBackPressAd.
		loadBackPressAd();

		Button triggerAdButton = (Button) findViewById(R.id.trigger_ad);
		// The ad unit id has to be set before loadTriggerAd calls loadAd.
		triggerAd = new InterstitialAd(this);
		triggerAd.setAdUnitId(getString(R.string.trigger_ad_unit_id));
		loadTriggerAd();	//If consent status is non-personalized, request non-personalized ads.
		// The listener is attached after loadAd has been called, but before the load can finish
		// and report back.
		triggerAd.setAdListener(new RelianceAdListener(this));

		// Clicks on the trigger button go to RelianceClickListener, which gets this activity so it
		// can reach showTriggerAd and loadTriggerAd.
		triggerAdButton.setOnClickListener(new RelianceClickListener(this));
		
		viewFlipperButton = (Button)findViewById(R.id.view_flipper_button);
		viewFlipper = (ViewFlipper) findViewById(R.id.viewflipper);
		fadeIn = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
		fadeOut = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
		// Each flip fades the incoming page in and the outgoing page out, using the platform's
		// stock fade animations.
		viewFlipper.setInAnimation(fadeIn);
		viewFlipper.setOutAnimation(fadeOut);
		viewFlipperButton.setOnClickListener(new RelianceFlipClickListener(this));

		
		// This is computed before any send, which tests it; below API 19 the init branch resets it.
		hasIrEmitter = getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);
		
		// Mode 0 is MODE_PRIVATE.
		SharedPreferences intTrigger = getSharedPreferences("noAds_KEY_SP", 0);
		noAdsValue = intTrigger.getInt("noAds_KEY", 0);		

		// Filled once per onCreate; every put below converts its hex string immediately, so the
		// Build checks in buildIrPattern run once per code.
		buttonCodes = new SparseArray<String>();
		
		// Each entry stores buildIrPattern's output, not the raw hex; sendViaConsumerIr and
		// sendViaIrda read these converted strings.
		buttonCodes.put(R.id.powerOnOff, buildIrPattern("0000 006D 0012 0012 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 0046 0008 001D 0008 003C 0008 001D 0008 0022 0008 001D 0008 001D 0008 0BEF 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 001D 0008 0046 0008 003C 0008 001D 0008 0022 0008 001D 0008 001D 0008 0BEF"));
		buttonCodes.put(R.id.mute, buildIrPattern("0000 006D 0012 0012 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 0022 0008 001D 0008 003C 0008 0032 0008 0032 0008 001D 0008 001D 0008 0BEF 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 004B 0008 0046 0008 003C 0008 0032 0008 0032 0008 001D 0008 001D 0008 0BEF"));
		buttonCodes.put(R.id.buttonAV, buildIrPattern("0000 006D 0012 0012 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 005B 0008 001D 0008 003C 0008 0032 0008 004B 0008 001D 0008 001D 0008 0BEF 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 0032 0008 0046 0008 003C 0008 0032 0008 004B 0008 001D 0008 001D 0008 0BEF"));
		
		buttonCodes.put(R.id.button1, buildIrPattern("0000 006D 0012 0012 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 0060 0008 001D 0008 003C 0008 001D 0008 005B 0008 001D 0008 001D 0008 0BEF 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 0037 0008 0046 0008 003C 0008 001D 0008 005B 0008 001D 0008 001D 0008 0BEF"));
		buttonCodes.put(R.id.button2, buildIrPattern("0000 006D 0012 0012 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 0022 0008 001D 0008 003C 0008 0037 0008 002C 0008 001D 0008 001D 0008 0BEF 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 004B 0008 0046 0008 003C 0008 0037 0008 002C 0008 001D 0008 001D 0008 0BEF"));
		buttonCodes.put(R.id.button3, buildIrPattern("0000 006D 0012 0012 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 0037 0008 001D 0008 003C 0008 0032 0008 001D 0008 001D 0008 001D 0008 0BEF 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 0060 0008 0046 0008 003C 0008 0032 0008 001D 0008 001D 0008 001D 0008 0BEF"));
		buttonCodes.put(R.id.button4, buildIrPattern("0000 006D 0012 0012 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 0032 0008 001D 0008 003C 0008 0032 0008 0022 0008 001D 0008 001D 0008 0BEF 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 005B 0008 0046 0008 003C 0008 0032 0008 0022 0008 001D 0008 001D 0008 0BEF"));
		buttonCodes.put(R.id.button5, buildIrPattern("0000 006D 0012 0012 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 002C 0008 001D 0008 003C 0008 0032 0008 0027 0008 001D 0008 001D 0008 0BEF 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 0056 0008 0046 0008 003C 0008 0032 0008 0027 0008 001D 0008 001D 0008 0BEF"));
		buttonCodes.put(R.id.button6, buildIrPattern("0000 006D 0012 0012 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 0027 0008 001D 0008 003C 0008 0032 0008 002C 0008 001D 0008 001D 0008 0BEF 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 0051 0008 0046 0008 003C 0008 0032 0008 002C 0008 001D 0008 001D 0008 0BEF"));
		buttonCodes.put(R.id.button7, buildIrPattern("0000 006D 0012 0012 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 003C 0008 001D 0008 003C 0008 002C 0008 001D 0008 001D 0008 001D 0008 0BEF 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 0065 0008 0046 0008 003C 0008 002C 0008 001D 0008 001D 0008 001D 0008 0BEF"));
		buttonCodes.put(R.id.button8, buildIrPattern("0000 006D 0012 0012 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 0037 0008 001D 0008 003C 0008 002C 0008 0022 0008 001D 0008 001D 0008 0BEF 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 0060 0008 0046 0008 003C 0008 002C 0008 0022 0008 001D 0008 001D 0008 0BEF"));
		buttonCodes.put(R.id.button9, buildIrPattern("0000 006D 0012 0012 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 0032 0008 001D 0008 003C 0008 002C 0008 0027 0008 001D 0008 001D 0008 0BEF 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 005B 0008 0046 0008 003C 0008 002C 0008 0027 0008 001D 0008 001D 0008 0BEF"));
		buttonCodes.put(R.id.button0, buildIrPattern("0000 006D 0012 0012 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 002C 0008 001D 0008 003C 0008 002C 0008 002C 0008 001D 0008 001D 0008 0BEF 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 0056 0008 0046 0008 003C 0008 002C 0008 002C 0008 001D 0008 001D 0008 0BEF"));
		
		buttonCodes.put(R.id.index, buildIrPattern("0000 006D 0012 0012 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 002C 0008 001D 0008 003C 0008 001D 0008 003C 0008 001D 0008 001D 0008 0BEF 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 0056 0008 0046 0008 003C 0008 001D 0008 003C 0008 001D 0008 001D 0008 0BEF"));
		buttonCodes.put(R.id.Ch_list, buildIrPattern("0000 006D 0012 0012 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 0032 0008 001D 0008 003C 0008 0027 0008 002C 0008 001D 0008 001D 0008 0BEF 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 005B 0008 0046 0008 003C 0008 0027 0008 002C 0008 001D 0008 001D 0008 0BEF"));
		
		buttonCodes.put(R.id.volume_UP, buildIrPattern("0000 006D 0012 0012 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 0022 0008 001D 0008 003C 0008 001D 0008 0046 0008 001D 0008 001D 0008 0BEF 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 004B 0008 0046 0008 003C 0008 001D 0008 0046 0008 001D 0008 001D 0008 0BEF"));
		buttonCodes.put(R.id.volume_DOWN, buildIrPattern("0000 006D 0012 0012 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 006A 0008 001D 0008 003C 0008 0027 0008 0046 0008 001D 0008 001D 0008 0BEF 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 0041 0008 0046 0008 003C 0008 0027 0008 0046 0008 001D 0008 001D 0008 0BEF"));
		buttonCodes.put(R.id.channel_UP, buildIrPattern("0000 006D 0012 0012 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 001D 0008 001D 0008 003C 0008 001D 0008 004B 0008 001D 0008 001D 0008 0BEF 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 0046 0008 0046 0008 003C 0008 001D 0008 004B 0008 001D 0008 001D 0008 0BEF"));
		buttonCodes.put(R.id.channel_DOWN, buildIrPattern("0000 006D 0012 0012 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 0041 0008 001D 0008 003C 0008 0027 0008 001D 0008 001D 0008 001D 0008 0BEF 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 006A 0008 0046 0008 003C 0008 0027 0008 001D 0008 001D 0008 001D 0008 0BEF"));
		
		buttonCodes.put(R.id.menu_full, buildIrPattern("0000 006D 0012 0012 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 0037 0008 001D 0008 003C 0008 0027 0008 0027 0008 001D 0008 001D 0008 0BEF 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 0060 0008 0046 0008 003C 0008 0027 0008 0027 0008 001D 0008 001D 0008 0BEF"));
		buttonCodes.put(R.id.Ok, buildIrPattern("0000 006D 0012 0012 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 0027 0008 001D 0008 003C 0008 0027 0008 0037 0008 001D 0008 001D 0008 0BEF 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 0051 0008 0046 0008 003C 0008 0027 0008 0037 0008 001D 0008 001D 0008 0BEF"));
		buttonCodes.put(R.id.Ok_left, buildIrPattern("0000 006D 0012 0012 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 002C 0008 001D 0008 003C 0008 0037 0008 0022 0008 001D 0008 001D 0008 0BEF 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 0056 0008 0046 0008 003C 0008 0037 0008 0022 0008 001D 0008 001D 0008 0BEF"));
		buttonCodes.put(R.id.Ok_right, buildIrPattern("0000 006D 0012 0012 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 0032 0008 001D 0008 003C 0008 0037 0008 001D 0008 001D 0008 001D 0008 0BEF 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 005B 0008 0046 0008 003C 0008 0037 0008 001D 0008 001D 0008 001D 0008 0BEF"));
		buttonCodes.put(R.id.Ok_Up, buildIrPattern("0000 006D 0012 0012 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 0027 0008 001D 0008 003C 0008 001D 0008 0041 0008 001D 0008 001D 0008 0BEF 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 0051 0008 0046 0008 003C 0008 001D 0008 0041 0008 001D 0008 001D 0008 0BEF"));
		buttonCodes.put(R.id.OK_Down, buildIrPattern("0000 006D 0012 0012 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 003C 0008 001D 0008 003C 0008 0027 0008 0022 0008 001D 0008 001D 0008 0BEF 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 0065 0008 0046 0008 003C 0008 0027 0008 0022 0008 001D 0008 001D 0008 0BEF"));

		buttonCodes.put(R.id.red, buildIrPattern("0000 006D 0012 0012 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 0060 0008 001D 0008 003C 0008 0032 0008 0046 0008 001D 0008 001D 0008 0BEF 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 0037 0008 0046 0008 003C 0008 0032 0008 0046 0008 001D 0008 001D 0008 0BEF"));
		buttonCodes.put(R.id.green, buildIrPattern("0000 006D 0012 0012 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 0065 0008 001D 0008 003C 0008 002C 0008 0046 0008 001D 0008 001D 0008 0BEF 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 003C 0008 0046 0008 003C 0008 002C 0008 0046 0008 001D 0008 001D 0008 0BEF"));
		buttonCodes.put(R.id.blue, buildIrPattern("0000 006D 0012 0012 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 0060 0008 001D 0008 003C 0008 002C 0008 004B 0008 001D 0008 001D 0008 0BEF 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 0037 0008 0046 0008 003C 0008 002C 0008 004B 0008 001D 0008 001D 0008 0BEF"));
		buttonCodes.put(R.id.yellow, buildIrPattern("0000 006D 0012 0012 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 0065 0008 001D 0008 003C 0008 002C 0008 0046 0008 001D 0008 001D 0008 0BEF 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 003C 0008 0046 0008 003C 0008 002C 0008 0046 0008 001D 0008 001D 0008 0BEF"));

		// From API 19 the platform IR service is used. The hasIrEmitter value from the feature
		// check stays in force on that path.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
			initConsumerIr();
		else if((Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) && getSystemService("irda") != null) {
			// Runs only when the "irda" service exists below API 19; otherwise hasIrEmitter keeps
			// the feature-check value.
			initIrda(); 
			// Ties the pre-19 send flag to the reflection lookup: a missing write_irsend means no
			// send is attempted.
			hasIrEmitter = writeIrsendMethod != null;
		}
	}

	/**
	 * Shows the back-press interstitial only if it has finished loading, then lets the default
	 * back handling run and finishes the activity.
	 */
	@Override
	public void onBackPressed() {
		
		// Called before super.onBackPressed, so the ad is shown while the activity is still in the
		// foreground.
		showBackPressAd();
		super.onBackPressed();
		finish();
	}

	/**
	 * Does nothing when the ad is still loading or failed to load; no retry is started here.
	 */
	private void showBackPressAd() {
		if (backPressAd.isLoaded()) {
			backPressAd.show();
		}
	}

	/**
	 * Package-visible and final so the click listener can call it; it does nothing if the ad is
	 * not loaded.
	 */
	final void showTriggerAd() {
		if (triggerAd.isLoaded()) {
			triggerAd.show();
		}
	}

	/**
	 * Makes a new InterstitialAd on each call, replacing any earlier instance held in backPressAd.
	 */
	private void loadBackPressAd() {
		backPressAd = new InterstitialAd(this);
		backPressAd.setAdUnitId(getString(R.string.gto_backpress_interstitial));

		//If consent status is set to non-personalized, pass a Bundle for non-personalized ads.
		AdRequest adRequest;
		// Any status other than NON_PERSONALIZED, null included, falls through to a plain request.
		if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
			Bundle extras = new Bundle();
			// The "npa"="1" extra passed through AdMobAdapter is how the AdMob adapter is asked
			// for non-personalized ads.
			extras.putString("npa", "1");
			adRequest = new AdRequest.Builder()
					.addNetworkExtrasBundle(AdMobAdapter.class, extras)
					.build();
		} else {
			adRequest = new AdRequest.Builder().build();
		}
		backPressAd.loadAd(adRequest);
	}

	/**
	 * Reloads the existing triggerAd rather than creating a new one, so it needs the ad unit id
	 * already set in onCreate.
	 */
	final void loadTriggerAd() {
		//If consent status is set to non-personalized, pass a Bundle for non-personalized ads.
		AdRequest adRequest;
		if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
			Bundle extras = new Bundle();
			extras.putString("npa", "1");
			adRequest = new AdRequest.Builder()
					.addNetworkExtrasBundle(AdMobAdapter.class, extras)
					.build();
		} else {
			adRequest = new AdRequest.Builder().build();
		}
		triggerAd.loadAd(adRequest);
	}

	/**
	 * Looks up write_irsend(String) by reflection; if the service or the method is missing,
	 * writeIrsendMethod stays null and sending is skipped later.
	 */
	public void initIrda(){
		irdaService =  getSystemService("irda");  
		if (irdaService == null) {
			return;
		}
		// The method is looked up on the runtime class of the service object, since it is not part
		// of any public SDK type.
		Class irda=irdaService.getClass();  
		Class[] ss=new Class[1];  
		// Builds the one-element parameter list String.class for getMethod.
		ss[0]=(new String()).getClass();  

		try {  
			// A NoSuchMethodException is only printed, leaving writeIrsendMethod null.
			writeIrsendMethod = irda.getMethod("write_irsend", ss); 
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}  
	}  

	/**
	 * Passes the whole pattern string, frequency first, to write_irsend in one reflective call;
	 * reflection failures are printed and the press is dropped.
	 */
	private void sendViaIrda(View view){  
		String ir = buttonCodes.get(view.getId());
		// Skips views with no table entry and devices where the emitter flag or the reflected
		// method is missing.
		if (ir != null && hasIrEmitter && writeIrsendMethod != null) {
			try {
				writeIrsendMethod.invoke(irdaService, ir);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Builds an AdLoader for the formats asked for, starts native video muted, and loads one
	 * request with the same consent handling as the interstitials.
	 */
	public void requestNativeAds(boolean requestAppInstallAds, boolean requestContentAds) {
		// With neither format asked for, nothing would be requested, so the method shows a toast
		// and returns.
		if (!requestAppInstallAds && !requestContentAds) {
			Toast toast = Toast.makeText(this, "At least one ad format must be checked to request an ad.", Toast.LENGTH_SHORT);
			toast.show();
			return;
		}

		// Each listener below gets this activity, so loaded ads can go to populateAppInstallAdView
		// or populateContentAdView.
		AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.native_advanced_remote));

		if (requestAppInstallAds) {
			builder.forAppInstallAd(new NativeInstallAdLoadedListener(this));
		}

		if (requestContentAds) {
			builder.forContentAd(new RelianceNativeAdListener(this));
		}

		// Native video starts muted; populateAppInstallAdView then starts playback itself when
		// there is video.
		VideoOptions videoOptions = new VideoOptions.Builder()
				.setStartMuted(true)
				.build();

		NativeAdOptions adOptions = new NativeAdOptions.Builder()
				.setVideoOptions(videoOptions)
				.build();

		builder.withNativeAdOptions(adOptions);

		// Load failures and other ad events go to AdEventListener rather than the format
		// listeners.
		AdLoader adLoader = builder.withAdListener(new AdEventListener(this))
				.build();

		//If consent status is set to non-personalized, pass a Bundle for non-personalized ads.
		if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
			// Same "npa" extra as the interstitial requests, so native ads respect the same
			// consent choice.
			Bundle extras = new Bundle();
			extras.putString("npa", "1");

			adLoader.loadAd(new AdRequest.Builder()
					.addNetworkExtrasBundle(AdMobAdapter.class, extras)
					.build());
		} else {
			adLoader.loadAd(new AdRequest.Builder().build());
		}
	}

	/**
	 * Registers each asset view with the NativeAppInstallAdView, fills them from the ad, then
	 * binds the ad last with setNativeAd, after every asset view is in place.
	 */
	void populateAppInstallAdView(NativeAppInstallAd appInstallAd, NativeAppInstallAdView adView) {
		VideoController vc = appInstallAd.getVideoController();

		// Video lifecycle events go to RelianceAdListener2, which gets this activity.
		vc.setVideoLifecycleCallbacks(new RelianceAdListener2(this));

		adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline_lg));
		adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action1_lg));
		adView.setPriceView(adView.findViewById(R.id.appinstall_price1_lg));
		adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars_lg));
		// The MediaView shows the ad's video or main image, so no separate image view is set.
		adView.setMediaView((MediaView) adView.findViewById(R.id.appinstall_media_lg));

		((TextView) adView.getHeadlineView()).setText(appInstallAd.getHeadline());
		((Button) adView.getCallToActionView()).setText(appInstallAd.getCallToAction());

		// Playback is started by hand only when the ad actually has video content.
		if (vc.hasVideoContent()) {
			vc.play();
		}

		// A missing price hides its view with INVISIBLE, which keeps its layout space, and a
		// present price makes it visible again, so a reused view resets correctly.
		if (appInstallAd.getPrice() == null) {
			adView.getPriceView().setVisibility(View.INVISIBLE);
		} else {
			adView.getPriceView().setVisibility(View.VISIBLE);
			((TextView) adView.getPriceView()).setText(appInstallAd.getPrice());
		}

		// The store view is never registered above, so getStoreView can return null; the extra
		// check avoids calling setVisibility on null.
		if (appInstallAd.getStore() == null && adView.getStoreView() != null) {
			adView.getStoreView().setVisibility(View.INVISIBLE);
		}

		// A null rating hides the stars; otherwise the Double rating is converted to float for the
		// RatingBar.
		if (appInstallAd.getStarRating() == null) {
			adView.getStarRatingView().setVisibility(View.INVISIBLE);
		} else {
			((RatingBar) adView.getStarRatingView()).setRating(appInstallAd.getStarRating().floatValue());
			adView.getStarRatingView().setVisibility(View.VISIBLE);
		}

		// Binding after all asset views are mapped lets the SDK track clicks and impressions on
		// them.
		adView.setNativeAd(appInstallAd);
	}

	/**
	 * Fills the content-ad layout: body text, call to action, first image and logo, and then binds
	 * the ad.
	 */
	void populateContentAdView(NativeContentAd contentAd, NativeContentAdView contentAdView) {
		contentAdView.setImageView(contentAdView.findViewById(R.id.contentad_image_lg));
		contentAdView.setBodyView(contentAdView.findViewById(R.id.contentad_body_lg));
		contentAdView.setCallToActionView(contentAdView.findViewById(R.id.contentad_call_to_action_lg));
		contentAdView.setLogoView(contentAdView.findViewById(R.id.contentad_logo_lg));

		((TextView) contentAdView.getBodyView()).setText(contentAd.getBody());
		((TextView) contentAdView.getCallToActionView()).setText(contentAd.getCallToAction());

		// Only the first image is shown; an empty list leaves the image view unchanged.
		List<NativeAd.Image> images = contentAd.getImages();

		if (images.size() > 0) {
			((ImageView) contentAdView.getImageView()).setImageDrawable(images.get(0).getDrawable());
		}

		NativeAd.Image logoImage = contentAd.getLogo();

		// Without a logo the view is hidden but keeps its space; with one it is made visible
		// again.
		if (logoImage == null) {
			contentAdView.getLogoView().setVisibility(View.INVISIBLE);
		} else {
			((ImageView) contentAdView.getLogoView()).setImageDrawable(logoImage.getDrawable());
			contentAdView.getLogoView().setVisibility(View.VISIBLE);
		}

		contentAdView.setNativeAd(contentAd);
	}

	/**
	 * Gets the platform IR service. getSystemService may return null, so a missing service is not
	 * caught here.
	 */
	@TargetApi(Build.VERSION_CODES.M)
	public void initConsumerIr(){
		consumerIrManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
	}

	/**
	 * Entry point for remote buttons: it counts the press, then sends through ConsumerIrManager
	 * from API 19 or through IrDA reflection below it.
	 */
	public void irSend(View view){
		clickCount++;
		// The API 19+ path always calls sendViaConsumerIr, which checks the table entry and
		// hasIrEmitter itself.
		if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT){
			sendViaConsumerIr(view);
			/**
			 * Firebase Analytics
			 */
			if(clickCount == 7) {
				// With the check at exactly 7 and a reset here, one event is logged per seven
				// presses: presses 7, 14 and so on.
				clickCount = 0;
				Bundle params = new Bundle();
				params.putString(FirebaseAnalytics.Param.GROUP_ID /* "group_id" */, "Remote_Button_Clicks");
				// The item id is the activity's local class name plus "_SRC", which separates this
				// remote's clicks in analytics.
				params.putString(FirebaseAnalytics.Param.ITEM_ID /* "item_id" */, getLocalClassName() + "_SRC");			
				analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP /* "join_group" */, params);
			}
		}else if((Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) && hasIrEmitter){
			// Below API 19 only the reflective IrDA path is tried, and only when the "irda"
			// service and its write_irsend were found.
			sendViaIrda(view);
		}
	}

	/**
	 * Splits the stored pattern back into a carrier frequency and a duration array and sends it
	 * through ConsumerIrManager.
	 */
	@TargetApi(Build.VERSION_CODES.M)  
	private void sendViaConsumerIr(View view) {
		String pattern = buttonCodes.get(view.getId());
		if (pattern != null && hasIrEmitter) {
			// The trailing comma from buildIrPattern makes no empty last element, because
			// String.split drops trailing empty strings.
			String[] split = pattern.split(",");
			// One slot fewer than the split parts, because split[0] is the frequency and not a
			// duration.
			int[] patternInt = new int[split.length - 1];

			for (int i = 0; i < patternInt.length; i++) {				
				// Shifts by one to skip the frequency: patternInt[0] comes from split[1].
				patternInt[i] = Integer.parseInt(split[i + 1]);
				Log.d("PATTERN", Integer.toString(patternInt[i]));
			}

			try {
				// transmit gets the frequency as an int and the duration array; an
				// IllegalArgumentException is printed and the press is dropped.
				consumerIrManager.transmit(Integer.parseInt(split[0]), patternInt);
				Log.d("FREQ", split[0]);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			}
		}
	}	

	/** Converts a Pronto hex code into "frequency,duration,duration,..." form. */
	protected String buildIrPattern(String irCode){
		// Copied into an ArrayList because the list from Arrays.asList has a fixed size and would
		// not allow remove or add.
		List<String> codeList = new ArrayList<String>(Arrays.asList(irCode.split(" ")));
		// Drops the first hex word, which plays no part in the result.
		codeList.remove(0);
		// The second word is taken as the frequency word and parsed as hex: for example "0064"
		// gives 100.
		String frequency = codeList.remove(0);
		int frequencyInt = Integer.parseInt(frequency, 16);
		// The next two words are also dropped, so the loop below sees only the duration words.
		codeList.remove(0);
		codeList.remove(0);  
		// Replaces each hex word in place with a decimal string, scaled or not as the Build checks
		// pick.
		for (int x = 0; x < codeList.size(); x++){
			int durationInt;

			/* On API 19 before 4.4.3 the durations are used as they are; from 4.4.3 on and on
			   HTC devices they are scaled by 26; otherwise they are used as they are too. */
			if(Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0)
				durationInt = Integer.parseInt(codeList.get(x), 16);
			else if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) || Build.MANUFACTURER.equalsIgnoreCase("HTC"))
				durationInt = 26 * Integer.parseInt(codeList.get(x), 16);
			else
				durationInt = Integer.parseInt(codeList.get(x), 16);
			// In the scaled branch, hex "0010" (16) becomes "416". Below API 19 on non-HTC devices
			// it becomes "16", so write_irsend gets decimal values only.
			codeList.set(x, Integer.toString(durationInt));
		}

		// Turns the frequency word into the value stored first: for a word of 100, 1000000 / (100
		// × 0.241246) ≈ 41451.46.
		double d = (double)(1000000)/((double)frequencyInt*0.241246);		
		// The cast truncates, so 41451.46 becomes 41451, and the value goes at index 0, where both
		// senders expect the frequency.
		codeList.add(0, Integer.toString((int)d));		

		// Joins every element with a trailing comma, so a result looks like "41451,416,416,":
		// frequency first, then durations.
		String pattern = "";
		for (String s : codeList) {
			pattern += s + ",";
		}

		// Returns the joined text, ending in a comma, which sendViaConsumerIr's split tolerates
		// and which sendViaIrda passes on unchanged.
		return pattern;
	}
}
