/*
 * Fetches the orders that match the date and city saved by Person_information and lists each one
 * as a block of text views. onCreate checks connectivity, shows a progress dialog and runs
 * viewOrderList on a background thread. viewOrderList posts the two saved values as form fields,
 * reads the reply body as a string, and returns to the UI thread to call adder and dismiss the
 * dialog. adder parses the body as a JSON array of objects and appends one vertical layout per
 * object to the Service_base1 container.
 */
package com.example.kanagu.myapplication;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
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
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Raise_report extends Activity {

	Boolean press_Status=false,isInternetPresent = false;
	NetworkConnection cd;
	List<NameValuePair> nameValuePairs;
	HttpClient httpclient;
	HttpPost httppost;
	HttpResponse response;
	ProgressDialog dialog = null;
	StringBuffer buffer;
	Context ctx = this;
	public static final String impress = "MyPrefs";
	private LinearLayout lm ;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_news_menu);

		cd = new NetworkConnection(getApplicationContext());
		isInternetPresent = cd.isConnectingToInternet();
		if (isInternetPresent) {
			// Assigned before the worker thread starts, because both its success path and its
			// failure path dismiss this dialog.
			dialog = ProgressDialog.show(this, "", "Please Wait...", true);
			(new Thread(new Runnable() {
				public void run() {
				// The request runs off the main thread because Android rejects network I/O on the
				// main thread.
				viewOrderList();
				}
			})).start();

		} else {
			// When offline, no dialog is shown and no request is made.
			Intent intent = new Intent(Raise_report.this,no_internet_connection.class);
			startActivity(intent);
		}

	}
	void viewOrderList() {
		try {
			// Mode 0 is MODE_PRIVATE. The "MyPrefs" name matches Person_information, so this reads
			// the values that screen committed, and a missing key falls back to an empty string.
			SharedPreferences ses = getSharedPreferences(impress,0);

			//------------------ Start of Php Function -----------------
			httpclient = new DefaultHttpClient();
			httppost = new HttpPost("http://orders.example/app/View_order_List.php");

			nameValuePairs = new ArrayList<NameValuePair>(2);
			nameValuePairs.add(new BasicNameValuePair("Orderdate" ,ses.getString("Search_date","")));
			nameValuePairs.add(new BasicNameValuePair("City" ,ses.getString("Search_city","")));

			// Sends the pairs as an application/x-www-form-urlencoded request body.
			httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

			final ResponseHandler<String> responseHandler = new BasicResponseHandler();
			// BasicResponseHandler returns the body as a string for 2xx statuses and throws
			// HttpResponseException for other statuses. That exception and any I/O failure end up
			// in the catch block below.
			final String response = httpclient.execute(httppost,
					responseHandler);
			System.out.println("Response : " + response);
			// Views may only be touched on the UI thread, so the toast, the list building and the
			// dismissal are posted there.
			runOnUiThread(new Runnable() {
				public void run() {
					Toast.makeText(Raise_report.this,response,Toast.LENGTH_SHORT).show();
					// A body of exactly "[]" means no orders. Nothing is added, but the dialog is
					// still dismissed.
					if (!response.equalsIgnoreCase("[]")) {
						adder(response);
					}
					dialog.dismiss();
				}
			});

			//----------------- End of Php Function -----------------
		} catch (final Exception e) {
			dialog.dismiss();
			runOnUiThread(new Runnable() {
				public void run() {
					Toast.makeText(Raise_report.this, e.getMessage(), Toast.LENGTH_SHORT).show();
				}
			});
		}
	}

	/**
	 * Posts only an Orderdate field with a fixed value and no City field, then passes the reply
	 * body straight to adder without checking for an empty array.
	 */
	void search() {
		try {
			//------------------ Start of Php Function -----------------
			httpclient = new DefaultHttpClient();
			httppost = new HttpPost("http://orders.example/app/View_order_List.php");

			nameValuePairs = new ArrayList<NameValuePair>(2);
			nameValuePairs.add(new BasicNameValuePair("Orderdate" ,"01-09-2016"));

			httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
			response = httpclient.execute(httppost);

			final ResponseHandler<String> responseHandler = new BasicResponseHandler();
			final String response = httpclient.execute(httppost,
					responseHandler);
			System.out.println("Response : " + response);
			runOnUiThread(new Runnable() {
				public void run() {
							adder(response);
							dialog.dismiss();
				}
			});

			//----------------- End of Php Function -----------------
		} catch (final Exception e) {
			dialog.dismiss();
			runOnUiThread(new Runnable() {
				public void run() {
					Toast.makeText(Raise_report.this, e.getMessage(), Toast.LENGTH_SHORT).show();
				}
			});
		}
	}

	public void adder(String response){
		// The empty-array check is repeated here, so a caller that skips it, such as search, still
		// adds nothing for "[]".
		if (!response.equalsIgnoreCase("[]")) {
			try {
				LinearLayout lm = (LinearLayout)findViewById(R.id.Service_base1);
				// One params object is shared by each row layout and each name view. FILL_PARENT
				// spans the parent's width and WRAP_CONTENT sizes the height to the text.
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);

				// A body that is not a JSON array, or an element missing any key read below,
				// throws JSONException. The loop then stops, rows already added stay on screen,
				// and the remaining elements are skipped.
				final JSONArray jArray = new JSONArray(response);
				for( int i = 0; i < jArray.length(); i++ ) {

					final JSONObject jsonObject = jArray.getJSONObject(i);

					LinearLayout ll = new LinearLayout(this);
					ll.setOrientation(LinearLayout.VERTICAL);
					ll.setLayoutParams(params);

					TextView CustomerName = new TextView(this);
					CustomerName.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
					CustomerName.setTextColor(Color.BLACK);
					CustomerName.setBackgroundColor(Color.WHITE);
					CustomerName.setText("Name      : "+jsonObject.getString("Name"));
					CustomerName.setLayoutParams(params);
					CustomerName.setGravity(4);
					ll.addView(CustomerName);

					TextView Mobile = new TextView(this);
					Mobile.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
					Mobile.setTextColor(Color.BLUE);
					Mobile.setBackgroundColor(Color.WHITE);
					Mobile.setText("Mobile No  : "+jsonObject.getString("Mobile"));
					ll.addView(Mobile);

					TextView Status = new TextView(this);
					Status.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
					Status.setTextColor(Color.BLUE);
					Status.setBackgroundColor(Color.WHITE);
					Status.setText("Status           :  "+jsonObject.getString("Status"));
					ll.addView(Status);

					TextView Addresst = new TextView(this);
					Addresst.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
					Addresst.setTextColor(Color.BLUE);
					Addresst.setBackgroundColor(Color.WHITE);
					// This is a label only and reads no JSON field. The next three views are
					// indented with spaces so their values sit under it.
					Addresst.setText("Address        :  ");
					ll.addView(Addresst);

					TextView Address = new TextView(this);
					Address.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
					Address.setTextColor(Color.BLUE);
					Address.setBackgroundColor(Color.WHITE);
					// The key is read exactly as "Addess1", so every object must carry that
					// spelling or JSONException ends the loop.
					Address.setText("                           "+jsonObject.getString("Addess1"));
					ll.addView(Address);

					TextView Address2 = new TextView(this);
					Address2.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
					Address2.setTextColor(Color.BLUE);
					Address2.setBackgroundColor(Color.WHITE);
					Address2.setText("                           "+jsonObject.getString("Address2"));
					ll.addView(Address2);

					TextView Area = new TextView(this);
					Area.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
					Area.setTextColor(Color.BLUE);
					Area.setBackgroundColor(Color.WHITE);
					Area.setText("                           "+jsonObject.getString("Area"));
					ll.addView(Area);

					TextView City = new TextView(this);
					City.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
					City.setTextColor(Color.BLUE);
					City.setBackgroundColor(Color.WHITE);
					City.setText("                           "+jsonObject.getString("City"));
					ll.addView(City);

					TextView Hline = new TextView(this);
					// An empty view 5 pixels high separates one order block from the next.
					Hline.setHeight(5);
					ll.addView(Hline);

					// Each row is appended after whatever the container already holds, and nothing
					// clears it first.
					lm.addView(ll);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onBackPressed()
	{
		// Starts a new search screen with a plain startActivity call instead of finishing this
		// one.
		Intent intent = new Intent(Raise_report.this,Person_information.class);
		startActivity(intent);
	}
}
