/*
 * A text view that shows at most two lines ending in a coloured "...see more " and, on tap,
 * animates its height open to the full text or back to two lines. init caps the lines and
 * registers the view as its own click listener, and onLayout decides whether the text is long
 * enough to need the ending. onClick measures the current and target heights and runs one shared
 * ValueAnimator whose updates write the layout height directly. The animator's start and end
 * callbacks switch maxLines and swap between the full text and the ellipsized copy, with
 * isCollapsing tracking which direction a run goes.
 */
package studio.lorbevex.happyquizshow;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.Keep;

import androidx.appcompat.widget.AppCompatTextView;

@Keep
public class ExpandableTextView extends AppCompatTextView implements View.OnClickListener{

    /**
     * Its length, 12, is the number of characters overwritten at the end of line two and also
     * enters the length check in ellipsizeColored.
     */
    private static final String POSTFIX = "...see more ";
    private final int COLLAPSED_MAX_LINES = 2;
    /**
     * True while a run is shrinking the view. onAnimationEnd uses it to restore the two-line cap
     * only after a collapse.
     */
    private boolean isCollapsing;
    private ValueAnimator mAnimator;
    /**
     * Unmodified text from the last external setText. deEllipsize restores it after
     * ellipsizeColored has overwritten the tail.
     */
    private CharSequence mOriginalText;

    public ExpandableTextView(Context context) {
        super(context);
        init();
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setMaxLines(COLLAPSED_MAX_LINES);
        setOnClickListener(this);
        initAnimator();
    }

    private void initAnimator() {
        // The -1 values are replaced through setIntValues in onClick before every start. 450 ms is
        // the duration for both directions.
        mAnimator = ValueAnimator.ofInt(-1, -1).setDuration(450);
        mAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // Each frame writes the animated value as a fixed pixel height, which forces a new
                // layout pass.
                ExpandableTextView.this.updateHeight(((Integer) valueAnimator.getAnimatedValue()).intValue());
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {

            // Collapsed state is read from maxLines. When collapsed, the cap is lifted and the
            // full text restored at the start so the growing height reveals real lines; otherwise
            // the run is a collapse and keeps the expanded text until the end.
            public void onAnimationStart(Animator animator) {
                if (ExpandableTextView.this.isCollapsed()) {
                    ExpandableTextView.this.isCollapsing = false;
                    ExpandableTextView.this.setMaxLines(Integer.MAX_VALUE);
                    ExpandableTextView.this.deEllipsize();
                    return;
                }
                isCollapsing = true;
            }

            public void onAnimationEnd(Animator animator) {
                // After a collapse, the two-line cap and the ending are reapplied only once the
                // height has finished shrinking, so the text does not snap to two lines mid-run.
                if (!ExpandableTextView.this.isCollapsed() && ExpandableTextView.this.isCollapsing) {
                    ExpandableTextView.this.setMaxLines(COLLAPSED_MAX_LINES);
                    ExpandableTextView.this.ellipsizeColored();
                    ExpandableTextView.this.isCollapsing = false;
                }
                // Height goes back to WRAP_CONTENT after every run, so later text or width changes
                // resize the view normally.
                ExpandableTextView.this.setWrapContent();
            }
        });
    }

    private void setWrapContent() {
        ViewGroup.LayoutParams mparam = getLayoutParams();
        mparam.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        setLayoutParams(mparam);
    }

    /**
     * Any cap other than Integer.MAX_VALUE counts as collapsed. Within this class, only
     * onAnimationStart sets that value.
     */
    private boolean isCollapsed() {
        return Integer.MAX_VALUE != getMaxLines();
    }

    /**
     * External setText calls pass through here and keep mOriginalText current. Internal rewrites
     * use setTextNoCaching, so the ellipsized copy never replaces the stored original.
     */
    public void setText(CharSequence charSequence, BufferType bufferType) {
        this.mOriginalText = charSequence;
        super.setText(charSequence, bufferType);
    }

    /**
     * A tap during a run reverses it instead of starting a new one, and animatorReverse flips
     * isCollapsing so the end callback matches the new direction.
     */
    public void onClick(View view) {
        if (mAnimator.isRunning()) {
            animatorReverse();
            return;
        }
        int closedHeight,openHeight;

        // Starts from the present measured height. For example, collapsed at 120 px with a full
        // layout of 300 px and 16 px of compound padding, the run goes from 120 to 316.
        closedHeight = getHeight();
       openHeight = animateTo();

        mAnimator.setIntValues(new int[]{closedHeight, openHeight});
        animatorStart();
    }

    // Target height: the full text when collapsed, the first collapsed lines otherwise
    private int animateTo() {
        if (this.isCollapsed()) {
            // Layout height covers all lines, and getPaddingHeight adds the compound top and
            // bottom padding.
            return getLayout().getHeight() + this.getPaddingHeight();
        }
        // The bottom of line index 1, which is the second line, plus the layout's bottom padding
        // gives the two-line height.
        return getLayout().getLineBottom(COLLAPSED_MAX_LINES - 1) + getLayout().getBottomPadding() + this.getPaddingHeight();
    }

    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Text of two lines or fewer needs no ending or toggle, so the original text is shown and
        // the view stops taking clicks.
        if (getLineCount() <= COLLAPSED_MAX_LINES) {
            deEllipsize();
            setClickable(false);
            return;
        }
        setClickable(true);
        // Re-ellipsizes after each layout pass while collapsed and idle. It is skipped during a
        // run so the text is not rewritten while heights change.
        if (!this.mAnimator.isRunning() && isCollapsed()) {
            ellipsizeColored();
        }
    }

    private int getPaddingHeight() {
        return getCompoundPaddingBottom() + getCompoundPaddingTop();
    }

    // Replaces the end of the last visible line with the coloured postfix
    private void ellipsizeColored() {
        // Character offset just past the end of the second line.
        int lineEnd = getLayout().getLineEnd(COLLAPSED_MAX_LINES - 1);
        CharSequence text = getText();
        // Proceeds only if line two holds at least 8 characters (12 minus 4). For a 30-character
        // second line ending at offset 95, offsets 83 to 95 are replaced by the postfix and
        // coloured black.
        if (getLayout().getLineEnd(COLLAPSED_MAX_LINES - 1) - getLayout().getLineStart(COLLAPSED_MAX_LINES - 1) + 4 >= POSTFIX.length()) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
            spannableStringBuilder.replace(lineEnd - POSTFIX.length(), lineEnd, POSTFIX);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.BLACK), lineEnd - POSTFIX.length(), lineEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Goes through setTextNoCaching so mOriginalText keeps the full text.
            setTextNoCaching(spannableStringBuilder);
        }
    }

    public void setTextNoCaching(CharSequence charSequence) {
        super.setText(charSequence, BufferType.NORMAL);
    }

    private void deEllipsize() {
        super.setText(this.mOriginalText);
    }

    private void animatorReverse() {
        // Flips the direction flag before reversing. A reversed expansion then ends with the cap
        // restored, and a reversed collapse ends expanded.
        isCollapsing = isCollapsing ? false : true;
        this.mAnimator.reverse();
    }

    private void animatorStart() {
        this.mAnimator.start();
    }

    private void updateHeight(int height) {
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        // A fixed pixel height is set on every frame; setWrapContent undoes it when the run ends.
        layoutParams.height = height;
        setLayoutParams(layoutParams);
    }
}
