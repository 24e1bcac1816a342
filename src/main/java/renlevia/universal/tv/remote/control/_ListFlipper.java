/*
 * Carries one View reference, which stays null until a caller assigns the field directly.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

/**
 * Holds the view with the "everywhere" native-ad frame (R.id.ad_frame_everywhere) that Ecco's native-ad
 * callbacks look up; nothing in the project sets it.
 */
class _ListFlipper {
    View everywhere_native_frame;
}
