/*
 * Builds and drives the three-tab chat panel that is inflated into OGWorld's bottom bar.
 * requestShow only queues event 2293761, and ChatManager answers it by calling init. init inflates
 * the layout once, binds each grid and the list to ChatManager's adapters and click listeners,
 * copies the stored records into the record adapter, and opens the first tab. The three show
 * methods switch which content layout is visible and restyle the tab buttons. They need init to
 * have run, because they use the views it looks up.
 */
package unnamed;

import com.elteria.thran.R;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.elteria.thran.OGWorld;

import java.util.List;

public class ChatPanel2 extends LayoutLoader{
	private GridView faceGrid = null;
	
	private GridView messageGrid = null;
	
	private ListView recordList = null;
	
	private RelativeLayout faceLayout = null;
	
	private RelativeLayout messageLayout = null;
	
	private RelativeLayout recordLayout = null;
	
	private Button faceTab;
	
	private Button messageTab;
	
	private Button recordTab;
	
	/**
	 * Static, so the tab backgrounds loaded by the last init are shared by every panel instance.
	 */
	private static Drawable activeDrawable = null;
	private static Drawable inactiveDrawable = null;
	
	/**
	 * -1 is the ARGB int 0xFFFFFFFF, opaque white, the same value as Color.WHITE; neither field is
	 * reassigned here, so active and inactive tab text look alike.
	 */
	private int activeColor = -1;
	private int inactiveColor = -1;
	
	public void requestShow() {
		OGEvent event = new OGEvent(2293761);
		EventQueue.getInstance().addEvent(event);
	}
	
	protected void init() {
		// Runs only if no chat_layout child is present in the bottom bar, so a repeated init while
		// the panel is shown changes nothing.
		if (-1 == AppUtil.indexOfChildInRelativeLayout(R.id.chat_layout)) {
			LayoutInflater inflater = LayoutInflater.from(OGWorld.instance.appContext);
			inflater.inflate(R.layout.chat, OGWorld.instance.bottomBar);

			faceLayout = (RelativeLayout) OGWorld.instance.findViewById(R.id.chat_face_layout);
			messageLayout = (RelativeLayout) OGWorld.instance.findViewById(R.id.chat_message_layout);
			recordLayout = (RelativeLayout) OGWorld.instance.findViewById(R.id.chat_record_layout);
			
			faceGrid = (GridView) OGWorld.instance.findViewById(R.id.chat_face_grid);			
			// chat_face_grid is bound to the message adapter, and its FaceClickListener posts
			// event 2293764, which ChatManager handles as a message choice; chat_message_grid
			// below gets the face adapter.
			faceGrid.setAdapter(ChatManager.getInstance().getMessageAdapter());
			if(OGWorld.scaled)	{
				AppUtil.adjustLayout(faceGrid);
			}
			faceGrid.setSelector(new ColorDrawable(Color.TRANSPARENT)); 
			faceGrid.setOnItemClickListener(new FaceClickListener(this));

			messageGrid = (GridView) OGWorld.instance.findViewById(R.id.chat_message_grid);
			if(OGWorld.scaled)	{
				AppUtil.adjustLayout(messageGrid);
			}
			messageGrid.setAdapter(ChatManager.getInstance().getFaceAdapter());
			messageGrid.setSelector(new ColorDrawable(Color.TRANSPARENT)); 
			messageGrid.setOnItemClickListener(new ListItemClickListener(this));
			
			recordList = (ListView)OGWorld.instance.findViewById(R.id.chat_record_list);
			if(OGWorld.scaled)	{
				AppUtil.adjustLayout(recordList);
			}
			recordList.setAdapter(ChatManager.getInstance().getRecordAdapter());
			// The adapter's list is emptied and refilled from getRecords() on every build, so
			// records do not repeat across openings.
			ChatManager.getInstance().getRecordAdapter().clear();
			// ArrayAdapter.addAll exists only from API level 11, so older devices add the records
			// one at a time.
			if (Build.VERSION.SDK_INT >= 11) {
				ChatManager.getInstance().getRecordAdapter().addAll(ChatManager.getInstance().getRecords());
			} else {
				for (ChatRecord record : (List<ChatRecord>)ChatManager.getInstance().getRecords()) {
					ChatManager.getInstance().getRecordAdapter().add(record);
				}
			}
			recordList.setSelector(new ColorDrawable(Color.TRANSPARENT)); 

			faceTab = (Button)OGWorld.instance.findViewById(R.id.chat_tab_button1);
			faceTab.setOnClickListener(new FirstButtonClickListener(this));
			if(OGWorld.scaled)	{
				AppUtil.adjustLayout(faceTab);
			}
			activeDrawable = OGWorld.instance.getResources().getDrawable(R.drawable.chat_tab_active);
			inactiveDrawable = OGWorld.instance.getResources().getDrawable(R.drawable.chat_tab_inactive);

			messageTab = (Button)OGWorld.instance.findViewById(R.id.chat_tab_button2);
			messageTab.setOnClickListener(new SecondButtonClickListener(this));
			if(OGWorld.scaled)	{
				AppUtil.adjustLayout(messageTab);
			}
			recordTab = (Button)OGWorld.instance.findViewById(R.id.chat_tab_button3);
			recordTab.setOnClickListener(new ThirdButtonClickListener(this));
			if(OGWorld.scaled)	{
				AppUtil.adjustLayout(recordTab);
			}
			ImageButton deleteButton = (ImageButton)OGWorld.instance.findViewById(R.id.chat_delete_button);
			if(OGWorld.scaled)	{
				AppUtil.adjustLayout(deleteButton);
			}
			deleteButton.setOnClickListener(new ConfirmButtonClickListener(this));
			
			
			
			// Opens on the first tab; this must come after all tab views and drawables are
			// assigned above.
			showFaceTab();
		}
	}
	
	protected void release() {
		
	}
	
	public void showFaceTab() {
		faceLayout.setVisibility(View.VISIBLE);
		messageLayout.setVisibility(View.GONE);
		recordLayout.setVisibility(View.GONE);

		faceTab.setBackgroundDrawable(activeDrawable);
		messageTab.setBackgroundDrawable(inactiveDrawable);
		recordTab.setBackgroundDrawable(inactiveDrawable);
		
		faceTab.setTextColor(activeColor);
		messageTab.setTextColor(inactiveColor);
		recordTab.setTextColor(inactiveColor);
	}

	public void showMessageTab() {
		faceLayout.setVisibility(View.GONE);
		messageLayout.setVisibility(View.VISIBLE);
		recordLayout.setVisibility(View.GONE);

		faceTab.setBackgroundDrawable(inactiveDrawable);
		messageTab.setBackgroundDrawable(activeDrawable);
		recordTab.setBackgroundDrawable(inactiveDrawable);
		
		faceTab.setTextColor(inactiveColor);
		messageTab.setTextColor(activeColor);
		recordTab.setTextColor(inactiveColor);
	}

	public void showRecordTab() {
		faceLayout.setVisibility(View.GONE);
		messageLayout.setVisibility(View.GONE);
		recordLayout.setVisibility(View.VISIBLE);

		faceTab.setBackgroundDrawable(inactiveDrawable);
		messageTab.setBackgroundDrawable(inactiveDrawable);
		recordTab.setBackgroundDrawable(activeDrawable);
		
		// The two inactive tabs get Color.WHITE directly here, which equals inactiveColor's value
		// of -1.
		faceTab.setTextColor(Color.WHITE);
		messageTab.setTextColor(Color.WHITE);
		recordTab.setTextColor(activeColor);
	}
}
