/*
 * The button starts FirebaseAuth sign-in. On success the listener saves three strings, starts
 * MainActivity and finishes, so Back from the main screen does not return here.
 */
package studio.lorbevex.happyquizshow.Activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.auth.FirebaseAuth;

import studio.lorbevex.happyquizshow.R;

/**
 * Signs the player in, keeps the account's email, name and token in the preferences named after
 * the package, and opens MainActivity.
 */
public class SignIn extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);

        findViewById(R.id.sign_in_button).setOnClickListener(v ->
                FirebaseAuth.getInstance().signIn().addOnSuccessListener(this, user -> {
                    SharedPreferences.Editor editor = getSharedPreferences(getPackageName(), MODE_PRIVATE).edit();
                    editor.putString("email", user.getEmail());
                    editor.putString("name", user.getDisplayName());
                    editor.putString("token", user.getIdToken());
                    // apply() writes to disk later but updates the in-memory preferences at once,
                    // so MainActivity's fragments read the new values from the same file.
                    editor.apply();
                    startActivity(new Intent(SignIn.this, MainActivity.class));
                    finish();
                }));
    }
}
