/*
 * On every edit, compares the field's new length with the length saved on the activity to decide
 * whether the hint moves. Going from text to empty sends the hint to the configured offset and
 * scale at half opacity; going from empty to text restores zero offset, full size and full
 * opacity. Each path adds the optional interpolator and passes the animator to the activity's
 * animateTextColor with its own value, and the new length is saved last for the next comparison.
 */
package renlevia.wifi.sony.remote.activities;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewPropertyAnimator;
import android.view.animation.Interpolator;

/**
 * Animates hintView only when the input switches between empty and non-empty.
 * activity.imeCounter holds the previous length.
 */
class AnimatingTextWatcher implements TextWatcher {

    final RemoteActivity_Sony activity;
    final int translationY;
    final float scale;
    final Interpolator interpolator;
    final int endTranslationY;
    final int endAlphaColor;

    AnimatingTextWatcher(RemoteActivity_Sony activity, int translationY, float scale, Interpolator interpolator, int endTranslationY, int endAlphaColor) {
        this.activity = activity;
        this.translationY = translationY;
        this.scale = scale;
        this.interpolator = interpolator;
        this.endTranslationY = endTranslationY;
        this.endAlphaColor = endAlphaColor;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public void afterTextChanged(Editable s) {
        ViewPropertyAnimator animator;
        // Edits that keep the field non-empty, or keep it empty, match neither branch; only the
        // saved length changes.
        if (s.length() == 0 && activity.imeCounter != 0) {
            activity.hintView.clearAnimation();
            // Durations are in milliseconds, so 5 makes the move nearly instant.
            animator = activity.hintView.animate().translationY((float) this.translationY).scaleX(this.scale).scaleY(this.scale).alpha(0.5f).setDuration(5);
            if (this.interpolator != null) {
                animator.setInterpolator(this.interpolator);
            }
            // The end translation value is handed on to animateTextColor.
            activity.animateTextColor(animator, activity.hintView, this.endTranslationY);
        } else if (s.length() != 0 && activity.imeCounter == 0) {
            activity.hintView.clearAnimation();
            animator = activity.hintView.animate().translationY(0.0f).scaleX(1.0f).scaleY(1.0f).alpha(1.0f).setDuration(5);
            if (this.interpolator != null) {
                animator.setInterpolator(this.interpolator);
            }
            activity.animateTextColor(animator, activity.hintView, this.endAlphaColor);
        }
        activity.imeCounter = s.length();
    }
}
