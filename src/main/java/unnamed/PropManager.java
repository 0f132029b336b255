/*
 * Lazily created singleton that holds at most one PropDialog and posts the UI messages 6 and 7.
 * getPropPanel() creates the dialog on first use. dismiss() removes the BUTTON_PROP view and drops
 * the dialog, so the next getPropPanel() builds a new one with itemId back at 0.
 */
package unnamed;

import com.elteria.thran.R;
import android.os.Message;

import com.elteria.thran.OGWorld;

public class PropManager {

    private static PropManager instance;

    public static PropManager getInstance()
    {
        if(instance == null)
            instance = new PropManager();
        return instance;
    }

    private PropDialog propPanel;

    public PropDialog getPropPanel()
    {
        if(propPanel == null)
            propPanel = new PropDialog();
        return propPanel;
    }
    
    public void sendOpenEvent()
    {
        Message msg = new Message();
        msg.what = 6;
        OGWorld.instance.uiHandler.sendMessage(msg);
    }

    public void dismiss()
    {
        AppUtil.removeChildById(R.id.BUTTON_PROP);
        if (propPanel != null) {
            propPanel = null;
        }
    }

    public void sendCloseEvent()
    {
        Message msg = new Message();
        // arg1 is not set, so it keeps the new Message's default of 0.
        msg.what = 7;
        OGWorld.instance.uiHandler.sendMessage(msg);
    }  
}
