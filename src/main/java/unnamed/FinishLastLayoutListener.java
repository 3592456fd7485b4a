/*
 * Listener for the middle letter of odd-length text, including single letters. When the letter
 * finishes, it hides that letter and then sets the whole letter row GONE so the row stops taking
 * layout space. Last, it notifies the callback if one was given.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

class FinishLastLayoutListener implements Animation.AnimationListener{
	private final View view;
	private final AnimationCallback listener;
	private final LinearLayout layout;
	FinishLastLayoutListener(View view, LinearLayout layout,  AnimationCallback listener){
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
