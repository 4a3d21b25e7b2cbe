/*
 * Validates the send-OTP request before any work starts: with no connection it shows an alert, and
 * with a number that is not exactly 10 characters it flags the field. Otherwise it stores a
 * progress dialog in the activity's dialog field and runs SendOtpRunnable on a new thread.
 */
package com.example.kanagu.myapplication;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.EditText;

class SendOtpClickListener implements View.OnClickListener {
	final MainActivity activity;
	final EditText Mobile_number;

	SendOtpClickListener(MainActivity activity, EditText mobile_number) {
		this.activity = activity;
		this.Mobile_number = mobile_number;
	}

	@Override
	public void onClick(View v) {
		activity.isInternetPresent = activity.cd.isConnectingToInternet();

        if (!activity.isInternetPresent)
        {
        	activity.cd.showAlertDialog(activity, "Please Turn on Internet Connection", "No Internet Connection", false);
        }
        else
        {    
        	 // Length is the only check, so any 10 characters pass.
        	 if(Mobile_number.getText().toString().length()!=10){
        		 Mobile_number.requestFocus();
	        	 Mobile_number.setError("INVAILD MOBILE NUMBER");
	        	}
	        else{
	        	activity.dialog = ProgressDialog.show(activity, "", "Sending OTP...", true);
				new Thread(new SendOtpRunnable(this)).start();
	        }    
        }
	}
}
