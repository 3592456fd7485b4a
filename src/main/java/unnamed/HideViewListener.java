/*
 * Sets its letter INVISIBLE when the slide-out ends, because a view animation without fill-after
 * would otherwise redraw the letter in place. Attached to every left-hand letter.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

/*
 * This class is used for providing listener for animations
 */

 
 class HideViewListener implements Animation.AnimationListener{
	private final View view;
	HideViewListener(View view){
		this.view = view;		
	}
	@Override
	public void onAnimationEnd(Animation animation) {		
		view.setVisibility(View.INVISIBLE);
	}
	@Override
	public void onAnimationRepeat(Animation animation) {			
	}
	@Override
	public void onAnimationStart(Animation animation) {			
	}	
	
}
