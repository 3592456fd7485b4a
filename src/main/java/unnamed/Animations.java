/*
 * Builds preset view animations and plays a letter-by-letter slide-out of a TextView's text. Each
 * factory method returns a translate or alpha animation with an accelerating interpolator but no
 * duration, so the caller must set one. animateText swaps the TextView for a row of
 * single-character views. It then pairs letters from both ends, slides the left one of each pair
 * out to the left and the right one out to the right, and starts each pair 500 ms after the one
 * before. The listener classes hide each letter as it finishes and finally hide the whole row.
 */
package unnamed;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewParent;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

public class Animations {
	
	/**
	 * Starts one parent width to the left (x offset -1 relative to the parent) and ends at the
	 * view's own position, with y fixed at 0. Set a duration before use: the default of 0 would
	 * make it jump.
	 */
	public static Animation slideInFromLeft() {
		Animation anim = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, -1f, Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f);
		anim.setInterpolator(new AccelerateInterpolator());
		return anim;
	}

	/**
	 * Mirror of slideInFromLeft: it begins one parent width to the right (+1).
	 */
	public static Animation slideInFromRight() {
		Animation anim = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 1f, Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f);
		anim.setInterpolator(new AccelerateInterpolator());
		return anim;
	}

	/**
	 * The vertical entry animations begin one parent height above (-1) or below (+1) and end in
	 * place, with x fixed at 0.
	 */
	public static Animation slideInFromTop() {
		Animation anim = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, -1f, Animation.RELATIVE_TO_PARENT, 0f);
		anim.setInterpolator(new AccelerateInterpolator());
		return anim;
	}

	public static Animation slideInFromBottom() {
		Animation anim = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 1f, Animation.RELATIVE_TO_PARENT, 0f);
		anim.setInterpolator(new AccelerateInterpolator());
		return anim;
	}
	
	/**
	 * Opacity rises from fully transparent to opaque. With accelerate interpolation, most of the
	 * change comes near the end.
	 */
	public static Animation fadeIn() {
		Animation anim = new AlphaAnimation(0.00f, 1.00f);
		anim.setInterpolator(new AccelerateInterpolator());
		return anim;
	}

	/**
	 * The exit animations reverse the entry ones: they start in place and end one parent width or
	 * height away, -1 toward left or top and +1 toward right or bottom.
	 */
	public static Animation slideOutToLeft() {
		Animation anim = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, -1f, Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f);
		anim.setInterpolator(new AccelerateInterpolator());
		return anim;
	}

	public static Animation slideOutToRight() {
		Animation anim = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 1f, Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f);
		anim.setInterpolator(new AccelerateInterpolator());
		return anim;
	}

	public static Animation slideOutToTop() {
		Animation anim = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, -1f);
		anim.setInterpolator(new AccelerateInterpolator());
		return anim;
	}

	public static Animation slideOutToBottom() {
		Animation anim = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 1f);
		anim.setInterpolator(new AccelerateInterpolator());
		return anim;
	}
	
	public static Animation fadeOut() {
		Animation anim = new AlphaAnimation(1.00f, 0.00f);
		anim.setInterpolator(new AccelerateInterpolator());
		return anim;
	}	
	
	/**
	 * Defaults are 1000 ms per letter animation and a 300 ms delay before the outermost pair
	 * starts, with no callback.
	 */
	public static void animateText(TextView tv){
		animateText(tv,1000,300);
	}
	public static void animateText(TextView tv, AnimationCallback callback){
		animateText(tv,1000,300, callback);
	}
	public static void animateText(TextView tv, long animSpeed, long startOffset){
		animateText(tv,animSpeed,startOffset,null);
	}
	
	/**
	 * animSpeed is each letter's duration in ms and startOffset is the delay before the outermost
	 * pair. The non-null callback fires when the letter whose animation starts last has finished.
	 * This method changes the view tree, so it must run on the UI thread.
	 */
	public static void animateText(TextView tv, long animSpeed, long startOffset, final AnimationCallback callback){
		final String text = tv.getText().toString();
		final LinearLayout parentLayout = new LinearLayout(tv.getContext());
		// Copying the background and padding makes the row look like, and fill the same box as,
		// the original view.
		parentLayout.setBackgroundDrawable(tv.getBackground());
		parentLayout.setPadding(tv.getPaddingLeft(), tv.getPaddingTop(), tv.getPaddingRight(), tv.getPaddingBottom());
		parentLayout.setOrientation(LinearLayout.HORIZONTAL);
		TextView[] textViews =  new TextView[text.length()];
		for(int i = 0; i<text.length();i++){
			textViews[i] = new TextView(tv.getContext());
			textViews[i].setText(String.valueOf(text.charAt(i)));			
			textViews[i].setTextScaleX(tv.getTextScaleX());
			// getTextSize returns pixels, so the size is set in px units to match exactly rather
			// than being scaled again as sp.
			textViews[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, tv.getTextSize());
			textViews[i].setTextColor(tv.getTextColors());			
			
			parentLayout.addView(textViews[i]);			
			
		}
		
		// replace the text view with the row of single-letter views at the same position
		ViewParent parent = tv.getParent();
		// Each branch finds tv's index among the parent's children and inserts the row at that
		// index with tv's own layout params, so the row takes tv's place and constraints. tv is
		// set GONE rather than removed, so it stays in the parent but takes no space.
		if(parent instanceof LinearLayout){
			LinearLayout layout = (LinearLayout)parent;
			LinearLayout.LayoutParams lparams = (LinearLayout.LayoutParams) tv.getLayoutParams();
			int len = layout.getChildCount();			
			int index;
			for(index = 0;index<len;index++){
				if(layout.getChildAt(index) == tv){
					break;
				}				
			}
			tv.setVisibility(View.GONE);
			layout.addView(parentLayout, index, lparams);			
		}else if(parent instanceof RelativeLayout){
			RelativeLayout layout = (RelativeLayout)parent;						
			android.widget.RelativeLayout.LayoutParams lparams = (RelativeLayout.LayoutParams) tv.getLayoutParams();
			
			int len = layout.getChildCount();			
			int index;
			for(index = 0;index<len;index++){
				if(layout.getChildAt(index) == tv){
					break;
				}				
			}
			tv.setVisibility(View.GONE);
			layout.addView(parentLayout, index, lparams);			
		}else if(parent instanceof FrameLayout){
			FrameLayout layout = (FrameLayout)parent;						
			FrameLayout.LayoutParams lparams = (FrameLayout.LayoutParams) tv.getLayoutParams();
			
			int len = layout.getChildCount();			
			int index;
			for(index = 0;index<len;index++){
				if(layout.getChildAt(index) == tv){
					break;
				}				
			}
			tv.setVisibility(View.GONE);
			layout.addView(parentLayout, index, lparams);			
		}else if(parent instanceof TableLayout){
			TableLayout layout = (TableLayout)parent;						
			TableLayout.LayoutParams lparams = (TableLayout.LayoutParams) tv.getLayoutParams();
			
			int len = layout.getChildCount();			
			int index;
			for(index = 0;index<len;index++){
				if(layout.getChildAt(index) == tv){
					break;
				}				
			}
			tv.setVisibility(View.GONE);
			layout.addView(parentLayout, index, lparams);			
		}else if(parent instanceof TableRow){
			TableRow layout = (TableRow)parent;						
			TableRow.LayoutParams lparams = (TableRow.LayoutParams) tv.getLayoutParams();
			
			int len = layout.getChildCount();			
			int index;
			for(index = 0;index<len;index++){
				if(layout.getChildAt(index) == tv){
					break;
				}				
			}
			tv.setVisibility(View.GONE);
			layout.addView(parentLayout, index, lparams);			
		}					
		
		// letters slide out in pairs from both ends towards the middle
		int start = 0;
		int end = text.length()-1;		
		// Runs length/2 times. For "HELLO" (length 5), pair (0,4) starts at 300 ms and pair (1,3)
		// at 800 ms, leaving start=end=2 for the middle letter at 1300 ms.
		for(int pair = 0; pair<text.length()/2;pair++){
			final View tvStart = textViews[start];
			final View tvEnd = textViews[end];			
			Animation animStart = Animations.slideOutToLeft();
			animStart.setAnimationListener(new HideViewListener(tvStart));
			animStart.setDuration(animSpeed);			
			
			Animation animEnd = Animations.slideOutToRight();
			// This is true only for the innermost pair of even-length text, for example the second
			// pair (1,2) of "ABCD". That right-hand letter starts last and, since every animation
			// has the same duration, also ends last, so it gets the finishing listener.
			if(start == end-1)
				animEnd.setAnimationListener(new FinishLayoutListener(tvEnd,parentLayout,callback));
			else
				animEnd.setAnimationListener(new HideViewEndListener(tvEnd));
			animEnd.setDuration(animSpeed);
			
			
			
			// setAnimation schedules rather than starts the animation: it runs once the row is
			// drawn, after its offset.
			animStart.setStartOffset(startOffset);
			animEnd.setStartOffset(startOffset);
			tvStart.setAnimation(animStart);
			tvEnd.setAnimation(animEnd);
			// Successive pairs are 500 ms apart, whatever animSpeed is.
			startOffset +=500;
			start +=1;
			end -=1;
			
		}
		// Only odd-length text leaves a middle letter here, including length 1, where the loop
		// never runs. For empty text neither the loop nor this branch runs, so nothing hides the
		// row or calls the callback.
		if(start == end){
			final View tvEnd = textViews[end];	
			Animation animEnd = Animations.slideOutToRight();
			animEnd.setAnimationListener(new FinishLastLayoutListener(tvEnd,parentLayout,callback));
			animEnd.setDuration(animSpeed);			
			animEnd.setStartOffset(startOffset);
			tvEnd.setAnimation(animEnd);		
		}		
		
	}

	
}
