/*
 * Dialog button listener that, for any button and any dialog, calls the activity's share action
 * and passes it a null argument.
 */
package ru.ralledex.ksolitaire.listener;

import android.content.DialogInterface;

import ru.ralledex.ksolitaire.MainActivity;

public class ShareListener implements DialogInterface.OnClickListener {
    private MainActivity mainActivity;

    public ShareListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        mainActivity.doShare(null);
    }
}
