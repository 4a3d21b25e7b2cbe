/*
 * Holds constant names for a SQLite database, a table and two columns; TableInfo extends
 * BaseColumns, so it also inherits the _ID and _COUNT names.
 */
package com.example.kanagu.myapplication;

import android.provider.BaseColumns;

public class TableData {
   public TableData() {
   }
    public static abstract class  TableInfo implements BaseColumns {
        
        public static final String DATABASE_NAME = "user_info";
        public static final String TABLE_NAME = "reg_ingo";
        
        public static final String USER_NAME = "u";
        public static final String USER_PASS ="u";
    }
}
