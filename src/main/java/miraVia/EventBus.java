package miraVia;

/**
 * The device's last known position.
 */
public class EventBus {
	/**
	 * Both stay 0.0 until set.
	 */
	public double latitude;
	public double longitude;
}
