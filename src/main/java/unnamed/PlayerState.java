package unnamed;

import com.solmevex.parser.Audio_Entity;

import java.util.ArrayList;


/**
 * The Class PlayerState.
 */
public class PlayerState {
	
	/**
	 * @uml.property  name="isLoading"
	 */
	public static boolean isLoading = false;
	
	/**
	 * @uml.property  name="isPaused"
	 */
	public static boolean isPaused = false;
	
	/**
	 * @uml.property  name="isRepeating"
	 */
	public static boolean isRepeating = false;
	
	/**
	 * @uml.property  name="currentIndex"
	 */
	public static int currentIndex = 0;
	
	/**
	 * @uml.property  name="previousIndex"
	 */
	public static int previousIndex = 0;
	
	/**
	 * @uml.property  name="playbackState"
	 */
	public static int playbackState = 0;
	
	/**
	 * @uml.property  name="isShuffled"
	 */
	public static boolean isShuffled = false;
	
	/**
	 * @uml.property  name="audioList"
	 * @uml.associationEnd  multiplicity="(0 -1)" aggregation="shared"
	 */
	public static ArrayList<Audio_Entity> audioList = new ArrayList<Audio_Entity>();
	
	/**
	 * @uml.property  name="appLink"
	 */
	public static String appLink = "http://links.example/app-android";
	
	/**
	 * @uml.property  name="currentTitle"
	 */
	public static String currentTitle = "";
	
	/**
	 * @uml.property  name="currentArtist"
	 */
	public static String currentArtist = "";
}
