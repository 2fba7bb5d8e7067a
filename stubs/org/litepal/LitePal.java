/* Stand-in for LitePal, which no registry here serves: models kept in SQLite, a table per class, a column per field. */
package org.litepal;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.crud.LitePalSupport;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class LitePal {
    private static SQLiteDatabase db;

    public static void initialize(Context context) {
        db = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
    }

    /** Makes the model's table if it is missing; adds the row id and the model's fields to fields. */
    public static SQLiteDatabase open(Class<?> model, List<Field> fields) throws ReflectiveOperationException {
        fields.add(LitePalSupport.class.getDeclaredField("id"));
        String sql = "CREATE TABLE IF NOT EXISTS " + model.getSimpleName() + " (id INTEGER PRIMARY KEY AUTOINCREMENT";
        for (Field f : model.getDeclaredFields()) {
            if (!Modifier.isStatic(f.getModifiers())) {
                fields.add(f);
                sql += ", " + f.getName() + (f.getType() == String.class ? " TEXT" : " INTEGER");
            }
        }
        for (Field f : fields) {
            f.setAccessible(true);
        }
        db.execSQL(sql + ")");
        return db;
    }

    public static <T> List<T> findAll(Class<T> model) {
        List<Field> fields = new ArrayList<>();
        List<T> rows = new ArrayList<>();
        try (Cursor c = open(model, fields).rawQuery("SELECT * FROM " + model.getSimpleName() + " ORDER BY id", null)) {
            while (c.moveToNext()) {
                T row = model.getDeclaredConstructor().newInstance();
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

    public static <T> T findFirst(Class<T> model) {
        List<T> rows = findAll(model);
        return rows.isEmpty() ? null : rows.get(0);
    }
}
