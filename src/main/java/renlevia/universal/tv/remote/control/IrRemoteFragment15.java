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
import java.util.List;

import newuniversal.tv.lcd.remote.control.R;

/**
 * Remote control screen that maps each button id to a parsed IR pattern and sends it through
 * ConsumerIrManager on API 19 and above, or through a reflected irda service below that.
 */
public class IrRemoteFragment15 extends androidx.fragment.app.Fragment implements View.OnClickListener {
    FirebaseAnalytics analytics;
    //boolean to check whether the device supports IR emitter or not
    Boolean hasIrEmitter;
    //sparseArray to store IR patterns as strings
    SparseArray<String> irCodes;
    //objects of all required classes and fields
    Object irdaService;
    ConsumerIrManager consumerIrManager;
    Method irsendMethod;
    View rootView;
    Button flipButton;
    ViewFlipper viewFlipper;
    Animation inAnimation;
    Animation outAnimation;
    int clickCount;


    //method which sends IrCommands for android versions less than Kitkat
    private void sendIrdaCommand(View v) {

                String irCode = irCodes.get(v.getId());
                if (irCode != null) {
                    if (hasIrEmitter && irsendMethod != null) {
                        //this passes the parsed ir pattern to the irSend service of android
                        try {
                            // The whole comma-joined string, frequency first, is handed to the
                            // reflected method as a single String argument.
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
    }


    //method which sends IrCommands for android versions greater than or equal to Kitkat
    @TargetApi(Build.VERSION_CODES.M)
    private void sendConsumerIr(View v) {

        String irCode = irCodes.get(v.getId());
        if (irCode != null) {
            // hasIrEmitter is only assigned in onCreateView, so a click before the view is created would
            // fail on unboxing.
            if (hasIrEmitter) {
                //this passes the parsed ir pattern to the consumerIr service of android
                String[] splitPattern = irCode.split(",");
                //sends commands to consumerIr service as per the frequency and pattern specified in the split pattern
                int[] IrPattern = new int[splitPattern.length - 1];
                for (int i = 0; i < IrPattern.length; i++) {
                    // A non-numeric field throws NumberFormatException here, outside the try
                    // below, and it propagates into onClick.
                    IrPattern[i] = Integer.parseInt(splitPattern[i + 1]);
                    Log.d("PATTERN", splitPattern[i + 1]);
                }
                //IR command is transmitted twice
                try {
                    // Both a NumberFormatException from parsing the frequency and an
                    // IllegalArgumentException from transmit rejecting the pattern are caught
                    // here, so a bad code is only logged.
                    consumerIrManager.transmit(Integer.parseInt(splitPattern[0]), IrPattern); //1st transmit call
                    consumerIrManager.transmit(Integer.parseInt(splitPattern[0]), IrPattern); //2nd transmit call
                    Log.d("FREQ", splitPattern[0]);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        analytics = FirebaseAnalytics.getInstance(getContext());

        // The click count restarts at zero every time the view is created.
        clickCount = 0;
        flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        inAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(),
                android.R.anim.fade_in);
        outAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(),
                android.R.anim.fade_out);
        viewFlipper.setInAnimation(inAnimation);
        viewFlipper.setOutAnimation(outAnimation);

        flipButton.setOnClickListener(new FlipperNextListenerF(this));


        //check whether the device has an IR emitter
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


        //creating a sparse array that maps each button's view id to its parsed IR pattern
        irCodes = new SparseArray<String>();

        // Each pattern is parsed once, when the view is created, and keyed by button id. A button
        // with no entry sends nothing because the lookup returns null.
        irCodes.put(R.id.powerOnOff, parseIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0CC8"));
        irCodes.put(R.id.mute, parseIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0040 0020 0CA8"));
        irCodes.put(R.id.buttonAV, parseIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0CC8"));



        irCodes.put(R.id.button1, parseIrPattern("0000 0073 0000 000D 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0CA8"));
        irCodes.put(R.id.button2, parseIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0CC8"));
        irCodes.put(R.id.button3, parseIrPattern("0000 0073 0000 000D 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0CA8"));
        irCodes.put(R.id.button4, parseIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0CC8"));
        irCodes.put(R.id.button5, parseIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0CA8"));
        irCodes.put(R.id.button6, parseIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0CC8"));
        irCodes.put(R.id.button7, parseIrPattern("0000 0073 0000 000D 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0CA8"));
        irCodes.put(R.id.button8, parseIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0CC8"));
        irCodes.put(R.id.button9, parseIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0020 0CA8"));
        irCodes.put(R.id.button0, parseIrPattern("0000 0073 0000 000D 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0CC8"));
        irCodes.put(R.id.index, parseIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0CC8"));
        irCodes.put(R.id.Ch_list, parseIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0020 0020 0040 0020 0CA8"));
        irCodes.put(R.id.volume_UP, parseIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0CC8"));
        irCodes.put(R.id.volume_DOWN, parseIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0CA8"));
        irCodes.put(R.id.channel_UP, parseIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0CC8"));
        irCodes.put(R.id.channel_DOWN, parseIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0040 0020 0CA8"));
        irCodes.put(R.id.menu_full, parseIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0040 0020 0020 0020 0CA8"));
        irCodes.put(R.id.Ok, parseIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0040 0040 0020 0CA8"));
        irCodes.put(R.id.Ok_left, parseIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0CA8"));
        irCodes.put(R.id.Ok_right, parseIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0CC8"));
        irCodes.put(R.id.Ok_Up, parseIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0CC8"));
        irCodes.put(R.id.OK_Down, parseIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0040 0020 0CA8"));
        irCodes.put(R.id.red, parseIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0040 0020 0020 0020 0CA8"));
        irCodes.put(R.id.green, parseIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0040 0020 0020 0040 0CC8"));
        irCodes.put(R.id.blue, parseIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0020 0020 0020 0020 0CC8"));
        irCodes.put(R.id.yellow, parseIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0020 0020 0040 0020 0CA8"));

        //Initialize the IR service based on android version.
        int SDKVersion = android.os.Build.VERSION.SDK_INT;
        // On API 19 and above the consumer IR service is fetched whatever hasIrEmitter says. The
        // send path checks hasIrEmitter on every click instead.
        if (SDKVersion >= 19) {
            initConsumerIr();
        } else if (SDKVersion < 19) {
            // Below API 19 the irda service is only set up on devices that have it, so
            // irdaService and irsendMethod stay null otherwise.
            if (getActivity().getSystemService("irda") != null) {
                initIrdaService();
                hasIrEmitter = irsendMethod != null;
            }
        }

        return rootView;
    }


    //Method which parses an IR pattern into a comma separated frequency and pattern string
    protected String parseIrPattern(String ircode) {

        //Split the hex IR code into its parts
        List<String> rawCodes = new ArrayList<String>(Arrays.asList(ircode.split(" ")));
        // The input must be space separated hex with at least four header words. Fewer throw
        // IndexOutOfBoundsException, and a non-hex word throws NumberFormatException, out of onCreateView.
        rawCodes.remove(0); //remove 0000
        double frequency = (double) Integer.parseInt(rawCodes.remove(0), 16);
        rawCodes.remove(0); // remove first burst pair count
        rawCodes.remove(0); // remove second burst pair count
        // Every word after the four header words is treated as a duration. The burst pair counts
        // are not checked against how many words follow, so all of them are sent.
        for (int i = 0; i < rawCodes.size(); i++) {
            //convert the hex values depending on the android version and manufacturer
            switch (Build.VERSION.SDK_INT) {
                case 19:
                    if (Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                        rawCodes.set(i, Integer.toString(Integer.parseInt(rawCodes.get(i), 16)));
                    } else {
                        rawCodes.set(i, Integer.toString(Integer.parseInt(rawCodes.get(i), 16) * 26)); // from 4.4.3
                    }
                    break;
                case 21:
                    if (Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                        rawCodes.set(i, Integer.toString(Integer.parseInt(rawCodes.get(i), 16) * 26)); // for lollipop htc
                    } else {
                        rawCodes.set(i, Integer.toString(Integer.parseInt(rawCodes.get(i), 16) * 26));// for lollipop
                    }
                    break;
                default:
                    //pre-Kitkat codes stay plain counts unless the device is HTC
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                        // On pre-19 non-HTC devices the word only turns from hex into decimal, so
                        // the string holds a decimal frequency followed by decimal durations.
                        rawCodes.set(i, Integer.toString(Integer.parseInt(rawCodes.get(i), 16)));
                        break;
                    }
                    rawCodes.set(i, Integer.toString(Integer.parseInt(rawCodes.get(i), 16) * 26));
                    break;

            }
        }
        double frequencyForConsumerClass;
        // Turns the frequency word into a carrier frequency in hertz. For 0073, which is 115,
        // 1000000 / (115 * 0.241246) is about 36044.7, and it is truncated to 36044 when prepended
        // below.
        frequencyForConsumerClass = (1000000 / (frequency * 0.241246));
        rawCodes.add(0, Integer.toString((int) frequencyForConsumerClass));
        // Every value, the last one included, is followed by a comma, as in
        // "36044,832,832,1664,...,". String.split in sendConsumerIr drops the trailing empty
        // piece, so the pattern length comes out right.
        String rawCodesAssembler = "";
        for (String string : rawCodes) {
            rawCodesAssembler = rawCodesAssembler + string + ",";
        }
        return rawCodesAssembler;
    }

    //Method which initiates the irda service for pre-Kitkat devices
    public void initIrdaService() {

        //get the ir service and ir send service for devices with ir emitter
        irdaService = getActivity().getSystemService("irda");
        if (irdaService == null) {
            return;
        }
        Class irdaService_class = irdaService.getClass();
        Class[] ir = new Class[1];
        ir[0] = String.class;


        //Access the android irda class to pass the string version of the IR pattern string to it
        try {
            // The lookup is by name with exactly one String parameter. When no such method exists
            // the exception is only logged and irsendMethod stays null.
            irsendMethod = irdaService_class.getMethod("write_irsend", ir);
        } catch (NoSuchMethodException e) {

            e.printStackTrace();
        }
    }

    //Method which initiates consumerIr service for Kitkat and above devices
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        //get consumerIr service for devices with android Kitkat and above
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    @Override
    public void onClick(View v) {
        clickCount++;

        int SDKVersion = android.os.Build.VERSION.SDK_INT;
        if (SDKVersion >= 19) {
            sendConsumerIr(v);
            // On API 19 and above, every seventh button press logs one join_group analytics event
            // and then restarts the count.
            if (clickCount == 7) {
                clickCount = 0;
                Bundle advisorInfo = new Bundle();
                advisorInfo.putString("group_id", "Remote_Button_Clicks");
                advisorInfo.putString("item_id", getActivity().getLocalClassName() + "_RC");

                analytics.logEvent("join_group", advisorInfo);
            }
        } else if (SDKVersion < 19) {
            sendIrdaCommand(v);
        }
    }

}
