package unnamed;

import com.solmevex.parser.Audio_Entity;

import java.util.ArrayList;


/**
 * The Class PlayerState.
 */
public class PlayerState {
	
	/**
	 * @uml.property  name="isLocalSource"
	 */
	public static boolean isLocalSource = false;
	
	/**
	 * @uml.property  name="isRepeatOn"
	 */
	public static boolean isRepeatOn = false;
	
	/**
	 * @uml.property  name="isShuffleOn"
	 */
	public static boolean isShuffleOn = false;
	
	/**
	 * @uml.property  name="currentIndex"
	 */
	public static int currentIndex = 0;
	
	/**
	 * @uml.property  name="errorRetryCount"
	 */
	public static int errorRetryCount = 0;
	
	/**
	 * @uml.property  name="playingIndex"
	 */
	public static int playingIndex = 0;
	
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
