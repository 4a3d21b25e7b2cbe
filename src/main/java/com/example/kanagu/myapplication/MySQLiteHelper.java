/*
 * Owns the local SQLite database that holds news rows in one table with an id, a title, a
 * description and two date columns. Callers build one helper, pass that same instance back as dop
 * to the read and write methods, and close it when done. Read methods return open cursors that the
 * caller must close. Rows can be listed newest id first, fetched by one id, narrowed to the
 * highest id, or cleared all at once.
 */
package com.example.kanagu.myapplication;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class MySQLiteHelper extends SQLiteOpenHelper
{

    // any time you make changes to your database objects, you may have to
    // increase the database version
    private static final int DATABASE_VERSION = 1;

    // the name of our database
    public static final String DATABASE_NAME = "mymla";

    /**
     * Table name shared by the create, drop, query and delete statements below.
     */
    public static final String TABLE_NAME = "mynews";

    // SQL statement to create news table
    private static final String DATABASE_CREATE = "create table "+TABLE_NAME+"(NewsID Integer,Title TEXT,Description TEXT,CreateDate TEXT,ExpireDate TEXT)";


    public MySQLiteHelper(Context context)
    {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);

    }

    /**
     * Runs only when the database file does not yet exist.
     */
    @Override
    public void onCreate(SQLiteDatabase database)
    {
        database.execSQL(DATABASE_CREATE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade discards every stored news row and recreates the empty table.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        this.onCreate(db);
    }

    /**
     * NewsID has no uniqueness constraint, so inserting the same id twice stores two rows.
     */
    public void putInformation(MySQLiteHelper dop, Integer NewsID, String Title, String Description,String CreateDate,String ExpireDate)
    {
        SQLiteDatabase sq = dop.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("NewsID", NewsID);
        cv.put("Title", Title);
        cv.put("Description", Description);
        // String.valueOf on a null date stores the text "null" rather than SQL NULL.
        cv.put("CreateDate",String.valueOf(CreateDate));
        cv.put("ExpireDate",String.valueOf(ExpireDate));
        sq.insert(TABLE_NAME, null, cv);
        Log.d("database operation","One row inserted");
    }
    public Cursor getInformation(MySQLiteHelper dop)
    {
        SQLiteDatabase sq = dop.getReadableDatabase();
        String [] col={"NewsID","Title","Description","CreateDate","ExpireDate"};
        Cursor cr = sq.query(TABLE_NAME, col, null, null, null, null, "NewsID desc");
        return cr;
    }
    public Cursor getnewsdescriptionInformation(MySQLiteHelper dop,String NewsID)
    {
        SQLiteDatabase sq = dop.getReadableDatabase();
        String [] col={"NewsID","Title","Description","CreateDate","ExpireDate"};
        // The id is bound as a parameter, so an empty or unknown id yields an empty cursor.
        Cursor cr = sq.query(TABLE_NAME, col, "NewsID=?", new String[]{String.valueOf(NewsID)}, null, null, "NewsID desc");
        return cr;
    }
    public Cursor getmaxNewsID(MySQLiteHelper dop)
    {
        SQLiteDatabase sq = dop.getReadableDatabase();
        String [] col={"NewsID"};
        // Returns every row that shares the highest id, so duplicates give several rows; on an
        // empty table MAX is NULL and the cursor is empty.
        Cursor cr = sq.query(TABLE_NAME, col, "NewsID=(SELECT MAX(NewsID) FROM "+TABLE_NAME+")", null, null, null, null);
        return cr;
    }
    public void deletenewstable(MySQLiteHelper dop)
    {
        SQLiteDatabase sq = dop.getWritableDatabase();
        // Removes all rows but keeps the table.
        sq.execSQL("DELETE FROM "+TABLE_NAME);
    }
}
