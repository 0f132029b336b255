/*
 * Shows url in a WebView inside a title-less dialog under a coloured top bar with home, reload,
 * back and forward buttons. onCreate sizes the bar from the display and places contentLayout,
 * holding the web view and a hidden close button, below it. slideIn's animation listener schedules
 * an AutoHideTask on timer; after five seconds HideHandler calls slideOut on the handler's thread.
 * The animating flag keeps a second animation from starting over a running one.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.animation.Animation;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.elteria.thran.R;

import java.util.Timer;
import java.util.TimerTask;

public class WebViewDialog extends Dialog
{
  private String url;

  protected WebView webView;

  private ImageButton forwardButton;

  private ImageButton backButton;

  private ImageButton refreshButton;

  private ImageButton homeButton;

  FrameLayout contentLayout;

  FrameLayout topBar;

  ImageButton closeButton;

  Activity activity;

  /**
   * 15% of the display height; also the top margin that OpenAnimationListener gives contentLayout.
   */
  int topBarHeight;

  private int topMargin;

  private int sideMargin;

  private int buttonSize;

  /**
   * Daemon timer created in onCreate; while it is null OpenAnimationListener skips scheduling.
   */
  Timer timer;

  /**
   * At most one pending auto-hide task: OpenAnimationListener cancels the old one before
   * scheduling a new one, and the task nulls this when it runs.
   */
  TimerTask hideTask;

  /**
   * Built in onCreate on the creating thread, so AutoHideTask's message is handled there rather
   * than on the timer thread.
   */
  Handler hideHandler;

  boolean shown = false;

  boolean animating = false;

  /*
   * Shows the top bar again; it is hidden after five seconds.
   */
  final void slideIn()
  {
    // Dropped while an animation runs; the flag is only changed by the animation listeners.
    if (!animating)
    {
      Animation anim = AnimationUtil.loadAnim6();
      anim.setAnimationListener(new OpenAnimationListener(this));
      contentLayout.startAnimation(anim);
    }
  }

  /**
   * Reached from HideHandler when the auto-hide timer fires.
   */
  final void slideOut()
  {
    if (!animating)
    {
      Animation anim = AnimationUtil.loadAnim7();
      anim.setAnimationListener(new PageAnimationListener(this));
      contentLayout.startAnimation(anim);
    }
  }

  private void clearSessionCookies(Activity act)
  {
    // createInstance must come before CookieSyncManager.getInstance, which throws otherwise.
    CookieSyncManager.createInstance(act);
    CookieManager.getInstance().removeSessionCookie();
    CookieSyncManager.getInstance().sync();
  }

  public WebViewDialog(Activity pactivity, Context context, String url)
  {
    super(context, android.R.style.Theme);
    activity = pactivity;
    setOwnerActivity(activity);
    clearSessionCookies(activity);
    this.url = url;
  }

  /*
   * 웹뷰 추가
   */
  @SuppressLint({"InlinedApi", "NewApi"})
  private void addWebView()
  {
    // The web view is made once; later calls reuse it and only set its layout params and add it to
    // contentLayout.
    if (webView == null)
    {
      webView = new WebView(getContext());
      webView.setVerticalScrollBarEnabled(false);
      webView.setHorizontalScrollBarEnabled(false);
      WebSettings settings = webView.getSettings();
      settings.setJavaScriptEnabled(true);
      webView.loadUrl(url);

      webView.setWebViewClient(new PageWebViewClient(this));
      webView.setWebChromeClient(new DialogWebChromeClient(this));
      webView.setOnKeyListener(new BackKeyListener(this));
    }
    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
    webView.setLayoutParams(params);

    // setLayerType exists from API 11, hence the SDK check; the view is then drawn in a software
    // layer.
    if (Build.VERSION.SDK_INT > 10)
    {
      webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    contentLayout.addView(webView);
  }

  /**
   * Needs onCreate to have run, since both buttons are created there.
   */
  public void updateNavButtons()
  {
    if (webView.canGoBack())
      backButton.setBackgroundResource(R.drawable.ingame_nav_back);
    else
      backButton.setBackgroundResource(R.drawable.ingame_nav_back_d);

    if (webView.canGoForward())
      forwardButton.setBackgroundResource(R.drawable.n_nav_forward);
    else
      forwardButton.setBackgroundResource(R.drawable.n_nav_forward_d);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    timer = new Timer(true);
    shown = true;
    FrameLayout.LayoutParams params;
    DisplayMetrics displaymetrics = new DisplayMetrics();
    activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
    int width = displaymetrics.widthPixels;
    int height = displaymetrics.heightPixels;

    // Worked example, 1280 x 720 display: bar 108 px, buttons 86 px, side margin 42 px, top margin
    // (108 - 86) / 2 = 11 px, centring the buttons vertically.
    topBarHeight = height * 15 / 100;
    buttonSize = topBarHeight * 80 / 100;
    sideMargin = width / 30;
    topMargin = (topBarHeight - buttonSize) / 2;
    contentLayout = new FrameLayout(getContext());
    // Must precede the first addContentView; the platform throws if a window feature is requested
    // after content is added.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    hideHandler = new HideHandler(this);

    topBar = new FrameLayout(getContext());
    params = new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT, topBarHeight);
    topBar.setBackgroundColor(Color.parseColor("#188DBD"));
    params.gravity = Gravity.TOP;
    addContentView(topBar, params);
    topBar.setVisibility(View.VISIBLE);

    homeButton = new ImageButton(getContext());
    // Home is 1.35 times as wide as tall: 86 px gives 116 px.
    params = new FrameLayout.LayoutParams((int) (buttonSize * 1.35), buttonSize);
    homeButton.setBackgroundResource(R.drawable.n_nav_home_d);
    params.gravity = Gravity.TOP;
    params.setMargins(sideMargin, topMargin, 0, 0);
    topBar.addView(homeButton, params);
    homeButton.setOnClickListener(new CloseClickListener3(this));

    refreshButton = new ImageButton(getContext());
    params = new FrameLayout.LayoutParams(buttonSize, buttonSize);
    params.gravity = Gravity.TOP;
    // Buttons are placed from the right edge inward; with the example numbers refresh starts at
    // 1280 - 126 - 258 = 896 px, back at 1024 and forward at 1152.
    params.setMargins(width - sideMargin * 3 - buttonSize * 3, topMargin, 0, 0);
    refreshButton.setBackgroundResource(R.drawable.ingame_nav_reload);
    topBar.addView(refreshButton, params);
    refreshButton.setOnClickListener(new ReloadClickListener3(this));

    backButton = new ImageButton(getContext());
    params = new FrameLayout.LayoutParams(buttonSize, buttonSize);
    params.gravity = Gravity.TOP;
    params.setMargins(width - sideMargin * 2 - buttonSize * 2, topMargin, 0, 0);
    backButton.setBackgroundResource(R.drawable.ingame_nav_back_d);
    topBar.addView(backButton, params);
    backButton.setOnClickListener(new BackClickListener3(this));

    forwardButton = new ImageButton(getContext());
    params = new FrameLayout.LayoutParams(buttonSize, buttonSize);
    params.gravity = Gravity.TOP;
    params.setMargins(width - sideMargin - buttonSize, topMargin, 0, 0);
    forwardButton.setBackgroundResource(R.drawable.n_nav_forward_d);
    topBar.addView(forwardButton, params);
    forwardButton.setOnClickListener(new ForwardClickListener(this));

    addWebView();

    // With the example numbers the close button is 68 px high and (int)(68 * 2.54) = 172 px wide,
    // starting three quarters across at 960 px.
    params = new FrameLayout.LayoutParams((int) ((buttonSize * 8 / 10) * 2.54), buttonSize * 8 / 10);
    params.gravity = Gravity.TOP;
    params.setMargins(width - width / 4, 0, 0, 0);
    closeButton = new ImageButton(getContext());
    closeButton.setBackgroundResource(R.drawable.ingame_back);
    contentLayout.addView(closeButton, params);
    closeButton.setVisibility(View.GONE);
    closeButton.setOnClickListener(new RetryClickListener(this));

    params = new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
    params.gravity = Gravity.TOP;
    // A top margin of topBarHeight places the content below the bar; OpenAnimationListener
    // restores this layout after its animation.
    params.setMargins(0, topBarHeight, 0, 0);
    addContentView(contentLayout, params);
  }
}
