/*
 * Queries a SQLite region table held in a file that is copied out of the raw resource
 * common_region whenever the file is missing or has no table named region. getInstance builds one
 * shared helper, first rebuilding DB_PATH from the caller's package name, and the constructor then
 * opens the file at once. Every find method is synchronized and, if the stored connection is null
 * or closed, falls back to getReadableDatabase before querying. Each matching row's name, pinyin,
 * id and parent_id columns are copied into Region objects, or only names for findCityRegionsName.
 */
package com.xb.viewlib.pickerview.utils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;
import android.provider.BaseColumns;

import com.xb.viewlib.R;
import com.xb.viewlib.pickerview.model.Region;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

public class RegionDataBase extends SQLiteOpenHelper {
    /**
     * File name joined to DB_PATH to locate the copied database.
     */
    private static final String DB_NAME = "common_region.db";

    /**
     * Passed to SQLiteOpenHelper; onCreate and onUpgrade are empty, so the helper itself never
     * builds or migrates the schema.
     */
    private static final int DB_VERSION = 1;
    private static final String TABLE_REGION = "region";
    /**
     * Shared instance, created lazily and only once by getInstance.
     */
    private static RegionDataBase mInstance;

    /**
     * Default that getInstance replaces with the context's package name before the first instance
     * is built.
     */
    private static String PACKAGE_NAME = "com.xb.viewlib";
    /**
     * Static, so getDbPath returns whichever value was last computed here or in getInstance.
     */
    private static String DB_PATH = "/data" +
            Environment.getDataDirectory().getAbsolutePath() + "/" + PACKAGE_NAME
            + "/databases";

    /**
     * Set by the constructor; find methods replace it with getReadableDatabase() when it is null
     * or closed.
     */
    private SQLiteDatabase database;
    private File file = null;
    private Context context;
    /**
     * Chunk size in bytes used when copying the raw resource.
     */
    private final int BUFFER_SIZE = 1024;

