/*
 * Runs a TV remote screen that sends IR codes and shows interstitial and native ads. onCreate
 * applies the saved theme, builds every ad request according to consentStatus, and fills
 * irPatterns by passing each raw hex code through buildIrPattern. It then sets up
 * ConsumerIrManager on KitKat and later, or the reflected "irda" service on older releases. Each
 * button click goes to irSend, which picks sendViaConsumerIr or sendViaIrda by API level. Both
 * senders look up the pattern by the clicked view's id and send nothing when the pattern, the IR
 * hardware or the writer method is missing.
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
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import newuniversal.tv.lcd.remote.control.R;

public class BlaupunktTV extends Activity
{
	/**
	 * Object returned by getSystemService("irda"); used only as the receiver when irWriteMethod is
	 * invoked below KitKat.
	 */
	Object irdaService;
	/**
	 * Reflected write_irsend(String) method of irdaService; while it is null, sendViaIrda sends
	 * nothing.
	 */
	Method irWriteMethod;
	/**
	 * Maps a button's view id to its buildIrPattern result: carrier frequency first, then pulse
	 * lengths, each followed by a comma.
	 */
	SparseArray<String> irPatterns;
	/**
	 * Set by initConsumerIr only on KitKat and later; sendViaConsumerIr transmits through it.
	 */
	ConsumerIrManager consumerIr;
	/**
	 * Boxed flag computed once in onCreate and unboxed by both send paths, so it must be assigned
	 * before any button click is handled.
	 */
	Boolean irAvailable;
	int noAdsFlag;
	com.google.android.gms.ads.InterstitialAd backInterstitial;
	com.google.android.gms.ads.InterstitialAd triggerInterstitial;
	FirebaseAnalytics analytics;
	/**
	 * Counts irSend calls; on KitKat and later it returns to 0 each time it reaches 7 and an
	 * analytics event is logged.
	 */
	int clickCount;
	int adCounter = 0;
	ViewFlipper viewFlipper;
	Button viewFlipperButton;
	Animation fadeInAnimation;
	Animation fadeOutAnimation;
	/**
	 * Copied in onCreate before any ad is requested; every ad request built here checks it for
	 * NON_PERSONALIZED.
	 */
	ConsentStatus consentStatus;

	/**
	 * Used below KitKat: looks up the clicked view's pattern and hands the whole string to the
	 * reflected write_irsend method.
	 */
	private void sendViaIrda(View v)
	{
		String pattern = irPatterns.get(v.getId());
		// Sends only when a pattern exists, IR is available and the reflected method was found;
		// the empty branches leave every failed case silent.
		if (pattern == null || !irAvailable || irWriteMethod == null)
		{
			if(irAvailable)
			{
				// No pattern for this button
			}
			else
			{
				// No IR blaster on this device
			}
		}
		else
		{
			try {
				// The single String argument is the full comma-joined pattern, frequency first;
				// reflection failures are printed and swallowed, so the click has no visible
				// effect.
				irWriteMethod.invoke(irdaService, pattern);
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
	 * Reads irPatterns like sendViaIrda, but splits the string into a frequency and an int pulse
	 * array for ConsumerIrManager.
	 */
	@TargetApi(23)
	private void sendViaConsumerIr(View v)
	{
		String pattern = irPatterns.get(v.getId());
		if (pattern == null || !irAvailable) {
			if(irAvailable)
			{
				// No pattern for this button
			}
			else
			{
				// No IR blaster on this device
			}
		}
        else
		{
			// String.split drops the empty piece after the final comma, so index 0 is the
			// frequency and each later piece is one pulse. Example: "38028,390,390," gives three
			// pieces and an iPattern of {390, 390}.
			String[] sPattern = pattern.split(",");
			int[] iPattern = new int[sPattern.length - 1];

			for(int i = 0; i < iPattern.length; i++)
			{
				// The +1 offset skips the frequency; a non-numeric piece would throw
				// NumberFormatException, which is not caught in this method.
				iPattern[i] = Integer.parseInt(sPattern[i + 1]);
				Log.d("PATTERN", Integer.toString(iPattern[i]));
			}
			try
			{
				// The frequency goes in hertz with the pulse array; an IllegalArgumentException
				// from the manager is printed and ignored.
				consumerIr.transmit(Integer.parseInt(sPattern[0]), iPattern);
				Log.d("FREQ", sPattern[0]);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			}

		}

	}

	// Calls methods to send pattern.
	// Checks Android API version to determine which method is used
	public void irSend(View v)
	{
		// Incremented on every click, on both API paths.
		clickCount++;
		
		// KitKat (API 19) and later use ConsumerIrManager; older releases use the reflected irda
		// service.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
		{
			sendViaConsumerIr(v);

			// Log an analytics event every 7 clicks
			if(clickCount == 7)
			{
				clickCount = 0;
				Bundle params = new Bundle();
				params.putString("group_id", "Remote_Button_Clicks");
				// getLocalClassName puts this activity's class name into the item id, so events
				// from different remote screens stay apart.
				params.putString("item_id", getLocalClassName() + "_SRC");
				analytics.logEvent("join_group",params);
			}

		}
		else
		{
			// This path logs no analytics event.
			sendViaIrda(v);
		}
	}

	private void showBackInterstitial()
	{
		// Shows only an ad that has finished loading; otherwise the back press goes on with no ad.
		if(backInterstitial.isLoaded())
		{
			backInterstitial.show();
		}
	}

	final void showTriggerInterstitial()
	{
		// A trigger before the ad has loaded shows nothing.
		if(triggerInterstitial.isLoaded())
		{
			triggerInterstitial.show();
		}
	}

	@Override
	public void onBackPressed()
	{
		// The ad is shown first; super.onBackPressed and finish then both close this activity.
		showBackInterstitial();
		super.onBackPressed();
		this.finish();
	}

	private void loadBackInterstitial()
	{
		// A new InterstitialAd is created on each call, so the unit id is set again before
		// loading.
		backInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
		backInterstitial.setAdUnitId(getString(R.string.gto_backpress_interstitial));

		//Build ad request according to Personalized/Non-Personalized consent status
		com.google.android.gms.ads.AdRequest backAdRequest;
		if(consentStatus == ConsentStatus.NON_PERSONALIZED)
		{
			//Setup NonPersonalized Extra Bundle
			Bundle extras = new Bundle();
			// The value "1" under "npa" asks AdMob for non-personalized ads; the bundle is
			// attached for AdMobAdapter below.
			extras.putString("npa", "1");

			//Init Ad Request Builder
			com.google.android.gms.ads.AdRequest.Builder build = new com.google.android.gms.ads.AdRequest.Builder();
			build.addNetworkExtrasBundle(AdMobAdapter.class, extras);
			backAdRequest = build.build();
		}
		else //if ConsentStatus is PERSONALIZED or UNKNOWN
		{
			//Init Ad Request Builder
			com.google.android.gms.ads.AdRequest.Builder build = new com.google.android.gms.ads.AdRequest.Builder();
			backAdRequest = build.build();
		}

		// Loading is asynchronous; showBackInterstitial checks isLoaded before showing.
		backInterstitial.loadAd(backAdRequest);
	}

	/**
	 * Reuses the triggerInterstitial created in onCreate, so it must run only after that object
	 * exists and has its unit id.
	 */
	final void loadTriggerInterstitial()
	{
		//Build ad request according to Personalized/Non-Personalized consent status
		com.google.android.gms.ads.AdRequest triggerAdRequest;
		if(consentStatus == ConsentStatus.NON_PERSONALIZED)
		{
			//Setup NonPersonalized Extra Bundle
			Bundle extras = new Bundle();
			extras.putString("npa", "1");

			//Init Ad Request Builder
			com.google.android.gms.ads.AdRequest.Builder build = new com.google.android.gms.ads.AdRequest.Builder();
			build.addNetworkExtrasBundle(AdMobAdapter.class, extras);
			triggerAdRequest = build.build();
		}
		else //if ConsentStatus is PERSONALIZED or UNKNOWN
		{
			//Init Ad Request Builder
			com.google.android.gms.ads.AdRequest.Builder build = new com.google.android.gms.ads.AdRequest.Builder();
			triggerAdRequest = build.build();
		}

		// Uses the same consent rules as loadBackInterstitial but never recreates the ad object.
		triggerInterstitial.loadAd(triggerAdRequest);
	}

	/**
	 * Only called before KitKat, and only when irAvailable is true. Returns early if the "irda"
	 * lookup returns null. If write_irsend is not found, irWriteMethod stays null.
	 */
	public void initIrda()
	{
		irdaService = this.getSystemService("irda");
		if (irdaService == null)
		{
			return;
		}
		Class<?> irdaClass = irdaService.getClass();
		// getMethod matches by exact parameter list, here a single String.
		Class<?>[] irdaWriteArgs = new Class<?>[1];
		irdaWriteArgs[0] = String.class;

		try
		{
			// Class.getMethod finds only public methods, inherited ones included; a stack trace is
			// the only sign of failure.
			irWriteMethod = irdaClass.getMethod("write_irsend", irdaWriteArgs);
		} catch (NoSuchMethodException  e) {
			e.printStackTrace();
		}
	}

	/**
	 * Converts a space-separated hex code into the comma-joined form both send paths read:
	 * frequency first, then pulse lengths.
	 */
	protected String buildIrPattern(String rawIrPattern)
	{
		// Copied into an ArrayList because a list from Arrays.asList cannot shrink, and the
		// following steps remove from the front. Input with fewer than four tokens makes a remove
		// throw IndexOutOfBoundsException.
		List<String> tempList = new ArrayList<String>(Arrays.asList(rawIrPattern.split(" ")));

		//Remove type id
		tempList.remove(0);

		//Determine pulse timing factor
		int pulseTimingFactor = Integer.parseInt(tempList.remove(0), 16);

		//Drop first length field
		tempList.remove(0);

		//Drop second length field
		tempList.remove(0);

		//Apply multiplication pulse timing factor to pulse pair entries
		for(int i = 0; i < tempList.size(); i++)
		{
			int pulseVal;

			// Pulse units depend on the platform. KitKat before 4.4.3 keeps the raw count;
			// 4.4.3 and later, or HTC devices, use count times 26. Example: "000F" is 15,
			// giving 15 or 390.
			if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0)
			{
				// compareTo on the release string is lexicographic; "4.4.2" sorts before "4.4.3",
				// so that release takes this branch.
				pulseVal = Integer.parseInt(tempList.get(i), 16);
			}
			else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ||  Build.MANUFACTURER.equalsIgnoreCase("HTC") )
			{
				// Below KitKat only HTC devices reach this multiplier; on KitKat 4.4.3 or later
				// every device does.
				pulseVal = Integer.parseInt(tempList.get(i), 16) * 26;
			}
			else
			{
				// On any other device the raw count is kept, in decimal.
				pulseVal = Integer.parseInt(tempList.get(i), 16);
			}
			// Each hex token is replaced in place by its decimal value, so the list keeps its
			// length.
			tempList.set(i, Integer.toString(pulseVal));
		}

		//Convert frequency code to a frequency and add to beginning of list
		tempList.add(0,Integer.toString((int)(1000000/(0.241246 * (double)pulseTimingFactor))));

		// Joins with a comma after every item, leaving a trailing comma. Worked trace: a second
		// token of 006D is 109, and 1000000/(0.241246*109) is about 38028.9, which the int cast
		// truncates to 38028. So "0000 006D 0001 0000 000F 000F" on 4.4.3 or later yields
		// "38028,390,390,".
		String outString = "";
		for(String s : tempList)
		{
			outString = outString + s + ",";
		}
		return outString;
	}

	@TargetApi(23)
	public void initConsumerIr()
	{
			// Runs only from the KitKat branch of onCreate; consumerIr stays null on older
			// releases, where irSend never reads it.
			consumerIr = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
	}

	public void loadNativeAds(boolean b_installAd, boolean b_contentAd)
	{
		// With neither format requested, a toast is shown and no request is sent.
		if(!b_installAd && !b_contentAd)
		{
			Toast.makeText(
					this,"At least one ad format must be checked to request an ad.",Toast.LENGTH_SHORT).show();
			return;
		}

		// The loader uses the native ad unit id from resources, and each enabled format gets its
		// own listener holding this activity.
		com.google.android.gms.ads.AdLoader.Builder builder = new com.google.android.gms.ads.AdLoader.Builder(this, getString(R.string.native_advanced_remote));

		if(b_installAd)
		{
			builder.forAppInstallAd(new NativeInstallAdListener2(this));
		}

		if(b_contentAd)
		{
			builder.forContentAd(new NativeContentAdListener3(this));
		}

		//Video options for native ads
		com.google.android.gms.ads.VideoOptions.Builder builderVideoOptions = new com.google.android.gms.ads.VideoOptions.Builder();
		// Native video starts with sound off.
		builderVideoOptions.setStartMuted(true);
		com.google.android.gms.ads.VideoOptions videoOptions = builderVideoOptions.build();
		com.google.android.gms.ads.formats.NativeAdOptions.Builder builderNativeOptions = new com.google.android.gms.ads.formats.NativeAdOptions.Builder();
		builderNativeOptions.setVideoOptions(videoOptions);
		builder.withNativeAdOptions(builderNativeOptions.build());

		//Native ad listener
		builder.withAdListener(new InterstitialAdCloseListener3(this));

		com.google.android.gms.ads.AdLoader adloader = builder.build();

		//Build ad request according to Personalized/Non-Personalized consent status
		com.google.android.gms.ads.AdRequest nativeAdRequest;
		if(consentStatus == ConsentStatus.NON_PERSONALIZED)
		{
			//Setup NonPersonalized Extra Bundle
			Bundle extras = new Bundle();
			extras.putString("npa", "1");

			//Init Ad Request Builder
			com.google.android.gms.ads.AdRequest.Builder build = new com.google.android.gms.ads.AdRequest.Builder();
			build.addNetworkExtrasBundle(AdMobAdapter.class, extras);
			nativeAdRequest = build.build();
		}
		else //if ConsentStatus is PERSONALIZED or UNKNOWN
		{
			//Init Ad Request Builder
			com.google.android.gms.ads.AdRequest.Builder build = new com.google.android.gms.ads.AdRequest.Builder();
			nativeAdRequest = build.build();
		}

		// Sends one request; the listener registered for whichever format arrives receives the ad.
		adloader.loadAd(nativeAdRequest);
	}

	void populateAppInstallAd(com.google.android.gms.ads.formats.NativeAppInstallAd ad, NativeAppInstallAdView adView)
	{
		// The controller comes from the ad, so its lifecycle callbacks are set before playback may
		// start below.
		com.google.android.gms.ads.VideoController videoController = ad.getVideoController();

		//Native video lifecycle callbacks
		videoController.setVideoLifecycleCallbacks(new BlaupunktAdListener2(this));

		NativeAppInstallAdView nativeAppInstallAdView = adView;

		// Both locals refer to the same adView object.
		NativeAppInstallAdView appInstallAdView = nativeAppInstallAdView;
		// Registers the layout's asset views with the ad view; setNativeAd at the end relies on
		// these registrations.
		appInstallAdView.setHeadlineView(nativeAppInstallAdView.findViewById(R.id.appinstall_headline_lg));

		appInstallAdView.setCallToActionView(nativeAppInstallAdView.findViewById(R.id.appinstall_call_to_action1_lg));
		appInstallAdView.setPriceView(nativeAppInstallAdView.findViewById(R.id.appinstall_price1_lg));
		appInstallAdView.setStarRatingView(nativeAppInstallAdView.findViewById(R.id.appinstall_stars_lg));
		appInstallAdView.setMediaView((MediaView)nativeAppInstallAdView.findViewById(R.id.appinstall_media_lg));

		((TextView) appInstallAdView.getHeadlineView()).setText(ad.getHeadline());
		((Button) appInstallAdView.getCallToActionView()).setText(ad.getCallToAction());

		// Plays only when the ad carries video.
		if (videoController.hasVideoContent())
		{
			videoController.play();
		}

		if (ad.getPrice() == null)
		{
			// INVISIBLE keeps the view's space, so the layout does not shift when an ad has no
			// price.
			appInstallAdView.getPriceView().setVisibility(View.INVISIBLE);
		}
		else
		{
			appInstallAdView.getPriceView().setVisibility(View.VISIBLE);
			((TextView) appInstallAdView.getPriceView()).setText(ad.getPrice());
		}

		// getStoreView is checked for null because this method never registers a store view.
		if (ad.getStore() == null && appInstallAdView.getStoreView() != null)
		{
			appInstallAdView.getStoreView().setVisibility(View.INVISIBLE);
		}

		if (ad.getStarRating() == null)
		{
			appInstallAdView.getStarRatingView().setVisibility(View.INVISIBLE);
		}
		else
		{
			((RatingBar) appInstallAdView.getStarRatingView()).setRating(ad.getStarRating().floatValue());
			appInstallAdView.getStarRatingView().setVisibility(View.VISIBLE);
		}

		// Called after every asset is filled, so the ad view is bound with its final contents.
		appInstallAdView.setNativeAd(ad);
	}

	void populateContentAd(com.google.android.gms.ads.formats.NativeContentAd ad, NativeContentAdView adView)
	{
		NativeContentAdView nativeContentAdView = adView;

		nativeContentAdView.setImageView(nativeContentAdView.findViewById(R.id.contentad_image_lg));
		nativeContentAdView.setBodyView(nativeContentAdView.findViewById(R.id.contentad_body_lg));
		nativeContentAdView.setCallToActionView(nativeContentAdView.findViewById(R.id.contentad_call_to_action_lg));
		nativeContentAdView.setLogoView(nativeContentAdView.findViewById(R.id.contentad_logo_lg));

		((TextView) nativeContentAdView.getBodyView()).setText(ad.getBody());
		((TextView) nativeContentAdView.getCallToActionView()).setText(ad.getCallToAction());

		List<com.google.android.gms.ads.formats.NativeAd.Image> images = ad.getImages();

		// Only the first image is shown; an ad with no images leaves the image view unchanged.
		if (images.size() > 0) {
			((ImageView) nativeContentAdView.getImageView()).setImageDrawable(images.get(0).getDrawable());
		}

		com.google.android.gms.ads.formats.NativeAd.Image logoImage = ad.getLogo();

		if (logoImage == null) {
			// INVISIBLE rather than GONE keeps the layout stable when there is no logo.
			nativeContentAdView.getLogoView().setVisibility(View.INVISIBLE);
		} else {
			((ImageView) nativeContentAdView.getLogoView()).setImageDrawable(logoImage.getDrawable());
			nativeContentAdView.getLogoView().setVisibility(View.VISIBLE);
		}

		// Binds the ad after the body, call to action, image and logo are set.
		nativeContentAdView.setNativeAd(ad);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		//Apply selected theme
		SharedPreferences sharedPreferences = getSharedPreferences("SelectThemePrefsFile", Context.MODE_PRIVATE);
		// Defaults to "themeBlack" when nothing is stored; a value matching none of the four names
		// applies no theme.
		String selectedTheme = sharedPreferences.getString("selected_theme", "themeBlack");
		// setTheme runs before super.onCreate and setContentView, so the inflated views take the
		// chosen style.
		if (selectedTheme.equals("themeChoco")) {
			setTheme(R.style.ChocoTheme);
		} else if (selectedTheme.equals("themeGray")) {
			setTheme(R.style.GrayTheme);
		} else if (selectedTheme.equals("themePink")) {
			setTheme(R.style.PinkTheme);
		} else if (selectedTheme.equals("themeBlack")) {
			setTheme(R.style.BlackTheme);
		}

		// Masks the screen layout bits down to the size class; only extra-large screens are forced
		// to landscape.
		if((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE)
		{
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}

		super.onCreate(savedInstanceState);
		setContentView(R.layout.full_remote_viewflipper);
		analytics = FirebaseAnalytics.getInstance(this);
		clickCount = 0;

		//Personalized/Non-Personalized consent status
		consentStatus = _LogoScreen.consentStatus;

		//Load native ad
		loadNativeAds(true, true);

		// Setup interstitial ads
		loadBackInterstitial();

		//Trigger Interstitial View/Setup
		Button triggerAdButton = (Button) findViewById(R.id.trigger_ad);
		// Created and given its unit id before loadTriggerInterstitial, which only loads into this
		// existing object.
		triggerInterstitial = new com.google.android.gms.ads.InterstitialAd(this);

		//Assign Ad UnitID from Strings Resource
		triggerInterstitial.setAdUnitId(getString(R.string.trigger_ad_unit_id));

		//Load Trigger Interstitial
		loadTriggerInterstitial();

		// Interstitial ad listener
		triggerInterstitial.setAdListener(new BlaupunktAdListener(this));

		// Handle trigger event
		triggerAdButton.setOnClickListener( new BlaupunktClickListener(this));


		//Setup Button for Showing Flipper
		viewFlipperButton = (Button) findViewById(R.id.view_flipper_button);
		viewFlipper = (ViewFlipper) findViewById(R.id.viewflipper);

		//Setup Flipper Transition Animations
		fadeInAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
		// Android's built-in fades, used for both directions of every page change.
		fadeOutAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);

		//Assign Animations to Flipper
		viewFlipper.setInAnimation(fadeInAnimation);
		viewFlipper.setOutAnimation(fadeOutAnimation);

		// Handle Page Change button
		viewFlipperButton.setOnClickListener( new BlaupunktFlipClickListener(this));

		//Remote Main Code
		irAvailable = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR) : this.getSystemService("irda") != null;
		SharedPreferences adData = this.getSharedPreferences("noAds_KEY_SP", Context.MODE_PRIVATE);
		// Defaults to 0 when the key was never stored.
		noAdsFlag = adData.getInt("noAds_KEY", 0);
		// Keyed by view id; a second put with the same id replaces the earlier pattern, and a
		// button with no entry sends nothing.
		irPatterns = new SparseArray<String>();

		//Populate pattern array
		//POWER (ON & OFF)
		irPatterns.put(R.id.powerOnOff, buildIrPattern("0000 0088 000B 000A 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 001F 001E 001F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 019C"));

		//MUTE
		irPatterns.put(R.id.mute, buildIrPattern("0000 0088 000B 000B 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 000F 000F 001F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 019C"));

		//AV
		irPatterns.put(R.id.buttonAV, buildIrPattern("0000 0088 000B 000A 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 000F 000F 001F 001E 0010 000F 000F 000F 001F 000F 000F 000F 000F 000F 000F 000F 019C"));

		//1
		irPatterns.put(R.id.button1, buildIrPattern("0000 0088 000B 000A 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 000F 000F 001F 000F 000F 000F 000F 001E 001F 000F 000F 000F 000F 000F 000F 000F 019C"));

		//2
		irPatterns.put(R.id.button2, buildIrPattern("0000 0088 000B 0009 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 001F 001E 001F 000F 000F 001E 001F 000F 000F 000F 000F 000F 000F 000F 019C"));

		//3
		irPatterns.put(R.id.button3, buildIrPattern("0000 0088 000B 000A 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 000F 000F 000F 000F 001F 000F 000F 001E 001F 000F 000F 000F 000F 000F 000F 000F 019C"));

		//4
		irPatterns.put(R.id.button4, buildIrPattern("0000 0088 000B 0009 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 001F 000F 000F 001E 001F 001E 001F 000F 000F 000F 000F 000F 000F 000F 019C"));

		//5
		irPatterns.put(R.id.button5, buildIrPattern("0000 0088 000B 0009 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 000F 000F 001F 001E 001F 001E 001F 000F 000F 000F 000F 000F 000F 000F 019C"));

		//6
		irPatterns.put(R.id.button6, buildIrPattern("0000 0088 000B 0009 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 001F 001E 0010 000F 001F 001E 001F 000F 000F 000F 000F 000F 000F 000F 019C"));

		//7
		irPatterns.put(R.id.button7, buildIrPattern("0000 0088 000B 000A 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 000F 000F 000F 000F 000F 000F 001F 001E 001F 000F 000F 000F 000F 000F 000F 000F 019C"));

		//8
		irPatterns.put(R.id.button8, buildIrPattern("0000 0088 000B 000A 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 001F 000F 000F 000F 000F 001E 0010 000F 001F 000F 000F 000F 000F 000F 000F 000F 019C"));

		//9
		irPatterns.put(R.id.button9, buildIrPattern("0000 0088 000B 000A 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 000F 000F 001F 000F 000F 001E 0010 000F 001F 000F 000F 000F 000F 000F 000F 000F 019C"));

		//0
		irPatterns.put(R.id.button0, buildIrPattern("0000 0088 000B 000A 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 001F 000F 000F 000F 000F 000F 000F 001E 001F 000F 000F 000F 000F 000F 000F 000F 019C"));

		//INDEX / GUIDE
		irPatterns.put(R.id.index, buildIrPattern("0000 0088 000B 0009 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 001F 001E 001F 001E 0010 000F 001F 000F 000F 000F 000F 000F 000F 000F 019C"));

		//VOLUME (+ & -)
		irPatterns.put(R.id.volume_UP, buildIrPattern("0000 0088 000B 000A 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 001F 000F 000F 000F 000F 001E 001F 000F 000F 000F 000F 000F 000F 000F 000F 000F 019C"));
		// Every code runs through buildIrPattern once at startup, so the platform's pulse scaling
		// is fixed for the life of the activity.
		irPatterns.put(R.id.volume_DOWN, buildIrPattern("0000 0088 000B 000A 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 000F 000F 001F 000F 000F 001E 001F 000F 000F 000F 000F 000F 000F 000F 000F 000F 019C"));

		//CHANNEL (+ & -)
		irPatterns.put(R.id.channel_UP, buildIrPattern("0000 0088 000B 0008 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 001F 001E 001F 001E 001F 001E 001F 000F 000F 000F 000F 000F 019C"));
		irPatterns.put(R.id.channel_DOWN, buildIrPattern("0000 0088 000B 0009 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 000F 000F 000F 000F 001F 001E 001F 001E 001F 000F 000F 000F 000F 000F 019C"));

		//MENU
		irPatterns.put(R.id.menu_full, buildIrPattern("0000 0088 000B 0009 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 000F 000F 001F 001E 001F 001E 0010 000F 001F 000F 000F 000F 000F 000F 019C"));

		//OK
		irPatterns.put(R.id.Ok, buildIrPattern("0000 0088 000B 000B 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 001F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 019C"));

		//OK (left & right)
		irPatterns.put(R.id.Ok_left, buildIrPattern("0000 0088 000B 000A 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 001F 001E 0010 000F 000F 000F 001F 000F 000F 000F 000F 000F 000F 000F 000F 000F 019C"));
		irPatterns.put(R.id.Ok_right, buildIrPattern("0000 0088 000B 000B 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 001F 000F 000F 000F 000F 000F 000F 000F 000F 000F 019C"));

		//OK (up & down)
		irPatterns.put(R.id.Ok_Up, buildIrPattern("0000 0088 000B 0009 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 001F 000F 000F 001E 0010 000F 001F 001E 001F 000F 000F 000F 000F 000F 019C"));
		irPatterns.put(R.id.OK_Down, buildIrPattern("0000 0088 000B 000A 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 001F 001E 001F 000F 000F 000F 000F 000F 019C"));

		//COLOR BUTTONS
		irPatterns.put(R.id.red, buildIrPattern("0000 0088 000B 000A 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 000F 000F 001F 000F 000F 001E 0010 000F 000F 000F 001F 000F 000F 000F 000F 000F 019C"));
		irPatterns.put(R.id.green, buildIrPattern("0000 0088 000B 000A 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 000F 000F 001F 000F 000F 000F 000F 001E 0010 000F 001F 000F 000F 000F 000F 000F 019C"));
		irPatterns.put(R.id.blue, buildIrPattern("0000 0088 000B 000A 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 001F 000F 000F 000F 000F 000F 000F 001E 0010 000F 001F 000F 000F 000F 000F 000F 019C"));
		irPatterns.put(R.id.yellow, buildIrPattern("0000 0088 000B 0009 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 001F 001E 001F 001E 0010 000F 000F 000F 001F 000F 000F 000F 000F 000F 019C"));


		// ConsumerIrManager from KitKat on, the irda service below KitKat
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
		{
			// The manager is fetched even when irAvailable is false; sendViaConsumerIr checks
			// irAvailable before using it.
			initConsumerIr();
		}
		else if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && irAvailable)
		{
			// The irda service is reflected into only when irAvailable is true; otherwise
			// irWriteMethod stays null and sendViaIrda sends nothing.
			initIrda();
		}
	}
}
