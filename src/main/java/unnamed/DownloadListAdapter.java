/*
 * List adapter that shows finished downloads as rows with name, formatted size, date and a status
 * icon. Rows alternate between grey and white backgrounds. The constructor copies the given items
 * into its own list. getView reuses a recycled row when one is given and fills it from the item at
 * that position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.winjit.dm.DownloadManager;

import java.util.ArrayList;

public class DownloadListAdapter extends BaseAdapter
{

	Context context;
	ArrayList<DownloadItem> items;
	private LayoutInflater inflater=null;
	public DownloadListAdapter(Context context1, ArrayList<DownloadItem> data)
	{
		inflater=(LayoutInflater)context1.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		context=context1;
		items = new ArrayList<DownloadItem>();
		// The list is copied, so later changes to the caller's list are not shown until a new
		// adapter is built.
		items.addAll(data);
	}
	
	
	@Override
	public int getCount()
	{
		return items.size();
	}

	public DownloadItem getItemAt(int index)
	{
		return items.get(index);
	}

	@Override
	public Object getItem(int arg0)
	{
		return getItemAt(arg0);
	}

	@Override
	public long getItemId(int arg0)
	{
		return arg0;
	}

	@Override
	public View getView(final int position, View V, ViewGroup arg2) {
		View child = V;
		if (child == null) {
			// Inflated only when no recycled row is passed in; a reused row is refilled below.
			child = inflater.inflate(LayoutResources.download_complete_row, null);
		}
		
		ImageView imgFileStatus 	= (ImageView)	child.findViewById(ViewIds.ximgFileStaus);
		TextView txtFileName		= (TextView) 	child.findViewById(ViewIds.xtxtFileName);
		TextView txtFileSize		= (TextView) 	child.findViewById(ViewIds.xtxtFileSize);
		TextView txtDateTime		= (TextView) 	child.findViewById(ViewIds.xtxtDateTime);
		
		txtFileName.setText(getItemAt(position).getFileName());
		// The size string must be a whole number. A null or non-numeric size makes
		// Integer.parseInt throw while the row is drawn.
		txtFileSize.setText(DownloadManager.formatSize(Integer.parseInt(getItemAt(position).getSize())));
		txtDateTime.setText(getItemAt(position).getDateTime());
		
		if(getItemAt(position).isFileAvailable())
		{
			// The status image is visible only when the file at filePath is missing.
			imgFileStatus.setVisibility(View.INVISIBLE);
		}
		else 
		{
			imgFileStatus.setVisibility(View.VISIBLE);
		}
		int color = ColorResources.setting_white;
		// Even positions are grey and odd positions white, so position 0 is grey, 1 white, 2 grey.
		if(position % 2 == 0)
		{
			color = ColorResources.setting_grey;
		}
		else
		{
			color = ColorResources.setting_white;
		}
		child.setBackgroundColor(context.getResources().getColor(color));
		return child;
	}
	public String formatValue(float value) {
		
		return "";
	}

}
