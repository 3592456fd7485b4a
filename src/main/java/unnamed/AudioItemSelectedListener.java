/*
 * Looks up the selected item, takes its title as the album key and passes it to the activity's
 * static song-list method; losing the selection changes nothing.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.solmevex.ganesh.hundred.AAudio;
import com.solmevex.parser.HomeSubData_Entity;

/**
 * Selecting an album in the cover flow lists that album's songs.
 */
public class AudioItemSelectedListener implements AdapterView.OnItemSelectedListener {

	final AAudio activity;

	public AudioItemSelectedListener(AAudio activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// The items must be HomeSubData_Entity, or the cast throws.
		AAudio.populateSongListFor(activity, ((HomeSubData_Entity) parent.getItemAtPosition(position)).getTitle());
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
