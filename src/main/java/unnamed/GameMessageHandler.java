/*
 * Runs on the Looper thread this Handler is bound to, so other threads can request UI changes by
 * posting a Message whose what code picks one action. Arguments travel in the Message's Bundle
 * under fixed keys such as seatId, posX and posY, or in arg1 for code 7. Most codes drive the
 * sub-panel of GameMessageSender. The others reach GameDataManager, PopupManager, PropManager,
 * GameScreenManager, LobbyScene or HallController, each fetched through getInstance() on every
 * message.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.elteria.thran.OGWorld;

// Dispatches UI work, keyed by message code, to the game's managers and panels.
public class GameMessageHandler extends Handler {

	final OGWorld world;

	public GameMessageHandler(OGWorld world) {
		this.world = world;
	}

	@Override
	public void handleMessage(Message msg) {
		
		// There is no default branch, so codes without a case, such as 0, 13, 41 and 42, are
		// ignored.
		switch (msg.what) {
		
		// Codes 1, 2 and 40 forward the Bundle itself, so its keys are whatever GameDataManager
		// and its sender read.
		case 1:
			GameDataManager.getInstance().getSender().updateData(msg.getData());
			break;
			
		case 2:
			GameDataManager.getInstance().loadData(msg.getData());
			break;

		case 3:
			PopupManager.getInstance().getPopup().build();
			break;

		case 4:
			PopupManager.getInstance().getPopup().applyBackground();
			break;

		case 5:
			PopupManager.getInstance().dismiss();
			break;

		case 6:
			PropManager.getInstance().getPropPanel().show();
			break;
			
		// Code 7 takes its argument from msg.arg1 instead of the Bundle, so a sender must set
		// arg1; an obtained message with arg1 unset delivers 0.
		case 7:
			PropManager.getInstance().getPropPanel().updateItem(msg.arg1);
			break;
			
		case 8:
			PropManager.getInstance().dismiss();
			break;

		case 9:
			GameScreenManager.getInstance().getResultView().updateResultView();
			break;

		case 10:
			GameScreenManager.getInstance().removeResultView();
			break;

		case 11:
			GameScreenManager.getInstance().bringResultToFront();
			break;

		// Bundle.getInt returns 0 and getString returns null for a missing key, so a sender that
		// leaves out a key passes seat or position 0 or a null text instead of failing here.
		case 12: {
			Bundle data = msg.getData();
			int seatId = data.getInt("seatId");
			int posX = data.getInt("posX");
			int posY = data.getInt("posY");
			String chatContent = data.getString("chatContent");
			GameMessageSender.getInstance().getSubPanel().showSlotWithText(seatId, posX, posY, chatContent);
			break;
		}

		case 14:
			GameMessageSender.getInstance().runOnUiThreadTask();
			break;
			
		// Codes 15, 19, 27 and 38 each hide a different slot group for one seat and read only
		// seatId, so any other keys in the Bundle are ignored.
		case 15: {
			Bundle data = msg.getData();
			int seatId = data.getInt("seatId");
			GameMessageSender.getInstance().getSubPanel().hideSlotGroupD(seatId);
			break;
		}

		case 16: {
			Bundle data = msg.getData();
			int type = data.getInt("type");
			String userName = data.getString("userName");
			int posY = data.getInt("posY");
			GameMessageSender.getInstance().getSubPanel().showSlotIcon(type, userName, posY);
			break;
		}

		case 17:
			GameMessageSender.getInstance().getSubPanel().hideTopPanel();
			break;

		case 18: {
			Bundle data = msg.getData();
			int seatId = data.getInt("seatId");
			int posX = data.getInt("posX");
			int posY = data.getInt("posY");
			String nickName = data.getString("nickName");
			GameMessageSender.getInstance().getSubPanel().showSlotTextAt(seatId, nickName, posX, posY);
			break;
		}

		case 19: {
			Bundle data = msg.getData();
			int seatId = data.getInt("seatId");
			GameMessageSender.getInstance().getSubPanel().hideSlotGroupA(seatId);
			break;
		}

		case 20: {
			Bundle data = msg.getData();
			int seatId = data.getInt("seatId");
			String nickName = data.getString("nickName");
			GameMessageSender.getInstance().getSubPanel().setSlotText(seatId, nickName);
			break;
		}

		// Codes 21 to 25 each read one string under its own key and pass it on; a mismatched key
		// yields null text.
		case 21: {
			Bundle data = msg.getData();
			String boxInfo = data.getString("boxInfo");
			GameMessageSender.getInstance().getSubPanel().setTreasureInfo(boxInfo);
			break;
		}

		case 22: {
			Bundle data = msg.getData();
			String rateInfo = data.getString("rateInfo");
			GameMessageSender.getInstance().getSubPanel().setLeftCount(rateInfo);
			break;
		}

		case 23: {
			Bundle data = msg.getData();
			String baseInfo = data.getString("baseInfo");
			GameMessageSender.getInstance().getSubPanel().setRightCount(baseInfo);
			break;
		}

		case 24: {
			Bundle data = msg.getData();
			String coinInfo = data.getString("coinInfo");
			GameMessageSender.getInstance().getSubPanel().setBonusCount(coinInfo);
			break;
		}

		case 25: {
			Bundle data = msg.getData();
			String timeInfo = data.getString("timeInfo");
			GameMessageSender.getInstance().getSubPanel().setTimeText(timeInfo);
			break;
		}

		// The Bundle is read in seatId, posX, posY, cardNum order but passed as seatId, cardNum,
		// posX, posY to match showSlotValueAt, as code 18 does with nickName.
		case 26: {
			Bundle data = msg.getData();
			int seatId = data.getInt("seatId");
			int posX = data.getInt("posX");
			int posY = data.getInt("posY");
			String cardNum = data.getString("cardNum");
			GameMessageSender.getInstance().getSubPanel().showSlotValueAt(seatId, cardNum, posX, posY);
			break;
		}

		case 27: {
			Bundle data = msg.getData();
			int seatId = data.getInt("seatId");
			GameMessageSender.getInstance().getSubPanel().hideSlotGroupB(seatId);
			break;
		}

		case 28: {
			Bundle data = msg.getData();
			int seatId = data.getInt("seatId");
			String cardNum = data.getString("cardNum");
			GameMessageSender.getInstance().getSubPanel().setSlotValue(seatId, cardNum);
			break;
		}

		// Code 29 binds the overlay views before refreshing the notice; code 44 only refreshes it.
		case 29:
			GameMessageSender.getInstance().getSubPanel().bindViews();
			GameMessageSender.getInstance().getSubPanel().refreshNotice();
			break;

		case 30:
			GameMessageSender.getInstance().getSubPanel().showBottomBar();
			break;

		case 31:
			GameMessageSender.getInstance().getSubPanel().dimBottomBar();
			break;

		case 32:
			GameMessageSender.getInstance().getSubPanel().showIconAnimations();
			break;

		case 33:
			GameMessageSender.getInstance().getSubPanel().resetIcons();
			break;

		// Code 34 reads timeSecond as an int; code 35 hides that countdown again.
		case 34: {
			Bundle data = msg.getData();
			int timeSecond = data.getInt("timeSecond");
			GameScreenManager.getInstance().getResultView().showCountdown(timeSecond);
			break;
		}
			
		case 35:
			GameScreenManager.getInstance().getResultView().hideCountdown();
			break;
			
		// Unlike its neighbours, this case reads the seat under the key seat, not seatId, and the
		// colour as three floats that default to 0.0 when absent.
		case 36: {
			Bundle data = msg.getData();
			int seat = data.getInt("seat");
			float red = data.getFloat("red");
			float green = data.getFloat("green");
			float blue = data.getFloat("blue");
			GameMessageSender.getInstance().getSubPanel().setSlotColor(seat, red, green, blue);
			break;
		}

		case 37: {
			Bundle data = msg.getData();
			int seatId = data.getInt("seatId");
			int posX = data.getInt("posX");
			int posY = data.getInt("posY");
			GameMessageSender.getInstance().getSubPanel().setSlotPosition(seatId, posX, posY);
			break;
		}

		case 38: {
			Bundle data = msg.getData();
			int seatId = data.getInt("seatId");
			GameMessageSender.getInstance().getSubPanel().hideSlotGroupC(seatId);
			break;
		}

		case 39:
			LobbyScene.getInstance().startSmsTask();
			break;

		case 40:
			GameDataManager.getInstance().getSender().saveData(msg.getData());
			break;

		case 43:
			HallController.getInstance().enterHall();
			break;

		case 44:
			GameMessageSender.getInstance().getSubPanel().refreshNotice();
			break;

		// Code 45 hands the whole Bundle to showAlarmBubble, so that method decides which keys
		// matter.
		case 45:
			GameMessageSender.getInstance().getSubPanel().showAlarmBubble(msg.getData());
			break;

		case 46:
			GameMessageSender.getInstance().getSubPanel().hideFlipper();
			break;
		}
	}
}
