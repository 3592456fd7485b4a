package unnamed;

import com.solmevex.ganesh.hundred.AGanesh_Name;

/**
 * The toolbar's home button closes the names screen.
 */
public class GaneshFinishListener extends CloseScreenListener {

	public GaneshFinishListener(AGanesh_Name activity) {
		super(activity);
	}
}
