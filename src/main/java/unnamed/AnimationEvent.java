package unnamed;

/**
 * Engine stand-in (AndEngine's AnimatedSprite): a sprite showing one tile of a TiledRegion, which
 * can step through tiles over time as the update loop runs.
 */
public class AnimationEvent extends SpriteBase {
	private long[] durations;
	private int firstTile;
	private int loopsLeft;
	private int frame;
	private long frameTime;
	private boolean running;
	private AnimationCallback callback;

	public AnimationEvent(float x, float y, TiledRegion region) {
		super(x, y, region.getTileWidth(), region.getTileHeight(), region);
	}

	@Override
	public TiledRegion getTextureRegion() {
		return (TiledRegion) super.getTextureRegion();
	}

	/**
	 * Shows tiles first to last, each for its duration in ms, and plays them loops more times
	 * after the first (a negative count repeats for ever); then the callback is told.
	 */
	public void animate(long[] durations, int first, int last, int loops, AnimationCallback callback) {
		this.durations = durations;
		this.firstTile = first;
		this.loopsLeft = loops;
		this.callback = callback;
		frame = 0;
		frameTime = 0;
		// Runs only when last is not below first. The number of tiles stepped through is
		// durations.length.
		running = last >= first;
		getTextureRegion().setCurrentTileIndex(first);
	}

	public void stopAnimation(int tile) {
		running = false;
		getTextureRegion().setCurrentTileIndex(tile);
	}

	@Override
	public void onFrame(float seconds) {
		super.onFrame(seconds);
		if (!running) {
			return;
		}
		// Elapsed time is kept in whole ms.
		frameTime += Math.round(seconds * 1000);
		// A long frame can pass several tiles, and the leftover time carries over to the next
		// tile.
		while (running && frameTime >= durations[frame]) {
			frameTime -= durations[frame];
			frame++;
			if (frame == durations.length) {
				// loopsLeft 0 ends the animation. A negative count never reaches 0 and so repeats.
				if (loopsLeft == 0) {
					running = false;
					if (callback != null) {
						callback.onAnimationEnd(this);
					}
					return;
				}
				if (loopsLeft > 0) {
					loopsLeft--;
				}
				frame = 0;
			}
			// Tiles count up from the first: frame 2 shows tile first + 2.
			getTextureRegion().setCurrentTileIndex(firstTile + frame);
		}
	}

	@Override
	protected String renderName() {
		return super.renderName() + "#" + getTextureRegion().getCurrentTileIndex();
	}
}
