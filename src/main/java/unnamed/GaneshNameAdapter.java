/*
 * Adapter over the names screen's list that draws each entry as its number and title. It colours
 * the one row set by setSelectedPosition, which GaneshItemClickListener calls on each tap.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solmevex.ganesh.hundred.AGanesh_Name;
import com.solmevex.ganesh.hundred.R;
import com.solmevex.parser.Ganesha_Name_Entity;

import java.util.ArrayList;

/**
 * The names of one album, numbered from 1, with the selected row marked.
 */
public class GaneshNameAdapter extends BaseAdapter {

	final AGanesh_Name activity;
	final ArrayList<Ganesha_Name_Entity> names;
	final String albumName;
	/**
	 * -1 matches no row, so nothing is highlighted until the first tap.
	 */
	int selectedPosition = -1;

	public GaneshNameAdapter(AGanesh_Name activity, ArrayList<Ganesha_Name_Entity> names, String albumName) {
		this.activity = activity;
		this.names = names;
		this.albumName = albumName;
	}

	public void setSelectedPosition(int position) {
		selectedPosition = position;
		// Redraws every row, so the old selection loses its colour and the new one gains it.
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return names.size();
	}

	@Override
	public Object getItem(int position) {
		return names.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		if (view == null) {
			view = LayoutInflater.from(activity).inflate(R.layout.name_list_item, parent, false);
		}
		TextView name = (TextView) view.findViewById(R.id.xtxtvwName);
		// Numbers are position plus one; for example, position 0 reads as "1. " followed by its
		// title.
		name.setText((position + 1) + ". " + names.get(position).getTitle());
		// The background is set on every bind, which clears a highlight left on a recycled view.
		view.setBackgroundColor(activity.getResources().getColor(
				position == selectedPosition ? R.color.current_song : R.color.white));
		return view;
	}
}
