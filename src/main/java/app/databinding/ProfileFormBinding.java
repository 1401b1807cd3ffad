/*
 * Holds final references to every input and control of a scrollable profile form, so calling code
 * can read the edit texts and wire the two buttons without looking views up. All thirteen
 * constructor arguments are stored and none is dropped.
 */
package app.databinding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ProfileFormBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final EditText firstNameInput;

  @NonNull
  public final EditText lastNameInput;

  /**
   * Filled from the changeLink argument, not from a view named like the field.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final EditText addressInput;

  @NonNull
  public final EditText cityInput;

  @NonNull
  public final CircleImageView avatarImage;

  /**
   * Filled from the memberText argument.
   */
  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final EditText notesInput;

  /**
   * Parameter names differ from field names: each xxxEdit goes into xxxInput, and profileImage
   * into avatarImage. Six arguments share the EditText type, so the compiler cannot catch a
   * misordered call, and the position of each argument alone decides its field.
   */
  public ProfileFormBinding(@NonNull ScrollView rootView, @NonNull EditText firstNameEdit,
      @NonNull EditText lastNameEdit, @NonNull TextView changeLink, @NonNull EditText phoneEdit,
      @NonNull Button saveButton, @NonNull EditText addressEdit, @NonNull EditText cityEdit,
      @NonNull CircleImageView profileImage, @NonNull TextView memberText,
      @NonNull Toolbar toolbar, @NonNull Button cancelButton, @NonNull EditText notesEdit) {
    this.rootView = rootView;
    this.firstNameInput = firstNameEdit;
    this.lastNameInput = lastNameEdit;
    this.titleText = changeLink;
    this.phoneInput = phoneEdit;
    this.saveButton = saveButton;
    this.addressInput = addressEdit;
    this.cityInput = cityEdit;
    this.avatarImage = profileImage;
    this.subtitleText = memberText;
    this.toolbar = toolbar;
    this.cancelButton = cancelButton;
    this.notesInput = notesEdit;
  }
}
