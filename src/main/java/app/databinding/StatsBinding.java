/*
 * Holds four text views of one statistics row, set once by the constructor.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class StatsBinding {
  @NonNull
  public final TextView averageText;

  @NonNull
  public final TextView coinsText;

  @NonNull
  public final TextView indexText;

  @NonNull
  public final TextView nameText;

  /**
   * The root layout and the image view are taken but not stored. This class exposes no root field,
   * unlike several of the other bindings.
   */
  public StatsBinding(@NonNull LinearLayout rootView, @NonNull TextView averageText,
      @NonNull TextView coinsText, @NonNull ImageView imageView, @NonNull TextView indexText,
      @NonNull TextView nameText) {
    this.averageText = averageText;
    this.coinsText = coinsText;
    this.indexText = indexText;
    this.nameText = nameText;
  }
}
