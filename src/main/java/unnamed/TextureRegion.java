/*
 * Holds one atlas region parsed from XML: its id, source image name, position, size and rotated
 * flag. TextureAtlasLoader.parseXml fills it through the setters, and the loader reads it back
 * when it builds textures. Fields stay at zero, false or null when the XML omits them.
 */
package unnamed;

public class TextureRegion {
	private int regionId;
	private String source;
	private boolean rotated;
	private int width; 
	private int height;
	private int x;
	private int y;
	public int getRegionId() {
		return regionId;
	}
	public void setRegionId(int regionId) {
		this.regionId = regionId;
	}
	public void setSource(String source) {
		this.source = source;
	}
	public void setRotated(boolean rotated) {
		this.rotated = rotated;
	}
	public int getWidth() {
		return width;
	}
	public void setWidth(int width) {
		this.width = width;
	}
	public int getHeight() {
		return height;
	}
	public void setHeight(int height) {
		this.height = height;
	}
	public int getX() {
		return x;
	}
	public void setX(int x) {
		this.x = x;
	}
	public int getY() {
		return y;
	}
	public void setY(int y) {
		this.y = y;
	}
	public String getSource() {
		return source;
	}
}
