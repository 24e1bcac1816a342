/*
 * Click handler that passes each click to the VeonTV screen's showTriggerAd, ignoring which view
 * was clicked.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class VeonClickListener implements View.OnClickListener
{
    final VeonTV tv;
    
    VeonClickListener(final VeonTV tv) {
        this.tv = tv;
    }
    
    @Override
    public void onClick(final View view) {
        this.tv.showTriggerAd();
    }
}
