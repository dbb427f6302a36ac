/*
 * Shows the about screen full-screen with no title bar; its one button passes a market search URI
 * to whichever app handles a VIEW intent for it.
 */
package org.brivinia.android.games.memorytrainer;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * About the game, with a button that opens the store's list of the maker's apps.
 */
public class AboutActivity extends Activity {

	private static final String ALL_APPS_URI = "market://search?q=pub:Brivinia";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The title feature has to be requested before setContentView, or the framework throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.about);

		findViewById(R.id.about_button_see_brivinia_apps).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ALL_APPS_URI)));
			}
		});
	}
}
