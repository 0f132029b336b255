/*
 * Stand-in for AndEngine's BaseGameActivity (org.anddev.andengine.ui.activity), which is not served
 * and needs GL. It keeps the game's names for the activity's steps: b() makes the engine, a() sets
 * the content view, and on the first resume c() loads resources, d() makes the scene and e() ends
 * the load. The engine is unnamed.GameEngine; the view is a RenderSurfaceView without GL.
 */
package org.anddev.andengine.ui.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import org.anddev.andengine.opengl.view.RenderSurfaceView;

import unnamed.EngineSettings;
import unnamed.GameEngine;
import unnamed.GameScene;
import unnamed.Orientation;

public abstract class BaseGameActivity extends Activity {
	protected GameEngine v_2;
	protected RenderSurfaceView w;
	private boolean loaded;

	/** Makes the engine. */
	public abstract GameEngine b();

	/** Loads the resources, on the first resume. */
	public abstract void c();

	/** Makes the scene the engine shows, on the first resume. */
	public abstract GameScene d();

	/** Called once the first load is done. */
	public abstract void e();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		v_2 = b();
		EngineSettings settings = v_2.getSettings();
		if (settings.isFullscreen()) {
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		if (settings.needsSound() || settings.needsMusic()) {
			setVolumeControlStream(AudioManager.STREAM_MUSIC);
		}
		if (settings.getOrientation() == Orientation.LANDSCAPE) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
		a();
	}

	/** Sets the content view: the render view alone, filling the window. */
	protected void a() {
		w = new RenderSurfaceView(this);
		w.a(false);
		w.a(v_2);
		setContentView(w, l());
	}

	/** Layout of the render view: the whole window. */
	protected FrameLayout.LayoutParams l() {
		return new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
	}

	/** Turns on the device feature that GameEngine.a(Context) grants; this stand-in grants none. */
	protected void m() {
	}

	public GameEngine getEngine() {
		return v_2;
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (!loaded) {
			loaded = true;
			c();
			v_2.setScene(d());
			e();
		}
		v_2.start();
	}

	@Override
	protected void onPause() {
		super.onPause();
		v_2.stop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (v_2 != null) {
			v_2.stop();
			if (v_2.getSoundPlayer() != null) {
				v_2.getSoundPlayer().releaseAll();
			}
			if (v_2.getMusicPlayer() != null) {
				v_2.getMusicPlayer().releaseAll();
			}
		}
	}
}
