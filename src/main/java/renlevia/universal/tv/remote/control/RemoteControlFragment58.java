/*
 * Fragment showing a flippable TV remote whose keys send infrared codes through the IR interface
 * the API level offers. onCreateView inflates the layout and wires every key to this fragment. It
 * converts ten Pronto-style hex strings into "frequency,duration,...," strings keyed by button id,
 * then prepares either ConsumerIrManager (API 19+) or a reflective write_irsend method on the irda
 * service (below 19). onClick looks up the pressed key's string. From 19 it parses the string back
 * into a frequency and an int array for transmit; below 19 it hands the whole string to
 * write_irsend. Both paths need hasIrEmitter, and presses are counted toward a Firebase analytics
 * event.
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
 * One onClick serves every remote key; it tells keys apart by view id.
 */
public class RemoteControlFragment58 extends androidx.fragment.app.Fragment implements View.OnClickListener {
    /**
     * Set only by initIrdaService, below API 19; write_irsend is invoked on this object.
     */
    Object irService;
    /**
     * Stays null on API 19+ or when the lookup fails, and sendViaReflection then does nothing.
     */
    Method writeIrsendMethod;
    /**
     * Keys are button view ids; values come from encodeIrPattern. A pressed key with no entry here
     * sends nothing.
     */
    SparseArray<String> irCodes;
    /**
     * Assigned only on API 19 and up, and read only by transmitConsumerIr.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * Boxed, and unboxed in both send checks, so it must be assigned before any press;
     * onCreateView does that.
     */
    Boolean hasIrEmitter;
    View rootView;

