/*
 * Click handler that starts _Consent_activity, then finishes the current screen so it is no longer
 * on the back stack.
 */
package renlevia.universal.tv.remote.control;

import android.content.Intent;
import android.view.View;

class FirstScreenClickListener implements View.OnClickListener {
    final _FirstScreen screen;

    FirstScreenClickListener(_FirstScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(screen, _Consent_activity.class);
        screen.startActivity(intent);
        screen.finish();
    }
}
