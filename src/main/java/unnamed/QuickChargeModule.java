/*
 * Registered module that runs the quick charge flow through a lazily created QuickChargeDialog.
 * Each startQuickCharge overload returns early while a CHARGE_DIALOG view exists. Otherwise it
 * stores the close listener, configures QuickChargeDialog's static fields and registers the
 * singleton. Registering records the previous state and opens the dialog. update() hands the
 * EventQueue this module, and handleEvent() then opens the view, refreshes the scene, tears down
 * on back, or passes payment data to the dialog. Unregistering hides and drops the dialog and
 * removes the CHARGE_DIALOG view.
 */
package unnamed;

import com.elteria.thran.R;
import com.elteria.thran.OGWorld;

public class QuickChargeModule
  extends RegisteredModule
{
  private static QuickChargeModule instance;
  /**
   * The state that was active before this module. onRegister() captures it, and getHandle()
   * returns it.
   */
  private int g_handle;
  /**
   * Created on demand by getTask() and cleared by onUnregister().
   */
  private QuickChargeDialog chargeTask;
  
  public static void startQuickCharge(long current, long least, int lastLevel)
  {
	  if(AppUtil.indexOfChildInRelativeLayout(R.id.CHARGE_DIALOG) != -1)
		  return;
	  
	  // This overload takes no listener, so one left from an earlier start is cleared. It
	  // configures rag prop id 0 and charge mode 1.
	  setOnViewCloseListener(null);
	  QuickChargeDialog.configure(current,least,lastLevel,0,1);
	  getInstance().register();
  }
  
  public static void startQuickCharge(long current, long least, int lastLevel,int ragPropId)
  {
	  if(AppUtil.indexOfChildInRelativeLayout(R.id.CHARGE_DIALOG) != -1)
		  return;

	  setOnViewCloseListener(null);
	  // Same as the first overload, except that ragPropId is passed through instead of 0.
	  QuickChargeDialog.configure(current,least,lastLevel,ragPropId,1);
	  getInstance().register();
  }
  
  public static void startQuickCharge(long current, long least, int lastLevel,
		   OnViewCloseListener ck)
  {
	  // chargeMode defaults to 1.
	  startQuickCharge(current,least,lastLevel,ck,1);
  }
  
  public static void startQuickCharge(long current, long least, int lastLevel,
		   OnViewCloseListener ck,int chargeMode)
  {
	  if(AppUtil.indexOfChildInRelativeLayout(R.id.CHARGE_DIALOG) != -1)
		  return;

	  setOnViewCloseListener(ck);
	  DebugLog.log("startQuickChargeModule:  current="+current+"least="+least);
	  QuickChargeDialog.configure(current,least,lastLevel,0,chargeMode);
	  getInstance().register();
  }
  
  /**
   * Static and shared by all starts. It is non-null only after an overload that takes a listener,
   * and event 2490371 calls it.
   */
  private static OnViewCloseListener onViewCloseListener;

  public static void setOnViewCloseListener(OnViewCloseListener ck) {
    onViewCloseListener = ck;
  }

  public static QuickChargeModule getInstance()
  {
    if (instance == null)
      instance = new QuickChargeModule();
    return instance;
  }

  @Override
  public void update(float dt)
  {
    EventQueue.getInstance().update(dt, this);
  }

  @Override
  public void handleEvent(OGEvent ev)
  {
    switch (ev.eventId)
    {
    case 2490369:
     getInstance().getTask().openView();
    	break;

    case 2490370:
    	OGWorld.instance.scene.refresh();
    	break;
    
    case 2490371:
       // The module is destroyed before onClose() runs, and a null listener means there is no
       // callback.
       destroy();
     DebugLog.log("EVENT_ID_QUICKCHARGE_BACK_TO_LASTUI: mOnViewCloseListener="+onViewCloseListener);
    	if(onViewCloseListener != null)
    		onViewCloseListener.onClose();
    	break;
    case 2490372:
    {
       // cost is the shortfall, least minus current, and it stays 0 when mLeast is 0. For example,
       // least 8000 and current 5000 give 3000.
       long cost = 0;
       if(QuickChargeDialog.mLeast!=0)
    		   cost = QuickChargeDialog.mLeast - QuickChargeDialog.mCurrent;
    
    	// Pay data built from the charge type, cost, room number and a fixed 1 is handed to the
    	// dialog.
    	String payData = ShopPayDataParser.getVipQuickPayJson(QuickChargeDialog.mChargeType, cost, QuickChargeDialog.mRoomNum, 1);

    	getInstance().getTask().managePaymentAck(payData);
      break;
    }
    case 2490373:
       // Events 2490373 and 2490374 carry payment data as the event's string value.
       getInstance().getTask().managePaymentAck(ev.getStringValue());
       break;
    case 2490374:
    {
      DebugLog.log("--**eventacksdk**--");
       getInstance().getTask().managePaySdk(ev.getStringValue());
       break;
    }
    default:
       break;
    }
  }


  @Override
  public void onRegister()
  {
    // Captured before the dialog opens, so getHandle() can report the state that was active before
    // this module.
    this.g_handle = StateController.getPreviousState();
    getTask().sendOpenEvent();
  }

  @Override
  public void onUnregister() {
    // Skipped when no dialog was ever created. The CHARGE_DIALOG view is removed either way, which
    // lets the next startQuickCharge pass its guard.
    if (this.chargeTask != null) {
      this.chargeTask.hideView();
      this.chargeTask = null;
    }
    AppUtil.removeChildById(R.id.CHARGE_DIALOG);
  }

  @Override
  public void onShow()
  {
  }

  @Override
  public void onHide()
  {
  }

  @Override
  public int getId() {
    // Module id. The handled event ids run from this value plus 1 to this value plus 6.
    return 2490368;
  }

  @Override
  public int getHandle() {
    return this.g_handle;
  }

  public QuickChargeDialog getTask() {
    // Created on first use, and again after onUnregister() clears it.
    if (this.chargeTask == null) {
      this.chargeTask = new QuickChargeDialog();
    }
    return this.chargeTask;
  }
}
