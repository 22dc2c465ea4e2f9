// Stand-in for LitePal's org.litepal.crud.LitePalSupport (library not served): a model saved to its own SQLite table.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePalStore;
import org.litepal.crud.async.SaveExecutor;

import java.util.concurrent.Callable;

public class LitePalSupport {

    /** Row id; 0 while the model has not been saved. */
    protected long baseObjId;

    protected long getBaseObjId() {
        return baseObjId;
    }

    public boolean isSaved() {
        return baseObjId > 0;
    }

    /** Inserts a new row, or rewrites this model's row once saved. Failures (e.g. a unique column) give false. */
    public boolean save() {
        synchronized (LitePalStore.class) {
            try {
                SQLiteDatabase db = LitePalStore.db(getClass());
                ContentValues values = LitePalStore.values(this, false);
                String table = LitePalStore.table(getClass());
                if (isSaved()) {
                    return db.update(table, values, "id = ?", new String[]{String.valueOf(baseObjId)}) > 0;
                }
                long id = db.insertOrThrow(table, null, values);
                baseObjId = id;
                LitePalStore.setIdField(this, id);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
    }

    public SaveExecutor saveAsync() {
        return new SaveExecutor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return save();
            }
        });
    }

    /** Writes the fields that differ from a fresh instance's into the row with this id. */
    public int update(long id) {
        synchronized (LitePalStore.class) {
            ContentValues values = LitePalStore.values(this, true);
            if (values.size() == 0) return 0;
            return LitePalStore.db(getClass()).update(LitePalStore.table(getClass()), values, "id = ?",
                    new String[]{String.valueOf(id)});
        }
    }

    /** Writes the fields that differ from a fresh instance's into every row matching the conditions. */
    public int updateAll(String... conditions) {
        synchronized (LitePalStore.class) {
            ContentValues values = LitePalStore.values(this, true);
            if (values.size() == 0) return 0;
            return LitePalStore.db(getClass()).update(LitePalStore.table(getClass()), values,
                    LitePalStore.clause(conditions), LitePalStore.args(conditions));
        }
    }
}
