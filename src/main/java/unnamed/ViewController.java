package unnamed;

/**
 * A view that takes the result of a background load (AppUtil.handleLoadResult): it is refreshed
 * when the load fails and handed the result when it succeeds.
 */
public interface ViewController {
    boolean isActive();

    void setActive(boolean active);

    /**
     * refresh takes no argument, so a failed load passes no error to the view.
     */
    void refresh();

    void applyResult(LoadResult result);

    CacheManager getCache();
}
