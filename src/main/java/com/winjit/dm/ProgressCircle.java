/*
 * A TextView that draws a progress arc over its normal text. setProgress stores the value and
 * invalidates, and onDraw paints the text first, then the arc inside the view's bounds.
 */
package com.winjit.dm;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.ColorResources;

/**
 * The floating view's face: its text (the queue count) inside an arc that grows clockwise from
 * the top with the overall progress, 0 to 100.
 */
public class ProgressCircle extends TextView
{
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF bounds = new RectF();
	private int progress;

	@SuppressWarnings("deprecation")
	public ProgressCircle(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		paint.setStyle(Paint.Style.STROKE);
		// A 4 dp stroke, converted to pixels with the screen density.
		paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
		paint.setColor(getResources().getColor(ColorResources.dm_progress));
	}

	public void setProgress(int progress)
	{
		this.progress = progress;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		// Insetting by half the stroke keeps the arc's outer edge inside the view instead of
		// clipped.
		float inset = paint.getStrokeWidth() / 2;
		bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
		// -90 degrees is the top; at 3.6 degrees per percent, 25 draws a quarter circle and 100 a
		// full ring.
		canvas.drawArc(bounds, -90, progress * 3.6f, false, paint);
	}
}
