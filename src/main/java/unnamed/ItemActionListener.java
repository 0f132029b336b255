/*
 * Forwards a click on an item cell's action button to ItemGridAdapter.performItemAction, passing
 * the item and the buy-action key captured when the cell was bound.
 */
package unnamed;

import android.view.View;

/** OnClickListener for item action button. */
class ItemActionListener implements View.OnClickListener {
    final ItemGridAdapter adapter;
    final ItemInfo item;
    final String key;

    ItemActionListener(ItemGridAdapter adapter, ItemInfo item, String key) {
        this.adapter = adapter;
        this.item = item;
        this.key = key;
    }

    @Override
    public void onClick(View v) {
        adapter.performItemAction(item, key);
    }
}
