/*
 * A long press sets the shared dragEnabled flag that DragTouchListener checks on move, starts drag
 * mode and consumes the press.
 */
package unnamed;

import android.view.View;

import com.winjit.dm.DownloadManager;

public class LongPressListener implements View.OnLongClickListener 
{
	public boolean onLongClick(View v) 
	{
		DownloadManager.dragEnabled = true;
		DownloadManager.startDragMode();
		return true;
	}
}
