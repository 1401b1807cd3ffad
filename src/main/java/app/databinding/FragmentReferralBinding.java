/*
 * Holds the referral screen's views in final fields for ReferralFragment. ReferralFragment returns
 * rootView from onCreateView, fills the two text views and reads the code input and submit button.
 * The constructor only stores what it is given and finds no view itself, so each argument must
 * already come from the inflated layout.
 */
package app.databinding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class FragmentReferralBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView ownCodeText;

  @NonNull
  public final TextView referCountText;

  @NonNull
  public final EditText referCodeInput;

  @NonNull
  public final Button submitButton;

  public FragmentReferralBinding(@NonNull LinearLayout rootView, @NonNull TextView ownCodeText,
      @NonNull TextView referCountText, @NonNull EditText referCodeInput,
      @NonNull Button submitButton) {
    this.rootView = rootView;
    this.ownCodeText = ownCodeText;
    this.referCountText = referCountText;
    this.referCodeInput = referCodeInput;
    this.submitButton = submitButton;
  }
}
