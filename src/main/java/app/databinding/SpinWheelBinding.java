/*
 * Holds the root layout, the arrow image and the custom LuckyWheelView of a spin-wheel screen as
 * final fields.
 */
package app.databinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import studio.lorbevex.happyquizshow.SpinWheel.LuckyWheelView;

public final class SpinWheelBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final LuckyWheelView wheel;

  /**
   * Of the five ImageView arguments, only arrowImage is kept, so their order matters. The other
   * four image views are accepted and dropped.
   */
  public SpinWheelBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backgroundImage,
      @NonNull ImageView middleCircle, @NonNull ImageView outerDiamonds,
      @NonNull ImageView outerMiddle, @NonNull ImageView arrowImage, @NonNull LuckyWheelView wheel) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.wheel = wheel;
  }
}
