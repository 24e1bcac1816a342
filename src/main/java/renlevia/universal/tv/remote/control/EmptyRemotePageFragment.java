/*
 * Stand-in base for the remote pages that an adapter names but that no file holds. No file holds their IR codes
 * either, so the code table stays empty: the page opens and flips like its siblings, and its keys send nothing.
 */
package renlevia.universal.tv.remote.control;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.ConsumerIrManager;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import newuniversal.tv.lcd.remote.control.R;

/**
 * Subclasses change only flipListener, while view building, key wiring and sending all live here,
 * so a change to them reaches every page.
 */
public class EmptyRemotePageFragment extends androidx.fragment.app.Fragment implements View.OnClickListener {

    /**
     * Ids of the 29 keys wired in onCreateView. Each must exist in view_flipper, since a null from
     * findViewById would make setOnClickListener throw.
     */
    static final int[] KEYS = {R.id.powerOnOff, R.id.mute, R.id.buttonAV, R.id.button0, R.id.button1, R.id.button2,
            R.id.button3, R.id.button4, R.id.button5, R.id.button6, R.id.button7, R.id.button8, R.id.button9,
            R.id.index, R.id.Ch_list, R.id.Ok_Up, R.id.Ok_left, R.id.Ok, R.id.Ok_right, R.id.OK_Down,
            R.id.volume_UP, R.id.volume_DOWN, R.id.channel_UP, R.id.channel_DOWN, R.id.menu_full,
            R.id.red, R.id.green, R.id.blue, R.id.yellow};

    View rootView;
    ViewFlipper viewFlipper;
    /**
     * Read once per onCreateView, and while it is false onClick sends nothing, even for a key that
     * has a code.
     */
    boolean hasIrEmitter;
    ConsumerIrManager consumerIrManager;
    // key id -> "frequency,duration,duration,...": empty, no file holds this model's codes
    final SparseArray<String> irCodes = new SparseArray<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        viewFlipper = rootView.findViewById(R.id.viewflipper);
        viewFlipper.setInAnimation(AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in));
        viewFlipper.setOutAnimation(AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out));
        // flipListener runs here, after viewFlipper is assigned, so an override may read
        // viewFlipper, as FourPageOneFragment does.
        rootView.findViewById(R.id.view_flipper_button).setOnClickListener(flipListener());

        hasIrEmitter = getActivity().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);
        // Fetched whether or not the feature exists, and onClick checks hasIrEmitter before using
        // it.
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
        for (int key : KEYS) {
            rootView.findViewById(key).setOnClickListener(this);
        }
        return rootView;
    }

    /** The flip button's listener; pages that have a listener typed to them hand it on here. */
    View.OnClickListener flipListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewFlipper.showNext();
            }
        };
    }

    @Override
    public void onClick(View view) {
        // With nothing put in irCodes, this lookup gives null for every key and the method returns
        // here.
        String code = irCodes.get(view.getId());
        if (code == null || !hasIrEmitter) {
            return;
        }
        String[] parts = code.split(",");
        // Example: "38000,100,200" splits into three fields, so pattern is {100, 200}, sent at
        // 38000 Hz. A single field gives an empty pattern.
        int[] pattern = new int[parts.length - 1];
        for (int i = 0; i < pattern.length; i++) {
            pattern[i] = Integer.parseInt(parts[i + 1]);
        }
        consumerIrManager.transmit(Integer.parseInt(parts[0]), pattern);
    }
}
