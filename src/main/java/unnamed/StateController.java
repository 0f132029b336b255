/*
 * Tracks the current and previous screen state in static fields and maps each state code to the
 * module that handles it. As a TickHandler it accumulates tick time. Once the interval is reached,
 * it calls update on the module for the current state. refresh calls destroy on the module for the
 * previous state. Because setCurrentState moves the old current state into previousState, calling
 * refresh after a state change destroys the module that was just left.
 */
package unnamed;

import java.util.Collection;
import java.util.concurrent.ConcurrentLinkedQueue;

public class StateController implements TickHandler {

	
	/**
	 * Both states start at 65536, which getStateName labels ST_START and createForState sends to
	 * IdleScreen through its default case.
	 */
	private static int currentState = 65536;
	private static int previousState = 65536;

	private float interval;
	private float accumulator;
	public Collection pending = new ConcurrentLinkedQueue();
	public long begin;
	public StateController(float interval) {
		this.interval = interval;
		this.begin = System.currentTimeMillis();
	}

	public static int getCurrentState() {
		return currentState;
	}

	/**
	 * Passing the current value again makes previousState equal to currentState, so a following
	 * refresh destroys the module that is still current.
	 */
	public static void setCurrentState(int currentState) {
		previousState = StateController.currentState;	//currentState在前
		StateController.currentState = currentState;	//state在后
	}

	public static int getPreviousState() {
		return previousState;
	}
	
	/**
	 * Returns the module from each class's getInstance for the given code. Codes with no case,
	 * such as ST_START or ST_MAINMENU, fall back to IdleScreen, the same module used for
	 * ST_SPLASH.
	 */
	public static RegisteredModule createForState(int state) {
		RegisteredModule controller;
		switch(state){
			case 1245184:{ // ST_CHARGE
				controller = ChargeController.getInstance();
				break;
			}

			case 16711680:{ // ST_INGAME
				controller = GameController.getInstance();
				break;
			}
			case 2359296:{ // ST_TASK
				controller = ChallengeScene.getInstance();
				break;
			}

			case 2162688:{ // ST_PROJECT
				controller = MainState.getInstance();
				break;
			}
			case 1310720:{ // ST_NEWHELP
				controller = GameState2.getInstance();
				break;
			}
			case 1376256:{ // ST_SHOP
				controller = ShopScreen.getInstance();
				break;
			}
			case 2490368:{ // ST_QUICKCHARGE
				controller = QuickChargeModule.getInstance();
				break;
			}
			case 1441792:{ // ST_GAMEPLAYERINFO
				controller = ProfileManager.getInstance();
				break;
			}
			case 1572864:{ // ST_SETUP
				controller = UiController.getInstance();
				break;
			}
			case 1179648:{ // ST_RANK
				controller = RankDataManager.getInstance();
				break;
			}
			case 3145728:{ // ST_BAG
				controller = ClientConnection.getInstance();
				break;
			}
			case 1114112:{ // ST_HALL
				controller = HallController.getInstance();
				break;
			}
			case 2686976:{ // ST_FUDAI
				controller = FudaiController.getInstance();
				break;
			}
			case 3211264:{ // ST_BROADCAST
				controller = ChatController.getInstance();
				break;
			}

			case 2424832:{ // ST_VIP
				controller = EventAckScreen.getInstance();
				break;
			}
			case 2228224:{ // ST_TASKBOX
				controller = TimedPromptScreen.getInstance();
				break;
			}
			case 2293760:{ // ST_CHAT
				controller = ChatManager.getInstance();
				break;
			}
			case 2621440:{ // ST_UPDATE
				controller = InfoScreen.getInstance();
				break;
			}
			case 3276800:{ // ST_SPLASH
				controller = IdleScreen.getInstance();
				break;
			}
			default:{
				controller = IdleScreen.getInstance();
				break;
			}
		}
		return controller;
	}

	/**
	 * An unknown code gives "UnKnown Controller: ". Every result ends in ": " so it can lead a log
	 * line.
	 */
	public static String getStateName(int state) {
		String desc = "UnKnown Controller";
		switch (state) {
		case 0:
			desc = "ST_IDLE";
			break;
		case 65536:
			desc = "ST_START";
			break;
		case 131072:
			desc = "ST_DESTORY";
			break;
		case 196608:
			desc = "ST_MSGBOX";
			break;
		case 16711680:
			desc = "ST_INGAME";
			break;
		case 2621440:
			desc = "ST_UPDATE";
			break;
		case 3276800:
			desc = "ST_SPLASH";
			break;
		case 1048576:
			desc = "ST_MAINMENU";
			break;
		case 1638400:
			desc = "ST_PLAYERINFO";
			break;
		case 2555904:
			desc = "ST_GAME_PROP";
			break;

		case 1376256:
			desc = "ST_SHOP";
			break;
		case 2359296:
			desc = "ST_TASK";
			break;
		case 2293760:
			desc = "ST_CHAT";
			break;
		case 1114112:
			desc = "ST_HALL";
			break;
		case 2097152:
			desc = "ST_RESULT";
			break;
		case 1572864:
			desc = "ST_SETUP";
			break;
		case 1179648:
			desc = "ST_RANK";
			break;
		case 1245184:
			desc = "ST_CHARGE";
			break;
		case 1310720:
			desc = "ST_NEWHELP";
			break;
		case 2424832:
			desc = "ST_VIP";
			break;
		case 2162688:
			desc = "ST_PROJECT";
			break;
		case 2490368:
			desc = "ST_QUICKCHARGE";
			break;

		case 2686976:
			desc = "ST_FUDAI";
			break;
		case 2228224:
			desc = "ST_TASKBOX";
			break;
		case 1441792:
			desc = "ST_GAMEPLAYERINFO";
			break;
		case 3145728:
			desc = "ST_BAG";
			break;
		case 3211264:
			desc = "ST_BROADCAST";
			break;
		}

		return desc + ": ";
	}

	@Override
	public void onTick(float tickDelta) {
		// tickDelta is multiplied by 1000 before it is compared with interval. With interval 50
		// and tickDelta 0.016, each tick adds 16. The fourth tick reaches 64, calls update(64) and
		// resets to 0, so the 14 past the interval is not carried over.
		accumulator += 1000 * tickDelta;
		if (accumulator >= interval) {
			float delta = accumulator;
			accumulator = 0;

			// The module is looked up on every update, so a state change takes effect at the next
			// update.
			createForState(currentState).update(delta);	//  根据当前状态进行更新
		}
	}

	public void refresh() {
		createForState(previousState).destroy();	//  根据上次的状态，destroy
	}
}
