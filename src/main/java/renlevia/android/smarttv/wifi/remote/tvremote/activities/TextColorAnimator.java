/*
 * Animation update listener that blends the hint view's text colour from start to end RGB values
 * as the animator's fraction runs from 0 to 1.
 */
package renlevia.android.smarttv.wifi.remote.tvremote.activities;

import android.animation.ValueAnimator;

class TextColorAnimator implements ValueAnimator.AnimatorUpdateListener {
    final RemoteActivity_Android activity;
    final int redEnd;
    final int redStart;
    final int greenEnd;
    final int greenStart;
    final int blueStart;
    final int blueEnd;

    /**
     * The argument order is end before start for red and green but start before end for blue, so
     * callers must match it exactly.
     */
    TextColorAnimator(RemoteActivity_Android activity, int redEnd, int redStart, int greenEnd, int greenStart, int blueStart, int blueEnd) {
        this.activity = activity;
        this.redEnd = redEnd;
        this.redStart = redStart;
        this.greenEnd = greenEnd;
        this.greenStart = greenStart;
        this.blueStart = blueStart;
        this.blueEnd = blueEnd;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // The remaining weight is 1 minus the fraction, so the start colour is full at 0 and the
        // end colour is full at 1.
        float fraction = animator.getAnimatedFraction();
        float remaining = 1.0F - fraction;
        // Each channel is a linear blend. For example, redStart 0 and redEnd 200 at fraction 0.25
        // give 50. Masking with 0xff keeps the result to one byte.
        int red = (int)(this.redEnd * fraction + this.redStart * remaining) & 0xff;
        int green = (int)(this.greenEnd * fraction + this.greenStart * remaining) & 0xff;
        int blue = (int)(remaining * this.blueStart + this.blueEnd * fraction) & 0xff;
        // pack into an opaque ARGB colour
        this.activity.hintView.setTextColor(blue + ((red << 16) - 16777216 + (green << 8)));
    }
}
