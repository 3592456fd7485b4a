/*
 * Sets its letter INVISIBLE, keeping its space, when the slide-out ends. Animations attaches it to
 * right-hand letters outside the innermost pair.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

 class HideViewEndListener implements Animation.AnimationListener{
	private final View view;
	HideViewEndListener(View view){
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
