/*
 * Shows a flipping remote-control layout and sends a fixed IR pattern for each of its buttons.
 * onCreateView wires the buttons to onClick and converts each hex code string once through
 * parseIrCode into a comma-separated string. That string holds the carrier value followed by the
 * durations, and it is kept in irCodes by view id. onCreateView then sets up the transmitter for
 * the running Android version. onClick picks the transmit path by SDK level: ConsumerIrManager on
 * KitKat and later, the reflected write_irsend method below it. Both paths read irCodes and
 * hasIrEmitter, so they depend on onCreateView having run before any click.
 */
package renlevia.universal.tv.remote.control;

import android.annotation.TargetApi;
import android.content.Context;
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

public class RemoteControlFragment93 extends androidx.fragment.app.Fragment implements View.OnClickListener {

    View rootView;
    /**
     * Boxed flag, first set from the system feature check and overwritten below KitKat once the
     * irda setup has run; both transmit paths read it on every click.
     */
    Boolean hasIrEmitter;
    /**
     * Assigned only on KitKat and later, by initConsumerIr; the other branch of onCreateView
     * leaves it null.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * Keys are button view ids; values are parseIrCode output, with the carrier value first and
     * the durations after it, each followed by a comma.
     */
    SparseArray<String> irCodes;

    //used for model lower than KitKat
    Object irdaService;
    /**
     * Stays null when write_irsend is not found, which makes onCreateView set hasIrEmitter to
     * false and transmitViaIrda skip sending.
     */
    Method irsendMethod;
    Button flipButton;
    /**
     * Counts button clicks toward the analytics event; onClick sets it back to zero when it
     * reaches seven.
     */
    int clickCount;
    ViewFlipper viewFlipper;
    Animation fadeOutAnimation;
    Animation fadeInAnimation;
    FirebaseAnalytics firebaseAnalytics;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.view_flipper, container, false);

        firebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
        clickCount = 0;
        flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        // The flip button gets its own listener, built with this fragment, instead of this
        // fragment's onClick, so flipping pages never sends an IR code.
        flipButton.setOnClickListener(new FlipperPageThreeNextListener(this));
        // This is checked here, and below KitKat set again after the irda setup. Both transmit
        // paths send nothing when it is false.
        hasIrEmitter = getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");

        ((Button)rootView.findViewById(R.id.mute)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.powerOnOff)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.buttonAV)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button0)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button1)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button2)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button3)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button4)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button5)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button6)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button7)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button8)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button9)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.index)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.Ch_list)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.Ok_Up)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.volume_UP)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.channel_UP)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.Ok_left)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.Ok)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.Ok_right)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.volume_DOWN)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.channel_DOWN)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.OK_Down)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.menu_full)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.red)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.green)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.blue)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.yellow)).setOnClickListener(this);

        // Keys match the button ids wired above, but index, Ok, red, green, blue and yellow get no
        // entry, so their clicks find null in both transmit paths and send nothing.
        irCodes = new SparseArray<>();
        irCodes.put(R.id.powerOnOff, parseIrCode("0000 006D 0000 000C 0021 0022 0043 0023 0021 0023 0021 0022 0022 0022 0022 0022 0022 0022 0022 0023 0021 0045 0022 0022 0043 0022 0022 0DCD"));
        irCodes.put(R.id.mute, parseIrCode("0000 006D 0000 000C 0022 0022 0022 0022 0043 0022 0022 0022 0022 0022 0021 0023 0021 0023 0021 0022 0022 0045 0021 0022 0044 0044 0022 0DAA"));
        irCodes.put(R.id.buttonAV, parseIrCode("0000 006D 0000 000B 0021 0022 0022 0022 0043 0023 0021 0045 0043 0045 0021 0022 0022 0022 0022 0023 0022 0023 0021 0023 0043 0DCC"));

        irCodes.put(R.id.button1, parseIrCode("0000 006D 0000 000D 0021 0023 0043 0023 0022 0022 0021 0023 0021 0023 0021 0022 0022 0022 0022 0022 0022 0023 0022 0022 0021 0023 0021 0045 0021 0DAA"));
        irCodes.put(R.id.button2, parseIrCode("0000 006D 0000 000C 0022 0022 0043 0022 0022 0023 0022 0023 0022 0022 0021 0023 0021 0023 0021 0022 0022 0022 0022 0022 0022 0044 0043 0DCB"));
        irCodes.put(R.id.button3, parseIrCode("0000 006D 0000 000D 0022 0022 0043 0023 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0021 0023 0021 0023 0021 0022 0022 0045 0021 0022 0022 0F73"));
        irCodes.put(R.id.button4, parseIrCode("0000 006D 0000 000C 0021 0023 0043 0023 0022 0023 0022 0022 0021 0023 0021 0023 0021 0022 0022 0022 0022 0022 0022 0044 0043 0023 0021 0DC8"));
        irCodes.put(R.id.button5, parseIrCode("0000 006D 0000 000C 0022 0023 0043 0022 0022 0022 0022 0023 0022 0023 0021 0023 0021 0023 0021 0022 0022 0022 0022 0045 0044 0045 0022 0DAC"));
        irCodes.put(R.id.button6, parseIrCode("0000 006D 0000 000C 0021 0023 0043 0023 0021 0023 0021 0023 0021 0022 0022 0022 0022 0023 0022 0023 0022 0022 0021 0045 0022 0022 0043 0DCE"));
        irCodes.put(R.id.button7, parseIrCode("0000 006D 0000 000D 0022 0022 0043 0023 0021 0023 0021 0022 0022 0022 0022 0023 0022 0023 0022 0022 0021 0023 0021 0045 0021 0023 0021 0023 0021 0DAB"));
        irCodes.put(R.id.button8, parseIrCode("0000 006D 0000 000C 0022 0022 0043 0022 0022 0023 0022 0023 0021 0023 0021 0023 0021 0022 0022 0022 0022 0045 0044 0022 0021 0023 0021 0DCF"));
        irCodes.put(R.id.button9, parseIrCode("0000 006D 0000 000C 0021 0023 0043 0023 0022 0022 0021 0023 0021 0023 0021 0022 0022 0022 0022 0023 0022 0045 0043 0023 0021 0045 0021 0DAE"));
        irCodes.put(R.id.button0, parseIrCode("0000 006D 0000 000D 0022 0022 0043 0022 0022 0022 0022 0022 0022 0022 0022 0022 0021 0023 0021 0023 0021 0022 0022 0022 0022 0022 0022 0022 0021 0F79"));

        irCodes.put(R.id.Ch_list, parseIrCode("0000 006D 0000 000C 0021 0023 0021 0022 0043 0023 0021 0023 0021 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0043 0F74"));
        irCodes.put(R.id.volume_UP, parseIrCode("0000 006D 0000 000C 0022 0022 0043 0023 0021 0022 0022 0022 0022 0023 0022 0023 0022 0022 0021 0045 0043 0022 0022 0022 0022 0023 0022 0DCB"));
        irCodes.put(R.id.volume_DOWN, parseIrCode("0000 006D 0000 000C 0021 0022 0044 0022 0021 0023 0021 0023 0021 0022 0022 0022 0022 0022 0022 0044 0043 0023 0021 0022 0022 0045 0021 0DAC"));
        irCodes.put(R.id.channel_UP, parseIrCode("0000 006D 0000 000C 0022 0023 0043 0022 0022 0022 0022 0023 0022 0023 0022 0022 0021 0045 0043 0022 0022 0022 0022 0023 0022 0023 0021 0DCE"));
        irCodes.put(R.id.channel_DOWN, parseIrCode("0000 006D 0000 000C 0021 0023 0021 0023 0043 0023 0022 0022 0021 0023 0021 0023 0021 0045 0043 0022 0022 0022 0021 0023 0021 0045 0021 0DAA"));

        irCodes.put(R.id.menu_full, parseIrCode("0000 006D 0000 000B 0022 0023 0043 0023 0021 0022 0022 0022 0022 0023 0022 0023 0021 0045 0043 0045 0021 0023 0021 0022 0044 0DCD"));
        irCodes.put(R.id.Ok_left, parseIrCode("0000 006D 0000 000B 0022 0022 0043 0022 0022 0022 0022 0022 0021 0023 0021 0023 0021 0045 0043 0044 0022 0022 0043 0023 0021 0DCB"));
        irCodes.put(R.id.Ok_right, parseIrCode("0000 006D 0000 000B 0021 0023 0043 0023 0021 0023 0021 0023 0021 0022 0022 0022 0022 0045 0044 0045 0043 0045 0021 0023 0021 0DAB"));
        irCodes.put(R.id.Ok_Up, parseIrCode("0000 006D 0000 000C 0022 0022 0021 0023 0043 0022 0022 0023 0022 0022 0021 0023 0021 0023 0021 0045 0021 0023 0021 0022 0043 0023 0021 0DCC"));
        irCodes.put(R.id.OK_Down, parseIrCode("0000 006D 0000 000C 0022 0022 0022 0023 0043 0022 0022 0022 0022 0023 0022 0023 0021 0023 0021 0045 0021 0023 0021 0023 0043 0044 0022 0DAA"));

        // On KitKat and later the manager is fetched whether or not an emitter exists. Below
        // KitKat the reflected service is looked up only when it exists, and the flag then says
        // whether write_irsend was found.
        int sdkVersion = Build.VERSION.SDK_INT;
        // Below KitKat, when there is no irda service, neither setup runs: irsendMethod stays
        // null, so transmitViaIrda sends nothing whatever the feature flag says.
        if (sdkVersion >= Build.VERSION_CODES.KITKAT) { // KitKat or higher
            initConsumerIr();
        } else if (sdkVersion < Build.VERSION_CODES.KITKAT && getActivity().getSystemService("irda") != null) { // lower than KitKat
            initIrdaService();
            // Replaces the feature check, so the flag now means only that the reflected method was
            // found.
            hasIrEmitter = irsendMethod != null;
        }

        return rootView;
    }

    /**
     * Converts a space-separated hex code into the comma-separated decimal string that both
     * transmit paths consume. A string with fewer than four words throws during the removals.
     */
    protected String parseIrCode(String str) {

        // Copied into an ArrayList because the list from Arrays.asList is fixed-size, and the
        // remove calls below would throw on it.
        List<String> myList = new ArrayList<String>(Arrays.asList(str.split(" ")));
        myList.remove(0);
        // After the first word is removed, the old second word sits at index 0 and is read as the
        // hex frequency word; the next two removals drop the old third and fourth words, leaving
        // only durations.
        int frequency = Integer.parseInt(myList.remove(0), 16);
        myList.remove(0);
        myList.remove(0);

        for (int i = 0; i < myList.size(); i++) {
            int value;
            // Read on every pass but constant for the device, so all durations in one string get
            // the same treatment.
            int sdkVersion = Build.VERSION.SDK_INT;
            // On KitKat before 4.4.3, durations stay as carrier-cycle counts, e.g. 0021 becomes 33.
            if (sdkVersion == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {// KitKat before 4.4.3
                value = Integer.parseInt(myList.get(i), 16);
            } else if (sdkVersion >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {// KitKat 4.4.3 or higher, and HTC devices
                // Each duration word is scaled by 26, e.g. 0010 is 16 and becomes 416; on KitKat
                // 4.4.3 and later this branch always wins, and below KitKat only HTC devices reach
                // it.
                value = Integer.parseInt(myList.get(i), 16) * 26;
            } else {
                // Any other device gets the carrier-cycle counts in decimal, unscaled.
                value = Integer.parseInt(myList.get(i), 16);
            }
            // Overwrites the hex word in place, so the list ends up holding decimal strings only.
            myList.set(i, Integer.toString(value));
        }

        // Turns the frequency word into the carrier value, e.g. a word of 0064 (100) gives 1000000
        // / 24.1246, truncated to 41451. A zero word gives infinity, which the cast turns into
        // Integer.MAX_VALUE.
        int freq = (int) (1000000 / (frequency * 0.241246));

        // The carrier goes to index 0 because transmitViaConsumerIr reads the first field as the
        // frequency and everything after it as the pattern.
        myList.add(0, Integer.toString(freq));

        // Every value, the last one included, is followed by a comma; String.split drops the
        // resulting empty trailing field, so the reader sees no extra entry.
        String pattern = "";
        Iterator<String> iter = myList.iterator();
        while (iter.hasNext()) {
            pattern = pattern + iter.next() + ",";
        }
        return pattern;
    }

    /**
     * Method for devices with KitKat or higher
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Method for devices with Android lower than Kitkat
     */
    public void initIrdaService() {
        // Called only when onCreateView has already seen a non-null irda service.
        irdaService = getActivity().getSystemService("irda");
        Class<?> bcIrdaService = irdaService.getClass();
        Class<?> paramTypes[] = new Class[1];
        paramTypes[0] = String.class;
        try {
            // Looks up a public method write_irsend taking one String on the service's runtime
            // class; on failure the trace is printed and irsendMethod stays null.
            irsendMethod = bcIrdaService.getMethod("write_irsend", paramTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * call transmit for Kitkat or higher
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitViaConsumerIr(View v) {
        // The clicked view's id selects the pattern; ids without an entry give null and end the
        // call without sending.
        String hexString = irCodes.get(v.getId());
        if (hexString != null) {
            if (hasIrEmitter) {
                String[] arrHexValues = hexString.split(",");
                // One slot fewer than the split fields, because field 0 is the carrier value and
                // only the rest form the on/off pattern.
                int[] arrInt = new int[arrHexValues.length - 1];

                for (int i = 0; i < arrInt.length; i++) {
                    // Offset by one to skip the carrier field, e.g. for "41451,416,832," the split
                    // gives three fields and the array holds 416 and 832.
                    arrInt[i] = Integer.parseInt(arrHexValues[i + 1]);
                    Log.d("PATTERN",arrHexValues[i + 1] );
                }
                try {
                    // If the manager rejects the pattern, the exception skips the second send as
                    // well and is only printed.
                    consumerIrManager.transmit(Integer.parseInt(arrHexValues[0]), arrInt); // for KitKat/Lollipop standard IR signal
                    consumerIrManager.transmit(Integer.parseInt(arrHexValues[0]), arrInt); // the signal is sent twice
                    Log.d("FREQ",arrHexValues[0] );
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Method for devices lower than KitKat
     */
    private void transmitViaIrda(View v) {
        String hexString = irCodes.get(v.getId());
        if (hexString != null) {
            // Check if our IR interface exists
            if (hasIrEmitter && irsendMethod != null) {
                try {
                    // The comma-separated string from parseIrCode is passed unchanged to the
                    // reflected method.
                    irsendMethod.invoke(irdaService, hexString);
                } catch (IllegalArgumentException e1) {
                    // Each reflection failure is printed and dropped, so a failed send does
                    // nothing further for this click.
                    e1.printStackTrace();
                } catch (IllegalAccessException e2) {
                    e2.printStackTrace();
                } catch (InvocationTargetException e3) {
                    e3.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    // sends the IR code of the clicked button; every 7th click is logged to analytics
    @Override
    public void onClick(View v) {
        // The counter rises on every click, but it is reset and reported only in the KitKat
        // branch.
        clickCount++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitViaConsumerIr(v);
            // Resetting here makes one event go out per seven clicks, e.g. at clicks 7, 14 and 21.
            if (clickCount == 7) {
                clickCount = 0;
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // The item id is the activity's local class name followed by the "_RC" suffix.
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName() + "_RC"); // activity name with the "_RC" suffix
                firebaseAnalytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, bundle);
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            transmitViaIrda(v);
        }
    }
}
