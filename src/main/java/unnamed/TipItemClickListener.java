/*
 * Item-click handler for a list of tips. The clicked position picks one of four rows of preset
 * chat lines, the outer panel's unreadCount picks a line within that row, and the chosen text is
 * queued as an OGEvent with id 3211274.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

class TipItemClickListener implements AdapterView.OnItemClickListener {

	final ChatPanel outer;
	
	TipItemClickListener(ChatPanel outer) {
		this.outer = outer;
	}
	
	@Override
	public void onItemClick(AdapterView parent, View view, int pos, long id) {
		// The array is rebuilt on each click, so the fourth row always uses the current value of
		// GameData.defaultCity.
		String[][] tips = new String[][]{
				{ "没有金币的日子仿佛被打入了冷宫，臣妾做不到啊！", "破产金都输没了，求系统君拨赈灾款~! ", "如果上天再给我一次领破产金的机会,我一定好好珍惜~", "最后的破产金都输没了,太对不起系统君对我的信任了~!" },
				{ "一个能打的都没有！", "放马过来吧，我会让你输的很光荣的！", "胜利女神在微笑~", "关着灯闭着眼用左脚打都能赢！" },
				{ "我从来不在乎朋友有没有钱,因为都没有我有钱!", "今晚的月亮漂亮吗？我买给你啊。", "爷除了钱真是一无所有啊。", "谁能帮我数数我的金币是几位数！" },
				{ GameData.defaultCity + "的老乡们，打土豪，分田地喽！", "有没有" + GameData.defaultCity + "的朋友，一起斗个地主！", GameData.defaultCity + "的朋友们！牌在手！跟我走！", GameData.defaultCity + "的地主太多了，老乡们回家斗地主喽！" }
		};
		// cycles through the four tips of the selected row
		int index = outer.unreadCount++ % 4;
		// For example, unreadCount 6 gives index 2 and leaves the counter at 7; one counter is
		// shared by all rows, and a pos outside 0 to 3 throws.
		String tipText = tips[pos][index];
		
		OGEvent event = new OGEvent(3211274);
		event.setStringValue(tipText);
		EventQueue.getInstance().addEvent(event);
	}

}
