/*
 * Same steps as FinishLastLayoutListener, attached instead to the innermost right-hand letter of
 * even-length text, whose animation starts last. It hides the letter, sets the row GONE and calls
 * the optional callback.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

 class FinishLayoutListener implements Animation.AnimationListener{
	private final View view;
	private final AnimationCallback listener;
	private final LinearLayout layout;
	FinishLayoutListener(View view, LinearLayout layout,  AnimationCallback listener){
		this.view = view;
		this.layout = layout; 
		this.listener = listener;		
	}
	@Override
	public void onAnimationEnd(Animation animation) {		
		view.setVisibility(View.INVISIBLE);
		this.layout.setVisibility(View.GONE);
		if(listener != null)
			listener.onAnimationFinished(animation);
	}
	@Override
	public void onAnimationRepeat(Animation animation) {			
	}
	@Override
	public void onAnimationStart(Animation animation) {			
	}	
	
}
