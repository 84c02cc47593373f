/*
 * One background choice: a drawable resource id plus a selection flag; the constructor always
 * replaces the fon3 field default with its argument.
 */
package ru.ralledex.ksolitaire.mylist;

import android.content.Context;

import ru.ralledex.ksolitaire.R;

public class FonItem {
    private int res = R.drawable.fon3;
    private boolean select;
    private Context context;

    public FonItem(Context context, int resourceId) {
        this.context = context;
        this.res = resourceId;
    }

    public int getBitmapId() {
        return res;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
