// Stand-in for LitePal 1.x (org.litepal), not served by any registry here: the database behind DataSupport.
// One SQLite file, named by assets/litepal.xml's <dbname value="..."/> when that file exists, else "litepal.db".
// Each model class gets a table named by its simple name (lower case), created on first use, with an "id"
// INTEGER PRIMARY KEY and one column per non-static, non-transient field of a simple type (numbers, boolean,
// char, String, Date); fields of other types are not stored. Columns added to a class later are added to its table.
package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Opens one SQLite database for the model classes and keeps their tables in step with their
 * fields, creating a table on a class's first use and adding any missing columns, then maps rows
 * to and from model objects by reflection. Unlike LitePal, only the dbname of litepal.xml is read
 * here: its version and mapping list are ignored, so any model class gets a table without being
 * listed, the database version stays 1, and columns are only ever added, never dropped.
 */
final class LitePalDb {
    static final String ID = "id";

    private static SQLiteOpenHelper sHelper;
    private static final Set<String> sReadyTables = new HashSet<>();
    private static final Map<Class<?>, List<Field>> sFields = new HashMap<>();

    private LitePalDb() {
    }

    static synchronized SQLiteDatabase db() {
        if (sHelper == null) {
            Context context = application();
            sHelper = new SQLiteOpenHelper(context, dbName(context), null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    // tables are made per model class on first use
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        return sHelper.getWritableDatabase();
    }

    private static Context application() {
        try {
            // The Application is fetched from the framework's ActivityThread by reflection,
            // whereas LitePal takes its context from LitePal.initialize or from
            // LitePalApplication; when no Application comes back, opening fails with
            // IllegalStateException.
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            if (app != null) return (Context) app;
        } catch (Exception ignored) {
        }
        throw new IllegalStateException("LitePal: no Application yet to open the database with");
    }

    private static String dbName(Context context) {
        String name = null;
        try (InputStream in = context.getAssets().open("litepal.xml")) {
            XmlPullParser p = XmlPullParserFactory.newInstance().newPullParser();
            p.setInput(in, "UTF-8");
            for (int e = p.getEventType(); e != XmlPullParser.END_DOCUMENT; e = p.next()) {
                if (e == XmlPullParser.START_TAG && "dbname".equalsIgnoreCase(p.getName())) {
                    name = p.getAttributeValue(null, "value");
                    break;
                }
            }
        } catch (Exception ignored) {
            // no litepal.xml: the default name
        }
        if (name == null || name.trim().isEmpty()) return "litepal.db";
        name = name.trim();
        return name.toLowerCase(Locale.ROOT).endsWith(".db") ? name : name + ".db";
    }

    static String table(Class<?> c) {
        return c.getSimpleName().toLowerCase(Locale.ROOT);
    }

    static String q(String identifier) {
        return "\"" + identifier.replace("\"", "\"\"") + "\"";
    }

    private static boolean simple(Class<?> t) {
        return t.isPrimitive() || t == String.class || t == Date.class || t == Integer.class || t == Long.class
                || t == Short.class || t == Byte.class || t == Boolean.class || t == Float.class || t == Double.class
                || t == Character.class;
    }

    private static String sqlType(Class<?> t) {
        if (t == String.class || t == char.class || t == Character.class) return "TEXT";
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) return "REAL";
        return "INTEGER";
    }

    static boolean isIdField(Field f) {
        return f.getName().equalsIgnoreCase(ID) || f.getName().equalsIgnoreCase("_id");
    }

    /** the stored fields of a model class, its own and its superclasses' up to DataSupport; one per column name */
    static synchronized List<Field> fields(Class<?> c) {
        List<Field> list = sFields.get(c);
        if (list != null) return list;
        list = new ArrayList<>();
        Set<String> names = new HashSet<>();
        for (Class<?> k = c; k != null && k != DataSupport.class && k != Object.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic() || !simple(f.getType())) continue;
                if (!names.add(f.getName().toLowerCase(Locale.ROOT))) continue;
                f.setAccessible(true);
                list.add(f);
            }
        }
        sFields.put(c, list);
        return list;
    }

    /** makes sure the class's table exists with a column for each stored field; returns the table name */
    static String ensureTable(Class<?> c) {
        String table = table(c);
        SQLiteDatabase db = db();
        synchronized (sReadyTables) {
            String key = c.getName();
            if (sReadyTables.contains(key)) return table;
            db.execSQL("CREATE TABLE IF NOT EXISTS " + q(table) + " (" + q(ID) + " INTEGER PRIMARY KEY AUTOINCREMENT)");
            Set<String> have = new HashSet<>();
            Cursor cur = db.rawQuery("PRAGMA table_info(" + q(table) + ")", null);
            try {
                int nameCol = cur.getColumnIndex("name");
                while (cur.moveToNext()) have.add(cur.getString(nameCol).toLowerCase(Locale.ROOT));
            } finally {
                cur.close();
            }
            for (Field f : fields(c)) {
                if (isIdField(f) || have.contains(f.getName().toLowerCase(Locale.ROOT))) continue;
                db.execSQL("ALTER TABLE " + q(table) + " ADD COLUMN " + q(f.getName()) + " " + sqlType(f.getType()));
            }
            sReadyTables.add(key);
        }
        return table;
    }

    static void put(ContentValues v, String col, Object value) {
        if (value == null) v.putNull(col);
        else if (value instanceof String) v.put(col, (String) value);
        else if (value instanceof Character) v.put(col, String.valueOf(value));
        else if (value instanceof Boolean) v.put(col, ((Boolean) value) ? 1 : 0);
        else if (value instanceof Date) v.put(col, ((Date) value).getTime());
        else if (value instanceof Float || value instanceof Double) v.put(col, ((Number) value).doubleValue());
        else if (value instanceof Number) v.put(col, ((Number) value).longValue());
    }

    static Object get(Object model, Field f) {
        try {
            return f.get(model);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    private static void set(Object model, Field f, Object value) {
        try {
            f.set(model, value);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /** writes a new row id into the model's own id field, if it has one */
    static void setIdField(Object model, long id) {
        for (Field f : fields(model.getClass())) {
            if (!isIdField(f)) continue;
            Class<?> t = f.getType();
            if (t == long.class || t == Long.class) set(model, f, id);
            else if (t == int.class || t == Integer.class) set(model, f, (int) id);
            else if (t == String.class) set(model, f, String.valueOf(id));
        }
    }

    private static Object read(Cursor c, int i, Class<?> t) {
        if (c.isNull(i)) return t.isPrimitive() ? null : NULL;
        if (t == String.class) return c.getString(i);
        if (t == int.class || t == Integer.class) return c.getInt(i);
        if (t == long.class || t == Long.class) return c.getLong(i);
        if (t == short.class || t == Short.class) return c.getShort(i);
        if (t == byte.class || t == Byte.class) return (byte) c.getInt(i);
        if (t == boolean.class || t == Boolean.class) return c.getInt(i) != 0;
        if (t == float.class || t == Float.class) return c.getFloat(i);
        if (t == double.class || t == Double.class) return c.getDouble(i);
        if (t == char.class || t == Character.class) {
            String s = c.getString(i);
            return s == null || s.isEmpty() ? null : s.charAt(0);
        }
        if (t == Date.class) return new Date(c.getLong(i));
        return null;
    }

    private static final Object NULL = new Object();

    /** a new instance of a model class: by its no-argument constructor, else by its shortest one given empty values */
    static <T> T newInstance(Class<T> c) {
        try {
            Constructor<?> best = null;
            for (Constructor<?> k : c.getDeclaredConstructors()) {
                if (best == null || k.getParameterTypes().length < best.getParameterTypes().length) best = k;
            }
            if (best == null) throw new IllegalStateException("no constructor in " + c);
            best.setAccessible(true);
            Class<?>[] pt = best.getParameterTypes();
            Object[] args = new Object[pt.length];
            for (int i = 0; i < pt.length; i++) {
                if (pt[i] == boolean.class) args[i] = false;
                else if (pt[i] == char.class) args[i] = (char) 0;
                else if (pt[i].isPrimitive()) args[i] = cast0(pt[i]);
            }
            return c.cast(best.newInstance(args));
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException("LitePal: cannot create " + c.getName(), e);
        }
    }

    private static Object cast0(Class<?> t) {
        if (t == int.class) return 0;
        if (t == long.class) return 0L;
        if (t == short.class) return (short) 0;
        if (t == byte.class) return (byte) 0;
        if (t == float.class) return 0f;
        return 0d;
    }

    /** runs a SELECT on the class's table and turns each row into a model */
    static <T> List<T> query(Class<T> c, String where, String[] args, String order, String limit) {
        String table = ensureTable(c);
        List<T> result = new ArrayList<>();
        Cursor cur = db().query(q(table), null, where, args, null, null, order, limit);
        try {
            Map<String, Integer> cols = new HashMap<>();
            for (int i = 0; i < cur.getColumnCount(); i++) cols.put(cur.getColumnName(i).toLowerCase(Locale.ROOT), i);
            int idCol = cols.get(ID);
            List<Field> fields = fields(c);
            while (cur.moveToNext()) {
                T model = newInstance(c);
                long id = cur.getLong(idCol);
                for (Field f : fields) {
                    if (isIdField(f)) continue;
                    Integer i = cols.get(f.getName().toLowerCase(Locale.ROOT));
                    if (i == null) continue;
                    Object v = read(cur, i, f.getType());
                    if (v == NULL) set(model, f, null);
                    else if (v != null) set(model, f, v);
                }
                ((DataSupport) model).assignBaseObjId(id);
                setIdField(model, id);
                result.add(model);
            }
        } finally {
            cur.close();
        }
        return result;
    }

    /** splits LitePal conditions {"a = ? and b = ?", "1", "2"} into the clause and its arguments */
    static String clause(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    static String[] args(String[] conditions) {
        if (conditions == null || conditions.length < 2) return null;
        String[] a = new String[conditions.length - 1];
        System.arraycopy(conditions, 1, a, 0, a.length);
        return a;
    }
}
