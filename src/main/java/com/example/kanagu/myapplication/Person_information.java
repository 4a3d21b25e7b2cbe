/*
 * Collects an order date and a city and hands them to Raise_report through the shared "MyPrefs"
 * preferences. Tapping the date field opens a date picker whose listener writes the chosen date
 * into that field. The search button requires the field to be non-empty and checks connectivity.
 * It then stores the date and the selected city under "Search_date" and "Search_city" and starts
 * Raise_report, or opens the no-connection screen when offline. The back key needs two presses
 * before MainActivity is opened.
 */
package com.example.kanagu.myapplication;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import java.util.Calendar;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;

public class Person_information extends Activity{

	Button  Btn_search;
	EditText date_order;
	NetworkConnection cd;
	Boolean press_Status=false,isInternetPresent = false;
	Spinner spinner_city;
	List<NameValuePair> nameValuePairs;
	HttpClient httpclient;
	HttpPost httppost;
	HttpResponse response;
	ProgressDialog dialog = null;
	StringBuffer buffer;
	public static final String impress = "MyPrefs";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_menu);

		cd = new NetworkConnection(getApplicationContext());
		// Opened once here and captured by the search button listener, which writes the two search
		// keys into it.
		SharedPreferences ses = getSharedPreferences(impress,0);
		Btn_search=(Button)findViewById(R.id.Product_base1_title);
		date_order=(EditText)findViewById(R.id.Btn_Accept_TC);
		spinner_city=(Spinner)findViewById(R.id.Product_base1_image);
		GetSpinnerdata_Main_city_list();

		date_order.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Uses the managed-dialog mechanism, so the first call builds the dialog through
				// onCreateDialog with this id and later calls show the same instance again.
				showDialog(DATE_PICKER_ID);
			}
		});
		Btn_search.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// An empty field blocks the search, and the picker listener is the only code here
				// that fills it.
				if (!date_order.getText().toString().equalsIgnoreCase("")) {

					isInternetPresent = cd.isConnectingToInternet();

					if (isInternetPresent) {
						SharedPreferences.Editor editor = ses.edit();
						editor.putString("Search_date",date_order.getText().toString());
						editor.putString("Search_city",spinner_city.getSelectedItem().toString());
						// commit writes synchronously, so both values are stored before
						// Raise_report reads them in its own onCreate.
						editor.commit();
						Intent intent = new Intent(Person_information.this,Raise_report.class);
						startActivity(intent);
					}
					else {
						Intent intent = new Intent(Person_information.this,no_internet_connection.class);
						startActivity(intent);
					}
				} else {
					date_order.requestFocus();
					date_order.setError("Date is required");
				}
			}
		});
	}

	private int year;
	private int month;
	private int day;

	static final int DATE_PICKER_ID = 1;

	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
			case DATE_PICKER_ID:

				// Get Current Date
				final Calendar c = Calendar.getInstance();
				// Starts the picker on today's date. Because the dialog is built once, later
				// openings show the last picked date instead.
				year = c.get(Calendar.YEAR);
				month = c.get(Calendar.MONTH);
				day = c.get(Calendar.DAY_OF_MONTH);

				DatePickerDialog datePickerDialog = new DatePickerDialog(this,pickerListener, year, month,day);

				return datePickerDialog;

		}
		return null;
	}

	private DatePickerDialog.OnDateSetListener pickerListener = new DatePickerDialog.OnDateSetListener() {

		// called when the user sets a date in the dialog
		@Override
		public void onDateSet(DatePicker view, int selectedYear,
							  int selectedMonth, int selectedDay) {
			year = selectedYear;
			month = selectedMonth;
			day = selectedDay;
			// Calendar months are zero-based, hence month+1. For example, day 5 of the third month
			// arrives as selectedMonth 2 and is written as "5-3-" followed by the year, with no
			// zero padding.
			date_order.setText(new StringBuilder().append(day)
					.append("-").append(month+1).append("-").append(year));
		}
	};

	private void GetSpinnerdata_Main_city_list() {
		Spinner spinner_city = (Spinner)findViewById(R.id.Product_base1_image);
		ArrayAdapter<CharSequence> Adapter = ArrayAdapter.createFromResource(this, R.array.main_city_list, android.R.layout.simple_spinner_dropdown_item);
		spinner_city.setAdapter(Adapter);
	}

	@Override
	public void onBackPressed()
	{
		// The first press only warns and sets the flag, and nothing in this class resets it, so
		// every later press opens MainActivity.
		if(press_Status==false){
			Toast.makeText(this, "Press once again will be Logout", Toast.LENGTH_SHORT).show();
			press_Status = true;

		}
		else{
			Intent intent = new Intent(Person_information.this,
					MainActivity.class);
			startActivity(intent);
		}
	}
}
