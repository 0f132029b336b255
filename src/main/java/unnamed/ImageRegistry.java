/*
 * Keeps one process-wide list of ImageEntry objects that ImageLoader reads by URL and
 * ImageLoadTask prunes by request id. The list is static and is created by the first constructor
 * call. add and removeById hold the instance lock, and findByUrl returns the first entry with an
 * equal URL, or null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ImageRegistry {
	private static ImageRegistry instance;
	public static List entries;
	private Object lock;
	
	public ImageRegistry(){
		if (lock == null)
			lock = new Object();
		if (entries == null)
			entries = new ArrayList();
	}
	
	public static ImageRegistry getInstance() {
		if (instance == null)
			instance = new ImageRegistry();
		return instance;
	}
	
	public ImageEntry findByUrl(String url) {
		ImageEntry result = null;
		for (int i = 0; i < entries.size(); i++) {
			ImageEntry entry = (ImageEntry) entries.get(i);
			if (entry.url.equals(url)) {
				result = (ImageEntry) entries.get(i);
				break;
			}
		}

		return result;
	}
	
	public void removeById(int requestId){
		synchronized(lock){
			for (int i = 0; i < entries.size(); i++) {
				ImageEntry entry = (ImageEntry) entries.get(i);
				// Only the first match is removed, so each duplicate request id needs its own
				// call.
				if (entry.requestId == requestId){
					entries.remove(i); 
					break;
				}
			}
		}
	}
	
	public void add(ImageEntry entry){
		synchronized(lock){
			entries.add(entry);
		}
	}
}
