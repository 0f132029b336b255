/*
 * Runs LoadingController's UI steps on this Handler's thread, keyed by message code. Codes 1 and 6
 * inflate the loading layout into the bottom bar when it is not yet shown, then call open() or
 * initViews(). Codes 2 and 3 refresh, 4 closes and fires the event, and 5 closes silently; other
 * codes, such as the 0 that ProgressTask sends between passes, are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;

import com.elteria.thran.OGWorld;

class LoadingHandler extends Handler
{
  final LoadingController controller;

  LoadingHandler(LoadingController controller)
  {
    this.controller = controller;
  }

  @Override
  public void handleMessage(Message message)
  {
    switch (message.what)
    {
    case 6:
    	 if (!controller.isShowing())
    	    {
    	      LayoutInflater.from(OGWorld.instance.appContext).inflate(2130903080, OGWorld.instance.bottomBar);
    	      controller.initViews();
    	    }
    	  else
    	    controller.initViews();
    	break;
    case 1:
      if (!controller.isShowing())
      {
        LayoutInflater.from(OGWorld.instance.appContext).inflate(2130903080, OGWorld.instance.bottomBar);
        controller.open();
      }
      else
        controller.open();
      break;
    case 2:
    	controller.refresh();
    	break;
    case 3:
    	controller.refresh();
    	break;
    case 4:
    	controller.close(true);
    	break;
    case 5:
    	controller.close(false);
      break;
};
  }
}
