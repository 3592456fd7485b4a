/*
 * Runs an album audio player screen. onCreate reads the album list and selected album name from
 * the intent, fills a cover flow, and asks DataLoader for the first album's track data;
 * onHomeLoaded groups those tracks by artist and lists the group whose key equals the album name.
 * Taps on the list go through onSongAction, which fills the shared PlayerState playlist and calls
 * playSong; that plays a finished download from disk or streams the URL. Both paths prepare the
 * shared mediaPlayer asynchronously, and the MediaPlayer callbacks then start playback, advance,
 * retry and drive a once-a-second progress refresh. PlayerState and the static views and flags
 * outlive one instance of this screen.
 */
package com.solmevex.ganesh.hundred;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import at.technikum.mti.fancycoverflow.FancyCoverFlow;

import com.solmevex.parser.Audio_Entity;
import com.solmevex.parser.DataContainerHome;
import com.solmevex.parser.HomeData_Entity;
import com.winjit.dm.DownloadManager;
import com.winjit.rateus.RateDialog;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import unnamed.AudioFinishListener;
import unnamed.AudioItemClickListener;
import unnamed.AudioItemSelectedListener;
import unnamed.AudioRefreshTask;
import unnamed.AudioListAdapter;
import unnamed.CoverFlowAdapter2;
import unnamed.DataLoader;
import unnamed.DownloadCallback;
import unnamed.HomeCallback;
import unnamed.Logger;
import unnamed.PlayerState;
import unnamed.PlaybackHandler;

