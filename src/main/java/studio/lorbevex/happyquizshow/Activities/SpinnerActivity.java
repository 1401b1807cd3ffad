/*
 * Sets activity_spinner as the content view and keeps its seven views in a SpinWheelBinding; no
 * listener or animation is attached to them here.
 */
package studio.lorbevex.happyquizshow.Activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.databinding.SpinWheelBinding;

import studio.lorbevex.happyquizshow.R;

/**
 * The spin wheel, opened after the Home ad. It shows the wheel; nothing spins it yet.
 */
public class SpinnerActivity extends AppCompatActivity {

    public SpinWheelBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spinner);
        binding = new SpinWheelBinding(findViewById(R.id.spin_root),
                findViewById(R.id.spin_background), findViewById(R.id.spin_middle_circle),
                findViewById(R.id.spin_outer_diamonds), findViewById(R.id.spin_outer_middle),
                findViewById(R.id.spin_arrow), findViewById(R.id.lucky_wheel));
    }
}
