/*
 * Offers static helpers that build SQL text from table and column-name arrays and run create,
 * insert, update, delete and query calls through one shared DatabaseHelper. It also keeps a few
 * preference flags through AppUtil. initHelper must run before any table call, because each table
 * method takes its database from m_hepler and closes it in a finally block. Column values are
 * stored as text, where clauses are column=? terms joined by and, and caught exceptions are logged
 * instead of thrown. initSettings chains the helpers: a failed query on setting_table leads to
 * creating the table and inserting one default row.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class DbUtils {
    static Context context = null;
    /**
     * Created by initHelper and shared by every table method. While it is null, each table call
     * throws inside its try and takes the exception path.
     */
    private static DatabaseHelper m_hepler = null;

    /**
     * Creates the table with every column as text and the first as primary key. For example, t
     * with {"id","a","b"} gives CREATE TABLE IF NOT EXISTS t(id text primary key, a text, b
     * text);. A null or empty name or array returns false.
     */
    public static boolean createTable(String s, String as[]) {
        boolean flag = false;
        if (s != null && !s.equals("") && as != null && as.length != 0) {
            String sql = "CREATE TABLE IF NOT EXISTS " + s + "(";
            for (int i = 0; i < as.length - 1; i++) {
                String s1 = sql + as[i];
                if (i == 0) {
                    sql = s1 + " text primary key, ";
                } else {
                    sql = s1 + " text, ";
                }
            }
            sql = sql + as[as.length - 1];
            // With a single column the loop adds nothing, so that column gets the primary key
            // here.
            if (0 == as.length - 1) {
                sql = sql + " text primary key);";
            } else {
                sql = sql + " text);";
            }
            SQLiteDatabase sqlitedatabase = null;
            try {
                sqlitedatabase = m_hepler.getWritableDatabase();
                DebugLog.b("/--> CREATE_TABLE");
                sqlitedatabase.execSQL(sql);
            } catch (Exception exception) {
                exception.printStackTrace();
                DebugLog.b("[createTable]" + exception.toString());
            } finally {
                if (sqlitedatabase != null) {
                    sqlitedatabase.close();
                }
            }
            // reported as done even when the statement failed
            flag = true;
        }
        return flag;
    }

    /**
     * Deletes rows whose columns in as equal the matching values in as1, which needs at least as
     * many entries. For {"id","name"} with {"1","x"}, the clause is id=? and name=? with arguments
     * 1 and x.
     */
    public static boolean deleteTableData(String s, String as[], String as1[]) {
        boolean flag = false;
        DebugLog.b("/--> delTableData ");
        String s1 = "";
        if (s != null && !s.equals("") && as != null && as.length != 0 && as1 != null && as1.length != 0) {
            String[] whereArgs = new String[as.length];
            for (int i = 0; i < as.length - 1; i++) {
                s1 = s1 + as[i] + "=? and ";
                // String.valueOf turns a null value into the text null instead of throwing.
                whereArgs[i] = String.valueOf(as1[i]);
            }
            String where = s1 + as[as.length - 1] + "=?";
            whereArgs[as.length - 1] = String.valueOf(as1[as.length - 1]);
            DebugLog.b("sqlString is : " + where);
            SQLiteDatabase sqlitedatabase = null;
            try {
                sqlitedatabase = m_hepler.getWritableDatabase();
                sqlitedatabase.delete(s, where, whereArgs);
            } catch (Exception exception) {
                // failures are ignored, the call still reports success
            } finally {
                if (sqlitedatabase != null) {
                    sqlitedatabase.close();
                }
            }
            flag = true;
        }
        return flag;
    }

    /**
     * Returns one String[] per row, with values read by column name in the order of as. Without
     * both where arrays, every row is returned. No match gives an empty list, while a null or
     * empty table name or column array gives null.
     */
    public static List loadTableData(String s, String as[], String as1[], String as2[]) {
        DebugLog.b("/--> loadTableData ");
        List list = new ArrayList();
        if (s == null || s.equals("") || as == null || as.length == 0) {
            return null;
        }
        String selection;
        String[] selectionArgs;
        if (as1 != null && as1.length != 0 && as2 != null && as2.length != 0) {
            String where = "";
            selectionArgs = new String[as1.length];
            for (int i = 0; i < as1.length - 1; i++) {
                where = where + as1[i] + "=? and ";
                selectionArgs[i] = String.valueOf(as2[i]);
            }
            selection = where + as1[as1.length - 1] + "=?";
            selectionArgs[as1.length - 1] = String.valueOf(as2[as1.length - 1]);
        } else {
            selection = null;
            selectionArgs = null;
        }
        SQLiteDatabase sqlitedatabase = null;
        try {
            sqlitedatabase = m_hepler.getWritableDatabase();
            Cursor cursor = sqlitedatabase.query(s, as, selection, selectionArgs, null, null, null);
            // The cursor is positioned on the first row before reading, and the loop ends when
            // moveToNext finds no further row.
            cursor.moveToFirst();
            int j = 0;
            while (cursor.getCount() > 0) {
                String as3[] = new String[as.length];
                for (int k = 0; k < as3.length; k++) {
                    as3[k] = cursor.getString(cursor.getColumnIndex(as[k]));
                }
                list.add(as3);
                j++;
                if (!cursor.moveToNext()) {
                    break;
                }
            }
            cursor.close();
            return list;
        } catch (Exception exception) {
            // null tells the caller the query failed, e.g. the table does not exist
            DebugLog.b("[loadTableData]." + exception.toString());
            return null;
        } finally {
            if (sqlitedatabase != null) {
                sqlitedatabase.close();
            }
        }
    }

    public static void initHelper() {
        if (m_hepler == null) {
            m_hepler = new DatabaseHelper();
        }
    }

    /**
     * Sets the key PAY_MARK plus the username to 1 only when a non-blank username has no stored
     * value yet, so an existing 2 is kept. For user u1 the key is PAY_MARKu1.
     */
    public static void initPayMark() {
        if (GameData.getUsername() != null && GameData.getUsername().trim().length() > 0 && (AppUtil.getAnnouncementPref((new StringBuilder()).append("PAY_MARK").append(GameData.getUsername()).toString()) == null || AppUtil.getAnnouncementPref((new StringBuilder()).append("PAY_MARK").append(GameData.getUsername()).toString()).length() == 0)) {
            AppUtil.savePreference((new StringBuilder()).append("PAY_MARK").append(GameData.getUsername()).toString(), "1");
        }
    }

    /**
     * Relies on loadTableData returning null when the query throws, as on a missing table. In that
     * case the table is created and a default row with id 1 is inserted without update fallback.
     * An existing table, even an empty one, is left alone.
     */
    public static void initSettings() {
        if (loadTableData("setting_table", new String[]{
                "id", "sound_enabled", "autologin_enabled", "animate_enabled", "shake_enabled", "sound_volume", "music_volume"
        }, null, null) == null && createTable("setting_table", new String[]{
                "id", "sound_enabled", "autologin_enabled", "animate_enabled", "shake_enabled", "sound_volume", "music_volume"
        })) {
            insertTableData("setting_table", new String[]{
                    "id", "sound_enabled", "autologin_enabled", "animate_enabled", "shake_enabled", "sound_volume", "music_volume"
            }, new String[]{
                    "1", "true", "true", "true", "false", "50", "50"
            }, false);
        }
    }

    /**
     * Inserts one row from columns as and values as1. When insert returns -1, flag false gives
     * false, while flag true updates the row whose first column equals the first value. Any other
     * outcome, including a caught exception, ends with true.
     */
    public static boolean insertTableData(String s, String as[], String as1[], boolean flag) {
        SQLiteDatabase sqlitedatabase = null;
        boolean flag1 = false;
        DebugLog.b("/--> insertTableData ");
        if (s != null && !s.equals("") && as != null && as.length != 0 && as1 != null && as1.length != 0) {
            try {
                sqlitedatabase = m_hepler.getWritableDatabase();
                ContentValues contentvalues = new ContentValues();
                for (int i = 0; i < as.length; i++) {
                    contentvalues.put(as[i], as1[i]);
                }
                long l = sqlitedatabase.insert(s, null, contentvalues);
                DebugLog.b("insert return value is : " + l);
                if (l == -1L) {
                    if (!flag) {
                        return flag1;
                    }
                    // the row already exists, update it by its first column instead
                    return updateTableData(s, as, as1, new String[]{as[0]}, new String[]{as1[0]});
                }
            } catch (Exception exception) {
                DebugLog.b("/--> insertTableData:" + exception.getMessage());
            } finally {
                if (sqlitedatabase != null) {
                    sqlitedatabase.close();
                }
            }
            flag1 = true;
        }
        return flag1;
    }

    /**
     * Writes 2 whenever flag is true. When flag is false, only a mark currently at 1 moves to 2,
     * so an unset mark stays unset.
     */
    public static void markPayment(boolean flag) {
        if (flag) {
            AppUtil.savePreference((new StringBuilder()).append("PAY_MARK").append(GameData.getUsername()).toString(), "2");
        } else if (isPayMarked()) {
            AppUtil.savePreference((new StringBuilder()).append("PAY_MARK").append(GameData.getUsername()).toString(), "2");
        }
    }

    public static void setContext(Context context1) {
        context = context1;
    }

    public static void setOwnUpdateAward(boolean flag) {
        if (flag) {
            AppUtil.savePreference("OWN_UPDATE_AWARD", "true");
        } else {
            AppUtil.savePreference("OWN_UPDATE_AWARD", "false");
        }
    }

    /**
     * Sets columns as to values as1 on rows where as2 equals as3. For example, {"name"}, {"y"},
     * {"id"}, {"1"} sets name to y where id=? is 1. The where clause is built as in
     * deleteTableData.
     */
    public static boolean updateTableData(String s, String as[], String as1[], String as2[], String as3[]) {
        boolean flag = false;
        DebugLog.b("/--> updateTableData ");
        if (s != null && !s.equals("") && as != null && as.length != 0 && as1 != null && as1.length != 0
                && as2 != null && as2.length != 0 && as3 != null && as3.length != 0) {
            String obj = "";
            String[] whereArgs = new String[as2.length];
            for (int i = 0; i < as2.length - 1; i++) {
                obj = obj + as2[i] + "=? and ";
                whereArgs[i] = String.valueOf(as3[i]);
            }
            String where = obj + as2[as2.length - 1] + "=?";
            whereArgs[as2.length - 1] = String.valueOf(as3[as2.length - 1]);
            DebugLog.b("sqlString is : " + where);
            SQLiteDatabase sqlitedatabase = null;
            try {
                sqlitedatabase = m_hepler.getWritableDatabase();
                ContentValues contentvalues = new ContentValues();
                for (int i = 0; i < as.length; i++) {
                    contentvalues.put(as[i], as1[i]);
                }
                sqlitedatabase.update(s, contentvalues, where, whereArgs);
            } catch (Exception exception) {
                DebugLog.b("[updateTableData]" + exception.toString());
            } finally {
                if (sqlitedatabase != null) {
                    sqlitedatabase.close();
                }
            }
            flag = true;
        }
        return flag;
    }

    /**
     * True only for a non-blank username whose stored mark is exactly 1, so a 2 written by
     * markPayment reads as false.
     */
    public static boolean isPayMarked() {
        return GameData.getUsername() != null && GameData.getUsername().trim().length() > 0 && AppUtil.getAnnouncementPref((new StringBuilder()).append("PAY_MARK").append(GameData.getUsername()).toString()) != null && AppUtil.getAnnouncementPref((new StringBuilder()).append("PAY_MARK").append(GameData.getUsername()).toString()).equals("1");
    }

    /**
     * A missing or empty stored value reads as the text false. Otherwise the stored text is
     * returned, which setOwnUpdateAward writes as true or false.
     */
    public static String getOwnUpdateAward() {
        String s = AppUtil.getAnnouncementPref("OWN_UPDATE_AWARD");
        if (s == null || s.equals("")) {
            return "false";
        } else {
            return s;
        }
    }
}
