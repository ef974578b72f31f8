/*
 * Applies the same per-instance time gate to a DialogInterface.OnClickListener. It forwards the
 * dialog and button index only after Constants.button_jiange milliseconds have elapsed since the
 * previous forwarded click.
 */
package galsabex.showdo.common;

import android.content.DialogInterface;

public class IntervalDialogClick implements DialogInterface.OnClickListener {

    private DialogInterface.OnClickListener listener;

    public IntervalDialogClick(DialogInterface.OnClickListener listener)
    {
        this.listener = listener;
    }

    long lastClick ;
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

        if (System.currentTimeMillis() - lastClick > Constants.button_jiange) {
            listener.onClick(dialogInterface, i);
            lastClick = System.currentTimeMillis();
        }
    }
}
