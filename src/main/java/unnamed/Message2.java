package unnamed;

import java.io.IOException;

public abstract class Message2 implements Copyable {

  /**
   * Returns a new UninitializedMessageException for each call.
   */
  protected static UninitializedMessageException newUninitializedMessageException(final MessageLite msg) {
    return new UninitializedMessageException(msg);
  }

  public abstract Message2 duplicate();

  /**
   * Merge {@code input} into this builder using the default extension registry.
   */
  public Message2 mergeFrom(final CodedInputStream input) {
    return mergeFrom(input, ExtensionRegistry.getEmptyRegistry());
  }

  /**
   * Merge {@code input} into this builder using {@code registry}.
   */
  public abstract Message2 mergeFrom(final CodedInputStream input, final ExtensionRegistry registry);

  /**
   * Parses the whole array; a null array throws NullPointerException before parsing starts.
   */
  public Message2 mergeFrom(final byte[] data) throws InvalidProtocolBufferException {
    return mergeFrom(data, 0, data.length);
  }

  /**
   * Parses the given range of {@code data} and merges it into this builder.
   */
  public Message2 mergeFrom(final byte[] data, final int off, final int len) throws InvalidProtocolBufferException {
    try {
      final CodedInputStream input = CodedInputStream.newInstance(data, off, len);
      mergeFrom(input);
      // Runs after the merge; an InvalidProtocolBufferException thrown here or during the merge is rethrown unchanged.
      input.checkLastTagWas(0);
      return this;
    } catch (final InvalidProtocolBufferException e) {
      throw e;
    } catch (final IOException e) {
      // Any other IOException is wrapped as unchecked, since the input is an in-memory array.
      throw new RuntimeException("Reading from a byte array threw an IOException (should never happen).", e);
    }
  }

  @Override
  public Copyable copyWith(final CodedInputStream input, final ExtensionRegistry extensionRegistry) {
    // Merges into this builder and returns mergeFrom's result.
    return mergeFrom(input, extensionRegistry);
  }

  @Override
  public Object clone() {
    // clone returns whatever duplicate returns.
    return duplicate();
  }
}
