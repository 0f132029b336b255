/*
 * Caches the child views of one list row: each getter looks its view up in the root by id on the
 * first call and returns the stored reference after that.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class ViewHolder {
	private View rootView;
	
	private ImageView iconView;
	private TextView titleView;
	
	public ViewHolder(View root){
		rootView = root;
	}
	
	public TextView getTitleView(){
		if(titleView == null){
			// A null result is not cached, so a missing view is looked up again on every call.
			titleView = (TextView)rootView.findViewById(2131297348);
		}
		return titleView;
	}
	
	public ImageView getIconView(){
		if(iconView == null){
			iconView = (ImageView)rootView.findViewById(2131297347);
		}
		
		return iconView;
	}
	
	
	
}
