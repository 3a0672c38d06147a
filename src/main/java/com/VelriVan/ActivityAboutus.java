/*
 * Shows an about screen with the installed app version and two actions: opening this app's store
 * page and going back home. onCreate fills the version label and wires both listeners; the back
 * icon and the system back key run the same finish-then-open-home sequence.
 */
package com.VelriVan;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class ActivityAboutus extends Activity {
	private ImageView linlay_back;
	
	 private TextView textversion;
	 private Button btn_updateapp;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aboutus_activity);

		linlay_back =	(ImageView) findViewById(R.id.linlay_back);
		 textversion =	(TextView) findViewById(R.id.textversion);
		 btn_updateapp =	(Button) findViewById(R.id.btn_updateapp);
			
		 String versionName;
			try {
			    // Reads versionName of this app's own installed package, so the lookup fails only
			    // if the package manager cannot see the running app.
			    versionName = getPackageManager()
			       .getPackageInfo(getPackageName(), 0).versionName;
			     textversion.setText(getString(R.string.version)+" : "+versionName);
			} catch (PackageManager.NameNotFoundException e) {
			    throw new AssertionError(); // package not found
			};
			
			
			
			
			
			
			btn_updateapp.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					try {
						  // When the check reports offline, the tap does nothing; an exception
						  // thrown by the check is swallowed, and the store is then opened anyway.
						  if(!AppUtils.isOnline(ActivityAboutus.this)){
							  return;
						  }
						  
						 } catch (Exception e) { 
						}  
					
					 try {
					        // The market: scheme goes to an installed store app; if no activity
					        // handles it, the web page for the same id opens instead.
					        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.VelriVan")));
					    } catch (ActivityNotFoundException anfe) {
					        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.VelriVan")));
					    }
				}
			});
			

		linlay_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
	            Intent intent = new Intent(ActivityAboutus.this, ActivityHome.class);
	            startActivity(intent);
	            overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);

			}
		});
	}

	


	@Override
	public void onBackPressed() {
		finish();
		 Intent intent = new Intent(this, ActivityHome.class);
         startActivity(intent);
         overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
		 
		
	}
}
