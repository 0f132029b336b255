/*
 * Starts payment for the pay type at this row's position. The dialog's fallbackShown flag acts as
 * a guard, so only one payment runs at a time.
 */
package dravovan;

import android.view.View;

import com.og.unite.charge.OGSdkPayCenter;
import com.og.unite.data.OGSdkUser;

class PayTypeItemClickListener implements View.OnClickListener {
    private final int position;
    final PayTypeAdapter adapter;

    PayTypeItemClickListener(PayTypeAdapter payTypeAdapter, int position) {
        this.adapter = payTypeAdapter;
        this.position = position;
    }

    public void onClick(View view) {
        // Further clicks are ignored until PayTypeResultCallback clears the flag when the result
        // arrives.
        if (!adapter.dialog.fallbackShown) {
            adapter.dialog.fallbackShown = true;
            OGSdkPayCenter.getInstance().pay(adapter.dialog.activity, ((ShopProduct) adapter.dialog.payTypes.get(this.position)).getSdkPackageId(), OGSdkUser.getInstance().getRolename(), ((ShopProduct) adapter.dialog.payTypes.get(this.position)).getProductId(), "", "250", true, new PayTypeResultCallback(this, this.position));
        }
    }
}
