/*
 * Interpolates each RGB channel linearly by the animator's fraction and applies the result to the
 * hint text. The constructor takes endRed, startRed, endGreen, startGreen, startBlue, endBlue in
 * that order, which callers must follow.
 */
package renlevia.wifi.sony.remote.activities;

import android.animation.ValueAnimator;

/**
 * Blends the hintView colour on each frame from the start RGB components to the end ones.
 */
class TextColorAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    final int endGreen;
    final int startGreen;
    final int startBlue;
    final int endBlue;
    final RemoteActivity_Sony activity;
    final int startRed;
    final int endRed;

    TextColorAnimatorListener(RemoteActivity_Sony activity, int endRed, int startRed, int endGreen, int startGreen, int startBlue, int endBlue) {
        this.activity = activity;
        this.endRed = endRed;
        this.startRed = startRed;
        this.endGreen = endGreen;
        this.startGreen = startGreen;
        this.startBlue = startBlue;
        this.endBlue = endBlue;
    }

    public void onAnimationUpdate(ValueAnimator animation) {
        float timePassed = animation.getAnimatedFraction();
        float secondsPassed = 1.0f - timePassed;
        // At fraction 0.25 with startRed 200 and endRed 0, red is 0*0.25 + 200*0.75 = 150; the
        // cast truncates and & 0xff keeps one byte.
        int red = (int) (this.endRed * timePassed + this.startRed * secondsPassed) & 0xff;
        int green = (int) (this.endGreen * timePassed + this.startGreen * secondsPassed) & 0xff;
        int blue = (int) (secondsPassed * this.startBlue + this.endBlue * timePassed) & 0xff;
        // opaque ARGB color blended from the start and end components
        activity.hintView.setTextColor(blue + ((red << 16) - 16777216 + (green << 8)));
    }
}
