/*
 * Groups the root constraint layout, a SmoothBottomBar navigation bar and the toolbar of a main
 * screen as final fields set once in the constructor.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import me.ibrahimsn.lib.SmoothBottomBar;

public final class MainBottomBarBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SmoothBottomBar bottomBar;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The body and mainContainer layouts are taken as arguments but not stored.
   */
  public MainBottomBarBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout body,
      @NonNull SmoothBottomBar bottomBar, @NonNull FrameLayout mainContainer,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.toolbar = toolbar;
  }
}
