/*
 * Forwards each click on the view it is set on to handleClick of the held object.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class AcerClickListener implements View.OnClickListener {
    final Acer acer;
    AcerClickListener(Acer acer) {
        this.acer = acer;
    }

    @Override
    public void onClick(View v)
    {

        acer.handleClick();


    }
}
