/*
 * Shows the full title, description and creation date of the news row whose id Newsboard stored
 * under news_session_ID in the News preferences.
 */
package com.example.kanagu.myapplication;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.TextView;

public class Newsdescription extends Activity
{
    Context ctx = this;
    public static final String news_session = "News";
    String newsid;
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_client);
		
		SharedPreferences ses = getSharedPreferences(news_session, 0);
		
		final TextView head = (TextView) findViewById(R.id.newsdes_head);
		final TextView des_news = (TextView) findViewById(R.id.newsdes_description);
		final TextView createD = (TextView) findViewById(R.id.news_create_date);
		// Defaults to an empty id when nothing was stored; that matches no row and leaves the text
		// views unchanged.
		newsid=ses.getString("news_session_ID", "");
				
		MySQLiteHelper dop = new MySQLiteHelper(ctx);
		Cursor cr=dop.getnewsdescriptionInformation(dop,newsid);
		// If the id occurs more than once, only the first matching row is shown.
		if(cr.getCount()>0)
		{
			cr.moveToFirst();
			
			head.setText(cr.getString(1));
			des_news.setText(cr.getString(2));
			createD.setText("News Created Date   "+cr.getString(3));
			
		}
		cr.close();
		dop.close();
				
  
	}

}
