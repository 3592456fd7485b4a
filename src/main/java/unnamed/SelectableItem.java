/*
 * Name plus a selection flag, tied to a manager. It starts unselected with a null name; the owner
 * reference is not read here.
 */
package unnamed;

import com.winjit.dm.DownloadManager;

public class SelectableItem
{
	final DownloadManager owner;
	boolean selected;
	String name;

	public SelectableItem(DownloadManager manager)
	{
		this.owner = manager;
		this.selected = false;
	}

	public boolean isSelected()
	{
		return selected;
	}

	public void setSelected(boolean value)
	{
		this.selected = value;
	}

	public String getName()
	{
		return this.name;
	}

	public void setName(String name)
	{
		this.name = name;
	}
}
