package com.exam.zfgo360.Guide.module.citypicker.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import com.exam.zfgo360.Guide.db.DBHelper;
import com.exam.zfgo360.Guide.module.citypicker.model.City;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * City pickers' access to the City table of the local database GuideExamApp.db (copied from
 * assets by DBHelper): the home regions (Level 1) and the cities (Level 2), all or by keyword.
 */
public class DBManager {
    private static final String DB_NAME = "GuideExamApp.db";
    private String DB_PATH;

    public DBManager(Context context) {
        // Same place DBHelper copies the database to.
        DB_PATH = File.separator + "data"
                + Environment.getDataDirectory().getAbsolutePath() + File.separator
                + context.getPackageName() + File.separator + "databases" + File.separator;
        new DBHelper(context).copyDBFile();
    }

    public List<City> getHomeAllCities() {
        return query(1, "");
    }

    public List<City> searchHomeCity(String keyword) {
        return query(1, keyword);
    }

    public List<City> getAllCities() {
        return query(2, "");
    }

    public List<City> searchCity(String keyword) {
        return query(2, keyword);
    }

    /**
     * Rows of the level whose name or short name contains the keyword, in area code order.
     */
    private List<City> query(int level, String keyword) {
        List<City> list = new ArrayList<>();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(DB_PATH + DB_NAME, null);
        String like = "%" + keyword + "%";
        Cursor cursor = db.rawQuery("select Name, ShortName, AreaCode from City where Level = ?"
                        + " and (Name like ? or ShortName like ?) order by AreaCode",
                new String[]{String.valueOf(level), like, like});
        while (cursor.moveToNext()) {
            list.add(new City(cursor.getString(0), cursor.getString(1), cursor.getString(2)));
        }
        cursor.close();
        db.close();
        return list;
    }
}
