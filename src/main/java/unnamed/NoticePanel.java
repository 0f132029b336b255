/*
 * Shows up to four notices in a tabbed panel added to bottomBar and tracks which ones have been
 * read. Notice JSON is parsed into NoticeItem objects, and a per-notice preference holds "0" for
 * unread and "1" for read. The unread count of the first four notices is pushed to
 * GameData.setStepCount. When the server list is empty, a bundled asset is parsed instead, and
 * usingFallback stops read-state updates. Opening the panel pushes 2 onto
 * HallController.backStack, and closeNotice pops it.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.elteria.thran.OGWorld;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NoticePanel extends LayoutLoader {
    Drawable normalIcon;
    List<NoticeItem> notices;
    Drawable selectedIcon;
    TextView titleView1;
    TextView titleView2;
    TextView titleView3;
    TextView titleView4;
    private TextView badge1;
    TextView badge2;
    TextView badge3;
    TextView badge4;
    TextView contentView;
    /**
     * While true, parseNotices leaves GameData's count untouched and showNotices leaves badges and
     * read marks alone; closeNotice clears it.
     */
    boolean usingFallback;

    public NoticePanel() {
        this.usingFallback = false;
    }

    /**
     * Returns every notice in the list, but only the first four are checked for read state,
     * matching the four tabs. A Result other than 1 yields an empty list, and a JSON error partway
     * through keeps the items added so far.
     */
    private List<NoticeItem> parseNotices(String result) {
        int unreadCount = 0;
        List<NoticeItem> list = new ArrayList<NoticeItem>();
        try {
            JSONObject resultObj = new JSONObject(result);
            if (resultObj.getInt("Result") == 1) {
                JSONArray items = resultObj.getJSONArray("NoticeList");
                for (int i = 0; i < items.length(); i++) {
                    list.add(new NoticeItem(items.getJSONObject(i)));
                }
                int maxCheck = items.length() >= 4 ? 4 : items.length();
                for (int i = 0; i < maxCheck; i++) {
                    JSONObject item = items.getJSONObject(i);
                    String noticeId = String.valueOf(item.getInt("Id"));
                    // A notice whose preference reads empty is recorded as "0" and counted, one
                    // already at "0" is counted, and "1" is not. Example: preferences "", "0", "1"
                    // and "" for the first four give an unread count of 3 and save "0" for the
                    // first and fourth ids.
                    if (AppUtil.getAnnouncementPref(noticeId).equalsIgnoreCase("")) {
                        AppUtil.savePreference(noticeId, "0");
                        unreadCount++;
                    } else if (AppUtil.getAnnouncementPref(noticeId).equalsIgnoreCase("0")) {
                        unreadCount++;
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The count is capped at 4 and passed to GameData only when the list did not come from the
        // bundled asset.
        int badgeCount = unreadCount < 4 ? unreadCount : 4;
        if (!this.usingFallback) {
            GameData.setStepCount(badgeCount);
        }
        return list;
    }

    /**
     * Does nothing if the panel root id is already in the layout, so a second call cannot inflate
     * a duplicate or push 2 onto the back stack twice.
     */
    public void initViews() {
        if (AppUtil.indexOfChildInRelativeLayout(2131297183) == -1) {
            LayoutInflater.from(OGWorld.instance.appContext).inflate(2130903043, OGWorld.instance.bottomBar);
            // This entry is popped by closeNotice only while it is the top of the back stack.
            HallController.backStack.add(Integer.valueOf(2));
            titleView1 = (TextView) OGWorld.instance.findViewById(2131297188);
            if (OGWorld.scaled) {
                AppUtil.adjustLayout(this.titleView1);
            }
            titleView2 = (TextView) OGWorld.instance.findViewById(2131297190);
            if (OGWorld.scaled) {
                AppUtil.adjustLayout(this.titleView2);
            }
            titleView3 = (TextView) OGWorld.instance.findViewById(2131297192);
            if (OGWorld.scaled) {
                AppUtil.adjustLayout(this.titleView3);
            }
            titleView4 = (TextView) OGWorld.instance.findViewById(2131297194);
            if (OGWorld.scaled) {
                AppUtil.adjustLayout(this.titleView4);
            }
            ScrollView scrollView = (ScrollView) OGWorld.instance.findViewById(2131297197);
            if (OGWorld.scaled) {
                AppUtil.adjustLayout(scrollView);
            }
            LinearLayout container = (LinearLayout) OGWorld.instance.findViewById(2131297198);
            if (OGWorld.scaled) {
                AppUtil.adjustLayout(container);
            }
            contentView = (TextView) OGWorld.instance.findViewById(2131297199);
            if (OGWorld.scaled) {
                AppUtil.adjustLayout(this.contentView);
            }
            // A colour of 0 is fully transparent, so the content text shows over the panel
            // background.
            contentView.setBackgroundColor(0);
            RelativeLayout panel1 = (RelativeLayout) OGWorld.instance.findViewById(2131297183);
            if (OGWorld.scaled) {
                AppUtil.adjustLayout(panel1);
            }
            RelativeLayout panel2 = (RelativeLayout) OGWorld.instance.findViewById(2131297184);
            if (OGWorld.scaled) {
                AppUtil.adjustLayout(panel2);
            }
            RelativeLayout panel3 = (RelativeLayout) OGWorld.instance.findViewById(2131297186);
            if (OGWorld.scaled) {
                AppUtil.adjustLayout(panel3);
            }
            RelativeLayout panel4 = (RelativeLayout) OGWorld.instance.findViewById(2131297187);
            if (OGWorld.scaled) {
                AppUtil.adjustLayout(panel4);
            }
            RelativeLayout btnPanel = (RelativeLayout) OGWorld.instance.findViewById(2131297196);
            if (OGWorld.scaled) {
                AppUtil.adjustLayout(btnPanel);
            }
            badge1 = (TextView) OGWorld.instance.findViewById(2131297189);
            if (OGWorld.scaled) {
                AppUtil.adjustLayout(this.badge1);
            }
            badge2 = (TextView) OGWorld.instance.findViewById(2131297191);
            if (OGWorld.scaled) {
                AppUtil.adjustLayout(this.badge2);
            }
            badge3 = (TextView) OGWorld.instance.findViewById(2131297193);
            if (OGWorld.scaled) {
                AppUtil.adjustLayout(this.badge3);
            }
            badge4 = (TextView) OGWorld.instance.findViewById(2131297195);
            if (OGWorld.scaled) {
                AppUtil.adjustLayout(this.badge4);
            }
            ImageButton closeBtn = (ImageButton) OGWorld.instance.findViewById(2131297185);
            if (OGWorld.scaled) {
                AppUtil.adjustLayout(closeBtn);
            }
            selectedIcon = OGWorld.instance.getResources().getDrawable(2130837505);
            normalIcon = OGWorld.instance.getResources().getDrawable(2130837506);
            titleView1.setOnClickListener(new FirstTabClickListener(this));
            titleView2.setOnClickListener(new SecondTabClickListener(this));
            titleView3.setOnClickListener(new ThirdTabClickListener(this));
            titleView4.setOnClickListener(new FourthTabClickListener(this));
            closeBtn.setOnClickListener(new BackClickListener2(this));
            // White for the first tab and black for the rest marks the first tab as current, which
            // matches showNotices putting the first notice's content into contentView.
            titleView1.setTextColor(Color.parseColor("#FFFFFF"));
            titleView2.setTextColor(Color.parseColor("#000000"));
            titleView3.setTextColor(Color.parseColor("#000000"));
            titleView4.setTextColor(Color.parseColor("#000000"));
        }
    }

    /**
     * Hands the raw response, or a marker string on failure, to the EventQueue as event 1114156
     * instead of parsing it here.
     */
    public void postNotice(String listJsonStr) {
        OGEvent ogEvent = new OGEvent(1114156);
        ogEvent.setStringValue(listJsonStr);
        EventQueue.getInstance().addEvent(ogEvent);
    }

    public void closeNotice() {
        // Acts only when the top back-stack entry is 2, the value initViews pushed. The list must
        // not be empty, because get(-1) throws IndexOutOfBoundsException.
        if (HallController.backStack.get(HallController.backStack.size() - 1) != null && ((Integer) HallController.backStack.get(HallController.backStack.size() - 1)).intValue() == 2) {
            HallController.backStack.remove(HallController.backStack.size() - 1);
            // Clearing the flag lets the next server response update GameData's count again.
            this.usingFallback = false;
            // The two events are queued in this order, after the back-stack entry has been
            // removed.
            OGEvent ogEvent = new OGEvent(1114186);
            EventQueue.getInstance().addEvent(ogEvent);
            OGEvent ogEvent1 = new OGEvent(1114152);
            EventQueue.getInstance().addEvent(ogEvent1);
        }
    }

    public void reset() {
    }

    /**
     * Skips all work when the panel is already showing, so a repeated response is neither parsed
     * again nor counted twice.
     */
    public void showNotices(String result) {
        if (AppUtil.indexOfChildInRelativeLayout(2131297183) != -1) {
            DebugLog.log("tester3258467");
        } else {
            DebugLog.log("tester3194");
            initViews();
            // initViews runs first because the loop below writes to the badge, title and content
            // views it finds.
            notices = parseNotices(result);
            // An empty server list, including any response parseNotices cannot read, switches to
            // the bundled asset.
            if (notices.size() == 0) {
                // Set before the second parse so that parseNotices does not overwrite GameData's
                // count with the asset's notices.
                this.usingFallback = true;
                String json = null;
                try {
                    InputStream is = OGWorld.instance.getAssets().open("json/announment.json");
                    // The buffer is sized from available(), filled by a single read, and decoded
                    // as UTF-8.
                    int size = is.available();
                    byte[] buffer = new byte[size];
                    is.read(buffer);
                    json = new String(buffer, "utf-8");
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
                notices = parseNotices(json);
            }
            for (int idx = 0; idx < notices.size(); idx++) {
                NoticeItem item = (NoticeItem) notices.get(idx);
                // Opening the panel counts as reading the first notice: a "0" mark becomes "1",
                // its badge hides and GameData's count drops by one. Example: a count of 3 with
                // the first notice unread becomes 2.
                if (idx == 0) {
                    if (!this.usingFallback) {
                        if (AppUtil.getAnnouncementPref(item.noticeId).equalsIgnoreCase("0")) {
                            GameData.setStepCount(GameData.getStepCount() - 1);
                            AppUtil.savePreference(item.noticeId, "1");
                            badge1.setVisibility(8);
                        }
                        // Also hides the badge for a notice already marked read, including one
                        // just updated above.
                        if (AppUtil.getAnnouncementPref(item.noticeId).equalsIgnoreCase("1")) {
                            badge1.setVisibility(8);
                        }
                    }
                    titleView1.setVisibility(0);
                    titleView1.setText(item.title);
                    // Only the first notice's content is shown when the panel opens, and it is
                    // parsed as HTML.
                    Spanned htmlContent = Html.fromHtml(item.content);
                    contentView.setText(htmlContent);
                } else if (idx == 1) {
                    if (!this.usingFallback) {
                        if (AppUtil.getAnnouncementPref(item.noticeId).equalsIgnoreCase("1")) {
                            badge2.setVisibility(8);
                        } else {
                            badge2.setVisibility(0);
                        }
                    }
                    titleView2.setVisibility(0);
                    titleView2.setText(item.title);
                } else if (idx == 2) {
                    if (!this.usingFallback) {
                        if (AppUtil.getAnnouncementPref(item.noticeId).equalsIgnoreCase("1")) {
                            badge3.setVisibility(8);
                        } else {
                            badge3.setVisibility(0);
                        }
                    }
                    titleView3.setVisibility(0);
                    titleView3.setText(item.title);
                } else if (idx == 3) {
                    if (!this.usingFallback) {
                        if (AppUtil.getAnnouncementPref(item.noticeId).equalsIgnoreCase("1")) {
                            badge4.setVisibility(8);
                        } else {
                            badge4.setVisibility(0);
                        }
                    }
                    titleView4.setVisibility(0);
                    titleView4.setText(item.title);
                }
            }
        }
    }
}
