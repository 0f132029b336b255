/*
 * Memberless abstract base whose only role is implementing ResultCallback.
 */
package unnamed;

public abstract class AbstractMessage implements ResultCallback {
}
