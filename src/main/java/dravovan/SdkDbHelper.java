package dravovan;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The SDK's database ThranSDK.db. SqliteUtils creates its tables on demand; the payment table
 * that PaymentDbUtils updates is made here.
 */
public class SdkDbHelper extends SQLiteOpenHelper {

	public SdkDbHelper() {
		// SqliteUtils.appContext must be set before this runs.
		super(SqliteUtils.appContext, "ThranSDK.db", null, PaymentDbUtils.dbVersion);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Runs only when the database file is new.
		db.execSQL("CREATE TABLE IF NOT EXISTS THRAN_SDK_PAYMENT(Statement text primary key, Status integer, CoinComeDate integer)");
	}

	/**
	 * Does nothing, so raising dbVersion leaves existing tables as they are.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
