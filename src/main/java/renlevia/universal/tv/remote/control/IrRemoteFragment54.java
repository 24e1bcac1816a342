/*
 * Fragment that shows a TV remote layout inside a ViewFlipper and sends an infrared code when one
 * of its buttons is pressed. onCreateView wires the remote buttons to this fragment. It turns each
 * hex code into a "frequency,value,value,...," string stored under the button's view id. It also
 * picks the IR backend by SDK level: ConsumerIrManager from KitKat on, and a reflected irda
 * write_irsend method before that. onClick looks up the pressed view's string and passes it to
 * that backend, and on the KitKat path it also counts clicks for analytics. onCreateView has to
 * run before any click, since it fills the map, the capability flag and the backend handles.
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

import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import newuniversal.tv.lcd.remote.control.R;

/**
 * The fragment itself is the click listener for the remote buttons. The flipper button gets a
 * separate listener, so its clicks never reach onClick here.
 */
public class IrRemoteFragment54 extends Fragment implements View.OnClickListener {
    View rootView;
    /**
     * Assigned only on KitKat and later, by initConsumerIr(); below KitKat it stays null and only
     * the irda path is used.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * Maps a view id to its converted pattern string and is rebuilt on each onCreateView; a view
     * id with no entry makes both send paths do nothing.
     */
    SparseArray<String> irPatterns;
    FirebaseAnalytics analytics;
    /**
     * Boxed flag, unboxed by both send paths. It starts as the consumer-IR feature check and,
     * below KitKat with an irda service, is replaced by whether write_irsend was found.
     */
    Boolean hasIrBlaster;
    /**
     * irdaService and irsendMethod are set only below KitKat when the irda service exists;
     * sendIrdaCommand invokes the method on that same service object.
     */
    Object irdaService;
    Method irsendMethod;
    /**
     * Clicks since the last analytics event; set to 0 in onCreateView, so recreating the view
     * restarts the count.
     */
    int clickCount;
    ViewFlipper viewFlipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    Button flipperButton;
    @Override
    public void onResume(){
        super.onResume();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the view and the framework adds it to
        // the container itself.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        analytics = FirebaseAnalytics.getInstance(getContext());
        clickCount = 0;
        flipperButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);

        // Both fade animations come from the platform's animation resources and are applied to
        // every page change of the flipper.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);

        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        // Page flipping is handled by this separate listener, which is handed this fragment.
        flipperButton.setOnClickListener(new DirectionFlipNextListener(this));


        // Assigned before any button gets this fragment as listener, so the flag is already set
        // when a click arrives through them; the irda branch below may overwrite it.
        hasIrBlaster = getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

