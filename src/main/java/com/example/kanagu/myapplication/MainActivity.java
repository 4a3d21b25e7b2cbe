package com.example.kanagu.myapplication;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

/**
 * Sign-in screen: a 10-digit mobile number gets a six-digit OTP by SMS, then OTP checks it.
 */
public class MainActivity extends Activity {
	ProgressDialog dialog = null;
	Boolean isInternetPresent = false;
	NetworkConnection cd;
	static String Pin;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		cd = new NetworkConnection(getApplicationContext());
		EditText Mobile_number = (EditText) findViewById(R.id.Txt_Mobile_number);
		findViewById(R.id.Btn_send_otp).setOnClickListener(new SendOtpClickListener(this, Mobile_number));
	}

	/** Texts msg to dest through the SMS gateway; its host is the setting sms.gateway. */
	static void sendSms(String dest, String msg) throws IOException {
		HttpClient httpClient = new DefaultHttpClient();
		HttpPost httpPost = new HttpPost("https://" + System.getProperty("sms.gateway", "203.0.113.4") + "/SendSMS/sendmsg.php");
		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
		nameValuePairs.add(new BasicNameValuePair("uname", "YOUR_SMS_USERNAME"));
		nameValuePairs.add(new BasicNameValuePair("pass", "YOUR_SMS_PASSWORD"));
		nameValuePairs.add(new BasicNameValuePair("send", "YOUR_SENDER_ID"));
		nameValuePairs.add(new BasicNameValuePair("dest", dest));
		nameValuePairs.add(new BasicNameValuePair("msg", msg));
		httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
		httpClient.execute(httpPost);
		httpClient.getConnectionManager().shutdown();
	}

	/** Runs on SendOtpRunnable's worker thread: texts the pin to the number, then opens OTP. */
	void login() {
		try {
			// ReadSmsOtpClickListener takes the pin from characters 7 to 12.
			sendSms(getSharedPreferences("MyPrefs", 0).getString("Mobile_number", ""), "OTP is " + Pin + " to sign in to the shop app");

			runOnUiThread(new DismissProgressRunnable(this));
			startActivity(new Intent(this, OTP.class));
		} catch (final IOException e) {
			runOnUiThread(new Runnable() {
				public void run() {
					dialog.dismiss();
					Toast.makeText(MainActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
				}
			});
		}
	}
}
