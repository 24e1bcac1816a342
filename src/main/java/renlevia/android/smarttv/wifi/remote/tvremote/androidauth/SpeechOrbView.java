/*
 * Scales a text view evenly to show voice input: startListening activates it, setSoundLevel maps a
 * 0 to 100 level to a scale between 1 and the max-level zoom, and stopListening brings back the
 * idle scale. Both zoom factors are read from resources once, in the constructor.
 */
package renlevia.android.smarttv.wifi.remote.tvremote.androidauth;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.TextView;

import app.remote.Dimens;

/**
 * The voice button. While listening it is activated; it grows with the microphone level, up to
 * the max-level zoom; focused and idle it shows the focused zoom.
 */
public class SpeechOrbView extends TextView {

    private final float focusedZoom;
    private final float maxLevelZoom;
    /**
     * While true, focus changes leave the scale alone, so the sound level alone sets the scale
     * until stopListening.
     */
    private boolean listening;

    public SpeechOrbView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With both bases set to 1, each fraction resource is read as a plain scale factor.
        focusedZoom = getResources().getFraction(Dimens.speech_orb_focused_zoom, 1, 1);
        maxLevelZoom = getResources().getFraction(Dimens.speech_orb_max_level_zoom, 1, 1);
    }

    public void startListening() {
        listening = true;
        setActivated(true);
    }

    public void stopListening() {
        listening = false;
        setActivated(false);
        // The last sound level may have left any scale, so the idle scale is set again here, with
        // the focused zoom only when the view still has focus.
        zoom(isFocused() ? focusedZoom : 1f);
    }

    /**
     * @param level 0 to 100
     */
    public void setSoundLevel(int level) {
        // The level is clamped to 0..100 first. For example, with maxLevelZoom 1.5 and level 40
        // the scale is 1 + 0.5 * 40 / 100 = 1.2, and a level of 150 counts as 100, giving 1.5.
        zoom(1f + (maxLevelZoom - 1f) * Math.max(0, Math.min(level, 100)) / 100f);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (!listening) {
            zoom(focused ? focusedZoom : 1f);
        }
    }

    private void zoom(float scale) {
        setScaleX(scale);
        setScaleY(scale);
    }
}
