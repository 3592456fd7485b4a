/*
 * Fling handler that classifies a gesture as a left, right, up or down swipe and shows a matching
 * toast using the downloader's context. Horizontal directions are tested first. The method returns
 * true even when no direction matches or an exception is swallowed.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.Toast;

import com.winjit.dm.Downloader;

/**
 * Swipe gesture listener for file downloader. 
 */

public class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener
{
	/**
	 * A fling that moves more than 250 px vertically is rejected with false. As a result, an up or
	 * down swipe must travel over 120 px but no more than 250 px.
	 */
	private static final int SWIPE_MAX_OFF_PATH = 250;
	/**
	 * Example: x going from 400 to 250 moves 150 px, which is over 120; with velocityX -300, whose
	 * magnitude is over 200, the gesture counts as a left swipe.
	 */
	private static final int SWIPE_DISTANCE = 120;
	private static final int SWIPE_THRESHOLD_VELOCITY = 200;
	final Downloader downloader;
	public SwipeGestureListener(Downloader downloader)
	{
		this.downloader = downloader;
	}
 
	@Override
	public boolean onFling(MotionEvent start, MotionEvent finish, float velocityX, float velocityY)
	{
		try {
			if (Math.abs(start.getY() - finish.getY()) > SWIPE_MAX_OFF_PATH)
			{
				return false;
			}
			/* left */
			if (start.getX() - finish.getX() > SWIPE_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY)
			{
				Toast.makeText(downloader.context, "Left Swipe", Toast.LENGTH_SHORT).show();
			}
			/* right */
			else if (finish.getX() - start.getX() > SWIPE_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY)
			{
				Toast.makeText(downloader.context, "Right Swipe", Toast.LENGTH_SHORT).show();
			}
			else if (start.getY() - finish.getY() > SWIPE_DISTANCE && Math.abs(velocityY) > SWIPE_THRESHOLD_VELOCITY)
			{
				Toast.makeText(downloader.context, "up Swipe", Toast.LENGTH_SHORT).show();
			}
			else if (finish.getY() - start.getY() > SWIPE_DISTANCE && Math.abs(velocityY) > SWIPE_THRESHOLD_VELOCITY)
			{
				Toast.makeText(downloader.context, "down Swipe", Toast.LENGTH_SHORT).show();
			} 
		} catch (Exception e) {
		}
		return true;
	}
}
