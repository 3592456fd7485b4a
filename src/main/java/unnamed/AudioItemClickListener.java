/*
 * Turns a tap into a selection: it moves the view to that position and runs
 * AudioItemSelectedListener's handler directly with the same arguments.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.solmevex.ganesh.hundred.AAudio;

/**
 * A tap on a cover selects that album, which lists its songs.
 */
public class AudioItemClickListener implements AdapterView.OnItemClickListener {

	final AAudio activity;

	public AudioItemClickListener(AAudio activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		parent.setSelection(position);
		// A new listener per tap costs little, since it holds only the activity.
		new AudioItemSelectedListener(activity).onItemSelected(parent, view, position, id);
	}
}
