package unnamed;

import java.io.IOException;

public interface Writable {
  public abstract void write(CodedOutputStream output) throws IOException;

  public abstract int getSize();
}
