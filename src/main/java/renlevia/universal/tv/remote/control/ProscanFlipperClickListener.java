/*
 * Moves the owning ProscanTV's viewFlipper to its next child on every click, reading that field
 * when the click happens.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class ProscanFlipperClickListener implements View.OnClickListener
{
    final ProscanTV proscanTv;

    ProscanFlipperClickListener(ProscanTV proscan)
    {
        proscanTv = proscan;
    }

    @Override
    public void onClick(View view)
    {
        proscanTv.viewFlipper.showNext();
    }
}
