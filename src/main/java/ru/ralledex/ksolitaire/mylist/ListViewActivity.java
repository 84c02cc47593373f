/*
 * Preference shown as a dialog that lists four tiled backgrounds and stores the chosen drawable
 * resource id as an int. Building the dialog reads the stored id into result, fills the list
 * through DefaultAdapter and registers this object for row clicks. A row tap takes that row's
 * resource id, runs onDialogClosed(true) to persist it and notify listeners, then dismisses the
 * dialog.
 */
package ru.ralledex.ksolitaire.mylist;

import android.content.Context;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import ru.ralledex.ksolitaire.R;

public class ListViewActivity extends DialogPreference implements AdapterView.OnItemClickListener {
    private ListView listView;
    /**
     * The stored choice is read into this value when the dialog opens; this default stands while
     * none is stored.
     */
    private int result = R.drawable.fon2;

    public ListViewActivity(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListViewActivity(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected View onCreateDialogView() {
        Context context = getContext();
        // Read again on every open, with the current result as the fallback, so a stored value
        // always wins over the fon2 default.
        result = getPersistedInt(result);
        LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View localView = li.inflate(R.layout.list_variant, null);
        listView = localView.findViewById(R.id.list_variant);
        List<FonItem> fonItems = getFonItems(context);

        DefaultAdapter listAdapter = new DefaultAdapter(context);
        listAdapter.setItemListModels(fonItems);
        listView.setAdapter(listAdapter);
        listView.setOnItemClickListener(this);

        return localView;
    }

    private List<FonItem> getFonItems(Context context) {
        List<FonItem> items = new ArrayList<>();
        // The insertion order here is the row order shown in the dialog.
        items.add(new FonItem(context, R.drawable.fon3));
        items.add(new FonItem(context, R.drawable.fon2));
        items.add(new FonItem(context, R.drawable.fon4));
        items.add(new FonItem(context, R.drawable.fon5));

        return items;
    }

    @Override
    protected void onDialogClosed(boolean positiveResult) {
        super.onDialogClosed(positiveResult);

        // A negative close discards result without saving; a positive one saves it only when
        // persistence is enabled, but notifies either way.
        if (positiveResult) {
            if (shouldPersist()) {
                persistInt(result);
            }
            notifyChanged();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
        // This assumes the row root inflated from item_fon is a LinearLayout holding the
        // BackgroundView.
        LinearLayout linearLayout = (LinearLayout) view;
        BackgroundView backgroundView = linearLayout.findViewById(R.id.fon_v1);

        result = backgroundView.getBitmapId();
        // A positive close is invoked directly, so the tapped choice is saved at once without a
        // dialog button.
        onDialogClosed(true);
        this.getDialog().dismiss();
    }

}
