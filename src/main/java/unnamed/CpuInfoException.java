/*
 * Checked exception with no message of its own, optionally wrapping a cause.
 */
package unnamed;

public class CpuInfoException extends Exception {
  public CpuInfoException() {
    super();
  }

  public CpuInfoException(Throwable cause) {
    super(cause);
  }
}
