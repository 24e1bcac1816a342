/*
 * Activity that lets the user pick one of four themes by tapping an image button. It stores the
 * choice under "selected_theme" in the private "SelectThemePrefsFile" preferences and then returns
 * to _FirstScreen. onCreate reads the same key to apply the stored theme to itself before its
 * views are inflated.
 */
package renlevia.universal.tv.remote.control;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import newuniversal.tv.lcd.remote.control.R;

public class Select_Theme extends Activity implements View.OnClickListener {

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// super.onBackPressed finishes this activity by default, and _FirstScreen is then started
		// as well, so Back leads there.
		startActivity(new Intent(getApplicationContext(), _FirstScreen.class));
	}

	@Override
	public void onClick(View view) {
		SharedPreferences settings = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);

		SharedPreferences.Editor editor = settings.edit();

		// Matched by view identity against findViewById. A click from any other view writes
		// nothing but still leaves for _FirstScreen.
		if (view == findViewById(R.id.imageButton)) {

			editor.putString("selected_theme","themeBlack");
			// commit writes synchronously, so the value is stored before the new activity is
			// started below.
			editor.commit();
		}

		if (view == findViewById(R.id.imageButton2)) {
			editor.putString("selected_theme","themeChoco");
			editor.commit();
		}

		if (view == findViewById(R.id.imageButton3)) {
			editor.putString("selected_theme","themeGray");
			editor.commit();
		}
		
		if (view == findViewById(R.id.imageButton4)) {
			editor.putString("selected_theme","themePink");
			editor.commit();
		}
		
		startActivity(new Intent(getApplicationContext(), _FirstScreen.class));
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {


		SharedPreferences settings = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);


		// A missing or unknown value falls through to BlackTheme, through the "themeBlack" default
		// and the final else.
		if (settings.getString("selected_theme","themeBlack").equals("themeChoco")){
			this.setTheme(R.style.ChocoTheme);
		}
		else if (settings.getString("selected_theme","themeBlack").equals("themeGray")){
			this.setTheme(R.style.GrayTheme);
		}

		else if (settings.getString("selected_theme","themeBlack").equals("themePink")){
			this.setTheme(R.style.PinkTheme);
		}



		else{
			this.setTheme(R.style.BlackTheme);
		}

		// Masks screenLayout down to its size class before comparing it.
		int screenSize = getResources().getConfiguration().screenLayout &
				Configuration.SCREENLAYOUT_SIZE_MASK;

		// Only the LARGE size class is forced to landscape. Every other size keeps the default
		// orientation.
		if (screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE)
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

		// setTheme is called above, before super.onCreate and setContentView, so the layout
		// inflates with the chosen theme.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_theme);



		ImageButton imageButton1 = (ImageButton)findViewById(R.id.imageButton);
		imageButton1.setOnClickListener(this);
		ImageButton imageButton2 = (ImageButton)findViewById(R.id.imageButton2);
		imageButton2.setOnClickListener(this);
		ImageButton imageButton3 = (ImageButton)findViewById(R.id.imageButton3);
		imageButton3.setOnClickListener(this);
		ImageButton imageButton4 = (ImageButton)findViewById(R.id.imageButton4);
		imageButton4.setOnClickListener(this);

	}

}
