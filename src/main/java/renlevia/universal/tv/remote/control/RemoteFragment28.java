/*
 * Shows a TV remote keypad in a fragment and sends an infrared code whenever a key is tapped.
 * onCreateView inflates the layout, routes each key button to this fragment's onClick, turns each
 * key's hex code into a "frequency,duration,...," string in patterns, and prepares either
 * ConsumerIrManager on API 19 and up or a reflected write_irsend method on the "irda" service
 * below it. onClick looks up the tapped key's string by view id and hands it to sendConsumerIr or
 * sendIrLegacy by SDK level; hasIrEmitter gates both. On API 19 and up every seventh tap also logs
 * an analytics event.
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
import java.util.Iterator;
import java.util.List;

import newuniversal.tv.lcd.remote.control.R;

/**
 * The fragment is its own click listener, so every key shares one onClick that finds the code to
 * send by the tapped view's id.
 */
public class RemoteFragment28 extends androidx.fragment.app.Fragment implements android.view.View.OnClickListener {

    /**
     * The framework re-creates fragments through a public no-argument constructor, so this one has
     * to stay.
     */
    public RemoteFragment28() {
    }

    /**
     * Sends the tapped key's pattern through the reflected legacy method; onClick calls it only
     * below API 19.
     */
    private void sendIrLegacy(View view) {
        String s = patterns.get(view.getId());
        // All three must hold: a pattern exists for this id, the emitter flag is true, and
        // initLegacyIr found the method; otherwise the tap does nothing.
        if (s != null && hasIrEmitter.booleanValue() && irsendMethod != null) {
            try {
                // The whole pattern string, frequency first and trailing comma included, goes in
                // as the single String argument of write_irsend; each failure below is only
                // printed.
                irsendMethod.invoke(irService, new Object[] {
                    s
                });
                return;
            }
            catch (IllegalArgumentException illegalargumentexception) {
                illegalargumentexception.printStackTrace();
                return;
            }
            catch (IllegalAccessException illegalaccessexception) {
                illegalaccessexception.printStackTrace();
                return;
            }
            catch (InvocationTargetException invocationtargetexception) {
                invocationtargetexception.printStackTrace();
            }
        }
    }

