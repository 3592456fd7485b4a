/*
 * Home screen that loads category data and draws one horizontally scrolling row per category, each
 * holding one tile per album with its title, track count and image. onCreate hides the toolbar and
 * title view, creates the image loader and a new shared MediaPlayer, then starts a DataLoader
 * whose result arrives in onHomeLoaded. That callback first orders the categories by their order
 * value into categoryNames and categoryMap, and renderCategories then builds the rows from those
 * two collections. Back opens an exit confirmation instead of closing, and the menu opens the
 * rating, about and share actions.
 */
package com.solmevex.ganesh.hundred;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solmevex.parser.DataContainerHome;
import com.solmevex.parser.HomeData_Entity;
import com.solmevex.parser.Video_Entity;
import com.winjit.lazylist.ImageLoader;
import com.winjit.rateus.RateDialog;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.DataLoader;
import unnamed.HomeCallback;
import unnamed.HomeClickListener;
import unnamed.HomeItemClickListener;

@SuppressWarnings("deprecation")
public class AHome extends ABase implements HomeCallback {


	HorizontalScrollView categoryScroll;
	LayoutInflater layoutInflater;
	ArrayList<Video_Entity> videos = new ArrayList<Video_Entity>();
	/**
	 * Holds the most recently inflated row; renderCategories checks it to tell whether earlier
	 * rows exist to clear.
	 */
	View footerView;
	/**
	 * Reassigned to each category in turn while its row is rendered.
	 */
	HomeData_Entity currentCategory = new HomeData_Entity();
	/**
	 * Keyed by category name, so two categories sharing a name keep only the later entry while
	 * categoryNames lists that name twice, giving two rows for the same entry.
	 */
	public HashMap<String, HomeData_Entity> categoryMap = new HashMap<String, HomeData_Entity>();
	ArrayList<String> categoryNames = new ArrayList<String>();
	LinearLayout scrollContainer;
	ImageLoader imageLoader;
	LinearLayout rowContainer;
	ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ahome);

		// bindViews relies on titleView, which the base setContentView binds. The fetch started in
		// loadHomeData answers through onHomeLoaded.
		bindViews();
		setupToolbar();
		loadHomeData();
		warnIfOffline();

	}

	private void setupToolbar() {
		// The home screen shows no toolbar, so the app-name bar from the base frame is hidden.
		toolbar.setVisibility(View.GONE);
	}

	private void bindViews() {
		try {
			titleView.setVisibility(View.GONE);
			// Used by renderCategories to inflate rows and tiles.
			layoutInflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			imageLoader = new ImageLoader(this, R.drawable.appicon);// create object of ImageLoader class

			// Replaces the static player shared by every screen each time the home screen is
			// created; no earlier player is released here.
			mediaPlayer = new MediaPlayer();
			trackEvent("Home  Screen", "Scroll Viewed", "Opened", null);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private void loadHomeData() {
		try {

			// Reads the same URL and asset-name resource ids that ABase stores in jsonUrl and
			// jsonAssetName; the result of startFetch arrives in onHomeLoaded.
			DataLoader dataLoader = new DataLoader(this, "",
					getApplicationContext().getString(
							R.string.Json_str_Json_url),
					getApplicationContext().getString(
							R.string.Json_name_in_assets));
			dataLoader.setCallback(this);
			dataLoader.startFetch();

		} catch (Exception e) {
			e.printStackTrace();
		}


	}

	// orders the categories by their position value, starting at 1
	private void indexCategories(DataContainerHome homeData) {
		// Appends to categoryNames without clearing it first, so a later callback adds every name
		// again.
		try {
			// For each position 1 to n, all n categories are scanned for an order string equal to
			// that number; for example, orders 2, 1, 3 are added as second, first, third. Orders
			// that are missing, outside 1 to n, or written as 01 are skipped, and categories
			// sharing an order are both added in list order.
			for (int i = 1; i <= homeData.getHomeData().size(); i++) {
				for (int j = 0; j < homeData.getHomeData().size(); j++) {
					if (String.valueOf(i).equalsIgnoreCase(homeData.getHomeData().get(j).getOrder())) {
						categoryNames.add(homeData.getHomeData().get(j).getCategoryName());
						categoryMap.put( homeData.getHomeData().get(j).getCategoryName() , homeData.getHomeData().get(j) );
					}
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void renderCategories(DataContainerHome homeData) {

		try {
			// Old rows are cleared only when a container and a previous row both exist, which
			// holds from the second render onward.
			if (rowContainer != null) {
				if (footerView != null) {
					rowContainer.removeAllViews();
				}
			}

			// The row container comes from the subclass layout inflated into the base content
			// area.
			rowContainer = (LinearLayout) findViewById(R.id.xlinlayScrollParent);

			// One row is built per entry of categoryNames, in the order set by indexCategories.
			for (int i = 0; i < categoryNames.size(); i++) {
				footerView = layoutInflater.inflate(R.layout.footer_view_item,
						null);
				categoryScroll = (HorizontalScrollView) footerView
						.findViewById(R.id.horscrollview);

				RelativeLayout xrellayMenuItem = (RelativeLayout) footerView
						.findViewById(R.id.xrellayMenuItem);
				TextView xtxtvwCategory = (TextView) footerView
						.findViewById(R.id.xtxtvwCategory);
				xtxtvwCategory.setText(categoryNames.get(i));

				LinearLayout scrollChild = new LinearLayout(this);
				scrollChild.setLayoutParams(new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.WRAP_CONTENT));

				scrollChild.setOrientation(LinearLayout.HORIZONTAL);

				currentCategory = categoryMap.get(categoryNames.get(i));

				xrellayMenuItem.setOnClickListener(new HomeClickListener(this));

				for (int j = 0; j < currentCategory.getSubData().size(); j++) {
					View scrollItem = layoutInflater.inflate(
							R.layout.photoitem, null);
					RelativeLayout xrellayPhoto = (RelativeLayout) scrollItem
							.findViewById(R.id.RelativeLayout);
					TextView xtxtvwImageTitle = (TextView) scrollItem
							.findViewById(R.id.xtxtvwImageTitle);
					ImageView ximgvwPhotoView = (ImageView) scrollItem
							.findViewById(R.id.ximgvwPhotoView);

					TextView xtxtvwnotrack = (TextView) scrollItem
							.findViewById(R.id.xtxtvwnotrack);
					// Each tile loads its own shake animation and plays it on the track-count
					// label.
					Animation shake = AnimationUtils.loadAnimation(this,
							R.anim.shake);
					xtxtvwnotrack.startAnimation(shake);

					// The title is passed to the tile's click listener together with the category
					// name and the tile index j.
					String albumName = currentCategory
							.getSubData().get(j).getTitle();

					xtxtvwImageTitle.setText(currentCategory
							.getSubData().get(j).getTitle());

					try {
						if (currentCategory
								.getSubData().get(j).getTrackCount() != null
								&& !currentCategory
								.getSubData().get(j).getTrackCount().isEmpty()) {
							// For example, a track count of 12 is shown as 12 T.
							xtxtvwnotrack.setText(currentCategory
									.getSubData().get(j).getTrackCount()
									+ " T");
						} else {
							xtxtvwnotrack.setText("");
						}
					} catch (Exception e) {
						e.printStackTrace();
					}

					try {

						String url = currentCategory
								.getSubData().get(j).getImageUrl();
						// Tiles without an image URL keep the image set in their layout.
						if (url != null && !url.equals("")) {

							imageLoader.DisplayImage(url, ximgvwPhotoView);// Call DisplayImage method
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					String category = currentCategory.getCategoryName();// get category name
					xrellayPhoto.setOnClickListener(new HomeItemClickListener(this, category, albumName, j));// set onClickListener on RelativeLayout

					LinearLayout.LayoutParams scrollChildParams = new LinearLayout.LayoutParams(
							ViewGroup.LayoutParams.MATCH_PARENT,
							ViewGroup.LayoutParams.WRAP_CONTENT);
					// Each tile gets a right margin of 13 pixels.
					scrollChildParams.setMargins(0, 0, 13, 0);
					scrollChild.addView(scrollItem,
							scrollChildParams);
				}

				categoryScroll.addView(scrollChild);

				DisplayMetrics displaymetrics = new DisplayMetrics();
				getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
				// One fourteenth of a quarter of the screen width, using integer division; 1080
				// pixels gives 270 / 14 = 19.
				int padding = (displaymetrics.widthPixels / 4) / 14;
				footerView.setPadding(padding, padding, padding, padding);

				rowContainer.addView(footerView);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onBackPressed() {

		buildExitDialog();
		// Back asks for confirmation instead of closing, because buildExitDialog only builds the
		// dialog.
		exitDialogBuilder.show();

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.ahome, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean status =  true;
		int id = item.getItemId();

		// Favourites does nothing but still returns true, marking the item as handled.
		if (id == R.id.action_favourites) {

		} else if (id == R.id.action_share_feedback) {
			Intent rateDilogIntnet = new Intent(AHome.this, RateDialog.class);
			rateDilogIntnet.putExtra("packagename", getPackageName());
			rateDilogIntnet.putExtra("Appname", getString(R.string.app_name));
			rateDilogIntnet.putExtra("FeedbackString", "Feedback & Rating");
			startActivity(rateDilogIntnet);
		} else if (id == R.id.action_about_us) {
			startActivity(new Intent(AHome.this, AaboutUs.class));
		} else if (id == R.id.action_share_app) {
			shareApp();
		}else {
			status = super.onOptionsItemSelected(item);
		}

		return status;
	}

	@Override
	public void onHomeLoaded(DataContainerHome result) {

		try {
			// Only a null list is skipped; an empty list draws no rows but still clears the old
			// ones.
			if (result.getHomeData() != null ) {
				indexCategories(result);
				renderCategories(result);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
