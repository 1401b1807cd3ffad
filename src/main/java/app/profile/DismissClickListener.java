/*
 * Dialog button listener that dismisses the dialog it is attached to; HomeFragment uses it for the
 * invite dialog's Cancel button.
 */
package app.profile;

import android.content.DialogInterface;

public class DismissClickListener implements DialogInterface.OnClickListener {

    public DismissClickListener(/*NotNull*/ final HomeFragment fragment) {
        super();
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
    }
}
