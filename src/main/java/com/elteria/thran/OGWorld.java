/*
 * Main game activity built on the engine's base activity. onCreate sets up logging, OGSdkThran,
 * server config and game data, or exits at once when GameData.isTurnEnded is set. The
 * single-letter overrides build the engine, the layout, the resources and the first scene. b
 * computes screen scaling into public static fields, and a places the render surface under two
 * layouts for native UI. Key-ups become queued events, and pause and resume toggle the
 * activity-state flags.
 */
package com.elteria.thran;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.og.unite.main.OGSdkThran;
import com.umeng.analytics.MobclickAgent;

import org.anddev.andengine.opengl.view.RenderSurfaceView;
import org.anddev.andengine.ui.activity.BaseGameActivity;

import unnamed.AppUtil;
import unnamed.DbUtils;
import unnamed.DebugLog;
import unnamed.EngineSettings;
import unnamed.EventQueue;
import unnamed.GameController;
import unnamed.GameData;
import unnamed.GameEngine;
import unnamed.GameMessageHandler;
import unnamed.GameScene;
import unnamed.LobbyScene;
import unnamed.LogLevel;
import unnamed.LogModule;
import unnamed.OGEvent;
import unnamed.Orientation;
import unnamed.ScreenFillPolicy;
import unnamed.ServerConfig;
import unnamed.ShopMessageHandler;
import unnamed.SoundManager;
import unnamed.StateController;
import unnamed.ViewCamera;
import unnamed.ViewController;

public class OGWorld extends BaseGameActivity {
	public static OGWorld instance;
	public static int screenWidth;
	public static int screenHeight;
	public static float density;
	public static boolean scaled;
	public static float baseDensity;
	
	public static int offsetY;
	public static int offsetX;
	public static boolean dataReady = false;
	public static float scaleX = 1.0f,scaleY = 1.0f;
	public static float minScaleX = 1.5f,minScaleY=1.5f;
	public static float uiScale = 1.0f;
	public static float uiScaleAlt = 1.0f;
	
	public Context appContext = null;
	public StateController scene;
	private float frameRate = 60.0f;
	
	public Handler eventHandler=new ShopMessageHandler(this);
	public Handler uiHandler = new GameMessageHandler(this);
	
	public RelativeLayout bottomBar;
	public RelativeLayout overlayLayout;
	// true while the activity is in front: sounds play and in-game tips show only then
	public boolean soundActive = false;
	public static boolean isActive = false;
	// the view that takes background load results (AppUtil.handleLoadResult)
	private ViewController controller;
	
	/**
	 * Bottom-centred, content-sized params, used for bottomBar.
	 */
	private RelativeLayout.LayoutParams createWrapParams(){
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		return params;
	}
	/**
	 * Same anchoring but filling the parent, so overlayLayout covers the whole root.
	 */
	private RelativeLayout.LayoutParams createFillParams(){
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		return params;
	}

