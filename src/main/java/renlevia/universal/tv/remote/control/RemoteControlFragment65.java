/*
 * Shows a TV remote whose buttons send infrared codes. onCreateView wires each button to onClick
 * and fills irCodes with one frame per button id, built by parseIrCode as a
 * "frequency,pulse,pulse,...," string. It then picks a transmit path by API level:
 * ConsumerIrManager on 19 and above, or a reflected write_irsend method on the "irda" system
 * service below that. onClick makes the same API test to route each press to transmitConsumerIr or
 * sendIrdaCode, and both look up the frame by view id. On 19 and above, every seventh press also
 * logs an analytics event.
 */
package renlevia.universal.tv.remote.control;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.ConsumerIrManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ViewFlipper;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import newuniversal.tv.lcd.remote.control.R;

public class RemoteControlFragment65 extends androidx.fragment.app.Fragment implements View.OnClickListener {

	/****************************************************************************************************************************************************************************
	 * 																	Below Android 4.4
	 ***************************************************************************************************************************************************************************/

	Object irService;
	/**
	 * Both irda fields are set by initIrdaService. irsendMethod stays null if the service has no
	 * write_irsend(String) method, and in that case sendIrdaCode sends nothing.
	 */
	Method irsendMethod;

	/****************************************************************************************************************************************************************************
	 * 																	Android 4.4 and above
	 ***************************************************************************************************************************************************************************/

	ConsumerIrManager consumerIrManager;  //android.hardware.ConsumerIrManager

	/**
	 * Assigned in onCreateView. The send methods unbox it, so they must not run before the view is created.
	 */
	Boolean hasIrSupport;
	/**
	 * Maps a button's view id to its frame as built by parseIrCode. An id with no entry makes both
	 * send methods do nothing.
	 */
	SparseArray<String> irCodes;
	View rootView;
	Button flipButton;
	ViewFlipper viewFlipper;
	Animation fadeInAnimation;
	Animation fadeOutAnimation;
	/**
	 * Counts presses since the view was created; onClick's API 19+ branch logs an event and
	 * restarts the count when it reaches seven.
	 */
	int clickCount;
	FirebaseAnalytics mFirebaseAnalytics;

