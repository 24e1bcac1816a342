/*
 * Builds an infrared remote-control page inside a view flipper and sends an IR code when one of
 * its buttons is clicked. onCreateView inflates the layout and routes every remote button to this
 * fragment's onClick. It turns each button's hex code through parsePattern into a comma-separated
 * decimal string, keyed by view id in irPatterns, and sets up an IR path that depends on the API
 * level. On KitKat and later onClick sends through transmitPattern and ConsumerIrManager, while
 * below KitKat it sends through sendLegacy and a write_irsend method found by reflection on the
 * "irda" system service. onCreateView has to run before any click, since it fills irPatterns,
 * hasIrSupport and the IR handles.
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

public class IrRemoteFragment62 extends androidx.fragment.app.Fragment
    implements View.OnClickListener {


    /**
     * Comes from the package manager's consumerir feature check, or below KitKat from the irda
     * lookup. Both send paths do nothing while it is false.
     */
    Boolean hasIrSupport;
    /**
     * Set by useConsumerIrService on KitKat and later, and transmitPattern calls it directly, so
     * onCreateView must have set it before a click arrives.
     */
    ConsumerIrManager consumerIr;
    /**
     * Maps a button's view id to the string parsePattern built from its hex code, with the carrier
     * frequency first and then the pulse lengths, each followed by a comma. An id with no entry
     * makes both send paths do nothing.
     */
    SparseArray<String> irPatterns;

    /**
     * Loaded from the platform fade resources and set as the flipper's in and out transitions in
     * onCreateView.
     */
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    Button flipButton;
    ViewFlipper viewFlipper;
    /**
     * Incremented on every remote-button click. On KitKat and later it goes back to zero each time
     * it reaches 7 and an analytics event is logged; below KitKat nothing resets it.
     */
    int clickCount;
    FirebaseAnalytics analytics;
    View rootView;

/**
 * The "irda" system service object, used below KitKat as the receiver of the reflective
 * write_irsend call in sendLegacy.
 */
Object irService;
/**
 * Public write_irsend(String) method of irService found by reflection. It stays null when the
 * service is missing or has no such method, and onCreateView then sets hasIrSupport to false on
 * that path.
 */
