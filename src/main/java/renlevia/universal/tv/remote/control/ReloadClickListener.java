/*
 * Click handler that calls reload on its Sanyo owner each time the view is tapped.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {
    final Sanyo owner;

    ReloadClickListener(Sanyo owner) {

        this.owner = owner;
    }

    @Override
    public void onClick(View v) {

        owner.reload();

    }
}
