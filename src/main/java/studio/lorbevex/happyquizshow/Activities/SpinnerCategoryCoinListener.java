/*
 * Does the same update as SingleCategoryCoinListener for categories with sub-categories, writing
 * the sum to "<selected item>coin" under the categoryName child. The path is rebuilt from the
 * spinner's selection when the callback runs, not when the button was clicked.
 */
package studio.lorbevex.happyquizshow.Activities;

import android.util.Log;

import androidx.annotation.NonNull;

import c.e.c.t.b_2;
import c.e.c.t.c_2;
import c.e.c.t.o;

class SpinnerCategoryCoinListener implements o {
    private final AddCoinsClickListener addCoinsListener;
    private final String amount;

    SpinnerCategoryCoinListener(AddCoinsClickListener addCoinsListener, String amount) {
        this.addCoinsListener = addCoinsListener;
        this.amount = amount;
    }

    @Override
    public void a(@NonNull c_2 error) {
    }

    @Override
    public void b(@NonNull b_2 snapshot) {

        // Nothing is written when the snapshot's b() is false.
        if (!snapshot.b()) {
            return;
        }
        Log.e(addCoinsListener.activity.logTag, "onDataChange: sub true: " + snapshot.f());
        // A stored 1200 plus an amount of 300 gives 1500, written back as the string "1500".
        long coins = Long.parseLong(String.valueOf(snapshot.f())) + Long.parseLong(amount);

        addCoinsListener.activity.categoriesPackRef.f(addCoinsListener.categoryName).f(addCoinsListener.activity.packSpinner.getSelectedItem().toString() + "coin").i(String.valueOf(coins));
    }

}
