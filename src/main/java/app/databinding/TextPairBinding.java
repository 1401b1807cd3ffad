/*
 * Keeps the two text views of a small row layout; the root layout passed to the constructor is not
 * kept.
 */
package app.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class TextPairBinding {
  @NonNull
  public final TextView coinText;

  @NonNull
  public final TextView packText;

  public TextPairBinding(@NonNull LinearLayout rootView, @NonNull TextView coinText,
      @NonNull TextView packText) {
    this.coinText = coinText;
    this.packText = packText;
  }
}
