/*
 * Turns taps on a TV remote layout into infrared transmissions. When the view is created, each
 * button's hex code string is converted once by encodeIrPattern into a comma-separated decimal
 * list and cached in irCodes by view id. The transmitter is also chosen then by API level:
 * ConsumerIrManager on 19 and up, and a write_irsend method found by reflection below that.
 * onClick looks up the clicked id and hands the cached string to the matching sender, so irCodes
 * and the transmitter fields must be filled before any click. A separate next button flips the
 * view flipper's pages, and on 19+ every seventh IR click logs an analytics event.
 */
package renlevia.universal.tv.remote.control;

import android.annotation.TargetApi;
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
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import newuniversal.tv.lcd.remote.control.R;

public class RemoteControlFragment72 extends androidx.fragment.app.Fragment implements View.OnClickListener {

    Button nextButton;
    View rootView;
    ViewFlipper flipper;
    Animation fadeInAnim;
    Animation fadeOutAnim;

    /**
     * Set only on the pre-19 path, from getSystemService("irda"); sendViaIrda invokes writeIrsend
     * on this object.
     */
    Object irdaService;
    /**
     * Stays null when the irda service has no write_irsend(String), and sendViaIrda then sends
     * nothing.
     */
    Method writeIrsend;
    /**
     * A boxed flag read by both senders and unboxed in their checks, so onCreateView must assign
     * it before the first click.
     */
    Boolean hasIrBlaster;

    /**
     * Maps a button's view id to its encoded string. Ch_list is wired to onClick but has no entry,
     * so its clicks get null and nothing is transmitted.
     */
    SparseArray<String> irCodes;
    /**
     * Counts IR button clicks since the last analytics event; onCreateView resets it, and so does
     * each seventh click on API 19+.
     */
    int clickCount;
    /**
     * Filled only on API 19+ by initConsumerIr; it stays null below that.
     */
    ConsumerIrManager consumerIr;
    FirebaseAnalytics analytics;

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Builds the whole remote in a fixed order: inflate the layout, wire the flipper and IR
     * buttons, encode every code, then pick a transmitter. The views must exist before listeners
     * are set, and irCodes must be complete before the first click.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        analytics = FirebaseAnalytics.getInstance(getContext());
        // Reset on every view creation, so a recreated view starts the seven-click analytics count
        // from zero again.
        clickCount = 0;


        nextButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        flipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        fadeInAnim = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnim = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        // These fade animations play on every flip that the next button triggers.
        flipper.setInAnimation(fadeInAnim);
        flipper.setOutAnimation(fadeOutAnim);
        nextButton.setOnClickListener(new RemoteControlFragment72FlipNextListener(RemoteControlFragment72.this));

        // At setup the pre-19 path resets this flag from the irda lookup; both send paths check it
        // on every click.
        hasIrBlaster = getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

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



        // All codes are encoded here, once per view creation, so the OS and manufacturer checks
        // inside encodeIrPattern are applied now rather than at send time.
        this.irCodes = new SparseArray<>();

