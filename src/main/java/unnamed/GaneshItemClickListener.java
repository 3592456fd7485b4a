/*
 * Item click listener for the names list. It reads the tapped name's description, marks the row
 * through the adapter, and fills the activity's description view.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.solmevex.ganesh.hundred.AGanesh_Name;

/**
 * A tap on a name selects it and shows its description with the scale animation; a name without
 * a description shows none.
 */
public class GaneshItemClickListener implements AdapterView.OnItemClickListener {

	final AGanesh_Name activity;

	public GaneshItemClickListener(AGanesh_Name activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String description = activity.names.get(position).getDescription();
		activity.adapter.setSelectedPosition(position);
		// The animation starts on every tap, even when the description turns out to be empty.
		activity.descriptionView.startAnimation(activity.scaleAnimation);
		// A missing description can arrive as null or as the text "null" in any case, and both
		// show empty text. The leading space and three newlines push real text down in the view.
		if (description != null && !description.equalsIgnoreCase("null")) {
			activity.descriptionView.setText(" \n\n\n" + description);
		} else {
			activity.descriptionView.setText("");
		}
	}
}
