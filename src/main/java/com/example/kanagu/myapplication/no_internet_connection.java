package com.example.kanagu.myapplication;

import android.app.Activity;
import android.os.Bundle;

/**
 * Shown instead of a screen that needs the network when there is none.
 */
public class no_internet_connection extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_no_internet_connection);
	}
}
