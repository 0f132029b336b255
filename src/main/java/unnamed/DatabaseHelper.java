package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The game's SQLite database on DbUtils' context; DbUtils creates its tables on first use.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "game.db";

    public DatabaseHelper() {
        // Version 1 with the default cursor factory. DbUtils.context must be set before this is
        // constructed.
        super(DbUtils.context, DATABASE_NAME, null, 1);
    }

    /**
     * Left empty because DbUtils creates the tables.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
