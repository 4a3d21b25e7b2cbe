/*
 * Shows the start screen, whose button opens the first input screen, and makes the back key exit
 * only on a second press: the first press just warns.
 */
package com.example.kanagu.pinky;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

public class home_scr extends Activity {
	Button Btn_Next_home;
	Boolean press_Status = false;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home_scr);
		Btn_Next_home = (Button) findViewById(R.id.Btn_Next_home);

		Btn_Next_home.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Intent intent = new Intent(home_scr.this,input_scr1.class);
				startActivity(intent);
			}
		});

	}

	@Override
	public void onBackPressed() {

		// The flag is never cleared, so after one warning every later back press exits at once.
		if (press_Status != true) {

			Toast.makeText(home_scr.this,
					"Press once again goto Exit", Toast.LENGTH_SHORT).show();

			press_Status = true;

		} else {

			finishAffinity();
			System.exit(0);

		}
	}	
	
}
