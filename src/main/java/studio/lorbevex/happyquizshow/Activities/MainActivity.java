/*
 * Builds MainBottomBarBinding by hand from activity_main and makes its toolbar the action bar.
 * Every bottom-bar selection goes to showTab, which creates a new fragment and replaces whatever
 * mainContainer holds. Returning true from the listener marks the item as selected.
 */
package studio.lorbevex.happyquizshow.Activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.databinding.MainBottomBarBinding;
import app.profile.HomeFragment;
import app.profile.LeaderboardFragment;
import app.profile.ProfileFragment;
import app.profile.WalletFragment;

import studio.lorbevex.happyquizshow.R;

/**
 * The main screen: the bottom bar switches mainContainer between Home, Leaderboard, Wallet and
 * Profile; Home shows first.
 */
public class MainActivity extends AppCompatActivity {

    public MainBottomBarBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        binding = new MainBottomBarBinding(findViewById(R.id.main_root),
                findViewById(R.id.body), findViewById(R.id.bottomBar),
                findViewById(R.id.mainContainer), findViewById(R.id.toolbar));
        setSupportActionBar(binding.toolbar);

        binding.bottomBar.setOnItemSelectedListener(position -> {
            showTab(position);
            return true;
        });
        // Only a fresh start adds Home. After recreation the FragmentManager restores the fragment
        // that was in mainContainer, and adding Home here would replace it.
        if (savedInstanceState == null) {
            showTab(0);
        }
    }

    /** Shows the tab at position in mainContainer. */
    public void showTab(int position) {
        Fragment tab;
        // Any position other than 1, 2 or 3, including 0 and negatives, falls through to Home.
        if (position == 1) {
            tab = new LeaderboardFragment();
        } else if (position == 2) {
            tab = new WalletFragment();
        } else if (position == 3) {
            tab = new ProfileFragment();
        } else {
            tab = new HomeFragment();
        }
        // Leaderboard and Wallet hide this bar for their own toolbars; the other tabs show it.
        getSupportActionBar().show();
        // Without addToBackStack, Back does not step through tabs. Because each switch makes a new
        // instance, the old tab's state is dropped.
        getSupportFragmentManager().beginTransaction().replace(R.id.mainContainer, tab).commit();
    }
}
