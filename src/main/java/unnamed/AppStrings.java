/*
 * Holds shared strings as public static fields: three final request-tag constants and user-facing
 * messages. The messages and the five spare fields are not final, so any code may reassign them at
 * run time. The spare fields start as null.
 */
package unnamed;

public class AppStrings {

	public static String spareStringOne = null;	
	public static String spareStringTwo = null;
	
	public final static String JSON_OBJECT_REQUEST_TAG = "jobj_req";
	
	public final static String JSON_ARRAY_REQUEST_TAG = "jarray_req";
	
	public final static String STRING_REQUEST_TAG = "string_req";
	
	public static String spareStringThree = null;
	
	public static String spareStringFour = null;
	
	public static String spareStringFive = null;
	
	public static String internetUnavailableMessage = "Internet connection is not available";
	
	public static String serverNotRespondingMessage = "Server is not responding. Please try later.";

	public static String dataUnavailableMessage = "Data not available";
	
	public static String dataLoadFailedMessage = "Unable to load the data. Try again later.";
	
	public static String localFileNotFoundMessage = "Local File not found. Please try later.";

}
