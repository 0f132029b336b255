/*
 * Shows in-game message boxes and toasts by way of messages: the public send and show methods pack
 * their arguments into a Message and post it to OGWorld.instance.eventHandler, and handleMessage
 * dispatches the same what codes to build a box, show a short or long toast, remove a box or post
 * a game event. Each box built here is inflated, keyed by its creation time in dialogViews and
 * added on top of the overlay layout. Its button listeners carry that key, so a click first queues
 * the box's removal and then its event. One shared instance is created lazily by getInstance.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Message;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.elteria.thran.OGWorld;
import com.elteria.thran.R;

import java.util.Hashtable;

public class MessageBoxManager implements Html.ImageGetter
{
  private static MessageBoxManager instance = null;

  public static MessageBoxManager getInstance()
  {
    if (instance == null)
    {
      instance = new MessageBoxManager();
    }
    return instance;
  }

  /**
   * Kept so that showToast can cancel a toast still on screen before showing the next one.
   */
  private Toast toast;
  /**
   * Raw map from a box's Long key, its creation time in milliseconds, to its inflated view; filled
   * by buildDialogView and emptied by removeDialog.
   */
  private Hashtable dialogViews = new Hashtable();

  /**
   * Builds an OGEvent for eventID, sets obj as its string value only when obj is non-null, and
   * hands the event to the EventQueue singleton.
   */
  private void postEvent(final int eventID, final int status, final String obj)
  {
    OGEvent event = new OGEvent(eventID);
    if (obj != null)
    {
      event.setStringValue(obj);
    }
    EventQueue.getInstance().addEvent(event);
  }

  /**
   * Runs for code 196612 with the id a listener or caller passed to sendCloseMessage.
   */
  private void removeDialog(long id)
  {
    try
    {
      // Child count of the overlay; in the single-box branch it becomes the index of the last,
      // topmost child, e.g. with 3 children index 2 is removed.
      int n = OGWorld.instance.overlayLayout.getChildCount();
      // -1 removes every open dialog, otherwise only the topmost view
      if (id == -1)
      {
        // Repeats until the lookup for the container id returns -1, so stacked boxes are all
        // removed; then the whole key map is dropped.
        while (AppUtil.indexOfChildInRelativeLayout(R.id.msgbox_dialog_container) != -1)
        {
          AppUtil.removeChildById(R.id.msgbox_dialog_container);
        }
        dialogViews.clear();
      }
      else
      {
        if (n != 0)
        {
          n -= 1;
        }
        OGWorld.instance.overlayLayout.removeViewAt(n);
        // The key is boxed with Long.valueOf so it matches the Long keys that buildDialogView
        // puts.
        dialogViews.remove(Long.valueOf(id));
      }
    }
    catch (Exception e)
    {
    }
  }

  /**
   * An eventID of -1 means no event, so nothing is posted; otherwise code 196613 carries the three
   * values to postEvent. Listeners call this right after sendCloseMessage on the same handler, so
   * the removal is queued first.
   */
  void sendEventMessage(final int eventID, final int status, final String obj)
  {
    if (eventID != -1)
    {
      final Message msg = OGWorld.instance.eventHandler.obtainMessage();
      msg.what = 196613;
      msg.getData().putInt("eventID", eventID);
      msg.getData().putInt("status", status);
      msg.getData().putString("obj", obj);
      OGWorld.instance.eventHandler.sendMessage(msg);
    }
  }

  /**
   * Posts code 196612 so removeDialog runs on the handler's thread; an id of -1 removes every box
   * instead of one.
   */
  void sendCloseMessage(final long id)
  {
    final Message msg = OGWorld.instance.eventHandler.obtainMessage();
    msg.what = 196612;
    msg.getData().putLong("id", id);
    OGWorld.instance.eventHandler.sendMessage(msg);
  }

  /**
   * type is the Toast duration, LENGTH_SHORT or LENGTH_LONG as handleMessage passes it; cancelling
   * the previous toast first keeps toasts from queuing behind one another.
   */
  private void showToast(final String msg, final int type)
  {
    if (toast != null)
    {
      toast.cancel();
    }
    toast = Toast.makeText(OGWorld.instance.getApplicationContext(), msg, type);
    toast.setGravity(Gravity.CENTER, 0, 0);
    toast.show();
  }

  /**
   * Counterpart of the send methods: each case matches the what code one of them sets and reads
   * back the Bundle keys it wrote; unknown codes are ignored.
   */
  public void handleMessage(final Message msg)
  {
    switch (msg.what)
    {
      case 196609: 
        buildDialogView(msg);
        break;
      case 196610: 
        showToast(msg.getData().getString("msg"), Toast.LENGTH_SHORT);
        break;
      case 196611: 
        showToast(msg.getData().getString("msg"), Toast.LENGTH_LONG);
        break;
      case 196612: 
        removeDialog(msg.getData().getLong("id"));
        break;
      case 196613: 
        postEvent(msg.getData().getInt("eventID"), msg.getData().getInt("status"), msg.getData().getString("obj"));
        break;
      default:
        break;
    }
  }

  /**
   * Only queues code 196610; the toast is built and shown when handleMessage receives it.
   */
  public void sendShortToast(final String msg)
  {
    Message message = OGWorld.instance.eventHandler.obtainMessage();
    message.getData().putString("msg", msg);
    message.what = 196610;
    OGWorld.instance.eventHandler.sendMessage(message);
  }

  /**
   * Same as sendShortToast but with code 196611, which shows the toast for LENGTH_LONG.
   */
  public void sendLongToast(final String msg)
  {
    Message message = OGWorld.instance.eventHandler.obtainMessage();
    message.getData().putString("msg", msg);
    message.what = 196611;
    OGWorld.instance.eventHandler.sendMessage(message);
  }

  /**
   * status becomes the middle button's event ID, and the left and right labels are "none", so only
   * the middle button with its fixed label shows, plus a close button that posts no event.
   */
  public void showMessage(final String message, final int status)
  {
    showFullDialogWithData("\u63d0\u793a", message, 0, 0, "none", -1, "\u51c6\u594f", status, "none", -1, true, -1, null);
  }

  /**
   * Like showMessage, but eventID is posted when the close button or close layout is clicked.
   */
  public void showMessageWithEvent(final String message, final int status, final int eventID)
  {
    showFullDialogWithData("\u63d0\u793a", message, 0, 0, "none", -1, "\u51c6\u594f", status, "none", -1, true, eventID, null);
  }

  /**
   * Middle button only, with event -1, so clicking it just removes the box.
   */
  public void showDialog(final String title, final String msg)
  {
    showFullDialogWithData(title, msg, 0, 0, "none", -1, "\u51c6\u594f", -1, "none", -1, true, -1, null);
  }

  /**
   * status becomes the middle button's event ID, as in showMessage.
   */
  public void showDialogWithEvent(final String title, final String msg, final int status)
  {
    showFullDialogWithData(title, msg, 0, 0, "none", -1, "\u51c6\u594f", status, "none", -1, true, -1, null);
  }

  /**
   * Shows left and right buttons with fixed labels and hides the middle one; rightButtonEvent is
   * also the close event, so closing posts the same event as the right button.
   */
  public void showDialogWithButtons(final String title, final String msg, final int leftButtonEvent, final int rightButtonEvent)
  {
    showFullDialogWithData(title, msg, 0, 0, "\u51c6\u594f", leftButtonEvent, "none", -1, "\u53d6\u6d88", rightButtonEvent, true, rightButtonEvent, null);
  }

  /**
   * width and height are in dp; 0 lets buildDialogView fall back to a share of the screen size.
   */
  public void showDialogWithButtonEvents(final String title, final String msg, final int width, final int height, final int leftButtonEvent, final int rightButtonEvent, final String obj)
  {
    showFullDialogWithData(title, msg, width, height, "\u51c6\u594f", leftButtonEvent, "none", -1, "\u53d6\u6d88", rightButtonEvent, true, rightButtonEvent, obj);
  }

  /**
   * Shows both left and right buttons, as showDialogWithButtons does, and also carries obj into
   * every posted event.
   */
  public void showDialogWithLeftButton(final String title, final String msg, final int leftButtonEvent, final int rightButtonEvent, final String obj)
  {
    showFullDialogWithData(title, msg, 0, 0, "\u51c6\u594f", leftButtonEvent, "none", -1, "\u53d6\u6d88", rightButtonEvent, true, rightButtonEvent, obj);
  }

  /**
   * Same as showFullDialogWithData with obj null, so posted events carry no string value.
   */
  public void showFullDialog(final String title, final String msg, final int width, final int height, final String left_btn_string, final int left_btn_eventID, final String middle_btn_string, final int middle_btn_eventID, final String right_btn_string, final int right_btn_eventID, final boolean isClosebtn_exist, final int invisibleCloseEventID)
  {
    showFullDialogWithData(title, msg, width, height, left_btn_string, left_btn_eventID, middle_btn_string, middle_btn_eventID, right_btn_string, right_btn_eventID, isClosebtn_exist, invisibleCloseEventID, null);
  }

  /**
   * Passes 1 as every button's weight, and buildDialogView only gives type 2 the other background,
   * so all three buttons get the same drawable.
   */
  public void showFullDialogWithData(final String title, final String msg, final int width, final int height, final String left_btn_string, final int left_btn_eventID, final String middle_btn_string, final int middle_btn_eventID, final String right_btn_string, final int right_btn_eventID, final boolean isClosebtn_exist, final int invisibleCloseEventID, final String obj)
  {
    sendDialogMessage(title, msg, width, height, left_btn_string, left_btn_eventID, 1, middle_btn_string, middle_btn_eventID, 1, right_btn_string, right_btn_eventID, 1, isClosebtn_exist, invisibleCloseEventID, obj);
  }

  /**
   * Stores the current StateController state with the box, so its listeners later report the state
   * at send time, not at click time.
   */
  public void sendDialogMessage(final String title, final String msg, final int width, final int height, final String left_btn_string, final int left_btn_eventID, final int left_btn_weight, final String middle_btn_string, final int middle_btn_eventID, final int middle_btn_weight, final String right_btn_string, final int right_btn_eventID, final int right_btn_weight, final boolean closebtn_exist, final int invisibleCloseEventID, final String obj)
  {
    final int status = StateController.getCurrentState();
    final Message msgData = OGWorld.instance.eventHandler.obtainMessage();
    msgData.what = 196609;
    msgData.getData().putInt("status", status);
    msgData.getData().putString("title", title);
    msgData.getData().putString("msg", msg);
    // Stored as floats and read back with getFloat; a value of 0 or less means the default size.
    msgData.getData().putFloat("width", width);
    msgData.getData().putFloat("height", height);
    msgData.getData().putString("leftBtnStr", left_btn_string);
    msgData.getData().putInt("leftBtnEventID", left_btn_eventID);
    // Each weight argument is stored under a BtnType key, which later picks that button's
    // background.
    msgData.getData().putInt("leftBtnType", left_btn_weight);
    msgData.getData().putString("middleBtnStr", middle_btn_string);
    msgData.getData().putInt("middleBtnEventID", middle_btn_eventID);
    msgData.getData().putInt("middleBtnType", middle_btn_weight);
    msgData.getData().putString("rightBtnStr", right_btn_string);
    msgData.getData().putInt("rightBtnEventID", right_btn_eventID);
    msgData.getData().putInt("rightBtnType", right_btn_weight);
    // Event posted by both the close button and the close layout; -1 posts none.
    msgData.getData().putInt("closeBtnEventID", invisibleCloseEventID);
    msgData.getData().putBoolean("closeBtnShow", closebtn_exist);
    msgData.getData().putString("obj", obj);
    OGWorld.instance.eventHandler.sendMessage(msgData);
  }

  /**
   * Runs for code 196609, reading back the Bundle keys that sendDialogMessage wrote.
   */
  public void buildDialogView(final Message msg)
  {
    View view = OGWorld.instance.getLayoutInflater().inflate(2130903086, null);
    // Key of this box in dialogViews and in each listener it gets; two boxes built in the same
    // millisecond share it, and the later put replaces the earlier entry.
    long msgId = System.currentTimeMillis();
    int status = msg.getData().getInt("status");
    String title = msg.getData().getString("title");
    String text = msg.getData().getString("msg");
    float width = msg.getData().getFloat("width");
    float height = msg.getData().getFloat("height");
    String leftBtnStr = msg.getData().getString("leftBtnStr");
    int leftBtnEventID = msg.getData().getInt("leftBtnEventID");
    int leftBtnType = msg.getData().getInt("leftBtnType");
    String middleBtnStr = msg.getData().getString("middleBtnStr");
    int middleBtnEventID = msg.getData().getInt("middleBtnEventID");
    int middleBtnType = msg.getData().getInt("middleBtnType");
    String rightBtnStr = msg.getData().getString("rightBtnStr");
    int rightBtnEventID = msg.getData().getInt("rightBtnEventID");
    int rightBtnType = msg.getData().getInt("rightBtnType");
    int closeBtnEventID = msg.getData().getInt("closeBtnEventID");
    boolean closeBtnShow = msg.getData().getBoolean("closeBtnShow");
    String obj = msg.getData().getString("obj");

    TextView titleView = (TextView) view.findViewById(2131297981);
    if (titleView != null)
    {
      titleView.setText(title);
    }
    if (OGWorld.scaled)
    {
      AppUtil.adjustLayout(titleView);
    }
    TextView msgView = (TextView) view.findViewById(2131297990);
    if (msgView != null)
    {
      // Only the message text goes through AppUtil.formatMetaHtml; the title is set as plain text.
      msgView.setText(AppUtil.formatMetaHtml(text));
    }
    if (OGWorld.scaled)
    {
      AppUtil.adjustLayout(msgView);
    }

    Button middleButton = (Button) view.findViewById(2131297985);
    if (middleButton != null)
    {
      // "none" hides the button and gives it no listener; a null label throws here, since equals
      // is called on it, so callers pass "none" instead.
      if (middleBtnStr.equals("none"))
      {
        middleButton.setVisibility(View.GONE);
      }
      else
      {
        middleButton.setText(middleBtnStr);
        middleButton.setVisibility(View.VISIBLE);
        // The listener captures this box's key, the button's own event ID, the send-time status
        // and obj.
        middleButton.setOnClickListener(new MiddleButtonListener(this, msgId, middleBtnEventID, status, obj));
      }
      // Type 2 picks one background drawable and every other value the second; the weight
      // arguments of sendDialogMessage end up here.
      if (middleBtnType == 2)
      {
        middleButton.setBackgroundDrawable(OGWorld.instance.getResources().getDrawable(2130837777));
      }
      else
      {
        middleButton.setBackgroundDrawable(OGWorld.instance.getResources().getDrawable(2130837778));
      }
      if (OGWorld.scaled)
      {
        AppUtil.adjustLayout(middleButton);
      }
      AppUtil.adjustLayout(middleButton);
    }

    Button leftButton = (Button) view.findViewById(2131297986);
    if (leftButton != null)
    {
      if (leftBtnStr.equals("none"))
      {
        leftButton.setVisibility(View.GONE);
      }
      else
      {
        leftButton.setText(leftBtnStr);
        leftButton.setVisibility(View.VISIBLE);
        leftButton.setOnClickListener(new LeftButtonListener(this, msgId, leftBtnEventID, status, obj));
      }
      if (leftBtnType == 2)
      {
        leftButton.setBackgroundDrawable(OGWorld.instance.getResources().getDrawable(2130837777));
      }
      else
      {
        leftButton.setBackgroundDrawable(OGWorld.instance.getResources().getDrawable(2130837778));
      }
      if (OGWorld.scaled)
      {
        AppUtil.adjustLayout(leftButton);
      }
      AppUtil.adjustLayout(leftButton);
    }

    Button rightButton = (Button) view.findViewById(2131297987);
    if (rightButton != null)
    {
      if (rightBtnStr.equals("none"))
      {
        rightButton.setVisibility(View.GONE);
      }
      else
      {
        rightButton.setText(rightBtnStr);
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setOnClickListener(new RightButtonListener(this, msgId, rightBtnEventID, status, obj));
      }
      if (rightBtnType == 2)
      {
        rightButton.setBackgroundDrawable(OGWorld.instance.getResources().getDrawable(2130837777));
      }
      else
      {
        rightButton.setBackgroundDrawable(OGWorld.instance.getResources().getDrawable(2130837778));
      }
      if (OGWorld.scaled)
      {
        AppUtil.adjustLayout(rightButton);
      }
      AppUtil.adjustLayout(rightButton);
    }

    RelativeLayout closeLayout = (RelativeLayout) view.findViewById(2131297471);
    ImageButton closeButton = (ImageButton) view.findViewById(2131297982);
    AppUtil.adjustLayout(closeButton);
    if (closeButton != null)
    {
      // When shown, the close layout and the close button both get listeners that remove this box
      // and post closeBtnEventID.
      if (closeBtnShow)
      {
        if (closeLayout != null)
        {
          DebugLog.debug("msgbox_top_layout_close");
          closeLayout.setVisibility(View.VISIBLE);
          closeLayout.setOnClickListener(new CloseLayoutListener(this, msgId, closeBtnEventID, status, obj));
        }
        closeButton.setVisibility(View.VISIBLE);
        closeButton.setOnClickListener(new CloseButtonListener(this, msgId, closeBtnEventID, status, obj));
      }
      else
      {
        closeButton.setVisibility(View.GONE);
        closeLayout.setVisibility(View.GONE);
      }
      if (OGWorld.scaled)
      {
        AppUtil.adjustLayout(closeButton);
        AppUtil.adjustLayout(closeLayout);
      }
    }

    RelativeLayout containerLayout = (RelativeLayout) view.findViewById(R.id.msgbox_dialog_container);
    // the container is the layout's root, inflated without a parent: it has no layout params yet
    if (OGWorld.scaled && containerLayout.getLayoutParams() != null)
    {
      AppUtil.adjustLayout(containerLayout);
    }

    RelativeLayout dialogLayout = (RelativeLayout) view.findViewById(2131297977);
    if (dialogLayout != null)
    {
      RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) dialogLayout.getLayoutParams();
      if (width > 0.0F)
      {
        if (OGWorld.scaled)
        {
          layoutParams.width = AppUtil.dpToPx(OGWorld.instance, width);
        }
        else
        {
          layoutParams.width = AppUtil.dpToPx(OGWorld.instance, width);
        }
      }
      else
      {
        // no width given: 70% of the screen width
        if (OGWorld.screenWidth <= 480)
        {
          // Integer maths multiplies first: a 1280 px wide screen gives 1280 * 7 / 10 = 896 px.
          layoutParams.width = OGWorld.screenWidth * 7 / 10;
        }
        else
        {
          layoutParams.width = OGWorld.screenWidth * 7 / 10;
        }
      }
      if (height > 0.0F)
      {
        if (OGWorld.scaled)
        {
          layoutParams.height = AppUtil.dpToPx(OGWorld.instance, height);
        }
        else
        {
          layoutParams.height = AppUtil.dpToPx(OGWorld.instance, height);
        }
      }
      else
      {
        // no height given: 80% of the screen height
        if (OGWorld.screenHeight <= 320)
        {
          // E.g. a 720 px high screen gives 720 * 8 / 10 = 576 px.
          layoutParams.height = OGWorld.screenHeight * 8 / 10;
        }
        else
        {
          layoutParams.height = OGWorld.screenHeight * 8 / 10;
        }
      }
      // Written back so that the new size takes effect.
      dialogLayout.setLayoutParams(layoutParams);
    }
    AppUtil.adjustLayout(dialogLayout);
    if (OGWorld.scaled)
    {
      AppUtil.adjustLayout(dialogLayout);
    }

    RelativeLayout bodyLayout = (RelativeLayout) view.findViewById(2131297978);
    AppUtil.adjustLayout(bodyLayout);
    if (OGWorld.scaled)
    {
      AppUtil.adjustLayout(bodyLayout);
    }
    RelativeLayout headerLayout = (RelativeLayout) view.findViewById(2131297979);
    if (OGWorld.scaled)
    {
      AppUtil.adjustLayout(headerLayout);
    }
    RelativeLayout titleLayout = (RelativeLayout) view.findViewById(2131297980);
    if (OGWorld.scaled)
    {
      AppUtil.adjustLayout(titleLayout);
    }
    RelativeLayout topLayout = (RelativeLayout) view.findViewById(2131297469);
    if (OGWorld.scaled)
    {
      AppUtil.adjustLayout(topLayout);
    }
    RelativeLayout middleLayout = (RelativeLayout) view.findViewById(2131297983);
    if (OGWorld.scaled)
    {
      AppUtil.adjustLayout(middleLayout);
    }
    RelativeLayout buttonLayout = (RelativeLayout) view.findViewById(2131297984);
    if (OGWorld.scaled)
    {
      AppUtil.adjustLayout(buttonLayout);
    }
    AppUtil.adjustLayout(buttonLayout);
    RelativeLayout messageLayout = (RelativeLayout) view.findViewById(2131297988);
    if (OGWorld.scaled)
    {
      AppUtil.adjustLayout(messageLayout);
    }
    AppUtil.adjustLayout((ScrollView) view.findViewById(2131297989));

    dialogViews.put(msgId, view);
    if (view.getParent() != null)
    {
      OGWorld.instance.overlayLayout.removeView(view);
    }
    // -1 is MATCH_PARENT in both directions, so the box covers the whole overlay; added last, it
    // is the child removeDialog takes for a single id.
    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -1);
    OGWorld.instance.overlayLayout.addView(view, params);
    DebugLog.log(LogLevel.DEV_XUESJ, LogModule.MODULE_ALL, "[count]. = /msgID=" + msgId + "/" + messageLayout);
  }

  /**
   * Like showDialogWithEvent, but the close button and layout are hidden, so the middle button is
   * the box's only control.
   */
  public void showDialogWithoutClose(final String title, final String msg, final int status)
  {
    showFullDialogWithData(title, msg, 0, 0, "none", -1, "\u51c6\u594f", status, "none", -1, false, -1, null);
  }

  /**
   * True while AppUtil's lookup for the box container id returns an index rather than -1.
   */
  public boolean isDialogShowing()
  {
    return AppUtil.indexOfChildInFrameLayout(R.id.msgbox_dialog_container) != -1;
  }

  /**
   * Empty title, middle button only, as in showDialog.
   */
  public void showDialogWithoutTitle(final String msg)
  {
    showDialog("", msg);
  }

  /**
   * Html.ImageGetter hook: source must be a decimal resource id, or parseInt throws
   * NumberFormatException.
   */
  @Override
  public Drawable getDrawable(String source)
  {
    int id = Integer.parseInt(source);
    Drawable drawable = OGWorld.instance.getResources().getDrawable(id);
    // Bounds are five times the intrinsic size, e.g. a 24 x 24 drawable is drawn at 120 x 120.
    drawable.setBounds(0, 0, drawable.getIntrinsicWidth() * 5, drawable.getIntrinsicHeight() * 5);
    return drawable;
  }
}
