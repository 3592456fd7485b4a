/*
 * Row that hands its summary view, tag and full view to RowViewBase in that order. After the base
 * setup in initialize, it also attaches the given view.
 */
package unnamed;

import android.view.View;

public class ExpandableRow extends RowViewBase
{
	public ExpandableRow(View viewSum, View viewAll, int iTag)
	{
		super(viewSum, iTag, viewAll);
	}

	@Override
	protected void initialize(int iTag, View view)
	{
		super.initialize(iTag, view);
		attachView(view);
	}

	@Override
	public boolean isExpanded()
	{
		return super.isExpanded();
	}
}
