/*
 * Lists stored news as tappable cards and opens the chosen item's detail screen. When a connection
 * is reported it first calls getfromweb_scocnd_method.News_data_web. It then reads the local table
 * newest id first and adds, for each row, a blue title, a dated excerpt and a spacer to the holder
 * layout. Tapping either text saves that row's id under news_session_ID in the News preferences,
 * which Newsdescription reads back.
 */
package com.example.kanagu.myapplication;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Newsboard extends Activity
{
    Context ctx = this;
    public static final String news_session = "News";
    NetworkConnection cd;    
    Boolean isInternetPresent = false; 
    public String des="";
    @Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_report_menu);
		
    cd = new NetworkConnection(getApplicationContext());
    isInternetPresent = cd.isConnectingToInternet();    
    if (isInternetPresent)
    { 
        getfromweb_scocnd_method news_web = new getfromweb_scocnd_method(ctx);
        news_web.News_data_web();
        
    }
			
		SharedPreferences ses = getSharedPreferences(news_session, 0);
		LinearLayout lm = (LinearLayout) findViewById(R.id.search_client_holder);
		LinearLayout.LayoutParams lprams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        MySQLiteHelper dop = new MySQLiteHelper(ctx);
		Cursor cr=dop.getInformation(dop);
		if(cr.getCount()>0){
			cr.moveToFirst();
			
			do 
			{
				
				// The id column is read as text and parsed, so a non-numeric NewsID would throw
				// NumberFormatException.
				final int finalNewsid=Integer.parseInt(cr.getString(0));
				LinearLayout ll=new LinearLayout(this);
				ll.setOrientation(LinearLayout.VERTICAL);
				TextView NewsHead = new TextView(this);
				NewsHead.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		    	NewsHead.setTextColor(Color.BLUE);
		    	NewsHead.setBackgroundColor(Color.WHITE);
		    	NewsHead.setText(cr.getString(1));
		    	NewsHead.setOnClickListener(new View.OnClickListener() 
				{
					
					@Override
					public void onClick(View v) 
					{
						// commit writes synchronously, so the id is stored before Newsdescription
						// starts and reads it.
						SharedPreferences.Editor editor = ses.edit();
						editor.putString("news_session_ID", String.valueOf(finalNewsid));
						editor.commit();
						Intent intent =new Intent(Newsboard.this,Newsdescription.class);
						startActivity(intent);
					}
				});
		    	ll.addView(NewsHead);
		    	
		    	TextView NewsDes = new TextView(this);
		    	NewsDes.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		    	NewsDes.setBackgroundColor(Color.WHITE);
		    	des=cr.getString(2);
		    	
		    	int len=cr.getString(2).length();
		    	// Excerpts keep at most 100 characters: a 150-character description shows its
		    	// first 100 plus "....", while one of exactly 100 is shown whole.
		    	if(len>100)
		    	{
		    		des = cr.getString(2).substring(0, 100)+"....";
		    	}
		    	// CreateDate must have at least three dash-separated parts; they are shown in
		    	// reverse order, so Y-M-D becomes D-M-Y ahead of the excerpt.
		    	String[] date=cr.getString(3).split("-");
		    	NewsDes.setText(date[2]+"-"+date[1]+"-"+date[0]+"    "+des);
		    	NewsDes.setOnClickListener(new View.OnClickListener() 
				{
					
					@Override
					public void onClick(View v) 
					{
						SharedPreferences.Editor editor = ses.edit();
						editor.putString("news_session_ID", String.valueOf(finalNewsid));
						editor.commit();
						Intent intent =new Intent(Newsboard.this,Newsdescription.class);
						startActivity(intent);
					}
				});
		    	ll.addView(NewsDes);
		    	
		    	//to visual a line we use another view with height, say 5 or 10 as per need-here i am using 5
				
				TextView Hline = new TextView(this);
				// A 5-pixel empty view acts as a gap between cards.
				Hline.setHeight(5);
				
				ll.addView(Hline);
				lm.addView(ll);
				
			} while (cr.moveToNext());
			
		}
		cr.close();
		dop.close();
		  
		
	}
    @Override
    public void onBackPressed() 
      {
        // Back always starts MainActivity rather than returning through the stack.
        Intent intent =new Intent(Newsboard.this,MainActivity.class);
        startActivity(intent);
      }
	
	
}
