/*
 * Shows a TV remote whose buttons send infrared codes through the device's emitter. onCreateView
 * wires each remote button to onClick, sets fade animations on a ViewFlipper, checks for an
 * emitter, turns each hex code string into a comma-separated pulse string keyed by the button's
 * view id, and prepares one sender based on the API level. On KitKat and later, onClick calls
 * sendConsumerIrCode, which splits that string into a frequency and an int pattern for
 * ConsumerIrManager, and logs an analytics event every seventh click. Below KitKat, sendIrdaCode
 * passes the whole string to a write_irsend method found by reflection.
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
import java.util.List;

import newuniversal.tv.lcd.remote.control.R;

/**
 * Acts as the click listener for the remote buttons. All state lives in fields filled in
 * onCreateView, so the send methods depend on that having run first.
 */
public class IrRemoteFragment51 extends androidx.fragment.app.Fragment implements View.OnClickListener {
    View remoteView;
    /**
     * Maps a button's view id to its converted pulse string. A click on a view with no entry gets
     * null and sends nothing.
     */
    SparseArray<String> irCodes;
    /**
     * Boxed flag set in onCreateView. The send methods unbox it, so they must not run before the
     * view is created.
     */
    Boolean hasIrEmitter;
    /**
     * Counts clicks since the view was built. On KitKat and later it goes back to 0 at every
     * seventh click; below KitKat nothing resets it.
     */
    int clickCount;

    FirebaseAnalytics analytics;

    // IRDA stuff
    Object irService;
    /**
     * Set only below KitKat, when the irda service exists and exposes write_irsend(String).
     * Otherwise it stays null, and sendIrdaCode then skips sending.
     */
    Method irsendMethod;
    // End IRDA stuff

    // ConsumerIR stuff
    ConsumerIrManager consumerIrManager;
    // End ConsumerIR stuff


    Button flipButton;
    ViewFlipper viewFlipper;
    Animation inAnimation ;
    Animation outAnimation;


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the view and create some local variables
        remoteView = inflater.inflate(R.layout.view_flipper, container, false);

        // onClick uses this instance for the seventh-click event.
        analytics = FirebaseAnalytics.getInstance(getContext());

