/*
 * Updates one payment's status in THRAN_SDK_PAYMENT. It matches rows by their Statement column and
 * stamps CoinComeDate with the current time in milliseconds. The helper is created once, on first
 * use, and shared by later calls.
 */
package dravovan;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.og.unite.common.OGSdkPub;

public class PaymentDbUtils {
	static String logTag = "ThranSDK";
	private static SdkDbHelper paymentDbHelper;
	static int dbVersion = 1;
	
	public static void updatePaymentStatus(String statement, int status) {

		SQLiteDatabase db = null;
		OGSdkPub.writeFileLog(1, "[updatePayment]." + "status = " + status + "//statement == " + statement);

		initDbHelper();
		// Errors are printed and swallowed, and the number of changed rows is not returned, so
		// callers cannot tell whether any row was updated.
		try {
			
			db = paymentDbHelper.getWritableDatabase();
			
        	ContentValues values = new ContentValues();
        	values.put("Status", status);
        	values.put("CoinComeDate", System.currentTimeMillis());
    		db.update("THRAN_SDK_PAYMENT", values, "Statement=?", new String[]{String.valueOf(statement)});
        }catch(Exception exp){
			
        	exp.printStackTrace();
			
			}finally {
			
				if(db!=null)
					db.close();
			}
	}
	private static  void initDbHelper(){
		if(paymentDbHelper == null){
			paymentDbHelper = new SdkDbHelper();
		}
	}
}
