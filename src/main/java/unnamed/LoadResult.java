package unnamed;

/**
 * The outcome of a background load: the data read and the request it answers.
 */
public interface LoadResult {
    Object getData();

    /**
     * Ties the data to its request, telling a reader which load finished.
     */
    LoadRequest getRequest();
}
