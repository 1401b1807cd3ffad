/*
 * Closes the offline-data notice and saves show_dialog as false, so loadSqliteData stops showing
 * it until fetchFirebaseData sets it true again.
 */
package app.profile;

import android.content.DialogInterface;

public class DismissDialogListener implements DialogInterface.OnClickListener {
    public final LeaderboardFragment host;

    public DismissDialogListener(LeaderboardFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        host.prefsEditor.putBoolean("show_dialog", false);
        host.prefsEditor.commit();
    }
}
