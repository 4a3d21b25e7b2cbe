/*
 * A test screen for local and remote news data. Its buttons save one news row through
 * MySQLiteHelper, show every stored row, show the largest news id, empty the news table, post two
 * notifications and fetch news as JSON over HTTP. Database work runs on the UI thread inside the
 * click handlers, each opening its own helper. Notifications and the HTTP fetch run on new
 * threads, and the fetch passes its result back to the UI thread with runOnUiThread before
 * touching any widget.
 */
package com.example.kanagu.myapplication;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class db extends Activity {

    /**
     * Set to the activity itself, so handlers inside anonymous classes can pass a Context.
     */
    Context ctx = this;

    /**
     * Last values read by the save handler; the show-all handler declares local strings with the
     * same names instead of using these.
     */
    Integer NewsID_str;
    String Title_str,Description_str,CreateDate_str,ExpireDate_str;
    Button reg,btn_show_all,btn_get_max,btn_delete,web,btn_notify;
    EditText NewsID,Title,Description,CreateDate,ExpireDate;
    ProgressDialog dialog = null;
    InputStream is = null;
    String result = "";
    StringBuffer buffer;
    HttpResponse response;
    /**
     * Set by News_data_web on a worker thread; a new client is made for each fetch.
     */
    HttpClient httpclient;
    HttpPost httppost;
    List<NameValuePair> nameValuePairs;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        NewsID = (EditText) findViewById(R.id.menu_bank_info);
        Title = (EditText) findViewById(R.id.menu_bankinfo2);
        Description = (EditText) findViewById(R.id.menu_home);
        CreateDate = (EditText) findViewById(R.id.menu_login);
        ExpireDate = (EditText) findViewById(R.id.menu_main);
        reg = (Button) findViewById(R.id.menu_db);
        btn_show_all = (Button) findViewById(R.id.menu_end_);
        web = (Button) findViewById(R.id.menu_menu);
        btn_get_max = (Button) findViewById(R.id.menu_newclient_screen1);
        btn_delete = (Button) findViewById(R.id.menu_news);
        btn_notify = (Button) findViewById(R.id.menu_news_from_notification);

        // Both notifications are posted from a fresh thread on every tap; they use ids 2 and 0, so
        // both stay visible and a second tap replaces them rather than adding more.
        btn_notify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new Thread(new Runnable() {
                    public void run() {
                        showNotification();
                        showNotification1();
                    }
                }).start();
            }
        });

        web.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {

                // The network request runs off the UI thread, where Android by default does not
                // allow network access.
                new Thread(new Runnable() {
                    public void run() {
                        db.this.News_data_web();
                    }
                }).start();

            }
        });

        btn_delete.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                MySQLiteHelper DB = new MySQLiteHelper(ctx);
                DB.deletenewstable(DB);
                Toast.makeText(getBaseContext(), "News Table is empty now", Toast.LENGTH_LONG).show();
            }
        });

        btn_get_max.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                MySQLiteHelper dop=new MySQLiteHelper(ctx);
                Cursor cr=dop.getmaxNewsID(dop);

                // Only column 0 of the first row is shown; an empty cursor shows "0" instead.
                if(cr.getCount()>0){
                    cr.moveToFirst();
                    Toast.makeText(getBaseContext(),cr.getString(0) , Toast.LENGTH_LONG).show();
                }else{
                    Toast.makeText(getBaseContext(), "0", Toast.LENGTH_LONG).show();
                }
                // Cursor and helper are closed after the value is read, whichever branch ran.
                cr.close();
                dop.close();
            }
        });

        reg.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {

                // Integer.valueOf throws NumberFormatException for empty or non-numeric text; then
                // nothing is saved.
                try {
                    NewsID_str = Integer.valueOf(NewsID.getText().toString());
                } catch (NumberFormatException e) {
                    Toast.makeText(getBaseContext(), "NewsID must be a number", Toast.LENGTH_LONG).show();
                    return;
                }
                Title_str = Title.getText().toString();
                Description_str = Description.getText().toString();
                CreateDate_str = CreateDate.getText().toString();
                ExpireDate_str = ExpireDate.getText().toString();

                // A new helper is created for each save, and the five values go to putInformation
                // with the id first.
                MySQLiteHelper DB=new MySQLiteHelper(ctx);
                DB.putInformation(DB,NewsID_str,Title_str,Description_str,CreateDate_str,ExpireDate_str);
                Toast.makeText(getBaseContext(), "sucess", Toast.LENGTH_LONG).show();
            }
        });

        btn_show_all.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {

                MySQLiteHelper dop=new MySQLiteHelper(ctx);
                Cursor cr=dop.getInformation(dop);

                // Builds one comma-led list per column over all rows. Example: rows with ids 3 and
                // 5 put ",3,5" into the NewsID field. That text fails Integer.valueOf on a later
                // save, so saving again shows the number toast until the field is retyped.
                if(cr.getCount()>0){
                    cr.moveToFirst();

                    String NewsID_str="";
                    String Title_str="";
                    String Description_str="";
                    String CreateDate_str="";
                    String ExpireDate_str="";

                    do {
                        NewsID_str=NewsID_str+","+cr.getString(0);
                        Title_str=Title_str+","+cr.getString(1);
                        Description_str=Description_str+","+ cr.getString(2);
                        CreateDate_str=CreateDate_str+","+cr.getString(3);
                        ExpireDate_str=ExpireDate_str+","+cr.getString(4);
                    } while(cr.moveToNext());

                    NewsID.setText(NewsID_str);
                    Title.setText(Title_str);
                    Description.setText(Description_str);
                    CreateDate.setText(CreateDate_str);
                    ExpireDate.setText(ExpireDate_str);
                }else{
                    Toast.makeText(getBaseContext(), "Table is empty", Toast.LENGTH_LONG).show();
                }
                cr.close();
                dop.close();
            }
        });
    }

    public void showNotification() {
        // Get NotificationManager reference
        NotificationManager notificationmanager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // The fixed id 2 means each call replaces the previous notification of this kind.
        int notificationId = 2;
        Intent intent = new Intent(db.this , MainActivity.class);
        // Request code 0 with no flags: an existing matching PendingIntent is reused as it is.
        PendingIntent pi = PendingIntent.getActivity(this, 0, intent, 0);
        Resources res = this.getResources();
        Notification notification = new Notification.Builder(this)
                .setTicker("test")
                .setSmallIcon(android.R.drawable.ic_menu_report_image)
                .setContentTitle("title1")
                .setContentText("contetn")
                .setContentIntent(pi).setAutoCancel(true).build();
        notificationmanager.notify(notificationId, notification);
    }


    public void showNotification1(){

        // Bring up Main activity
        Intent notificationIntent = new Intent(this, MainActivity.class);

        //Initialize the Intent with the Action type as "MAIN" (Main activity should be the entry point)
        notificationIntent.setAction("android.intent.action.MAIN");
        //Add Category as "LAUNCHER" (Main activity should be the entry point)
        notificationIntent.addCategory("android.intent.category.LAUNCHER");
        //Set an extra parameter (will be used when main activity comes up)
        notificationIntent.putExtra("screen", "debugScreen");

        //Reuse the running activity instead of stacking a new one on top
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        NotificationManager nMgr = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
        // Shares request code 0 with showNotification, but this intent's action and category
        // differ, so the system keeps a separate PendingIntent; FLAG_UPDATE_CURRENT refreshes the
        // screen extra on an existing one.
        PendingIntent intent2 = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        Notification.Builder nBuilder = new Notification.Builder(this)
                .setSmallIcon(R.drawable.report)
                .setContentTitle("Some Title")
                .setContentText("Some text")
                .setContentIntent(intent2)
                .setAutoCancel(true);

        // Id 0 keeps this notification apart from the one with id 2.
        nMgr.notify(0, nBuilder.build());

    }

    void News_data_web(){
        try {

            List<NameValuePair> nameValuePairs;
            nameValuePairs = new ArrayList<NameValuePair>();

            String URL = "http://news.example/app/news.php?newsid=3";
            httpclient = new DefaultHttpClient();
            httppost = new HttpPost(URL);
            ResponseHandler<String> responseHandler = new BasicResponseHandler();

            // Blocks until the reply arrives; BasicResponseHandler returns the body as a string
            // for a status below 300 and otherwise throws HttpResponseException, which lands in
            // the catch below.
            final String response = httpclient.execute(httppost, responseHandler);

            System.out.println("Response : " + response);

            // Toasts need the UI thread, so parsing and display run there; response is final so
            // the runnable can read it.
            db.this.runOnUiThread(new Runnable() {
                public void run() {

                    try
                    {
                        // Expects a JSON array of objects with a NewsID key and toasts each one in
                        // turn. A body that is not an array, or an object without NewsID, stops
                        // the loop with a printed stack trace, and the full body is still toasted
                        // afterwards.
                        JSONArray jArray = new JSONArray(response);
                        for (int i = 0; i < jArray.length(); i++)
                        {
                            JSONObject jsonObject = jArray.getJSONObject(i);
                            Toast.makeText(db.this,jsonObject.getString("NewsID"),Toast.LENGTH_SHORT).show();

                        }
                    } catch (JSONException e)
                    {
                        e.printStackTrace();
                    }


                    Toast.makeText(db.this,response, Toast.LENGTH_SHORT).show();
                }
            });

        } catch (final Exception e) {

            // Network errors and HTTP status errors are reported the same way, as a toast of the
            // exception message.
            db.this.runOnUiThread(new Runnable() {
                public void run() {
                    Toast.makeText(db.this,e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });

        }
    }

}
