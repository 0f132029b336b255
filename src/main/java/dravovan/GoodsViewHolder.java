package dravovan;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Caches a goods cell's child views; it is kept as the view tag so a reused view can skip lookups.
 */
class GoodsViewHolder {
    LinearLayout backLayout; //  the backlayout of the goods
    ImageView label;    // the label of the goods
    TextView title;     // the title of the goods
    LinearLayout addLayout;  // the add iamgeview(eg:sms alipay weixin)
    RelativeLayout imageLayout;  //  the goods icon
    LinearLayout desc;  // the desc of the goods
    LinearLayout addDesc;  // the add desc of the goods
    LinearLayout buyLayout;  // the bottom of the buy and price
}
