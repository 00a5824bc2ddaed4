/*
 * Listener for dialog buttons: kind 0 leaves the dialog open and every other kind dismisses it.
 */
package app.calnovex;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {

    public final int kind;

    public DismissDialogListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0: {
                return;
            }
            default: {
                dialog.dismiss();
                return;
            }
        }
    }
}
