/*
 * OK-button listener for the invalid-OTP alert; its onClick does nothing, so pressing OK only
 * closes the dialog by the default button behaviour.
 */
package com.example.kanagu.myapplication;

import android.content.DialogInterface;

class InvalidOtpDialogListener implements
		android.content.DialogInterface.OnClickListener {
	final InvalidOtpRunnable runnable;

	InvalidOtpDialogListener(InvalidOtpRunnable runnable) {
		this.runnable = runnable;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
	}
}
