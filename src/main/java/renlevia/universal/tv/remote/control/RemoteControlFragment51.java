/*
 * Fragment for a paged TV remote screen that sends an infrared code for each key it shows.
 * onCreateView wires the keys and the flipper, builds irCodes by converting Pronto hex strings
 * with encodeIrCode into a comma-separated frequency-and-pattern form, and sets up one transmitter
 * by API level: ConsumerIrManager from API 19, the reflected irda write_irsend method below it.
 * onClick hands the clicked view to the sender for that same API range. Both transmitConsumerIr
 * and sendIrdaCommand look up the key's code and check hasIrSupport before sending. On the API 19+
 * path, every seventh click also logs a Firebase Analytics event.
 */
package renlevia.universal.tv.remote.control;

import android.annotation.TargetApi;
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
import java.util.List;

import newuniversal.tv.lcd.remote.control.R;

/**
 * This fragment is the click listener for every remote key; only the flip button has a different
 * listener.
 */
public class RemoteControlFragment51 extends androidx.fragment.app.Fragment implements View.OnClickListener {

	/**
	 * Pages the flipper through the ThirdScreenNextListener set in onCreateView.
	 */
	Button flipButton;
	ViewFlipper viewFlipper;
	View rootView;
	/**
	 * Object from getSystemService("irda"), fetched only below API 19 when that service exists;
	 * irsendMethod is invoked on it.
	 */
	Object irdaService;
	/**
	 * write_irsend(String) found by reflection on irdaService's runtime class; it stays null when
	 * the lookup fails or never runs.
	 */
	Method irsendMethod;
	/**
	 * Maps a key's view id to the string from encodeIrCode: carrier frequency in Hz first, then
	 * the pattern values, each followed by a comma.
	 */
	SparseArray<String> irCodes;
	/**
	 * Set by initConsumerIr on API 19 and above, and read only by transmitConsumerIr.
	 */
	ConsumerIrManager consumerIrManager;
	/**
	 * Set in onCreateView from the consumerir feature flag, or below API 19 from whether write_irsend was
	 * found. Both send paths skip transmission when it is false.
	 */
	Boolean hasIrSupport;
    Animation fadeInAnimation, fadeOutAnimation;

    /**
     * Clicks since the view was created or since the last analytics event; only the API 19+ branch
     * of onClick resets it.
     */
    int clickCount;
    FirebaseAnalytics analytics;

    //------------SEND IR DATA------------------------------//

