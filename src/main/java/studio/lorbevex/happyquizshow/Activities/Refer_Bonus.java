/*
 * Builds its binding from activity_refer_bonus, attaches ReferBonusAdapter and fills users once
 * from the "used_refer_codes" entries under the player's code. The adapter holds the same
 * ArrayList that the callback appends to, so notifyDataSetChanged is enough to show the new rows.
 */
package studio.lorbevex.happyquizshow.Activities;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.RecyclerToolbarBinding;

import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;

import studio.lorbevex.happyquizshow.Adaptor.ReferBonusAdapter;
import studio.lorbevex.happyquizshow.Models.User;
import studio.lorbevex.happyquizshow.R;

/**
 * The referral bonus list: the friends who joined with the player's code, each to be claimed once
 * for 30 coins.
 */
public class Refer_Bonus extends AppCompatActivity {

    public RecyclerToolbarBinding binding;
    public ArrayList<User> users = new ArrayList<>();
    public ReferBonusAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refer_bonus);
        binding = new RecyclerToolbarBinding(findViewById(R.id.refer_bonus_root),
                findViewById(R.id.root_layout2), findViewById(R.id.cl_refer_bonus),
                findViewById(R.id.content_layout), findViewById(R.id.refer_bonus_list),
                findViewById(R.id.refer_bonus_toolbar));
        binding.toolbar.setTitle("Referral Bonus");

        adapter = new ReferBonusAdapter(this, users);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);

        String email = getSharedPreferences(getPackageName(), MODE_PRIVATE).getString("email", "");
        // Same rule as ReferralFragment: the part before the last '@'. An email without '@' makes
        // substring throw.
        String referCode = email.substring(0, email.lastIndexOf("@"));
        // Scoped to this activity by the Task API, so a result that arrives after the activity
        // stops is not applied.
        FirebaseFirestore.b().a("refer_code").g(referCode).a("used_refer_codes").a().addOnSuccessListener(this, result -> {
            for (c.e.c.w.u friend : result) {
                users.add(friend.b(User.class));
            }
            adapter.notifyDataSetChanged();
            // Only tells the player; the empty list stays on screen.
            if (users.isEmpty()) {
                Toast.makeText(this, "No friends joined with your code yet", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
