/*
 * Opens an AlertDialog on the activity held by the pack click listener. By the rule in its
 * message, if one pack needs 600 coins, the next needs 900.
 */
package app.quiz.main.listeners;

import android.app.AlertDialog;
import android.view.View;

import studio.lorbevex.happyquizshow.Activities.Categoty_Pack_list_Activity;
import studio.lorbevex.happyquizshow.R;

/**
 * The "Learn More" action of the snackbar on a locked pack: tells the player how packs are unlocked.
 */
public class LearnMoreClickListener implements View.OnClickListener {

    public final Categoty_Pack_list_Activity.CategoryPackClickListener clickListener;

    public LearnMoreClickListener(Categoty_Pack_list_Activity.CategoryPackClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(View v) {
        AlertDialog dialog = new AlertDialog.Builder(clickListener.activity).create();
        dialog.setTitle("Unlock Packs");
        dialog.setMessage("Packs open with the coins added to this category: each pack needs 300 coins more than "
                + "the one before it. Add coins to the category from your coins above the list.");
        // Set before show(), so the dialog uses MyDialogTheme's animations from its first
        // appearance.
        dialog.getWindow().getAttributes().windowAnimations = R.style.MyDialogTheme;
        // The only button, and it only dismisses.
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK", (d, which) -> d.dismiss());
        dialog.show();
    }
}
