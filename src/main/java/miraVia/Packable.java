package miraVia;

/**
 * A record the agent packs with DataWriter.
 */
public interface Packable {
	/**
	 * Pairs with DataWriter.sizeOf, which counts the bytes DataWriter.write emits.
	 */
	int computeSize();

	void writeTo(DataWriter dataWriter);
}
