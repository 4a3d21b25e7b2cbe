/*
 * Shows a non-cancelable "Invalid OTP" alert on the OTP activity and clears its OTP field so the
 * user must enter the code again.
 */
package com.example.kanagu.myapplication;

import android.app.AlertDialog;

class InvalidOtpRunnable implements Runnable {
	final OTP otp;

	InvalidOtpRunnable(OTP otp) {
		this.otp = otp;
	}

	@Override
	public void run() {
		AlertDialog.Builder builder = new AlertDialog.Builder(otp);
		builder.setMessage("Invalid OTP.. Please Try Again...").setCancelable(false).setPositiveButton("OK", new InvalidOtpDialogListener(this));
		AlertDialog alert = builder.create();
		alert.show();
		otp.ET_OTP.setText("");
	}
}
