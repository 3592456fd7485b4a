/*
 * Vertical LinearLayout that tags itself, lets subclasses place the summary view through
 * initialize, and then appends the full view. handleDoubleTap flips the expanded flag and the full
 * view's visibility together.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

/**
 * A row of the download panel: a summary view on top and, while expanded, the full view below
 * it. A double tap toggles between the two.
 */
public class RowViewBase extends LinearLayout
{
	protected final View summaryView;
	protected final View fullView;
	/**
	 * Starts true because the full view is attached visible, and it must stay in step with
	 * fullView's visibility.
	 */
	private boolean expanded = true;

	/**
	 * Initialises the row with its tag and summary view, then attaches the full view, expanded.
	 */
	public RowViewBase(View viewSum, int iTag, View viewAll)
	{
		super(viewSum.getContext());
		setOrientation(VERTICAL);
		summaryView = viewSum;
		fullView = viewAll;
		// initialize runs from this constructor, before a subclass's own fields are initialised,
		// so an override must not rely on them.
		initialize(iTag, viewSum);
		attachView(viewAll);
	}

	/**
	 * Tags the row; subclasses decide where the summary view goes.
	 */
	protected void initialize(int iTag, View view)
	{
		setTag(iTag);
	}

	/**
	 * Adds the view below the row's current children.
	 */
	protected void attachView(View view)
	{
		addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	public boolean isExpanded()
	{
		return expanded;
	}

	/**
	 * Shows or hides the full view, leaving the summary in place.
	 */
	public void handleDoubleTap()
	{
		expanded = !expanded;
		// GONE frees the full view's space, so the row shrinks to its summary.
		fullView.setVisibility(expanded ? View.VISIBLE : View.GONE);
	}
}