public class AAudio extends ABase implements
        MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, View.OnClickListener, SeekBar.OnSeekBarChangeListener,HomeCallback,DownloadCallback {



    ListView songListView;
    /**
     * Static so that the static resetPlayback can reach it; the same holds for the other static
     * views below.
     */
    public  static SeekBar progressBar;
    public static TextView startTimeView, endTimeView, albumNameView, headerView, songNameView;
    private FancyCoverFlow coverFlow;
    private static ImageView shuffleView, loopView, nextView, prevView, playView;
    /**
     * Set true only in onPrepared and set false by resetPlayback; onCompletion and the play button
     * use it to tell a loaded track from one that never prepared.
     */
    private static boolean prepared=false;
    private CoverFlowAdapter2 coverAdapter;
    public AudioListAdapter audioAdapter;
    /**
     * Maps a download URL to its latest percent; onDownloadProgress adds entries and
     * onDownloadStatus removes them.
     */
    public static HashMap<String,Integer> downloadProgress= new HashMap<String, Integer>();

    /**
     * Used as the key into songsByArtist, so the list shows the tracks whose artist field equals
     * this album name.
     */
    String albumName = "";
    int initialPosition = 0;
    public ArrayList<HomeData_Entity> albumList = new ArrayList<HomeData_Entity>();
    /**
     * Set by the prev/next buttons and by automatic advance so that navigateTo plays even when the
     * target index equals currentIndex; only navigateTo's non-shuffle branch clears it.
     */
    private boolean skipRequested = false;


    HashMap<String, ArrayList<Audio_Entity>> songsByArtist = new HashMap<String, ArrayList<Audio_Entity>>();
    /**
     * Artist keys in the order first seen while grouping.
     */
    ArrayList<String> artistNames = new ArrayList<String>();
    /**
     * The list currently shown; positions passed to onSongAction and scanned in onDownloadProgress
     * index into it.
     */
    ArrayList<Audio_Entity> currentSongs;

    /**
     * updateProgressUi sends message 0 here with a one-second delay after each refresh.
     */
    private final Handler progressHandler = new PlaybackHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aaudio);


       // Must run first, because it sets albumList, albumName, coverFlow and songListView, which
       // every later step reads.
       readIntentExtras();

        bindPlayerViews();
        // Reads albumList.get(0), so an empty album list throws there, and the exception is caught
        // and only printed.
        loadAlbumData();
        setupCoverFlow();
        // Runs after setupCoverFlow so the listeners attach to a cover flow that already has its
        // adapter.
        setupCoverFlowListeners();
        setupToolbarNavigation();
        warnIfOffline();



    }

    /***
     * Method used to set up the toolbar and its navigation button
     */

    private void setupToolbarNavigation() {
        try{
            // toolbar comes from the base class; if it is null, this line throws and the catch
            // below skips the rest of the setup.
            toolbar. setNavigationIcon(R.drawable.home_ic);
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            if (null != toolbar) {
                // The navigation button's click is handled by an AudioFinishListener holding this
                // activity.
                toolbar.setNavigationOnClickListener(new AudioFinishListener(this));
            }
        }catch (Exception e){

            e.printStackTrace();
        }
    }


    /**
     * Play song
     */
    private void playSong(int songIndex) {
        // Precondition: songIndex must be a valid index into PlayerState.audioList; an empty or
        // null list makes this a no-op.
        if (PlayerState.audioList != null && PlayerState.audioList.size() > 0) {
            // A completed download is played from its local path; any other status streams from
            // the URL. If the status is COMPLETE but no path is known, nothing is started.
            if (downloadManager.getStatus(PlayerState.audioList.get(songIndex).getUrl()) == DownloadManager.Status.COMPLETE) {
                String filePath = downloadManager.getFilePath(PlayerState.audioList.get(songIndex).getUrl().toString());
                if (filePath != null) {
                    PlayerState.currentTitle = PlayerState.audioList.get(songIndex).getTitle
                            ().toString();
                    PlayerState.appLink = PlayerState.audioList.get(songIndex).getUrl().toString();
                    songNameView.setText(PlayerState.currentTitle);
                    playLocalFile(filePath);
                    // Copies playingIndex rather than songIndex, so callers set playingIndex to
                    // the song before calling, as every caller in this class does.
                    PlayerState.currentIndex = PlayerState.playingIndex;
                }
            } else {
                PlayerState.currentTitle = PlayerState.audioList.get(songIndex).getTitle
                        ().toString();
                PlayerState.appLink = PlayerState.audioList.get(songIndex).getUrl().toString();
                songNameView.setText(PlayerState.currentTitle);
                playRemoteUrl(PlayerState.audioList.get(songIndex).getUrl());
                PlayerState.currentIndex = PlayerState.playingIndex;
            }
            if (null != audioAdapter) {
                // The adapter marks the playing row by URL here; onResume and updateProgressUi
                // pass the same URL through PlayerState.appLink.
                audioAdapter.setCurrentSong(PlayerState.audioList.get(songIndex).getUrl().toString());
            }
        }

    }

    /***
     * Method used to bind the player views and their listeners
     */
    private void bindPlayerViews() {

        try{
            progressBar = (SeekBar) findViewById(R.id.progressmedia);

            shuffleView = (ImageView) findViewById(R.id.iv_shuffle);
            // Icons are set from the static PlayerState flags, so the shuffle and repeat state
            // shown carries over to a new instance of this screen.
            if (PlayerState.isShuffleOn) {

                shuffleView.setImageResource(R.drawable.shuffle_ic_sel);
            }
            loopView = (ImageView) findViewById(R.id.iv_lopp);

            if (PlayerState.isRepeatOn) {

                loopView.setImageResource(R.drawable.loop_ic_sel);
            }

            playView = (ImageView) findViewById(R.id.iv_play);
            nextView = (ImageView) findViewById(R.id.iv_next);
            prevView = (ImageView) findViewById(R.id.iv_prev);
            startTimeView = (TextView) findViewById(R.id.tv_strttime);
            endTimeView = (TextView) findViewById(R.id.tv_endtime);
            songNameView = (TextView) findViewById(R.id.tv_songname);


            progressBar.setOnSeekBarChangeListener(this);


            shuffleView.setOnClickListener(this);
            loopView.setOnClickListener(this);
            playView.setOnClickListener(this);
            nextView.setOnClickListener(this);
            prevView.setOnClickListener(this);

            // If audio is still playing from earlier, this restarts the progress refresh loop for
            // the new views. mediaPlayer must be a static field, since the static resetPlayback
            // also uses it.
            if (mediaPlayer.isPlaying()) {
                updateProgressUi();

            }


        }catch (Exception e){

            e.printStackTrace();
        }
    }

    /**
     * Load the song data of the first album
     */
    private void loadAlbumData() {
        try {
            String urlStr = "";
            // The second and third arguments are the first album's data URL and a file name made
            // from its name plus ".json"; the result comes back through onHomeLoaded via the
            // callback set below.
            DataLoader dl = new DataLoader(this, urlStr,
                    albumList.get(0).getDataUrl(), albumList.get(0).getName() + ".json");
            dl.setCallback(this);
            dl.fetchData();
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /***
     * Method used to get extra from intent
     */
    private void readIntentExtras() {
        try{
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                // Extras use the keys "Album", "AlbumName" and "position"; without extras,
                // albumList stays empty, albumName stays "" and initialPosition stays 0.
                albumList = extras.getParcelableArrayList("Album");
                albumName = extras.getString("AlbumName");
                initialPosition = extras.getInt("position");
                trackEvent("Audio Screen", "Screen Viewed", albumName + "Album Opened", null);
            }
            // The views are looked up even when there are no extras, so later setup steps still
            // have them.
            coverFlow = (FancyCoverFlow) findViewById(R.id.coverflow);
            songListView = (ListView) findViewById(R.id.lv_songlist);
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(" " + albumName);
        }catch (Exception e){

            e.printStackTrace();

        }
    }

    /***
     * Method used to set up listeners to cover flow
     */
    private void setupCoverFlowListeners() {
        try{
            coverFlow.setOnItemClickListener(new AudioItemClickListener(this));
            coverFlow.setOnItemSelectedListener(new AudioItemSelectedListener(this));
        }catch (Exception e){

            e.printStackTrace();
        }
    }

    /***
     * Method used to set up cover flow view
     */
    private void setupCoverFlow() {
        try{
            if (albumList != null) {

                coverFlow.setReflectionEnabled(true);
                // The reflection is 0.3 of the item height and is drawn 3 units below it.
                coverFlow.setReflectionRatio(0.3f);
                coverFlow.setReflectionGap(3);
                coverAdapter = new CoverFlowAdapter2(this, albumList);
                coverFlow.setAdapter(coverAdapter);
                // Opens the cover flow on the album the caller chose.
                coverFlow.setSelection(initialPosition, true);

            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Static bridge that lets helper classes such as the cover-flow listeners reach the private
     * populateSongList.
     */
    public static void populateSongListFor(AAudio audioActivity, String artist) {
        audioActivity.populateSongList(artist);
    }

    private void populateSongList(String artist) {
        {
            try{
                currentSongs= new ArrayList<Audio_Entity>();
                // If the artist has no group, currentSongs becomes null and the list keeps its
                // previous adapter.
                currentSongs = songsByArtist.get(artist);
                if(currentSongs!=null){

                    audioAdapter = new AudioListAdapter(this, currentSongs,downloadManager,null);
                    // The adapter reports row taps back to this activity through onSongAction.
                    audioAdapter.setListener(this);
                    songListView.setAdapter(audioAdapter);
                }
            }catch (Exception e){
                e.printStackTrace();
            }

        }

    }




    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.aaudio, menu);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Home closes the screen and then still falls through to the superclass result.
        if(id==R.id.action_home){
            finish();
        }else if(id==R.id.action_favourites){
            // Favourites is consumed without doing anything.
            return true;
        }else if(id==R.id.action_share_feedback){
            // Opens the rating dialog with the package name, the app name and a fixed feedback
            // label as extras.
            Intent rateIntent= new Intent(this, RateDialog.class);
            rateIntent.putExtra("packagename", getPackageName());
            rateIntent.putExtra("Appname", getString(R.string.app_name));
            rateIntent.putExtra("FeedbackString","Feedback & Rating");
            startActivity(rateIntent);
            return true;

        }else if(id==R.id.action_about_us){
            startActivity(new Intent(this,AaboutUs.class));
            return true;
        }else if(id==R.id.action_share_app){
            shareApp();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }




    /**
     * Groups tracks by artist while keeping their order. For example, [t1 by X, t2 by Y, t3 by X]
     * gives X to [t1, t3], Y to [t2] and artistNames [X, Y]. The map is never cleared, so a second
     * call appends the same tracks again. Any exception stops the loop silently and leaves a
     * partial grouping.
     */
    protected void divideListByArtist(ArrayList<Audio_Entity> trackList) {
        try{
            int trackCount = trackList.size();
            for (int i = 0; i < trackCount; i++) {

                String artist = trackList.get(i).getArtist();
                // A null artist works as a key as well, because HashMap accepts null.
                if (songsByArtist.containsKey(artist) == false) {

                    ArrayList<Audio_Entity> artistsAlbumList = new ArrayList<Audio_Entity>();
                    songsByArtist.put(artist, artistsAlbumList);
                    artistNames.add(artist);


                }

                songsByArtist.get(artist).add(trackList.get(i));
                Logger.log("HomeAct","divideListByArtist() = "+i);


            }
        }catch (Exception e){
        }
    }


    @Override
    public void onHomeLoaded(DataContainerHome dataContainer) {
        try{


            // A null or empty track list only shows a toast, and the song list stays empty.
            if (null == dataContainer.getAudioList() || dataContainer.getAudioList().size() <= 0) {
                appHelper.showToast("Data is not available.");

            } else {
                divideListByArtist(dataContainer.getAudioList());
                // Grouping runs before the list is filled, because populateSongList reads
                // songsByArtist.
                showHelpIfFirstRun();
                populateSongList(albumName);


            }
        }catch (Exception e){

            e.printStackTrace();
        }
    }

    private void showHelpIfFirstRun() {
        if(!isHelpScreenShown()) {
            startActivity(new Intent(this, ShowHelpActivity.class));
            // The flag is written after the help screen is launched; commit writes it
            // synchronously, so the help screen shows only once per install.
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
            editor.putBoolean("HelpScreenAgride", true);
            editor.commit();
        }

    }

    public boolean isHelpScreenShown(){
        return PreferenceManager.getDefaultSharedPreferences(this).getBoolean("HelpScreenAgride", false);
    }



    private void playLocalFile(String path) {
        try {
            // Clears the progress UI and stops and resets the player before the new source is set,
            // because setDataSource needs a player in its reset state.
            resetPlayback(true);
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying())
                    mediaPlayer.stop();
                mediaPlayer.reset();
            } else
                mediaPlayer = new MediaPlayer();
            FileInputStream fis = new FileInputStream(path);
            FileDescriptor fd = fis.getFD();
            if (fd != null) {
                mediaPlayer.setDataSource(fd);
                mediaPlayer.setOnPreparedListener(this);
                mediaPlayer.setOnErrorListener(this);
                // Preparation is asynchronous: playback starts in onPrepared, and a failure comes
                // to onError.
                mediaPlayer.prepareAsync();


            }
            fis.close();
            // The dialog is dismissed in onPrepared or in onError.
            appHelper.showProgressDialog();
            // Marks a local source, which lets onProgressChanged seek anywhere in the track.
            PlayerState.isLocalSource =true;
            if(audioAdapter!=null){
                audioAdapter.setCurrentSong(PlayerState.audioList.get(PlayerState.playingIndex).getTitle().toString());
            }


        } catch (Exception e) {
            System.out.println(e.getMessage());
            Log.v(getString(R.string.app_name), e.getMessage());
        }
    }

    /**
     * Reset Playback
     * @param release true if trackplayer needs to release
     */
    public static void resetPlayback(boolean release) {
        try{
            // Zeroes the seek bar and both time labels and shows the play icon, whether or not the
            // player is released.
            progressBar.setProgress(0);
            progressBar.setSecondaryProgress(0);
            endTimeView.setText("00:00");
            startTimeView.setText("00:00");
            playView.setImageResource(R.drawable.play_ic);
            if (release) {
                if (mediaPlayer != null) {
                    if (mediaPlayer.isPlaying())
                        mediaPlayer.stop();
                    mediaPlayer.reset();
                }
            }
            // Cleared on every successful reset, so onCompletion and the play button treat the
            // player as unloaded until the next onPrepared.
            prepared=false;
        }catch (IllegalStateException ese){

        }catch (Exception e){

        }

    }


    @Override
    public void onCompletion(MediaPlayer mp) {

        try{
            // A completion without a prior onPrepared means the track never loaded, so the else
            // branch shows a failure instead of advancing.
            if(prepared) {
                prepared=false;
                resetPlayback(true);
                // With repeat on, the same index is replayed; shuffle may pick the track that just
                // finished.
                if (PlayerState.isRepeatOn) {
                    playSong(PlayerState.playingIndex);
                } else if (PlayerState.isShuffleOn) {
                    skipRequested = true;
                    PlayerState.playingIndex = pickRandomIndex();
                    PlayerState.currentIndex = PlayerState.playingIndex;
                    playSong(PlayerState.currentIndex);

                } else {
                    skipRequested = true;
                    PlayerState.currentIndex += 1;
                    // Wraps at the end: with 5 songs, index 4 becomes 5, which is past 4, so
                    // playback goes back to 0.
                    if (PlayerState.currentIndex > (PlayerState.audioList.size() - 1)) {
                        PlayerState.currentIndex = 0;
                    }
                    PlayerState.playingIndex = PlayerState.currentIndex;
                    playSong(PlayerState.currentIndex);
                }
                if(audioAdapter!=null){
                    // Redraws the rows so the highlight follows the new track.
                    audioAdapter.notifyDataSetChanged();
                }
            }else {
                resetPlayback(true);

                appHelper.showToast("Failed to fetch data please try again");
            }
        }catch (Exception e){

            e.printStackTrace();
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // isLocalSource is true only for a downloaded file, so seeking there is unrestricted.
        // Streams fall under the buffered-range check.
        if (fromUser) {
            try {
                // Streams can only be sought within the part already buffered
                if (seekBar.getSecondaryProgress() > progress || PlayerState.isLocalSource == true) {
                    mediaPlayer.seekTo(progress);
                } else {
                    seekBar.setProgress(lastProgress);
                }
            } catch (IllegalStateException ese) {
                ese.printStackTrace();
            }
        }
    }


    @Override
    public void onPrepared(MediaPlayer mp) {
        try{

            prepared=true;
            playView.setImageResource(R.drawable.pause_ic);

            progressBar.setProgress(0);
            startTimeView.setText("00:00");
            endTimeView.setText("00:00");
            // The duration is in milliseconds and becomes the seek bar maximum, so progress,
            // secondary progress and seek targets are all in milliseconds.
            trackDurationMs = mediaPlayer.getDuration();
            progressBar.setMax(trackDurationMs);
            endTimeView.setText(formatDuration(toSeconds(trackDurationMs)));
            appHelper.dismissProgressDialog();
            // A successful prepare ends the retry streak that onError counts.
            PlayerState.errorRetryCount = 0;
            mediaPlayer.start();
            // The completion listener is attached only once playback has started.
            mediaPlayer.setOnCompletionListener(this);
            updateProgressUi();
        }catch (IllegalStateException e){
            e.printStackTrace();
        }



    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        try{
            appHelper.dismissProgressDialog();
            // errorRetryCount counts retries of the same song, and onPrepared sets it back to 0.
            // The first three errors in a row replay the song; the fourth gives up with a toast.
            if (PlayerState.errorRetryCount >= 3) {
                PlayerState.errorRetryCount =0;
                resetPlayback(true);

                appHelper.showToast("Failed to fetch data please try again");
            } else {
                PlayerState.errorRetryCount +=1;
                playSong(PlayerState.playingIndex);
            }

            Log.e("Error", "MediaPlayer error");
        }catch (Exception e){

            e.printStackTrace();
        }




        // Returning true tells MediaPlayer the error is handled, so it does not call onCompletion
        // afterwards.
        return true;
    }

    /**
     * Static bridge that lets other classes, such as the playback handler, trigger
     * updateProgressUi on this activity.
     */
    public static void refreshProgress(AAudio audioActivity) {
        audioActivity.updateProgressUi();
    }

    private void updateProgressUi() {
        try{
            if (mediaPlayer != null) {
                songNameView.setText(PlayerState.currentTitle);
                // Reads the position and duration in ms and shows them as time text, for example
                // 83000 ms as "01:23".
                playbackPositionMs = mediaPlayer.getCurrentPosition();
                playbackTime = formatDuration(toSeconds(playbackPositionMs));
                startTimeView.setText(playbackTime);
                trackDurationMs = mediaPlayer.getDuration();
                progressBar.setMax(trackDurationMs);
                progressBar.setProgress(playbackPositionMs);
                endTimeView.setText(formatDuration(toSeconds(trackDurationMs)));
                if (mediaPlayer.isPlaying()) {
                    playView.setImageResource(R.drawable.pause_ic);
                } else if (!mediaPlayer.isPlaying()) {
                    playView.setImageResource(R.drawable.play_ic);
                }
                // Saved so that onProgressChanged can snap a drag back to it when the target is
                // not yet buffered.
                lastProgress = progressBar.getProgress();

                // Each call queues the next refresh one second later, which keeps the seek bar and
                // labels moving while the screen is in use.
                progressHandler.sendEmptyMessageDelayed(0, 1000);
                try{

                    if(audioAdapter!=null){
                        audioAdapter.setCurrentSong(PlayerState.appLink);


                    }
                }catch (Exception e){

                    e.printStackTrace();
                }
            }
        }catch (Exception e){

            e.printStackTrace();
        }
    }

    /**
     * Takes whole seconds and returns mm:ss, or hh:mm:ss when there is at least one hour. For
     * example, 3725 gives hours 1, remainder 125, minutes 2 and seconds 5, so "01:02:05"; 65 gives
     * "01:05". Hours of 10 or more are shown without padding.
     */
    private String formatDuration(int time) {
        int hours = time / 3600;
        int remain = time % 3600;
        int minutes = remain / 60;
        int seconds = remain % 60;
        return (hours == 0 ? "" : (hours < 10 ? "0" + hours : hours) + ":")
                + (minutes < 10 ? "0" + minutes : minutes) + ":"
                + (seconds < 10 ? "0" + seconds : seconds);
    }

    private int pickRandomIndex() {
        int val =0;
        try{
            Random random = new Random();
            int max = PlayerState.audioList.size() - 1;
            int min = 0;
            // Uniform over 0 to size-1 and may repeat the current index. An empty list makes
            // nextInt(0) throw, and a null list throws too; both are caught, and 0 is returned.
            val = random.nextInt(max - min + 1) + min;
        }catch (Exception e){

            e.printStackTrace();
        }
        return val;

    }


    private int toSeconds(int ms) {
        // Integer division truncates, so 1999 ms counts as 1 s.
        return ms / 1000;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onClick(View v) {
        try{
            if (v.equals(playView)) {
                if (mediaPlayer != null) {
                    if (mediaPlayer.isPlaying()) {
                        playView.setImageResource(R.drawable.play_ic);
                        mediaPlayer.pause();
                    } else if (!mediaPlayer.isPlaying()) {

                        // A paused track that has prepared resumes in place and restarts the
                        // refresh loop; one that never prepared is loaded again from the start.
                        if(prepared) {
                            playView.setImageResource(R.drawable.pause_ic);
                            mediaPlayer.start();
                            updateProgressUi();
                        }else {
                            playSong(PlayerState.playingIndex);
                        }
                    }
                } else {
                    playSong(PlayerState.playingIndex);
                }
            } else if (v.equals(prevView)) {
                skipRequested = true;
                if (PlayerState.isShuffleOn) {
                    // In shuffle, prev and next both end up in navigateTo's random pick, because
                    // skipRequested is true; the index set here does not decide the track.
                    PlayerState.currentIndex = PlayerState.playingIndex;
                    navigateTo(PlayerState.currentIndex);
                } else {
                    PlayerState.currentIndex -= 1;
                    if (PlayerState.currentIndex < 0) {
                        // Wraps backwards, so from index 0 in a list of 5 the previous track is
                        // index 4.
                        PlayerState.currentIndex = PlayerState.audioList.size() - 1;
                    }
                    navigateTo(PlayerState.currentIndex);
                }


            } else if (v.equals(nextView)) {

                skipRequested = true;
                if (PlayerState.isShuffleOn) {
                    PlayerState.currentIndex = PlayerState.playingIndex;
                    navigateTo(PlayerState.currentIndex);
                } else {
                    PlayerState.currentIndex += 1;
                    if (PlayerState.currentIndex > (PlayerState.audioList.size() - 1)) {
                        PlayerState.currentIndex = 0;
                    }
                    navigateTo(PlayerState.currentIndex);
                }


            } else if (v.equals(loopView)) {
                // Repeat and shuffle exclude each other: toggling repeat always turns shuffle off,
                // and toggling shuffle below always turns repeat off.
                PlayerState.isShuffleOn = false;
                shuffleView.setImageResource(R.drawable.shuffle_ic);
                if (PlayerState.isRepeatOn) {
                    PlayerState.isRepeatOn = false;
                    loopView.setImageResource(R.drawable.loop_ic);
                    appHelper.showToast("Repeat : OFF");
                } else {
                    PlayerState.isRepeatOn = true;
                    loopView.setImageResource(R.drawable.loop_ic_sel);
                    appHelper.showToast("Repeat : ON");
                }
            } else if (v.equals(shuffleView)) {
                PlayerState.isRepeatOn = false;
                loopView.setImageResource(R.drawable.loop_ic);
                if (PlayerState.isShuffleOn) {
                    PlayerState.isShuffleOn = false;
                    shuffleView.setImageResource(R.drawable.shuffle_ic);
                    appHelper.showToast("Shuffle : OFF");
                } else {
                    PlayerState.isShuffleOn = true;
                    shuffleView.setImageResource(R.drawable.shuffle_ic_sel);
                    appHelper.showToast("Shuffle : ON");
                }
            }
        }catch (IllegalStateException e){
            e.printStackTrace();
        }
    }

    private void navigateTo(int position) {
        try{
            // Callers set currentIndex to position before calling, so in practice skipRequested is
            // what lets this play.
            if (position != PlayerState.currentIndex || skipRequested == true) {

                if (PlayerState.isShuffleOn) {
                    // Shuffle ignores position and leaves skipRequested set.
                    PlayerState.playingIndex = pickRandomIndex();
                    PlayerState.currentIndex = PlayerState.playingIndex;
                    playSong(PlayerState.currentIndex);
                } else {
                    skipRequested = false;
                    PlayerState.currentIndex = position;
                    PlayerState.playingIndex = PlayerState.currentIndex;
                    playSong(PlayerState.currentIndex);
                }
            }
        }catch (Exception e){

            e.printStackTrace();
        }
    }

    private void playRemoteUrl(String fileLink) {
        try {
            resetPlayback(true);
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying())
                    mediaPlayer.stop();
                mediaPlayer.reset();
            } else
                mediaPlayer = new MediaPlayer();
            // Streams from the URL; only this path attaches the buffering listener, so the
            // buffered range on the seek bar is updated only for streams.
            mediaPlayer.setDataSource(AAudio.this, Uri.parse(fileLink));
            mediaPlayer.setOnBufferingUpdateListener(this);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnErrorListener(this);
            mediaPlayer.prepareAsync();
            appHelper.showProgressDialog();
            // Marks a stream, so onProgressChanged keeps seeks within the buffered range.
            PlayerState.isLocalSource=false;
            // A missing network only shows a toast; preparation has already been started, and its
            // failure comes back through onError.
            if (!appHelper.isNetworkAvailable()) {
                appHelper.showNoInternetToast();
            }

        } catch (Exception e) {
            Log.v(getString(R.string.app_name), e.getMessage());
        }
    }

    @Override
    public void onSongAction(View actionView, int position, boolean isFromDownload, boolean isFormList) {
        try{
            if (currentSongs != null) {
                DownloadManager.Status status = downloadManager.getStatus(currentSongs.get(position).getUrl());
                // Three kinds of tap: the download control starts a download unless it is already
                // complete; a plain row tap replaces the playlist with the whole list; any other
                // action plays from the finished downloads only.
                if (isFromDownload) {
                    if (status != DownloadManager.Status.COMPLETE) {
                        if (appHelper.isNetworkAvailable()) {
                            try {
                                downloadManager.download(currentSongs.get(position).getUrl());
                            } catch (MalformedURLException e) {
                                e.printStackTrace();
                                appHelper.showToast("Unable to download");
                            }

                        } else {
                            appHelper.showToast("Internet connection not available");
                        }
                    }
                } else if (isFormList) {
                    // A row tap needs a network even if the tapped song is already downloaded.
                    if (appHelper.isNetworkAvailable()) {


                        if (PlayerState.audioList != null) {
                            PlayerState.audioList.clear();
                        }

                        PlayerState.audioList.addAll(currentSongs);
                        // The list position is used directly as the playlist index, because the
                        // playlist is a copy of currentSongs in the same order.
                        PlayerState.playingIndex = position;
                        playSong(PlayerState.playingIndex);
                    } else {
                        appHelper.showToast("Internet connection is not available");
                    }

                } else {
                    if (status == DownloadManager.Status.COMPLETE) {

                        if (PlayerState.audioList != null) {
                            PlayerState.audioList.clear();
                        }
                        // Builds a playlist of the completed downloads only, in list order.
                        for (int i = 0; i < currentSongs.size(); i++) {
                            if (downloadManager.getStatus(currentSongs.get
                                    (i).getUrl()) == DownloadManager.Status.COMPLETE) {
                                PlayerState.audioList.add(currentSongs.get(i));
                            }
                        }


                        for (int i = 0; i < PlayerState.audioList.size(); i++) {
                            // Maps the tapped row to its index in the filtered playlist by
                            // comparing URLs without regard to case. For example, with rows [a
                            // done, b not, c done], tapping c at position 2 gives the playlist [a,
                            // c] and playingIndex 1.
                            if (currentSongs.get(position).getUrl().equalsIgnoreCase(PlayerState.audioList.get(i).getUrl())) {
                                PlayerState.playingIndex = i;
                            }
                        }
                        playSong(PlayerState.playingIndex);

                    }
                }
            }
        }catch (Exception e){

            e.printStackTrace();
        }

    }

    @Override
    public void onDownloadProgress(String key, int progress) {
        synchronized (key) {
            try{
                // Recorded first so the adapter can read the percent when the row is rebound
                // below.
                downloadProgress.put(key, progress);
                int firstItemPosition = songListView.getFirstVisiblePosition();
                // Plus one because the visible range is inclusive and the loop bound is exclusive.
                int lastItemPosition = songListView.getLastVisiblePosition() + 1;
                for (int i = firstItemPosition; i < lastItemPosition; i++) {
                    if (currentSongs.get(i).getUrl().equalsIgnoreCase(key)) {
                        View view = songListView.getChildAt(i - songListView.getFirstVisiblePosition());
                        // Rebinding the existing child view makes the adapter update that one row
                        // in place without redrawing the whole list.
                        songListView.getAdapter().getView(i, view, songListView);
                        break;
                } }}
            catch (Exception e){e.printStackTrace();}}
    }

    @Override
    public void onDownloadStatus(DownloadManager.Status status, String url, String path) {
        try{
            // Removes the URL's progress entry and, one second later, runs an AudioRefreshTask on
            // a Handler created by the calling thread.
            downloadProgress.remove(url);
            new Handler().postDelayed(new AudioRefreshTask(this), 1000);
        }catch (Exception e){

            e.printStackTrace();
        }

    }


    @Override
    protected void onResume() {
        try{
            super.onResume();

            if(audioAdapter!=null){
                // Re-marks the playing row, because playback may have moved on while this screen
                // was in the background.
                audioAdapter.setCurrentSong(PlayerState.appLink);
            }
        }catch (Exception e){

            e.printStackTrace();
        }

    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        // Turns the buffered percent into the same millisecond scale as progress, with the
        // division done first. For example, a max of 245000 at 40% gives 2450 × 40 = 98000.
        progressBar.setSecondaryProgress((progressBar.getMax() / 100) * percent);
    }
}
