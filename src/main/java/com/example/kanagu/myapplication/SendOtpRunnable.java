/*
 * Runs on the worker thread started by SendOtpClickListener. It creates the pin, saves the number
 * and pin to the MyPrefs preferences, then calls login on the activity from this thread.
 */
package com.example.kanagu.myapplication;

import android.content.SharedPreferences;

import java.security.SecureRandom;

class SendOtpRunnable implements Runnable {
	final SendOtpClickListener listener;

	SendOtpRunnable(SendOtpClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
        // six-digit pin in the range 100000..999999
        MainActivity.Pin = String.valueOf(new SecureRandom().nextInt(900000) + 100000);
        
        SharedPreferences ses = listener.activity.getSharedPreferences("MyPrefs", 0);
        SharedPreferences.Editor editor = ses.edit();
        editor.putString("Mobile_number", listener.Mobile_number.getText().toString());
        editor.putString("OTP", MainActivity.Pin);
        // commit writes synchronously, so both values are stored before login is called.
        editor.commit();
        listener.activity.login();
	}
}
