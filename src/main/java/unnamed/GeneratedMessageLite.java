package unnamed;

/**
 * An abstract base that adds nothing to AbstractMessageLite.
 */
public abstract class GeneratedMessageLite extends AbstractMessageLite
{
    /**
     * Protected, so only subclasses construct it.
     */
    protected GeneratedMessageLite() {
    }
}
