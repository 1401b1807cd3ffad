/*
 * onDraw fills the largest circle that fits the view, centered, in the wheelFace color.
 */
package studio.lorbevex.happyquizshow.SpinWheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import studio.lorbevex.happyquizshow.R;

/**
 * The spin wheel's face. Nothing spins it yet, so it only draws the wheel: a plain filled circle
 * (placeholder art).
 */
public class LuckyWheelView extends View {

    private final Paint facePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LuckyWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        facePaint.setColor(context.getResources().getColor(R.color.wheelFace));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example: a 300 by 200 view gives radius 100 centered at (150, 100), so the circle
        // touches the top and bottom edges.
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, facePaint);
    }
}
