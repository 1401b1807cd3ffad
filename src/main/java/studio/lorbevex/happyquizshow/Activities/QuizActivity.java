/*
 * Reads three string extras and shows them together in one TextView.
 */
package studio.lorbevex.happyquizshow.Activities;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import studio.lorbevex.happyquizshow.R;

/**
 * Opens the quiz of a pack: shows the category, the sub-category chosen in the spinner, if any, and
 * the pack it was given.
 */
public class QuizActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);

        String category = getIntent().getStringExtra("catname");
        String subCategory = getIntent().getStringExtra("spinner_value");
        // Example: catname "Science", spinner_value "Physics" and pack_id "3" give "Science /
        // Physics", then "Pack 3" on the next line. String concatenation turns a missing catname
        // or pack_id into "null".
        if (subCategory != null) {
            category = category + " / " + subCategory;
        }
        ((TextView) findViewById(R.id.quiz_pack_text)).setText(category + "\nPack " + getIntent().getStringExtra("pack_id"));
    }
}
