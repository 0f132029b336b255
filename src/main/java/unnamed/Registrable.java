package unnamed;

/**
 * A state module as the event queue sees it: whether it takes events now, and the handler that
 * gets them.
 */
public interface Registrable {
    boolean isActive();

    void handleEvent(OGEvent event);
}