Method writeIrsend;

    @Override
    public void onResume()
    {

        super.onResume();

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        analytics = FirebaseAnalytics.getInstance(this.getContext());
        // Reset each time the view is rebuilt, so the every-seventh-click count starts over with a
        // new view.
        clickCount = 0;
        flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        fadeInAnimation = AnimationUtils.loadAnimation(getContext()
            .getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext()
            .getApplicationContext(), android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        // The flip button has its own listener, so its clicks never reach onClick and do not count
        // toward clickCount.
        flipButton.setOnClickListener(new IrRemoteFragment62NextListener(this));

        // Starting value of the IR flag. The KitKat-and-later path keeps it, and the irda branch
        // below KitKat replaces it.
        hasIrSupport = getActivity().getApplicationContext()
            .getPackageManager()
            .hasSystemFeature("android.hardware.consumerir");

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


        // Rebuilt on every onCreateView, so the map always belongs to the view just inflated.
        irPatterns = new SparseArray<>();

        // Each key is a button id registered above. Ok_Up, Ok_left, Ok_right and OK_Down have
        // click listeners but no entry, so clicking them transmits nothing while still counting
        // toward clickCount.
        irPatterns.put(R.id.powerOnOff, parsePattern("0000 0075 0000 0011 0010 003D 0010 003D 0010 003D 0011 0015 0011 0016 0010 0015 0010 003D 0010 0015 0010 0016 0010 003D 0011 0016 0010 0016 0010 0016 0010 0016 0010 0016 0010 0016 0014 032B"));
        irPatterns.put(R.id.mute, parsePattern("0000 0075 0000 0011 0010 003C 0010 003C 0010 003C 0010 0015 0010 0015 0010 0015 0010 003C 0010 0015 0010 0015 0010 003C 0010 0015 0010 0015 0010 003C 0010 003C 0010 0015 0010 0015 0014 0329"));
        irPatterns.put(R.id.buttonAV, parsePattern("0000 0075 0000 0011 0010 003D 0011 003D 0010 003D 0010 0016 0010 0015 0010 0016 0010 003D 0011 0016 0010 0016 0010 003D 0010 0015 0010 003D 0010 003D 0011 003D 0010 0016 0010 0016 0014 032B"));
        irPatterns.put(R.id.button1, parsePattern("0000 0075 0000 0011 0010 003C 0010 003C 0010 003C 0010 0015 0010 0015 0010 0015 0010 003C 0010 0015 0010 0015 0010 0015 0010 0015 0010 0015 0010 0015 0010 0015 0010 0015 0010 0015 0014 032A"));
        irPatterns.put(R.id.button2, parsePattern("0000 0075 0000 0011 0010 003D 0010 003D 0010 003D 0010 0015 0010 0015 0010 0015 0010 003D 0010 0015 0010 0015 0010 0015 0010 0016 0010 003C 0010 0015 0010 0015 0010 0016 0010 0015 0014 032B"));
        irPatterns.put(R.id.button3, parsePattern("0000 0075 0000 0011 0010 003D 0010 003D 0010 003D 0010 0016 0010 0015 0010 0015 0010 003D 0010 0015 0010 0016 0010 0015 0010 0016 0010 0015 0010 003D 0010 0015 0010 0016 0010 0016 0014 032C"));
        irPatterns.put(R.id.button4, parsePattern("0000 0074 0000 0011 0010 003D 0010 003D 0010 003D 0010 0015 0010 0015 0010 0015 0010 003D 0010 0015 0010 0015 0010 0015 0010 0015 0010 003D 0010 003D 0010 0015 0010 0015 0010 0015 0014 032C"));
        irPatterns.put(R.id.button5, parsePattern("0000 0075 0000 0011 0010 003D 0010 003D 0010 003D 0010 0016 0010 0015 0010 0015 0010 003D 0010 0015 0010 0016 0010 0015 0010 0016 0010 0015 0010 0015 0010 003D 0010 0015 0010 0016 0014 032B"));
        irPatterns.put(R.id.button6, parsePattern("0000 0075 0000 0011 0010 003D 0010 003D 0010 003D 0010 0016 0010 0016 0010 0016 0010 003D 0010 0015 0010 0015 0010 0016 0010 0016 0010 003D 0010 0015 0010 003D 0010 0016 0010 0016 0014 032C"));
        irPatterns.put(R.id.button7, parsePattern("0000 0075 0000 0011 0010 003D 0010 003D 0010 003D 0010 0016 0010 0015 0010 0015 0010 003D 0010 0015 0010 0015 0010 0016 0010 0016 0010 0016 0010 003D 0010 003D 0010 0016 0010 0015 0014 032B"));
        irPatterns.put(R.id.button8, parsePattern("0000 0075 0000 0011 0010 003D 0010 003D 0010 003D 0010 0016 0010 0016 0010 0015 0010 003D 0010 0016 0010 0015 0010 0016 0010 0016 0010 003D 0010 003D 0010 003D 0010 0015 0010 0016 0014 032C"));
        irPatterns.put(R.id.button9, parsePattern("0000 0075 0000 0011 0010 003D 0010 003C 0010 003D 0010 0015 0010 0015 0010 0015 0010 003D 0010 0015 0010 003D 0010 0015 0010 0015 0010 0015 0010 0015 0010 0015 0010 0015 0010 0015 0014 032A"));
        irPatterns.put(R.id.button0, parsePattern("0000 0075 0000 0011 0010 003D 0010 003D 0010 003D 0010 0016 0010 0016 0010 0015 0010 003D 0010 0015 0010 003D 0010 0015 0010 0015 0010 003D 0010 0016 0010 0016 0010 0016 0010 0015 0014 032C"));
        irPatterns.put(R.id.index, parsePattern("0000 0075 0000 0011 0010 003D 0010 003D 0010 003D 0010 0016 0010 0015 0010 0015 0010 003D 0010 0016 0010 003D 0010 003D 0010 0016 0010 003D 0010 003D 0010 0015 0010 0015 0010 0016 0014 032B"));
        irPatterns.put(R.id.Ch_list, parsePattern("0000 0075 0000 0011 0010 003D 0010 003D 0010 003D 0010 0015 0010 0015 0010 0015 0010 003D 0010 0016 0010 003D 0010 0015 0010 0015 0010 0015 0010 003D 0010 0015 0010 0015 0010 0015 0014 032C"));
        irPatterns.put(R.id.volume_UP, parsePattern("0000 0075 0000 0011 0010 003C 0010 003D 0010 003C 0010 0015 0010 0015 0010 0015 0010 003D 0010 0016 0010 0015 0010 003D 0010 0015 0010 0015 0010 0015 0010 003D 0010 0015 0010 0015 0014 032B"));
        irPatterns.put(R.id.volume_DOWN, parsePattern("0000 0075 0000 0011 0010 003D 0010 003D 0010 003D 0010 0016 0010 0016 0010 0015 0010 003D 0010 0016 0010 0015 0010 003D 0010 0016 0010 003D 0010 0016 0010 003D 0010 0015 0010 0016 0014 032B"));
        irPatterns.put(R.id.channel_UP, parsePattern("0000 0075 0000 0011 0010 003C 0010 003D 0010 003C 0010 0015 0010 0015 0010 0015 0010 003D 0010 0015 0010 0015 0010 003D 0010 0015 0010 003C 0010 0015 0010 0015 0010 0015 0010 0015 0014 032B"));
        irPatterns.put(R.id.channel_DOWN, parsePattern("0000 0075 0000 0011 0010 003D 0010 003D 0010 003D 0010 0015 0010 0015 0010 0015 0010 003C 0010 0015 0010 0015 0010 003D 0010 0015 0010 0015 0010 003D 0010 0015 0010 0015 0010 0015 0014 032A"));
        irPatterns.put(R.id.menu_full, parsePattern("0000 0075 0000 0011 0010 003C 0010 003C 0010 003C 0010 0015 0010 0015 0010 0015 0010 003C 0010 0015 0010 0015 0010 003C 0010 0015 0010 0015 0010 003C 0010 003C 0010 0015 0010 0015 0014 0329"));
        irPatterns.put(R.id.Ok, parsePattern("0000 0075 0000 0011 0010 003D 0010 003D 0010 003D 0010 0015 0010 0015 0010 0015 0010 003D 0010 0015 0010 0015 0010 0015 0010 003D 0010 0015 0010 0015 0010 0015 0010 0015 0010 0015 0014 032B"));
        irPatterns.put(R.id.red, parsePattern("0000 0075 0000 0011 0010 003D 0010 003D 0010 003D 0010 0015 0011 0015 0011 0015 0010 003D 0010 0015 0010 003D 0010 003D 0011 003D 0010 0015 0010 003D 0010 0015 0010 0015 0010 0015 0014 032A"));
        irPatterns.put(R.id.green, parsePattern("0000 0075 0000 0011 0010 003D 0010 003D 0010 003D 0010 0016 0011 0015 0010 0016 0010 003D 0010 0015 0010 0016 0010 003D 0011 003D 0010 003D 0010 0016 0010 0016 0010 0015 0010 0016 0014 032B"));
        irPatterns.put(R.id.blue, parsePattern("0000 0075 0000 0011 0010 003D 0010 003D 0011 003D 0010 0015 0010 0015 0010 0015 0010 003D 0010 0015 0011 003D 0010 003D 0010 0015 0010 003C 0010 0016 0011 003D 0010 0015 0010 003D 0014 032B"));
        irPatterns.put(R.id.yellow, parsePattern("0000 0075 0000 0011 0010 003D 0010 003D 0010 003D 0010 0015 0010 0015 0010 0015 0010 003D 0010 0015 0010 0015 0010 0015 0010 003D 0010 003D 0010 0015 0010 0015 0010 0015 0010 0015 0014 032B"));


        // On KitKat and later only the manager is fetched and hasIrSupport keeps the feature-check
        // value. Below KitKat the irda branch runs only when that service exists. If it does not,
        // writeIrsend stays null and sendLegacy sends nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { // Tries to use the System ´Service
            useConsumerIrService();
                } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getActivity().getSystemService("irda") != null) {
        useIrdaService();
        // Replaces the feature-check result with whether the reflective lookup found write_irsend,
        // so a null method means no IR support here.
        hasIrSupport = writeIrsend != null;
                }

        return rootView;
    }

    /**
     * Example on a version after KitKat 4.4.3: "0000 006D 0000 0002 0010 003D" loses its first
     * word. 0x6D = 109 becomes the frequency, and the next two words are dropped. The remaining
     * 0x10 = 16 and 0x3D = 61 are multiplied by 26 to give 416 and 1586. 1000000 / (109 *
     * 0.241246) truncates to 38028, which goes in front, so the result is "38028,416,1586,".
     */
    protected String parsePattern(String pattern) {

        // Explodes the Pattern into an ArrayList removing the first element
        List<String> listPattern = new ArrayList<>(Arrays.asList(pattern.split(" ")));
        // Drops the first word so the next word read is the one parsed as the frequency.
        listPattern.remove(0);

        // Extracts the frequency and removes the next two
        int frequency = Integer.parseInt(listPattern.remove(0), 16);
        // These two removals leave only the pulse-length words for the loop below.
        listPattern.remove(0);
        listPattern.remove(0);

        //iterate through all of the elements, converting them into decimal numbers.
        for (int i = 0; i < listPattern.size(); i++) {
            // Computed per word by one of three branches chosen by the build's version and maker.
            int result;
            // On KitKat before 4.4.3 the raw counts are used; later and HTC devices get them scaled
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT
                    && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                // Build.VERSION.RELEASE is compared as a string, character by character, so "4.4"
                // and "4.4.2" both count as earlier than "4.4.3".
                result = Integer.parseInt(listPattern.get(i), 16);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ||
                    Build.MANUFACTURER.equalsIgnoreCase("HTC")) {  //multiplies each element by 26.
                // For example, 0x15 = 21 becomes 546.
                result = Integer.parseInt(listPattern.get(i), 16) * 26;
            } else {
                // On other builds and makers the raw count is kept, written in decimal.
                result = Integer.parseInt(listPattern.get(i), 16);
            }
            // Replaces the hex word in place, so after the loop every element is a decimal string.
            listPattern.set(i, Integer.toString(result));
        }

        // Adds the calculated modulation frequency to the beginning of the array (delimited by ',').
        listPattern.add(0, Integer.toString((int) (1000000 / ((double) frequency * 0.241246))));

        // Stitches together each integer in the list, dividing each with a comma(,).
        String returnPattern = "";
        // Each value, the last included, gets a trailing comma. String.split in transmitPattern
        // discards the resulting trailing empty part.
        for (String aListPattern : listPattern) {
            returnPattern += aListPattern + ",";
        }
        //Return the pattern as comma-separated decimal values
        return returnPattern;
    }



    /**
     * Returns early and leaves writeIrsend null when the "irda" service is absent. Otherwise it
     * looks up a public method named write_irsend that takes one String.
     */
    public void useIrdaService() {
        irService = getActivity().getSystemService("irda");
        if (irService == null) {
            return;
        }
        Class c = irService.getClass();
        Class[] paramTypes = new Class[1];
        paramTypes[0] = String.class;
        try {
            // getMethod finds only public methods, declared or inherited, that match both the name
            // and the single String parameter.
            writeIrsend = c.getMethod("write_irsend", paramTypes);
        } catch (NoSuchMethodException e) {
            // A missing method is only printed, so writeIrsend stays null and later sends are
            // skipped.
            e.printStackTrace();
        }
    }
      @TargetApi(Build.VERSION_CODES.M)
    public void useConsumerIrService() {
        // Fetches the platform consumer-IR manager. onCreateView calls this only on KitKat and
        // later.
        consumerIr = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }
    /**
     * Passes the whole parsePattern string, including the leading frequency and the trailing
     * comma, to write_irsend on irService. It sends only when the clicked id has a pattern,
     * hasIrSupport is true and the method was found.
     */
    private void sendLegacy(View view) {

        try {

            String thisPattern = irPatterns.get(view.getId());
            if ((thisPattern != null) && (hasIrSupport) && (writeIrsend != null)) {
                // Reflection failures in the three catches below are printed and swallowed, so a
                // failed send shows only in the log.
                writeIrsend.invoke(irService, thisPattern);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }


    //========================================================
    //============= | IR Methods | ==========================
    //========================================================

    @TargetApi(Build.VERSION_CODES.M)
    private void transmitPattern(View view){

        String sPattern = irPatterns.get(view.getId());
        if ((sPattern != null) && (hasIrSupport)) {
            // For "38028,416,1586," the parts are {"38028","416","1586"}. Part 0 is the frequency,
            // so iPattern gets one element fewer, {416, 1586}.
            String[] sParts = sPattern.split(",");
            int[] iPattern = new int[sParts.length - 1];
            for (int i = 0; i < iPattern.length; i++) {
                iPattern[i] = Integer.parseInt(sParts[i + 1]);
                Log.d("PATTERN", sParts[i + 1]);
            }
            try {
                // The same frequency and pattern are transmitted twice back to back on each click.
                consumerIr.transmit(Integer.parseInt(sParts[0]), iPattern);
                consumerIr.transmit(Integer.parseInt(sParts[0]), iPattern);
                Log.d("FREQ", sParts[0]);

            } catch (IllegalArgumentException e) {
                // An IllegalArgumentException from either transmit call is printed and the click
                // ends with no retry.
                e.printStackTrace();

            }
        }
    }



    @Override
    public void onClick(View view) {
        // Counted before the version check, so clicks on both send paths increase it.
        clickCount++;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            transmitPattern(view);
            // For example, 14 clicks on KitKat and later log two events, after the 7th and the
            // 14th.
            if (clickCount == 7) {
                clickCount=0;
                Bundle bundle = new Bundle();
                bundle.putString("group_id", "Remote_Button_Clicks");
                // The item id is the activity's local class name with "_RC" appended, so events
                // from different activities stay apart.
                bundle.putString("item_id", getActivity().getLocalClassName() + "_RC");
                analytics.logEvent("join_group", bundle);
            }



        }

        // The two version conditions exclude each other, so each click takes exactly one of the
        // two send paths.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) { // Tries to use the System ´Service


         sendLegacy( view );

        }
    }
}
