/*
 * Holds direct references to three views of one row layout, a button and two text views, which are
 * handed in by the constructor and kept as final fields.
 */
package app.databinding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class ButtonTextBinding {
  @NonNull
  public final Button claimButton;

  @NonNull
  public final TextView indexText;

  @NonNull
  public final TextView nameText;

  /**
   * The root layout and referImage are accepted but not stored, so they cannot be reached through
   * this object.
   */
  public ButtonTextBinding(@NonNull LinearLayout rootView, @NonNull Button claimButton,
      @NonNull ImageView referImage, @NonNull TextView indexText, @NonNull TextView nameText) {
    this.claimButton = claimButton;
    this.indexText = indexText;
    this.nameText = nameText;
  }
}
