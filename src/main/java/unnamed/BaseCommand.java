/*
 * Base message whose duplicate and clone both return copyInstance, which throws unless a subclass
 * overrides it; checkFlag returns the result of stream.skipField for the given flag.
 */
package unnamed;

public abstract class BaseCommand extends Message2 {
	protected BaseCommand() {

	}

	@Override
	public Message2 duplicate() {
		return copyInstance();
	}

	protected boolean checkFlag(CodedInputStream stream, ExtensionRegistry extensionRegistry, int flag) {
		return stream.skipField(flag);
	}

	public BaseCommand copyInstance() {
		throw new UnsupportedOperationException("This is supposed to be overridden by subclasses.");
	}

	@Override
	public Object clone() {
		return copyInstance();
	}
}
