/*
 * Adds an amount to a category's coin value when the category has no sub-categories. On a b
 * callback whose snapshot's b() is true, it parses the snapshot's f() value, adds amount and
 * writes the sum to "<categoryName>coin" under categoriesPackRef; a does nothing.
 */
package studio.lorbevex.happyquizshow.Activities;

import android.util.Log;

import androidx.annotation.NonNull;

import c.e.c.t.b_2;
import c.e.c.t.c_2;
import c.e.c.t.o;

class SingleCategoryCoinListener implements o {
    private final AddCoinsClickListener addCoinsListener;
    private final String amount;

    SingleCategoryCoinListener(AddCoinsClickListener addCoinsListener, String amount) {
        this.addCoinsListener = addCoinsListener;
        this.amount = amount;
    }

    @Override
    public void a(@NonNull c_2 error) {

    }

    @Override
    public void b(@NonNull b_2 snapshot) {
        if (snapshot.b()) {
            Log.e(addCoinsListener.activity.logTag, "onDataChange: true: " + snapshot.f());
            // Both sides are parsed as longs, so a stored 600 plus an amount of 300 writes "900".
            long coins = Long.parseLong(String.valueOf(snapshot.f())) + Long.parseLong(amount);

            addCoinsListener.activity.categoriesPackRef.f(addCoinsListener.categoryName.concat("coin")).i(String.valueOf(coins));
        }
    }
}
