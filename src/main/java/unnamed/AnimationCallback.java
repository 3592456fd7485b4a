package unnamed;

import android.view.animation.Animation;

/*
 * Callback invoked when a text animation has finished
 */

public interface AnimationCallback {
    /**
     * Receives the animation of the letter that finished last.
     */
    void onAnimationFinished(Animation anim);
}