        // The seventh-click count starts again each time the view is built.
        clickCount = 0;
        flipButton = (Button) remoteView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) remoteView.findViewById(R.id.viewflipper);


        // Both fades are platform animations loaded with the application context. The flipper
        // plays them whenever it changes page.
        inAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        outAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);

        viewFlipper.setInAnimation(inAnimation);
        viewFlipper.setOutAnimation(outAnimation);

        // The listener is given this fragment itself.
        flipButton.setOnClickListener(new ChannelFlipNextListener(this));



        // On KitKat and later, this asks the package manager for the consumerir feature. Older
        // releases count an emitter as present when the irda system service exists. The result
        // decides whether initIrda runs and whether any code is sent.
        hasIrEmitter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                ? getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir")
                : getActivity().getSystemService("irda") != null;

        // Setup on-click listeners for all of the buttons
        Button btMute = (Button) remoteView.findViewById(R.id.mute);
        // Every remote button shares this fragment as its listener. onClick tells them apart only
        // by the view id, which is also the irCodes key.
        btMute.setOnClickListener(this);
        Button btPowerOnOff = (Button) remoteView.findViewById(R.id.powerOnOff);
        btPowerOnOff.setOnClickListener(this);
        Button btAV = (Button) remoteView.findViewById(R.id.buttonAV);
        btAV.setOnClickListener(this);
        Button bt0 = (Button) remoteView.findViewById(R.id.button0);
        bt0.setOnClickListener(this);
        Button bt1 = (Button) remoteView.findViewById(R.id.button1);
        bt1.setOnClickListener(this);
        Button bt2 = (Button) remoteView.findViewById(R.id.button2);
        bt2.setOnClickListener(this);
        Button bt3 = (Button) remoteView.findViewById(R.id.button3);
        bt3.setOnClickListener(this);
        Button bt4 = (Button) remoteView.findViewById(R.id.button4);
        bt4.setOnClickListener(this);
        Button bt5 = (Button) remoteView.findViewById(R.id.button5);
        bt5.setOnClickListener(this);
        Button bt6 = (Button) remoteView.findViewById(R.id.button6);
        bt6.setOnClickListener(this);
        Button bt7 = (Button) remoteView.findViewById(R.id.button7);
        bt7.setOnClickListener(this);
        Button bt8 = (Button) remoteView.findViewById(R.id.button8);
        bt8.setOnClickListener(this);
        Button bt9 = (Button) remoteView.findViewById(R.id.button9);
        bt9.setOnClickListener(this);
        Button index = (Button) remoteView.findViewById(R.id.index);
        index.setOnClickListener(this);
        Button ch_list = (Button) remoteView.findViewById(R.id.Ch_list);
        ch_list.setOnClickListener(this);
        Button Ok_up = (Button) remoteView.findViewById(R.id.Ok_Up);
        Ok_up.setOnClickListener(this);
        Button Vup = (Button) remoteView.findViewById(R.id.volume_UP);
        Vup.setOnClickListener(this);
        Button Chup = (Button) remoteView.findViewById(R.id.channel_UP);
        Chup.setOnClickListener(this);
        Button ok_left = (Button) remoteView.findViewById(R.id.Ok_left);
        ok_left.setOnClickListener(this);
        Button ok = (Button) remoteView.findViewById(R.id.Ok);
        ok.setOnClickListener(this);
        Button ok_right=(Button) remoteView.findViewById(R.id.Ok_right);
        ok_right.setOnClickListener(this);
        Button Voldown=(Button) remoteView.findViewById(R.id.volume_DOWN);
        Voldown.setOnClickListener(this);
        Button Chdown=(Button) remoteView.findViewById(R.id.channel_DOWN);
        Chdown.setOnClickListener(this);
        Button ok_Down=(Button) remoteView.findViewById(R.id.OK_Down);
        ok_Down.setOnClickListener(this);
        Button menu_full =(Button)remoteView.findViewById(R.id.menu_full);
        menu_full.setOnClickListener(this);
        Button red =(Button)remoteView.findViewById(R.id.red);
        red.setOnClickListener(this);
        Button green =(Button)remoteView.findViewById(R.id.green);
        green.setOnClickListener(this);
        Button blue =(Button)remoteView.findViewById(R.id.blue);
        blue.setOnClickListener(this);
        Button yellow =(Button)remoteView.findViewById(R.id.yellow);
        yellow.setOnClickListener(this);

        // Initialize the SparceArray and add all of the IRDA control codes (converted to pulse strings) to it
        irCodes = new SparseArray<String>();
        // Power
        irCodes.put(R.id.powerOnOff,toPulseString("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0CC8"));
        // MUTE
        irCodes.put(R.id.mute,toPulseString("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0040 0020 0CA8"));
        // AV
        irCodes.put(R.id.buttonAV,toPulseString("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0040 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0CC8"));
        // 1,2,3,4,5,6,7,8,9,0,index,chlist,OKUP,V+,CH+,OKLEFT,OK,OK RIGHT,V-,CH-,OKDOWN,MENU,RED,GREEN,BLUE,YELLOW,
        irCodes.put(R.id.button1,toPulseString("0000 0073 0000 000D 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0CA8"));
        irCodes.put(R.id.button2,toPulseString("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0CC8"));
        irCodes.put(R.id.button3,toPulseString("0000 0073 0000 000D 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0CA8"));
        // The trailing space here creates a trailing empty token. String.split drops it, so this
        // code converts like the others.
        irCodes.put(R.id.button4,toPulseString("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0CC8 "));
        irCodes.put(R.id.button5,toPulseString("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0CA8"));
        irCodes.put(R.id.button6,toPulseString("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0CC8"));
        irCodes.put(R.id.button7,toPulseString("0000 0073 0000 000D 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0CA8"));
        irCodes.put(R.id.button8,toPulseString("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0CC8"));
        irCodes.put(R.id.button9,toPulseString("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0020 0CA8"));
        irCodes.put(R.id.button0,toPulseString("0000 0073 0000 000D 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0CC8"));
        irCodes.put(R.id.index,toPulseString("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0040 0CC8"));
        irCodes.put(R.id.Ch_list,toPulseString("0000 0073 0000 000B 0040 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0020 0020 0020 0020 0CC8"));
        irCodes.put(R.id.volume_UP,toPulseString("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0CC8"));
        irCodes.put(R.id.volume_DOWN,toPulseString("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0CA8"));
        irCodes.put(R.id.channel_UP,toPulseString("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0CC8"));
        irCodes.put(R.id.channel_DOWN,toPulseString("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0040 0020 0CA8"));
        irCodes.put(R.id.menu_full,toPulseString("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0040 0020 0020 0020 0CA8"));
        irCodes.put(R.id.Ok,toPulseString("0000 0073 0000 000B 0040 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0020 0020 0020 0CA8"));
        irCodes.put(R.id.Ok_left,toPulseString("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0040 0020 0CA8"));
        irCodes.put(R.id.Ok_right,toPulseString("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0CC8"));
        irCodes.put(R.id.Ok_Up,toPulseString("0000 0073 0000 000B 0040 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0CC8"));
        irCodes.put(R.id.OK_Down,toPulseString("0000 0073 0000 000B 0040 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0CA8"));
        irCodes.put(R.id.red,toPulseString("0000 0073 0000 000A 0040 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0040 0020 0020 0020 0CA8"));
        irCodes.put(R.id.green,toPulseString("0000 0073 0000 000A 0040 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0020 0020 0CC8"));
        irCodes.put(R.id.blue,toPulseString("0000 0073 0000 000A 0040 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0020 0020 0040 0CC8"));
        irCodes.put(R.id.yellow,toPulseString("0000 0073 0000 000A 0040 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0040 0020 0CA8"));

        // Call the correct initialization code
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Below KitKat, the IRDA lookup runs only when the irda service was found, because
            // initIrda calls getClass on it. On KitKat and later the manager is fetched even
            // without an emitter; the hasIrEmitter check in sendConsumerIrCode then keeps it
            // unused.
            initConsumerIr();
        } else if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasIrEmitter)
            initIrda();

        return remoteView;
    }

    // Convert a hex IR code to a comma-separated string: carrier frequency first, then the pulse durations
    protected String toPulseString(String pulseString) {
        // Tokens are split on single spaces. The first four are a header: the second is read as
        // hex into freq (for example, "0073" gives 115), and the others are discarded. A string
        // with fewer than four tokens makes remove throw IndexOutOfBoundsException.
        String[] split = pulseString.split(" ");
        List<String> tokens = new ArrayList<String>(Arrays.asList(split));
        tokens.remove(0);
        int freq = Integer.parseInt(tokens.remove(0), 16);
        tokens.remove(0);
        tokens.remove(0);

        int temp;
        // Each remaining token is replaced in place by a decimal value. The branch taken depends
        // only on the device, so every code on one device is scaled the same way. Note that
        // Build.VERSION.RELEASE is compared with "4.4.3" as a string, character by character.
        for(int i = 0; i < tokens.size(); i++) {
            // On API 19 before 4.4.3 the durations are passed on as plain decimal carrier-cycle
            // counts, e.g. "0020" becomes 32, with no scaling.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0)
                temp = Integer.parseInt(tokens.get(i), 16);
            else if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // From 4.4.3 on, or on HTC devices, each cycle count is multiplied by 26, e.g.
                // 0x0020 = 32 becomes 832 and 0x0CC8 = 3272 becomes 85072.
                temp = Integer.parseInt(tokens.get(i), 16) * 26;
            } else {
                // Below KitKat on other makers the token becomes its plain decimal count, e.g.
                // "0020" becomes 32, with no scaling.
                temp = Integer.parseInt(tokens.get(i), 16);
            }
            tokens.set(i, Integer.toString(temp));
        }
        // Worked example with freq 115: 115 * 0.241246 = 27.74329, and 1000000 / 27.74329 ≈
        // 36044.75, which the cast truncates to 36044. A freq of 0 divides by 0.0, and the cast of
        // Infinity gives Integer.MAX_VALUE.
        int f1 =(int)(1000000 /(freq * 0.241246));
        // Putting this value at index 0 is what lets sendConsumerIrCode read split[0] as the
        // frequency and the rest as the pattern.
        tokens.add(0, Integer.toString(f1));
        String out = "";
        // Every value, including the last, is followed by a comma, as in "36044,832,...,85072,".
        // split removes that trailing empty field again in sendConsumerIrCode.
        for(String s : tokens)
            out += s + ",";
        return out;
    }

    // Send an IR code through the IRDA service
    private void sendIrdaCode(View view) {
        // Holds the comma-separated pulse string built by toPulseString, which is passed unchanged
        // to write_irsend. It is null for buttons without an irCodes entry.
        String hex = irCodes.get(view.getId());

        // Sends only when the button has a code, an emitter was detected and the reflective lookup
        // succeeded. irService is the object the method was looked up on.
        if(hex != null && hasIrEmitter && irsendMethod != null) {
            try {
                // Reflection wraps any exception thrown by write_irsend in
                // InvocationTargetException. All three failures are only printed, so a failed send
                // gives the user no sign.
                irsendMethod.invoke(irService, hex);
            } catch(IllegalArgumentException e) {
                e.printStackTrace();
            } catch(IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else {
            hasIrEmitter.booleanValue();
        }
    }

    // Send an IR code using the ConsumerIrManager
    @TargetApi(Build.VERSION_CODES.M)
    private void sendConsumerIrCode(View view) {
        // Null for views without an entry in irCodes, and those send nothing.
        String pulse = irCodes.get(view.getId());
        if(pulse != null && hasIrEmitter) {
            // split[0] is the frequency that toPulseString placed first. The empty field after the
            // final comma is dropped, so the other split.length - 1 fields fill the pattern
            // exactly. For example, "36044,832,832," gives frequency 36044 and pattern {832, 832}.
            final String[] split = pulse.split(",");
            int[] pattern = new int[split.length - 1];
            for(int i = 0; i < pattern.length; i++) {
                pattern[i] = Integer.parseInt(split[i + 1]);
                Log.d("PATTERN", split[i+1]);
            }
            try {
                // The same frequency and pattern are transmitted twice in a row. An
                // IllegalArgumentException from the manager is only printed.
                consumerIrManager.transmit(Integer.parseInt(split[0]), pattern);
                consumerIrManager.transmit(Integer.parseInt(split[0]), pattern);
                Log.d("FREQ", split[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else {
            hasIrEmitter.booleanValue();
        }
    }

    // Look up the IRDA service and its write_irsend method via reflection
    public void initIrda() {
        // Precondition: the irda service exists. onCreateView calls this only below KitKat after
        // getSystemService("irda") returned non-null; otherwise getClass would throw
        // NullPointerException.
        irService = getActivity().getSystemService("irda");
        Class irdaClass = irService.getClass();
        Class[] paramSig = new Class[1];
        paramSig[0] = String.class;
        try {
            // Looks for a public method named write_irsend taking one String. If there is none,
            // irsendMethod stays null and sendIrdaCode never sends.
            irsendMethod = irdaClass.getMethod("write_irsend", paramSig);
        } catch (NoSuchMethodException e) {
            // No IRDA method found
            e.printStackTrace();
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        // Called on KitKat and later whether or not an emitter was found. Only sendConsumerIrCode
        // uses the result.
        consumerIrManager = (android.hardware.ConsumerIrManager)getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    @Override
    public void onClick(View view) {
        // Counted before the API branch, so clicks below KitKat also raise it, although only the
        // KitKat branch checks and resets it.
        clickCount++;

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            sendConsumerIrCode(view);
            // On KitKat and later, clicks 7, 14, 21 and so on each log one JOIN_GROUP event, whose
            // ITEM_ID is the activity's local class name plus "_RC", and then the count starts
            // again.
            if (clickCount == 7) {
                clickCount = 0;
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName() + "_RC");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, bundle);

            }
        }
        else if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
            sendIrdaCode(view);
    }
}
