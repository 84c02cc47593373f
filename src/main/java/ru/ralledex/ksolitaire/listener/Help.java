/*
 * Dialog button listener that ignores which dialog and button fired it and runs the activity's
 * help action with a null argument.
 */
package ru.ralledex.ksolitaire.listener;

import android.content.DialogInterface;

import ru.ralledex.ksolitaire.MainActivity;

public class Help implements DialogInterface.OnClickListener {
    private MainActivity mainActivity;

    public Help(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        mainActivity.doHelp(null);
    }
}
