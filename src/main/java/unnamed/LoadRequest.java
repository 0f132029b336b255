package unnamed;

/**
 * A background load request: the raw response it got and the resource it names.
 */
public interface LoadRequest {
    /**
     * Typed as Object, so a reader must know the concrete type before casting.
     */
    Object getResponse();

    Object getResource();
}
