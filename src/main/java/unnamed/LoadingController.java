/*
 * Drives a loading overlay. show() records the tip, duration and completion event, then posts to
 * LoadingHandler, which inflates the layout if absent and calls open() on the handler's thread.
 * open() lays out the bar and two looping animations and, for a positive duration, starts a chain
 * of ProgressTask ticks on a daemon Timer. Each tick raises the 0–10000 bar by stepDelta and
 * triggers refresh(), which moves the animations along the bar and rotates tips. Once
 * remainingSteps counts down from 6 to zero, the task posts close(true), which enqueues the event;
 * progress is written on the timer thread and read on the handler thread.
 */
package unnamed;

import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elteria.thran.OGWorld;
import com.elteria.widget.AlwaysMarqueeTextView;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class LoadingController
{
  private static LoadingController instance;
  private boolean finished = false;
  /**
   * Static and cleared by the first open() on a scaled screen, so AppUtil.adjustLayout runs on
   * these views at most once while the class stays loaded.
   */
  public static boolean enabled = true;
  int stepDelta;
  private AlwaysMarqueeTextView marqueeTip;
  /**
   * A value of -1 means close(true) enqueues no event and onBack() does nothing.
   */
  private int eventId;
  /**
   * Computed as durationSeconds * 6 / 10000 with integer division; tip rotation in refresh() needs
   * it positive, which takes a duration of at least 1667 seconds (1667 * 6 = 10002).
   */
  private int intervalCount;
  private ImageView leftView;
  private int currentStep;
  private AnimationDrawable leftAnim;
  private int lastTipIndex;
  private int topY;
  private ImageView rightView;
  private AnimationDrawable rightAnim;
  private float barWidth;
  private boolean tipsEnabled;
  private int maxProgress = 10000;
  private ProgressBar progressBar;
  private int topMargin;
  private int gap = 10;
  private TextView tipView;
  int progress;
  int durationSeconds;
  private int totalTicks;
  private String tipText;
  public String[] tips = { "拖动牌区右上角的宠物到牌面可以托管", "滑动牌区进行智能选牌", "在设置中可以设置出牌顺序", "反馈功能可以帮我们更好改进游戏" };
  private Timer timer;
  private float startX;
  /**
   * Passes left before the overlay closes itself; show() sets it to 6 and each step-0 ProgressTask
   * takes one off.
   */
  int remainingSteps;
  Handler handler = new LoadingHandler(this);

  public static LoadingController getInstance()
  {
    if (instance == null)
    {
      instance = new LoadingController();
    }
    return instance;
  }

  /**
   * Each tick is a fresh one-shot task 30 ms out; once close() has nulled timer, nothing is
   * scheduled and the chain stops.
   */
  void scheduleTick(int step)
  {
    if (timer != null)
    {
      TimerTask task = new ProgressTask(this, step);
      if (timer != null)
        timer.schedule(task, 30L);
    }
  }
  final void initViews()
  {
    ((RelativeLayout)OGWorld.instance.findViewById(2131297920)).setVisibility(8);
    marqueeTip = ((AlwaysMarqueeTextView)OGWorld.instance.findViewById(2131297922));
    marqueeTip.setVisibility(8);
    tipView = ((TextView)OGWorld.instance.findViewById(2131297919));
    tipView.setText(tipText);
  }

  private String pickTip()
  {
    // A string with no '#' splits into one part, so the tip stays empty.
    String[] tipParts = OGWorld.instance.getString(2131034248).split("#");
    String str = "";
    if ((tipParts != null) && (tipParts.length > 1))
    {
      Random random = new Random();
      // lastTipIndex is -1 after show(), so the first draw always differs; with two parts the tips
      // simply alternate.
      int i = lastTipIndex;
      int j;
      // draw until the index differs from the last tip shown
      for (j = i; i == j; j = random.nextInt(tipParts.length))
        continue;
      str = tipParts[j];
      lastTipIndex = j;
    }
    return str;
  }

  /**
   * Uses startX, topMargin and gap from open(): the left view is centred on the bar's start, and
   * the right one sits gap pixels to its right, centred vertically against it.
   */
  private void layoutAnimations()
  {
    leftView = ((ImageView)OGWorld.instance.findViewById(2131297923));
    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)leftView.getLayoutParams();
    layoutParams.leftMargin = ((int)(startX - leftView.getBackground().getMinimumWidth() / 2));
    layoutParams.topMargin = topMargin;
    leftView.setLayoutParams(layoutParams);
    leftView.setVisibility(0);
    leftAnim = ((AnimationDrawable)leftView.getBackground());
    leftAnim.setOneShot(false);
    leftAnim.start();
    rightView = ((ImageView)OGWorld.instance.findViewById(2131297924));
    topY = (topMargin + (leftView.getBackground().getMinimumHeight() - rightView.getBackground().getMinimumHeight()) / 2);
    RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams)rightView.getLayoutParams();
    layoutParams2.leftMargin = (layoutParams.leftMargin + leftView.getBackground().getMinimumWidth() + gap);
    layoutParams2.topMargin = topY;
    rightView.setLayoutParams(layoutParams2);
    rightView.setVisibility(0);
    rightAnim = ((AnimationDrawable)rightView.getBackground());
    rightAnim.setOneShot(false);
    rightAnim.start();
  }
  private void updateProgressPosition(){
    float f1 = startX;
    // With barWidth 600 and progress 2500 of 10000, f2 is 150, so the left view's centre moves 150
    // px along the bar.
    float f2 = barWidth * progressBar.getProgress() / progressBar.getMax();
    RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams)leftView.getLayoutParams();
    layoutParams1.leftMargin = ((int)(f1 + f2 - leftView.getBackground().getMinimumWidth() / 2));
    leftView.setLayoutParams(layoutParams1);
    int k = 0 + (layoutParams1.leftMargin + leftView.getBackground().getMinimumWidth() + gap);
    // from 70% on, the right animation is pushed further ahead, capped at the screen edge
    if (100 * progressBar.getProgress() / progressBar.getMax() >= 70)
    {
      // At 76% this adds (76 - 70) * 5 = 30 px; 80% gives 50, and anything higher is held at 50.
      int i = (100 * progressBar.getProgress() / progressBar.getMax() - 70) * 5;
      int j = i;
      if (100 * progressBar.getProgress() / progressBar.getMax() > 80)
    	  j = 50;
      k = layoutParams1.leftMargin + leftView.getBackground().getMinimumWidth() + gap + j;
      if (k > OGWorld.screenWidth - rightView.getBackground().getMinimumWidth())
        k = OGWorld.screenWidth - rightView.getBackground().getMinimumWidth();
    }
    RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams)rightView.getLayoutParams();
    layoutParams2.leftMargin = k;
    rightView.setLayoutParams(layoutParams2);
  }

  /**
   * The fields are set before message 1 is posted so that open(), run later on the handler's
   * thread, sees them.
   */
  public void show(String tip, int duration, int eventId, boolean flag)
  {
    tipText = tip;
    durationSeconds = duration;
    totalTicks = (duration * 6);
    this.eventId = eventId;
    tipsEnabled = true;
    lastTipIndex = -1;
    intervalCount = (totalTicks / maxProgress);
    currentStep = 1;
    remainingSteps = 6;
    Message message = handler.obtainMessage();
    message.what = 1;
    handler.sendMessage(message);
  }

  public void close(boolean fireEvent)
  {
    DebugLog.log("[loading.closeView()]");
    if (timer != null)
    {
      // Cancelling the Timer discards any queued ProgressTask, ending the tick chain.
      timer.cancel();
      timer = null;
    }
    if (leftAnim != null)
    {
      leftAnim.stop();
      leftAnim = null;
    }
    if (rightAnim != null)
    {
      rightAnim.stop();
      rightAnim = null;
    }
    AppUtil.removeChildById(2131297916);
    if ((fireEvent) && (eventId != -1))
    {
      OGEvent event = new OGEvent(eventId);
      EventQueue.getInstance().addEvent(event);
    }
  }

  public void open()
  {
    finished = false;
    progress = 0;
    RelativeLayout topLayout = (RelativeLayout)OGWorld.instance.findViewById(2131297917);
    RelativeLayout barLayout = (RelativeLayout)OGWorld.instance.findViewById(2131297920);
    barWidth = barLayout.getLayoutParams().width;
    // Centres the bar: with a 1080 px screen and a 600 px bar, startX is 240.
    startX = ((OGWorld.screenWidth - barWidth) / 2.0F);
    topMargin = ((RelativeLayout.LayoutParams)barLayout.getLayoutParams()).topMargin;
    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)topLayout.getLayoutParams();
    int i = layoutParams.height;
    // The final topMargin is the top layout's height plus its own top margin, and
    // layoutAnimations() below reads it, so this order must hold.
    topMargin = (i + layoutParams.topMargin);
    layoutAnimations();
    progressBar = ((ProgressBar)OGWorld.instance.findViewById(2131297921));
    progressBar.setProgress(progress);
    if (finished)
    {
      progressBar.setVisibility(8);
    }
    else
    {
      barLayout.setVisibility(0);
      progressBar.setVisibility(0);
      progressBar.setMax(10000);
    }
    marqueeTip = ((AlwaysMarqueeTextView)OGWorld.instance.findViewById(2131297922));
    if ((tipText == null) || (tipText.equals("")))
    {
      int j = (int)(Math.random() * tips.length);
      tipText = tips[j];
    }
    marqueeTip.setText(tipText);
    tipView = ((TextView)OGWorld.instance.findViewById(2131297919));
    if (tipsEnabled)
    {
      tipView.setText(pickTip());
      tipView.setVisibility(0);
    }
    else
      tipView.setVisibility(8);
    if ((OGWorld.scaled) && (enabled))
    {
      enabled = false;
      AppUtil.adjustLayout(tipView);
      AppUtil.adjustLayout(marqueeTip);
      AppUtil.adjustLayout(barLayout);
      AppUtil.adjustLayout(progressBar);
      AppUtil.adjustLayout(topLayout);
    }
    if (durationSeconds > 0)
    {
      if (timer == null)
        timer = new Timer(true);
      // One pass has durationSeconds / 30 ticks, at least 1; a duration of 300 gives 10 ticks of
      // stepDelta 1000, filling 10000 in about 300 ms.
      int k = durationSeconds / 30;
      if (k == 0)
        k = 1;
      stepDelta = (10000 / k);
      scheduleTick(k);
    }
  }

  public void refresh()
  {
    if (progress >= 0)
    {
      if (progressBar == null)
      {
        progressBar = ((ProgressBar)OGWorld.instance.findViewById(2131297921));
        AppUtil.adjustLayout(progressBar);
      }
      if (progressBar != null)
        progressBar.setProgress(progress);
      updateProgressPosition();
    }
    if (tipText != null)
    {
      if (tipText.equals(""))
      {
        int i = (int)(Math.random() * tips.length);
        tipText = tips[i];
      }
      if (marqueeTip == null)
      {
        marqueeTip = ((AlwaysMarqueeTextView)OGWorld.instance.findViewById(2131297922));
        AppUtil.adjustLayout(marqueeTip);
      }
      if (marqueeTip != null)
        marqueeTip.setText(tipText);
    }
    if ((tipsEnabled) && (intervalCount > 0))
    {
      // j counts completed passes plus one: after the first pass remainingSteps is 5, so j is 2,
      // which exceeds currentStep 1, and the tip changes once per pass.
      int j = 1 + (6 - remainingSteps);
      if (j > currentStep)
      {
        currentStep = (1 + currentStep);
        tipView.setText(pickTip());
      }
    }
  }

  public void dismiss()
  {
    Message message = handler.obtainMessage();
    message.what = 5;
    handler.sendMessage(message);
  }

  public boolean isShowing()
  {
    DebugLog.log(new StringBuilder().append("[hasLoadingShow]").append(AppUtil.indexOfChildInRelativeLayout(2131297916) != -1).toString());
    return AppUtil.indexOfChildInRelativeLayout(2131297916) != -1;
  }

  /**
   * The back key closes the overlay and fires the event only when an event id was given; otherwise
   * it is ignored.
   */
  public void onBack()
  {
    DebugLog.log("[onKeyBack].mEventID=" + eventId);
    if (eventId != -1)
    {
      Message message = handler.obtainMessage();
      message.what = 4;
      handler.sendMessage(message);
    }
  }
}
