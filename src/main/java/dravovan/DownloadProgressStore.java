package dravovan;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * How far each block thread of a FileDownloader2 download has come, kept per URL so that a
 * download goes on where it stopped.
 */
public class DownloadProgressStore {
	/**
	 * Keys are "<url>#<thread number>" with int values, e.g. "<url>#2" to 1300.
	 */
	private final SharedPreferences prefs;

	public DownloadProgressStore(Context context) {
		prefs = context.getSharedPreferences("download_progress", Context.MODE_PRIVATE);
	}

	/** thread number to bytes done, for the URL */
	public Map<Integer, Integer> getProgress(String url) {
		Map<Integer, Integer> progress = new HashMap<Integer, Integer>();
		String prefix = url + "#";
		for (Map.Entry<String, ?> e : prefs.getAll().entrySet()) {
			if (e.getKey().startsWith(prefix)) {
				// Every key with this prefix must hold an int, since the value is cast to Integer.
				progress.put(Integer.valueOf(e.getKey().substring(prefix.length())), (Integer) e.getValue());
			}
		}
		return progress;
	}

	public void save(String url, Map<Integer, Integer> progress) {
		SharedPreferences.Editor editor = prefs.edit();
		for (Map.Entry<Integer, Integer> e : progress.entrySet()) {
			editor.putInt(url + "#" + e.getKey(), e.getValue());
		}
		// commit writes before returning, so saved progress survives the process ending right
		// after.
		editor.commit();
	}

	public void update(String url, int threadId, int done) {
		prefs.edit().putInt(url + "#" + threadId, done).commit();
	}

	public void delete(String url) {
		SharedPreferences.Editor editor = prefs.edit();
		for (String key : prefs.getAll().keySet()) {
			if (key.startsWith(url + "#")) {
				editor.remove(key);
			}
		}
		editor.commit();
	}
}
