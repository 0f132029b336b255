package oglogger;

import android.content.Context;

/**
 * Finds the logger's resources by name in the app's package; -1 when there is none.
 */
public class UpdateClient {
	private static UpdateClient instance;
	private final Context context;

	private UpdateClient(Context context) {
		this.context = context.getApplicationContext();
	}

	public static UpdateClient getInstance(Context context) {
		if (instance == null) {
			instance = new UpdateClient(context);
		}
		return instance;
	}

	public int getId(String name) {
		return find(name, "id");
	}

	public int getLayout(String name) {
		return find(name, "layout");
	}

	private int find(String name, String type) {
		int id = context.getResources().getIdentifier(name, type, context.getPackageName());
		return id == 0 ? -1 : id;
	}
}
