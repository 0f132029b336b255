/*
 * Stand-in for AndEngine's RenderSurfaceView (org.anddev.andengine.opengl.view), which is not
 * served and draws with GL. This one is a plain View: it hands touches to the engine's scene in
 * camera units, and renders the scene as text (render()), one line per visible sprite.
 */
package org.anddev.andengine.opengl.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import unnamed.GameEngine;
import unnamed.TouchEvent;
import unnamed.ViewCamera;

public class RenderSurfaceView extends View {
	private GameEngine engine;

	public RenderSurfaceView(Context context) {
		super(context);
	}

	/** Chooses the GL surface's configuration; there is no GL surface here. */
	public void a(boolean withDepth) {
	}

	/** The engine whose scene this view shows. */
	public void a(GameEngine engine) {
		this.engine = engine;
	}

	/** Maps the touch from view pixels to the camera and offers it to the scene. */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (engine == null || engine.getScene() == null) {
			return false;
		}
		ViewCamera camera = engine.getSettings().getCamera();
		float scaleX = getWidth() > 0 ? camera.getWidth() / getWidth() : 1;
		float scaleY = getHeight() > 0 ? camera.getHeight() / getHeight() : 1;
		TouchEvent touch = new TouchEvent(event.getActionMasked(), camera.getX() + event.getX() * scaleX, camera.getY() + event.getY() * scaleY);
		engine.getScene().onSceneTouchEvent(touch);
		return true;
	}

	/** The scene as text: each visible sprite's texture name, scene position and scale. */
	public String render() {
		StringBuilder out = new StringBuilder();
		if (engine != null && engine.getScene() != null) {
			engine.getScene().render(out);
		}
		return out.toString();
	}
}
