package com.exam.zfgo360.Guide.module.jobs.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import com.exam.zfgo360.Guide.db.DBHelper;
import com.exam.zfgo360.Guide.module.citypicker.model.City;
import com.exam.zfgo360.Guide.module.jobs.models.SearchModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Job screens' access to the local database GuideExamApp.db (copied from assets by DBHelper):
 * the job search history in its History table (type "job") and the next-level cities of a city
 * in its City table (rows whose ParentCode is the city's AreaCode).
 */
public class DBManager {
    private static final String DB_NAME = "GuideExamApp.db";
    private static final String HISTORY_TYPE = "job";
    private String DB_PATH;

    public DBManager(Context context) {
        // Same place DBHelper copies the database to.
        DB_PATH = File.separator + "data"
                + Environment.getDataDirectory().getAbsolutePath() + File.separator
                + context.getPackageName() + File.separator + "databases" + File.separator;
        new DBHelper(context).copyDBFile();
    }

    private SQLiteDatabase open() {
        return SQLiteDatabase.openOrCreateDatabase(DB_PATH + DB_NAME, null);
    }

    /**
     * Saved job searches, newest first.
     */
    public List<SearchModel> GetJobHistory() {
        List<SearchModel> list = new ArrayList<>();
        SQLiteDatabase db = open();
        Cursor cursor = db.rawQuery("select name from History where type = ? order by id desc", new String[]{HISTORY_TYPE});
        while (cursor.moveToNext()) {
            SearchModel model = new SearchModel();
            model.setName(cursor.getString(0));
            list.add(model);
        }
        cursor.close();
        db.close();
        return list;
    }

    /**
     * Saves a job search; an earlier entry with the same name moves to the top.
     */
    public void InsertJobHistory(String name) {
        SQLiteDatabase db = open();
        db.delete("History", "name = ? and type = ?", new String[]{name, HISTORY_TYPE});
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("type", HISTORY_TYPE);
        db.insert("History", null, values);
        db.close();
    }

    public void DeleteJobHistory() {
        SQLiteDatabase db = open();
        db.delete("History", "type = ?", new String[]{HISTORY_TYPE});
        db.close();
    }

    /**
     * Names of the cities one level below the given one (found by its name).
     */
    public List<String> searchNextLevelCity(City city) {
        List<String> list = new ArrayList<>();
        SQLiteDatabase db = open();
        Cursor cursor = db.rawQuery("select c.Name from City c join City p on c.ParentCode = p.AreaCode"
                + " where p.Name = ? order by c.AreaCode", new String[]{city.getName()});
        while (cursor.moveToNext()) {
            list.add(cursor.getString(0));
        }
        cursor.close();
        db.close();
        return list;
    }
}
