/*
 * Handles the add button on the pack list screen by moving an entered amount from the user's
 * general coins into one category's coin value. It checks connectivity, a non-empty entry, the
 * spendable balance and the category cap, in that order, and stops with a toast or field error at
 * the first failure. The category write is handed to SingleCategoryCoinListener when the activity
 * has no sub-category entries, or to SpinnerCategoryCoinListener otherwise; both read categoryName
 * and the activity fields kept here. The click reads coins, userCoins and catlist_limit, which the
 * activity's listeners fill in.
 */
package studio.lorbevex.happyquizshow.Activities;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.Toast;

import c.e.c.t.o;
import c.e.c.w.d_2;

import studio.lorbevex.happyquizshow.Connectivity_Info;
import studio.lorbevex.happyquizshow.R;

class AddCoinsClickListener implements View.OnClickListener {
    final Categoty_Pack_list_Activity activity;
    final String categoryName;
    /**
     * Built by the activity from "users" and the same id segment its Users paths use; it receives
     * the new balance under "coins".
     */
    private final d_2 userDocRef;

    AddCoinsClickListener(Categoty_Pack_list_Activity activity, String categoryName, d_2 userDocRef) {
        this.activity = activity;
        this.categoryName = categoryName;
        this.userDocRef = userDocRef;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onClick(View view) {
        if (!Connectivity_Info.isDeviceOnline(activity)) {
            Toast.makeText(activity, "Internet not connected", Toast.LENGTH_SHORT).show();
            return;
        }

        String coinEntered = activity.coinsEditText.getText().toString().trim();
        if (coinEntered.equals("")) {
            activity.coinsEditText.setError("Please fill the value");
            return;
        }

        // The amount is spent from the general balance, so it may not exceed it: with 500 coins,
        // entering 600 stops here.
        if (activity.coins < Long.parseLong(coinEntered)) {
            activity.coinsEditText.setError("Not Enough Coins");
            return;
        }

        // userCoins is the category's current value, so the cap is checked on the sum: limit 5
        // gives a cap of 1500, and 1200 already held plus 400 entered is 1600, refused below.
        long totalCoins = Long.parseLong(activity.userCoins) + Long.parseLong(coinEntered);
        if (totalCoins <= activity.catlist_limit * 300) {

            // The balance drops before the writes, so both stores and the toolbar title get the
            // new value.
            activity.coins -= Long.parseLong(coinEntered);

            o spinnerListener = new SpinnerCategoryCoinListener(this, coinEntered);

            // Without spinner entries the value sits at "<category>coin" directly under
            // categoriesPackRef; with them it sits under the category at "<selected pack>coin".
            if (activity.catNames.isEmpty()) {
                activity.categoriesPackRef.f(categoryName.concat("coin")).b(new SingleCategoryCoinListener(this, coinEntered));
            } else {
                activity.categoriesPackRef
                        .f(categoryName)
                        .f(activity.packSpinner.getSelectedItem().toString() + "coin")
                        .b(spinnerListener);
            }

            // Both stores get the balance as a string, which userCoinListener parses back with
            // Long.parseLong.
            activity.userDataRef.f("User_Value").f("coins").i(String.valueOf(activity.coins));
            userDocRef.d("coins", String.valueOf(activity.coins));

            activity.toolbar.getMenu().findItem(R.id.coin_menu).setTitle(String.valueOf(activity.coins));
            return;
        }

        String errorMsg = "Max Limit is " + activity.catlist_limit * 300;
        activity.coinsEditText.setError(errorMsg);
    }
}
