/*
 * Binds bag items into grid cells: each cell gets an icon, a name, a description or price and an
 * action button, and taps open BagView's item dialog. Icons come from bundled drawables for LOCAL:
 * keys and otherwise from a cache file. On a cache miss the cell shows a placeholder and starts an
 * ImageLoader with this adapter as listener. onImageLoaded saves the result and calls
 * notifyDataSetChanged, so the next getView finds the file. The chosen drawable is also stored on
 * the ItemInfo through setIcon.
 */
package unnamed;

import java.io.InputStream;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elteria.thran.OGWorld;

import java.util.List;

/**
 * ArrayAdapter of ItemInfo that renders one bag cell with icon, name, price, and action button.
 * Implements ImageListener for async icon loading.
 */
public class ItemGridAdapter extends ArrayAdapter implements ImageListener {
    private GridView gridView;

    public ItemGridAdapter(Activity activity, List items, GridView grid) {
        super(activity, 0, items);
        this.gridView = grid;
    }

    /**
     * Both cell listeners end here, with the key that getBuyAction returned when the cell was
     * bound.
     */
    void performItemAction(ItemInfo item, String actionName) {
        ClientConnection.getInstance().getBagView().openItemDialog(item, actionName);
    }

    @Override
    public void onImageLoaded(String url, ImageEntry entry) {
        // The loaded drawable is written under AppUtil.baseFileName(url), the same name getView
        // reads, so the redraw triggered below picks it up from disk.
        InputStream data = AppUtil.drawableToStream((Drawable) entry.result);
        AppUtil.saveStreamToFile(AppUtil.baseFileName(url), data);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Activity activity = (Activity) getContext();
        View view = convertView;
        ItemViewHolder holder;

        // Cells are recycled through an ItemViewHolder kept in the view tag. Every branch below
        // must therefore set each widget's visibility and listeners, or a reused cell keeps the
        // previous item's state.
        if (view == null) {
            LayoutInflater inflater = activity.getLayoutInflater();
            view = inflater.inflate(2130903048, null);
            holder = new ItemViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ItemViewHolder) view.getTag();
        }

        ItemInfo item = (ItemInfo) getItem(position);
        String iconUrl = item.getImageKey();
        ImageView iconView = holder.getIconImage();
        iconView.setTag(iconUrl);

        int resourceId = 0;
        boolean isCoin = false;
        boolean isMagic = false;
        boolean isStar = false;
        boolean isTicket = false;
        boolean isHorn = false;

        // A null key matches no LOCAL: name and skips the file lookup, so it ends in the
        // placeholder branch.
        if (iconUrl != null) {
            if (iconUrl.equals("LOCAL:MEMBER")) {
                resourceId = 2130837976;
            } else if (iconUrl.equals("LOCAL:JINYAN")) {
                isCoin = true;
            } else if (iconUrl.equals("LOCAL:HUIKAN")) {
                isMagic = true;
            } else if (iconUrl.equals("LOCAL:JIFEN")) {
                isStar = true;
            } else if (iconUrl.equals("LOCAL:JIPAI")) {
                isTicket = true;
            } else if (iconUrl.equals("LOCAL:LABA")) {
                isHorn = true;
            }
        }

