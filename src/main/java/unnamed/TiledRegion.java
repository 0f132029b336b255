package unnamed;

/**
 * Engine stand-in (AndEngine's TiledTextureRegion): a region cut into equal tiles, columns by rows,
 * with one current tile that an AnimationEvent shows.
 */
public class TiledRegion extends Texture2 {
	private final int columns;
	private final int rows;
	private int currentTile;

	public TiledRegion(Texture texture, String name, int x, int y, int width, int height, int columns, int rows) {
		super(texture, name, x, y, width, height);
		this.columns = columns;
		this.rows = rows;
	}

	public int getTileCount() {
		return columns * rows;
	}

	public int getCurrentTileIndex() {
		return currentTile;
	}

	public void setCurrentTileIndex(int tile) {
		currentTile = tile;
	}

	public int getTileWidth() {
		// Integer division drops the rest: a 250-pixel region in 4 columns gives 62-pixel tiles; 0
		// columns throws ArithmeticException.
		return getWidth() / columns;
	}

	public int getTileHeight() {
		return getHeight() / rows;
	}
}
