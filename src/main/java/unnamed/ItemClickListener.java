/*
 * Forwards a tap on a whole item cell to ItemGridAdapter.performItemAction, the same action
 * ItemActionListener runs for the cell's button.
 */
package unnamed;

import android.view.View;

/** OnClickListener for item row tap, dispatches item action. */
class ItemClickListener implements View.OnClickListener {
    final ItemGridAdapter adapter;
    final ItemInfo item;
    final String key;

    ItemClickListener(ItemGridAdapter adapter, ItemInfo item, String key) {
        this.adapter = adapter;
        this.item = item;
        this.key = key;
    }

    @Override
    public void onClick(View v) {
        adapter.performItemAction(item, key);
    }
}
