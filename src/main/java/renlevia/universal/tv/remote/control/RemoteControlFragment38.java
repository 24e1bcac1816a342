/*
 * Shows a TV remote panel inside a ViewFlipper layout and sends an infrared code for each tapped
 * button. onCreateView inflates the layout and routes the flipper button to a separate handler and
 * the remote buttons to onClick. It turns each hex code string into a comma-separated string of
 * frequency and durations via parseIrCode, stores it in irPatterns by view id, and then picks a
 * sender by API level. On API 19 and above that is ConsumerIrManager; below it, a write_irsend
 * method found by reflection on the "irda" service. onClick looks up the tapped view's string and
 * hands it to transmitIr or sendIrReflective, and on API 19 and above every seventh click logs an
 * analytics event. hasIrEmitter is assigned in onCreateView and gates both senders.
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

import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import newuniversal.tv.lcd.remote.control.R;

public class RemoteControlFragment38 extends Fragment implements View.OnClickListener {

    /**
     * Set only by initConsumerIr, on API 19 and above; below that it stays null and only the
     * reflective sender is used.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * Filled only below API 19 when the "irda" system service exists; irWriteMethod stays null if
     * that object has no public write_irsend(String) method.
     */
    Object irService;
    Method irWriteMethod;
    /**
     * Maps a button's view id to its parseIrCode output, shaped like "41451,832,832,": carrier
     * frequency first, then durations, then a trailing comma.
     */
    SparseArray<String> irPatterns;
    /**
     * Starts as the consumerir feature check in onCreateView; below API 19 with an "irda" service
     * it is replaced by whether write_irsend was found.
     */
    Boolean hasIrEmitter;
    View rootView;

    Button button1;
    ViewFlipper viewFlipper;
    Animation in;
    Animation out;
    FirebaseAnalytics analytics;

    /**
     * Counts onClick calls; on API 19 and above it goes back to 0 after the seventh click, while
     * below API 19 it only grows.
     */
    int clickCount;

    /**
     * Passes the stored string whole, trailing comma included, to the reflected write_irsend on
     * irService. A view with no stored code, a false emitter flag or a null method sends nothing,
     * and reflection errors are only printed.
     */
    private void sendIrReflective(View v) {
        String parsedPattern = irPatterns.get(v.getId());

        if (parsedPattern != null && hasIrEmitter && irWriteMethod != null) {
            try {
                irWriteMethod.invoke(irService, parsedPattern);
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
     * Splits the stored string on commas; String.split drops the empty piece after the trailing
     * comma, so part 0 is the frequency and the rest are durations. For example "41451,832,832,"
     * gives three parts, frequency 41451 and pattern {832, 832}, and that pattern is sent twice in
     * a row.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitIr(View v) {
        String parsedPattern = irPatterns.get(v.getId());

        if (parsedPattern != null && hasIrEmitter) {
            String[] patternList = parsedPattern.split(",");
            // One shorter than the parts because the first part is the frequency, not a duration.
            int[] pattern = new int[patternList.length-1];
            
            for (int i = 0; i < pattern.length; i++) {
                pattern[i] = Integer.parseInt(patternList[i+1]);
                Log.d("PATTERN", patternList[i+1]);
            }
            
            // The frequency parse inside this try throws NumberFormatException, a kind of
            // IllegalArgumentException, so it is caught here along with transmit's own argument
            // errors, and the failure is only printed.
            try {
                consumerIrManager.transmit(Integer.parseInt(patternList[0]), pattern); //transmit the IR pattern
                consumerIrManager.transmit(Integer.parseInt(patternList[0]), pattern); //transmit a second time
                Log.d("FREQ", patternList[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        analytics = FirebaseAnalytics.getInstance(getContext());
        clickCount = 0;

        button1 = (Button) rootView.findViewById(R.id.view_flipper_button);

        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        in = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        out = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);

        //set the animation type to ViewFlipper
        viewFlipper.setInAnimation(in);
        viewFlipper.setOutAnimation(out);

        // The flipper button gets its own listener object rather than this fragment, so its clicks
        // never transmit and never count toward clickCount.
        button1.setOnClickListener(new FlipperNextClickHandler3(this));

        //Check for an IR emitter
        hasIrEmitter = getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");

        ((Button) rootView.findViewById(R.id.mute)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.powerOnOff)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.buttonAV)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button0)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button1)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button2)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button3)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button4)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button5)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button6)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button7)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button8)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button9)).setOnClickListener(this);
        
        ((Button) rootView.findViewById(R.id.index)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.Ch_list)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.Ok_Up)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.volume_UP)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.channel_UP)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.Ok_left)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.Ok)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.Ok_right)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.volume_DOWN)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.channel_DOWN)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.OK_Down)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.menu_full)).setOnClickListener(this);

        ((Button) rootView.findViewById(R.id.red)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.green)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.blue)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.yellow)).setOnClickListener(this);


        // Rebuilt on every onCreateView. The scaling parseIrCode picks from the device's API level
        // and release string is baked into the stored strings. Only registered views that also
        // have an entry here send anything: the Ok button is registered but has no entry, so its
        // clicks send nothing yet still count in clickCount.
        irPatterns = new SparseArray<String>();
        //Raw patterns
        irPatterns.put(R.id.powerOnOff, parseIrCode("0000 0074 0008 000c 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0021 0020 0020 0040 0020 0020 0040 001f 0020 0c64 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020"));
        irPatterns.put(R.id.mute, parseIrCode("0000 0074 0008 000c 0020 0020 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0020 0021 0020 0020 0040 0020 0020 0040 003f 0020 0c64 0020 0020 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020"));
        irPatterns.put(R.id.buttonAV, parseIrCode("0000 0074 0000 000c 0020 0020 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 001f 0020 0020 0020 0c64"));
        irPatterns.put(R.id.button1, parseIrCode("0000 0074 0000 000d 0020 0020 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0c64"));
        irPatterns.put(R.id.button2, parseIrCode("0000 0074 0008 000c 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0021 0020 0020 0020 0020 0020 0020 0040 0040 0c64"));
        irPatterns.put(R.id.button3, parseIrCode("0000 0074 0000 000d 0020 0020 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0c64"));
        irPatterns.put(R.id.button4, parseIrCode("0000 0074 0000 000c 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 001f 0020 0c64"));
        irPatterns.put(R.id.button5, parseIrCode("0000 0074 0000 000c 0020 0020 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 003f 0020 0c64"));
        irPatterns.put(R.id.button6, parseIrCode("0000 0074 0000 000c 0020 0020 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0c64"));
        irPatterns.put(R.id.button7, parseIrCode("0000 0074 0008 000d 0020 0020 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0020 0021 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0c64"));
        irPatterns.put(R.id.button8, parseIrCode("0000 0074 0000 000c 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 001f 0020 0020 0020 0c64"));
        irPatterns.put(R.id.button9, parseIrCode("0000 0074 0000 000c 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 001f 0020 0040 0020 0c64"));
        irPatterns.put(R.id.button0, parseIrCode("0000 0074 0000 000d 0020 0020 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0c64"));
        irPatterns.put(R.id.index, parseIrCode("0000 0074 0000 000b 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 003f 0040 0c64"));
        irPatterns.put(R.id.Ch_list, parseIrCode("0000 0074 0007 000b 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0020 0020 0041 0040 001f 0020 0020 0020 0040 0040 0c64"));
        irPatterns.put(R.id.volume_UP, parseIrCode("0000 0074 0000 000c 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 001f 0020 0020 0020 0020 0020 0c64"));
        irPatterns.put(R.id.Ok_Up, parseIrCode("0000 0074 0008 000c 0020 0020 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0020 0021 0040 0020 0020 0020 0020 0040 001f 0020 0c64 0020 0020 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040"));
        irPatterns.put(R.id.channel_UP, parseIrCode("0000 0074 0007 000c 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0020 0020 0041 0040 001f 0020 0020 0020 0020 0020 0020 0020 0c64 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040"));
        irPatterns.put(R.id.Ok_left, parseIrCode("0000 0074 0000 000b 0020 0020 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0040 0040 003f 0020 0020 0040 001f 0020 0c64"));
        irPatterns.put(R.id.Ok_right, parseIrCode("0000 0074 0007 000b 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0020 0020 0041 0040 003f 0040 003f 0020 0020 0020 0c64 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040"));
        irPatterns.put(R.id.volume_DOWN, parseIrCode("0000 0074 0000 000c 0020 0020 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 001f 0020 0020 0020 0040 0020 0c64"));
        irPatterns.put(R.id.OK_Down, parseIrCode("0000 0074 0007 000c 0020 0020 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0041 0040 001f 0020 0020 0020 0020 0020 0040 0020 0c64 0020 0020 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0040"));
        irPatterns.put(R.id.channel_DOWN, parseIrCode("0000 0074 0007 000c 0020 0020 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0041 0040 001f 0020 0020 0020 0020 0020 0040 0020 0c64 0020 0020 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0040"));
        irPatterns.put(R.id.menu_full, parseIrCode("0000 0074 0000 000b 0020 0020 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0040 0040 003f 0020 0020 0020 0020 0040 0c64"));
        irPatterns.put(R.id.red, parseIrCode("0000 0074 0007 000b 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0020 0020 0041 0040 001f 0020 0040 0020 0020 0040 0c64 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040"));
        irPatterns.put(R.id.green, parseIrCode("0000 0074 0008 000b 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0021 0040 0020 0020 0040 003f 0040 0c64 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040"));
        irPatterns.put(R.id.blue, parseIrCode("0000 0074 0007 000b 0020 0020 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0041 0020 0020 0020 0020 0040 003f 0040 0c64 0020 0020 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0040"));
        irPatterns.put(R.id.yellow, parseIrCode("0000 0074 0007 000c 0020 0020 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0041 0020 0020 0040 003f 0020 0020 0020 0020 0020 0c64 0020 0020 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0040"));


        //Initialize whichever IR transmit method
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            initConsumerIr();
        else if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getActivity().getSystemService("irda") != null) {
            initIrService();
            // Below API 19 the emitter flag becomes whether write_irsend was found, because only
            // that method can send here. Without an "irda" service the feature check stays and
            // irWriteMethod stays null, so sendIrReflective does nothing.
            hasIrEmitter = irWriteMethod != null;
        }

        return rootView;
    }

    /**
     * pattern : Raw pattern
     * returns a String with comma separated pattern required by ConsumerIr transmit method
     */
    protected String parseIrCode(String rawPattern){
        // Header words are taken off the front of the list, so after four removals index 0 is the
        // first duration word.
        String pattern = "";

        // Copied into an ArrayList because the list from Arrays.asList is fixed-size and the
        // remove and add calls below would throw on it.
        List<String> rawDataList = new ArrayList<>(Arrays.asList(rawPattern.split(" ")));

        rawDataList.remove(0);//remove the 0000

        //get the carrier frequency in Hz
        int rawFreq = Integer.parseInt(rawDataList.remove(0), 16);
        // Example: a frequency word "0064" parses to 100, and 1000000 / (100 * 0.241246) is about
        // 41451.46.
        double frequency = 1000000 / (rawFreq * 0.241246);
        // The third header word is dropped too and never reaches the output.
        rawDataList.remove(0);

        //repeat of sequence - remove the next for now
        rawDataList.remove(0);

        //convert to decimal, scaled from 4.4.3 on or on HTC devices
        for (int i = 0; i < rawDataList.size(); i++) {
            // On API 19 before 4.4.3 the words become plain decimal counts: "0020" gives 32.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                // The release check compares strings, not numbers: "4.4.2" sorts before "4.4.3"
                // and takes this branch, while "4.4.4" does not.
                rawDataList.set(i, Integer.toString( Integer.parseInt(rawDataList.get(i), 16) + 0 ) );

            //4.4.3 and later, or HTC devices
            } else if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // On 4.4.3 and later, or on HTC below 19, each count is multiplied by 26: "0020"
                // gives 832. Below 19 on other makers the words become plain decimal counts.
                rawDataList.set(i, Integer.toString( Integer.parseInt(rawDataList.get(i), 16) * 26 ) );
            } else {
                rawDataList.set(i, Integer.toString(Integer.parseInt(rawDataList.get(i), 16)));
            }
        }

        // The frequency is put in front only after the loop, so it is never scaled; the int cast
        // truncates it, turning 41451.46 into 41451.
        rawDataList.add(0, Integer.toString( (int) frequency));

        // Every element, including the last, is followed by a comma. For example, frequency 41451
        // and one word "0020" scaled by 26 give "41451,832,".
        Iterator<String> iterator = rawDataList.iterator();
        while (iterator.hasNext()) {
            pattern += iterator.next() + ",";
        }

        return pattern;
    }

    /**
     * Called only below API 19, after onCreateView has seen a non-null "irda" service. getMethod
     * finds only a public write_irsend(String) on the service's runtime class, and if there is
     * none irWriteMethod is left null.
     */
    public void initIrService() {
        //Use reflection to acquire the IrDaService instance
        irService = getActivity().getSystemService("irda");
        //Get service class
        Class servicemanager = irService.getClass();
        //Parameters
        Class[] param = new Class[1];
        param[0] = String.class;

        //Get service write method
        try
        {
            irWriteMethod = servicemanager.getMethod("write_irsend", param);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Called on API 19 and above whatever the feature flag says; transmitIr still checks
     * hasIrEmitter before touching the manager.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Every click counts, even on views with no stored code. On API 19 and above the seventh click
     * logs a join-group event whose item id is the host activity's local class name plus "_RC",
     * then the count restarts, so events fall on clicks 7, 14, 21 and so on. Below API 19 the
     * reflective sender is used and nothing is logged.
     */
    @Override
    public void onClick(View v) {
        clickCount++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitIr(v);
            if (clickCount == 7) {
                clickCount = 0;
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName() + "_RC");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, bundle);
            }
        } else {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
                sendIrReflective(v);
        }
    }
}
