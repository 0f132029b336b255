/*
 * Contract for writing a message to a CodedOutputStream and reporting its serialized size.
 */
package unnamed;

import java.io.IOException;

public interface MessageLite {
  public abstract void writeTo(CodedOutputStream output) throws IOException;

  public abstract int getSerializedSize();
}
