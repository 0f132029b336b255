/*
 * Builds the info panel inside the world's bottom bar. createView inflates the layout and scales
 * each view when OGWorld.scaled is set. It then fills in the app version, the user name and the
 * formatted user ID, and wires the upgrade and close buttons. requestOpen builds nothing itself:
 * it queues event 2621441, and InfoScreen calls createView when it handles that event on its next
 * update.
 */
package unnamed;

import com.elteria.thran.R;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.elteria.thran.OGWorld;

public class InfoPanel extends LayoutLoader {

	public InfoPanel() {}
	
	public void requestOpen() {
		OGEvent k = new OGEvent(2621441);
		EventQueue.getInstance().addEvent(k);
	}
	
	protected void createView() {
		LayoutInflater.from(OGWorld.instance.appContext).inflate(2130903120, OGWorld.instance.bottomBar);
		
		// Each lookup below finds its view only because the inflate call has already added the
		// layout to the bottom bar.
		TextView versionText = (TextView)OGWorld.instance.findViewById(R.id.infoVersion);
        if (OGWorld.scaled) { AppUtil.adjustLayout(versionText); }
        versionText.setText(AppUtil.getAppVersion());
        
        TextView idText = (TextView)OGWorld.instance.findViewById(R.id.infoIdText);
        if (OGWorld.scaled) { AppUtil.adjustLayout(idText); }
        idText.setText(GameData.getUserName());
        
        
        TextView tipsText = (TextView)OGWorld.instance.findViewById(R.id.TextView02);
        if (OGWorld.scaled) { AppUtil.adjustLayout(tipsText); }
        
        // The string resource is the format pattern and the user ID is its argument. The result
        // goes through formatMetaHtml before it is displayed.
        String idFormat = OGWorld.instance.getString(2131034449);
        String userId = AppUtil.formatArgs(new String[] { idFormat, GameData.getUserId() });
        
        tipsText.setText(AppUtil.formatMetaHtml(userId));
        
        Button upgradeButton = (Button)OGWorld.instance.findViewById(R.id.infoUpdate);
        if (OGWorld.scaled) { AppUtil.adjustLayout(upgradeButton); }
        upgradeButton.setOnClickListener(new InfoButtonListener(this));
        
        ImageButton closeButton = (ImageButton)OGWorld.instance.findViewById(R.id.infoCloseButton);
        if (OGWorld.scaled) { AppUtil.adjustLayout(closeButton); }
        closeButton.setOnClickListener(new CloseInfoListener(this));
	}
	
	protected void onDismiss() {
		
	}
}