    /**
     * Sends the tapped key's code through ConsumerIrManager; onClick calls it on API 19 and up.
     */
    @TargetApi(23)
    private void sendConsumerIr(View view) {
        String s = patterns.get(view.getId());
        // Keys with no pattern entry, namely red, green, blue and yellow, get null here and
        // transmit nothing.
        if (s != null && hasIrEmitter.booleanValue()) {
            // For "38028,416,832," the split gives three items, since String.split drops the
            // trailing empty string, so ai becomes [416, 832].
            String as[] = s.split(",");
            int ai[] = new int[-1 + as.length];
            // as[i + 1] skips the frequency held in as[0]; each duration is logged under the
            // PATTERN tag as it is parsed.
            for (int i = 0; i < ai.length; i++) {
                ai[i] = Integer.parseInt(as[i + 1]);
                Log.d("PATTERN", as[i + 1]);
            }

            
                try {
                    // The same frequency and duration array are transmitted twice in a row for
                    // every tap, with the frequency parsed afresh for each call.
                    irManager.transmit(Integer.parseInt(as[0]), ai);
                    irManager.transmit(Integer.parseInt(as[0]), ai);
                    Log.d("FREQ", as[0]);
                    return;
                }
                catch (IllegalArgumentException illegalargumentexception) {
                    // A NumberFormatException from parsing the frequency is a subclass of
                    // IllegalArgumentException, so it is caught and printed here as well.
                    illegalargumentexception.printStackTrace();
                }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle) {
        // Inflated with attachToRoot false; the container attaches the returned rootView itself.
        rootView = layoutinflater.inflate(R.layout.view_flipper, viewgroup, false);
        analytics = FirebaseAnalytics.getInstance(getContext());
        // The tap counter restarts at zero whenever the view is created, so the seven-tap
        // analytics cycle begins again.
        count = 0;
        button1 = (Button)rootView.findViewById(R.id.view_flipper_button);
        vf = (ViewFlipper)rootView.findViewById(R.id.viewflipper);
        in = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        out = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        // The flipper fades its children in and out with the platform fade animations loaded just
        // above.
        vf.setInAnimation(in);
        vf.setOutAnimation(out);
        // The flipper button is handled by RemoteFragment28NextClickListener rather than by this
        // fragment's onClick.
        button1.setOnClickListener(new RemoteFragment28NextClickListener(this));
        // Emitter presence is read here; below 19 the legacy lookup replaces it. Both send paths
        // do nothing when it is false.
        hasIrEmitter = Boolean.valueOf(getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir"));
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
        // Maps each key's view id to its converted pattern; conversion runs once per view creation
        // and depends on the running device's SDK level and manufacturer.
        patterns = new SparseArray<>();
        patterns.put(R.id.powerOnOff, toPatternString("0000 0067 0000 000D 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0422"));
        patterns.put(R.id.mute, toPatternString("0000 0067 0000 000D 0060 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 043B"));
        patterns.put(R.id.buttonAV, toPatternString("0000 0067 0000 000D 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0422"));
        patterns.put(R.id.button1, toPatternString("0000 0067 0000 000D 0060 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 046B"));
        patterns.put(R.id.button2, toPatternString("0000 0067 0000 000D 0060 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0453"));
        patterns.put(R.id.button3, toPatternString("0000 0067 0000 000D 0060 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0453"));
        patterns.put(R.id.button4, toPatternString("0000 0067 0000 000D 0060 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 043B"));
        patterns.put(R.id.button5, toPatternString("0000 0067 0000 000D 0060 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0453"));
        patterns.put(R.id.button6, toPatternString("0000 0067 0000 000D 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 043B"));
        patterns.put(R.id.button7, toPatternString("0000 0067 0000 000D 0060 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 043B"));
        patterns.put(R.id.button8, toPatternString("0000 0067 0000 000D 0060 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0422"));
        patterns.put(R.id.button9, toPatternString("0000 0067 0000 000D 0060 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0453"));
        patterns.put(R.id.button0, toPatternString("0000 0067 0000 000D 0060 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 043B"));
        patterns.put(R.id.index, toPatternString("0000 0067 0000 000D 0060 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 043A"));
        patterns.put(R.id.Ch_list, toPatternString("0000 0067 0000 000D 0060 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03C2"));
        patterns.put(R.id.volume_UP, toPatternString("0000 0067 0000 000D 0060 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 043B"));
        patterns.put(R.id.volume_DOWN, toPatternString("0000 0067 0000 000D 0060 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0422"));
        patterns.put(R.id.channel_UP, toPatternString("0000 0067 0000 000D 0060 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0453"));
        patterns.put(R.id.channel_DOWN, toPatternString("0000 0067 0000 000D 0060 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 043B"));
        patterns.put(R.id.menu_full, toPatternString("0000 0067 0000 000D 0060 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 043A"));
        patterns.put(R.id.Ok, toPatternString("0000 0067 0000 000D 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 040B"));
        patterns.put(R.id.Ok_left, toPatternString("0000 0067 0000 000D 0060 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0422"));
        patterns.put(R.id.Ok_right, toPatternString("0000 0067 0000 000D 0060 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 040A"));
        patterns.put(R.id.Ok_Up, toPatternString("0000 0067 0000 000D 0060 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 040B"));
        patterns.put(R.id.OK_Down, toPatternString("0000 0067 0000 000D 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03F2"));
        // On 19+ the ConsumerIrManager is fetched even without an emitter. The legacy service is
        // looked up only when the "irda" service exists.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            // On this branch hasIrEmitter is never revised, so sending depends only on the
            // consumerir feature flag.
            initConsumerIr();
        } else {
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT && getActivity().getSystemService("irda") != null) {
                initLegacyIr();
                // If no "irda" service exists, the flag keeps the feature value but irsendMethod
                // stays null, so sendIrLegacy still sends nothing.
                hasIrEmitter = Boolean.valueOf(irsendMethod != null);
            }
        }
        return rootView;
    }

