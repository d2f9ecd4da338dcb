/*
 * Builds a vertical captcha panel in code: a title, a drawn puzzle, a 0 to 100 slider, a status
 * line and a refresh line. reset picks a random gap position in slider steps. Moving the slider
 * redraws the puzzle, touching it starts a timer, and releasing it calls check, which compares the
 * release position with the gap. check either passes, counts a miss and shows a new picture, or
 * disables the slider after the configured number of misses. The listener's answers become the
 * status text, and after a pass, further releases and refresh clicks do nothing.
 */
package com.obvadex.ads.mediation.v2.safe.captcha;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.obvadex.ads.mediation.v2.common.global.DnGlobalConfigParams;
import com.obvadex.ads.mediation.v2.common.utils.DnDensityUtils;

import java.util.Random;

/**
 * Slider puzzle captcha shown before a reward video (DnSafeCaptchaActivity): the slider moves the
 * piece along the picture, and releasing it within a few steps of the gap passes. Every miss counts;
 * the safeVerifyMaxNum-th miss ends the captcha. The listener's answers are shown as the status line.
 */
public class DnCaptchaView extends LinearLayout {

    /**
     * Each method returns the text for the status line; with no listener set, the status line is
     * set to null.
     */
    public interface CaptchaListener {
        /**
         * @param time milliseconds the user took for the passing slide
         */
        String onAccess(long time);

        String onFailed(int failCount);

        String onMaxFailed();
    }

    /** How far (in slider steps of 100) the piece may end from the gap and still pass. */
    private static final int TOLERANCE = 3;

    private final Random mRandom = new Random();
    private final PuzzleView mPuzzleView;
    private final DnTextSeekBar mSeekBar;
    private final TextView mStatusTv;
    private CaptchaListener mCaptchaListener;
    /**
     * Gap position in slider steps, 30 to 90, written by reset and read by check and PuzzleView.
     */
    private int mGapProgress;
    /**
     * Misses since the view was created; reset does not clear it, so a new picture keeps the
     * count.
     */
    private int mFailCount;
    /**
     * Uptime when the current slide began; the pass time is measured from it.
     */
    private long mSlideStart;
    /**
     * Set on the first pass and never cleared; it blocks later checks and refreshes.
     */
    private boolean mPassed;

    public DnCaptchaView(Context context) {
        this(context, null);
    }

    public DnCaptchaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        int padding = DnDensityUtils.dp2px(context, 12);
        setPadding(padding, padding, padding, padding);

        TextView titleTv = new TextView(context);
        titleTv.setText("安全验证");
        titleTv.setTextColor(Color.parseColor("#333333"));
        titleTv.setGravity(Gravity.CENTER);
        addView(titleTv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mPuzzleView = new PuzzleView(context);
        addView(mPuzzleView, new LayoutParams(LayoutParams.MATCH_PARENT, DnDensityUtils.dp2px(context, 160)));

        mSeekBar = new DnTextSeekBar(context, null);
        // A max of 100 matches the percentage scale that PuzzleView and mGapProgress use.
        mSeekBar.setMax(100);
        mSeekBar.setBackgroundColor(Color.parseColor("#1F6FD1"));
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Redraws so the piece follows the thumb; the gap stays where reset put it.
                mPuzzleView.invalidate();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                mSlideStart = SystemClock.uptimeMillis();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Only the release position is judged, never the progress during the slide.
                check(seekBar.getProgress());
            }
        });
        addView(mSeekBar, new LayoutParams(LayoutParams.MATCH_PARENT, DnDensityUtils.dp2px(context, 40)));

        mStatusTv = new TextView(context);
        mStatusTv.setTextColor(Color.parseColor("#D0342C"));
        mStatusTv.setGravity(Gravity.CENTER);
        addView(mStatusTv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        TextView refreshTv = new TextView(context);
        refreshTv.setText("换一张");
        refreshTv.setTextColor(Color.parseColor("#1F6FD1"));
        refreshTv.setGravity(Gravity.CENTER);
        refreshTv.setOnClickListener(v -> onCaptchaViewClick(this, v));
        addView(refreshTv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // The first gap is picked only after mSeekBar and mPuzzleView exist, since reset uses
        // both.
        reset();
    }

    public void setCaptchaListener(CaptchaListener captchaListener) {
        mCaptchaListener = captchaListener;
    }

    /**
     * The "换一张" line: a new picture, the slider back at the start.
     */
    public static void onCaptchaViewClick(DnCaptchaView view, View v) {
        // After a pass the picture and slider stay as they are.
        if (!view.mPassed) {
            view.mStatusTv.setText("");
            view.reset();
        }
    }

    private void reset() {
        // nextInt(61) gives 0 to 60, so the gap lies between 30 and 90; a draw of 27 puts it at
        // 57.
        mGapProgress = 30 + mRandom.nextInt(61);
        mSeekBar.setProgress(0);
        // The explicit redraw covers the case where the progress was already 0 and no change
        // callback fires.
        mPuzzleView.invalidate();
    }

    private void check(int progress) {
        if (mPassed) {
            return;
        }
        // With the gap at 57 and a tolerance of 3, a release from 54 to 60 passes, while 53 or 61
        // is a miss.
        if (Math.abs(progress - mGapProgress) <= TOLERANCE) {
            mPassed = true;
            mSeekBar.setEnabled(false);
            // Milliseconds of uptime from the touch that started this slide to its release.
            String answer = mCaptchaListener == null ? null : mCaptchaListener.onAccess(SystemClock.uptimeMillis() - mSlideStart);
            mStatusTv.setText(answer);
            return;
        }
        mFailCount++;
        String answer;
        // With safeVerifyMaxNum set to 3, the first two misses call onFailed with 1 and 2 and show
        // a new picture; the third calls onMaxFailed and disables the slider without a reset.
        if (mFailCount >= DnGlobalConfigParams.getInstance().safeVerifyMaxNum) {
            mSeekBar.setEnabled(false);
            answer = mCaptchaListener == null ? null : mCaptchaListener.onMaxFailed();
        } else {
            answer = mCaptchaListener == null ? null : mCaptchaListener.onFailed(mFailCount);
            reset();
        }
        mStatusTv.setText(answer);
    }

    /**
     * The picture: a gap at the target place and the piece where the slider puts it.
     */
    private class PuzzleView extends View {
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        PuzzleView(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int width = getWidth();
            int height = getHeight();
            canvas.drawColor(Color.parseColor("#7FB2E5"));
            // The piece is a square a third of the view's height, centred vertically.
            int piece = height / 3;
            int top = (height - piece) / 2;
            // The left edge ranges over width minus piece, so 100 puts the square flush right; for
            // example, width 600, height 300 and gap 57 give piece 100 and gapLeft 285.
            float gapLeft = (width - piece) * mGapProgress / 100f;
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.parseColor("#80000000"));
            canvas.drawRect(gapLeft, top, gapLeft + piece, top + piece, mPaint);
            // The piece uses the same scale, so a slider value equal to mGapProgress covers the
            // gap exactly.
            float pieceLeft = (width - piece) * mSeekBar.getProgress() / 100f;
            mPaint.setColor(Color.parseColor("#F5C542"));
            canvas.drawRect(pieceLeft, top, pieceLeft + piece, top + piece, mPaint);
            // The white outline is drawn after the fill so that it stays visible on top.
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(Color.WHITE);
            mPaint.setStrokeWidth(3);
            canvas.drawRect(pieceLeft, top, pieceLeft + piece, top + piece, mPaint);
        }
    }
}
