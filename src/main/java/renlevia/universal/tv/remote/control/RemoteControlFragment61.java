/*
 * Shows a remote-control keypad inside a view flipper and sends an infrared code for each key
 * press. onCreateView registers every keypad button with this fragment's onClick, fills
 * FrequencyMap with one comma-separated code per button id through buildPattern, and then prepares
 * the sending path for the API level: a ConsumerIrManager on API 19 and up, or a write_irsend
 * method found by reflection on the irda service below 19. onClick sends each press to transmitIr
 * or sendIrViaIrda, and both look up the code by the clicked view's id. The map, isIrsend and the
 * sending objects are all set in onCreateView, so they must be in place before the first click
 * arrives.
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

import newuniversal.tv.lcd.remote.control.R;

/**
 * The fragment itself is the click listener for every keypad button, so a single onClick serves
 * them all.
 */
public class RemoteControlFragment61 extends androidx.fragment.app.Fragment implements View.OnClickListener {
    /**
     * Layout returned from onCreateView; every button lookup searches inside it.
     */
    View rootView;
    Button flipButton1;
    ViewFlipper viewFlipper1;
    Animation in1, out1;
    /**
     * Set only on API 19 and up, and used only by transmitIr.
     */
    ConsumerIrManager irManager;
    /**
     * Set only below API 19 when the irda service has a public write_irsend(String) method;
     * otherwise it stays null and sendIrViaIrda sends nothing.
     */
    Method writeIrsendMethod;
    /**
     * The object write_irsend is invoked on; only initIrdaService sets it.
     */
    Object irService;
    Boolean isIrsend;
    /**
     * Keys are button view ids and values are strings from buildPattern; a button id with no entry
     * makes its press send nothing.
     */
    SparseArray<String> FrequencyMap;
    /**
     * Presses counted since the last analytics event; onClick resets it at 7 only on API 19 and
     * up.
     */
    int counter;
    FirebaseAnalytics firebaseAnalytics;
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public  View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.view_flipper,container,false);
        firebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
        // Each new view starts the press count at zero again.
        counter = 0;
        rootView = inflater.inflate(R.layout.view_flipper,container,false);
        flipButton1 = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper1 = (ViewFlipper) rootView.findViewById (R.id.viewflipper);
        in1 = AnimationUtils.loadAnimation (getContext().getApplicationContext(), android.R.anim.fade_in);
        out1 = AnimationUtils.loadAnimation (getContext().getApplicationContext(), android.R.anim.fade_out);
        viewFlipper1.setInAnimation (in1);
        viewFlipper1.setOutAnimation (out1);
        // The flip button has its own listener, so its clicks never reach this fragment's onClick
        // and send no IR.
        flipButton1.setOnClickListener(new FlipperNextClickListener16 (this));
        // Gates both send paths; when false, every click sends nothing. Below 19 it is reset from
        // the irda lookup.
        isIrsend = getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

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



        // initialize a map and insert raw ir frequency values and id as key
        FrequencyMap = new SparseArray<String>();

        // Every code is converted once here, so a click only splits a finished string and never
        // parses hex.
        FrequencyMap.put(R.id.powerOnOff,
                buildPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0022 0022 0A40"));
        FrequencyMap.put(R.id.mute,
                buildPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0044 0022 0A40"));
        FrequencyMap.put(R.id.buttonAV,
                buildPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0044 0022 0022 0022 0022 0A40"));
        FrequencyMap.put(R.id.button1,
                buildPattern("0000 006D 000D 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0A40"));
        FrequencyMap.put(R.id.button2,
                buildPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0A40"));
        FrequencyMap.put(R.id.button3,
                buildPattern("0000 006D 000D 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0A40"));
        FrequencyMap.put(R.id.button4,
                buildPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0A40"));
        FrequencyMap.put(R.id.button5,
                buildPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0044 0022 0A40"));
        FrequencyMap.put(R.id.button6,
                buildPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0A40"));
        FrequencyMap.put(R.id.button7,
                buildPattern("0000 006D 000D 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0A40"));
        FrequencyMap.put(R.id.button8,
                buildPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0A40"));
        FrequencyMap.put(R.id.button9,
                buildPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0044 0022 0A40"));
        FrequencyMap.put(R.id.button0,
                buildPattern("0000 006D 000D 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0A40"));
        FrequencyMap.put(R.id.index,
                buildPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0044 0044 0A40"));
        FrequencyMap.put(R.id.Ch_list,
                buildPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0044 0044 0A40"));
        FrequencyMap.put(R.id.volume_UP,
                buildPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0022 0022 0A40"));
        FrequencyMap.put(R.id.volume_DOWN,
                buildPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0044 0022 0A40"));
        FrequencyMap.put(R.id.channel_UP,
                buildPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0022 0022 0022 0022 0A40"));
        FrequencyMap.put(R.id.channel_DOWN,
                buildPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0022 0022 0044 0022 0A40"));
        FrequencyMap.put(R.id.menu_full,
                buildPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0022 0022 0022 0022 0022 0022 0A40"));
        FrequencyMap.put(R.id.Ok,
                buildPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0044 0044 0044 0022 0A40"));
        FrequencyMap.put(R.id.Ok_left,
                buildPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0044 0044 0044 0022 0A40"));
        FrequencyMap.put(R.id.Ok_right,
                buildPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0044 0022 0022 0044 0A40"));
        FrequencyMap.put(R.id.Ok_Up,
                buildPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0044 0044 0022 0022 0A40"));
        FrequencyMap.put(R.id.OK_Down,
                buildPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0044 0022 0022 0022 0A40"));
        FrequencyMap.put(R.id.red,
                buildPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0044 0022 0022 0022 0022 0022 0A40"));
        FrequencyMap.put(R.id.green,
                buildPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0044 0022 0022 0044 0A40"));
        FrequencyMap.put(R.id.blue,
                buildPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0044 0044 0022 0022 0A40"));
        FrequencyMap.put(R.id.yellow,
                buildPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0022 0022 0044 0044 0A40"));

        // On API 19+ the manager is fetched even without an emitter, and transmitIr checks
        // isIrsend before using it. Below 19 the reflective method is looked up only when the
        // irda service exists.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            // using builtin IR emitter
            initConsumerIrService();

        }else if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getActivity().getSystemService("irda") != null){
            // Runs only when getSystemService("irda") returned non-null, because initIrdaService
            // calls getClass on that object.
            initIrdaService();
            // Below 19, a failed lookup turns sending off even when the feature flag was true.
            // When the irda service is null, this line is skipped, so isIrsend keeps the feature
            // flag and writeIrsendMethod stays null.
            isIrsend = writeIrsendMethod != null;
        }
        return rootView;
    }

    /**
     * Turns a space-separated hex code into "frequency,duration,...," with a trailing comma. The
     * first word is dropped, the second becomes the carrier frequency, the next two are dropped,
     * and every word after them becomes a duration. The input needs at least four words, or remove
     * throws IndexOutOfBoundsException. A non-hex word throws NumberFormatException, which is not
     * caught here or in onCreateView.
     */
    protected String buildPattern(String irCodeString) {
        // Parse sample into frequency and pattern
        ArrayList<String> items = new ArrayList<String>(Arrays.asList(irCodeString.split(" ")));

        // Holds the raw frequency word first and the computed carrier frequency later.
        int irCode = 0;

        //Remove the 1st "0000"
        items.remove(0);

        // Comma-separated output string
        String formatInt = "";

        //Assemble Freq String to an int variable

        String freqParser = items.remove(0);
        // Parsed as base 16, e.g. "0064" gives 100.
        irCode = Integer.parseInt(freqParser, 16);

        //Remove another 2 extra digits from the hex string
        items.remove(0);
        // From here on, items holds only the burst durations.
        items.remove(0);

        // Convert the burst durations into the unit expected on this API level
        for (int i = 0 ; i < items.size() ; i++) {
            // API 19 before 4.4.3 stores bursts as plain decimal counts. 4.4.3+ and HTC devices
            // multiply each count by 26, e.g. "0010" -> 16 -> 416. Other devices below 19 get
            // plain decimal counts too.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 ) {
                //For Kitkat
                items.set(i, Integer.toString(Integer.parseInt(items.get(i), 16)));
            }else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                //For 4.4.3+ & HTC Devices
                items.set(i, Integer.toString(Integer.parseInt(items.get(i), 16)*26));
            }else {
                // Devices below 19 that are not HTC get the plain decimal count, e.g. "0010" stays
                // 16.
                items.set(i, Integer.toString(Integer.parseInt(items.get(i), 16)));
            }

        }

        // Convert the frequency word into a carrier frequency
        double codeFrequency = irCode;
        // Example: a word of 100 gives 1000000 / (100 * 0.241246) ≈ 41451.46, which the int cast
        // below truncates to 41451.
        codeFrequency = (1000000D / (codeFrequency * .241246));
        irCode = (int) codeFrequency;

        // Putting the frequency at index 0 is what transmitIr relies on when it reads ptrn[0] as
        // the frequency and every later piece as the pattern.
        items.add(0, Integer.toString(irCode));

        // Every value, the last one included, gets a comma after it. String.split in transmitIr
        // drops the final empty piece, so that comma never becomes a pattern entry; sendIrViaIrda
        // passes the string on with the comma still in place.
        for (String s : items) {
            formatInt += s + ",";
        }
        //Return the formatted string
        return formatInt;
    }

    // Sending Ir through IRDA driver
    public void initIrdaService(){
        // Called only after onCreateView has seen a non-null irda service; getClass on null would
        // throw.
        irService = getActivity().getSystemService("irda");
        Class<?> irClass = irService.getClass();
        Class<?>[] args ={ String.class };
        try {
            // getMethod finds only public methods. On NoSuchMethodException the trace is printed
            // and writeIrsendMethod stays null.
            writeIrsendMethod = irClass.getMethod("write_irsend", args);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    // Sending Ir through Consumer IR Manager
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIrService(){
        // The result is cast straight to ConsumerIrManager and kept for every later transmitIr
        // call.
        irManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Handles every keypad button. On API 19 and up each press goes to transmitIr, and every 7th
     * press also logs one analytics event: presses 1 to 6 only send, and press 7 sends, logs and
     * sets counter back to 0. Below 19 presses go to sendIrViaIrda, and counter keeps rising with
     * no reset and no event.
     */
    @Override
    public void onClick(View v) {
        counter = counter + 1;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            transmitIr(v);
            if(counter==7) {
                counter=0;
// Calling for Google Analytics
                Bundle bundle = new Bundle();
                // The event carries a fixed group id, and its item id is the host activity's local
                // class name with "_RC" added.
                bundle.putString(FirebaseAnalytics.Param.GROUP_ID,"Remote_Button_Clicks");
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID,getActivity().getLocalClassName()+"_RC");
                firebaseAnalytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP,bundle);

            }
        }else if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT){
            sendIrViaIrda(v);
        }


    }

    /**
     * Looks up the clicked view's code, splits it at commas, and sends ptrn[0] as the carrier
     * frequency with the remaining pieces as the on/off pattern. An id with no code, or isIrsend
     * false, sends nothing. An IllegalArgumentException from transmit or from parsing the
     * frequency is caught and printed, but the pattern loop parses outside the try.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitIr(View v) {

        String txt = FrequencyMap.get(v.getId());

        if(txt != null && isIrsend){
            String[] ptrn = txt.split(",");
            // One slot fewer than the pieces, because ptrn[0] is the frequency; "41451,16,32,"
            // splits into 3 pieces and gives pattern {16, 32}.
            int[] pattern = new int[ptrn.length - 1];
            for(int i=0; i< pattern.length; i++){
                pattern[i] = Integer.parseInt(ptrn[i + 1]);
                Log.d("PATTERN",ptrn[i+1]);
            }
            try {
                int freq = Integer.parseInt(ptrn[0]);
                // The same frequency and pattern are transmitted twice in a row on each press.
                irManager.transmit(freq, pattern);
                irManager.transmit(freq, pattern);

                Log.d("FREQ",ptrn[0]);
            }catch (IllegalArgumentException illegal){
                illegal.printStackTrace();
            }
        }else {
            if(!isIrsend){
                // IR port not available
            }else {
                // no code for this button
            }
        }
    }

    /**
     * Passes the whole code string, frequency first and trailing comma included, to write_irsend
     * on the irda service. It also requires writeIrsendMethod to be non-null, so a failed lookup
     * sends nothing. Exceptions from the reflective call, including those thrown inside
     * write_irsend and wrapped as InvocationTargetException, are printed and dropped.
     */
    private void sendIrViaIrda(View v) {

        String txt = FrequencyMap.get(v.getId());

        if(txt != null && isIrsend && writeIrsendMethod != null){
            try {
                writeIrsendMethod.invoke(irService, txt);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }else {
            if(!isIrsend){
                // IR port not available
            }else {
                // no code for this button
            }
        }
    }
}