	@Override
	protected void a() {
		this.w = new RenderSurfaceView(this);
		this.w.a(false);
		this.w.a(this.v_2);// setRenderer
		
		// layout
		RelativeLayout rootLayout = new RelativeLayout(this);
		bottomBar = new RelativeLayout(this);
		overlayLayout = new RelativeLayout(this);
		FrameLayout.LayoutParams rootParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT,FrameLayout.LayoutParams.FILL_PARENT);
		RelativeLayout.LayoutParams p0 = new RelativeLayout.LayoutParams(super.l());
		// Views are added in drawing order: the render surface first, then bottomBar, then
		// overlayLayout on top.
		rootLayout.addView(this.w, p0);
		rootLayout.addView(bottomBar, createWrapParams());
		rootLayout.addView(overlayLayout, createFillParams());
		setContentView(rootLayout, rootParams);
		// The StateController is created once and kept if a() runs again; d() hands it on.
		if (scene == null) {
			scene = new StateController(frameRate);
		}
	}

	/**
	 * 设置缩放
	 * @param width
	 * @param height
	 */
	public void computeScale(float width, float height) {
		
		// iw and ih take the longer and shorter side, truncated to int, so portrait and landscape
		// metrics give the same result; scaleX and scaleY compare them with 800x480.
		float iw,ih;
		if (height > width) {
			iw = (int) height;
			ih = (int) width;
		} else {
			iw = (int) width;
			ih = (int) height;
		}
		scaleX = iw / 800.0f;
		scaleY = ih / 480.0f;
		scaled = false;
		
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		density = dm.density;
		baseDensity = density;
		// Only a density of exactly 1.0 on a screen other than 480x320 sets scaled; every other
		// density leaves it false.
		if (density == 1.0f) {
			if(iw != 480 || ih != 320) {
				scaled = true;
			}
		} else if (density == 1.5f) {
			
		} else if(density == 2.0f) {
			
		}
		
		// The scaled case replaces density with the smaller of the two 480x320 ratios and centres
		// on the other axis. Example 800x480: the ratios are 1.667 and 1.5, so density becomes
		// 1.5, offsetY is 0 and offsetX is (800 - 720) / 2 = 40; uiScale is min(0.78125, 0.625) =
		// 0.625.
		if(scaled) {
			float scalex = iw / 480.0f;
			float scaley = ih / 320.0f;
			if(scalex < scaley) {
				density = scalex;
				offsetX = (int) (density * 480 - iw) / 2;
				offsetY = (int) (ih - density * 320) / 2;
			} else {
				density = scaley;
				offsetY = (int) (density * 320 - ih) / 2;
				offsetX = (int) (iw - density * 480) / 2;
			}
			
			scalex = iw / 1024.0f;
			scaley = ih / 768.0f;
			uiScale = scalex > scaley ? scaley:scalex;
			uiScaleAlt = uiScale;
			
		} else {
			// The unscaled case keeps the display density and centres a 480x320 area multiplied by
			// it. Example 1280x720 at density 1.5: the ratios are 2.667 and 2.25, so offsetY is 0
			// and offsetX is (1280 - 720) / 2 = 280.
			float scalex = iw / 480.0f;
			float scaley = ih / 320.0f;
			
			if(scalex < scaley) {
				offsetX = 0;
				offsetY = (int) (ih - density * 320) / 2;
			} else if(scalex > scaley) {
				offsetY = 0;
				offsetX = (int) (iw - density * 480) / 2;
			} else {
				offsetX = 0;
				offsetY = 0;
			}
			
			scalex = iw / 1024.0f;
			scaley = ih / 768.0f;
			scalex = scalex > scaley ? scaley:scalex;
			// The smaller 1024x768 ratio is boosted by screen width; for example, 800x480 gives
			// 0.625 * 1.4 = 0.875.
			if(iw <= 480) {
				scalex *= 1.7f;
			} else if(iw > 480 && iw < 1000){
				scalex *= 1.4f;
			} else {
				scalex *= 1.1f;
			}
			uiScale = scalex;
			uiScaleAlt = uiScale;
		}
	}

	@Override
	public GameEngine b() {
		instance = this;
		
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		this.computeScale(dm.widthPixels, dm.heightPixels);
		
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		// The stored sizes are swapped when needed, so screenWidth ends up as the longer side.
		if(screenHeight > screenWidth) {
			int temp = screenWidth;
			screenWidth = screenHeight;
			screenHeight = temp;
		}

		AppUtil.initScreenScale();
		AppUtil.detectDeviceType();
		// The camera stays 800x480 on every device, matching the base of scaleX and scaleY.
		ViewCamera cr = new ViewCamera(0f, 0f, 800f, 480f);
		EngineSettings ec = new EngineSettings(true,Orientation.LANDSCAPE, new ScreenFillPolicy(),cr);

		ec.setNeedsSound(true);
		ec.setNeedsMusic(true);
		return new GameEngine(ec); // only landscape
	}

	@Override
	public void c() {
		// Uses appContext, which onCreate assigns.
		DbUtils.setContext(appContext);
		DbUtils.initHelper();
		DbUtils.initSettings();
		GameData.settings.loadSettings();
		SoundManager.loadButtonSounds();
	}

	@Override
	public GameScene d() {
		this.v_2.a(this.scene);
		return GameController.getInstance().getTableController();
	}

	@Override
	public void e() {
		LobbyScene.getInstance().show();
	}
	
	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		DebugLog.log("[onCreate].mClickExit=" + GameData.isTurnEnded);
		// When the flag is set, the activity exits through AppUtil.exitApp and none of the setup
		// below runs.
		if(GameData.isTurnEnded){
			AppUtil.exitApp();
		} else {
			super.onCreate(pSavedInstanceState);
			OGWorld.instance = this;
			DebugLog.setLevel(LogLevel.DEV_ALL);
			DebugLog.setModule(LogModule.MODULE_ALL);
			if (v_2.a(this)) {
				this.m();
			}
			this.appContext = getApplicationContext();
			OGSdkThran.getInstance().initSDK(this);
			//load config
			if (!ServerConfig.loadConfig()) {
				DebugLog.log("[OGConfig.initData()].faild");
			}
			MobclickAgent.updateOnlineConfig(this);
			dataReady = AppUtil.isLowEndCpu();
			//alarm threshold
			GameData.init();
			AppUtil.checkPluginState();
		}
	}

	public ViewController getController() {
		return controller;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event){
		DebugLog.log("[onKeyUp]" + keyCode);
		// The activity does not handle back itself: an OGEvent with code 65537 goes onto the
		// EventQueue. Returning true for every key code consumes all key-ups.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			OGEvent ev=new OGEvent(65537);
			EventQueue.getInstance().addEvent(ev);
		}
		return true;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// soundActive and isActive are cleared after the base pause and set before the base
		// resume.
		soundActive = false;
		isActive = false;
	}

	@Override
	protected void onResume() {
		soundActive = true;
		isActive = true;
		super.onResume();
	}
}
