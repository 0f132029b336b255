package unnamed;

/**
 * An abstract base that adds nothing to ScreenBase.
 */
public abstract class BaseScreen extends ScreenBase
{
    protected BaseScreen() {
    }
}
