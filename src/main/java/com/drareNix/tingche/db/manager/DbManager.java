package com.drareNix.tingche.db.manager;

import android.content.Context;

import com.drareNix.tingche.bean.BaseModel;
import com.drareNix.tingche.utils.ErrorHandler;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Row storage for the ORMLite tables of the older screens. Each call names the table class, the
 * open-helper class and a Context; the helper is taken from OpenHelperManager and released after
 * the call. Database errors are logged and give an empty result.
 */
public class DbManager {

    /** Phone of the signed-in user, set at start. */
    public static String userPhone;

    private static final DbManager INSTANCE = new DbManager();

    public static DbManager getInstance() {
        return INSTANCE;
    }

    private <T> Dao<T, Integer> dao(Class<T> table, Class<? extends OrmLiteSqliteOpenHelper> helper, Context context) throws SQLException {
        OrmLiteSqliteOpenHelper h = OpenHelperManager.getHelper(context, helper);
        return h.getDao(table);
    }

    /** Every row, ordered by column (ascending or not). */
    public <T> List<T> queryAllOrderBy(Class<T> table, Class<? extends OrmLiteSqliteOpenHelper> helper, Context context,
                                       String column, boolean ascending) {
        try {
            return dao(table, helper, context).queryBuilder().orderBy(column, ascending).query();
        } catch (SQLException e) {
            ErrorHandler.getInstance().handle(e);
            return new ArrayList<>();
        } finally {
            OpenHelperManager.releaseHelper();
        }
    }

    /** Deletes every row of the table. */
    public <T> void deleteAll(Class<T> table, Class<? extends OrmLiteSqliteOpenHelper> helper, Context context) {
        try {
            Dao<T, Integer> dao = dao(table, helper, context);
            dao.delete(dao.deleteBuilder().prepare());
        } catch (SQLException e) {
            ErrorHandler.getInstance().handle(e);
        } finally {
            OpenHelperManager.releaseHelper();
        }
    }

    /**
     * Saves bean as the row matched by the column/value pairs (column1, value1, column2, value2,
     * ...): when such a row exists bean replaces it (keeping its id), otherwise bean is added.
     */
    public <T> void saveOrUpdate(Class<T> table, Context context, T bean, Class<? extends OrmLiteSqliteOpenHelper> helper,
                                 Object... columnValues) {
        try {
            Dao<T, Integer> dao = dao(table, helper, context);
            T old = null;
            if (columnValues.length >= 2) {
                QueryBuilder<T, Integer> qb = dao.queryBuilder();
                Where<T, Integer> w = qb.where();
                for (int i = 0; i + 1 < columnValues.length; i += 2) {
                    if (i > 0) w.and();
                    if (columnValues[i + 1] == null) w.isNull(String.valueOf(columnValues[i]));
                    else w.eq(String.valueOf(columnValues[i]), columnValues[i + 1]);
                }
                old = qb.queryForFirst();
            }
            if (old instanceof BaseModel && bean instanceof BaseModel) {
                ((BaseModel) bean).setId(((BaseModel) old).getId());
                dao.update(bean);
            } else {
                dao.create(bean);
            }
        } catch (SQLException e) {
            ErrorHandler.getInstance().handle(e);
        } finally {
            OpenHelperManager.releaseHelper();
        }
    }

    /** Same as saveOrUpdate: the matched row is replaced, else bean is added. */
    public <T> void save(Class<T> table, Context context, T bean, Class<? extends OrmLiteSqliteOpenHelper> helper,
                         Object... columnValues) {
        saveOrUpdate(table, context, bean, helper, columnValues);
    }
}
