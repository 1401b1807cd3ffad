/*
 * Keeps final references to five views of a list screen: its root constraint layout, a recycler
 * view and three text views. Whoever inflates the layout supplies them all to the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ListScreenBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView adTextSpinWheelHome;

  @NonNull
  public final RecyclerView categoryList;

  @NonNull
  public final TextView inviteTextview;

  @NonNull
  public final TextView spinwheel;

  /**
   * Fourteen views are passed in but only five are kept. The coordinator layout, imageView3, the
   * numbered text views and view2/view3 get no field. Since most arguments share the TextView
   * type, their order is the only thing deciding which view lands in which field.
   */
  public ListScreenBinding(@NonNull ConstraintLayout rootView, @NonNull TextView adTextSpinWheelHome,
      @NonNull RecyclerView categoryList, @NonNull CoordinatorLayout clHome, @NonNull ImageView imageView3,
      @NonNull TextView inviteTextview, @NonNull TextView spinwheel,
      @NonNull TextView textView10, @NonNull TextView textView4,
      @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7,
      @NonNull View view2, @NonNull View view3) {
    this.rootView = rootView;
    this.adTextSpinWheelHome = adTextSpinWheelHome;
    this.categoryList = categoryList;
    this.inviteTextview = inviteTextview;
    this.spinwheel = spinwheel;
  }
}
