package studio.lorbevex.happyquizshow.Activities;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.SpinWheelBinding;

import studio.lorbevex.happyquizshow.R;
import studio.lorbevex.happyquizshow.SpinWheel.LuckyWheelView;

/**
 * The spin wheel, opened after the Home ad. It shows the wheel; nothing spins it yet.
 */
public class SpinnerActivity extends AppCompatActivity {

    public SpinWheelBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spinner);
        binding = new SpinWheelBinding((ConstraintLayout) findViewById(R.id.spin_root),
                (ImageView) findViewById(R.id.spin_background), (ImageView) findViewById(R.id.spin_middle_circle),
                (ImageView) findViewById(R.id.spin_outer_diamonds), (ImageView) findViewById(R.id.spin_outer_middle),
                (ImageView) findViewById(R.id.spin_arrow), (LuckyWheelView) findViewById(R.id.lucky_wheel));
    }
}
