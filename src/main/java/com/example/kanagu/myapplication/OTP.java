package com.example.kanagu.myapplication;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;

/**
 * Second sign-in step: the OTP sent by SMS is typed, or read from the inbox, and checked against
 * the one MainActivity stored in "MyPrefs".
 */
public class OTP extends Activity {
	EditText ET_OTP;
	String OOTP;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_otp);
		ET_OTP = (EditText) findViewById(R.id.ET_OTP);
		String Parent_OTP = getSharedPreferences("MyPrefs", 0).getString("OTP", "");
		findViewById(R.id.Btn_verify).setOnClickListener(new VerifyOtpClickListener(this, Parent_OTP));
		findViewById(R.id.Btn_read_sms).setOnClickListener(new ReadSmsOtpClickListener(this, Parent_OTP));
	}

	void showAlert() {
		runOnUiThread(new InvalidOtpRunnable(this));
	}
}
