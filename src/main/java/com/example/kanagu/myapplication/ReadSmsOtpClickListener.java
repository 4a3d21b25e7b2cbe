/*
 * Fills the OTP field from an SMS in the device inbox, then checks it against the expected code. A
 * match opens Person_information; otherwise the OTP activity's alert is shown.
 */
package com.example.kanagu.myapplication;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;

class ReadSmsOtpClickListener implements View.OnClickListener {
	final OTP otp;
	final String Parent_OTP;

	ReadSmsOtpClickListener(OTP otp, String parent_OTP) {
		this.otp = otp;
		this.Parent_OTP = parent_OTP;
	}

	@Override
	public void onClick(View v) {
		Uri my_uri = Uri.parse("content://sms/inbox");
		Cursor readFstSms = v.getContext().getContentResolver().query(my_uri, null, null, null, null);
		if (readFstSms.moveToFirst()) {
			String msg_body = readFstSms.getString(readFstSms.getColumnIndexOrThrow("body")).toString();
			int len = msg_body.length();
			// Only bodies longer than 13 characters are parsed, taking the six characters at
			// positions 7 to 12. For a 20-character body, substring(7,13) yields six characters;
			// shorter bodies leave OOTP at its previous value.
			if (len > 13) {
			  otp.OOTP = msg_body.substring(7, 13);
			}
		  otp.ET_OTP.setText(otp.OOTP);
		}
		readFstSms.close();
		// The comparison ignores case and any spaces around the field's text.
		if (Parent_OTP.equalsIgnoreCase(otp.ET_OTP.getText().toString().trim())) {
			Intent intent = new Intent(otp, Person_information.class);
			otp.startActivity(intent);
		} else {
		  otp.showAlert();
		}
	}
}
