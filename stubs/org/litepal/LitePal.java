/* Stand-in for LitePal: a SQLite table per model. */
package org.litepal;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.util.*;

public class LitePal {
    static SQLiteDatabase db;

    public static void initialize(Context context) {
        db = context.openOrCreateDatabase("litepal.db", 0, null);
    }

    /**
     * Creates the table on first use from the class's own fields, as untyped columns; LitePal
     * builds its tables from the models listed in litepal.xml.
     */
    static Field[] table(Class<?> model) {
        Field[] fields = model.getDeclaredFields();
        String sql = "CREATE TABLE IF NOT EXISTS " + model.getSimpleName() + " (id INTEGER PRIMARY KEY";
        for (Field f : fields) {
            f.setAccessible(true);
            sql += ", " + f.getName();
        }
        db.execSQL(sql + ")");
        return fields;
    }

    public static <T extends LitePalSupport> List<T> findAll(Class<T> model) {
        Field[] fields = table(model);
        List<T> rows = new ArrayList<>();
        try (Cursor c = db.query(model.getSimpleName(), null, null, null, null, null, "id")) {
            while (c.moveToNext()) {
                T row = model.newInstance();
                row.id = c.getLong(0);
                for (Field f : fields) {
                    int i = c.getColumnIndex(f.getName());
                    f.set(row, f.getType() == String.class ? c.getString(i) : f.getType() == int.class ? (Object) c.getInt(i) : c.getLong(i));
                }
                rows.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        return rows;
    }

    public static <T extends LitePalSupport> T findFirst(Class<T> model) {
        return findAll(model).stream().findFirst().orElse(null);
    }
}
