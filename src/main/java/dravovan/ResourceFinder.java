package dravovan;

import android.content.Context;

/**
 * Finds the app's resources by name and type (the SDK's layouts, views, strings, drawables,
 * animations and styles); -1 when there is none.
 */
public class ResourceFinder {
	private static ResourceFinder instance;
	private final Context context;

	private ResourceFinder(Context context) {
		// The application context is kept, so the singleton holds no Activity. The first caller's
		// context is used from then on.
		this.context = context.getApplicationContext();
	}

	public static ResourceFinder getInstance(Context context) {
		if (instance == null) {
			instance = new ResourceFinder(context);
		}
		return instance;
	}

	public int getLayoutId(String name) {
		return find(name, "layout");
	}

	public int getLayout(String name) {
		return find(name, "layout");
	}

	public int getViewId(String name) {
		return find(name, "id");
	}

	public int getId(String name) {
		return find(name, "id");
	}

	public int getStringId(String name) {
		return find(name, "string");
	}

	public int getDrawableId(String name) {
		return find(name, "drawable");
	}

	public int getAnimId(String name) {
		return find(name, "anim");
	}

	public int getStyleId(String name) {
		return find(name, "style");
	}

	private int find(String name, String type) {
		int id = context.getResources().getIdentifier(name, type, context.getPackageName());
		// getIdentifier returns 0 for an unknown name. This maps it to -1, which callers must test
		// for.
		return id == 0 ? -1 : id;
	}
}
