/*
 * Draws a fixed, centered white prompt across a SeekBar. The text is drawn after the bar's own
 * drawing, so it sits on top of the track and the thumb.
 */
package com.obvadex.ads.mediation.v2.safe.captcha;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.obvadex.ads.mediation.adsdk.R;
import com.obvadex.ads.mediation.v2.common.utils.DnDensityUtils;

/**
 * 自定义AppCompatSeekBar，使得在拖动滑块的时候，上面还有文字
 */
class DnTextSeekBar extends AppCompatSeekBar {
	
	private Paint textPaint;
	
	public DnTextSeekBar(Context context) {
        this(context, null);
    }
	public DnTextSeekBar(Context context, AttributeSet attrs) {
	    // The theme's seekBarStyle attribute is passed as defStyleAttr, so the slider look applies
	    // without an XML style.
	    this(context, attrs, R.attr.seekBarStyle);
	}
	public DnTextSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
	    super(context, attrs, defStyleAttr);

	    textPaint = new Paint();
	    textPaint.setTextAlign(Paint.Align.CENTER);
	    // The 14sp size is converted to pixels, so the text follows the user's font scale.
	    textPaint.setTextSize(DnDensityUtils.sp2px(context,14.0F));
	    textPaint.setAntiAlias(true);
	    textPaint.setColor(Color.parseColor("#ffffff"));
	}

	@Override
	public void onDraw(Canvas canvas) {
	    super.onDraw(canvas);

	    Paint.FontMetrics fm = textPaint.getFontMetrics();

	    //计算基线
	    int y = (int) (getHeight()/2 - fm.top/2 -fm.bottom/2);

	    //绘制文本
	    canvas.drawText("向右滑动完成拼图验证得奖励",getWidth()/2,y,textPaint);

	}
}
