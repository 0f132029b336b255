/*
 * Singleton dialog shown over the bag screen, with a text, an icon, and OK and close buttons. show
 * inflates the panel into the world's bottom bar only when it is not already attached, adjusts
 * each view when the world runs scaled, and wires both buttons to listeners that call close. close
 * removes the panel, puts BagView in mode 1 and asks for a refresh of the current list. With
 * reset, close also sends four more messages, among them 3145731, which ends the bag module.
 */
package unnamed;

import com.elteria.thran.R;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elteria.thran.OGWorld;

public class ItemTipDialog {
  private static ItemTipDialog instance = null;
  
  public static ItemTipDialog getInstance() {
    if(instance == null) {
      instance = new ItemTipDialog();
    }
    return instance;
  }
  
  /**
   * title becomes the panel's body text, and reset is kept by the OK button's listener; the close
   * button always closes without reset.
   */
  public void show(String title, Drawable drawable, boolean reset) {
    try {
      DebugLog.log("BagChargeSuccessView openView=" + title + "/" + reset);
      // Skips everything if the panel is already attached, so a second call while the dialog is
      // open does not change the text, icon or reset flag.
      if(AppUtil.indexOfChildInRelativeLayout(R.id.bag_charge_success_panel)== -1) {
        // Inflating into bottomBar attaches the panel, which is why the findViewById lookups on
        // the world below find its views.
        LayoutInflater.from(OGWorld.instance.appContext).inflate(R.layout.bag_charge_success_view, OGWorld.instance.bottomBar);
        RelativeLayout shadowLayout = (RelativeLayout) OGWorld.instance.findViewById(R.id.bag_charge_success_panel);
        // Every view found from here on is passed to adjustLayout only when the world runs scaled.
        if (OGWorld.scaled) {
          AppUtil.adjustLayout(shadowLayout);
        }
        RelativeLayout borderLayout = (RelativeLayout) OGWorld.instance.findViewById(R.id.bag_charge_success_border);
        if (OGWorld.scaled) {
          AppUtil.adjustLayout(borderLayout);
        }
        RelativeLayout locationLayout = (RelativeLayout) OGWorld.instance.findViewById(R.id.bag_charge_success_location);
        if (OGWorld.scaled) {
          AppUtil.adjustLayout(locationLayout);
        }
        RelativeLayout subLayout = (RelativeLayout) OGWorld.instance.findViewById(R.id.bag_charge_success_sub_layout);
        if (OGWorld.scaled) {
          AppUtil.adjustLayout(subLayout);
        }
        RelativeLayout subLayout1 = (RelativeLayout) OGWorld.instance.findViewById(R.id.bag_charge_success_sub_layout1);
        if (OGWorld.scaled) {
          AppUtil.adjustLayout(subLayout1);
        }
        RelativeLayout subLayout2 = (RelativeLayout) OGWorld.instance.findViewById(R.id.bag_charge_success_sub_layout2);
        if (OGWorld.scaled) {
          AppUtil.adjustLayout(subLayout2);
        }
        
        TextView title1 = (TextView) OGWorld.instance.findViewById(R.id.bag_charge_success_title);
        if (OGWorld.scaled) {
          AppUtil.adjustLayout(title1);
        }
        
        RelativeLayout subLayout5 = (RelativeLayout) OGWorld.instance.findViewById(R.id.bag_charge_success_sub_layout5);
        if (OGWorld.scaled) {
          AppUtil.adjustLayout(subLayout5);
        }
        RelativeLayout subLayout6 = (RelativeLayout) OGWorld.instance.findViewById(R.id.bag_charge_success_sub_layout6);
        if (OGWorld.scaled) {
          AppUtil.adjustLayout(subLayout6);
        }
        
        RelativeLayout subLayout7 = (RelativeLayout) OGWorld.instance.findViewById(R.id.bag_charge_success_sub_layout7);
        if (OGWorld.scaled) {
          AppUtil.adjustLayout(subLayout7);
        }
        TextView textString = (TextView) OGWorld.instance.findViewById(R.id.bag_charge_success_text);
        textString.setText(title);
        if (OGWorld.scaled) {
          AppUtil.adjustLayout(textString);
        }
        
        ImageView iconImage = (ImageView) OGWorld.instance.findViewById(R.id.bag_charge_success_icon);
        iconImage.setImageDrawable(drawable);
        
        if (OGWorld.scaled) {
          AppUtil.adjustLayout(iconImage);
        }
        
        Button confirmButton = (Button) OGWorld.instance.findViewById(R.id.bag_charge_success_ok_button);
        // The reset flag chosen by the caller travels with this listener to close.
        confirmButton.setOnClickListener(new BagChargeConfirmListener(this, reset));
        if (OGWorld.scaled) {
          AppUtil.adjustLayout(confirmButton);
        }
        
        ImageButton closeButton = (ImageButton) OGWorld.instance.findViewById(R.id.bag_charge_success_close_button);
        closeButton.setOnClickListener(new BagChargeCloseListener(this));
        if (OGWorld.scaled) {
          AppUtil.adjustLayout(closeButton);
         }
      }
    } catch (Exception e) {
      e.printStackTrace();
      this.close(false);
    }
  }
  
  /**
   * With reset false, close only removes the panel, sets mode 1 and sends 3145739, which makes
   * ClientConnection update the current item list.
   */
  public void close(boolean reset) {
    AppUtil.removeChildById(R.id.bag_charge_success_panel);
    ClientConnection.getInstance().getBagView().setMode(1);
    EventQueue.getInstance().sendMessage(3145739);
    // Reset adds 3145731, which ClientConnection handles by sending its own two messages and
    // destroying the module, along with three other messages.
    if (reset) {
      EventQueue.getInstance().sendMessage(1376260);
      EventQueue.getInstance().sendMessage(3145731);
      EventQueue.getInstance().sendMessage(3211266);
      EventQueue.getInstance().sendMessage(1114180);
    }
  }
}
