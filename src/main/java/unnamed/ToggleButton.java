/*
 * Sprite button that shows its pressed state by tinting. State 0 restores the colour the sprite
 * had at construction, state 1 applies the colour from setActiveValues, and state 2 blocks
 * touches. A release inside the texture after a press restores the earlier state and passes
 * buttonId to the listener.
 */
package unnamed;

public class ToggleButton extends SpriteBase {
	private int state;
	private int pendingState;
	private int buttonId;
	private StateListener listener;
	public boolean enabled;
	private float activeX, activeY, activeZ;
	private float idleX, idleY, idleZ;
	public ToggleButton(float x,float y, int buttonId, Texture2 texture, StateListener listener){
		super(x,y, texture);
		this.buttonId = buttonId;
		this.listener = listener;
		this.idleX = getRed();
		this.idleY = getGreen();
		this.idleZ = getBlue();
		this.enabled = true;
	}

	public void setActiveValues(float x, float y, float z){
		this.activeX = x;
		this.activeY = y;
		this.activeZ = z;
	}

	/**
	 * Only states 0 and 1 change the colour, and only while enabled; the new state is recorded in
	 * every case. Until setActiveValues runs, the active values are 0, so state 1 tints to 0, 0,
	 * 0.
	 */
	public void setState(int state){
		if(this.state != state){
			switch (state) {
				case 0:{
					if(enabled){
						setColor(this.idleX, this.idleY, this.idleZ);
					}
					break;
				}
				case 1:{
					if(enabled){
						setColor(this.activeX, this.activeY, this.activeZ);
					}
					break;
				}

			}
			this.state = state;
		}
	}


	@Override
	public boolean onTouchEvent(TouchEvent event, float x, float y) {

		// 0: 按下, 1: 抬起
		switch (event.getAction()) {
			case 0:
				DebugLog.log(LogLevel.DEV_YOUYR, LogModule.MODULE_GAME, "[ACTION_DOWN][" + buttonId  + "].mStatus=" + state);
				if (state != 2) {
					pendingState = state;
					setState(1);
				}
				break;

			case 1:
				DebugLog.log(LogLevel.DEV_YOUYR, LogModule.MODULE_GAME, "[ACTION_UP]" + pendingState);
				// A pendingState of -1 marks that no press is pending. The bounds check uses the
				// texture's full width and height, edges included.
				if (state != 2 && pendingState != -1) {
					setState(pendingState);
					pendingState = -1;
					if (x >= 0 && y >= 0 && getTextureRegion().getWidth() >= x && getTextureRegion().getHeight() >= y) {
						DebugLog.log(LogLevel.DEV_YOUYR, LogModule.MODULE_GAME, "[ACTION_UP].onClick[" + buttonId + "]"+ listener);
						if(listener != null){
							listener.onStateChanged(buttonId);
						}

					}
				}
				break;
			default:
				break;
		}
		return true;
	}

}
