/*
 * Builds a per-button table of transmit strings from hex codes when its view is created. On each
 * click it looks up the clicked button's id and sends that string through the IR backend set up
 * for the device's API level. onCreateView must run before any click, since it fills codePatterns,
 * sets hasIrEmitter, and initialises either consumerIr or irdaService with writeIrsendMethod, all
 * of which the send methods read. encodeIrPattern produces a frequency-first, comma-separated
 * string: transmitConsumerIr splits it back into a frequency and an int array, while sendIrViaIrda
 * passes it on whole. On the API 19 and up path, every seventh click also logs a Firebase
 * analytics event.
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

/**
 * Remote for one TV model. Each button id maps to a comma-separated IR string built in onCreateView. A
 * click sends it through ConsumerIrManager on API 19 and up, or through the reflective "irda"
 * service below that.
 */
public class RemoteFragment13 extends androidx.fragment.app.Fragment implements View.OnClickListener {
    /**
     * Set only on API 19 and up by initConsumerIr; below that it stays null, and onClick never
     * reaches transmitConsumerIr there.
     */
    ConsumerIrManager consumerIr;
    /**
     * Maps a view id to its encoded transmit string; an id with no entry makes both send methods
     * do nothing.
     */
    SparseArray<String> codePatterns;

    /**
     * Set only below API 19 when the irda system service exists; writeIrsendMethod is looked up on
     * its runtime class and invoked on this object.
     */
    Object irdaService;
    Method writeIrsendMethod;

    /**
     * Starts as the consumerir feature flag; below API 19 with an irda service it is replaced by
     * whether write_irsend was found. Both send methods check it before sending.
     */
    Boolean hasIrEmitter;
    View rootView;

    Button flipperButton;
    ViewFlipper viewFlipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    FirebaseAnalytics analytics;
    /**
     * Counts button clicks toward the analytics event; reset to 0 in each onCreateView and after
     * each event.
     */
    int clickCount;


