/*
 * Adapter that flattens the given categories' albums into one list at construction and binds each
 * album to an inflated cover item. The title goes into a text view and the cover image is handed
 * to the lazy image loader. The albums are gathered once, so later changes to the categories list
 * are not seen.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solmevex.ganesh.hundred.AAudio;
import com.solmevex.ganesh.hundred.R;
import com.solmevex.parser.HomeData_Entity;
import com.solmevex.parser.HomeSubData_Entity;
import com.winjit.lazylist.ImageLoader;

import java.util.ArrayList;

/**
 * The cover flow's items: every album of the given categories, in order, each shown as its cover
 * and title.
 */
public class CoverFlowAdapter2 extends BaseAdapter {

	final AAudio activity;
	final ArrayList<HomeSubData_Entity> albums = new ArrayList<HomeSubData_Entity>();
	final ImageLoader imageLoader;

	public CoverFlowAdapter2(AAudio activity, ArrayList<HomeData_Entity> categories) {
		this.activity = activity;
		// Positions run across category boundaries in list order; for example, categories of 3 and
		// 2 albums give positions 0 to 2 for the first and 3 to 4 for the second.
		for (HomeData_Entity category : categories) {
			albums.addAll(category.getSubData());
		}
		imageLoader = new ImageLoader(activity, R.drawable.appicon);
	}

	@Override
	public int getCount() {
		return albums.size();
	}

	@Override
	public Object getItem(int position) {
		return albums.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		// A recycled view is reused when given, and both the title and the image are set on every
		// bind, so a recycled view never keeps an older album.
		if (view == null) {
			view = LayoutInflater.from(activity).inflate(R.layout.coverflow_item, parent, false);
		}
		((TextView) view.findViewById(R.id.xtxtvwCoverTitle)).setText(albums.get(position).getTitle());
		imageLoader.DisplayImage(albums.get(position).getImageUrl(), (ImageView) view.findViewById(R.id.ximgvwCover));
		return view;
	}
}
