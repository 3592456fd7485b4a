/*
 * Shows the videos of one album in a list, grouped by artist. onCreate reads the album entries and
 * name from the intent, then starts a DataLoader on the first entry's URL and JSON file with this
 * activity as callback. When the loader calls onHomeLoaded, divideListByArtist fills
 * videosByArtist and showArtistVideos puts the list keyed by albumName into the ListView. The
 * fields are the shared state between these steps, so readIntentExtras has to run before the
 * loader is started and before the click listener is set.
 */
package com.solmevex.ganesh.hundred;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ListView;

import com.solmevex.parser.DataContainerHome;
import com.solmevex.parser.HomeData_Entity;
import com.solmevex.parser.Video_Entity;
import com.winjit.rateus.RateDialog;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.HomeCallback;
import unnamed.DataLoader;
import unnamed.Logger;
import unnamed.VideoFinishListener;
import unnamed.VideoItemClickListener;
import unnamed.VideoListAdapter;

public class AVideo extends ABase implements unnamed.HomeCallback{
	
	String albumName="";
	int albumPosition=0;
	ListView listView;
	ArrayList<HomeData_Entity> homeDataList=new ArrayList<HomeData_Entity>();
	/**
	 * Maps each artist string to that artist's videos in arrival order; it is only added to, so a
	 * second load would append to the same lists.
	 */
	HashMap<String, ArrayList<Video_Entity>> videosByArtist = new HashMap<String, ArrayList<Video_Entity>>();
	/**
	 * Holds each distinct artist once, in the order first seen.
	 */
	ArrayList<String> artistNames=new ArrayList<String>();
	/**
	 * Replaced by showArtistVideos with the map's list for albumName, so it becomes null when no
	 * artist matches.
	 */
	public ArrayList<Video_Entity> artistVideos=new ArrayList<Video_Entity>();
	VideoListAdapter adapter;
	Animation fadeInAnimation;
	public boolean loaded=false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_avideo);	
		
		// Runs first because it binds listView and fills homeDataList from the intent. loadVideoData
		// reads homeDataList and setupListClickListener uses listView.
		readIntentExtras();
		loadVideoData();
		setupListClickListener();
		setupToolbar();		
		
		warnIfOffline();
		
		fadeInAnimation = AnimationUtils.loadAnimation(this,R.anim.fadein);
		
	}

	/**
	 * setup the action bar.
	 */
	private void setupToolbar(){
		try{
			toolbar.setNavigationIcon(R.drawable.home_ic);
			setSupportActionBar(toolbar);   
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);		
			if (toolbar != null) {
				toolbar.setNavigationOnClickListener(new VideoFinishListener(this));
			}
		}		
		catch(Exception e){
			e.printStackTrace();
		}	
	} 

	// Loads the album's video data; results arrive in onHomeLoaded()
	private void loadVideoData(){
		try{
			// Only the first entry of homeDataList is used. With no extras the list is empty,
			// get(0) throws, the catch swallows it and nothing loads. The file name is the JSON
			// name plus ".json", e.g. "songs" becomes "songs.json".
			DataLoader dataLoader=new DataLoader(AVideo.this,"",homeDataList.get(0).getDataUrl(),homeDataList.get(0).getJsonName()+".json");
			dataLoader.setCallback(this);
			dataLoader.fetchData();					
		}
		catch(Exception e){
			e.printStackTrace();
		}
	}

	/*Setting the values to the list of the specific artist selected and displaying all the videos of the artist */
	private void showArtistVideos(String artist){
		try{
			// The album name is used as the artist key, so only videos whose artist string equals
			// albumName exactly are shown. With no match the list view keeps no adapter.
			artistVideos = videosByArtist.get(artist);

			if(artistVideos!=null){
				adapter = new VideoListAdapter(AVideo.this,artistVideos,null);			
				listView.setAdapter(adapter);
				listView.startAnimation(fadeInAnimation);
			}
		}
		catch(Exception e){
			e.printStackTrace();
		}
	}
	
	

	// Listview on item click listener
	private void setupListClickListener(){				

		// listView must already be bound by readIntentExtras. This call is outside any try block.
		listView.setOnItemClickListener(new VideoItemClickListener(AVideo.this));
	}	

	private void readIntentExtras(){
		try{
			listView=(ListView)findViewById(R.id.lv_vsonglist);

			// Receiving intent values
			Bundle extras=getIntent().getExtras();
			if(extras!=null){
				// Replaces the initial empty list with the parcelled entries sent under "Album".
				homeDataList=extras.getParcelableArrayList("Album");
				albumName=extras.getString("AlbumName");    
				albumPosition=extras.getInt("position");

				 trackEvent("Video Screen","Screen Viewed", albumName + "Album Opened", null);
			}
			// Runs even without extras, in which case the title is just a space because albumName
			// stays empty.
			titleView.setVisibility(View.VISIBLE);
			titleView.setText(" "+ albumName);				
		}
		catch(Exception e){
			e.printStackTrace();
		}

	}

	protected void divideListByArtist(ArrayList<Video_Entity> list) {
		try{
			int count = list.size();
			for(int i=0; i<count; i++){
				String artist = list.get(i).getArtist();
				// The first video of an artist creates its list and records the name, and later
				// ones only append. Example: artists A, B, A give A:[v0,v2], B:[v1] and names [A,
				// B].
				if(videosByArtist.containsKey(artist)){					
				}
				else{
					videosByArtist.put(artist, new ArrayList<Video_Entity>());
					artistNames.add(artist);
				}
				videosByArtist.get(artist).add(list.get(i));

				Logger.debug("HomeAct","divideListByArtist() = "+i);
			}
		}
		catch(Exception e){

		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.avideo, menu);
		return super.onCreateOptionsMenu(menu);
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Handle action bar item clicks here.
		int id = item.getItemId();
		// After finish() this branch falls through to the super call instead of returning true.
		if (id == R.id.action_home) {

			finish();
		}
		else if(id==R.id.action_favourites){
			// Consumes the favourites item without doing anything.
			return true;
		}
		else if(id ==R.id.action_share_feedback){
			Intent i= new Intent(AVideo.this, RateDialog.class);
			i.putExtra("packagename", getPackageName());
			i.putExtra("Appname", getString(R.string.app_name));
			i.putExtra("FeedbackString", "Feedback & Rating");
			startActivity(i);
			return true;
		}
		else if(id==R.id.action_about_us){
			startActivity(new Intent(this,AaboutUs.class));
			return true;
		}
		else if (id == R.id.action_share_app) {
			shareApp();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onHomeLoaded(DataContainerHome data) {
		try{
			// A null or empty video list leaves the screen unchanged.
			if(data.getVideos()!=null && data.getVideos().size()>0){
				divideListByArtist(data.getVideos());
				showArtistVideos(albumName);
			}
		}
		catch(Exception e){
			e.printStackTrace();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
