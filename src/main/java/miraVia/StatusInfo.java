/*
 * Mutable status record; the constructor sets name, count and index, leaving the rest at defaults.
 */
package miraVia;

public final class StatusInfo {
    public String name;
    public int count;
    public int index;
    public int cellId;
    public int areaCode;
    public String cellType;

	public StatusInfo() {
		name = "";
		count = 0;
		index=0;
	}
}
