/*
 * Holds the wallet screen's views in final fields that the caller fills through the constructor:
 * five CardView buy buttons, the TextView with the current coins and the toolbar. Nothing is
 * looked up here. The caller must pass each view, already found in the inflated layout, in the
 * constructor's order, because swapping two CardView arguments swaps which card each buyButton
 * field names.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

public final class FragmentWalletBinding {
  @NonNull
  public final CardView buyButton1;

  @NonNull
  public final CardView buyButton2;

  @NonNull
  public final CardView buyButton3;

  @NonNull
  public final CardView buyButton4;

  @NonNull
  public final CardView buyButton5;

  @NonNull
  public final TextView currentCoins;

  @NonNull
  public final Toolbar toolbarwallet;

  public FragmentWalletBinding(@NonNull LinearLayout rootView, @NonNull CardView buyButton1,
      @NonNull CardView buyButton2, @NonNull CardView buyButton3, @NonNull CardView buyButton4,
      @NonNull CardView buyButton5, @NonNull TextView currentCoins, @NonNull TextView textView9,
      @NonNull Toolbar toolbarwallet, @NonNull View view6, @NonNull View view7) {
    this.buyButton1 = buyButton1;
    this.buyButton2 = buyButton2;
    this.buyButton3 = buyButton3;
    this.buyButton4 = buyButton4;
    this.buyButton5 = buyButton5;
    this.currentCoins = currentCoins;
    this.toolbarwallet = toolbarwallet;
  }
}