	private void sendIrdaCommand(View button) {
		// retrieves the IR command associated with the Button passed as a
		// parameter
		String irCode = irCodes.get(button.getId());

		// if a non-null IR code string is returned then check
		// to see if IR is available before attempting to transmit
		if (irCode != null && hasIrSupport && irsendMethod != null) {
			// The whole comma-separated string, frequency included, goes in as the one argument; a
			// reflection failure is printed and that press sends nothing.
			try {
				// invokes the irda service's write_irsend(String command) method
				irsendMethod.invoke(irdaService, irCode);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
		}
	}

    //--------------------------------------------------------//

    @TargetApi(23)
    private void transmitConsumerIr(View button) {

        // Splits the key's code and passes field 0 as the carrier frequency and the remaining
        // fields as the pattern to ConsumerIrManager.transmit.
        String irCode = irCodes.get(button.getId());

        if (irCode != null && hasIrSupport) {

            // String.split drops the trailing empty field left by encodeIrCode's final comma, so
            // only real values are counted.
            String[] irCodeArray = irCode.split(",");
            // One less than the field count because field 0 is the frequency: the powerOnOff code
            // has 25 fields, so its pattern has 24 values.
            int irPatternLength = irCodeArray.length - 1;

            // Generate IR pattern from IR code string
            int[] irPattern = new int[irPatternLength];
            for (int i = 0; i < irPatternLength; i++) {
                // Index i + 1 skips the frequency, so pattern slot 0 gets field 1.
                irPattern[i] = Integer.parseInt(irCodeArray[i + 1]);
                Log.d("PATTERN", irCodeArray[i + 1]);
            }
            // The catch also covers a NumberFormatException from parsing field 0, since it
            // subclasses IllegalArgumentException; the failure is printed and the press is
            // dropped.
            try {
                consumerIrManager.transmit(Integer.parseInt(irCodeArray[0]), irPattern);
                consumerIrManager.transmit(Integer.parseInt(irCodeArray[0]), irPattern);
                Log.d("FREQ", irCodeArray[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    
    
    //--------------------------------------------------------//

    @Override
    public void onResume() {
        super.onResume();
    }
    
    //--------------------------------------------------------//

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {

        // attachToRoot is false because the fragment's container adds the returned view itself.
        rootView = inflater.inflate(R.layout.view_flipper, viewGroup, false);

        analytics = FirebaseAnalytics.getInstance(getContext());
        // Each new view starts the analytics click count from zero.
        clickCount = 0;

        // Flipper to move between keys of remote
        flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);

        // The animations come from the framework's fade_in and fade_out resources, and the flipper
        // plays them on every page change.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext()
                .getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext()
                .getApplicationContext(), android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        // Unlike the remote keys, the flip button does not go through onClick.
        flipButton.setOnClickListener(new ThirdScreenNextListener(this));

        // Below API 19 the transmitter setup below overwrites it.
        hasIrSupport = getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");


        // Find btns by their ids and add listener
        Button tempBtn;
        // All 29 keys registered here get an irCodes entry below, so a lookup returns null only
        // for some other view. Clicks arrive on the main thread only after onCreateView returns,
        // and by then the map exists.
        tempBtn = (Button) rootView.findViewById(R.id.mute);
        tempBtn.setOnClickListener(this);
        tempBtn = (Button) rootView.findViewById(R.id.powerOnOff);
        tempBtn.setOnClickListener(this);
        tempBtn = (Button) rootView.findViewById(R.id.buttonAV);
        tempBtn.setOnClickListener(this);
        tempBtn = (Button) rootView.findViewById(R.id.button0);
        tempBtn.setOnClickListener(this);
        tempBtn = (Button) rootView.findViewById(R.id.button1);
        tempBtn.setOnClickListener(this);
        tempBtn = (Button) rootView.findViewById(R.id.button2);
        tempBtn.setOnClickListener(this);
        tempBtn = (Button) rootView.findViewById(R.id.button3);
        tempBtn.setOnClickListener(this);
        tempBtn = (Button) rootView.findViewById(R.id.button4);
        tempBtn.setOnClickListener(this);
        tempBtn= (Button) rootView.findViewById(R.id.button5);
        tempBtn.setOnClickListener(this);
        tempBtn= (Button) rootView.findViewById(R.id.button6);
        tempBtn.setOnClickListener(this);
        tempBtn= (Button) rootView.findViewById(R.id.button7);
        tempBtn.setOnClickListener(this);
        tempBtn= (Button) rootView.findViewById(R.id.button8);
        tempBtn.setOnClickListener(this);
        tempBtn= (Button) rootView.findViewById(R.id.button9);
        tempBtn.setOnClickListener(this);
        tempBtn= (Button) rootView.findViewById(R.id.index);
        tempBtn.setOnClickListener(this);
        tempBtn= (Button) rootView.findViewById(R.id.Ch_list);
        tempBtn.setOnClickListener(this);
        tempBtn= (Button) rootView.findViewById(R.id.Ok_Up);
        tempBtn.setOnClickListener(this);
        tempBtn= (Button) rootView.findViewById(R.id.volume_UP);
        tempBtn.setOnClickListener(this);
        tempBtn= (Button) rootView.findViewById(R.id.channel_UP);
        tempBtn.setOnClickListener(this);
        tempBtn= (Button) rootView.findViewById(R.id.Ok_left);
        tempBtn.setOnClickListener(this);
        tempBtn= (Button) rootView.findViewById(R.id.Ok);
        tempBtn.setOnClickListener(this);
        tempBtn= (Button) rootView.findViewById(R.id.Ok_right);
        tempBtn.setOnClickListener(this);
        tempBtn= (Button) rootView.findViewById(R.id.volume_DOWN);
        tempBtn.setOnClickListener(this);
        tempBtn= (Button) rootView.findViewById(R.id.channel_DOWN);
        tempBtn.setOnClickListener(this);
        tempBtn= (Button) rootView.findViewById(R.id.OK_Down);
        tempBtn.setOnClickListener(this);
        tempBtn= (Button) rootView.findViewById(R.id.menu_full);
        tempBtn.setOnClickListener(this);
        tempBtn= (Button) rootView.findViewById(R.id.red);
        tempBtn.setOnClickListener(this);
        tempBtn= (Button) rootView.findViewById(R.id.green);
        tempBtn.setOnClickListener(this);
        tempBtn= (Button) rootView.findViewById(R.id.blue);
        tempBtn.setOnClickListener(this);
        tempBtn= (Button) rootView.findViewById(R.id.yellow);
            tempBtn.setOnClickListener(this);

        // create irCodes entries for each button's ID and add values to irCodes
		irCodes = new SparseArray<>();

        // Each string is in Pronto hex form: a format word, a carrier word, two burst-pair counts,
        // then the burst lengths in carrier cycles. encodeIrCode runs once per key each time the
        // view is created.
        irCodes.put(R.id.powerOnOff, encodeIrCode("0000 0073 000C 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 09B7"));
        irCodes.put(R.id.mute, encodeIrCode("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0040 0020 0020 0020 09B7"));
		irCodes.put(R.id.buttonAV, encodeIrCode("0000 0073 000A 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0040 0040 09B7"));

        irCodes.put(R.id.button1, encodeIrCode("0000 0073 000C 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 09B7"));
        irCodes.put(R.id.button2, encodeIrCode("0000 0073 000B 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0040 09B7"));
        irCodes.put(R.id.button3, encodeIrCode("0000 0073 000C 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0020 0020 0020 09B7"));
        irCodes.put(R.id.button4, encodeIrCode("0000 0073 000B 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 09B7"));
        irCodes.put(R.id.button5, encodeIrCode("0000 0073 000B 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0040 0020 09B7"));
        irCodes.put(R.id.button6, encodeIrCode("0000 0073 000B 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 09B7"));
        irCodes.put(R.id.button7, encodeIrCode("0000 0073 000C 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0020 0020 0020 09B7"));
        irCodes.put(R.id.button8, encodeIrCode("0000 0073 000C 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0020 0020 09B7"));
        irCodes.put(R.id.button9, encodeIrCode("0000 0073 000C 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0040 0020 09B7"));
        irCodes.put(R.id.button0, encodeIrCode("0000 0073 000C 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 09B7"));
        irCodes.put(R.id.index, encodeIrCode("0000 0073 000B 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 09B7"));
        irCodes.put(R.id.Ch_list, encodeIrCode("0000 0073 000C 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0020 0020 0040 0020 09B7"));
        irCodes.put(R.id.volume_UP, encodeIrCode("0000 0073 000B 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0040 0020 0020 09B7"));
        irCodes.put(R.id.volume_DOWN, encodeIrCode("0000 0073 000B 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0040 0040 0020 09B7"));
        irCodes.put(R.id.channel_UP, encodeIrCode("0000 0073 000C 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0020 0020 09B7"));
        irCodes.put(R.id.channel_DOWN, encodeIrCode("0000 0073 000C 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0040 0020 0020 0020 09B7"));
        irCodes.put(R.id.menu_full, encodeIrCode("0000 0073 000B 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0040 0020 09B7"));
        irCodes.put(R.id.Ok, encodeIrCode("0000 0073 000B 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0020 0020 09B7"));
        irCodes.put(R.id.Ok_left, encodeIrCode("0000 0073 000B 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0040 0040 0020 09B7"));
        irCodes.put(R.id.Ok_right, encodeIrCode("0000 0073 000B 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0040 0020 0020 09B7"));
        irCodes.put(R.id.Ok_Up, encodeIrCode("0000 0073 000C 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0020 0020 09B7"));
        irCodes.put(R.id.OK_Down, encodeIrCode("0000 0073 000C 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0040 0020 0020 0020 09B7"));
        irCodes.put(R.id.red, encodeIrCode("0000 0073 000B 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0020 0020 0040 09B7"));
        irCodes.put(R.id.green, encodeIrCode("0000 0073 000B 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0020 0020 09B7"));
	    irCodes.put(R.id.blue, encodeIrCode("0000 0073 000C 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0040 0020 0020 0020 09B7"));
        irCodes.put(R.id.yellow, encodeIrCode("0000 0073 000B 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0020 0020 0040 09B7"));

        // ----------------------------------------------------------//

        // Initialise the IR transmitter based on API level
        int apiVersion = Build.VERSION.SDK_INT;

        // From API 19, hasIrSupport keeps the consumerir feature value read above.
        if (apiVersion >= Build.VERSION_CODES.KITKAT) {
            // consumerIrManager is set only on this branch, and onClick's API 19+ branch is the
            // only path that reaches it.
            initConsumerIr();
        } else if (apiVersion < Build.VERSION_CODES.KITKAT) {
            // Without the irda service write_irsend is never looked up, and the flag ends false,
            // so sendIrdaCommand sends nothing.
            if (getActivity().getSystemService("irda") != null) {
                initIrdaService();
            }
            // This replaces the feature flag below API 19, so only a found write_irsend lets
            // sendIrdaCommand transmit.
            hasIrSupport = irsendMethod != null;
        }
    
        //------------------------------//

    return rootView;
    }

	/**
	 * Turns a space-separated Pronto hex string into "frequency,v1,v2,...,". It drops the format
	 * word, decodes the carrier word to Hz, drops both pair counts, parses each remaining word as
	 * hex and scales it for the device, then joins the results with commas. The input needs at
	 * least four hex words separated by single spaces; otherwise the removals or parses throw.
	 */
	protected String encodeIrCode(String irCodeString) {
		// use an ArrayList instead of a String[] in order to allow removal via
		// remove(index)
		List<String> irCodeArrayList = new ArrayList<>(
				Arrays.asList(irCodeString.split(" ")));

		// remove the format code
		irCodeArrayList.remove(0);
		// get and remove the modulation frequency code and convert it to actual
		// value
		int modulationFrequency = Integer.parseInt(irCodeArrayList.remove(0),
                16);
		// remove the burst pair counts of the two sequences
        irCodeArrayList.remove(0);
		// Only the burst words remain. The pair counts are never checked, so every remaining word
		// becomes part of the pattern.
		irCodeArrayList.remove(0);

		// Each word is replaced at its own index, so the pattern keeps its order.
		for (int i = 0; i < irCodeArrayList.size(); i++) {
			int parsedIrInt;
			// Build values are fixed, so every element takes the same branch. On API 19 before
			// 4.4.3 the values stay as plain counts: 0020 becomes 32.
			if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {

				// This test has to come before the next one, since API 19 also satisfies SDK_INT
				// >= KITKAT.
				parsedIrInt = Integer.parseInt(irCodeArrayList.get(i), 16);
			} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
					|| (Build.MANUFACTURER.equalsIgnoreCase("HTC") && (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP))) {
				// Reached on API 19 from release 4.4.3, on every later API, and on HTC devices
				// below API 19, so the irda path on HTC also gets scaled values. For example, 0020
				// becomes 32 and then 832, roughly microseconds, which is the unit
				// ConsumerIrManager.transmit takes.
				parsedIrInt = Integer.parseInt(irCodeArrayList.get(i), 16) * 26;
			} else {
				// Below API 19 on non-HTC devices the fields become plain counts, and that is
				// what the irda path then receives.
				parsedIrInt = Integer.parseInt(irCodeArrayList.get(i), 16);
			}
			irCodeArrayList.set(i, Integer.toString(parsedIrInt));
		}

		// insert the modulation frequency code as the first element in the ArrayList
		irCodeArrayList.add(0, Integer.toString((int) (1E06 / (modulationFrequency * 0.241246))));

		// Field 0 now holds the carrier in Hz, computed as 1,000,000 / (word × 0.241246). For the
		// word 0073 = 115 that gives 36044.75, which the int cast truncates to 36044.
		String irCodes = "";

		// Every value, including the last, is followed by a comma. For powerOnOff on a scaling
		// device the result starts "36044,832,832,1664,".
		for (String s : irCodeArrayList) {
			irCodes += s + ",";
		}
		return irCodes;
	}

    //----------------------------------//

    public void initIrdaService() {
        // Callers must have seen a non-null irda service first; a null here fails at getClass.
        irdaService = getActivity().getSystemService("irda");
        Class<?> irdaServiceClass = irdaService.getClass();
        Class[] irsendArgs = new Class[1];
        irsendArgs[0] = String.class;
        try {
            // When the lookup fails, irsendMethod stays null, and onCreateView then sets
            // hasIrSupport to false.
            irsendMethod = irdaServiceClass
                    .getMethod("write_irsend", irsendArgs);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    @TargetApi(23)
    public void initConsumerIr() {
        // "consumer_ir" is the system service name of the IR transmitter; onCreateView calls this
        // only on API 19 and above.
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService("consumer_ir");
    }


    //----------------------------------//
	@Override
	public void onClick(View view) {

        //analytics stuff
        clickCount += 1;

		// Process IR command based on API level
		int apiVersion = Build.VERSION.SDK_INT;

		// Must use the same split as onCreateView. Each transmitter field is only initialised for its own
		// API range.
		if (apiVersion >= Build.VERSION_CODES.KITKAT) {

            // The count rises and the event is logged whether or not a code was found or sent.
            transmitConsumerIr(view); // sends the pattern twice

            //analytics stuff
            if (clickCount == 7) {
                // Every seventh click on this path logs one event and starts the count again, so
                // clicks 7, 14 and 21 each log once.
                clickCount = 0;
                Bundle params = new Bundle();
                params.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // ITEM_ID is the host activity's local class name followed by "_RC".
                params.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName() + "_RC");
                analytics.logEvent("join_group", params);

            }
		} else if (apiVersion < Build.VERSION_CODES.KITKAT) {
            // On this branch nothing resets clickCount, and no analytics event is logged.
            sendIrdaCommand(view);
        }




	}
}
