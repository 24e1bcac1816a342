/*
 * Animates the activity's hint view as the text field empties or fills. Clearing the text moves,
 * shrinks and half-fades the hint toward the hidden colour. Typing the first character restores
 * the hint's full size, position, opacity and shown colour. The activity's hintPosition field
 * holds the last seen length, so an animation runs only when the text crosses between empty and
 * non-empty.
 */
package renlevia.android.smarttv.wifi.remote.tvremote.activities;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewPropertyAnimator;
import android.view.animation.Interpolator;

class HintAnimationTextWatcher implements TextWatcher {
    final RemoteActivity_Android activity;
    /**
     * Offset, scale and colour the hint takes while the field is empty; the interpolator may be
     * null.
     */
    final int hiddenTranslationY;
    final float hiddenScale;
    final Interpolator interpolator;
    final int hiddenColor;
    final int shownColor;

    HintAnimationTextWatcher(RemoteActivity_Android activity, int hiddenTranslationY, float hiddenScale, Interpolator interpolator, int hiddenColor, int shownColor) {
        this.activity = activity;
        this.hiddenTranslationY = hiddenTranslationY;
        this.hiddenScale = hiddenScale;
        this.interpolator = interpolator;
        this.hiddenColor = hiddenColor;
        this.shownColor = shownColor;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        ViewPropertyAnimator animator;
        // text was cleared: shrink and fade the hint
        if (editable.length() == 0 && this.activity.hintPosition != 0) {
            // Stopping the earlier animation lets the new one start from the hint's current look.
            this.activity.hintView.clearAnimation();
            // The duration is 5 ms, so the change is close to instant; the text colour is blended
            // alongside by animateTextColor.
            animator = this.activity.hintView.animate().translationY((float)this.hiddenTranslationY).scaleX(this.hiddenScale).scaleY(this.hiddenScale).alpha(0.5F).setDuration(5L);
            if (this.interpolator != null) {
                animator.setInterpolator(this.interpolator);
            }

            this.activity.animateTextColor(animator, this.activity.hintView, this.hiddenColor);
        } else if (editable.length() != 0 && this.activity.hintPosition == 0) {
            // first character typed: restore the hint
            this.activity.hintView.clearAnimation();
            animator = this.activity.hintView.animate().translationY(0.0F).scaleX(1.0F).scaleY(1.0F).alpha(1.0F).setDuration(5L);
            if (this.interpolator != null) {
                animator.setInterpolator(this.interpolator);
            }

            this.activity.animateTextColor(animator, this.activity.hintView, this.shownColor);
        }

        // Stored after both branches. For example, going from 3 characters to 2 leaves
        // hintPosition non-zero and no animation runs, while going from 1 to 0 runs the hide
        // branch.
        this.activity.hintPosition = editable.length();
    }

    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
    }
}
