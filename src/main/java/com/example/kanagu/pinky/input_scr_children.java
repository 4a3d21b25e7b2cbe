/*
 * Collects a child's name, mobile number, date of birth and sex, and posts them as a URL-encoded
 * form to a server registration script. The Next button checks the name and date of birth, then
 * checks connectivity. When online it shows a progress dialog and runs register() on a new thread;
 * when offline it opens the no-internet screen. register() reads the parent's mobile number from
 * the "MyPrefs" shared preferences, sends the request, dismisses the dialog on the UI thread, then
 * uses showAlert() to offer adding another child or moving on to success_page. The date field
 * opens a DatePickerDialog through showDialog and onCreateDialog, whose listener writes the chosen
 * date back into the field.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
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

public class input_scr_children extends Activity

{

    Button Btn_Next_child;
    EditText Txt_Mobile_number_child,Txt_name_child,Txt_DOB_child;
    RadioButton Radio_sex;
    /**
     * Id passed to showDialog and matched in onCreateDialog to build the date picker.
     */
    static final int DATE_PICKER_ID = 1111;

    /**
     * Connectivity helper checked before each registration attempt.
     */
    NetworkConnection cd;
    // layout
    RadioGroup redio_group_child;

    // Variables for date
    private int year;

    /**
     * Together with year and day, this holds the picker's last date; month is zero-based as in
     * Calendar, so it is shifted by one when written to the field.
     */
    private int month;
    private int day;
    HttpClient httpclient;
    HttpPost httppost;


    List<NameValuePair> nameValuePairs;

    HttpResponse response;



    /**
     * Name of the shared preferences file from which register() reads the parent's mobile number.
     */
    public static final String pinky = "MyPrefs";

    /**
     * Set by the first back press and never reset, so after one warning every later back press
     * goes to the home screen.
     */
    Boolean press_Status = false;

    /**
     * Created on the UI thread before the worker starts, so register() can dismiss it when the
     * request ends.
     */
    ProgressDialog dialog = null;
    Boolean isInternetPresent = false;




    StringBuffer buffer;

    @Override
    protected void onCreate(Bundle savedInstanceState)  // this method links the layout file to this class
    {
        super.onCreate(savedInstanceState);
setContentView(R.layout.activity_input_scr_children);

        Txt_DOB_child         = (EditText) findViewById(R.id.Txt_DOB_child);
        Txt_name_child         = (EditText) findViewById(R.id.Txt_name_child);
        Txt_Mobile_number_child = (EditText) findViewById(R.id.Txt_Mobile_number_child);

        redio_group_child = (RadioGroup) findViewById(R.id.redio_group_child);
        Btn_Next_child = (Button) findViewById(R.id.Btn_Next_child);


        cd = new NetworkConnection(getApplicationContext());




        Txt_DOB_child.setOnClickListener(new View.OnClickListener()
        {


            @Override
            public void onClick(View v)
            {
                showDialog(DATE_PICKER_ID);
            }
        });

        Btn_Next_child.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {

                // Checks run in order and stop at the first empty field, so only one error shows
                // per tap; the child's mobile number is not checked.
                if (Txt_name_child.getText().toString().equalsIgnoreCase(""))
                {
                    Txt_name_child.requestFocus();
                    Txt_name_child.setError("Child  Name is required");

                }
                else if (Txt_DOB_child.getText().toString().equalsIgnoreCase(""))
                {
                    Txt_DOB_child.requestFocus();
                    Txt_DOB_child.setError("Data of Birth is required");

                }
                else
                    {

                        // The request must not run on the UI thread, so it runs on a plain
                        // background thread.
                        isInternetPresent = cd.isConnectingToInternet();
                        if (isInternetPresent)
                        {
                            // The indeterminate dialog covers the screen until register()
                            // dismisses it.
                            dialog = ProgressDialog.show(input_scr_children.this, "", "Please Wait...", true);
                            new Thread(new Runnable() {
                                public void run() {

                                    register();
                                }
                            }).start();
                        }
                        else
                            {

                            // Offline, no request is made and the entered data stays in this
                            // activity.
                            Intent i = new Intent(input_scr_children.this, no_internet_connection.class);
                            startActivity(i);

                        }
                    }

            }

        });



    }

    // asks whether another child should be added
    public void showAlert()
    {
        // Called from the worker thread in register(), so the dialog is built and shown on the UI
        // thread.
        input_scr_children.this.runOnUiThread(new Runnable() {
            public void run() {

                AlertDialog.Builder builder = new AlertDialog.Builder(input_scr_children.this);
                // Not cancelable, so the user must pick Yes or No to leave the dialog.
                builder.setTitle("Your Child details is added successfully..!")
                        .setMessage("Do you want to add one more child detail")
                        .setCancelable(false)

                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // Yes starts a fresh instance of this screen with empty fields;
                                // this instance stays on the back stack.
                                Intent i = new Intent(input_scr_children.this, input_scr_children.class);
                                startActivity(i);

                            }
                        })
                        .setNegativeButton("No", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                                Intent i = new Intent(input_scr_children.this, success_page.class);
                                startActivity(i);


                            }

                        });

                AlertDialog alert = builder.create();
                alert.show();

            }
        });

    }

     /**
      * Runs on the worker thread started by the Next button. On success it hands off to
      * showAlert(); on any exception it shows the exception message as a toast.
      */
     void register()
    {

        try {
            // The parent's mobile number comes from preferences saved elsewhere, with an empty
            // string if absent.
            SharedPreferences ses = getSharedPreferences(pinky, MODE_PRIVATE);
            ses.edit();

            httpclient = new DefaultHttpClient();
            httppost = new HttpPost("https://www.shop.example/app/child_reg.php");
            nameValuePairs = new ArrayList<NameValuePair>(2);


            // The checked button's label text, not its id, is what gets sent as the sex value.
            int sex_type = redio_group_child.getCheckedRadioButtonId();
            Radio_sex = (RadioButton) findViewById(sex_type);

            nameValuePairs.add(new BasicNameValuePair("Txt_Mobile_number", ses.getString("Txt_Mobile_number", "")));
            nameValuePairs.add(new BasicNameValuePair("Txt_name_child", Txt_name_child.getText().toString().trim()));
            nameValuePairs.add(new BasicNameValuePair("Txt_Mobile_number_child", Txt_Mobile_number_child.getText().toString().trim()));
            nameValuePairs.add(new BasicNameValuePair("Txt_DOB_child", Txt_DOB_child.getText().toString().trim()));
            nameValuePairs.add(new BasicNameValuePair("Radio_sex_child",  Radio_sex.getText().toString().trim()));


            // All five fields are URL-encoded into the POST body.
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

            ResponseHandler<String> responseHandler = new BasicResponseHandler();
            // BasicResponseHandler returns the body as a string and throws for status codes of 300
            // or more, so such replies land in the catch block.
            final String response = httpclient.execute(httppost, responseHandler);
            // The body is only printed, so any successful status is treated as a completed
            // registration.
            System.out.println("Response : " + response);
            input_scr_children.this.runOnUiThread(new Runnable() {
                public void run() {

                    dialog.dismiss();


                }
            });


            // showAlert posts its own UI-thread runnable, which is queued after the dismiss above.
            showAlert();


        }
        catch (Exception e)
        {
            dialog.dismiss();

            // register() runs on a worker thread, so the toast has to be shown on the UI thread
            final String message = e.getMessage();
            input_scr_children.this.runOnUiThread(new Runnable() {
                public void run() {
                    Toast.makeText(input_scr_children.this, message, Toast.LENGTH_SHORT).show();
                }
            });
        }
        finally
        {
            // Releases the client's connections whether the request succeeded or failed.
            httpclient.getConnectionManager().shutdown();
        }
    }
    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id)
        {
            // The picker starts at today's date taken from Calendar.
            case DATE_PICKER_ID:
                // open datepicker dialog.
                // set date picker for current date
                // add pickerListener listner to date picker
                //Current date

                final Calendar c = Calendar.getInstance();
                year = c.get(Calendar.YEAR);
                month = c.get(Calendar.MONTH);
                day = c.get(Calendar.DAY_OF_MONTH);

                return new DatePickerDialog(this, pickerListener, year, month,day);
        }
        // Any other id gets no dialog.
        return null;
    }

    private DatePickerDialog.OnDateSetListener pickerListener = new DatePickerDialog.OnDateSetListener() {


        // when a date is set in the dialog, below method will be called.
        @Override
        public void onDateSet(DatePicker view, int selectedYear,
                              int selectedMonth, int selectedDay) {
            year  = selectedYear;
            month = selectedMonth;
            day   = selectedDay;


            // Example: 5 March 2015 arrives as month 2 and is written as "5/3/2015 " with a
            // trailing space; register() trims it before sending.
            Txt_DOB_child.setText(day + "/" + (month + 1) + "/" + year +" ");
        }
    };



    @Override
    public void onBackPressed()
    {

        if (press_Status == false) {
            Toast.makeText(this, "Press once again goto Home",
                    Toast.LENGTH_SHORT).show();
            press_Status = true;

        } else {
            // Opens home without finishing this activity.
            Intent intent = new Intent(input_scr_children.this, home_scr.class);
            startActivity(intent);
        }
    }
}
