/*
 * Drags the shared floating view with the finger, together with LongPressListener. Touch down
 * records where the finger sits relative to the view and clears the drag flags. Move events
 * reposition the view only after a long press has enabled dragging. Lift stores the final position
 * and snaps the view back to (40, 30) if it was dropped near an edge.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsoluteLayout;

import com.winjit.dm.DownloadManager;

public class DragTouchListener implements View.OnTouchListener
{
	public boolean onTouch(View v, MotionEvent event) {
		int x = (int) event.getRawX();
		int y = (int) event.getRawY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			AbsoluteLayout.LayoutParams lParams = (AbsoluteLayout.LayoutParams) DownloadManager.floatingView.getLayoutParams();
			// The offset stops the view jumping under the finger. A finger at raw (300, 500) over
			// a view at (250, 420) stores (50, 80); a move to (310, 520) then places the view at
			// (260, 440).
			DownloadManager.setDragX(x - lParams.x);
			DownloadManager.setDragY(y - lParams.y);
			DownloadManager.dragMoved = false;
			DownloadManager.dragEnabled=false;
			DownloadManager.touching=true;
			break;

		case MotionEvent.ACTION_UP:
			DownloadManager.touching=false;
			boolean dragged = DownloadManager.dragMoved;
			
			DownloadManager.floatingView.clearAnimation();
			DownloadManager.dragHighlightAnimation.cancel();
			DownloadManager.dragPulseAnimation.cancel();
			AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams) DownloadManager.floatingView.getLayoutParams();
			// From here on, the drag values hold the view's position, not the finger offset. With
			// a screen width of 1080, x below 50 or above 1005 snaps back; so does y below 50 or
			// above height minus 100.
			DownloadManager.setDragX(params.x);
			DownloadManager.setDragY(params.y);
			// snap back to the default position when dropped near a screen edge
			if (DownloadManager.getDragX() < 50
					|| DownloadManager.getDragX() > ScreenMetrics.width - 75) {
				params.x = 40;
				params.y = 30;
				DownloadManager.floatingView.setLayoutParams(params);
			}
			else if (DownloadManager.getDragY() < 50
					|| DownloadManager.getDragY() > ScreenMetrics.height - 100) {
				params.x = 40;
				params.y = 30;
				DownloadManager.floatingView.setLayoutParams(params);
			}
			// Returning true after a drag consumes the lift so the view's own click handling does
			// not also fire. A plain tap returns false and clicks normally.
			return dragged;

		case MotionEvent.ACTION_MOVE:
			if (DownloadManager.dragEnabled) {
				// Move events before a long press skip this block and return false.
				AbsoluteLayout.LayoutParams layoutParams = (AbsoluteLayout.LayoutParams) DownloadManager.floatingView.getLayoutParams();
				layoutParams.x = x - DownloadManager.getDragX();
				layoutParams.y = y - DownloadManager.getDragY();
			
				DownloadManager.floatingView.setLayoutParams(layoutParams);
				DownloadManager.dragMoved = true;
				DownloadManager.touching=true;
				return true;
			}
			break;
		}
		return false;
	}
}
