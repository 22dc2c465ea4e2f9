package com.drareNix.tingche.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.drareNix.tingche.bean.DataCacheBean;
import com.drareNix.tingche.bean.HistoryCityBean;
import com.drareNix.tingche.bean.MapBournBean;
import com.drareNix.tingche.bean.MapPark;
import com.drareNix.tingche.bean.MarkTarget;
import com.drareNix.tingche.bean.ParkPlateBean;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/**
 * The older screens' local database: searched parks, map targets, saved routes, city history,
 * cached data and entered plates. A new version drops and recreates the tables.
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

    public static final String DATABASE_NAME = "tingche.db";
    public static final int DATABASE_VERSION = 1;

    private static final Class<?>[] TABLES = {MapPark.class, MarkTarget.class, MapBournBean.class,
            HistoryCityBean.class, DataCacheBean.class, ParkPlateBean.class};

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            for (Class<?> t : TABLES) TableUtils.createTableIfNotExists(connectionSource, t);
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            for (Class<?> t : TABLES) TableUtils.dropTable(connectionSource, t, true);
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
        onCreate(database, connectionSource);
    }
}
