// Stand-in for LitePal's org.litepal.FluentQuery (library not served): where / order / limit / offset, then find.
package org.litepal;

import org.litepal.crud.async.FindMultiExecutor;

import java.util.List;
import java.util.concurrent.Callable;

public class FluentQuery {

    String[] conditions;
    String orderBy;
    Integer limit;
    Integer offset;

    public FluentQuery where(String... conditions) {
        this.conditions = conditions;
        return this;
    }

    public FluentQuery order(String column) {
        this.orderBy = column;
        return this;
    }

    public FluentQuery limit(int value) {
        this.limit = value;
        return this;
    }

    public FluentQuery offset(int value) {
        this.offset = value;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        String limitClause = limit == null ? null : (offset == null ? "" : offset + ",") + limit;
        synchronized (LitePalStore.class) {
            return LitePalStore.query(modelClass, LitePalStore.clause(conditions), LitePalStore.args(conditions),
                    orderBy, limitClause);
        }
    }

    public <T> FindMultiExecutor<T> findAsync(final Class<T> modelClass) {
        return new FindMultiExecutor<>(new Callable<List<T>>() {
            @Override
            public List<T> call() {
                return find(modelClass);
            }
        });
    }
}
