/*
 * Supplies an empty static init hook that PacketMessage calls while loading.
 */
package unnamed;

public final class Bootstrap {
	private Bootstrap() {}
	public static void init(){}
}
