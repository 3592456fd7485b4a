/*
 * Shows the names from one album, grouped by artist, in a list with a description line above it.
 * onCreate reads the album list and album name from the launching intent, then starts a DataLoader
 * on the first album's JSON URL and file name, with this activity as the callback. When data
 * arrives, onHomeLoaded groups the names into namesByArtist and artistNames and then shows the
 * group whose artist string equals the album name. The toolbar's navigation icon and the home menu
 * item close the screen, and the other menu items open the rating, about and share actions.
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
import android.widget.TextView;

import com.solmevex.parser.DataContainerHome;
import com.solmevex.parser.Ganesha_Name_Entity;
import com.solmevex.parser.HomeData_Entity;
import com.winjit.rateus.RateDialog;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.DataLoader;
import unnamed.GaneshFinishListener;
import unnamed.GaneshItemClickListener;
import unnamed.GaneshNameAdapter;
import unnamed.HomeCallback;
import unnamed.Logger;

public class AGanesh_Name extends ABase implements HomeCallback {
	
	ListView listView;
	String albumName = "";
	int albumPosition = 0;
	/**
	 * Replaced by the intent's Album list; loadNameData reads only element 0, so with no extras,
	 * no Album key or an empty list that call throws inside its try and nothing is loaded.
	 */
	ArrayList<HomeData_Entity> albums = new ArrayList<HomeData_Entity>();
	public ArrayList<Ganesha_Name_Entity> names;
	/**
	 * Each artist string maps to its names in input order; an entry with a null artist produces a
	 * null key, which HashMap allows.
	 */
	HashMap<String, ArrayList<Ganesha_Name_Entity>> namesByArtist = new HashMap<String, ArrayList<Ganesha_Name_Entity>>();
	/**
	 * Artists in order of first appearance, each listed once, kept in step with the keys of
	 * namesByArtist.
	 */
	public ArrayList<String> artistNames = new ArrayList<String>();

	public GaneshNameAdapter adapter;
	Animation fadeInAnimation;
	public TextView descriptionView;
	/**
	 * Both animations are loaded at the end of onCreate, and showArtist plays them on the list and
	 * the description.
	 */
	public Animation scaleAnimation;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_aganesh__name);
		// Order matters. readIntentExtras binds listView and reads the album extras; loadNameData
		// needs albums.get(0) and setupListClickListener needs listView. The base setContentView has
		// already bound toolbar and titleView.
		readIntentExtras();
		loadNameData();
		setupListClickListener();
		setupToolbar();
		warnIfOffline();
		scaleAnimation = AnimationUtils.loadAnimation(this, R.anim.scale);
		fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.fadein);


	}

	/**
	 * Setup toolbar
	 */
	private void setupToolbar(){
		// Any failure is printed and leaves the toolbar only partly configured.
		try {
			toolbar.setNavigationIcon(R.drawable.home_ic);
			// Registered again so the up setting below applies to this toolbar through
			// getSupportActionBar.
			setSupportActionBar(toolbar);
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			if (toolbar != null) {

				toolbar.setNavigationOnClickListener(new GaneshFinishListener(
						this));
			}



		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void loadNameData()
	{
		try {
			// Uses only the first album: its JSON URL, and its file name with .json appended, so a
			// file name of names gives names.json. Results return through onHomeLoaded.
			DataLoader dataLoader = new DataLoader(this, "", albums.get(0).getJsonUrl(), albums.get(0).getFileName() + ".json");
			dataLoader.setCallback(this);
			dataLoader.fetchData();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private void setupListClickListener() {

		// Needs listView bound by readIntentExtras, since this call has no try around it.
		listView.setOnItemClickListener(new GaneshItemClickListener(this));

	}

	@SuppressWarnings("unchecked")
	private void readIntentExtras() {

		try {

			// Binds the list views and reads the album passed in the intent.
			listView = (ListView) findViewById(R.id.lv_name);
			descriptionView = (TextView) findViewById(R.id.tv_Namedescription);

			
			Bundle extras = getIntent().getExtras();
			// read the album passed in the intent
			if (extras != null) {

				// getParcelableArrayList returns null when the key is missing, which makes the
				// later albums.get(0) throw.
				albums = extras.getParcelableArrayList("Album");
				// The album name doubles as the artist key that onHomeLoaded looks up, so it must
				// equal an artist string in the loaded data.
				albumName = extras.getString("AlbumName");
				albumPosition = extras.getInt("position");

				trackEvent(albumName + " Screen",
						"Text Viewed", albumName + "   Opened", null);

			}
			
			
			// Runs even without extras; the title then shows only a leading space.
			titleView.setVisibility(View.VISIBLE);
			titleView.setText(" " + albumName);

			
		} catch (Exception e) {
			e.printStackTrace();
		}


	}

	private void showArtist(String artist)
	{
		try {
			names = new ArrayList<Ganesha_Name_Entity>();
			// Lists in namesByArtist are created together with their first name, so a non-null
			// list always has names.get(0).
			names = namesByArtist.get(artist);

			// Null when the album name matches no artist, in which case the list and description
			// are left untouched.
			if (names != null) {
				adapter = new GaneshNameAdapter(this, names, albumName);
				listView.setAdapter(adapter);
				listView.startAnimation(fadeInAnimation);
				// Only the first name's description is shown for the whole group.
				String description = names.get(0).getDescription();
				descriptionView.startAnimation(scaleAnimation);
				// Both an empty string and the literal text null count as having no description.
				if( description != null && !description.equals("") && !description.equalsIgnoreCase("null") ){
					descriptionView.setText(" \n\n\n" + description);	
				}else{
					descriptionView.setText("");
				}
				// The first row starts out selected.
				adapter.setSelectedPosition(0);

			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Adds to the existing map and list without clearing them, so a second callback appends the
	 * same names to each artist's list again.
	 */
	protected void groupByArtist(ArrayList<Ganesha_Name_Entity> nameList) {

		ArrayList<Ganesha_Name_Entity> artistGroup = null;

		try {

			// A null nameList throws here, and the empty catch below then leaves the map unchanged.
			// An exception mid-loop keeps whatever was grouped so far.
			int size = nameList.size();

			for (int i = 0; i < size; i++) {
				String artist = nameList.get(i).getArtist();
				// A new artist gets an empty list and a place in artistNames, then every entry is
				// appended below; for example, artists A, B, A give artistNames [A, B], with A's
				// list holding entries 0 and 2.
				if (!namesByArtist.containsKey(artist)) {
					artistGroup = new ArrayList<Ganesha_Name_Entity>();
					namesByArtist.put(artist, artistGroup);
					artistNames.add(artist);
				}
				namesByArtist.get(artist).add(nameList.get( i ) );
				Logger.log("HomeAct",
						"divideListByArtist() = "
								+ i);
			}

		} catch (Exception e) {
		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.aname, menu);

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Stays true for items handled here; only home and unmatched ids take the base class's
		// result.
		boolean status =  true;
		int id = item.getItemId();

		if (id == R.id.action_home) {
			// finish is called first, and the base handler still runs for the same item
			// afterwards.
			finish();
			status = super.onOptionsItemSelected(item);
		} else if (id == R.id.action_favourites) {
		} else if (id == R.id.action_share_feedback) {
			Intent rateDilogIntnet = new Intent(AGanesh_Name.this,
					RateDialog.class);
			rateDilogIntnet.putExtra("packagename", getPackageName());
			rateDilogIntnet.putExtra("Appname", getString(R.string.app_name));
			rateDilogIntnet.putExtra("FeedbackString", "Feedback & Rating");
			startActivity(rateDilogIntnet);
		} else if (id == R.id.action_about_us) {
			startActivity(new Intent(AGanesh_Name.this, AaboutUs.class));
		} else if (id == R.id.action_share_app) {
			shareApp();
		} else {
			status = super.onOptionsItemSelected(item);
		}

		return status;
	}

	@Override
	public void onHomeLoaded(DataContainerHome home) {

		try {
			// Grouping and display happen only for a non-empty list; a null or empty list leaves
			// the screen as it was.
			if (home.getGaneshaNames() != null
					&& home.getGaneshaNames().size() > 0) {
				groupByArtist(home.getGaneshaNames());
				showArtist(albumName);

			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
