/*
 * List adapter that inflates one row per FonItem in advance, whenever the list is set, and keeps
 * those rows. getView ignores the offered view and returns the prebuilt row at that position, so
 * row order follows itemListModels order. No row is ever recycled.
 */
package ru.ralledex.ksolitaire.mylist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import ru.ralledex.ksolitaire.R;

public class DefaultAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater mLayoutInflater = null;
    private List<FonItem> itemListModels = null;
    private List<View> backgroundViews = new ArrayList<>();

    public DefaultAdapter(Context context) {
        this.itemListModels = new ArrayList<>();
        this.mLayoutInflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public int getCount() {
        return itemListModels.size();
    }

    @Override
    public Object getItem(int pos) {
        return itemListModels.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        return pos;
    }

    @Override
    public View getView(int pos, View contentView, ViewGroup parent) {
        // pos must be below the number of prebuilt rows; the recycled contentView is never used.
        return backgroundViews.get(pos);
    }

    public List<FonItem> getItemListModels() {
        return itemListModels;
    }

    public void setItemListModels(List<FonItem> itemListModels) {
        // The caller's list is stored as given, not copied.
        this.itemListModels = itemListModels;
        updateListUdapter();
    }

    /**
     * Discards the old rows and builds new ones; each stored row is the item layout's root, with
     * its BackgroundView bound to one item.
     */
    private void updateListUdapter() {
        backgroundViews.clear();

        for (FonItem fonItem : getItemListModels()) {
            View contentView = mLayoutInflater.inflate(R.layout.item_fon, null);
            BackgroundView backgroundView = contentView.findViewById(R.id.fon_v1);
            backgroundView.setFonItem(fonItem);
            backgroundViews.add(contentView);

        }
    }

    /**
     * Clears only the model list, which is the caller's own list object. getCount becomes 0 while
     * the old prebuilt rows stay in backgroundViews.
     */
    public void reset() {
        itemListModels.clear();
    }
}
