/*
 * Feeds a list view with one row per video entry, showing its title, artist, duration and image.
 * The constructor keeps the caller's list, and getCount reads its size. getView inflates a row
 * only when no recycled view is passed in, caches the row's child views in a VideoViewHolder
 * stored as the view's tag, and then fills them from the entry at that position.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solmevex.ganesh.hundred.R;
import com.solmevex.parser.Video_Entity;
import com.winjit.lazylist.ImageLoader;

import java.util.ArrayList;


/**
 * The Class VideoListAdapter.
 */
public class VideoListAdapter extends BaseAdapter {
	
	/**
	 * @uml.property  name="selectedPosition"
	 */
	private int selectedPosition;
	
	private LayoutInflater inflater;
	
	/**
	 * @uml.property  name="context"
	 */
	private Context context;
	
	/**
	 * @uml.property  name="typeface"
	 */
	Typeface typeface;
	
	/**
	 * @uml.property  name="imageLoader"
	 * @uml.associationEnd  
	 */
     ImageLoader imageLoader;
	
	/**
	 * Instantiates a new video list adapter.
	 *
	 * @param cont the context
	 * @param list the list of video entities
	 * @param typeface the typeface
	 */
	public VideoListAdapter(Context cont,ArrayList<Video_Entity> list, Typeface typeface)
	{
		this.inflater = LayoutInflater.from(cont);
	    context = cont;
	   // The field initializer runs before this body, so this replaces the empty list with the
	   // caller's list; a null list would make getCount throw.
	   videos = list;
	    this.typeface = typeface;
	    imageLoader = new ImageLoader(this.context,R.drawable.videoimag);
	}
	
	/**
	 * @uml.property  name="videos"
	 * @uml.associationEnd  multiplicity="(0 -1)" aggregation="shared"
	 */
	ArrayList <Video_Entity> videos = new ArrayList<Video_Entity>();
	
	/**
	 * @uml.property  name="index"
	 */
	int index = 0;
	
	/**
	 * @uml.property  name="holder"
	 * @uml.associationEnd  
	 */
	VideoViewHolder holder;
	
	/* (non-Javadoc)
	 * @see android.widget.Adapter#getCount()
	 */
	public int getCount() {
	
		return videos.size();

	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getItem(int)
	 */
	public Object getItem(int i) {
		// Returns the position itself, not the entry at it.
		return i;
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getItemId(int)
	 */
    public long getItemId(int i) {
        return i;
    }

    /* (non-Javadoc)
     * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
     */
    public View getView(final int i, View view, ViewGroup viewgroup) {
        // A null view means no recycled row is available; otherwise the holder stored on the
        // recycled view is reused, which skips the findViewById lookups.
        if(view==null)
        {
        	// Passing false lets the list view attach the row itself.
        	view = inflater.inflate(R.layout.videosonglist_item, viewgroup, false);
            holder = new VideoViewHolder();
            holder.featureImage = (ImageView)view.findViewById(R.id.iv_featureimage);
            holder.titleText = (TextView)view.findViewById(R.id.xtxtvwvSongTitle);
            holder.artistText = (TextView)view.findViewById(R.id.xtxtvwvSongArtist);
            holder.timeText=(TextView)view.findViewById(R.id.textViewvsongtime);
            view.setTag(holder);
        }
        else
            holder=(VideoViewHolder)view.getTag();
        // Only Resources.NotFoundException is caught here; any other exception from these calls
        // still reaches the caller.
        try{
            holder.titleText.setText(videos.get(i).getTitle());
	        holder.artistText.setText(videos.get(i).getArtist());
	        
	        imageLoader.DisplayImage(videos.get(i).getImageUrl(), holder.featureImage);
	        holder.timeText.setText(videos.get(i).getDuration());
        }
        catch(Resources.NotFoundException e)
        {
        	e.printStackTrace();
        }

        return view;
    }
    
   	}
