/*
 * Collects the first part of a registration: name, mobile number, date of birth from a date
 * picker, a spinner choice filled from an array resource, and the checked radio button. On Next
 * the fields are checked in order and, if all pass, saved to the "MyPrefs" preferences, where
 * input_scr2 reads them back when it sends the form. The back key needs two presses to exit.
 */
package com.example.kanagu.pinky;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Toast;

import java.util.Calendar;

public class input_scr1 extends Activity {
	Button Btn_Next;
	static final int DATE_PICKER_ID = 1111;
	EditText Txt_DOB;
	EditText Txt_Mobile_number;
	EditText Txt_name;
	Spinner Combo_religon;
	RadioGroup redio_group;
	RadioButton Radio_sex;
	private int year;
	private int month;
	private int day;
	Boolean press_Status = false;

	public static final String pinky = "MyPrefs";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_input1);

		Txt_DOB = (EditText) findViewById(R.id.Txt_DOB);
		Txt_name = (EditText) findViewById(R.id.Txt_name);
		Combo_religon = (Spinner) findViewById(R.id.Combo_religon);
		Txt_Mobile_number = (EditText) findViewById(R.id.Txt_Mobile_number);
		redio_group = (RadioGroup) findViewById(R.id.redio_group);

		Btn_Next = (Button) findViewById(R.id.Btn_Next);
		GetSpinnerdata_Combo_religon();

		// set onclick listener
		Txt_DOB.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// showDialog is the activity-managed dialog call: onCreateDialog builds the picker
				// the first time this id is shown, and later calls reuse that same dialog.
				showDialog(DATE_PICKER_ID);
			}
		});
		Btn_Next.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Checks stop at the first failure, which gets focus and an error message; nothing
				// is saved unless all three pass.
				if (Txt_name.getText().toString().equalsIgnoreCase("")) {
					Txt_name.requestFocus();
					Txt_name.setError("Name is required");
					return;

				} else if (Txt_Mobile_number.getText().toString().length() != 10) {
					Txt_Mobile_number.requestFocus();
					Txt_Mobile_number.setError("INVAILD MOBILE NUMBER");
					return;

				} else if (Txt_DOB.getText().toString().equalsIgnoreCase("")) {
					Txt_DOB.requestFocus();
					Txt_DOB.setError("Data of Birth is required");
					return;
				} else {
					// These key names must match the keys input_scr2 reads when it builds its
					// request.
					SharedPreferences ses = getSharedPreferences(pinky,
							Context.MODE_PRIVATE);
					SharedPreferences.Editor editor = ses.edit();
					editor.putString("Txt_name", Txt_name.getText().toString());
					editor.putString("Txt_Mobile_number", Txt_Mobile_number
							.getText().toString());
					editor.putString("Txt_DOB", Txt_DOB.getText().toString());
					editor.putString("Combo_religon", Combo_religon
							.getSelectedItem().toString());

					// The checked id is looked up as a view so that its visible label, trimmed, is
					// what gets stored.
					int sex_type = redio_group.getCheckedRadioButtonId();
					Radio_sex = (RadioButton) findViewById(sex_type);
					editor.putString("Radio_sex", Radio_sex.getText()
							.toString().trim());
					// commit writes synchronously, so the values are stored before the next screen
					// starts.
					editor.commit();

					Intent intent = new Intent(input_scr1.this,
							input_scr2.class);
					startActivity(intent);

				}

			}
		});

	}

	private void GetSpinnerdata_Combo_religon() {

		Spinner Combo_religon = (Spinner) findViewById(R.id.Combo_religon);
		ArrayAdapter<CharSequence> Adapter = ArrayAdapter.createFromResource(
				this, R.array.Combo_religon,
				android.R.layout.simple_spinner_dropdown_item);
		Combo_religon.setAdapter(Adapter);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		case DATE_PICKER_ID:

			// open datepicker dialog.
			// set date picker for current date
			// add pickerListener listner to date picker
			Calendar c = Calendar.getInstance();
			// These only seed the dialog with today's date; onDateSet overwrites them with the
			// chosen date.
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
			// Calendar months start at 0, so the shown month adds 1: picking 5 March 2020 gives
			// month 2 and the text "5/3/2020 " with a trailing space.
			year = selectedYear;
			month = selectedMonth;
			day = selectedDay;

			// set selected date into text view
			Txt_DOB.setText(new StringBuilder().append(day).append("/")
					.append(month + 1).append("/").append(year).append(" "));

		}
	};

	

	@Override
	public void onBackPressed() {

		// The first press only warns and sets the flag; a later press finishes this task's
		// activities and then ends the process.
		if (press_Status != true) {

			Toast.makeText(input_scr1.this,
					"Press once again goto Exit", Toast.LENGTH_SHORT).show();

			press_Status = true;

		} else {

			finishAffinity();
			System.exit(0);

		}
	}

}
