/*
 * Holds one pay-type row's container layout and icon for reuse by PayTypeAdapter.
 */
package dravovan;

import android.widget.ImageView;
import android.widget.LinearLayout;

class PayTypeViewHolder {
	LinearLayout container;
	ImageView icon;

	PayTypeViewHolder() {
	}
}
