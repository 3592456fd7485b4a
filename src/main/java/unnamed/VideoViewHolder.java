package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The Class VideoViewHolder.
 */
class VideoViewHolder{
	
	/**
	 * @uml.property  name="titleText"
	 * @uml.associationEnd  
	 */
	TextView titleText;
	
	/**
	 * @uml.property  name="artistText"
	 * @uml.associationEnd  
	 */
	TextView artistText;
	
	/**
	 * @uml.property  name="featureImage"
	 * @uml.associationEnd  
	 */
	ImageView featureImage;
	
	/**
	 * @uml.property  name="placeholderImage"
	 * @uml.associationEnd  
	 */
	ImageView placeholderImage;
	
	/**
	 * @uml.property  name="badgeImage"
	 * @uml.associationEnd  
	 */
	ImageView badgeImage;
	
	/**
	 * @uml.property  name="timeText"
	 * @uml.associationEnd  
	 */
	TextView timeText;
}