    // Turns a Pronto hex code into "frequency,duration,duration,..." form.
    protected String toPatternString(String s) {
        // The copy into an ArrayList is needed because the list from Arrays.asList has a fixed
        // size and rejects the remove calls below.
        List list = new ArrayList(Arrays.asList(s.split(" ")));
        // Drops the first token, parses the second as the hex frequency code, then drops two more;
        // the input needs at least four space-separated tokens. For "0000 006D 0000 0001 0010
        // 0020" the code is 109 and ["0010","0020"] remain.
        list.remove(0);
        int frequencyCode = Integer.parseInt((String)list.remove(0), 16);
        list.remove(0);
        list.remove(0);
        // On API 19 before 4.4.3 each duration is the count itself, converted to decimal. From
        // 4.4.3 or on any HTC device it is multiplied by 26, so 0x10 (16) becomes 416. Otherwise
        // it is the count itself as well.
        for (int i = 0; i < list.size(); i++) {
            int j;
            // RELEASE is compared as text, so "4.4" and "4.4.2" both sort before "4.4.3" and take
            // this branch.
            if (android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.KITKAT && android.os.Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                j = Integer.parseInt((String)list.get(i), 16);
            } else
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // Reached on API 19 from 4.4.3, on every API above 19, and on HTC devices below
                // 19; "0020" gives 32 × 26 = 832.
                j = 26 * Integer.parseInt((String)list.get(i), 16);
            } else {
                // Below API 19 on other makers the count passes through unscaled, so the legacy
                // send path receives raw counts.
                j = Integer.parseInt((String)list.get(i), 16);
            }
            list.set(i, Integer.toString(j));
        }

        // The computed frequency goes in front of the durations; with code 109 it is 1000000 /
        // (109 × 0.241246) ≈ 38028.87, truncated by the cast to 38028.
        list.add(0, Integer.toString((int)(1000000.0D / ((double)frequencyCode * 0.241246D))));
        Iterator iterator = list.iterator();
        String s1 = "";
        // The empty-bodied loop appends each entry plus a comma, so the example yields
        // "38028,416,832," with a trailing comma that the later split ignores.
        for (; iterator.hasNext(); s1 = s1 + (String) iterator.next() + ",");
        return s1;
    }

    // Looks up write_irsend on the "irda" system service by reflection.
    public void initLegacyIr() {
        // Kept in irService so sendIrLegacy invokes the method on this same object; getClass is
        // called on it directly, so callers first check the service exists.
        irService = getActivity().getSystemService("irda");
        Class class1 = irService.getClass();
        Class aclass[] = {java.lang.String.class};
        try {
            // Looks up a public write_irsend(String); when it is absent the exception is only
            // printed and irsendMethod stays null, which later turns hasIrEmitter false.
            irsendMethod = class1.getMethod("write_irsend", aclass);
        }
        catch (NoSuchMethodException nosuchmethodexception) {
            nosuchmethodexception.printStackTrace();
        }
    }

    @TargetApi(23)
    public void initConsumerIr() {
        // Stored for sendConsumerIr; the manager is fetched without regard to hasIrEmitter.
        irManager = (ConsumerIrManager)getActivity().getSystemService("consumer_ir");
    }

    @Override
    public void onClick(View view) {
        // Every tap of every key is counted, including keys without a pattern and taps on either
        // SDK branch.
        count = 1 + count;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            sendConsumerIr(view);
            // Taps 1 to 6 log nothing; the seventh resets count to 0 and logs one event, so the
            // cycle repeats every seven taps.
            if (count == 7) {
                count = 0;
                Bundle bundle = new Bundle();
                bundle.putString("group_id", "Remote_Button_Clicks");
                // item_id joins the hosting activity's local class name with "_RC", so the event
                // names the activity this fragment sits in.
                bundle.putString("item_id", getActivity().getLocalClassName() + "_RC");
                analytics.logEvent("join_group", bundle);
            }
        } else
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT) {
            // Below API 19 the tap still raises count, but no event is logged and count is not
            // reset here.
            sendIrLegacy(view);
            return;
        }
    }

    /**
     * View id to "frequency,duration,...," strings, filled in onCreateView and read by both send
     * methods.
     */
    SparseArray<String> patterns;
    /**
     * Set only on API 19 and up, by initConsumerIr.
     */
    ConsumerIrManager irManager;
    /**
     * Null until onCreateView runs; both send methods unbox it.
     */
    Boolean hasIrEmitter;
    View rootView;
    FirebaseAnalytics analytics;
    /**
     * Taps since the last analytics event, reset in onCreateView and after each seventh tap on API
     * 19 and up.
     */
    int count;
    /**
     * The flipper and its two fade animations are configured once in onCreateView.
     */
    ViewFlipper vf;
    Animation in;
    Animation out;
    /**
     * The view_flipper_button, wired to its own listener rather than to onClick.
     */
    Button button1;
    /**
     * Set only below API 19 by initLegacyIr; irsendMethod is invoked on this object.
     */
    Object irService;
    Method irsendMethod;
}
