/*
 * Singleton chat module that owns the canned messages, the chat faces, the chat records and their
 * adapters, and reacts to queued events. onRegister asks the panel to show, which only queues
 * event 2293761; when that event reaches handleEvent the panel builds its views. A message or face
 * pick arrives as event 2293764 or 2293765 carrying a position, is sent through MessageSender, and
 * then destroy() is called. The static resourceIds map turns text keys into resource ids for the
 * lazy list builders.
 */
package unnamed;

import com.elteria.thran.R;
import android.os.Bundle;

import com.elteria.thran.OGWorld;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChatManager extends RegisteredModule{
	/**
	 * Maps keys such as chat_message3 or chat_face3 to the decimal string of the matching string
	 * or drawable resource id, which readers parse back with Integer.parseInt. It is only filled
	 * inside the first getInstance call, so it stays null until then.
	 */
	public static HashMap resourceIds;
	
	private static ChatManager instance;
	
	private static ChatPanel2 chatPanel;
	
	private List faces = null;
	
	private List messages = null;
	
	private List records = null;
	
	private ChatFaceAdapter faceAdapter = null;
	
	private ChatMessageAdapter messageAdapter = null;
	
	private ChatRecordAdapter recordAdapter = null;
	
	public static ChatManager getInstance() {
		if (null == instance) {
			instance = new ChatManager();
			
			// 36 entries: twelve message strings, twelve animation-name strings and twelve face
			// drawables, each keyed with a suffix from 1 to 12.
			resourceIds = new HashMap();
			resourceIds.clear();
			resourceIds.put("chat_message1", String.valueOf(R.string.chat_message1));
			resourceIds.put("chat_message2", String.valueOf(R.string.chat_message2));
			resourceIds.put("chat_message3", String.valueOf(R.string.chat_message3));
			resourceIds.put("chat_message4", String.valueOf(R.string.chat_message4));
			resourceIds.put("chat_message5", String.valueOf(R.string.chat_message5));
			resourceIds.put("chat_message6", String.valueOf(R.string.chat_message6));
			resourceIds.put("chat_message7", String.valueOf(R.string.chat_message7));
			resourceIds.put("chat_message8", String.valueOf(R.string.chat_message8));
			resourceIds.put("chat_message9", String.valueOf(R.string.chat_message9));
			resourceIds.put("chat_message10", String.valueOf(R.string.chat_message10));
			resourceIds.put("chat_message11", String.valueOf(R.string.chat_message11));
			resourceIds.put("chat_message12", String.valueOf(R.string.chat_message12));
			
			resourceIds.put("chat_animation_name1", String.valueOf(R.string.chat_animation_name1));
			resourceIds.put("chat_animation_name2", String.valueOf(R.string.chat_animation_name2));
			resourceIds.put("chat_animation_name3", String.valueOf(R.string.chat_animation_name3));
			resourceIds.put("chat_animation_name4", String.valueOf(R.string.chat_animation_name4));
			resourceIds.put("chat_animation_name5", String.valueOf(R.string.chat_animation_name5));
			resourceIds.put("chat_animation_name6", String.valueOf(R.string.chat_animation_name6));
			resourceIds.put("chat_animation_name7", String.valueOf(R.string.chat_animation_name7));
			resourceIds.put("chat_animation_name8", String.valueOf(R.string.chat_animation_name8));
			resourceIds.put("chat_animation_name9", String.valueOf(R.string.chat_animation_name9));
			resourceIds.put("chat_animation_name10", String.valueOf(R.string.chat_animation_name10));
			resourceIds.put("chat_animation_name11", String.valueOf(R.string.chat_animation_name11));
			resourceIds.put("chat_animation_name12", String.valueOf(R.string.chat_animation_name12));
			
			resourceIds.put("chat_face1", String.valueOf(R.drawable.chat_face1));
			resourceIds.put("chat_face2", String.valueOf(R.drawable.chat_face2));
			resourceIds.put("chat_face3", String.valueOf(R.drawable.chat_face3));
			resourceIds.put("chat_face4", String.valueOf(R.drawable.chat_face4));
			resourceIds.put("chat_face5", String.valueOf(R.drawable.chat_face5));
			resourceIds.put("chat_face6", String.valueOf(R.drawable.chat_face6));
			resourceIds.put("chat_face7", String.valueOf(R.drawable.chat_face7));
			resourceIds.put("chat_face8", String.valueOf(R.drawable.chat_face8));
			resourceIds.put("chat_face9", String.valueOf(R.drawable.chat_face9));
			resourceIds.put("chat_face10", String.valueOf(R.drawable.chat_face10));
			resourceIds.put("chat_face11", String.valueOf(R.drawable.chat_face11));
			resourceIds.put("chat_face12", String.valueOf(R.drawable.chat_face12));
		}
		
		return instance;
	}
	
	@Override
	public void update(float time) {
		
	}

	@Override
	public void handleEvent(OGEvent event) {
		switch (event.eventId) {
		case 2293761:
			ChatManager.getInstance().getChatPanel().init();
			break;
		case 2293763:
			destroy();
			break;
		case 2293764:
			// 获取到用户点击了第几个聊天消息语句
			Bundle bundle = event.getBundleValue();
			int position = bundle.getInt("position");
			
			// The position is zero-based while keys start at 1: position 0 looks up chat_message1
			// and position 11 looks up chat_message12. A position outside 0 to 11 finds no key, so
			// parseInt receives null and throws NumberFormatException.
			String messageId = "chat_message" + String.valueOf(position + 1);
			int resourceId = Integer.parseInt((String)(ChatManager.resourceIds.get(messageId)));
			
			String text = OGWorld.instance.getString(resourceId);
			
			MessageSender.getInstance().sendMessage(-1, text);
			
			destroy();
			
			break;
		case 2293765:
			// 获取到用户点击了第几个聊天表情
			bundle = event.getBundleValue();
			position = bundle.getInt("position");
			
			MessageSender.getInstance().sendMessage(position, "");
			
			destroy();
			
			break;
		case 2293766:
			ChatManager.getInstance().getRecordAdapter().notifyDataSetChanged();
			break;
		}
	}

	@Override
	protected void onRegister() {
		// Showing is deferred: requestShow only queues event 2293761, and the views are built
		// later when handleEvent receives it.
		getChatPanel().requestShow();
	}

	@Override
	protected void onUnregister() {
		// The chat layout is removed only if it is still a child of the bottom bar, where -1 means
		// not found. Nulling the static panel lets the next getChatPanel create a fresh one, whose
		// init inflates the layout again.
		int index = AppUtil.indexOfChildInRelativeLayout(R.id.chat_layout);
		if (-1 != index) {
			OGWorld.instance.bottomBar.removeViewAt(index);
		}
		if (null != chatPanel) {
			chatPanel.release();
			chatPanel = null;
		}
	}

	@Override
	public int getId() {
		return 2293760;
	}

	@Override
	public int getHandle() {
		return StateController.getPreviousState();
	}

	@Override
	public void onShow() {
		
	}

	@Override
	public void onHide() {
		
	}
	
	public ChatPanel2 getChatPanel() {
		if (null == chatPanel) {
			chatPanel = new ChatPanel2();
		}
		return chatPanel;
	}
	
	/**
	 * Built once, on the first call: twelve ChatFace objects with empty titles, where index i
	 * carries the id string stored under chat_face(i+1), for example index 0 under chat_face1.
	 */
	public List getFaces() {
		if (null == faces) {
			faces = new ArrayList();
			
			for (int i = 0; i < 12; ++i) {
				// 拼接key值，获取键值对中的图标Id值
				String key = "chat_face" + String.valueOf(i + 1);
				String iconId = (String)resourceIds.get(key);
				
				faces.add(new ChatFace("", iconId));
			}
			
		}
		return faces;
	}
	
	/**
	 * Built once by resolving each chat_message key to its string through OGWorld.instance, so the
	 * texts stay fixed from the first call on.
	 */
	public List getMessages() {
		if (null == messages) {
			messages = new ArrayList();
			
			for (int i = 0; i < 12; ++i) {
				String messageId = "chat_message" + String.valueOf(i + 1);
				int resourceId = Integer.parseInt((String)(ChatManager.resourceIds.get(messageId)));
				
				String text = OGWorld.instance.getString(resourceId);
				
				messages.add(new ChatMessage(text));
			}
		}
		return messages;
	}
	
	public List getRecords() {
		if (null == records) {
			records = new ArrayList();
		}
		return records;
	}
	
	public ChatFaceAdapter getFaceAdapter() {
		if (null == faceAdapter) {
			faceAdapter = new ChatFaceAdapter(OGWorld.instance, getFaces());
		}
		return faceAdapter;
	}
	
	public ChatMessageAdapter getMessageAdapter() {
		if (null == messageAdapter) {
			messageAdapter = new ChatMessageAdapter(OGWorld.instance, getMessages());
		}
		return messageAdapter;
	}
	
	/**
	 * The adapter is created over its own new empty list, not over getRecords(); ChatPanel2.init
	 * clears it and copies the records in each time the panel is built.
	 */
	public ChatRecordAdapter getRecordAdapter() {
		if (recordAdapter == null) {
			ArrayList list = new ArrayList();
			recordAdapter = new ChatRecordAdapter(OGWorld.instance, list);
		}

		return recordAdapter;
	}
}
