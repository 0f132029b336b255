package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps loaded objects so they are not read again.
 */
public class CacheManager {
    private static CacheManager instance;
    private final List<Object> items = new ArrayList<Object>();

    public static CacheManager getInstance() {
        if (instance == null) {
            instance = new CacheManager();
        }
        return instance;
    }

    public void add(Object item) {
        // Null items and equal items already held are ignored. The list only grows.
        if (item != null && !items.contains(item)) {
            items.add(item);
        }
    }
}
