/*
 * Shows a six-part gradient title, plays one of ten randomly chosen entrance animation patterns on
 * the parts, then opens SignIn after a fixed delay and finishes itself. Everything happens in
 * onCreate, in a set order. The views are looked up first, because the shared shader and the
 * animations are applied to them. The animations are loaded before the random branch starts any of
 * them. The delayed hand-off is scheduled last and runs whether or not the chosen animations have
 * ended.
 */
package studio.lorbevex.happyquizshow.Activities;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Random;

import studio.lorbevex.happyquizshow.R;

public class Splash_Screen extends AppCompatActivity {

    public String logTag = "Splash_Screen";
    /**
     * The six TextViews that together spell the splash title. Each is animated on its own, so a
     * branch below can send neighbouring parts in different directions.
     */
    public TextView splashTextOw, splashTextSh, splashTextIz, splashTextQu, splashTextPy, splashTextHap;

    /**
     * Loaded once per onCreate from anim resources and shared by every branch, so one Animation
     * instance can run on several views at the same time.
     */
    public Animation fadeIn, bounce, slideUp, slideDown, moveLeftToRight, moveRightToLeft, blinkAnimation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash__screen);
        // With NOSENSOR, the physical orientation sensor does not decide the screen orientation
        // while the splash is showing.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
        splashTextHap = findViewById(R.id.splash_text_hap);
        splashTextPy = findViewById(R.id.splash_text_py);
        splashTextQu = findViewById(R.id.splash_text_qu);
        splashTextIz = findViewById(R.id.splash_text_iz);
        splashTextSh = findViewById(R.id.splash_text_sh);
        splashTextOw = findViewById(R.id.splash_text_ow);

        Paint paintHapPy = splashTextHap.getPaint();
        float widthHapPy = paintHapPy.measureText("");
        int colorsHapPy[] = {Color.parseColor("#00FF00"), Color.parseColor("#FF0000"), Color.parseColor("#0000FF")};
        // One LinearGradient is built from the first view's paint and text size and then set on
        // all six paints, so every part draws with the same colour ramp. CLAMP repeats the end
        // colours beyond the gradient's span.
        Shader shaderHapPy = new LinearGradient(0, 0, widthHapPy, splashTextHap.getTextSize(), colorsHapPy/*gradient colors*/, null, Shader.TileMode.CLAMP);
        splashTextHap.getPaint().setShader(shaderHapPy);
        splashTextPy.getPaint().setShader(shaderHapPy);
        splashTextQu.getPaint().setShader(shaderHapPy);
        splashTextIz.getPaint().setShader(shaderHapPy);
        splashTextSh.getPaint().setShader(shaderHapPy);
        splashTextOw.getPaint().setShader(shaderHapPy);

        // load the animation
        moveLeftToRight = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.move_l_t_r);
        moveRightToLeft = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.move_r_t_l);
        slideDown = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down);
        slideUp = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);
        bounce = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
        blinkAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);
        fadeIn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
        AnimationUtils.loadAnimation(getApplicationContext(), R.anim.sequential);
        AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in);
        // nextInt(10) yields 0 to 9 with equal chance, and each value matches exactly one of the
        // ten branches below, so there is no unhandled case. For example, 3 alternates the parts
        // between right-to-left and left-to-right.
        int number = new Random().nextInt(10);
        Log.e(logTag, "onCreate: number: " + number);
        if (number == 0) {
            splashTextHap.startAnimation(fadeIn);
            splashTextPy.startAnimation(fadeIn);
            splashTextQu.startAnimation(fadeIn);
            splashTextIz.startAnimation(fadeIn);
            splashTextSh.startAnimation(fadeIn);
            splashTextOw.startAnimation(fadeIn);
        } else if (number == 1) {
            splashTextHap.startAnimation(fadeIn);
            splashTextHap.startAnimation(bounce);
            splashTextHap.startAnimation(slideDown);
            splashTextPy.startAnimation(fadeIn);
            splashTextPy.startAnimation(bounce);
            splashTextPy.startAnimation(slideDown);
            splashTextQu.startAnimation(fadeIn);
            splashTextQu.startAnimation(bounce);
            splashTextQu.startAnimation(slideDown);
            splashTextIz.startAnimation(fadeIn);
            splashTextIz.startAnimation(bounce);
            splashTextIz.startAnimation(slideDown);
            splashTextSh.startAnimation(fadeIn);
            splashTextSh.startAnimation(bounce);
            splashTextSh.startAnimation(slideDown);
            splashTextOw.startAnimation(fadeIn);
            splashTextOw.startAnimation(bounce);
            splashTextOw.startAnimation(slideDown);
        } else if (number == 2) {
            splashTextHap.startAnimation(slideUp);
            splashTextPy.startAnimation(slideUp);
            splashTextQu.startAnimation(slideUp);
            splashTextIz.startAnimation(slideUp);
            splashTextSh.startAnimation(slideUp);
            splashTextOw.startAnimation(slideUp);
        } else if (number == 3) {
            // Directions alternate part by part, starting with right-to-left, so the pieces enter
            // from both sides interleaved.
            splashTextHap.startAnimation(moveRightToLeft);
            splashTextPy.startAnimation(moveLeftToRight);
            splashTextQu.startAnimation(moveRightToLeft);
            splashTextIz.startAnimation(moveLeftToRight);
            splashTextSh.startAnimation(moveRightToLeft);
            splashTextOw.startAnimation(moveLeftToRight);
        } else if (number == 4) {
            splashTextHap.startAnimation(bounce);
            splashTextPy.startAnimation(bounce);
            splashTextQu.startAnimation(bounce);
            splashTextIz.startAnimation(bounce);
            splashTextSh.startAnimation(bounce);
            splashTextOw.startAnimation(bounce);
        } else if (number == 5) {
            // The parts move in pairs: the first two come from the right, the middle two slide up
            // and the last two come from the left.
            splashTextHap.startAnimation(moveRightToLeft);
            splashTextPy.startAnimation(moveRightToLeft);
            splashTextQu.startAnimation(slideUp);
            splashTextIz.startAnimation(slideUp);
            splashTextSh.startAnimation(moveLeftToRight);
            splashTextOw.startAnimation(moveLeftToRight);
        } else if (number == 6) {
            splashTextHap.startAnimation(slideDown);
            splashTextPy.startAnimation(slideDown);
            splashTextQu.startAnimation(slideDown);
            splashTextIz.startAnimation(slideDown);
            splashTextSh.startAnimation(slideDown);
            splashTextOw.startAnimation(slideDown);
        } else if (number == 7) {
            // The outer four parts bounce while the middle two blink.
            splashTextHap.startAnimation(bounce);
            splashTextPy.startAnimation(bounce);
            splashTextQu.startAnimation(blinkAnimation);
            splashTextIz.startAnimation(blinkAnimation);
            splashTextSh.startAnimation(bounce);
            splashTextOw.startAnimation(bounce);
        } else if (number == 8) {
            splashTextHap.startAnimation(blinkAnimation);
            splashTextPy.startAnimation(blinkAnimation);
            splashTextQu.startAnimation(blinkAnimation);
            splashTextIz.startAnimation(blinkAnimation);
            splashTextSh.startAnimation(blinkAnimation);
            splashTextOw.startAnimation(blinkAnimation);
        } else if (number == 9) {
            // Mixes all four movements, mirrored: the outer parts slide up, the next parts slide
            // down and the middle two cross horizontally.
            splashTextHap.startAnimation(slideUp);
            splashTextPy.startAnimation(slideDown);
            splashTextQu.startAnimation(moveRightToLeft);
            splashTextIz.startAnimation(moveLeftToRight);
            splashTextSh.startAnimation(slideDown);
            splashTextOw.startAnimation(slideUp);
        }

        // new Handler() uses the looper of the thread running onCreate, which is the UI thread.
        // run() therefore executes on that thread 2100 ms later, independent of how long the
        // animations last.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                /* Creating an Intent object for SignIn activity */
                Intent intent = new Intent(Splash_Screen.this, SignIn.class);
                startActivity(intent);
                // finish removes the splash from the back stack, so pressing Back in SignIn does
                // not return here.
                finish();
            }
        }, 2100);
    }

}
