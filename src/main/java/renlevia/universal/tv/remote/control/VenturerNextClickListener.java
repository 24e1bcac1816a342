/*
 * Click listener that shows the next child of VenturerTV's flipper, read from the activity each
 * time a click arrives.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class VenturerNextClickListener implements View.OnClickListener {

  VenturerNextClickListener(VenturerTV venturerTv) {
    this.venturerTv = venturerTv;
  }

  @Override
  public void onClick(View view) {
    venturerTv.flipper.showNext();
  }

	final VenturerTV venturerTv;
}
