/*
 * Builds a plain-text share intent from the invite dialog and opens a chooser titled "Invite via".
 * The text is the trimmed EditText content when it is not blank; otherwise it is the default
 * message already in messageHolder[0]. In both cases the store link is appended. The result is
 * written back into messageHolder[0], the array HomeFragment created for this dialog.
 */
package app.profile;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

public class InviteClickListener implements DialogInterface.OnClickListener {

    public final /*NotNull*/ HomeFragment fragment;
    public final /*NotNull*/ String[] messageHolder;
    public final /*NotNull*/ EditText messageInput;

    public InviteClickListener(final /*NotNull*/ HomeFragment fragment, final EditText input, final String[] message) {
        super();
        this.fragment = fragment;

        this.messageInput = input;
        this.messageHolder = message;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        try {
            Intent myIntent = new Intent();
            myIntent.setAction(Intent.ACTION_SEND);
            myIntent.setType("text/plain");
            // Whitespace-only input counts as blank, because the text is trimmed before it is
            // compared with the empty string.
            if (!this.messageInput.getText().toString().trim().equals("")) {
                this.messageHolder[0] = this.messageInput.getText().toString().trim()
                        .concat("\n https://play.google.com/store/apps/details?id=com.example.triviaapp");
            } else {
                this.messageHolder[0] = this.messageHolder[0].concat("\n https://play.google.com/store/apps/details?id=com.example.triviaapp");
            }
            myIntent.putExtra(Intent.EXTRA_TEXT, this.messageHolder[0]);
            this.fragment.startActivity(Intent.createChooser(myIntent, "Invite via"));
        } catch (Exception e) {
            e.getMessage();
        }
    }
}
