/*
 * Sprite button that shows one tile of a tiled texture for each state and reports completed clicks
 * to a StateListener. Frame 0 is the resting look and frame 1 the pressed look. Frame 2 marks the
 * button as disabled, and touches are ignored while it is set. An optional overlay and label
 * sprite follow the button's visibility and are centered on its tile whenever it moves. setOffset
 * can swap which tiles frames 0 and 1 display.
 */
package unnamed;

public class FrameButton extends AnimationEvent {

	private int buttonId;
	private StateListener clickListener;
	private int offset;
	private int frame;
	private int savedFrame;
	private SpriteBase labelSprite;
	public AnimationEvent overlay;
	private boolean mirrored;
	/**
	 * setFrame runs before offset is assigned, but offset is already 0 by default, so frame 0
	 * shows tile 0.
	 */
	public FrameButton(int buttonId, float x,float y, TiledRegion textureRegion, SpriteBase labelSprite, StateListener clickListener) {
		super(x,y, textureRegion);
		this.buttonId = buttonId;
		this.clickListener = clickListener;

		this.labelSprite = labelSprite;
		setFrame(0, true);   //默认图案
		savedFrame = -1;
		offset = 0;

	}
	/**
	 * Maps a logical frame to a tile index. With offset 0 this is the identity. With offset 1,
	 * frame 0 shows tile 1 and frame 1 shows tile 0, so the resting and pressed looks swap. Any
	 * other frame passes through unchanged.
	 */
	private int mapFrame(int frame){
		if(offset == 0){
			return frame;
		}
		switch(frame){
			case 0:{
				return offset;
			}
			case 1:{
				return 1 - offset;
			}
		}

		return frame;
	}


	public void setOffset(int offset) {
		this.offset = offset;
	}

	/**
	 * The frame is stored even when mirror is false or the frame is at or past the tile count.
	 * Only an in-range frame with mirror true changes the tiles that are shown.
	 */
	public void setFrame(int frame, boolean mirror){
		DebugLog.log(LogLevel.DEV_YOUYR, LogModule.MODULE_GAME, "[OGButton]. getTextureRegion().getTileCount() == " + getTextureRegion().getTileCount());
		if(frame < getTextureRegion().getTileCount()){
			this.frame = frame;
			if(mirror){
				getTextureRegion().setCurrentTileIndex(mapFrame(this.frame));
				if (overlay != null){
					int index = mapFrame(this.frame);
					if (mirrored){
						index = this.frame == 2? 1: mapFrame(this.frame);
					}
					overlay.getTextureRegion().setCurrentTileIndex(index);
				}
			}
		}else{
			this.frame = frame;
			DebugLog.log(LogLevel.DEV_YOUYR, LogModule.MODULE_GAME, "[OGButton].frame is overflow!");
		}
	}


	@Override
	public boolean onTouchEvent(TouchEvent event, float x, float y) {

		// 0: 按下, 1: 抬起
		switch (event.getAction()) {
			case 0:
				DebugLog.log(LogLevel.DEV_YOUYR, LogModule.MODULE_GAME, "[ACTION_DOWN][" + buttonId + "].mStatus=" + frame);
				// Frame 2 means disabled, so no press is recorded. savedFrame keeps the look to
				// restore on release.
				if (frame != 2) {
					savedFrame = frame;
					setFrame(1, true);
				}
				break;

			case 1:
				DebugLog.log(LogLevel.DEV_YOUYR, LogModule.MODULE_GAME, "[ACTION_UP]" + savedFrame);
				// A savedFrame of -1 means no press is pending, so a release without an earlier
				// press does nothing. The click fires only when the release lies inside the tile,
				// edges included: a 100×40 tile accepts x=100, y=40 but rejects x=-1.
				if (frame != 2 && savedFrame != -1) {
					setFrame(savedFrame, true);
					savedFrame = -1;
					if (x >= 0 && y >= 0 && this.getTextureRegion().getTileWidth() >= x && this.getTextureRegion().getTileHeight() >= y) {
						DebugLog.log(LogLevel.DEV_YOUYR, LogModule.MODULE_GAME, "[ACTION_UP].onClick[" + buttonId + "]"+ clickListener);
						if(clickListener != null){
							clickListener.onStateChanged(buttonId);
						}

					}
				}
				break;
			default:
				break;
		}




		// Every action is reported as handled, including ones the switch ignores.
		return true;
	}

	@Override
	public void setVisible(boolean visible) {
		super.setVisible(visible);
		if(overlay != null){
			overlay.setVisible(visible);
		}
		if(labelSprite != null){
			labelSprite.setVisible(visible);
		}
	}

	@Override
	public void setPosition(float x, float y) {
		super.setPosition(x, y);

		if(overlay != null){
			// Centers the overlay on the tile: with a tile width of 100 and an overlay width of
			// 60, x becomes getX() + 20.
			overlay.setPosition(getX() + (getTextureRegion().getTileWidth() - overlay.getTextureRegion().getTileWidth())/2,
					getY() + (getTextureRegion().getTileHeight() - overlay.getTextureRegion().getTileHeight())/2);

		}

		if(labelSprite != null){
			// The label is centered the same way, then moved 3 units toward smaller y.
			labelSprite.setPosition(getX() + (getTextureRegion().getTileWidth() - labelSprite.getWidth())/2,
					getY() + (getTextureRegion().getTileHeight() - labelSprite.getHeight())/2 - 3);
		}


	}





}
