/*
 * Checks the typed OTP against the expected code given at construction, ignoring case and
 * surrounding spaces. A match opens Person_information; a mismatch calls the OTP activity's
 * showAlert.
 */
package com.example.kanagu.myapplication;

import android.content.Intent;
import android.view.View;

class VerifyOtpClickListener implements View.OnClickListener {
	final OTP otp;
	final String Parent_OTP;

	VerifyOtpClickListener(OTP otp, String parent_OTP) {
		this.otp = otp;
		this.Parent_OTP = parent_OTP;
	}

	@Override
	public void onClick(View view) {
		if (Parent_OTP.equalsIgnoreCase(otp.ET_OTP.getText().toString().trim())) {
			Intent intent = new Intent(otp, Person_information.class);
			otp.startActivity(intent);
		} else {
			otp.showAlert();
		}
	}
}
