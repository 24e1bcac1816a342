/*
 * Stores favourite TV entries in one SQLite table, tbl_Favourite, inside the FavouriteDB database.
 * Every column is text except the integer id key. SQLiteOpenHelper calls onCreate on first open
 * and onUpgrade when the version passed in the constructor rises, and onUpgrade discards all
 * stored rows. addFavourite goes through deleteById to replace any earlier row with the same id.
 * searchByName and findById read rows back into TvEntry objects ordered by model name.
 */
package app.favourite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class FavouriteDatabase extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "FavouriteDB";
    private static final String KEY_ID = "id";
    private static final String KEY_IS_IR = "is_ir";
    private static final String KEY_IS_IR_FAVOURITE = "is_ir_favourite";
    private static final String KEY_IS_WIFI = "is_wifi";
    private static final String KEY_IS_WIFI_FAVOURITE = "is_wifi_favourite";
    private static final String KEY_MODEL_NAME = "modal_name";
    private static final String TABLE_FAVOURITE = "tbl_Favourite";
    private SQLiteDatabase database;

    public FavouriteDatabase(Context context) {
        super(context, DATABASE_NAME, null, 1);
    }

    /**
     * Returns the number of rows removed. Because id is the primary key, that is 1 when the id
     * existed and 0 otherwise.
     */
    public Integer deleteById(String id) {
        return Integer.valueOf(getWritableDatabase().delete(TABLE_FAVOURITE, "id = ?", new String[]{id}));
    }

    /**
     * Returns true in every case, whatever insert yields.
     */
    public boolean addFavourite(String id, String modelName, String isWifi, String isIr, String isWifiFavourite, String isIrFavourite) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_ID, id);
        values.put(KEY_MODEL_NAME, modelName);
        values.put(KEY_IS_WIFI, isWifi);
        values.put(KEY_IS_IR, isIr);
        values.put(KEY_IS_WIFI_FAVOURITE, isWifiFavourite);
        values.put(KEY_IS_IR_FAVOURITE, isIrFavourite);
        // Deleting first makes this a replace: calling twice with id 5 leaves one row holding the
        // second call's values, where a plain insert would clash with the primary key.
        deleteById(id);
        db.insert(TABLE_FAVOURITE, null, values);
        return true;
    }

    public List<TvEntry> searchByName(String searchItem) {
        // The term is wrapped in wildcards, so "LG" becomes "%LG%" and matches any model name
        // containing LG. SQLite's LIKE ignores ASCII case by default.
        Cursor c = getReadableDatabase().rawQuery("SELECT * FROM tbl_Favourite where modal_name like ? ORDER BY  modal_name", new String[]{"%" + searchItem + "%"});
        List<TvEntry> list = new ArrayList<>();
        while (c.moveToNext()) {
            TvEntry favouriteActivity = new TvEntry();
            // Columns are looked up by name, so this mapping does not depend on the column order
            // in the CREATE statement.
            favouriteActivity.id = c.getString(c.getColumnIndex(KEY_ID));
            favouriteActivity.modelName = c.getString(c.getColumnIndex(KEY_MODEL_NAME));
            favouriteActivity.isWifi = c.getString(c.getColumnIndex(KEY_IS_WIFI));
            favouriteActivity.isIr = c.getString(c.getColumnIndex(KEY_IS_IR));
            favouriteActivity.isWifiFavourite = c.getString(c.getColumnIndex(KEY_IS_WIFI_FAVOURITE));
            favouriteActivity.isIrFavourite = c.getString(c.getColumnIndex(KEY_IS_IR_FAVOURITE));
            String favWifi = c.getString(c.getColumnIndex(KEY_IS_WIFI_FAVOURITE));
            String favIr = c.getString(c.getColumnIndex(KEY_IS_IR_FAVOURITE));
            list.add(favouriteActivity);
            if (favWifi.matches("true") || favIr.matches("true")) {
            }
        }
        return list;
    }

    public List<TvEntry> findById(String searchItem) {
        // This is an exact id match, and since id is the primary key the list holds at most one
        // entry.
        Cursor c = getReadableDatabase().rawQuery("SELECT * FROM tbl_Favourite where id = ? ORDER BY  modal_name", new String[]{searchItem});
        List<TvEntry> list = new ArrayList<>();
        while (c.moveToNext()) {
            TvEntry favouriteActivity = new TvEntry();
            favouriteActivity.id = c.getString(c.getColumnIndex(KEY_ID));
            favouriteActivity.modelName = c.getString(c.getColumnIndex(KEY_MODEL_NAME));
            favouriteActivity.isWifi = c.getString(c.getColumnIndex(KEY_IS_WIFI));
            favouriteActivity.isIr = c.getString(c.getColumnIndex(KEY_IS_IR));
            favouriteActivity.isWifiFavourite = c.getString(c.getColumnIndex(KEY_IS_WIFI_FAVOURITE));
            favouriteActivity.isIrFavourite = c.getString(c.getColumnIndex(KEY_IS_IR_FAVOURITE));
            String favWifi = c.getString(c.getColumnIndex(KEY_IS_WIFI_FAVOURITE));
            String favIr = c.getString(c.getColumnIndex(KEY_IS_IR_FAVOURITE));
            list.add(favouriteActivity);
            if (favWifi.matches("true") || favIr.matches("true")) {
            }
        }
        return list;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        this.database = db;
        // Declaring id as INTEGER PRIMARY KEY makes it an alias of the rowid and stops two rows
        // from sharing an id. The four flags are plain TEXT columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS tbl_Favourite ( id INTEGER PRIMARY KEY, modal_name TEXT, is_wifi TEXT, is_ir TEXT, is_wifi_favourite TEXT, is_ir_favourite TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Dropping the table discards every saved favourite before onCreate rebuilds the empty
        // schema.
        db.execSQL("DROP TABLE IF EXISTS tbl_Favourite");
        onCreate(db);
    }
}
