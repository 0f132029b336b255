package unnamed;

import java.io.IOException;

public interface Writable {
  public abstract void writeTo(CodedOutputStream output) throws IOException;

  public abstract int getSerializedSize();
}
