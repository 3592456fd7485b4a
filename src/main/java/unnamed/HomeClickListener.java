/*
 * Click listener for a category heading. It finds the category by the heading's displayed text and
 * opens it through HomeItemClickListener at album index 0.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.solmevex.ganesh.hundred.AHome;
import com.solmevex.ganesh.hundred.R;
import com.solmevex.parser.HomeData_Entity;

/**
 * A tap on a category's heading opens that category at its first album, as a tap on that album
 * does.
 */
public class HomeClickListener implements View.OnClickListener {

	final AHome activity;

	public HomeClickListener(AHome activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String category = ((TextView) v.findViewById(R.id.xtxtvwCategory)).getText().toString();
		HomeData_Entity entity = activity.categoryMap.get(category);
		// The displayed text is the key into categoryMap, so an unknown text, or a category with
		// no albums, makes the tap do nothing.
		if (entity != null && entity.getSubData() != null && entity.getSubData().size() > 0) {
			new HomeItemClickListener(activity, category, entity.getSubData().get(0).getTitle(), 0).onClick(v);
		}
	}
}