        this.irCodes.put(R.id.powerOnOff, encodeIrPattern("0000 006D 0000 0013 0130 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0039 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0358"));
        this.irCodes.put(R.id.mute, encodeIrPattern("0000 006D 0000 0013 0131 0098 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0098 0012 0012 0012 0039 0012 0012 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0369"));
        this.irCodes.put(R.id.buttonAV, encodeIrPattern("0000 006D 0000 0013 0130 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0013 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0013 0013 0013 0013 0358"));
        this.irCodes.put(R.id.button1, encodeIrPattern("0000 006D 0000 0013 0130 0098 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0098 0012 0039 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 038E"));
        this.irCodes.put(R.id.button2, encodeIrPattern("0000 006D 0000 0013 0130 0099 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0099 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 038E"));
        this.irCodes.put(R.id.button3, encodeIrPattern("0000 006D 0000 0013 0131 0098 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0098 0012 0039 0012 0039 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0369"));
        this.irCodes.put(R.id.button4, encodeIrPattern("0000 006D 0000 0013 0130 0099 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0099 0012 0012 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 038F"));
        this.irCodes.put(R.id.button5, encodeIrPattern("0000 006D 0000 0013 0130 0099 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0099 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0369"));
        this.irCodes.put(R.id.button6, encodeIrPattern("0000 006D 0000 0013 0130 0098 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0098 0012 0012 0012 0039 0012 0039 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0369"));
        this.irCodes.put(R.id.button7, encodeIrPattern("0000 006D 0000 0013 0130 0099 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0099 0012 0039 0012 0039 0012 0039 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0344"));
        this.irCodes.put(R.id.button8, encodeIrPattern("0000 006D 0000 0013 0130 0098 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0098 0012 0012 0012 0012 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0012 0012 038E"));
        this.irCodes.put(R.id.button9, encodeIrPattern("0000 006D 0000 0013 0130 0099 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0099 0012 0039 0012 0012 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0012 0012 0369"));
        this.irCodes.put(R.id.button0, encodeIrPattern("0000 006D 0000 0013 0130 0099 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0099 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 03B4"));
        this.irCodes.put(R.id.index, encodeIrPattern("0000 006D 0000 0013 0130 0098 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0098 0012 0039 0012 0012 0012 0012 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0369"));
        this.irCodes.put(R.id.volume_UP, encodeIrPattern("0000 006D 0000 0013 0130 0098 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0098 0012 0039 0012 0039 0012 0012 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0343"));
        this.irCodes.put(R.id.volume_DOWN, encodeIrPattern("0000 006D 0000 0013 0130 0099 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0099 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0369"));
        this.irCodes.put(R.id.channel_UP, encodeIrPattern("0000 006D 0000 0013 0130 0099 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0099 0013 0039 0013 0039 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 031F"));
        this.irCodes.put(R.id.channel_DOWN, encodeIrPattern("0000 006D 0000 0013 0131 0098 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0098 0012 0012 0012 0012 0012 0012 0012 0039 0012 0039 0012 0012 0012 0012 0012 0012 0012 0369"));
        this.irCodes.put(R.id.menu_full, encodeIrPattern("0000 006D 0000 0013 0130 0099 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0099 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0039 0012 0012 0012 0012 0012 0369"));
        this.irCodes.put(R.id.Ok, encodeIrPattern("0000 006D 0000 0013 0130 0099 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0099 0012 0039 0012 0039 0012 0039 0012 0012 0012 0012 0012 0039 0012 0012 0012 0012 0012 031F"));
        this.irCodes.put(R.id.Ok_left, encodeIrPattern("0000 006D 0000 0013 0130 0099 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0099 0012 0039 0012 0039 0012 0039 0012 0039 0012 0012 0012 0012 0012 0039 0012 0012 0012 02F8"));
        this.irCodes.put(R.id.Ok_right, encodeIrPattern("0000 006D 0000 0013 0131 0098 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0098 0012 0012 0012 0039 0012 0039 0012 0039 0012 0012 0012 0012 0012 0039 0012 0012 0012 031E"));
        this.irCodes.put(R.id.Ok_Up, encodeIrPattern("0000 006D 0000 0013 0130 0099 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0099 0012 0012 0012 0012 0012 0039 0012 0039 0012 0012 0012 0012 0012 0039 0012 0012 0012 0344"));
        this.irCodes.put(R.id.OK_Down, encodeIrPattern("0000 006D 0000 0013 0130 0098 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0098 0012 0039 0012 0012 0012 0039 0012 0039 0012 0012 0012 0012 0012 0039 0012 0012 0012 031E"));
        this.irCodes.put(R.id.red, encodeIrPattern("0000 006D 0000 0013 0130 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0013 0013 0039 0013 0013 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0358"));
        this.irCodes.put(R.id.green, encodeIrPattern("0000 006D 0000 0013 0130 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0039 0013 0039 0013 0013 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0358"));
        this.irCodes.put(R.id.blue, encodeIrPattern("0000 006D 0000 0013 0130 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0039 0013 0013 0013 0039 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0358"));
        this.irCodes.put(R.id.yellow, encodeIrPattern("0000 006D 0000 0013 0130 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0358"));

