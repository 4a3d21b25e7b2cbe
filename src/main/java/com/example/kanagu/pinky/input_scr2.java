/*
 * Collects the second part of the registration and sends it as a form POST, together with the
 * values input_scr1 stored in the "MyPrefs" preferences. Next first asks NetworkConnection whether
 * a connection exists. With one, it shows a progress dialog and runs register on a new thread;
 * without one, it opens the no_internet_connection screen. register makes the network call off the
 * UI thread and passes every UI change back through runOnUiThread: it dismisses the progress
 * dialog, then shows either the follow-up question from showAlert or a toast with the error. The
 * wedding date field uses a date picker.
 */
package com.example.kanagu.pinky;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Toast;

import com.example.kanagu.myapplication.NetworkConnection;
import com.example.kanagu.myapplication.no_internet_connection;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

public class input_scr2 extends Activity {
	Button Btn_Next_scr2;
	static final int DATE_PICKER_ID = 1111;
	EditText Txt_wedding_data;
	EditText txt_address;
	EditText txt_city;
	EditText txt_pincode;
	EditText txt_email_id;
	private int year;
	private int month;
	private int day;
	StringBuffer buffer;
	HttpResponse response;
	HttpClient httpclient;
	HttpPost httppost;
	NetworkConnection cd;
	Boolean isInternetPresent = false;
	ProgressDialog dialog = null;
	List<NameValuePair> nameValuePairs;
	public static final String pinky = "MyPrefs";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_input2);
		Txt_wedding_data = (EditText) findViewById(R.id.Txt_wedding_data);
		txt_address = (EditText) findViewById(R.id.txt_address);
		txt_city = (EditText) findViewById(R.id.txt_city);
		txt_pincode = (EditText) findViewById(R.id.txt_pincode);
		txt_email_id = (EditText) findViewById(R.id.txt_email_id);
		Btn_Next_scr2 = (Button) findViewById(R.id.Btn_Next_scr2);

		cd = new NetworkConnection(getApplicationContext());

		Txt_wedding_data.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				showDialog(DATE_PICKER_ID);
			}
		});

		Btn_Next_scr2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// The check runs on each press, so a connection that comes back is picked up on
				// the next tap.
				isInternetPresent = cd.isConnectingToInternet();
				if (isInternetPresent == true) {

					// register dismisses this dialog field on both its success and failure paths,
					// so it must be set before the thread starts.
					dialog = ProgressDialog.show(input_scr2.this, "",
							"Please Wait...", true);

					new Thread(new Runnable() {
						@Override
						public void run() {
							register();
						}

					}).start();
					
					
				} else {
					Intent intent = new Intent(input_scr2.this,
							no_internet_connection.class);
					startActivity(intent);
				}

			}
			
			
		});

	}

	/**
	 * This is called from the worker thread, so it posts the dialog to the UI thread. The dialog
	 * cannot be cancelled, which forces a choice: Yes opens input_scr_children and No opens
	 * success_page.
	 */
	public void showAlert() {
		runOnUiThread(new Runnable() {
			public void run() {
				AlertDialog.Builder builder = new AlertDialog.Builder(
						input_scr2.this);
				builder.setTitle("Your registration is successfully..!")
						.setMessage(
								"Do you want to Add your children details")
						.setCancelable(false)
						.setPositiveButton("Yes",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										Intent intent = new Intent(
												input_scr2.this,
												input_scr_children.class);
										startActivity(intent);
									}
								})
						.setNegativeButton("No",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {

										Intent intent = new Intent(
												input_scr2.this,
												success_page.class);
										startActivity(intent);
									}
								});

				AlertDialog alert = builder.create();
				alert.show();
			}
		});

	}

	void register() {
		try {
			// The first screen's values are read back here; a missing key yields an empty string
			// instead of failing.
			SharedPreferences ses = getSharedPreferences(pinky,
					MODE_PRIVATE);
			SharedPreferences.Editor editor = ses.edit();
			httpclient = new DefaultHttpClient();
			httppost = new HttpPost(
					"https://www.garments.example/app/parent_reg.php");

			nameValuePairs = new ArrayList<NameValuePair>(2);
			nameValuePairs
					.add(new BasicNameValuePair("Txt_name", ses.getString(
							"Txt_name", "")));
			nameValuePairs.add(new BasicNameValuePair("Txt_Mobile_number", ses
					.getString("Txt_Mobile_number", "")));
			nameValuePairs.add(new BasicNameValuePair("Txt_DOB", ses.getString(
					"Txt_DOB", "")));
			nameValuePairs.add(new BasicNameValuePair("Combo_religon", ses
					.getString("Combo_religon", "")));
			nameValuePairs.add(new BasicNameValuePair("Radio_sex", ses
					.getString("Radio_sex", "")));
			// The second screen's fields are read straight from the views at send time and
			// trimmed.
			nameValuePairs.add(new BasicNameValuePair("Txt_wedding_data",
					Txt_wedding_data.getText().toString().trim()));
			nameValuePairs.add(new BasicNameValuePair("txt_address",
					txt_address.getText().toString().trim()));
			nameValuePairs.add(new BasicNameValuePair("txt_city", txt_city
					.getText().toString().trim()));
			nameValuePairs.add(new BasicNameValuePair("txt_pincode",
					txt_pincode.getText().toString().trim()));
			nameValuePairs.add(new BasicNameValuePair("txt_email_id",
					txt_email_id.getText().toString().trim()));
			// The pairs are sent as an application/x-www-form-urlencoded body, with the pair names
			// as the form field names.
			httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

			// BasicResponseHandler returns the body as a string for a 2xx status and throws for
			// 300 or above, so a rejected request ends in the catch block, which shows its
			// message.
			ResponseHandler<String> handler = new BasicResponseHandler();
			String response = httpclient.execute(httppost, handler);
			System.out.println("Response : " + response);
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					dialog.dismiss();
				}
			});

			// The alert is posted after the dismiss runnable, so the progress dialog is gone
			// before the question appears.
			showAlert();

		} catch (final Exception e) {
			// register() runs on a worker thread; UI work must go to the UI thread
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					dialog.dismiss();
					Toast.makeText(input_scr2.this, e.getMessage(), Toast.LENGTH_SHORT)
							.show();
				}
			});
		} finally {
			// This runs on both success and failure, releasing the client's connections once the
			// call is over.
			httpclient.getConnectionManager().shutdown();
		}
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		case DATE_PICKER_ID:

			// open datepicker dialog.
			// set date picker for current date
			// add pickerListener listner to date picker
			Calendar c = Calendar.getInstance();
			// This seeds the picker with today's date; onCreateDialog runs only on the first
			// showDialog for this id, so later opens reuse the same dialog.
			year = c.get(Calendar.YEAR);
			month = c.get(Calendar.MONTH);
			day = c.get(Calendar.DAY_OF_MONTH);

			return new DatePickerDialog(this, pickerListener, year, month, day);
		}
		return null;
	}

	private DatePickerDialog.OnDateSetListener pickerListener = new DatePickerDialog.OnDateSetListener() {

		// when dialog box is closed, below method will be called.
		@Override
		public void onDateSet(DatePicker view, int selectedYear,
				int selectedMonth, int selectedDay) {
			// Month is zero-based here, so the text adds 1: 14 February 2021 arrives as month 1
			// and shows as "14/2/2021 ", trailing space included.
			year = selectedYear;
			month = selectedMonth;
			day = selectedDay;

			// set selected date into text view
			Txt_wedding_data.setText(new StringBuilder().append(day).append("/")
					.append(month + 1).append("/").append(year).append(" "));


		}
	};



}
