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
  public final TextView titleText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView footerText;

  public ListScreenBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull RecyclerView recyclerView, @NonNull CoordinatorLayout mContainer, @NonNull ImageView bannerImage,
      @NonNull TextView noCoinsText, @NonNull TextView buyCoinsButton,
      @NonNull TextView ownedTitleText, @NonNull TextView emptyMessageText,
      @NonNull TextView footerText, @NonNull TextView currentVersionText, @NonNull TextView dateText,
      @NonNull View vDivider, @NonNull View dividerDmg) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.recyclerView = recyclerView;
    this.headerText = noCoinsText;
    this.footerText = buyCoinsButton;
  }
}
