/*
 * Dialog button listener that restarts play by calling the activity's reset action with a null
 * argument, whatever button was pressed.
 */
package ru.ralledex.ksolitaire.listener;

import android.content.DialogInterface;

import ru.ralledex.ksolitaire.MainActivity;

public class TryAgain implements DialogInterface.OnClickListener {
    private MainActivity mainActivity;

    public TryAgain(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        mainActivity.doReset(null);
    }
}
