// Stand-in for LitePal's org.litepal.LitePal (library not served): a small ORM over android.database.sqlite.
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.crud.async.FindMultiExecutor;

import java.util.List;
import java.util.concurrent.Callable;

public class LitePal {

    public static void initialize(Context context) {
        LitePalStore.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static SQLiteDatabase getDatabase() {
        return LitePalStore.db();
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery().where(conditions);
    }

    public static FluentQuery order(String column) {
        return new FluentQuery().order(column);
    }

    public static FluentQuery limit(int value) {
        return new FluentQuery().limit(value);
    }

    public static FluentQuery offset(int value) {
        return new FluentQuery().offset(value);
    }

    public static <T> T find(Class<T> modelClass, long id) {
        List<T> list = where("id = ?", String.valueOf(id)).find(modelClass);
        return list.isEmpty() ? null : list.get(0);
    }

    /** All rows of the class, or only those with the given ids. */
    public static <T> List<T> findAll(Class<T> modelClass, long... ids) {
        if (ids == null || ids.length == 0) return new FluentQuery().find(modelClass);
        StringBuilder in = new StringBuilder("id in (");
        for (int i = 0; i < ids.length; i++) in.append(i == 0 ? "" : ",").append(ids[i]);
        return where(in.append(')').toString()).find(modelClass);
    }

    public static <T> FindMultiExecutor<T> findAllAsync(final Class<T> modelClass, final long... ids) {
        return new FindMultiExecutor<>(new Callable<List<T>>() {
            @Override
            public List<T> call() {
                return findAll(modelClass, ids);
            }
        });
    }

    /**
     * Only the row itself is removed here. LitePal's delete also removes the rows of associated
     * models that refer to it.
     */
    public static int delete(Class<?> modelClass, long id) {
        return deleteAll(modelClass, "id = ?", String.valueOf(id));
    }

    /** Deletes the rows matching the conditions (first the where clause, then its arguments), or all rows. */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        synchronized (LitePalStore.class) {
            return LitePalStore.db(modelClass).delete(LitePalStore.table(modelClass),
                    LitePalStore.clause(conditions), LitePalStore.args(conditions));
        }
    }
}