    Button flipButton;
    ViewFlipper viewFlipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    FirebaseAnalytics analytics;
    /**
     * Presses since the last analytics event; reset to 0 only on the API 19+ path.
     */
    int clickCount;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.view_flipper, container, false);

        analytics = FirebaseAnalytics.getInstance(this.getContext());
        // Counting restarts whenever the view is recreated.
        clickCount = 0;

        flipButton = rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = rootView.findViewById(R.id.viewflipper);

        // Platform fade animations, applied to every flip in both directions.
        fadeInAnimation = AnimationUtils.loadAnimation(this.getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(this.getContext().getApplicationContext(), android.R.anim.fade_out);

        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        // The flip button only changes flipper pages; the remote keys below send IR through this
        // fragment.
        flipButton.setOnClickListener(new ThirdFlipperNextListener(this));

        // Both send paths do nothing when this is false, even if a service object was obtained.
        // Below 19 it is reset from the irda lookup.
        hasIrEmitter = this.getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");

        // Each key id set here must also be a key in irCodes for its press to transmit anything.
        Button mb = (Button) rootView.findViewById(R.id.mute);
        mb.setOnClickListener(this);

        Button pb = (Button) rootView.findViewById(R.id.powerOnOff);
        pb.setOnClickListener(this);

        Button avb = (Button) rootView.findViewById(R.id.buttonAV);
        avb.setOnClickListener(this);

        // The digits have no entry in irCodes, nor do AV, index, Ch_list, both channel keys or the
        // four colour keys. Their presses send nothing but still count toward clickCount.
        Button b0 = (Button) rootView.findViewById(R.id.button0);
        b0.setOnClickListener(this);
        Button b1 = (Button) rootView.findViewById(R.id.button1);
        b1.setOnClickListener(this);
        Button b2 = (Button) rootView.findViewById(R.id.button2);
        b2.setOnClickListener(this);
        Button b3 = (Button) rootView.findViewById(R.id.button3);
        b3.setOnClickListener(this);
        Button b4 = (Button) rootView.findViewById(R.id.button4);
        b4.setOnClickListener(this);
        Button b5 = (Button) rootView.findViewById(R.id.button5);
        b5.setOnClickListener(this);
        Button b6 = (Button) rootView.findViewById(R.id.button6);
        b6.setOnClickListener(this);
        Button b7 = (Button) rootView.findViewById(R.id.button7);
        b7.setOnClickListener(this);
        Button b8 = (Button) rootView.findViewById(R.id.button8);
        b8.setOnClickListener(this);
        Button b9 = (Button) rootView.findViewById(R.id.button9);
        b9.setOnClickListener(this);

        Button info = (Button) rootView.findViewById(R.id.index);
        info.setOnClickListener(this);

        Button chl = (Button) rootView.findViewById(R.id.Ch_list);
        chl.setOnClickListener(this);

        Button oku = (Button) rootView.findViewById(R.id.Ok_Up);
        oku.setOnClickListener(this);

        Button vu = (Button) rootView.findViewById(R.id.volume_UP);
        vu.setOnClickListener(this);

        Button cu = (Button) rootView.findViewById(R.id.channel_UP);
        cu.setOnClickListener(this);

        Button okl = (Button) rootView.findViewById(R.id.Ok_left);
        okl.setOnClickListener(this);

        Button ok = (Button) rootView.findViewById(R.id.Ok);
        ok.setOnClickListener(this);

        Button okr = (Button) rootView.findViewById(R.id.Ok_right);
        okr.setOnClickListener(this);

        Button vd = (Button) rootView.findViewById(R.id.volume_DOWN);
        vd.setOnClickListener(this);

        Button cd = (Button) rootView.findViewById(R.id.channel_DOWN);
        cd.setOnClickListener(this);

        Button okd = (Button) rootView.findViewById(R.id.OK_Down);
        okd.setOnClickListener(this);

        Button mf = (Button) rootView.findViewById(R.id.menu_full);
        mf.setOnClickListener(this);

        Button red = (Button) rootView.findViewById(R.id.red);
        red.setOnClickListener(this);

        Button green = (Button) rootView.findViewById(R.id.green);
        green.setOnClickListener(this);

        Button blue = (Button) rootView.findViewById(R.id.blue);
        blue.setOnClickListener(this);

        Button yellow = (Button) rootView.findViewById(R.id.yellow);
        yellow.setOnClickListener(this);

        irCodes = new SparseArray<String>();

        // Pronto hex codes, converted to "frequency,pattern..." strings
        irCodes.put(R.id.powerOnOff, this.encodeIrPattern("0000 006D 0022 0022 0156 00A9 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 05A4 0156 00A9"));

        // All ten strings start with the same four header words, so they encode to the same
        // leading frequency and differ only in duration words.
        irCodes.put(R.id.mute, this.encodeIrPattern("0000 006D 0022 0022 0156 00A9 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 05A3 0156 00A9"));
        irCodes.put(R.id.volume_UP, this.encodeIrPattern("0000 006D 0022 0022 0156 00A9 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 05A4 0156 00A9"));
        irCodes.put(R.id.volume_DOWN, this.encodeIrPattern("0000 006D 0022 0022 0156 00A9 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 05A4 0156 00A9"));
        irCodes.put(R.id.menu_full, this.encodeIrPattern("0000 006D 0022 0022 0156 00A9 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 05A4 0156 00A9"));
        irCodes.put(R.id.Ok, this.encodeIrPattern("0000 006D 0022 0022 0156 00A9 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 05A4 0156 00A9"));
        irCodes.put(R.id.Ok_left, this.encodeIrPattern("0000 006D 0022 0022 0156 00A9 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 05A4 0156 00A9"));
        irCodes.put(R.id.Ok_right, this.encodeIrPattern("0000 006D 0022 0022 0156 00A9 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 05A4 0156 00A9"));
        irCodes.put(R.id.Ok_Up, this.encodeIrPattern("0000 006D 0022 0022 0156 00A9 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 05A3 0156 00A9"));
        irCodes.put(R.id.OK_Down, this.encodeIrPattern("0000 006D 0022 0022 0156 00A9 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 05A4 0156 00A9"));

        // Same API split as onClick. From 19 the manager is fetched even without an emitter; below
        // 19 write_irsend is only looked up when the irda service exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // From API 19 irService and writeIrsendMethod are never set, so the reflection path
            // stays inert.
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && this.getActivity().getSystemService("irda") != null) {
            // initIrdaService leaves writeIrsendMethod null when write_irsend is missing. The next
            // line then clears the emitter flag. Below 19 without an irda service, the method
            // stays null and sendViaReflection never sends.
            initIrdaService();
            hasIrEmitter = writeIrsendMethod != null;
        }

        return rootView;

    }

    /**
     * Turns a space-separated Pronto-style hex string into "hz,d1,d2,...," with a trailing comma.
     * The first four words are header, and only the second is used, as the carrier. For example a
     * carrier word of 0064 (100) gives 1000000 / (100 * 0.241246), which truncates to 41451. Fewer
     * than four words throws IndexOutOfBoundsException, and a non-hex word throws
     * NumberFormatException.
     */
    protected String encodeIrPattern(String command) {

        String convertedCommand = "";

        //Create an array of numbers (as hex)
        List<String> isolatedInts = new ArrayList<String>(Arrays.asList(command.split(" ")));

        // Remove the non-pattern bits from the array
        isolatedInts.remove(0);                     // we don't care about this header value
        int frequencyHex = Integer.parseInt(isolatedInts.remove(0), 16); // this is the carrier frequency
        isolatedInts.remove(0);                     // number of hex values in group 1, don't care
        isolatedInts.remove(0);                     // number of hex values in group 2, don't care

        // Convert each value to how many times it must occur, generalized for frequency
        int fi;
        // Header words are already gone, so index 0 here is the first duration word.
        for (int i = 0; i < isolatedInts.size(); i++) {
            // On 19 before 4.4.3, and below 19 on non-HTC devices, durations are passed as plain
            // decimal counts, so 0014 becomes 20.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {            // KitKat
                fi = Integer.parseInt(isolatedInts.get(i), 16);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) { // 4.4.3+
                // Scales each count by 26, so 0014 becomes 26 * 20 = 520. Below 19 only HTC
                // devices reach this branch.
                fi = 26 * Integer.parseInt(isolatedInts.get(i), 16);
            } else {
                fi = Integer.parseInt(isolatedInts.get(i), 16);
            }
            isolatedInts.set(i, Integer.toString(fi));
        }

        // Multiplied by the carrier word, and 1000000 is divided by the product to get the
        // frequency in Hz.
        double frequencyRate = 0.241246;

        // Calculate the carrier frequency in Hz, add as the first entry
        int finalHz = (int) (1000000 / (frequencyHex * frequencyRate));
        isolatedInts.add(0, Integer.toString(finalHz));

        // Join the values into a comma-separated string
        for (String out : isolatedInts) {
            // A comma follows every value including the last; String.split in transmitConsumerIr
            // drops that trailing empty token.
            convertedCommand += out;
            convertedCommand += ",";
        }

        return convertedCommand;

    }

    /**
     * Looks up write_irsend(String) by reflection on the runtime class of the irda service. It
     * needs a non-null service, which onCreateView checks before calling. A missing method is only
     * printed, leaving writeIrsendMethod null.
     */
    public void initIrdaService() {

        irService = this.getActivity().getSystemService("irda");
        Class<?> c = irService.getClass();
        Class<?>[] paramTypes = new Class[1];
        paramTypes[0] = String.class;

        try {
            writeIrsendMethod = c.getMethod("write_irsend", paramTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    @TargetApi(23)
    public void initConsumerIr() {
        // "consumer_ir" is the value of Context.CONSUMER_IR_SERVICE; the result is cast straight
        // to ConsumerIrManager.
        consumerIrManager = (ConsumerIrManager) this.getActivity().getSystemService("consumer_ir");
    }

    /**
     * Passes the stored string whole, so write_irsend receives the full "hz,durations...," text
     * including the trailing comma. Reflection errors are printed and swallowed, so a failed send
     * appears only in the log.
     */
    private void sendViaReflection(View keyPress) {
        String commandIr = irCodes.get(keyPress.getId());
        if (commandIr != null && hasIrEmitter && writeIrsendMethod != null) {
            try {
                writeIrsendMethod.invoke(irService, commandIr);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }

        }
    }


    @TargetApi(23)
    private void transmitConsumerIr(View keyPress) {
        // Splits the stored string back into the carrier frequency (first value) and the durations
        // (all later values) for ConsumerIrManager.transmit.
        String ir = irCodes.get(keyPress.getId());
        if (ir != null && hasIrEmitter) {
            String[] patterns = ir.split(",");
            // Minus one because patterns[0] is the frequency; split already dropped the empty
            // value after the final comma.
            int[] pattern = new int[patterns.length - 1];
            for (int i = 0; i < pattern.length; i++) {
                pattern[i] = Integer.parseInt(patterns[i + 1]);
                // Logs each duration under tag PATTERN, once per value on every press.
                Log.d("PATTERN", patterns[i + 1]);
            }
            try {
                consumerIrManager.transmit(Integer.parseInt(patterns[0]), pattern);
                Log.d("FREQ", patterns[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onResume() {

        // Nothing is refreshed on resume; the codes and IR handles set in onCreateView are reused.
        super.onResume();

    }


    @Override
    public void onClick(View keyPress) {
        clickCount++;
        // Analytics lives only in this branch, so below 19 no event is logged and clickCount keeps
        // growing without reset.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitConsumerIr(keyPress);

            // Log an analytics event every seventh button press
            if (clickCount == 7) {
                clickCount = 0;
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // Combines the host activity's local class name with "_RC", so events can be told
                // apart per remote screen.
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, this.getActivity().getLocalClassName() + "_RC");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, bundle);
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            sendViaReflection(keyPress);
        }
    }
}
