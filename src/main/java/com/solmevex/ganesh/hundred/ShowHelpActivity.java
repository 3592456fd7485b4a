/*
 * Transparent help overlay that shows a swipe hint over the previous screen and closes on the
 * first touch event.
 */
package com.solmevex.ganesh.hundred;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

public class ShowHelpActivity extends Activity {
	
	ImageView swipeImage;
	TextView helpText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.view_help);
		
		// A transparent background keeps the screen underneath visible.
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		
		swipeImage=(ImageView)findViewById(R.id.xImgvwSwipe);
		helpText=(TextView)findViewById(R.id.txtvwShowtext);
		
		helpText.setText("Swipe to change the album");
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		 // Any touch event, including the first press, finishes the overlay. The super result is
		 // still returned.
		 finish();			
		return super.onTouchEvent(event);
	}

}