        if (resourceId != 0) {
            iconView.setImageResource(resourceId);
            item.setIcon(OGWorld.instance.getResources().getDrawable(resourceId));
        } else if (isCoin) {
            iconView.setImageResource(2130837636);
            item.setIcon(OGWorld.instance.getResources().getDrawable(2130837636));
        } else if (isMagic) {
            iconView.setImageResource(2130837642);
            item.setIcon(OGWorld.instance.getResources().getDrawable(2130837642));
        } else if (isStar) {
            iconView.setImageResource(2130837634);
            item.setIcon(OGWorld.instance.getResources().getDrawable(2130837634));
        } else if (isTicket) {
            iconView.setImageResource(2130837632);
            item.setIcon(OGWorld.instance.getResources().getDrawable(2130837632));
        } else if (isHorn) {
            iconView.setImageResource(2130837643);
            item.setIcon(OGWorld.instance.getResources().getDrawable(2130837643));
        } else {
            Drawable icon = null;
            if (iconUrl != null) {
                icon = AppUtil.loadDrawableFromFile(AppUtil.baseFileName(iconUrl));
            }
            // On a cache miss the placeholder is shown, and an ImageEntry with resultType 2 is
            // registered before the download starts; the real icon appears only after
            // onImageLoaded.
            if (icon == null) {
                iconView.setImageResource(2130837852);
                item.setIcon(OGWorld.instance.getResources().getDrawable(2130837852));
                ImageEntry imgEntry = new ImageEntry();
                imgEntry.resultType = 2;
                imgEntry.url = iconUrl;
                ImageRegistry.getInstance().add(imgEntry);
                ImageLoader loader = new ImageLoader(this);
                loader.download(imgEntry.url);
            } else {
                // Skips setImageDrawable when the view already shows this same drawable instance.
                if (iconView.getDrawable() != icon) {
                    iconView.setImageDrawable(icon);
                }
                item.setIcon(icon);
            }
        }

        holder.getTitleText().setText(item.getName());

        TextView priceView = holder.getPriceText();
        TextView descView = holder.getDescText();

        String descTemplate = item.getDescTemplate();
        if (descTemplate == null) {
            descTemplate = "";
        } else {
            // String.replace swaps every "%" for the count, so a template "x% left" with count 3
            // becomes "x3 left".
            descTemplate = descTemplate.replace("%", "" + item.getCountValue());
        }
        descView.setText(descTemplate);

        Button actionBtn = holder.getConfirmButton();
        String actionText = "\u66f4\u591a";  // "更多"
        ImageView badge = holder.getItemImage();
        RelativeLayout detailRow = holder.getContainer();

        boolean clickable = true;
        // getTypeCode must be a decimal integer string; otherwise Integer.parseInt throws
        // NumberFormatException and the whole bind fails.
        int typeCode = Integer.parseInt(item.getTypeCode());

        // Type 2 shows only the action button, labelled by the first true check among isEquipped,
        // canEquip and isUsable. An equipped item is the only case that turns clickable off.
        if (typeCode == 2) {
            if (item.isEquipped()) {
                actionText = "\u5df2\u88c5\u5907";  // "已装备"
                clickable = false;
            } else if (item.canEquip()) {
                actionText = "\u88c5\u5907";  // "装备"
            } else if (item.isUsable()) {
                actionText = "\u88c5\u5907";  // "装备"
            } else {
                actionText = "\u66f4\u591a";  // "更多"
            }
            actionBtn.setVisibility(0);
            descView.setVisibility(8);
            priceView.setVisibility(8);
            badge.setVisibility(8);
            detailRow.setBackgroundDrawable(null);
        } else if (typeCode == 1) {
            actionBtn.setVisibility(8);
            descView.setVisibility(8);
            badge.setVisibility(8);
            priceView.setVisibility(0);
            priceView.setText(descTemplate);
            detailRow.setBackgroundDrawable(OGWorld.instance.getResources().getDrawable(2130837851));
        } else {
            actionBtn.setVisibility(8);
            descView.setVisibility(0);
            priceView.setVisibility(8);
            badge.setVisibility(0);
            detailRow.setBackgroundDrawable(OGWorld.instance.getResources().getDrawable(2130837851));
        }

        actionBtn.setText(actionText);

        // The non-clickable branch clears both listeners, so a recycled cell cannot open the
        // dialog for an item it showed before.
        if (clickable) {
            String key = ClientConnection.getInstance().getBuyAction(item);
            view.setOnClickListener(new ItemClickListener(this, item, key));
            actionBtn.setOnClickListener(new ItemActionListener(this, item, key));
        } else {
            view.setOnClickListener(null);
            view.setClickable(false);
            actionBtn.setOnClickListener(null);
        }

        return view;
    }
}
