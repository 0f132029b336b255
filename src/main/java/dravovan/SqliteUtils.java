/*
 * Static helpers over one shared SdkDbHelper that build create, insert, update, delete and select
 * statements from arrays of table and column names. initDb must run first; otherwise the null
 * helper fails inside each try, and the method returns its failure value. Every column is created
 * as text, and where clauses join name=? pairs with "and". Names are concatenated into the SQL,
 * while values go in as bound arguments. Each call opens a writable database and closes it in
 * finally.
 */
package dravovan;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class SqliteUtils {
	
	static Context appContext;
	private static SdkDbHelper dbHelper = null;
	public static void initDb() {
		if (dbHelper == null) {
			dbHelper = new SdkDbHelper();
		}
	}
	public static void setContext(Context context){
		appContext = context;
	}
	public static boolean createTable(String TableName, String[] Fields){
		
		String sb = "";
		boolean ok = false;
		SQLiteDatabase db = null;
		if(TableName==null||TableName.equals(""))return ok;
		if(Fields==null||Fields.length==0)return ok;
		
		// The first field becomes the primary key. For example, table t with fields
		// {"id","name","age"} gives "CREATE TABLE IF NOT EXISTS t(id text primary key, name text,
		// age text);".
		sb = "CREATE TABLE IF NOT EXISTS "+TableName+"(";
		
		for(int i=0;i<(Fields.length-1);i++){
			sb = sb+Fields[i];
			if(i==0)
				sb = sb+" text primary key, ";
			else{
				sb = sb+" text, ";
			}
		}
		sb = sb+Fields[Fields.length-1];
		
		// With a single field the loop never runs, so the primary-key suffix is added here, giving
		// "t(id text primary key);".
		if((Fields.length-1)==0)
			sb = sb+" text primary key);";
		else{
			sb = sb+" text);";
		}
		
		try{
			
			db = dbHelper.getWritableDatabase();
			db.execSQL(sb);
			ok = true;
		}catch(Exception exp){
			
			exp.printStackTrace();
			// a failure is still reported as success
			ok = true;
			}
		finally{
			if(db!=null)
				db.close();
		}
		return ok;
	}
	
	public static boolean deleteRecords(String TableName, String[] whereName, String[] whereValue){
		
		boolean ok = false;
		SQLiteDatabase db = null;
		String whereClause = "";
		
		if(TableName==null||TableName.equals(""))return ok;
		if(whereName==null||whereName.length==0)return ok;
		if(whereValue==null||whereValue.length==0)return ok;
		
		// whereValue must be at least as long as whereName; the indexing below runs outside the
		// try, so a shorter array throws to the caller. Names {"a","b"} give the clause "a=? and
		// b=?".
		String[] whereArgs = new String[whereName.length];
		for(int i=0;i<(whereName.length-1);i++){
			whereClause = whereClause+whereName[i] + "=? and ";
			whereArgs[i] = String.valueOf(whereValue[i]);
		}
		whereClause = whereClause+whereName[whereName.length-1] + "=?";
		whereArgs[whereName.length-1] = String.valueOf(whereValue[whereName.length-1]);
		try {
			db = dbHelper.getWritableDatabase();
			// The number of deleted rows is not checked, so the method returns true even when
			// nothing matched.
			db.delete(TableName, whereClause, whereArgs);
			ok = true;
		} catch (Exception e) {
			// a failure is still reported as success
			ok = true;
		}
		finally{
			if(db!=null)
				db.close();
		}
		return ok;
		}
	/**
	 * Values must be at least as long as Files. The return is false when guards fail, an
	 * insert fails without checkExist, or an exception is thrown.
	 */
	public static boolean insertRecord(String TableName, String[] Files, String[] Values, boolean checkExist){
		
		boolean ok = false;
		SQLiteDatabase db = null;
		long id = 0;
		if(TableName==null||TableName.equals(""))return ok;
		if(Files==null||Files.length==0)return ok;
		if(Values==null||Values.length==0)return ok;
		
		try {
			db = dbHelper.getWritableDatabase();
			ContentValues content = new ContentValues();
			for(int i=0;i<Files.length;i++){
				content.put(Files[i], Values[i]);
			}
			// insert returns -1 when the row cannot be added, for example on a duplicate primary
			// key. With checkExist, the code then updates the row whose first column equals
			// Values[0], treating Files[0] as the key.
			id = db.insert(TableName, null, content);
			if(id==-1){
				if(checkExist){
					ok = updateRecords(TableName, Files, Values, new String[]{Files[0]}, new String[]{Values[0]});
				}
			}else{
				ok = true;
			}
		} catch (Exception e) {
			// a failure is reported as false
			ok = false;
		}
		finally{
			if(db!=null)
				db.close();
		}
		return ok;
	}
	public static boolean updateRecords(String TableName, String[] Files, String[] Values, String[] whereName, String[] whereValue){
		
		boolean ok = false;
		SQLiteDatabase db = null;
		String whereClause = "";
		if(TableName==null||TableName.equals(""))return ok;
		if(Files==null||Files.length==0)return ok;
		if(Values==null||Values.length==0)return ok;
		if(whereName==null||whereName.length==0)return ok;
		if(whereValue==null||whereValue.length==0)return ok;

		// Uses the same clause building and length precondition as deleteRecords. The row count
		// from update is ignored, so zero matches still returns true.
		String[] whereArgs = new String[whereName.length];
		for(int i=0;i<(whereName.length-1);i++){
			whereClause = whereClause+whereName[i] + "=? and ";
			whereArgs[i] = String.valueOf(whereValue[i]);
		}
		whereClause = whereClause+whereName[whereName.length-1] + "=?";
		whereArgs[whereName.length-1] = String.valueOf(whereValue[whereName.length-1]);
		try {
			db = dbHelper.getWritableDatabase();
			ContentValues content = new ContentValues();
			for(int i=0;i<Files.length;i++){
				content.put(Files[i], Values[i]);
			}
			db.update(TableName, content, whereClause, whereArgs);
			ok = true;
		} catch (Exception e) {
			// a failure is reported as false
			ok = false;
		}
		finally{
			if(db!=null)
				db.close();
		}
		return ok;
	}
	public static List queryRecords(String TableName, String[] columns, String[] whereName, String[] whereValue){
		
		SQLiteDatabase db = null;
		List c = new ArrayList();;
		String whereClause = null;
		String[] whereArgs = null;
		if(TableName==null||TableName.equals(""))return null;
		if(columns==null||columns.length==0)return null;
		
		// The filter applies only when both arrays are non-empty. Otherwise whereClause and
		// whereArgs stay null, and all rows are returned.
		if(whereName!=null&&whereName.length!=0&&whereValue!=null&&whereValue.length!=0)
		{
			whereClause = "";
			whereArgs = new String[whereName.length];
			for(int i=0;i<(whereName.length-1);i++){
				whereClause = whereClause+whereName[i] + "=? and ";
				whereArgs[i] = String.valueOf(whereValue[i]);
			}
			whereClause = whereClause+whereName[whereName.length-1] + "=?";
			whereArgs[whereName.length-1] = String.valueOf(whereValue[whereName.length-1]);
		}
			
		try {
			db = dbHelper.getWritableDatabase();
			Cursor cursor = null;
			
			cursor = db.query(
					TableName, columns, whereClause,
					whereArgs, null, null, null);
			cursor.moveToFirst();
			int count = 0;
			
			// An empty cursor skips the loop, so a query with no matches returns an empty list.
			// Each row becomes a String[] in the order of columns. An unknown column name makes
			// getString throw, and the method then returns null.
			while (cursor.getCount()>0) {
				
				String[] values = new String[columns.length];
				
				for(int i=0;i<values.length;i++){
				values[i] = cursor.getString(
						cursor.getColumnIndex(columns[i]));
				}
				c.add(values);
				
				count++;
				if (!cursor.moveToNext())
					break;
				}
			
			cursor.close();
			} catch (Exception e) {
			c = null;
			} finally{
			if(db!=null)
				db.close();
			}	
		return c;
		}
	}
