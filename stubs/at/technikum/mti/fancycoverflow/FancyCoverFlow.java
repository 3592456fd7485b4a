// Stand-in for the FancyCoverFlow library's FancyCoverFlow: a Gallery that can draw a faded
// mirror image of each child below it.
package at.technikum.mti.fancycoverflow;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Gallery;

@SuppressWarnings("deprecation")
public class FancyCoverFlow extends Gallery {

	private static final int REFLECTION_ALPHA = 80;

	private boolean reflectionEnabled;
	private float reflectionRatio = 0.4f;
	private int reflectionGap = 20;

	public FancyCoverFlow(Context context) {
		super(context);
	}

	public FancyCoverFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FancyCoverFlow(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setReflectionEnabled(boolean reflectionEnabled) {
		this.reflectionEnabled = reflectionEnabled;
		invalidate();
	}

	/**
	 * Sets how much of the child's height, from its bottom, the reflection shows.
	 */
	public void setReflectionRatio(float reflectionRatio) {
		this.reflectionRatio = reflectionRatio;
		invalidate();
	}

	/**
	 * Sets the pixels between a child and its reflection.
	 */
	public void setReflectionGap(int reflectionGap) {
		this.reflectionGap = reflectionGap;
		invalidate();
	}

	/**
	 * Draws the child and, when reflection is enabled, its bottom part mirrored and translucent
	 * below it.
	 */
	@Override
	protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
		boolean more = super.drawChild(canvas, child, drawingTime);
		if (reflectionEnabled) {
			int top = child.getBottom() + reflectionGap;
			int height = (int) (child.getHeight() * reflectionRatio);
			int count = canvas.saveLayerAlpha(child.getLeft(), top, child.getRight(), top + height,
					REFLECTION_ALPHA);
			canvas.clipRect(child.getLeft(), top, child.getRight(), top + height);
			// Mirrors about the line halfway between the child's bottom and the reflection's top.
			canvas.translate(0, child.getBottom() + top);
			canvas.scale(1, -1);
			more |= super.drawChild(canvas, child, drawingTime);
			canvas.restoreToCount(count);
		}
		return more;
	}
}
