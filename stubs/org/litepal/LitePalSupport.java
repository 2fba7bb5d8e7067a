/* Stand-in for LitePal's model: save() inserts or updates. */
package org.litepal;

import android.content.ContentValues;

import java.lang.reflect.Field;

public class LitePalSupport {
    long id;

    public boolean save() {
        ContentValues values = new ContentValues();
        try {
            for (Field f : LitePal.table(getClass())) {
                Object value = f.get(this);
                // Every value is stored as text here; LitePal writes each field with its column's
                // type.
                values.put(f.getName(), value == null ? null : value.toString());
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        String table = getClass().getSimpleName();
        if (id > 0) return LitePal.db.update(table, values, "id = ?", new String[]{String.valueOf(id)}) > 0;
        return (id = LitePal.db.insert(table, null, values)) > 0;
    }
}
