/*
 * Caches one rank row's views, stored as the row view's tag for reuse.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

class RankViewHolder{
	TextView hiddenText;
	TextView nicknameText;
	TextView userIdText;
	TextView areaText;
	TextView jdText;
	ImageView background;
}
