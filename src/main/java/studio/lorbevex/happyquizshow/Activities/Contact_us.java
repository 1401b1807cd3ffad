/*
 * Lets the user write a subject and message and hands them to an email app as a mailto link, with
 * the stored name and email appended. onCreate loads a banner ad and reads the saved profile from
 * the app's private SharedPreferences. onClick checks connectivity and then calls sendEmail, which
 * reads the profile again, checks both fields and starts a chooser. onDestroy destroys the ad
 * view.
 */
package studio.lorbevex.happyquizshow.Activities;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Keep;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.firebase.auth.FirebaseAuth;

import studio.lorbevex.happyquizshow.Connectivity_Info;
import studio.lorbevex.happyquizshow.R;

@Keep
public class Contact_us extends AppCompatActivity implements View.OnClickListener {
    /**
     * Profile values cached from SharedPreferences; they keep "" when no token key is stored.
     */
    public String tokenn = "", name = "", uid, email = "";
    private EditText editTextSubject;
    private EditText editTextMessage;
    private Button buttonSend;
    private AdView adView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);

        editTextSubject = findViewById(R.id.editTextSubject);
        editTextMessage = findViewById(R.id.edittextmessage);

        buttonSend = findViewById(R.id.buttonSend);


        adView = new AdView(this, getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);

        LinearLayout adContainer = findViewById(R.id.banner_container_contact);
        adContainer.addView(adView);
        adView.loadAd();

        uid = FirebaseAuth.getInstance().a();
        SharedPreferences sharedPreferences = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        // The three values are read only when a token key exists; otherwise they keep their empty
        // defaults.
        if (sharedPreferences.contains("token")) {
            tokenn = sharedPreferences.getString("token", "");
            name = sharedPreferences.getString("name", "");
            email = sharedPreferences.getString("email", "");
        }


        buttonSend.setOnClickListener(this);

    }

    @Override
    public void onDestroy() {
        // The ad view is destroyed before the activity's own teardown.
        adView.destroy();
        super.onDestroy();
    }

    @SuppressLint("QueryPermissionsNeeded")
    private void sendEmail() {


        SharedPreferences sharedPreferences = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        // With no stored token the screen finishes instead of composing, so mail is composed only
        // for a saved profile.
        if (sharedPreferences.contains("token")) {
            tokenn = sharedPreferences.getString("token", "");
            name = sharedPreferences.getString("name", "");
            email = sharedPreferences.getString("email", "");
        } else {
            finish();
            return;
        }

        //Getting content for email
        String supportEmail = "support@mailbox.example";

        String user_name = name;
        String subject = editTextSubject.getText().toString().trim();

        String message = editTextMessage.getText().toString().trim();
        // Footer with the saved name and email, added to the body after two line breaks once both
        // fields pass their checks.
        String source = "Via" + "\n" + "username: " + user_name + "\n" + "Email Id: " + this.email + "\n" + "App Version: " + "1.11";

        // Subject is checked before message, so a form with both empty reports only the subject.
        if (subject.isEmpty()) {
            Toast.makeText(this, "Please add Subject", Toast.LENGTH_SHORT).show();
            return;
        }

        if (message.isEmpty()) {
            Toast.makeText(this, "Please Add some message", Toast.LENGTH_SHORT).show();
            return;
        }
        message = message + "\n" + "\n" + source;


        // Subject and body are percent-encoded with Uri.encode, so spaces, newlines and & do not
        // break the mailto query.
        String encoded_Subject = Uri.encode(subject);


        StringBuilder uriText = new StringBuilder();
        uriText.append("mailto:").append(supportEmail);
        uriText.append("?&subject=").append(encoded_Subject);
        uriText.append("&body=").append(Uri.encode(message));

        //Creating intent to send email
        Intent emailIntent = new Intent(Intent.ACTION_VIEW);
        // The ACTION_VIEW mailto intent goes through a chooser; if no app can take it, the
        // ActivityNotFoundException becomes a toast.
        emailIntent.setData(Uri.parse(uriText.toString()));

        try {
            //Starting email app
            startActivity(Intent.createChooser(emailIntent, "Send email..."));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "Activity Not Found", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onClick(View view) {
        //Calling send email function
        if (!Connectivity_Info.isDeviceOnline(this)) {
            Toast.makeText(this, "Internet Not Connected", Toast.LENGTH_SHORT).show();
        } else {
            sendEmail();
        }


    }
}
