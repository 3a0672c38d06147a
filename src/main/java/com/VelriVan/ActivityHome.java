/*
 * Shows the home screen and gives each of its two buttons one target: btn_addfundonline starts
 * ActivityAddFundOnline and btn_aboutus starts ActivityAboutus.
 */
package com.VelriVan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class ActivityHome extends Activity {
	private Button btn_addfundonline;
	private Button btn_aboutus;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before findViewById runs, or no views are found and both buttons
		// stay null.
		setContentView(R.layout.activity_home);

		btn_addfundonline = (Button) findViewById(R.id.btn_addfundonline);
		btn_aboutus = (Button) findViewById(R.id.btn_aboutus);

		btn_addfundonline.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(ActivityHome.this, ActivityAddFundOnline.class));
			}
		});

		btn_aboutus.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(ActivityHome.this, ActivityAboutus.class));
			}
		});
	}
}
