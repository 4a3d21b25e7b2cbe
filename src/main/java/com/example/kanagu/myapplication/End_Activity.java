/*
 * Shows a payment summary built from the starting Intent's extras and a signature image read from
 * external storage, then uploads it on demand. Pressing submit encodes the displayed signature
 * bitmap as Base64 PNG, shows a progress dialog and hands every field to a background AsyncTask
 * that posts them as a URL-encoded form. On a status below 300 the task sends a confirmation SMS
 * through MainActivity.sendSms and returns a success string. onPostExecute toasts the result and,
 * only for that exact string, shows an alert whose OK button opens Success_end.
 */
package com.example.kanagu.myapplication;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Base64;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

public class End_Activity extends Activity {
	/**
	 * Shown by insert before the upload starts, and dismissed inside the background task on each
	 * of its return paths.
	 */
	ProgressDialog progressDialog;
	 

        
        /**
         * SMS text built in doInBackground from the customer name, amount, payment mode and
         * UserID, and read only by the SMS call there.
         */
        public String msg;
        /**
         * Comma-separated SMS recipients: the customer's mobile followed by one fixed number.
         */
        public String mobilenumbers;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_end_);
		TextView Txt_Customer_name_end=(TextView)findViewById(R.id.menu_news_from_notification);
		TextView Txt_Amount_end=(TextView)findViewById(R.id.menu_news_menu);
		TextView Txt_Payment_Type_end=(TextView)findViewById(R.id.menu_newsdescription);
		TextView Txt_bank_name_end=(TextView)findViewById(R.id.menu_no_internet_connection);
		ImageView Sign_image=(ImageView)findViewById(R.id.menu_newsboard);
	
		// insert reads the same extra keys again, so the previous screen must supply them and
		// getExtras() must not be null.
		Txt_Customer_name_end.setText(getIntent().getExtras().getString("txt_customername"));
		Txt_Amount_end.setText(getIntent().getExtras().getString("Txt_Amount"));
		Txt_Payment_Type_end.setText(getIntent().getExtras().getString("paymentMode_spinner_str"));
		Txt_bank_name_end.setText(getIntent().getExtras().getString("Bankname_spinner_str"));

		// The signature is shown only if this file exists; insert later reads the bitmap back from
		// this ImageView rather than from the file.
		File imgFile = new File("/sdcard/signature.png");
		if(imgFile.exists()){

		        Sign_image.setImageURI(Uri.fromFile(imgFile));

		  }
		
		
		
		Button Btn_Submit_db=(Button)findViewById(R.id.menu_ot);
		Btn_Submit_db.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				insert(v);
			}
		});
	}
	
	/**
	 * Gathers all upload fields from the Intent extras, serialises the on-screen signature and
	 * starts insertToDatabase. signature stays empty, so the image travels only under the image
	 * key.
	 */
	public void insert(View view){
		
		String txt_customername=getIntent().getExtras().getString("txt_customername");
		String txt_area=getIntent().getExtras().getString("txt_area");
		String txt_district=getIntent().getExtras().getString("txt_district");
		String txt_mobile=getIntent().getExtras().getString("txt_mobile");
		String txt_email=getIntent().getExtras().getString("txt_email");
		String Txt_Amount_str=getIntent().getExtras().getString("Txt_Amount");
		String Bankname_spinner_str=getIntent().getExtras().getString("Bankname_spinner_str");
		String Txt_Insti_number_str=getIntent().getExtras().getString("Txt_Insti_number");
		String paymentMode_spinner_str=getIntent().getExtras().getString("paymentMode_spinner_str");
		String UserID=getIntent().getExtras().getString("UserID");
		String signature="";
		ImageView Sign_image=(ImageView)findViewById(R.id.menu_newsboard);
		// Requires the ImageView to hold a BitmapDrawable, which it does only when onCreate found
		// the signature file.
		Bitmap bitmap= ((BitmapDrawable)Sign_image.getDrawable()).getBitmap();
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

		// PNG is lossless, so the quality value 100 has no effect on the output bytes.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);

		byte[] byteArray = byteArrayOutputStream .toByteArray();

		// Base64.DEFAULT inserts line breaks; the form encoding later escapes them along with the
		// rest of the string.
		String encodeimage = Base64.encodeToString(byteArray, Base64.DEFAULT);
		

		
		// Covers the screen while the request runs; the task dismisses it whether the upload
		// succeeds or fails.
		progressDialog = ProgressDialog.show(End_Activity.this,"", "Please wait Uploading...");
		
		insertToDatabase(encodeimage,txt_customername,txt_area,txt_district,txt_mobile,txt_email,Txt_Amount_str,Bankname_spinner_str,Txt_Insti_number_str,paymentMode_spinner_str , signature,UserID);
		
	
	}
	
	/**
	 * Wraps the form fields in a local AsyncTask so the blocking HTTP call runs off the UI thread.
	 * The task reads its values from these final parameters, which the inner class captures.
	 */
	private void insertToDatabase(final String encodeimage,final String txt_customername,final String txt_area,final String txt_district,final String txt_mobile,final String txt_email,final String Txt_Amount_str,final String Bankname_spinner_str,final String Txt_Insti_number_str,final String paymentMode_spinner_str ,final String Filed,final String UserID) {
        class SendPostReqAsyncTask extends AsyncTask<String, Void, String> {

        	
            @Override
            protected String doInBackground(String... params) {
            	List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
				nameValuePairs.add(new BasicNameValuePair("txt_customername",txt_customername));
				nameValuePairs.add(new BasicNameValuePair("txt_area",txt_area));
				nameValuePairs.add(new BasicNameValuePair("txt_district",txt_district));
				nameValuePairs.add(new BasicNameValuePair("txt_mobile",txt_mobile));
				nameValuePairs.add(new BasicNameValuePair("txt_email",txt_email));
				nameValuePairs.add(new BasicNameValuePair("Txt_Amount_str",Txt_Amount_str));
				nameValuePairs.add(new BasicNameValuePair("Bankname_spinner_str",Bankname_spinner_str));
				nameValuePairs.add(new BasicNameValuePair("Txt_Insti_number_str",Txt_Insti_number_str));
				nameValuePairs.add(new BasicNameValuePair("paymentMode_spinner_str",paymentMode_spinner_str));
				nameValuePairs.add(new BasicNameValuePair("signature",Filed));
				nameValuePairs.add(new BasicNameValuePair("UserID",UserID));
				// Twelve form pairs in all: the server receives the signature bitmap under image
				// and the Filed value under signature.
				nameValuePairs.add(new BasicNameValuePair("image",encodeimage));
                
                
				
			// Built before the request is sent. For example, name A, amount 500, mode Cash and
			// UserID u1 give "Dear A we have received 500 from you through Cash against your
			// bills...".
			msg="Dear "+txt_customername+" we have received "+Txt_Amount_str+" from you through "+paymentMode_spinner_str+" against your bills.Payment is received by "+UserID+" ,Thank you for your payment. For details check your mail";
	    	mobilenumbers=txt_mobile+","+"9000000000";
				
				try {
		             
		          
		            // A new client is created for each upload; its connection manager is shut down
		            // right after the response arrives, before the status is checked.
		            HttpClient httpClient = new DefaultHttpClient(); 
		           
		            HttpPost httpPost = new HttpPost("https://receipts.example/js/App/CustomerReceipt.php"); 
		            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs)); 

		            HttpResponse response = httpClient.execute(httpPost); 
		            response.getEntity();
		            httpClient.getConnectionManager().shutdown();
		            // Any status of 300 or above, such as 404, becomes an IOException and takes
		            // the same path as a network failure: the dialog is dismissed, no SMS is sent
		            // and the result starts with "Exception:".
		            if (response.getStatusLine().getStatusCode() >= 300) {
		            	throw new IOException(response.getStatusLine().toString());
		            }
		            
		            
//		        	SMS Integration  Begins 
		        	
		        	
		 		    MainActivity.sendSms(mobilenumbers, msg);
		            
        
	        
		        
		          
		            
		        } catch (ClientProtocolException e) {
		        	progressDialog.dismiss();
		           
		        	
		        	// The returned text becomes the toast in onPostExecute; because it differs
		        	// from the success string, no alert follows.
		        	return "Exception: " + e.getMessage();
		        } catch (IOException e) {
		        	progressDialog.dismiss();
		            
		            
		            return "Exception: " + e.getMessage();
		        }
				progressDialog.dismiss();
				
				// onPostExecute compares against this exact text, so changing it here without
				// changing that check would stop the success alert.
				return "Data Uploaded Successfully";
            }

            @Override
            protected void onPostExecute(String result) {
               
           
            	super.onPostExecute(result);
            	
            	// Runs on the UI thread, so the toast and the alert can use views directly.
            	Toast.makeText(getApplicationContext(), result, Toast.LENGTH_LONG).show();

            	if (result.equals("Data Uploaded Successfully")) {
            		alert();
            	}

            }
        }

        SendPostReqAsyncTask sendPostReqAsyncTask = new SendPostReqAsyncTask();
        sendPostReqAsyncTask.execute(txt_customername,txt_area,txt_district,txt_mobile,txt_email,Txt_Amount_str,Bankname_spinner_str,Txt_Insti_number_str,paymentMode_spinner_str, Filed,UserID);
    }
	
	/**
	 * Shows the confirmation dialog; only its OK button moves on, starting Success_end without
	 * finishing this activity.
	 */
	protected void alert() {
	    AlertDialog alertDialog = new AlertDialog.Builder(End_Activity.this).create();

	    
	    alertDialog.setMessage("Data Uploaded Successfully");

	    alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
	            @Override
				public void onClick(DialogInterface dialog, int which) {
	               Intent intent=new Intent(End_Activity.this,Success_end.class);
	               startActivity(intent);
	            }
	    });

	    alertDialog.show();
	}
	

	
	
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_end_, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// The logout item is reported as handled with no further action here; other items fall
		// through to the superclass.
		if (id == R.id.action_logout) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
	/**
	 * The empty body consumes the back key, so this screen cannot be left by going back.
	 */
	@Override
	public void onBackPressed() 
	{
	    
	    
	}
}