        // Each button from here on sends its clicks to onClick, which finds the code to send from
        // the clicked view's id.
        Button mute = (Button) rootView.findViewById(R.id.mute);
        mute.setOnClickListener(this);
        Button power = (Button) rootView.findViewById(R.id.powerOnOff);
        power.setOnClickListener(this);
        Button buttonavc = (Button) rootView.findViewById(R.id.buttonAV);
        buttonavc.setOnClickListener(this);
        Button value0 = (Button) rootView.findViewById(R.id.button0);
        value0.setOnClickListener(this);
        Button value1 = (Button) rootView.findViewById(R.id.button1);
        value1.setOnClickListener(this);
        Button value2 = (Button) rootView.findViewById(R.id.button2);
        value2.setOnClickListener(this);
        Button value3 = (Button) rootView.findViewById(R.id.button3);
        value3.setOnClickListener(this);
        Button value4 = (Button) rootView.findViewById(R.id.button4);
        value4.setOnClickListener(this);
        Button value5 = (Button) rootView.findViewById(R.id.button5);
        value5.setOnClickListener(this);
        Button value6 = (Button) rootView.findViewById(R.id.button6);
        value6.setOnClickListener(this);
        Button value7 = (Button) rootView.findViewById(R.id.button7);
        value7.setOnClickListener(this);
        Button value8 = (Button) rootView.findViewById(R.id.button8);
        value8.setOnClickListener(this);
        Button value9 = (Button) rootView.findViewById(R.id.button9);
        value9.setOnClickListener(this);
        Button buttonindex = (Button) rootView.findViewById(R.id.index);
        buttonindex.setOnClickListener(this);
        Button chmode = (Button) rootView.findViewById(R.id.Ch_list);
        chmode.setOnClickListener(this);
        Button up = (Button) rootView.findViewById(R.id.Ok_Up);
        up.setOnClickListener(this);
        Button volplus = (Button) rootView.findViewById(R.id.volume_UP);
        volplus.setOnClickListener(this);
        Button chplus = (Button) rootView.findViewById(R.id.channel_UP);
        chplus.setOnClickListener(this);
        Button left = (Button) rootView.findViewById(R.id.Ok_left);
        left.setOnClickListener(this);
        Button ok = (Button) rootView.findViewById(R.id.Ok);
        ok.setOnClickListener(this);
        Button right = (Button) rootView.findViewById(R.id.Ok_right);
        right.setOnClickListener(this);
        Button volmin = (Button) rootView.findViewById(R.id.volume_DOWN);
        volmin.setOnClickListener(this);
        Button chmin = (Button) rootView.findViewById(R.id.channel_DOWN);
        chmin.setOnClickListener(this);
        Button down = (Button) rootView.findViewById(R.id.OK_Down);
        down.setOnClickListener(this);
        Button menu = (Button) rootView.findViewById(R.id.menu_full);
        menu.setOnClickListener(this);
        Button red = (Button) rootView.findViewById(R.id.red);
        red.setOnClickListener(this);
        Button green = (Button) rootView.findViewById(R.id.green);
        green.setOnClickListener(this);
        Button blue = (Button) rootView.findViewById(R.id.blue);
        blue.setOnClickListener(this);
        Button yellow = (Button) rootView.findViewById(R.id.yellow);
        yellow.setOnClickListener(this);

        // Each onCreateView builds a fresh map, so buildIrPattern runs once per code per view
        // creation, not once per click.
        irPatterns = new SparseArray<String>();