    /**
     * Hands the encoded string, frequency first, to write_irsend unchanged. Ids with no pattern
     * and devices without an emitter or write_irsend send nothing, and reflection errors are only
     * printed.
     */
    private void sendIrViaIrda(View v) {

        // SparseArray.get gives null for buttons without a pattern, such as index or the colour
        // keys, so the send below is skipped for them.
        String data = codePatterns.get(v.getId());

        if (data != null && hasIrEmitter && writeIrsendMethod != null) {
            try {
                // Below API 19, encodeIrPattern has multiplied the burst values by 26 only on HTC
                // devices, and the trailing comma it appends is passed on too.
                writeIrsendMethod.invoke(irdaService, data);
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
     * Splits the stored string on commas: the first field is the carrier frequency and the rest
     * become the pattern. With "41451,260,520," the trailing comma yields no empty field, because
     * String.split drops trailing empty strings. So patternA is {260, 520} and transmit gets
     * 41451. Nothing is sent when the id has no pattern or hasIrEmitter is false.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitConsumerIr(View v) {

        String data = codePatterns.get(v.getId());
        int patternA[];

        if (data != null && hasIrEmitter) {
            String[] raw = data.split(",");
            // One slot fewer than the fields, because raw[0] holds the frequency and is not part
            // of the pattern.
            patternA = new int[raw.length - 1];
            for (int i = 0; i < patternA.length; i++) {
                patternA[i] = Integer.parseInt(raw[i + 1]);
                Log.d("PATTERN", raw[i + 1]);
            }
            try {
                // An IllegalArgumentException from transmit is printed rather than thrown. So is a
                // NumberFormatException from parsing raw[0], since it is a subclass of
                // IllegalArgumentException.
                consumerIr.transmit(Integer.parseInt(raw[0]), patternA);
                Log.d("FREQ", raw[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }

        }

    }

    public RemoteFragment13() {
        // Required empty public constructor
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Each time the view is created, this wires the buttons to onClick, resets the click counter
     * and rebuilds the pattern table, so none of these carry over from an earlier view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        rootView = inflater.inflate(R.layout.view_flipper, container, false);


        analytics = FirebaseAnalytics.getInstance(getContext());


        // A recreated view starts the seven-click analytics count again from zero.
        clickCount = 0;

        flipperButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);

        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);

        // Each flip fades the outgoing child out while the incoming one fades in.
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        // Clicks on the flipper button go to FlipperNextClickHandler4, which is given this
        // fragment, instead of being registered with this fragment's onClick.
        flipperButton.setOnClickListener(new FlipperNextClickHandler4(this));

        // Initial emitter flag from the device feature list; the branch after the pattern table
        // may overwrite it below API 19.
        hasIrEmitter = getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");

        // Every button below shares this fragment's onClick, but only those given a pattern
        // further down transmit. index, Ch_list, the Ok_ keys, Ok, OK_Down and the four colour
        // buttons find no entry and send nothing, though their clicks still raise clickCount.
        Button mButton = (Button) rootView.findViewById(R.id.mute);
        mButton.setOnClickListener(this);
        mButton = (Button) rootView.findViewById(R.id.powerOnOff);
        mButton.setOnClickListener(this);
        mButton = (Button) rootView.findViewById(R.id.buttonAV);
        mButton.setOnClickListener(this);
        mButton = (Button) rootView.findViewById(R.id.button0);
        mButton.setOnClickListener(this);
        mButton = (Button) rootView.findViewById(R.id.button1);
        mButton.setOnClickListener(this);
        mButton = (Button) rootView.findViewById(R.id.button2);
        mButton.setOnClickListener(this);
        mButton = (Button) rootView.findViewById(R.id.button3);
        mButton.setOnClickListener(this);
        mButton = (Button) rootView.findViewById(R.id.button4);
        mButton.setOnClickListener(this);
        mButton = (Button) rootView.findViewById(R.id.button5);
        mButton.setOnClickListener(this);
        mButton = (Button) rootView.findViewById(R.id.button6);
        mButton.setOnClickListener(this);
        mButton = (Button) rootView.findViewById(R.id.button7);
        mButton.setOnClickListener(this);
        mButton = (Button) rootView.findViewById(R.id.button8);
        mButton.setOnClickListener(this);
        mButton = (Button) rootView.findViewById(R.id.button9);
        mButton.setOnClickListener(this);
        mButton = (Button) rootView.findViewById(R.id.index);
        mButton.setOnClickListener(this);
        mButton = (Button) rootView.findViewById(R.id.Ch_list);
        mButton.setOnClickListener(this);
        mButton = (Button) rootView.findViewById(R.id.Ok_Up);
        mButton.setOnClickListener(this);
        mButton = (Button) rootView.findViewById(R.id.volume_UP);
        mButton.setOnClickListener(this);
        mButton = (Button) rootView.findViewById(R.id.channel_UP);
        mButton.setOnClickListener(this);
        mButton = (Button) rootView.findViewById(R.id.Ok_left);
        mButton.setOnClickListener(this);
        mButton = (Button) rootView.findViewById(R.id.Ok);
        mButton.setOnClickListener(this);
        mButton = (Button) rootView.findViewById(R.id.Ok_right);
        mButton.setOnClickListener(this);
        mButton = (Button) rootView.findViewById(R.id.volume_DOWN);
        mButton.setOnClickListener(this);
        mButton = (Button) rootView.findViewById(R.id.channel_DOWN);
        mButton.setOnClickListener(this);
        mButton = (Button) rootView.findViewById(R.id.OK_Down);
        mButton.setOnClickListener(this);
        mButton = (Button) rootView.findViewById(R.id.menu_full);
        mButton.setOnClickListener(this);
        mButton = (Button) rootView.findViewById(R.id.red);
        mButton.setOnClickListener(this);
        mButton = (Button) rootView.findViewById(R.id.green);
        mButton.setOnClickListener(this);
        mButton = (Button) rootView.findViewById(R.id.blue);
        mButton.setOnClickListener(this);
        mButton = (Button) rootView.findViewById(R.id.yellow);
        mButton.setOnClickListener(this);

        // Keys are view ids, so a button added to the layout needs both a listener above and an
        // entry here before it transmits anything.
        codePatterns = new SparseArray<>();

        // Each of the eighteen codes is converted once here into the frequency-first decimal form
        // for the running device; clicks only read the stored result.
        codePatterns.put(R.id.powerOnOff, encodeIrPattern("0000 006D 0000 0013 0130 0098 0013 0039 0013 0039 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0039 0013 0039 0013 0039 0013 0039 0013 0039 0013 0013 0013 0013 0013 0013 0013 0358"));
        codePatterns.put(R.id.mute, encodeIrPattern("0000 006D 0000 0013 0130 0098 0013 0039 0013 0039 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0013 0013 0013 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0013 0013 0358"));
        codePatterns.put(R.id.buttonAV, encodeIrPattern("0000 006D 0000 0013 0130 0098 0013 0039 0013 0039 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0013 0013 0039 0013 0039 0013 0039 0013 0013 0013 0013 0013 0013 0013 0013 0013 0358"));
        codePatterns.put(R.id.button1, encodeIrPattern("0000 006D 0000 0013 0130 0098 0013 0039 0013 0039 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0013 0013 0013 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0013 0013 0358"));
        codePatterns.put(R.id.button2, encodeIrPattern("0000 006D 0000 0013 0130 0098 0013 0039 0013 0039 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0039 0013 0013 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0013 0013 0358"));
        codePatterns.put(R.id.button3, encodeIrPattern("0000 006D 0000 0013 0130 0098 0013 0039 0013 0039 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0013 0013 0039 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0013 0013 0358"));
        codePatterns.put(R.id.button4, encodeIrPattern("0000 006D 0000 0013 0130 0098 0013 0039 0013 0039 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0358"));
        codePatterns.put(R.id.button5, encodeIrPattern("0000 006D 0000 0013 0130 0098 0013 0039 0013 0039 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0039 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0358"));
        codePatterns.put(R.id.button6, encodeIrPattern("0000 006D 0000 0013 0130 0098 0013 0039 0013 0039 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0013 0013 0039 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0358"));
        codePatterns.put(R.id.button7, encodeIrPattern("0000 006D 0000 0013 0130 0098 0013 0039 0013 0039 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0013 0013 0013 0013 0013 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0358"));
        codePatterns.put(R.id.button8, encodeIrPattern("0000 006D 0000 0013 0130 0098 0013 0039 0013 0039 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0039 0013 0013 0013 0013 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0358"));
        codePatterns.put(R.id.button9, encodeIrPattern("0000 006D 0000 0013 0130 0098 0013 0039 0013 0039 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0013 0013 0039 0013 0013 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0358"));
        codePatterns.put(R.id.button0, encodeIrPattern("0000 006D 0000 0013 0130 0098 0013 0039 0013 0039 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0039 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0013 0013 0013 0013 0358"));
        codePatterns.put(R.id.volume_UP, encodeIrPattern("0000 006D 0000 0013 0130 0098 0013 0039 0013 0039 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0358"));
        codePatterns.put(R.id.volume_DOWN, encodeIrPattern("0000 006D 0000 0013 0130 0098 0013 0039 0013 0039 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0358"));
        codePatterns.put(R.id.channel_UP, encodeIrPattern("0000 006D 0000 0013 0130 0098 0013 0039 0013 0039 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0039 0013 0039 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0358"));
        codePatterns.put(R.id.channel_DOWN, encodeIrPattern("0000 006D 0000 0013 0130 0098 0013 0039 0013 0039 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0039 0013 0039 0013 0013 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0358"));
        codePatterns.put(R.id.menu_full, encodeIrPattern("0000 006D 0000 0013 0130 0098 0013 0039 0013 0039 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0013 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0013 0013 0013 0013 0358"));

        // The backend chosen here must match onClick, which splits on the same API 19 cut-off.
        // ConsumerIrManager is fetched even without an emitter because transmitting is still gated
        // by hasIrEmitter. Below API 19 the irda service is set up only when it exists, and the
        // flag then says whether write_irsend was found.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getActivity().getSystemService("irda") != null) {
            initIrdaService();
            hasIrEmitter = writeIrsendMethod != null;
        }


        return rootView;
    }

    /**
     * Turns a space-separated hex code into "frequency,burst,burst,...," with a trailing comma.
     * Tracing "0000 0064 0000 0001 000A 0014" on API 20 or later: the first field is dropped, and
     * 0064 is read as frequency word 100. The next two fields are removed, and 000A and 0014
     * become 260 and 520. The frequency is 1000000 / (100 × 0.241246) ≈ 41451.46, truncated to
     * 41451, giving "41451,260,520,". A non-hex field throws NumberFormatException, and fewer than
     * four fields throws IndexOutOfBoundsException.
     */
    protected String encodeIrPattern(String hexEncoded) {

        // Copied into an ArrayList because the list returned by Arrays.asList cannot shrink, and
        // the steps below remove entries from its front.
        List raw = new ArrayList<String>(Arrays.asList(hexEncoded.split(" ")));

        // Drop the leading field; the next one is the frequency word
        raw.remove(0);
        int frequency = Integer.parseInt((String) raw.remove(0), 16);
        // Remove the next two entries
        raw.remove(0);
        raw.remove(0);

        // Convert the burst values to the units this Android version expects
        for (int i = 0; i < raw.size(); i++) {
            int length;
            // API 19 before 4.4.3 keeps the plain decimal value, so 0013 becomes 19. Later API 19
            // and up, and HTC devices below API 19, multiply by 26, so 0013 becomes 494. Any other
            // device also keeps the plain decimal value.
            if ((Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) && (Build.VERSION.RELEASE.compareTo("4.4.3") < 0)) {
                // The release check is a plain string comparison, so "4.4" and "4.4.2" both sort
                // before "4.4.3" and take this branch.
                length = Integer.parseInt((String) raw.get(i), 16);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                length = Integer.parseInt((String) raw.get(i), 16) * 26;
            } else {
                length = Integer.parseInt((String) raw.get(i), 16);
            }

            // Each burst is written back as a decimal string in the same position, so the on/off
            // order of the pattern is kept.
            raw.set(i, Integer.toString(length));
        }

        // Carrier frequency in Hz from the frequency word
        double rawFrequency = 1000000 / (frequency * 0.241246);
        // Inserted at index 0 so the frequency leads the string, which is where transmitConsumerIr
        // reads it from.
        raw.add(0, Integer.toString((int) rawFrequency));

        // Every field, the last one included, gets a comma after it; the resulting empty tail
        // field is dropped when the string is split again.
        String rawStr = "";
        Iterator iter = raw.iterator();
        while (iter.hasNext()) {
            rawStr += (String) iter.next() + ",";
        }

        return rawStr;
    }


    //////////////////////// For IrdaService ////////////////////////
    public void initIrdaService() {
        // Must only run when getSystemService("irda") is non-null, since getClass is called on the
        // result directly; onCreateView checks this before calling.
        irdaService = getActivity().getSystemService("irda");
        Class<?> irdaClass = irdaService.getClass();
        Class<?>[] paramString = new Class[1];
        paramString[0] = String.class;

        try {
            // Looks for a public write_irsend taking one String. If it is absent, the exception is
            // printed and writeIrsendMethod stays null, which onCreateView then turns into
            // hasIrEmitter being false.
            writeIrsendMethod = irdaClass.getMethod("write_irsend", paramString);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the API 19 and up branch of onCreateView calls this, and only transmitConsumerIr reads
     * the stored manager.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        consumerIr = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }


    @Override
    public void onClick(View v) {

        // Counted before any send, on both paths and whether or not the clicked button has a
        // pattern.
        clickCount++;
        // This uses the same API 19 cut-off as onCreateView, so the backend used is the one initialised
        // there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitConsumerIr(v);

            // Every seventh click on this path, for example clicks 7, 14 and 21, resets the
            // counter and logs join_group. The item_id is the activity's class name followed by
            // _RC_2.
            if (clickCount == 7) {
                clickCount = 0;
                Bundle bndl = new Bundle();
                bndl.putString("group_id", "Remote_Button_Clicks");
                bndl.putString("item_id", getActivity().getLocalClassName() + "_RC_2");
                analytics.logEvent("join_group", bndl);
            }

        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // On this path no analytics event is logged, and clickCount is never reset.
            sendIrViaIrda(v);
        }
    }
}
