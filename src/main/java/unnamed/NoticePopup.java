/*
 * Shows the latest notice in a popup inflated into the world's bottom bar. showLatestNotice parses
 * a JSON reply with parseNotices and queues event 1114145 when there is nothing to show. Otherwise
 * it inflates the layout through init, renders the last notice's HTML into noticeText and swaps
 * its links for UrlClickableSpan. init pushes 7 onto HallController.backStack, and dismiss pops it
 * only while 7 is on top. noticeText is assigned only in init, so init has to run before the text
 * is set.
 */
package unnamed;

import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.elteria.thran.OGWorld;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NoticePopup extends LayoutLoader {
	/**
	 * Stays null until init runs. showLatestNotice writes the rendered notice into it.
	 */
	private TextView noticeText;
	
	/**
	 * Returns the NoticeItem objects from NoticeList when Result is 1, and null for any other
	 * Result. A malformed reply or missing key gives an empty or partial list. For example,
	 * {"Result":0} gives null, and {"Result":1,"NoticeList":[]} gives an empty list.
	 */
	private List parseNotices(String str) {
		List notices = new ArrayList();
		try {
			JSONObject json = new JSONObject(str);
			int i = json.getInt("Result");
			if (i == 1) {
				JSONArray noticeArray = json.getJSONArray("NoticeList");
				for (int j = 0; j < noticeArray.length(); j++) {
					notices.add(new NoticeItem(noticeArray.getJSONObject(j)));
				}
			} else {
				// showLatestNotice treats null like an empty list and queues event 1114145.
				notices = null;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return notices;
	}
	
	public void release() {
	}
	
	/**
	 * Inflates the notice layout into OGWorld.instance.bottomBar and marks the popup on the back
	 * stack. It resizes each view with AppUtil.adjustLayout when OGWorld.scaled is set, and hooks
	 * both buttons to dismiss.
	 */
	public void init() {
		LayoutInflater.from(OGWorld.instance.appContext).inflate(2130903079, OGWorld.instance.bottomBar);
        // 7 marks this popup on the back stack. dismiss removes the top entry only while that
        // entry is 7.
        HallController.backStack.add(Integer.valueOf(7));

        // The lookups search the activity after the inflate, so they reach the views just added to
        // bottomBar.
        TextView  mTvNotice = (TextView)OGWorld.instance.findViewById(2131297907);
        if(OGWorld.scaled)
            AppUtil.adjustLayout(mTvNotice);

        ScrollView  mSvNotice = (ScrollView)OGWorld.instance.findViewById(2131297909);
        if(OGWorld.scaled)
            AppUtil.adjustLayout(mSvNotice);

        LinearLayout mLlNotice = (LinearLayout)OGWorld.instance.findViewById(2131297910);
        if(OGWorld.scaled)
            AppUtil.adjustLayout(mLlNotice);

        noticeText = (TextView)OGWorld.instance.findViewById(2131297911);
        if(OGWorld.scaled)
            AppUtil.adjustLayout(noticeText);

        TextView  mTvItemNotice = (TextView)OGWorld.instance.findViewById(2131297914);
        if(OGWorld.scaled)
            AppUtil.adjustLayout(mTvItemNotice);

        LinearLayout mLlProjects = (LinearLayout)OGWorld.instance.findViewById(2131297901);
        if(OGWorld.scaled)
            AppUtil.adjustLayout(mLlProjects);

        RelativeLayout mRlPayAgreement = (RelativeLayout)OGWorld.instance.findViewById(2131297902);
        if(OGWorld.scaled)
            AppUtil.adjustLayout(mRlPayAgreement);

        RelativeLayout  mRlRules = (RelativeLayout)OGWorld.instance.findViewById(2131297903);
        if(OGWorld.scaled)
            AppUtil.adjustLayout(mRlRules);

        RelativeLayout  mRlRegisterAgreement = (RelativeLayout)OGWorld.instance.findViewById(2131297904);
        if(OGWorld.scaled)
            AppUtil.adjustLayout(mRlRegisterAgreement);

        RelativeLayout  mRlUseHelper = (RelativeLayout)OGWorld.instance.findViewById(2131297912);
        if(OGWorld.scaled)
            AppUtil.adjustLayout(mRlUseHelper);

        RelativeLayout  mRlAwards = (RelativeLayout)OGWorld.instance.findViewById(2131297915);
        if(OGWorld.scaled)
            AppUtil.adjustLayout(mRlAwards);

        RelativeLayout mRlMarket = (RelativeLayout)OGWorld.instance.findViewById(2131297905);
        if(OGWorld.scaled)
            AppUtil.adjustLayout(mRlMarket);

        RelativeLayout mRlKindInform = (RelativeLayout)OGWorld.instance.findViewById(2131297906);
        if(OGWorld.scaled)
            AppUtil.adjustLayout(mRlKindInform);

        RelativeLayout  mRlDetails = (RelativeLayout)OGWorld.instance.findViewById(2131297469);
        if(OGWorld.scaled)
            AppUtil.adjustLayout(mRlDetails);

        ImageButton  mIbBack = (ImageButton)OGWorld.instance.findViewById(2131297908);
        if(OGWorld.scaled)
            AppUtil.adjustLayout(mIbBack);

        // The back and close buttons both end in dismiss, so either one removes the popup's
        // back-stack entry.
        mIbBack.setOnClickListener(new NoticeCloseClickListener(this));

        ImageButton  mIbClose = (ImageButton)OGWorld.instance.findViewById(2131297913);
        if(OGWorld.scaled)
            AppUtil.adjustLayout(mIbClose);

        mIbClose.setOnClickListener(new NoticeDismissClickListener(this));
	}
	
	/**
	 * Queues event 1114192 carrying the notice string. It does not inflate or fill the popup
	 * itself.
	 */
	public void showNotice(String notice) {
		OGEvent openDialogEvent = new OGEvent(1114192);
        openDialogEvent.setStringValue(notice);
        EventQueue.getInstance().addEvent(openDialogEvent);
	}
	
	/**
	 * Pops the back stack and queues event 1114145 only when the top entry is 7. If another entry
	 * is on top, or the popup was already popped, nothing changes. The stack must not be empty
	 * when this runs.
	 */
	public void dismiss() {
		if(HallController.backStack.get(HallController.backStack.size() - 1) == null || ((Integer)HallController.backStack.get(HallController.backStack.size() - 1)).intValue() != 7)
        {
            return;
        } else
        {
	        HallController.backStack.remove(HallController.backStack.size() - 1);
	
	        OGEvent closeDialogEvent = new OGEvent(1114145);
	        EventQueue.getInstance().addEvent(closeDialogEvent);
        }
	}
	
	/**
	 * Takes the raw JSON reply. With a null or empty notice list it only queues event 1114145.
	 */
	public void showLatestNotice(String notice_list) {
        List notices = parseNotices(notice_list);
        if (notices == null) {
            OGEvent openDialogEvent = new OGEvent(1114145);
            EventQueue.getInstance().addEvent(openDialogEvent);
        } else
        {
            notices = parseNotices(notice_list);
            if(notices.size() == 0) {
                OGEvent event = new OGEvent(1114145);
                EventQueue.getInstance().addEvent(event);
            } else {
            	init();
            	// Only the last list entry is shown. For example, with three notices the third
            	// one's content is displayed.
            	String notice = ((NoticeItem)notices.get(notices.size() - 1)).content;
            	// Html.fromHtml turns anchor tags into URLSpan objects, which the loop below finds
            	// and replaces.
            	Spanned span = Html.fromHtml(notice);
            	noticeText.setText(span);
            	// LinkMovementMethod is what routes taps to the spans. Without it the
            	// UrlClickableSpan objects would never get onClick.
            	noticeText.setMovementMethod(LinkMovementMethod.getInstance());
            	CharSequence text = noticeText.getText();
            	if(text instanceof Spannable)
            	{
            	      // replace the URL spans with spans that post an event instead of opening a browser
            	      int end = text.length();
            	      Spannable sp = (Spannable)noticeText.getText();
            	      // Span positions are read from the old text sp, because the builder loses
            	      // all its spans at clearSpans.
            	      URLSpan[] urlspans = sp.getSpans(0, end, URLSpan.class);
            	      SpannableStringBuilder builder = new SpannableStringBuilder(text);
            	      // clearSpans drops every span, including HTML styling such as bold or
            	      // colour, so only the new link spans remain.
            	      builder.clearSpans();

            	      for( URLSpan span2: urlspans )
            	      {
            	           UrlClickableSpan myURLSpan = new UrlClickableSpan(span2.getURL());
            	           // Each new span covers the same start and end as the link it replaces.
            	           // For example, a link over characters 5 to 12 gets a UrlClickableSpan
            	           // over 5 to 12.
            	           builder.setSpan(myURLSpan, sp.getSpanStart(span2), sp.getSpanEnd(span2), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            	      }
            	      // Setting the text again installs the builder, which holds only the
            	      // replacement spans.
            	      noticeText.setText(builder);
            	}
            }
        }
	}
}
