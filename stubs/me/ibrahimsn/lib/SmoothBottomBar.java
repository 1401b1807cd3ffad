package me.ibrahimsn.lib;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for SmoothBottomBar, a plain bottom navigation bar: its items are the text views the
 * layout puts in it; tapping one makes it the active item (bold and opaque, the others faded) and
 * tells the listener.
 */
public class SmoothBottomBar extends LinearLayout {

    private OnItemSelectedListener listener;
    private int activeIndex;

    public SmoothBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Items are the child views here, while the real bar builds its items from a menu resource
        // and draws them itself.
        for (int i = 0; i < getChildCount(); i++) {
            final int index = i;
            getChildAt(i).setOnClickListener(v -> {
                setItemActiveIndex(index);
                if (listener != null) {
                    listener.onItemSelect(index);
                }
            });
        }
        setItemActiveIndex(0);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public int getItemActiveIndex() {
        return activeIndex;
    }

    public void setItemActiveIndex(int index) {
        activeIndex = index;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setAlpha(i == index ? 1f : 0.6f);
            if (getChildAt(i) instanceof TextView) {
                ((TextView) getChildAt(i)).setTypeface(null, i == index ? Typeface.BOLD : Typeface.NORMAL);
            }
        }
    }
}
