/*
 * Click listener that forwards each click to handleClick on the held ScottTV, ignoring which view
 * was clicked.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class ScottTvClickListener implements View.OnClickListener {
    final ScottTV tv;

    ScottTvClickListener(ScottTV tv2) {
        this.tv = tv2;
    }

    public void onClick(View v) {
        this.tv.handleClick();
    }
}