    /**
     * Opening happens eagerly, so construction does file I/O and may copy the whole resource.
     */
    private RegionDataBase(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        this.context = context;
        openDatabase();
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    public static String getDbPath() {
        return DB_PATH;
    }

    /**
     * 获取该数据库实例
     */
    static synchronized RegionDataBase getInstance(Context context) {
        // Synchronized so only one thread can create the instance; later calls ignore their
        // context and return the first instance.
        if (mInstance == null) {
            PACKAGE_NAME = context.getPackageName();
            DB_PATH = "/data" +
                    Environment.getDataDirectory().getAbsolutePath() + "/" + PACKAGE_NAME
                    + "/databases";
            mInstance = new RegionDataBase(context);
        }
        return mInstance;
    }

    /**
     * mInstance is not cleared here, so getInstance keeps returning this object, and its find
     * methods later reopen through getReadableDatabase.
     */
    public synchronized void destroyInstance() {
        if (mInstance != null) {
            if (mInstance.database != null) {
                mInstance.database.close();
            }
            mInstance.close();
        }
    }

    private void openDatabase() {
        database = this
                .openDatabase(DB_PATH + "/" + DB_NAME);
    }

    /**
     * Ensures the file exists and holds a region table, then returns a new connection; the check
     * opens and closes a temporary connection that also passes through the database field.
     */
    private SQLiteDatabase openDatabase(String dbfile) {
        file = new File(dbfile);
        if (!file.exists()) {
            try {
                // Creates the parent directory, and its own parent first when that is missing too;
                // mkdir results are not checked and exceptions are only printed.
                if (!file.getParentFile().exists()) {
                    if (!file.getParentFile().getParentFile().exists()) {
                        file.getParentFile().mkdir();
                    }
                    file.getParentFile().mkdir();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            createTableFromRaw(dbfile);
        } else {

            try {

                // count(*) always yields one row, so hasTable is true only when at least one table
                // is named region.
                database = SQLiteDatabase.openOrCreateDatabase(dbfile, null);
                Cursor cur = database
                        .rawQuery(
                                "select count(*)  from sqlite_master where type='table' and name = 'region'",
                                null);
                boolean hasTable = cur.moveToNext() && cur.getInt(0) > 0;
                cur.close();
                database.close();
                // A file lacking the table, such as an empty database created at this path, is
                // deleted and copied again from the resource.
                if (!hasTable) {
                    file.delete();
                    createTableFromRaw(dbfile);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // Reached on every path, including after a copy or check that threw, because those
        // exceptions are caught above.
        return SQLiteDatabase.openOrCreateDatabase(dbfile, null);
    }

    /**
     * Overwrites dbfile with the raw resource bytes; any exception is only printed, so the caller
     * continues with whatever was written.
     */
    private void createTableFromRaw(String dbfile) {
        try {
            InputStream is = context.getResources().openRawResource(R.raw.common_region);
            FileOutputStream fos = new FileOutputStream(dbfile);
            if (is != null) {
                byte[] buffer = new byte[BUFFER_SIZE];
                int count = 0;
                // read returns -1 at end of stream, ending the loop; each chunk of up to 1024
                // bytes is written and flushed.
                while ((count = is.read(buffer)) > 0) {
                    fos.write(buffer, 0, count);
                    fos.flush();
                }
            }

            fos.close();
            is.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Column names read through getColumnIndexOrThrow, which throws IllegalArgumentException if
     * the table lacks one of them.
     */
    public static class RegionField implements BaseColumns {
        static final String NAME = "name";
        static final String PARENT_ID = "parent_id";
        static final String TIMESTAMP = "timestamp";
        static final String PINYIN = "pinyin";
        static final String ID = "id";
    }

    /**
     * Left empty because the table comes from the copied file rather than being created by the
     * helper.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * Returns every row as a Region in the order the query yields them; an empty table gives an
     * empty list.
     */
    public synchronized ArrayList<Region> findRegions() {
        if (database == null || !database.isOpen()) {
            database = getReadableDatabase();
        }

        Cursor cursor = database.query(TABLE_REGION, null, null, null, null,
                null, null);
        String name = null;
        int parent_id;
        String pinyin = null;
        int id;
        ArrayList<Region> list = new ArrayList<Region>();
        // moveToFirst is false for an empty cursor, so the do-while body runs only when at least
        // one row exists.
        if (cursor.moveToFirst()) {
            do {
                name = cursor.getString(cursor
                        .getColumnIndexOrThrow(RegionField.NAME));
                pinyin = cursor.getString(cursor
                        .getColumnIndexOrThrow(RegionField.PINYIN));
                id = cursor.getInt(cursor
                        .getColumnIndexOrThrow(RegionField.ID));
                parent_id = cursor.getInt(cursor
                        .getColumnIndexOrThrow(RegionField.PARENT_ID));
                Region region = new Region();
                region.setName(name);
                region.setParentId(parent_id);
                region.setPinyin(pinyin);
                region.setId(id);
                list.add(region);
            } while (cursor.moveToNext());
        }

        cursor.close();
        return list;
    }

    /**
     * 查询所有省级地区（parent_id 为 1）
     */
    public synchronized ArrayList<Region> findProvinceRegions() {
        if (database == null || !database.isOpen()) {
            database = getReadableDatabase();
        }

        // Rows whose parent_id is 1 are the ones this query returns as provinces.
        Cursor cursor = database.query(TABLE_REGION, null, "parent_id=1", null,
                null, null, null);
        String name = null;
        int parent_id;
        String pinyin = null;
        int id;
        ArrayList<Region> list = new ArrayList<Region>();
        if (cursor.moveToFirst()) {
            do {
                name = cursor.getString(cursor
                        .getColumnIndexOrThrow(RegionField.NAME));
                pinyin = cursor.getString(
                        cursor.getColumnIndexOrThrow(RegionField.PINYIN));
                id = cursor.getInt(
                        cursor.getColumnIndexOrThrow(RegionField.ID));
                parent_id = cursor.getInt(cursor
                        .getColumnIndexOrThrow(RegionField.PARENT_ID));
                Region region = new Region();
                region.setName(name);
                region.setParentId(parent_id);
                region.setPinyin(pinyin);
                region.setId(id);
                list.add(region);
            } while (cursor.moveToNext());
        }

        cursor.close();
        return list;
    }

    /**
     * 查询指定父级下的地区
     */
    public synchronized ArrayList<Region> findCityRegions(int parentId) {
        if (database == null || !database.isOpen()) {
            database = getReadableDatabase();
        }

        // parentId is an int, so the selection is always a plain numeric comparison, e.g. 5 gives
        // parent_id=5.
        Cursor cursor = database.query(TABLE_REGION, null, "parent_id=" + parentId, null,
                null, null, null);
        String name = null;
        String pinyin = null;
        int id;
        ArrayList<Region> list = new ArrayList<Region>();
        if (cursor.moveToFirst()) {
            do {
                name = cursor.getString(cursor
                        .getColumnIndexOrThrow(RegionField.NAME));
                pinyin = cursor.getString(cursor
                        .getColumnIndexOrThrow(RegionField.PINYIN));
                id = cursor.getInt(
                        cursor.getColumnIndexOrThrow(RegionField.ID));
                Region region = new Region();
                region.setName(name);
                // The row's parent_id is not read; the selection guarantees it equals the parentId
                // argument.
                region.setParentId(parentId);
                region.setPinyin(pinyin);
                region.setId(id);
                list.add(region);
            } while (cursor.moveToNext());
        }

        cursor.close();
        return list;
    }

    /**
     * 查询指定父级下的地区名称
     */
    public synchronized ArrayList<String> findCityRegionsName(int parentId) {
        if (database == null || !database.isOpen()) {
            database = getReadableDatabase();
        }

        // Same filter as findCityRegions, but only the name of each row is kept, in row order.
        Cursor cursor = database.query(TABLE_REGION, null, "parent_id=" + parentId, null,
                null, null, null);
        String name = null;
        ArrayList<String> list = new ArrayList<String>();
        if (cursor.moveToFirst()) {
            do {
                name = cursor.getString(cursor
                        .getColumnIndexOrThrow(RegionField.NAME));
                list.add(name);
            } while (cursor.moveToNext());
        }


        cursor.close();
        return list;
    }

    /**
     * 按 id 查询地区，未找到时返回 null
     */
    public synchronized Region findRegionsFromId(int id) {
        if (database == null || !database.isOpen()) {
            database = getReadableDatabase();
        }

        // Only the first matching row is used; with no match region stays null and is returned as
        // is.
        Cursor cursor = database.query(TABLE_REGION, null, "id=" + id, null,
                null, null, null);
        String name = null;
        int parent_id;
        String pinyin = null;
        Region region = null;
        if (cursor.moveToFirst()) {
            name = cursor.getString(cursor
                    .getColumnIndexOrThrow(RegionField.NAME));
            pinyin = cursor.getString(
                    cursor.getColumnIndexOrThrow(RegionField.PINYIN));
            parent_id = cursor.getInt(cursor
                    .getColumnIndexOrThrow(RegionField.PARENT_ID));
            region = new Region();
            region.setName(name);
            region.setParentId(parent_id);
            region.setPinyin(pinyin);
            // The argument is used as id because the selection matched the row on it.
            region.setId(id);
        }


        cursor.close();
        return region;
    }


    /**
     * 按名称或拼音模糊搜索地区
     */
    public synchronized ArrayList<Region> findRegionsFromSearch(String searchKey) {
        if (database == null || !database.isOpen()) {
            database = getReadableDatabase();
        }

        // searchKey is a bound argument wrapped in %, so it matches anywhere in name or pinyin; %
        // or _ inside it still act as LIKE wildcards, and a null key becomes the text "%null%".
        Cursor cursor = database.query(TABLE_REGION, null, "(" + RegionField.NAME + " like ? or "
                        + RegionField.PINYIN + " like ? )",
                new String[]{"%" + searchKey + "%", "%" + searchKey + "%"},
                null, null, null);
        String name = null;
        int parent_id;
        String pinyin = null;
        int id;
        ArrayList<Region> list = new ArrayList<Region>();
        if (cursor.moveToFirst()) {
            do {
                name = cursor.getString(cursor
                        .getColumnIndexOrThrow(RegionField.NAME));

                pinyin = cursor.getString(
                        cursor.getColumnIndexOrThrow(RegionField.PINYIN));
                parent_id = cursor.getInt(cursor
                        .getColumnIndexOrThrow(RegionField.PARENT_ID));
                id = cursor.getInt(cursor
                        .getColumnIndexOrThrow(RegionField.ID));
                Region region = new Region();
                region.setName(name);
                region.setParentId(parent_id);
                region.setPinyin(pinyin);
                region.setId(id);
                list.add(region);
            } while (cursor.moveToNext());
        }

        cursor.close();
        return list;
    }


    /**
     * 查询全部地区
     */
    public synchronized ArrayList<Region> findAllRegions() {
        // Gives the same result as findRegions: all rows, with no filter or ordering.
        if (database == null || !database.isOpen()) {
            database = getReadableDatabase();
        }

        Cursor cursor = database.query(TABLE_REGION, null, null, null,
                null, null, null);
        String name = null;
        int parent_id;
        String pinyin = null;
        int id;
        ArrayList<Region> list = new ArrayList<Region>();
        if (cursor.moveToFirst()) {
            do {
                name = cursor.getString(cursor
                        .getColumnIndexOrThrow(RegionField.NAME));

                pinyin = cursor.getString(
                        cursor.getColumnIndexOrThrow(RegionField.PINYIN));
                parent_id = cursor.getInt(cursor
                        .getColumnIndexOrThrow(RegionField.PARENT_ID));
                id = cursor.getInt(cursor
                        .getColumnIndexOrThrow(RegionField.ID));
                Region region = new Region();
                region.setName(name);
                region.setParentId(parent_id);
                region.setPinyin(pinyin);
                region.setId(id);
                list.add(region);
            } while (cursor.moveToNext());
        }

        cursor.close();
        return list;
    }

}
