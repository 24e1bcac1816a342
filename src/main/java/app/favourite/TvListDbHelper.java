/*
 * Keeps a SQLite table of TV models, each row flagged as wifi or ir and carrying two favourite
 * flags, all stored as the text "true" or "false". Building the helper opens the database, which
 * creates or rebuilds the table, and counts the rows. When there are fewer rows than the built-in
 * list holds, it wipes the table and reinserts that list inside a transaction. Lookups by id and
 * text searches over either kind of device read rows back into TvEntry objects, one per matching
 * row, copying every column by name.
 */
package app.favourite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class TvListDbHelper extends SQLiteOpenHelper {

    /**
     * Set only by onCreate to the database it is handed; every other method asks the helper for a
     * database instead.
     */
    private SQLiteDatabase db;

    public TvListDbHelper(Context context) {
        // Version 16 is checked against the version stored on the device when the database is
        // first opened: a missing database runs onCreate, and a lower stored version runs
        // onUpgrade.
        super(context, "TVListDB", null, 16);

        // getCount is the first call here to open the database, so creation or upgrade happens
        // inside it; it also closes the database again before returning.
        int databaseCount = getCount();
        // The default list has 159 entries (ids 1 to 24, then 50 to 184), so a table with 158 rows
        // or fewer is reseeded, and one with 159 or more is left alone whatever its contents.
        int defaultTvCount = getDefaultTvList().size();

        // Reseed the table when it holds fewer rows than the built-in list
        if (databaseCount < defaultTvCount) {
            // Rows are wiped only when the count is short, so stored favourite flags survive
            // normal starts but are reset to "false" whenever a reseed happens, e.g. right after
            // onUpgrade has emptied the table and the count reads 0.
            this.deleteAll();
            // getDefaultTvList builds a fresh list on each call, so the list inserted here is a
            // new one, not the one counted above; both hold the same 159 entries.
            this.saveAll(getDefaultTvList());

            Log.d("SifatLog", "Database Uodated");
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        this.db = db;
        // id is an INTEGER PRIMARY KEY, so no two rows can share an id; every other column, flags
        // included, is TEXT, which is why the searches compare flags with the string 'true'. IF
        // NOT EXISTS keeps a repeat call from failing when the table already exists.
        String SQL_CREATE_DATABASE = "CREATE TABLE IF NOT EXISTS " + "tbl_TVList" + " ( " + "id" + " INTEGER PRIMARY KEY, " + "modal_name" + " TEXT, " + "is_wifi" + " TEXT, " + "is_ir" + " TEXT, " + "is_wifi_favourite" + " TEXT, " + "is_ir_favourite" + " TEXT)";
        this.db.execSQL(SQL_CREATE_DATABASE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // Every version change discards all stored rows, favourites included; the constructor's
        // count check then finds 0 rows and reinserts the default list.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + "tbl_TVList");
        onCreate(sqLiteDatabase);
    }

    /**
     * Returns a new list on every call: first the is_wifi entries, ids 1 to 24 with is_wifi "true"
     * and is_ir "false", then the is_ir entries, ids 50 to 184 with the flags reversed; both
     * favourite flags start as "false". Its size is the threshold the constructor compares with
     * the row count, so adding or removing an entry changes when existing tables are reseeded.
     */
    public List<TvEntry> getDefaultTvList() {
        List<TvEntry> tvEntryList = new ArrayList<>();

        tvEntryList.add(new TvEntry("1", "SONY Bravia TV - Android", "true", "false", "false", "false"));
        tvEntryList.add(new TvEntry("2", "LG Smart TV", "true", "false", "false", "false"));
        tvEntryList.add(new TvEntry("3", "TCL TV - Android", "true", "false", "false", "false"));
        tvEntryList.add(new TvEntry("4", "TCL TV - Roku", "true", "false", "false", "false"));
        tvEntryList.add(new TvEntry("5", "SHARP Aquos - Android", "true", "false", "false", "false"));
        tvEntryList.add(new TvEntry("6", "SHARP Aquos - Roku", "true", "false", "false", "false"));
        tvEntryList.add(new TvEntry("7", "Hisense TV - Roku", "true", "false", "false", "false"));
        tvEntryList.add(new TvEntry("8", "Insignia TV - Roku", "true", "false", "false", "false"));
        tvEntryList.add(new TvEntry("9", "Roku Express + Roku Media Player", "true", "false", "false", "false"));
        tvEntryList.add(new TvEntry("10", "PHILIPS TV - Android", "true", "false", "false", "false"));
        tvEntryList.add(new TvEntry("11", "Arcelik TV - Android", "true", "false", "false", "false"));
        tvEntryList.add(new TvEntry("12", "Vestel TV - Android", "true", "false", "false", "false"));
        tvEntryList.add(new TvEntry("13", "ChromeCast", "true", "false", "false", "false"));
        tvEntryList.add(new TvEntry("14", "Apple TV", "true", "false", "false", "false"));
        tvEntryList.add(new TvEntry("15", "KAON 4K - Android", "true", "false", "false", "false"));
        tvEntryList.add(new TvEntry("16", "Razor Forge TV - Android", "true", "false", "false", "false"));
        tvEntryList.add(new TvEntry("17", "LeEco - Android", "true", "false", "false", "false"));
        tvEntryList.add(new TvEntry("18", "Google Nexus - Android", "true", "false", "false", "false"));
        tvEntryList.add(new TvEntry("19", "Xiomi Mi Box - Android", "true", "false", "false", "false"));
        tvEntryList.add(new TvEntry("20", "LMT TV iekārta - Android", "true", "false", "false", "false"));
        tvEntryList.add(new TvEntry("21", "Nvidia Shield - Android", "true", "false", "false", "false"));
        tvEntryList.add(new TvEntry("22", "FreeBox Mini 4K - Android", "true", "false", "false", "false"));
        tvEntryList.add(new TvEntry("23", "Tsuyata Stick - Android", "true", "false", "false", "false"));
        tvEntryList.add(new TvEntry("24", "LEONET LifeStick - Android", "true", "false", "false", "false"));
        // The ids jump from 24 to 50 here; ids only need to be distinct, since insert does not add
        // a row whose id is already in the table.
        tvEntryList.add(new TvEntry("50", "Acer", "false", "true", "false", "false"));
        tvEntryList.add(new TvEntry("51", "Admiral", "false", "true", "false", "false"));
        tvEntryList.add(new TvEntry("52", "Aiwa", "false", "true", "false", "false"));
        tvEntryList.add(new TvEntry("53", "Akai", "false", "true", "false", "false"));
        tvEntryList.add(new TvEntry("54", "Alba", "false", "true", "false", "false"));
        tvEntryList.add(new TvEntry("55", "AOC", "false", "true", "false", "false"));
        tvEntryList.add(new TvEntry("56", "Apex", "false", "true", "false", "false"));
        tvEntryList.add(new TvEntry("57", "Arcelik", "false", "true", "false", "false"));
        tvEntryList.add(new TvEntry("58", "ASUS", "false", "true", "false", "false"));
        tvEntryList.add(new TvEntry("59", "Atec", "false", "true", "false", "false"));
        tvEntryList.add(new TvEntry("60", "Atlanta DTH/STB", "false", "true", "false", "false"));
        tvEntryList.add(new TvEntry("61", "AudioSonic", "false", "true", "false", "false"));
        tvEntryList.add(new TvEntry("62", "AudioVox", "false", "true", "false", "false"));
        tvEntryList.add(new TvEntry("63", "Bahun", "false", "true", "false", "false"));
        tvEntryList.add(new TvEntry("64", "BBK", "false", "true", "false", "false"));
        tvEntryList.add(new TvEntry("65", "Beko", "false", "true", "false", "false"));
        tvEntryList.add(new TvEntry("66", "BGH", "false", "true", "false", "false"));
        tvEntryList.add(new TvEntry("67", "Blaupunkt", "false", "true", "false", "false"));
        tvEntryList.add(new TvEntry("68", "Broksonic", "false", "true", "false", "false"));
        tvEntryList.add(new TvEntry("69", "Bush", "false", "true", "false", "false"));
        tvEntryList.add(new TvEntry("70", "CCE", "false", "true", "false", "false"));
        tvEntryList.add(new TvEntry("71", "Changhong", "false", "true", "false", "false"));
        tvEntryList.add(new TvEntry("72", "Challenger STB", "false", "true", "false", "false"));
        tvEntryList.add(new TvEntry("73", "Challenger TV", "false", "true", "false", "false"));
        tvEntryList.add(new TvEntry("74", "Coby", "false", "true", "false", "false"));
        tvEntryList.add(new TvEntry("75", "Colby", "false", "true", "false", "false"));
        tvEntryList.add(new TvEntry("76", "Comcast STB", "false", "true", "false", "false"));
        tvEntryList.add(new TvEntry("77", "Condor", "false", "true", "false", "false"));
        tvEntryList.add(new TvEntry("78", "Continental", "false", "true", "false", "false"));
        tvEntryList.add(new TvEntry("79", "Daewoo", "false", "true", "false", "false"));
        tvEntryList.add(new TvEntry("80", "Dell", "false", "true", "false", "false"));
        tvEntryList.add(new TvEntry("81", "Denon", "false", "true", "false", "false"));
        tvEntryList.add(new TvEntry("82", "Dick Smith", "false", "true", "false", "false"));
        tvEntryList.add(new TvEntry("83", "Durabrand", "false", "true", "false", "false"));
        tvEntryList.add(new TvEntry("84", "Dynex", "false", "true", "false", "false"));
        tvEntryList.add(new TvEntry("85", "Ecco", "false", "true", "false", "false"));
        tvEntryList.add(new TvEntry("86", "EchoStar STB", "false", "true", "false", "false"));
        tvEntryList.add(new TvEntry("87", "Elekta", "false", "true", "false", "false"));
        tvEntryList.add(new TvEntry("88", "Element", "false", "true", "false", "false"));
        tvEntryList.add(new TvEntry("89", "Emerson", "false", "true", "false", "false"));
        tvEntryList.add(new TvEntry("90", "Fujitsu", "false", "true", "false", "false"));
        tvEntryList.add(new TvEntry("91", "Funai", "false", "true", "false", "false"));
        tvEntryList.add(new TvEntry("92", "GoldMaster STB", "false", "true", "false", "false"));
        tvEntryList.add(new TvEntry("93", "GoldStar", "false", "true", "false", "false"));
        tvEntryList.add(new TvEntry("94", "Grundig", "false", "true", "false", "false"));
        tvEntryList.add(new TvEntry("95", "Haier", "false", "true", "false", "false"));
        tvEntryList.add(new TvEntry("96", "Hisense", "false", "true", "false", "false"));
        tvEntryList.add(new TvEntry("97", "Hitachi", "false", "true", "false", "false"));
        tvEntryList.add(new TvEntry("98", "Horizon STB", "false", "true", "false", "false"));
        tvEntryList.add(new TvEntry("99", "Humax", "false", "true", "false", "false"));
        tvEntryList.add(new TvEntry("100", "Hyundai", "false", "true", "false", "false"));
        tvEntryList.add(new TvEntry("101", "Ilo", "false", "true", "false", "false"));
        tvEntryList.add(new TvEntry("102", "Insignia", "false", "true", "false", "false"));
        tvEntryList.add(new TvEntry("103", "ISymphony", "false", "true", "false", "false"));
        tvEntryList.add(new TvEntry("104", "Jensen", "false", "true", "false", "false"));
        tvEntryList.add(new TvEntry("105", "JVC", "false", "true", "false", "false"));
        tvEntryList.add(new TvEntry("106", "Kendo", "false", "true", "false", "false"));
        tvEntryList.add(new TvEntry("107", "Kogan", "false", "true", "false", "false"));
        tvEntryList.add(new TvEntry("108", "Kolin", "false", "true", "false", "false"));
        tvEntryList.add(new TvEntry("109", "Konka", "false", "true", "false", "false"));
        tvEntryList.add(new TvEntry("110", "LG", "false", "true", "false", "false"));
        tvEntryList.add(new TvEntry("111", "Logik", "false", "true", "false", "false"));
        tvEntryList.add(new TvEntry("112", "Loewe", "false", "true", "false", "false"));
        tvEntryList.add(new TvEntry("113", "Magnavox", "false", "true", "false", "false"));
        tvEntryList.add(new TvEntry("114", "Mascom", "false", "true", "false", "false"));
        tvEntryList.add(new TvEntry("115", "Medion STB", "false", "true", "false", "false"));
        tvEntryList.add(new TvEntry("116", "Medion TV", "false", "true", "false", "false"));
        tvEntryList.add(new TvEntry("117", "Micromax", "false", "true", "false", "false"));
        tvEntryList.add(new TvEntry("118", "Mitsai", "false", "true", "false", "false"));
        tvEntryList.add(new TvEntry("119", "Mitsubishi", "false", "true", "false", "false"));
        tvEntryList.add(new TvEntry("120", "Mystery", "false", "true", "false", "false"));
        tvEntryList.add(new TvEntry("121", "NEC", "false", "true", "false", "false"));
        tvEntryList.add(new TvEntry("122", "Next STB", "false", "true", "false", "false"));
        tvEntryList.add(new TvEntry("123", "Nexus", "false", "true", "false", "false"));
        tvEntryList.add(new TvEntry("124", "NFusion STB", "false", "true", "false", "false"));
        tvEntryList.add(new TvEntry("125", "Nikai", "false", "true", "false", "false"));
        tvEntryList.add(new TvEntry("126", "Niko", "false", "true", "false", "false"));
        tvEntryList.add(new TvEntry("127", "Noblex", "false", "true", "false", "false"));
        tvEntryList.add(new TvEntry("128", "OKI", "false", "true", "false", "false"));
        tvEntryList.add(new TvEntry("129", "Olevia", "false", "true", "false", "false"));
        tvEntryList.add(new TvEntry("130", "Onida", "false", "true", "false", "false"));
        tvEntryList.add(new TvEntry("131", "Orange STB", "false", "true", "false", "false"));
        tvEntryList.add(new TvEntry("132", "Orion", "false", "true", "false", "false"));
        tvEntryList.add(new TvEntry("133", "Palsonic", "false", "true", "false", "false"));
        tvEntryList.add(new TvEntry("134", "Panasonic", "false", "true", "false", "false"));
        tvEntryList.add(new TvEntry("135", "Philco", "false", "true", "false", "false"));
        tvEntryList.add(new TvEntry("136", "PHILIPS", "false", "true", "false", "false"));
        tvEntryList.add(new TvEntry("137", "Pioneer", "false", "true", "false", "false"));
        tvEntryList.add(new TvEntry("138", "Polaroid", "false", "true", "false", "false"));
        tvEntryList.add(new TvEntry("139", "Polytron", "false", "true", "false", "false"));
        tvEntryList.add(new TvEntry("140", "Prima", "false", "true", "false", "false"));
        tvEntryList.add(new TvEntry("141", "Promac", "false", "true", "false", "false"));
        tvEntryList.add(new TvEntry("142", "Proscan", "false", "true", "false", "false"));
        tvEntryList.add(new TvEntry("143", "RCA", "false", "true", "false", "false"));
        tvEntryList.add(new TvEntry("144", "Reliance STB", "false", "true", "false", "false"));
        tvEntryList.add(new TvEntry("145", "Rubin", "false", "true", "false", "false"));
        tvEntryList.add(new TvEntry("146", "Saba", "false", "true", "false", "false"));
        tvEntryList.add(new TvEntry("147", "SAMSUNG", "false", "true", "false", "false"));
        tvEntryList.add(new TvEntry("148", "Sansui", "false", "true", "false", "false"));
        tvEntryList.add(new TvEntry("149", "Sanyo", "false", "true", "false", "false"));
        tvEntryList.add(new TvEntry("150", "Scott", "false", "true", "false", "false"));
        tvEntryList.add(new TvEntry("151", "SEG", "false", "true", "false", "false"));
        tvEntryList.add(new TvEntry("152", "Seiki", "false", "true", "false", "false"));
        tvEntryList.add(new TvEntry("153", "SHARP", "false", "true", "false", "false"));
        tvEntryList.add(new TvEntry("154", "Shivaki", "false", "true", "false", "false"));
        tvEntryList.add(new TvEntry("155", "Singer", "false", "true", "false", "false"));
        tvEntryList.add(new TvEntry("156", "Sinotec", "false", "true", "false", "false"));
        tvEntryList.add(new TvEntry("157", "Skyworth", "false", "true", "false", "false"));
        tvEntryList.add(new TvEntry("158", "Soniq", "false", "true", "false", "false"));
        tvEntryList.add(new TvEntry("159", "SONY", "false", "true", "false", "false"));
        tvEntryList.add(new TvEntry("160", "Supra", "false", "true", "false", "false"));
        tvEntryList.add(new TvEntry("161", "Sylvania", "false", "true", "false", "false"));
        tvEntryList.add(new TvEntry("162", "Symphonic", "false", "true", "false", "false"));
        tvEntryList.add(new TvEntry("163", "TataSKY STB", "false", "true", "false", "false"));
        tvEntryList.add(new TvEntry("164", "TelStar STB", "false", "true", "false", "false"));
        tvEntryList.add(new TvEntry("165", "TCL", "false", "true", "false", "false"));
        tvEntryList.add(new TvEntry("166", "Teac", "false", "true", "false", "false"));
        tvEntryList.add(new TvEntry("167", "Technika", "false", "true", "false", "false"));
        tvEntryList.add(new TvEntry("168", "Telefunken", "false", "true", "false", "false"));
        tvEntryList.add(new TvEntry("169", "Thomson", "false", "true", "false", "false"));
        tvEntryList.add(new TvEntry("170", "Toshiba", "false", "true", "false", "false"));
        tvEntryList.add(new TvEntry("171", "Venturer", "false", "true", "false", "false"));
        tvEntryList.add(new TvEntry("172", "Veon", "false", "true", "false", "false"));
        tvEntryList.add(new TvEntry("173", "Vestel", "false", "true", "false", "false"));
        tvEntryList.add(new TvEntry("174", "Videocon", "false", "true", "false", "false"));
        tvEntryList.add(new TvEntry("175", "Videocon STB", "false", "true", "false", "false"));
        tvEntryList.add(new TvEntry("176", "Viore", "false", "true", "false", "false"));
        tvEntryList.add(new TvEntry("177", "Vivax", "false", "true", "false", "false"));
        tvEntryList.add(new TvEntry("178", "Vizio", "false", "true", "false", "false"));
        tvEntryList.add(new TvEntry("179", "VU", "false", "true", "false", "false"));
        tvEntryList.add(new TvEntry("180", "UMC", "false", "true", "false", "false"));
        tvEntryList.add(new TvEntry("181", "Wansa", "false", "true", "false", "false"));
        tvEntryList.add(new TvEntry("182", "Westinghouse", "false", "true", "false", "false"));
        tvEntryList.add(new TvEntry("183", "Wharfedale", "false", "true", "false", "false"));
        tvEntryList.add(new TvEntry("184", "Zenith", "false", "true", "false", "false"));

        return tvEntryList;
    }

    public Integer deleteAll() {
        // Passing "1" as the where clause matches every row and makes delete report how many rows
        // it removed; the constructor and saveAll ignore that count.
        return getWritableDatabase().delete("tbl_TVList", "1", null);
    }

    public void saveAll(List<TvEntry> tvList) {
        SQLiteDatabase db = getWritableDatabase();
        // This delete commits on its own before the transaction opens, so the table is already
        // empty even if the inserts below are rolled back.
        this.deleteAll();

        // Grouping the inserts in one transaction makes them commit together, instead of each of
        // the 159 inserts committing by itself.
        db.beginTransaction();
        try {
            // One ContentValues is reused for every row; it stays correct only because all six
            // keys are overwritten on each pass, so a new column must also be put on every
            // iteration.
            ContentValues values = new ContentValues();

            for (int i = 0; i < tvList.size(); i++) {
                // toString on a String returns it unchanged, but a null id throws
                // NullPointerException here, which skips setTransactionSuccessful and so rolls
                // back every row inserted so far in this call.
                String id = tvList.get(i).getId().toString();
                String modelName = tvList.get(i).getModelName();
                String isWifi = tvList.get(i).getIsWifi();
                String isIr = tvList.get(i).getIsIr();
                String isWifiFavourite = tvList.get(i).getIsWifiFavourite();
                String isIrFavourite = tvList.get(i).getIsIrFavourite();

                values.put("id", id);
                values.put("modal_name", modelName);
                values.put("is_wifi", isWifi);
                values.put("is_ir", isIr);
                values.put("is_wifi_favourite", isWifiFavourite);
                values.put("is_ir_favourite", isIrFavourite);

                // The text id is stored as a number through the column's integer affinity, e.g.
                // "50" becomes 50; insert returns -1 instead of throwing when that id already
                // exists, and the loop goes on with the next row.
                db.insert("tbl_TVList", null, values);
            }
            // Without this mark, endTransaction in the finally block would roll back every insert
            // made in the loop.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public List<TvEntry> findById(String id) {
        SQLiteDatabase database = getReadableDatabase();
        // Because id is the primary key, the list holds at most one entry, and it is empty when no
        // row has that id.
        String selectQuery = "SELECT * FROM tbl_TVList where id = ? ";
        // SQLite converts the bound numeric text for comparison with the integer column, so "5"
        // finds row 5; a null id becomes the string "null" through String.valueOf and matches
        // nothing.
        Cursor cursor = database.rawQuery(selectQuery, new String[]{String.valueOf(id)});
        List<TvEntry> tvList = new ArrayList<>();
        // Each column is fetched by name with getColumnIndex, so the mapping does not depend on
        // column order in the CREATE statement; the same six-field copy is repeated in both search
        // methods, so a schema change must be made in all three places.
        while (cursor.moveToNext()) {
            TvEntry tvEntry = new TvEntry();

            tvEntry.id = cursor.getString(cursor.getColumnIndex("id"));
            tvEntry.modelName = cursor.getString(cursor.getColumnIndex("modal_name"));
            tvEntry.isWifi = cursor.getString(cursor.getColumnIndex("is_wifi"));
            tvEntry.isIr = cursor.getString(cursor.getColumnIndex("is_ir"));
            tvEntry.isWifiFavourite = cursor.getString(cursor.getColumnIndex("is_wifi_favourite"));
            tvEntry.isIrFavourite = cursor.getString(cursor.getColumnIndex("is_ir_favourite"));

            tvList.add(tvEntry);
        }

        return tvList;
    }

    /**
     * Returns the number of rows in tbl_TVList; count(*) always yields exactly one row, even for
     * an empty table, so moving to the first row and reading column 0 cannot miss.
     */
    public int getCount() {
        int count = 0;
        String countQuery = "SELECT count(*) from tbl_TVList";
        // Opening the writable database is what triggers onCreate or onUpgrade when the
        // constructor calls this method.
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        cursor.moveToFirst();
        count = cursor.getInt(0);
        cursor.close();
        // This closes the helper's shared database; the next getWritableDatabase or
        // getReadableDatabase call reopens it, as deleteAll does right after in the constructor's
        // reseed path.
        db.close();
        return count;
    }

    public List<TvEntry> searchIrDevices(String searchText) {
        // Only rows whose is_ir text is exactly 'true' qualify; with the default list these are
        // the 135 entries with ids 50 to 184.
        String selectQuery = "SELECT * FROM tbl_TVList where is_ir = 'true' AND modal_name like ?";
        SQLiteDatabase db = getReadableDatabase();
        // The search text is wrapped in % on both sides, so it matches anywhere in the name, and
        // SQLite LIKE ignores case for ASCII letters, so "tv" matches a name containing "TV". An
        // empty string gives "%%" and returns every is_ir row, a % or _ in the text acts as a
        // wildcard, and null becomes "%null%".
        Cursor cursor = db.rawQuery(selectQuery, new String[]{"%" + searchText + "%"});
        List<TvEntry> modals = new ArrayList<>();
        while (cursor.moveToNext()) {
            TvEntry tvEntry = new TvEntry();
            tvEntry.id = cursor.getString(cursor.getColumnIndex("id"));
            tvEntry.modelName = cursor.getString(cursor.getColumnIndex("modal_name"));
            tvEntry.isWifi = cursor.getString(cursor.getColumnIndex("is_wifi"));
            tvEntry.isIr = cursor.getString(cursor.getColumnIndex("is_ir"));
            tvEntry.isWifiFavourite = cursor.getString(cursor.getColumnIndex("is_wifi_favourite"));
            tvEntry.isIrFavourite = cursor.getString(cursor.getColumnIndex("is_ir_favourite"));

            modals.add(tvEntry);
        }
        return modals;
    }
    public List<TvEntry> searchWifiDevices(String searchText) {
        // The same query with is_wifi in place of is_ir; with the default list this covers the 24
        // entries with ids 1 to 24.
        String selectQuery = "SELECT * FROM tbl_TVList where is_wifi = 'true' AND modal_name like ?";
        SQLiteDatabase db = getReadableDatabase();
        // Matching follows the same rules as searchIrDevices: a substring anywhere in the name,
        // case-insensitive for ASCII letters, with an empty search returning every is_wifi row.
        Cursor cursor = db.rawQuery(selectQuery, new String[]{"%" + searchText + "%"});
        List<TvEntry> modals = new ArrayList<>();
        while (cursor.moveToNext()) {
            TvEntry tvEntry = new TvEntry();
            tvEntry.id = cursor.getString(cursor.getColumnIndex("id"));
            tvEntry.modelName = cursor.getString(cursor.getColumnIndex("modal_name"));
            tvEntry.isWifi = cursor.getString(cursor.getColumnIndex("is_wifi"));
            tvEntry.isIr = cursor.getString(cursor.getColumnIndex("is_ir"));
            tvEntry.isWifiFavourite = cursor.getString(cursor.getColumnIndex("is_wifi_favourite"));
            tvEntry.isIrFavourite = cursor.getString(cursor.getColumnIndex("is_ir_favourite"));

            modals.add(tvEntry);
        }
        return modals;
    }
}
