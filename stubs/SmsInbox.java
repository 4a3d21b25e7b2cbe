/*
 * Stand-in for the phone's SMS store (content://sms/inbox), which Robolectric lacks. A run
 * registers it for the authority "sms"; it answers with a "body" column, newest first, the messages
 * that ShopServer's SMS gateway delivered.
 */
package stubs;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

public class SmsInbox extends ContentProvider {

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		MatrixCursor inbox = new MatrixCursor(new String[] { "address", "body" });
		synchronized (ShopServer.sms) {
			for (int i = ShopServer.sms.size() - 1; i >= 0; i--) {
				inbox.addRow(ShopServer.sms.get(i));
			}
		}
		return inbox;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}
}
