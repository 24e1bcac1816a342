/*
 * On each click it asks its _FirstScreen to send the feedback email, then logs a select_content
 * event with item Customer_Support and content type Email_Button through the screen's analytics
 * field. If sendFeedbackEmail throws, no event is logged.
 */
package renlevia.universal.tv.remote.control;

import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

class EmailSupportClickListener implements View.OnClickListener {

  EmailSupportClickListener(_FirstScreen screen) {
    this.screen = screen;
  }

  @Override
  public void onClick(View view) {
    screen.sendFeedbackEmail();
    Bundle customerSupportEmailBundle = new Bundle();
    customerSupportEmailBundle
        .putString(FirebaseAnalytics.Param.ITEM_ID, "Customer_Support");
    customerSupportEmailBundle
        .putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Email_Button");
    screen.analytics.logEvent("select_content", customerSupportEmailBundle);
  }

	final _FirstScreen screen;
	
}
