/*
 * Bundles the root linear layout, an inner content layout, a recycler view and a Material toolbar
 * of one screen into final fields.
 */
package app.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

public final class RecyclerToolbarBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * rootLayout2 and coordinatorLayout are accepted but not kept. rootView and contentLayout are
   * both LinearLayout arguments, so swapping them still compiles.
   */
  public RecyclerToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout2, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull LinearLayout contentLayout, @NonNull RecyclerView recyclerView,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }
}