        // Keys are the same view ids registered above, and every registered remote button has an
        // entry. A malformed code string would throw from buildIrPattern and abort onCreateView.
        irPatterns.put(R.id.powerOnOff,                         buildIrPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0044 0022 0022 0044 0022 0022 0A40"));
        irPatterns.put(R.id.mute,                               buildIrPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0044 0022 0022 0044 0044 0022 0A40"));
        irPatterns.put(R.id.buttonAV,                           buildIrPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0A40"));

        irPatterns.put(R.id.button1,                            buildIrPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0A40"));
        irPatterns.put(R.id.button2,                            buildIrPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0022 0022 0044 0044 0A40"));
        irPatterns.put(R.id.button3,                            buildIrPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0A40"));
        irPatterns.put(R.id.button4,                            buildIrPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0044 0044 0022 0022 0A40"));
        irPatterns.put(R.id.button5,                            buildIrPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0044 0044 0044 0022 0A40"));
        irPatterns.put(R.id.button6,                            buildIrPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0044 0022 0022 0044 0A40"));
        irPatterns.put(R.id.button7,                            buildIrPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0A40"));
        irPatterns.put(R.id.button8,                            buildIrPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0044 0044 0022 0022 0022 0022 0A40"));
        irPatterns.put(R.id.button9,                            buildIrPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0044 0044 0022 0022 0044 0022 0A40"));
        irPatterns.put(R.id.button0,                            buildIrPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0A40"));
        irPatterns.put(R.id.index,                              buildIrPattern("0000 006D 000A 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0044 0044 0022 0022 0044 0044 0A40"));
        irPatterns.put(R.id.Ch_list,                              buildIrPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0044 0022 0022 0022 0022 0044 0A40"));

        irPatterns.put(R.id.volume_UP,                          buildIrPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0044 0044 0022 0022 0022 0022 0022 0022 0A40"));
        irPatterns.put(R.id.volume_DOWN,                        buildIrPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0044 0044 0022 0022 0022 0022 0044 0022 0A40"));
        irPatterns.put(R.id.channel_UP,                         buildIrPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0A40"));
        irPatterns.put(R.id.channel_DOWN,                       buildIrPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0A40"));

        irPatterns.put(R.id.menu_full,                                buildIrPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0A40"));

        irPatterns.put(R.id.Ok,                                 buildIrPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0044 0044 0044 0044 0022 0A40"));
        irPatterns.put(R.id.Ok_left,                            buildIrPattern("0000 006D 000A 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0044 0044 0044 0044 0044 0022 0A40"));
        irPatterns.put(R.id.Ok_right,                           buildIrPattern("0000 006D 000A 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0044 0044 0044 0022 0022 0044 0A40"));
        irPatterns.put(R.id.Ok_Up,                              buildIrPattern("0000 006D 000A 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0044 0044 0044 0044 0022 0022 0A40"));
        irPatterns.put(R.id.OK_Down,                            buildIrPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0044 0044 0022 0022 0044 0022 0022 0022 0A40"));


        irPatterns.put(R.id.red,                                buildIrPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0022 0A40"));
        irPatterns.put(R.id.green,                              buildIrPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0044 0044 0022 0022 0044 0A40"));
        irPatterns.put(R.id.blue,                               buildIrPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0044 0044 0044 0022 0022 0A40"));
        irPatterns.put(R.id.yellow,                             buildIrPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0044 0022 0022 0044 0044 0A40"));

        // KitKat and later always get a ConsumerIrManager, with or without the feature. The irda
        // lookup runs only below KitKat and only with the irda service present.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getActivity().getSystemService("irda") != null) {
            initIrda();
            // Below KitKat the flag now reflects only whether write_irsend was found. Without an
            // irda service the feature-check value is kept, but irsendMethod stays null, so
            // sendIrdaCommand sends nothing.
            hasIrBlaster = irsendMethod != null;
        }

        return rootView;
    }

    // Converts a hex IR code into a "frequency,value,value,..." string.
    protected String buildIrPattern(String pattern) {
        // Splits on single spaces, so fields must be separated by exactly one space. The list is
        // copied into an ArrayList because the list from Arrays.asList is fixed-size and would
        // reject the remove calls below.
        List<String> patternList = new ArrayList<String>(Arrays.asList(pattern.split(" ")));

        patternList.remove(0); // ignore
        int frequency = Integer.parseInt(patternList.remove(0), 16); // frequency
        // The third and fourth header fields are dropped as well, leaving only the values that
        // become the transmit pattern.
        patternList.remove(0);
        patternList.remove(0);

        // convert the hex values to decimal, scaled by 26 on newer or HTC devices
        for (int i = 0; i < patternList.size(); i++) {

            // API 19 before 4.4.3 gets plain decimal counts, so 0022 becomes 34. Devices matching
            // neither branch (below KitKat and not HTC) get plain decimal counts too.
            if((Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0)){
                // Build.VERSION.RELEASE is compared as a string, lexicographically, so "4.4.2"
                // takes this branch and "4.4.3" or "4.4.4" take the next. The test repeats for
                // every element but always picks the same branch, since the Build fields do not
                // change.
                patternList.set(i, Integer.toString(Integer.parseInt(patternList.get(i), 16)));
            }

            else if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) || (Build.MANUFACTURER.equalsIgnoreCase("HTC"))) {
                // API 19 from 4.4.3 on, any later API, and HTC devices below KitKat land here:
                // 0022 becomes 34 * 26 = 884.
                patternList.set(i, Integer.toString(Integer.parseInt(patternList.get(i), 16) * 26));
            }

            else {
                patternList.set(i, Integer.toString(Integer.parseInt(patternList.get(i), 16)));
            }
        }

        // prepend the carrier frequency
        patternList.add(0, Integer.toString((int) (1000000L / (frequency * 0.241246))));

        // join the values into a comma-separated string
        String prunedPattern = "";
        // By here the list starts with the computed frequency. For example, a second field of 0064
        // gives 100, and 1000000 / (100 * 0.241246) = 41451.3, which the int cast truncates to
        // 41451. Every value, the last one included, is followed by a comma, so a two-value code
        // yields "41451,884,884,".
        for (String bar : patternList) {
            prunedPattern = prunedPattern + bar + ",";
        }
        // The trailing comma does not reach transmitConsumerIr's array, because String.split drops
        // trailing empty strings; sendIrdaCommand passes the string unchanged.
        return prunedPattern;
    }

    /**
     * Called only below KitKat, and only when the 'irda' service exists. If write_irsend(String)
     * is absent, the exception is printed and irsendMethod stays null.
     */
    public void initIrda() {
        // The service object is kept in a field because the reflected method has to be invoked on
        // this same instance when sending.
        irdaService = getActivity().getSystemService("irda");
        Class irdaClass = irdaService.getClass();
        // getMethod looks for a public method named write_irsend that takes exactly one String,
        // matching the single pattern string passed when sending.
        Class myArgs[] = new Class[1];
        myArgs[0] = String.class;

        try {
            irsendMethod = irdaClass.getMethod("write_irsend", myArgs);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    @TargetApi(23)
    public void initConsumerIr() {
        // Kept for transmitConsumerIr, which is the only reader of this manager.
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    private void sendIrdaCommand(View v) {
        // The lookup gives null for any view id not placed in irPatterns.
        String irCommand = irPatterns.get(v.getId());

        // Unmapped ids, devices without the IR feature and a missing write_irsend send nothing.
        if ((irCommand != null) && hasIrBlaster && (irsendMethod != null)) {
            try {
                // The whole string, frequency and trailing comma included, goes to write_irsend as
                // is. Reflection and call failures are printed and not rethrown.
                irsendMethod.invoke(irdaService, irCommand);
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
    private void transmitConsumerIr(View v) {
        String irCommand = irPatterns.get(v.getId());

        if ((irCommand != null) && hasIrBlaster) {
            // Element 0 is the frequency and the rest are pattern values. For example,
            // "41451,884,884," splits into three elements, so patternInt gets two.
            String[] pattern = irCommand.split(",");
            int[] patternInt = new int[pattern.length - 1];

            for (int i = 0; i < patternInt.length; i++) {
                // Indexes are shifted by one, so patternInt[0] takes pattern[1]. This parse sits
                // outside the try, so a non-numeric value throws out of onClick.
                patternInt[i] = Integer.parseInt(pattern[i+1]);
                Log.d("PATTERN", pattern[i+1]);
            }
            try {
                // The same frequency and pattern are transmitted twice back to back on every
                // press.
                consumerIrManager.transmit(Integer.parseInt(pattern[0]), patternInt);
                consumerIrManager.transmit(Integer.parseInt(pattern[0]), patternInt);

                Log.d("FREQ", pattern[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Incremented before the SDK check, so clicks on either path are counted.
        clickCount++;
        // Uses the same SDK test as onCreateView, so the backend handle set there is the one used
        // here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitConsumerIr(v);
            // The counter resets only on this path. Every seventh click logs one join_group event
            // tagged with getActivity().getLocalClassName() plus "_RC".
            if(clickCount == 7) {
                clickCount = 0;
                Bundle bundle = new Bundle();
                bundle.putString("group_id", "Remote_Button_Clicks");
                bundle.putString("item_id", getActivity().getLocalClassName() + "_RC");
                analytics.logEvent("join_group", bundle);
            }
        }
        else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // Below KitKat the code is sent through the reflected irda method, and no analytics
            // event is logged.
            sendIrdaCommand(v);
        }
    }
}