	/**
	 * Passes the whole comma string from parseIrCode to the irda service's write_irsend, frequency
	 * first and trailing comma included. The null pattern test runs first, and the && stops before
	 * irsendMethod is read when hasIrSupport is false.
	 */
	private void sendIrdaCode(View view) {
		String pattern = irCodes.get(view.getId());

		if (pattern != null && hasIrSupport && irsendMethod != null) {
			// Transmit
			try {
				// Reflection failures, including an exception thrown inside write_irsend and
				// wrapped as InvocationTargetException, are only printed, so a failed send leaves
				// no other trace.
				irsendMethod.invoke(irService, pattern);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
		} else {
			if (!hasIrSupport) {
				// no IR emitter on this device
			} else {
				// no pattern mapped for this button
			}
		}
	}

	@TargetApi(Build.VERSION_CODES.M)
	private void transmitConsumerIr(View view) {
		String irPattern = irCodes.get(view.getId());

		if (irPattern != null && hasIrSupport) {
			String[] parts = irPattern.split(",");  //split the string to array of strings whenever there is a comma
			// One slot fewer than parts, because parts[0] is the carrier frequency and not a
			// pulse.
			int[] pattern = new int[parts.length - 1];
			for(int i=0; i<pattern.length; i++) {
				// Pulses must already be decimal here. parseIrCode converts them from hex on every
				// API level.
				pattern[i] = Integer.parseInt(parts[i+1]);
				Log.d("PATTERN", parts[i+1]);
			}
			try {
				// A non-numeric frequency throws NumberFormatException, which is an
				// IllegalArgumentException, so it is caught below along with any
				// IllegalArgumentException from transmit.
				int carrierFrequency = Integer.parseInt(parts[0]);
				// The same frame is sent twice in a row with the same frequency and pulse array.
				consumerIrManager.transmit(carrierFrequency, pattern);
				consumerIrManager.transmit(carrierFrequency, pattern);
				Log.d("FREQ", parts[0]);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			}

		} else {
			if (!hasIrSupport) {
				// no IR emitter on this device
			} else {
				// no pattern mapped for this button
			}
		}

	}
	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// Inflated with attachToRoot false, because the fragment host attaches the returned view
		// itself.
		rootView = inflater.inflate(R.layout.view_flipper, container, false);
		mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
		// Reset for each new view, so the seven-press count starts over.
		clickCount = 0;
		flipButton = rootView.findViewById(R.id.view_flipper_button);
		viewFlipper = rootView.findViewById(R.id.viewflipper);
		fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
		fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
		viewFlipper.setInAnimation(fadeInAnimation);
		viewFlipper.setOutAnimation(fadeOutAnimation);
		flipButton.setOnClickListener(new FlipperThreeClickListener(this));
		// Set before the branch below, which below API 19 resets it from the irda lookup.
		hasIrSupport = getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

		(rootView.findViewById(R.id.mute)).setOnClickListener(this);
		(rootView.findViewById(R.id.powerOnOff)).setOnClickListener(this);
		(rootView.findViewById(R.id.buttonAV)).setOnClickListener(this);
		(rootView.findViewById(R.id.button0)).setOnClickListener(this);
		(rootView.findViewById(R.id.button1)).setOnClickListener(this);
		(rootView.findViewById(R.id.button2)).setOnClickListener(this);
		(rootView.findViewById(R.id.button3)).setOnClickListener(this);
		(rootView.findViewById(R.id.button4)).setOnClickListener(this);
		(rootView.findViewById(R.id.button5)).setOnClickListener(this);
		(rootView.findViewById(R.id.button6)).setOnClickListener(this);
		(rootView.findViewById(R.id.button7)).setOnClickListener(this);
		(rootView.findViewById(R.id.button8)).setOnClickListener(this);
		(rootView.findViewById(R.id.button9)).setOnClickListener(this);
		(rootView.findViewById(R.id.index)).setOnClickListener(this);
		(rootView.findViewById(R.id.Ch_list)).setOnClickListener(this);
		(rootView.findViewById(R.id.Ok_Up)).setOnClickListener(this);
		(rootView.findViewById(R.id.volume_UP)).setOnClickListener(this);
		(rootView.findViewById(R.id.channel_UP)).setOnClickListener(this);
		(rootView.findViewById(R.id.Ok_left)).setOnClickListener(this);
		(rootView.findViewById(R.id.Ok)).setOnClickListener(this);
		(rootView.findViewById(R.id.Ok_right)).setOnClickListener(this);
		(rootView.findViewById(R.id.volume_DOWN)).setOnClickListener(this);
		(rootView.findViewById(R.id.channel_DOWN)).setOnClickListener(this);
		(rootView.findViewById(R.id.OK_Down)).setOnClickListener(this);
		(rootView.findViewById(R.id.menu_full)).setOnClickListener(this);
		(rootView.findViewById(R.id.red)).setOnClickListener(this);
		(rootView.findViewById(R.id.green)).setOnClickListener(this);
		(rootView.findViewById(R.id.blue)).setOnClickListener(this);
		(rootView.findViewById(R.id.yellow)).setOnClickListener(this);

		// Every button given a listener above also gets an entry here, so no wired press finds a
		// null frame; a new button needs both. Each frame is converted once, at view creation, and
		// its pulse values depend on the device's API level and manufacturer.
		irCodes = new SparseArray<String>();

		// Power Button
		irCodes.put(
				R.id.powerOnOff,
				parseIrCode("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0CC8"));
		// Mute
		irCodes.put(
				R.id.mute,
				parseIrCode("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0040 0020 0CA8"));
		// AV
		irCodes.put(
				R.id.buttonAV,
				parseIrCode("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0CC8"));
		// 1
		irCodes.put(R.id.button1,
				parseIrCode("0000 0073 0000 000D 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0CA8"));
		// 2
		irCodes.put(R.id.button2,
				parseIrCode("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0CC8"));
		// 3
		irCodes.put(R.id.button3,
				parseIrCode("0000 0073 0000 000D 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0CA8"));
		// 4
		irCodes.put(R.id.button4,
				parseIrCode("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0CC8"));
		// 5
		irCodes.put(R.id.button5,
				parseIrCode("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0CA8"));
		// 6
		irCodes.put(R.id.button6,
				parseIrCode("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0CC8"));
		// 7
		irCodes.put(R.id.button7,
				parseIrCode("0000 0073 0000 000D 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0CA8"));
		// 8
		irCodes.put(R.id.button8,
				parseIrCode("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0CC8"));
		// 9
		irCodes.put(R.id.button9,
				parseIrCode("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0020 0CA8"));
		// 0
		irCodes.put(R.id.button0,
				parseIrCode("0000 0073 0000 000D 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0CC8"));
		// Index
		irCodes.put(R.id.index,
				parseIrCode("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0040 0CC8"));
		// Channel List
		irCodes.put(R.id.Ch_list,
				parseIrCode("0000 0073 0000 000C 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0020 0020 0020 0020 0CC8"));
		// Volume UP
		irCodes.put(R.id.volume_UP,
				parseIrCode("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0CC8"));
		// Volume DOWN
		irCodes.put(R.id.volume_DOWN,
				parseIrCode("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0CA8"));
		// Channel UP
		irCodes.put(R.id.channel_UP,
				parseIrCode("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0CC8"));
		// Channel DOWN
		irCodes.put(R.id.channel_DOWN,
				parseIrCode("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0040 0020 0CA8"));
		// Menu
		irCodes.put(R.id.menu_full,
				parseIrCode("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0040 0020 0020 0020 0CA8"));
		// OK
		irCodes.put(R.id.Ok,
				parseIrCode("0000 0073 0000 000C 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0020 0020 0020 0CA8"));
		// OK_Left
		irCodes.put(R.id.Ok_left,
				parseIrCode("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0040 0020 0CA8"));
		// OK_Right
		irCodes.put(R.id.Ok_right,
				parseIrCode("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0CC8"));
		// OK_UP
		irCodes.put(R.id.Ok_Up,
				parseIrCode("0000 0073 0000 000C 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0CC8"));
		// OK_Down
		irCodes.put(R.id.OK_Down,
				parseIrCode("0000 0073 0000 000C 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0CA8"));
		// Red
		irCodes.put(R.id.red,
				parseIrCode("0000 0073 0000 000B 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0040 0020 0020 0020 0CA8"));
		// Green
		irCodes.put(R.id.green,
				parseIrCode("0000 0073 0000 000B 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0020 0020 0CC8"));
		// Blue
		irCodes.put(R.id.blue,
				parseIrCode("0000 0073 0000 000B 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0020 0020 0040 0CC8"));
		//Yellow
		irCodes.put(R.id.yellow,
				parseIrCode("0000 0073 0000 000B 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0040 0020 0CA8"));

		// Below 19 with no "irda" service, nothing is initialised and hasIrSupport keeps the
		// feature-flag value. sendIrdaCode then finds irsendMethod null and sends nothing.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			//initConsumerIr
			initConsumerIr();
		} else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getActivity().getSystemService("irda") != null) {
			// initIrdaService for older devices
			initIrdaService();
			// Below 19, support means only that write_irsend was found, whatever the feature flag
			// reported.
			hasIrSupport = irsendMethod != null;
		}

		return rootView;

	}
	/**
	 * Converts a hex IR code into the carrier frequency followed by the pulse lengths, comma separated.
	 *
	 * @param irPattern Pattern in the format 0000 [carrier frequency] [num pulses for one on-off sequence]
	 * 0000 [length of on pulse] [length of off pulse] <continue for the num of on-off sequences...> [gap]
	 */
	protected String parseIrCode(String irPattern) {
		// Copied into an ArrayList because the list from Arrays.asList has a fixed size, and the
		// removes below must shrink it.
		List<String> elements = new ArrayList<String>(Arrays.asList(irPattern.split(" ")));
		// The first four words are consumed in order: the first is dropped, the second is kept as
		// the carrier word, and the third and fourth are dropped. Only the words after them are
		// treated as pulses.
		elements.remove(0);	//always zero
		/*	take carrier freq.	*/
		int carrierFreqInt = Integer.parseInt(elements.remove(0), 16);
		elements.remove(0);	//number of sequences
		elements.remove(0); //always zero
		// Every remaining word, including the final gap, is replaced in place by a decimal string.
		for (int i = 0; i < elements.size(); i++) {

			// API 19 before 4.4.3 gets the hex words as decimal counts, and so do other devices
			// below 19. 4.4.3+ and HTC devices below 19 get them multiplied by 26. For example,
			// 0020 becomes 32 or 832.
			if (android.os.Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && android.os.Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {  /* 19 before 4.4.3 [KITKAT 4.4]*/
				// RELEASE is compared as text, so "4.4.2" sorts before "4.4.3" and takes this
				// branch.
				elements.set(i, Integer.toString(Integer.parseInt(elements.get(i), 16)));
			}
			else if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT /*19*/ || android.os.Build.MANUFACTURER.equalsIgnoreCase("HTC")) {

				// The HTC test matters only below 19, since on 19 and above the first operand is
				// already true.
				elements.set(i, Integer.toString(Integer.parseInt(elements.get(i), 16) * 26)); //KitKat [4.4.3]+fix decoded values

			}
			else {
				elements.set(i, Integer.toString(Integer.parseInt(elements.get(i), 16)));
			}

		}

		// With a carrier word of 0064 (100), this gives 100 * 0.241246 = 24.1246, then 1000000 /
		// 24.1246 ≈ 41451.46, which the cast below cuts to 41451.
		double freq = carrierFreqInt*0.241246;
		double carrierFreqIntFinal = 1000000/freq;
		// Putting the frequency at the head gives the layout transmitConsumerIr expects: parts[0]
		// is the frequency and the rest are pulses.
		elements.add(0, Integer.toString((int)carrierFreqIntFinal)); //put into 0 position (array head)
		Iterator<String> itr = elements.iterator();
		// Each element is followed by a comma, so the result ends with one, for example
		// "41451,32,32,". The split in transmitConsumerIr drops the empty tail.
		String finalString = "";
		while(itr.hasNext()) {
			String element = itr.next();
			finalString = finalString + element + ",";
		}
		return finalString;
	}


	/****************************************************************************************************************************************************************************
	 * 																	Below Android 4.4
	 ***************************************************************************************************************************************************************************/
	public void initIrdaService() {
		// Called only after onCreateView has found a non-null "irda" service, so getClass runs on
		// a returned object.
		irService = getActivity().getSystemService("irda");
		Class irdaClass = irService.getClass();
		Class[] paramString = new Class[1];
		paramString[0] = String.class;
		try {
			// Looked up by name with a single String parameter. On NoSuchMethodException the trace
			// is printed and irsendMethod stays null, which onCreateView then turns into
			// hasIrSupport false.
			irsendMethod = irdaClass.getMethod("write_irsend", paramString);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
	}


	/****************************************************************************************************************************************************************************
	 * 																	Android 4.4 and above
	 ***************************************************************************************************************************************************************************/
	@TargetApi(23)
	public void initConsumerIr() {
		// Called from onCreateView on API 19 and above; transmitConsumerIr reads this field
		// whenever a frame exists and hasIrSupport is true.
		consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
	}

	@Override
	public void onClick(View view) {
		// Incremented on every press, though only the API 19+ branch below checks and resets it.
		clickCount++;

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {  //Transmit ir code through ConsumerIrManager
			transmitConsumerIr(view);
			// Every seventh press logs one join-group event whose item id is the activity's local
			// class name plus "_RC", and the count then restarts from zero.
			if (clickCount == 7) {
				clickCount = 0;
				Bundle bundle = new Bundle();
				bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
				bundle.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName() + "_RC");
				mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, bundle);
			}
		} else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {  // below Android 4.4

			sendIrdaCode(view);

		}
	}
}
