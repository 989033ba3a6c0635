// Stand-in for LitePal's model base class (the library is not served by any registry).
package org.litepal.crud;

import android.content.ContentValues;

import org.litepal.LitePal;

import java.util.Arrays;

public class LitePalSupport {

    private ContentValues values() {
        try {
            return LitePal.values(this);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Inserts this object as a new row; true when it was stored. */
    public boolean save() {
        return LitePal.database(getClass()).insert(getClass().getSimpleName(), null, values()) != -1;
    }

    /**
     * Writes this object's fields into every row matching the where clause: conditions[0] is the
     * clause, the rest its ? arguments. Returns the number of rows changed.
     */
    public int updateAll(String... conditions) {
        String where = conditions.length > 0 ? conditions[0] : null;
        String[] args = conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
        return LitePal.database(getClass()).update(getClass().getSimpleName(), values(), where, args);
    }
}
