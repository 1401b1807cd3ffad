/*
 * Stores leaderboard users in a single SQLite table through SQLiteOpenHelper. The helper creates
 * the table on first open and drops and recreates it on a version change. It offers calls to add
 * one user, read all users back as User objects and empty the table. Every column except the id is
 * TEXT, so averages and coins are stored and returned as strings and compare as text in SQL.
 */
package studio.lorbevex.happyquizshow;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.Keep;

import java.util.ArrayList;

import studio.lorbevex.happyquizshow.Models.User;

@Keep
public class DatabaseHandler extends SQLiteOpenHelper {

   /**
    * Raising this number makes onUpgrade run on the next open, which deletes every stored row.
    */
   private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "DBLeaderBoard";
    private static final String TABLE_LeaderBoard = "LeaderBoard";

    private static final String KEY_ID = "id";
    private static final String KEY_NAME = "name";
    private static final String KEY_AVERAGE = "average";
    private static final String KEY_COIN = "coin";
    private static final String KEY_EMAIL = "email";

    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    // Creating Tables
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Column order here fixes the indexes read in getAllusers_data: 0 id, 1 name, 2 average, 3
        // coin, 4 email. Adding or moving a column must update those reads. An INTEGER PRIMARY KEY
        // column takes the rowid, so SQLite assigns it when an insert leaves it out.
        String CREATE_LeaderBoard_TABLE = "CREATE TABLE " + TABLE_LeaderBoard + "(" + KEY_ID + " INTEGER PRIMARY KEY,"
                + KEY_NAME + " TEXT," + KEY_AVERAGE + " TEXT," + KEY_COIN + " TEXT," + KEY_EMAIL  + " TEXT"
                + ")";
        db.execSQL(CREATE_LeaderBoard_TABLE);

    }

    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_LeaderBoard);
        // Recreates the empty table after the drop; no rows are carried across versions.
        onCreate(db);

    }

    public void deleteall() {

        SQLiteDatabase db = this.getWritableDatabase();
        // Removes all rows, then VACUUM rebuilds the database file to release the freed space.
        db.execSQL("delete from " + TABLE_LeaderBoard);
        db.execSQL("vacuum");
    }

    public void insert_user_data(User modelClass) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_NAME, modelClass.getName());
        values.put(KEY_AVERAGE, modelClass.getAverage());
        values.put(KEY_COIN, modelClass.getCoins());
        values.put(KEY_EMAIL, modelClass.getEmail());
        // The id column is left out so SQLite assigns the next row id.
        db.insert(TABLE_LeaderBoard, null, values);
        db.close();
    }

    /**
     * Reads every row with a plain SELECT and maps columns by position into new User objects. An
     * empty table yields an empty list, not null.
     */
    public ArrayList<User> getAllusers_data() {
        ArrayList<User> modelClassArrayList = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();

        String selectQuery = "SELECT  * FROM " + TABLE_LeaderBoard;

        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {
                User modelClass = new User();
                // getString on the INTEGER id column returns its text form, so a row id of 7
                // becomes "7".
                modelClass.setId(cursor.getString(0));
                modelClass.setName(cursor.getString(1));
                modelClass.setAverage(cursor.getString(2));
                modelClass.setCoins(cursor.getString(3));
                modelClass.setEmail(cursor.getString(4));
                modelClassArrayList.add(modelClass);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return modelClassArrayList;
    }
}
