/*
 * Copies a SQLite database bundled in the app's assets into the package's databases directory when
 * no copy exists yet, then opens that copy and creates a History table in it. The constructor
 * builds the directory path once. copyDBFile creates the directory, copies only when the target
 * file is missing, and calls onCreate only after the streams have been flushed and closed. On an
 * IOException both streams are closed and the partial file is removed, so the next call starts the
 * copy again.
 */
package com.exam.zfgo360.Guide.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DBHelper {

    private Context mContext;
    private String DB_PATH;
    private static final String ASSETS_NAME = "GuideExamApp.db";
    private static final String DB_NAME = "GuideExamApp.db";
    private static final int BUFFER_SIZE = 1024;

    public DBHelper(Context mContext) {
        this.mContext = mContext;
        // When getDataDirectory returns "/data", the path becomes "/data/data/<package
        // name>/databases/", ending in a separator so DB_NAME can be appended directly.
        DB_PATH = File.separator + "data"
                + Environment.getDataDirectory().getAbsolutePath() + File.separator
                + mContext.getPackageName() + File.separator + "databases" + File.separator;
    }

    public void copyDBFile() {
        File dirFile = new File(DB_PATH);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }

        File dbFile = new File(DB_PATH + DB_NAME);
        if (!dbFile.exists()) {
            InputStream mInputStream = null;
            OutputStream mOutputStream = null;
            try {
                mInputStream = mContext.getResources().getAssets().open(ASSETS_NAME);
                mOutputStream = new FileOutputStream(dbFile);

                byte[] buffer = new byte[BUFFER_SIZE];
                int length;
                while ((length = mInputStream.read(buffer, 0, BUFFER_SIZE)) > 0) {
                    mOutputStream.write(buffer, 0, length);
                }

                mOutputStream.flush();
                mOutputStream.close();
                mInputStream.close();

                onCreate();

            } catch (IOException e) {
                e.printStackTrace();
                closeQuietly(mOutputStream);
                closeQuietly(mInputStream);
                // A leftover partial file would make exists() true, and every later call would
                // skip the copy.
                dbFile.delete();
            }
        }
    }

    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    public void onCreate () {

        String dbPath = DB_PATH + DB_NAME;
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(dbPath, null);
        String sql = "create table History(id integer primary key autoincrement,name text,type text)";
        try {
            db.execSQL(sql);
        } finally {
            db.close();
        }
    }

}
