/*
 * Keeps final references to the root scroll view, two buttons and three text views of a detail
 * screen, taken from a long constructor argument list.
 */
package app.databinding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class ScrollDetailBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final Button secondButton;

  /**
   * Only six of the twelve arguments are stored. titleText is filled from subText, while
   * validityText, messageText, advanceText, recommendedText, contentLayout and radioButton are
   * dropped. Most parameters are TextViews, so the order of the call alone decides what each field
   * holds.
   */
  public ScrollDetailBinding(@NonNull ScrollView rootView, @NonNull LinearLayout contentLayout,
      @NonNull TextView subText, @NonNull ImageView radioButton, @NonNull Button firstButton,
      @NonNull TextView descriptionText, @NonNull TextView validityText,
      @NonNull TextView priceText, @NonNull Button secondButton, @NonNull TextView messageText,
      @NonNull TextView advanceText, @NonNull TextView recommendedText) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.descriptionText = descriptionText;
    this.titleText = subText;
    this.priceText = priceText;
    this.secondButton = secondButton;
  }
}
