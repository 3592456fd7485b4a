/*
 * Static copies of view ids from the download manager's layouts, grouped under the layout each id
 * is found in. Code outside the app package can use them to look up views by name without the
 * app's R class. The ids are plain resource values, so a renamed or removed view in a layout
 * breaks the matching line here at compile time.
 */
package unnamed;

import com.solmevex.ganesh.hundred.R;

/**
 * View ids inside the download manager's layouts.
 */
public final class ViewIds {
	// download_complete_row
	public static final int ximgFileStaus = R.id.ximgFileStaus;
	public static final int xtxtFileName = R.id.xtxtFileName;
	public static final int xtxtFileSize = R.id.xtxtFileSize;
	public static final int xtxtDateTime = R.id.xtxtDateTime;
	// download_row
	public static final int dm_row_name = R.id.dm_row_name;
	public static final int dm_row_status = R.id.dm_row_status;
	public static final int dm_row_progress = R.id.dm_row_progress;
	public static final int dm_row_percent = R.id.dm_row_percent;
	public static final int dm_row_size = R.id.dm_row_size;
	public static final int dm_row_pause = R.id.dm_row_pause;
	public static final int dm_row_cancel = R.id.dm_row_cancel;
	// download_panel_summary
	public static final int dm_queue_count = R.id.dm_queue_count;
	public static final int dm_completed_count = R.id.dm_completed_count;
	public static final int dm_speed = R.id.dm_speed;
	public static final int dm_pause_all = R.id.dm_pause_all;
	public static final int dm_minimize = R.id.dm_minimize;
	// download_panel_full
	public static final int dm_download_container = R.id.dm_download_container;
	public static final int dm_auto_start = R.id.dm_auto_start;
	public static final int dm_background = R.id.dm_background;
	public static final int dm_cellular = R.id.dm_cellular;
	public static final int dm_clear = R.id.dm_clear;
	public static final int dm_completed_list = R.id.dm_completed_list;
	// download_floating
	public static final int dm_floating_progress = R.id.dm_floating_progress;
}
