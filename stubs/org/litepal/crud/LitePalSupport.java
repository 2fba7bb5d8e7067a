/* Stand-in for LitePal's model base class, which no registry here serves: save() inserts, or updates once saved. */
package org.litepal.crud;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class LitePalSupport {
    private long id;

    public boolean save() {
        List<Field> fields = new ArrayList<>();
        String table = getClass().getSimpleName();
        try {
            SQLiteDatabase db = LitePal.open(getClass(), fields);
            ContentValues values = new ContentValues();
            for (Field f : fields.subList(1, fields.size())) {
                Object value = f.get(this);
                values.put(f.getName(), value == null ? null : value.toString());
            }
            if (id > 0) {
                return db.update(table, values, "id = ?", new String[]{String.valueOf(id)}) > 0;
            }
            id = db.insert(table, null, values);
            return id > 0;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
