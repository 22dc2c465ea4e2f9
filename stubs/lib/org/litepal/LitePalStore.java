// Stand-in for LitePal's storage internals (library not served): maps model classes to SQLite tables by reflection.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Xml;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;
import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class LitePalStore {

    static Context context;
    private static SQLiteOpenHelper helper;
    private static final List<String> mappings = new ArrayList<>();
    private static final Set<Class<?>> ready = new HashSet<>();
    private static final Map<Class<?>, List<Field>> fieldCache = new HashMap<>();

    private LitePalStore() {
    }

    /** Opens the database named by assets/litepal.xml (dbname, version, mapping list), or "litepal" version 1. */
    public static synchronized SQLiteDatabase db() {
        if (helper == null) {
            if (context == null) throw new IllegalStateException("LitePal.initialize(context) was not called");
            String name = "litepal";
            int version = 1;
            try (InputStream in = context.getAssets().open("litepal.xml")) {
                XmlPullParser parser = Xml.newPullParser();
                parser.setInput(in, "UTF-8");
                for (int e = parser.getEventType(); e != XmlPullParser.END_DOCUMENT; e = parser.next()) {
                    if (e != XmlPullParser.START_TAG) continue;
                    String value = parser.getAttributeValue(null, "value");
                    if ("dbname".equals(parser.getName()) && value != null) name = value;
                    else if ("version".equals(parser.getName()) && value != null) version = Integer.parseInt(value.trim());
                    else if ("mapping".equals(parser.getName())) mappings.add(parser.getAttributeValue(null, "class"));
                }
            } catch (Exception ignored) {
                // No litepal.xml: tables are created when a model class is first used.
            }
            if (!name.endsWith(".db")) name = name + ".db";
            helper = new SQLiteOpenHelper(context, name, null, version) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                // A version bump changes nothing here. LitePal's upgrade also drops the tables of
                // removed mappings and removes columns. This stub only adds missing columns, in
                // ensureTable.
                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
            SQLiteDatabase db = helper.getWritableDatabase();
            for (String className : mappings) {
                try {
                    ensureTable(db, Class.forName(className));
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
        return helper.getWritableDatabase();
    }

    /** The database, with the table of the given model class created or widened to its current fields. */
    public static synchronized SQLiteDatabase db(Class<?> modelClass) {
        SQLiteDatabase db = db();
        ensureTable(db, modelClass);
        return db;
    }

    public static String table(Class<?> modelClass) {
        return modelClass.getSimpleName();
    }

    private static void ensureTable(SQLiteDatabase db, Class<?> modelClass) {
        if (ready.contains(modelClass)) return;
        String table = table(modelClass);
        StringBuilder sql = new StringBuilder("create table if not exists ").append(table)
                .append(" (id integer primary key autoincrement");
        for (Field f : fields(modelClass)) sql.append(", ").append(columnDef(f));
        db.execSQL(sql.append(")").toString());
        Set<String> existing = new HashSet<>();
        try (Cursor c = db.rawQuery("pragma table_info(" + table + ")", null)) {
            while (c.moveToNext()) existing.add(c.getString(c.getColumnIndex("name")).toLowerCase());
        }
        for (Field f : fields(modelClass)) {
            if (!existing.contains(f.getName().toLowerCase())) {
                // SQLite cannot add a unique column, so a widened table gets the plain column.
                db.execSQL("alter table " + table + " add column " + f.getName() + " " + sqlType(f.getType()));
            }
        }
        ready.add(modelClass);
    }

    private static String columnDef(Field f) {
        StringBuilder def = new StringBuilder(f.getName()).append(' ').append(sqlType(f.getType()));
        Column column = f.getAnnotation(Column.class);
        if (column != null) {
            if (!column.nullable()) def.append(" not null");
            if (column.unique()) def.append(" unique");
            if (!column.defaultValue().isEmpty()) {
                def.append(" default '").append(column.defaultValue().replace("'", "''")).append('\'');
            }
        }
        return def.toString();
    }

    private static String sqlType(Class<?> t) {
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class || t == short.class
                || t == Short.class || t == boolean.class || t == Boolean.class || t == Date.class) {
            return "integer";
        }
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) return "real";
        if (t == byte[].class) return "blob";
        return "text";
    }

    private static boolean supported(Class<?> t) {
        return t.isPrimitive() || t == String.class || t == Integer.class || t == Long.class || t == Short.class
                || t == Boolean.class || t == Float.class || t == Double.class || t == Character.class
                || t == Byte.class || t == Date.class || t == byte[].class;
    }

    /** Stored fields: non-static, non-transient, of a column type, not @Column(ignore = true), not the id. */
    public static synchronized List<Field> fields(Class<?> modelClass) {
        List<Field> list = fieldCache.get(modelClass);
        if (list != null) return list;
        list = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic() || !supported(f.getType())) continue;
                Column column = f.getAnnotation(Column.class);
                if (column != null && column.ignore()) continue;
                if (isIdField(f)) continue;
                f.setAccessible(true);
                list.add(f);
            }
        }
        fieldCache.put(modelClass, list);
        return list;
    }

    private static boolean isIdField(Field f) {
        Class<?> t = f.getType();
        return ("id".equalsIgnoreCase(f.getName()) || "_id".equalsIgnoreCase(f.getName()))
                && (t == int.class || t == Integer.class || t == long.class || t == Long.class);
    }

    /** Sets a model's own id field, if it declares one, to the row id. */
    public static void setIdField(Object model, long id) {
        for (Class<?> c = model.getClass(); c != null && c != LitePalSupport.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) || !isIdField(f)) continue;
                try {
                    f.setAccessible(true);
                    if (f.getType() == int.class || f.getType() == Integer.class) f.set(model, (int) id);
                    else f.set(model, id);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                return;
            }
        }
    }

    /** Builds an instance through the constructor with the fewest parameters, passing empty values. */
    public static <T> T newInstance(Class<T> modelClass) {
        Constructor<?>[] constructors = modelClass.getDeclaredConstructors();
        Arrays.sort(constructors, new Comparator<Constructor<?>>() {
            @Override
            public int compare(Constructor<?> a, Constructor<?> b) {
                return a.getParameterTypes().length - b.getParameterTypes().length;
            }
        });
        RuntimeException failure = null;
        for (Constructor<?> constructor : constructors) {
            if (constructor.isSynthetic()) continue;
            Class<?>[] types = constructor.getParameterTypes();
            Object[] args = new Object[types.length];
            for (int i = 0; i < types.length; i++) args[i] = emptyValue(types[i]);
            try {
                constructor.setAccessible(true);
                return modelClass.cast(constructor.newInstance(args));
            } catch (Exception e) {
                failure = new RuntimeException("cannot build " + modelClass.getName(), e);
            }
        }
        throw failure != null ? failure : new RuntimeException("no constructor for " + modelClass.getName());
    }

    private static Object emptyValue(Class<?> t) {
        if (t == boolean.class || t == Boolean.class) return false;
        if (t == int.class || t == Integer.class) return 0;
        if (t == long.class || t == Long.class) return 0L;
        if (t == short.class || t == Short.class) return (short) 0;
        if (t == byte.class || t == Byte.class) return (byte) 0;
        if (t == float.class || t == Float.class) return 0f;
        if (t == double.class || t == Double.class) return 0d;
        if (t == char.class || t == Character.class) return ' ';
        if (t == String.class) return "";
        return null;
    }

    /** Column values of a model; with onlyChanged, fields still equal to a fresh instance's are left out. */
    public static ContentValues values(Object model, boolean onlyChanged) {
        ContentValues values = new ContentValues();
        Object empty = onlyChanged ? newInstance(model.getClass()) : null;
        for (Field f : fields(model.getClass())) {
            try {
                Object v = f.get(model);
                if (onlyChanged && Objects.equals(v, f.get(empty))) continue;
                put(values, f.getName(), v);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return values;
    }

    private static void put(ContentValues values, String key, Object v) {
        if (v == null) values.putNull(key);
        else if (v instanceof Boolean) values.put(key, (Boolean) v ? 1 : 0);
        else if (v instanceof Integer) values.put(key, (Integer) v);
        else if (v instanceof Long) values.put(key, (Long) v);
        else if (v instanceof Short) values.put(key, (Short) v);
        else if (v instanceof Byte) values.put(key, (Byte) v);
        else if (v instanceof Float) values.put(key, (Float) v);
        else if (v instanceof Double) values.put(key, (Double) v);
        else if (v instanceof Date) values.put(key, ((Date) v).getTime());
        else if (v instanceof byte[]) values.put(key, (byte[]) v);
        else values.put(key, v.toString());
    }

    /** Runs a query on the model's table and builds one model per row. */
    public static <T> List<T> query(Class<T> modelClass, String selection, String[] args, String order, String limit) {
        SQLiteDatabase db = db(modelClass);
        List<T> list = new ArrayList<>();
        try (Cursor c = db.query(table(modelClass), null, selection, args, null, null, order, limit)) {
            while (c.moveToNext()) list.add(fromCursor(modelClass, c));
        }
        return list;
    }

    private static <T> T fromCursor(Class<T> modelClass, Cursor c) {
        T model = newInstance(modelClass);
        for (Field f : fields(modelClass)) {
            int i = c.getColumnIndex(f.getName());
            if (i < 0) continue;
            try {
                f.set(model, read(c, i, f.getType()));
            } catch (IllegalAccessException | IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        long id = c.getLong(c.getColumnIndex("id"));
        if (model instanceof LitePalSupport) assignBaseObjId((LitePalSupport) model, id);
        setIdField(model, id);
        return model;
    }

    private static Object read(Cursor c, int i, Class<?> t) {
        if (c.isNull(i)) return t.isPrimitive() ? emptyValue(t) : null;
        if (t == boolean.class || t == Boolean.class) return c.getInt(i) != 0;
        if (t == int.class || t == Integer.class) return c.getInt(i);
        if (t == long.class || t == Long.class) return c.getLong(i);
        if (t == short.class || t == Short.class) return c.getShort(i);
        if (t == byte.class || t == Byte.class) return (byte) c.getInt(i);
        if (t == float.class || t == Float.class) return c.getFloat(i);
        if (t == double.class || t == Double.class) return c.getDouble(i);
        if (t == char.class || t == Character.class) {
            String s = c.getString(i);
            return s.isEmpty() ? ' ' : s.charAt(0);
        }
        if (t == Date.class) return new Date(c.getLong(i));
        if (t == byte[].class) return c.getBlob(i);
        return c.getString(i);
    }

    /** Records the row id in LitePalSupport's baseObjId, which marks the model as saved. */
    public static void assignBaseObjId(LitePalSupport model, long id) {
        try {
            Field f = LitePalSupport.class.getDeclaredField("baseObjId");
            f.setAccessible(true);
            f.setLong(model, id);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Splits LitePal-style conditions: the first is the where clause, the rest are its arguments. */
    public static String[] args(String[] conditions) {
        if (conditions == null || conditions.length < 2) return null;
        return Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    public static String clause(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }
}