        // On 19+ the manager is fetched even without the IR feature; irda is looked up only when
        // that service is present.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getActivity().getSystemService("irda") != null) {
            initIrda();
            // Below 19 the feature result is replaced: the flag becomes true only when
            // write_irsend was found, whatever the feature check returned.
            hasIrBlaster = writeIrsend != null;
        }
        return rootView;
    }

    /**
     * Converts a space-separated Pronto-style hex string into "period,d1,d2,...," with a trailing
     * comma. Worked: a frequency word of 100 yields (int)(1000000 / 24.1246) = 41451 as the first
     * value, and on 4.4.3 and later an interval word 0010 (16) becomes 416. The input needs at
     * least four words; with fewer, remove(0) throws IndexOutOfBoundsException, and a non-hex word
     * throws NumberFormatException.
     */
    protected String encodeIrPattern(String irCode) {
        // The list is copied into an ArrayList because the list from Arrays.asList is fixed-size,
        // and the remove calls below would throw UnsupportedOperationException. Words must be
        // separated by single spaces, because a double space gives an empty word that parseInt
        // rejects.
        List<String> irCodeParts = new ArrayList<String>(Arrays.asList(irCode.split(" ")));

        // 0000
        // ProntoProtocolCode
        irCodeParts.remove(0);

        //FrequencyWord
        int frequency = Integer.parseInt(irCodeParts.remove(0), 16);
        // Number of Intro Pairs
        irCodeParts.remove(0);
        // Number of Repeating Pairs
        irCodeParts.remove(0);

        // Rewrites each remaining interval word in place from hex to decimal; the version test
        // picks the same branch for every word.
        for (int i = 0; i < irCodeParts.size(); i++) {

            // The first branch compares Build.VERSION.RELEASE as text, so "4.4" and "4.4.2" both
            // sort before "4.4.3" and take the unscaled branch.
            int intervalWordDecimal;
            // API 19 before 4.4.3 gets the plain decimal value with no scaling.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                intervalWordDecimal = Integer.parseInt(irCodeParts.get(i), 16);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // 4.4.3 and newer, or HTC devices: scale each interval word
                intervalWordDecimal = Integer.parseInt(irCodeParts.get(i), 16) * 26;
            } else {
                // Below API 19 on non-HTC devices the word becomes its plain decimal value.
                intervalWordDecimal = Integer.parseInt(irCodeParts.get(i), 16);
            }
            // Each value is stored back as a decimal string, so the joined result contains no hex.
            irCodeParts.set(i, Integer.toString(intervalWordDecimal));
        }

        // A frequency word of 0 divides to Infinity here, and the int cast below turns that into
        // Integer.MAX_VALUE.
        double period = 1000000D / (frequency * 0.241246);

        // The period goes first so senders read it as element 0; it is always decimal.
        irCodeParts.add(0, Integer.toString((int) period));
        // Every value gets a trailing comma, including the last one. String.split(",") drops the
        // empty piece after it, so sendViaConsumerIr sees only numbers.
        String finalSequence = "";
        for (Iterator<String> iter = irCodeParts.iterator(); iter.hasNext(); ) {
            finalSequence += iter.next() + ",";
        }
        return finalSequence;
    }

    /**
     * Looks up write_irsend(String) by reflection on the irda service's runtime class. The caller
     * checks that the service is non-null first, because getClass() on null would throw
     * NullPointerException.
     */
    public void initIrda() {
        irdaService = getActivity().getSystemService("irda");
        Class<? extends Object> irdaClass = irdaService.getClass();
        Class<?>[] paramString = new Class<?>[1];
        paramString[0] = String.class;

        //TO Write What ir was hit we need to call the write_irsend method
        //with our irhexdecimal numbers
        try {
            writeIrsend = irdaClass.getMethod("write_irsend", paramString);
        } catch (NoSuchMethodException e) {
            // A missing method only prints the trace and leaves writeIrsend null, which both
            // sendViaIrda and the flag set in onCreateView treat as having no transmitter.
            e.printStackTrace();
        }
    }

    /**
     * Passes the whole cached string, period value first, as the single String argument to
     * write_irsend. The toast appears only when the flag is false; on a capable device, an id with
     * no code does nothing.
     */
    private void sendViaIrda(View view) {
        String irCodeString = irCodes.get(view.getId());
        if (irCodeString != null && hasIrBlaster && writeIrsend != null) {
            try {
                // Invocation failures below are printed and swallowed, and the user sees no
                // message.
                writeIrsend.invoke(irdaService, irCodeString);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else {
            //Tell user the damn bad news
            if (!hasIrBlaster) {
                Toast.makeText(getActivity().getApplicationContext(), getString(R.string.toast), Toast.LENGTH_LONG).show();
            }
        }
    }

    @TargetApi(23)
    public void initConsumerIr() {
        // getSystemService returns null when the service is absent; transmit is reached only while
        // hasIrBlaster is true.
        consumerIr = (ConsumerIrManager) getActivity().getSystemService("consumer_ir");
    }

    @TargetApi(23)
    private void sendViaConsumerIr(View v) {
        String irCodeString = irCodes.get(v.getId());
        if (irCodeString != null && hasIrBlaster) {
            String[] hexes = irCodeString.split(",");
            // One slot shorter than the number of pieces, because element 0 is not part of the
            // pattern.
            int[] pattern = new int[hexes.length - 1];
            for (int i = 0; i < pattern.length; i++) {
                // Pieces are parsed as decimal because encodeIrPattern already converted them from
                // hex.
                pattern[i] = Integer.parseInt(hexes[i + 1]);
                Log.d("PATTERN", hexes[i + 1]);
            }
            try {
                // The same frame is transmitted twice in a row on every click.
                consumerIr.transmit(Integer.parseInt(hexes[0]), pattern);
                consumerIr.transmit(Integer.parseInt(hexes[0]), pattern);
                Log.d("FREQ", hexes[0]);
            } catch (IllegalArgumentException e) {
                // An IllegalArgumentException from transmit is printed, and the click ends without
                // any feedback.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Counted for every IR button, even when nothing is sent. Below API 19 the count keeps
        // rising and is never checked or reset.
        clickCount++;

        // The sender is chosen by API level on each click, matching the transmitter that
        // onCreateView set up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            sendViaConsumerIr(v);
            // Worked: clicks 1 to 6 only send. The seventh also logs join_group with item_id set
            // to the activity's local class name plus "_RC", and resets the count to 0.
            if (clickCount == 7){
                clickCount = 0;
                Bundle args = new Bundle();
                args.putString("group_id", "Remote_Button_Clicks");
                args.putString("item_id", getActivity().getLocalClassName() + "_RC");
                analytics.logEvent("join_group", args);
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            sendViaIrda(v);
        }
    }
}
