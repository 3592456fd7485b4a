/*
 * Static copies of the download manager's layout ids, so code outside the app package can inflate
 * them by name.
 */
package unnamed;

import com.solmevex.ganesh.hundred.R;

/**
 * Layouts of the download manager's views.
 */
public final class LayoutResources {
	public static final int download_complete_row = R.layout.download_complete_row;
	public static final int download_row = R.layout.download_row;
	public static final int download_panel_summary = R.layout.download_panel_summary;
	public static final int download_panel_full = R.layout.download_panel_full;
	public static final int download_floating = R.layout.download_floating;
}
