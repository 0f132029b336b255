/*
 * Feeds ChatFace items into a list or grid view, drawing each item's icon from a drawable resource
 * whose id is stored as a decimal string.
 */
package unnamed;

import com.elteria.thran.R;
import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.elteria.thran.OGWorld;

import java.util.List;

public class ChatFaceAdapter extends ArrayAdapter{
	private Bitmap[] bitmapCache = null;
	
	public ChatFaceAdapter(Activity activity, List list) {
		super(activity, 0, list);
		
		bitmapCache = new Bitmap[12];
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = ((Activity)getContext()).getLayoutInflater();
		if (null == convertView) {
			convertView = inflater.inflate(R.layout.chat_face, null);
		}
		ImageView imageView = (ImageView)convertView.findViewById(R.id.chat_face_category_image);
		
		// The icon id must be the decimal form of a drawable id, like the values
		// ChatManager.getFaces stores; a null or non-numeric id makes parseInt throw
		// NumberFormatException.
		ChatFace face = (ChatFace)getItem(position);
		String iconId = face.getIconId();
		int resourceId = Integer.parseInt(iconId);
		
		imageView.setImageDrawable(OGWorld.instance.getResources().getDrawable(resourceId));
		
		return convertView;
	}
}
