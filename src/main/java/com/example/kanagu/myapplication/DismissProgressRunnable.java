/*
 * Dismisses the progress dialog held in MainActivity's dialog field, the field
 * SendOtpClickListener fills while an OTP is being sent.
 */
package com.example.kanagu.myapplication;

class DismissProgressRunnable implements Runnable {
	final MainActivity activity;

	DismissProgressRunnable(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.dialog.dismiss();
	}
}
