package com.example.kanagu.myapplication;

import android.content.Context;
import android.database.Cursor;

import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fetches the news newer than the highest NewsID stored and stores them in the news table.
 */
public class getfromweb_scocnd_method {
	Context ctx;
	String response;

	public getfromweb_scocnd_method(Context ctx) {
		this.ctx = ctx;
	}

	/**
	 * Called on the UI thread, which may not do network I/O: the request runs on a worker thread
	 * that this waits for. On an error the stored news stay as they are.
	 */
	void News_data_web() {
		MySQLiteHelper dop = new MySQLiteHelper(ctx);
		Cursor cr = dop.getmaxNewsID(dop);
		final String newsid = cr.moveToFirst() ? cr.getString(0) : "0";
		cr.close();
		Thread fetch = new Thread(new Runnable() {
			public void run() {
				try {
					response = new DefaultHttpClient().execute(new HttpPost("http://news.example/app/news.php?newsid=" + newsid), new BasicResponseHandler());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		try {
			fetch.start();
			fetch.join();
			JSONArray jArray = new JSONArray(response);
			for (int i = 0; i < jArray.length(); i++) {
				JSONObject news = jArray.getJSONObject(i);
				dop.putInformation(dop, news.getInt("NewsID"), news.getString("Title"), news.getString("Description"),
						news.getString("CreateDate"), news.getString("ExpireDate"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		dop.close();
	}
}
