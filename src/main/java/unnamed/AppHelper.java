/*
 * Provides helpers that work through one Context: centered short toasts, a connectivity check, a
 * single progress dialog kept in a field, reads and writes of the default SharedPreferences, and
 * image sharing. The progressDialog field is the only mutable state. showProgressDialog creates a
 * dialog only while the field is null, and dismissProgressDialog closes it and resets the field,
 * so each show needs a matching dismiss. The static timestamp helpers need no instance. shareImage
 * passes the bitmap through addWatermark, writes a JPEG to external storage and hands its file URI
 * to a share chooser.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class AppHelper {

	/**
	 * Every instance method uses this field except the showToast overload and addWatermark, which
	 * take their own Context.
	 */
	Context context;
	/**
	 * Null means no dialog is held. A non-null value stops another dialog from being created, and
	 * it stays non-null after a back-key cancel until dismissProgressDialog runs.
	 */
	private ProgressDialog progressDialog;

	public AppHelper(Context context) {
		this.context = context;
	}

	/**
	 * Returns true only when an active network exists and reports itself both available and
	 * connected. If the lookup throws, the exception is printed and false is returned.
	 */
	public boolean isNetworkAvailable() {
		boolean isNetworkAvailable = false;
		try {
			ConnectivityManager connectivityManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (connectivityManager.getActiveNetworkInfo() != null
					&& connectivityManager.getActiveNetworkInfo().isAvailable()
					&& connectivityManager.getActiveNetworkInfo().isConnected()) {
				isNetworkAvailable = true;
					
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return isNetworkAvailable;
	}

	/**
	 * Show Toast
	 * 
	 * @param msg
	 */
	public void showToast(String msg, Context context) {
		try {
			Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Show Toast
	 * 
	 * @param msg
	 */
	public void showToast(String msg) {
		try {
			Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Shows Progress dialog
	 * 
	 */
	public void showProgressDialog() {
		try {
			// An existing dialog is left as it is, so repeated calls before a dismiss all share
			// one dialog.
			if (progressDialog != null) {
				progressDialog.isShowing();
			} else {
				progressDialog = ProgressDialog.show(context, "",
						"Please wait...", true);
				progressDialog.setCanceledOnTouchOutside(false);
				// The back key can cancel the dialog, but touches outside it cannot.
				progressDialog.setCancelable(true);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Dismiss progress dialog
	 * 
	 */
	public void dismissProgressDialog() {
		try {
			if (progressDialog != null) {
				progressDialog.dismiss();
				progressDialog.cancel();
			}
			// The field is cleared after the dismiss so the next showProgressDialog builds a fresh
			// dialog.
			progressDialog = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void showNoInternetToast() {
		try {
			// Same text as AppStrings.internetUnavailableMessage but kept as a separate literal,
			// so editing one leaves the other unchanged.
			Toast toast = Toast.makeText(context,
					"Internet connection is not available",
					Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/* ---------- Helper Methods ---------- */

	public static String formatTimestamp(String timestamp) {
		String formattedDate;
		try {
			timestamp = timestamp.replace("T", " ");
			SimpleDateFormat dateFormat = new SimpleDateFormat(
					"yyyy-MM-dd HH:mm:ss");
			Date dateObject = dateFormat.parse(timestamp);
			Calendar calendar = new GregorianCalendar(Locale.US);
			calendar.setTime(dateObject);
			// The shift goes through the calendar, so hour overflow carries into the next day,
			// month or year.
			calendar.add(Calendar.HOUR_OF_DAY, 5);
			calendar.add(Calendar.MINUTE, 30);
			SimpleDateFormat dateFormatNew = new SimpleDateFormat(
					"EEE, d MMMM hh:mm a");
			formattedDate = dateFormatNew.format(calendar.getTime());
		} catch (ParseException e) {
			formattedDate = timestamp;
			e.printStackTrace();
		}

		return formattedDate;

	}

	/**
	 * Applies the same parse and 5:30 shift, then formats with the caller's pattern: "HH:mm" on an
	 * input ending in T10:00:00 gives 15:30. An invalid pattern throws IllegalArgumentException,
	 * which the ParseException handler does not catch.
	 */
	public static String formatTimestamp(String timestamp, String format) {
		String formattedDate;
		Calendar calendar;
		try {
			timestamp = timestamp.replace("T", " ");
			SimpleDateFormat dateFormat = new SimpleDateFormat(
					"yyyy-MM-dd HH:mm:ss");
			Date dateObject = dateFormat.parse(timestamp);
			calendar = new GregorianCalendar(Locale.US);
			calendar.setTime(dateObject);
			calendar.add(Calendar.HOUR_OF_DAY, 5);
			calendar.add(Calendar.MINUTE, 30);
			dateObject = calendar.getTime();
			SimpleDateFormat dateFormatNew = new SimpleDateFormat(format);
			formattedDate = dateFormatNew.format(dateObject);
			calendar.getDisplayName(Calendar.MONTH, Calendar.LONG,
					Locale.US);
		} catch (ParseException e) {
			formattedDate = timestamp;
			e.printStackTrace();
		}

		return formattedDate;

	}

	/**
	 * No 5:30 shift is applied here. The result is null when the text does not match, so callers
	 * must check for null.
	 */
	public static Date parseTimestamp(String timestamp) {
		Date dateObject = null;
		try {
			timestamp = timestamp.replace("T", " ");
			SimpleDateFormat dateFormat = new SimpleDateFormat(
					"yyyy-MM-dd HH:mm:ss");
			dateObject = dateFormat.parse(timestamp);
			SimpleDateFormat dateFormatNew = new SimpleDateFormat(
					"EEE, d MMMM hh:mm a");
			dateFormatNew.format(dateObject);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return dateObject;
	}

	/**
	 * The T is replaced before parsing, so the caller's pattern must expect a space there. A
	 * pattern with a quoted 'T' fails to match and returns null.
	 */
	public static Date parseDate(String timestamp, String format) {
		Date dateObject = null;
		try {
			timestamp = timestamp.replace("T", " ");
			SimpleDateFormat dateFormat = new SimpleDateFormat(format);
			dateObject = dateFormat.parse(timestamp);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return dateObject;
	}

	/**
	 * Method to fetch boolean preference with specified key.
	 * 
	 * @param key
	 * @param defValue
	 * @return boolean
	 */
	public boolean getBooleanPreference(String key, boolean defValue) {
		return PreferenceManager.getDefaultSharedPreferences(context)
				.getBoolean(key, defValue);
	}

	/**
	 * Method to set boolean value in preference.
	 * 
	 * @param key
	 * @param value
	 */
	public void putBooleanPreference(String key, boolean value) {
		SharedPreferences preferences = PreferenceManager
				.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean(key, value);
		editor.commit();
	}

	/**
	 * Method to fetch integer preference with specified key.
	 * 
	 * @param key
	 * @param defValue
	 * @return int
	 */
	public int getIntPreference(String key, int defValue) {
		return PreferenceManager.getDefaultSharedPreferences(context).getInt(
				key, defValue);
	}

	/**
	 * Method to set int value in preference.
	 * 
	 * @param key
	 * @param value
	 */
	public void putIntPreference(String key, int value) {
		SharedPreferences preferences = PreferenceManager
				.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putInt(key, value);
		editor.commit();
	}

	/**
	 * Method to fetch float preference with specified key.
	 * 
	 * @param key
	 * @param defValue
	 * @return float
	 */
	public float getFloatPreference(String key, float defValue) {
		return PreferenceManager.getDefaultSharedPreferences(context).getFloat(
				key, defValue);
	}

	/**
	 * Method to set float value in preference.
	 * 
	 * @param key
	 * @param value
	 */
	public void putFloatPreference(String key, float value) {
		SharedPreferences preferences = PreferenceManager
				.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putFloat(key, value);
		editor.commit();
	}

	/**
	 * The application label must be a string resource, because getString(labelRes) throws when
	 * labelRes is 0. The label names the file, so each share replaces the previous <label>.jpg at
	 * the external storage root. If the write fails, the error is only printed and the chooser
	 * still opens with the URI.
	 */
	public  void shareImage(Bitmap bitmapObj) {
	    Intent share = new Intent(Intent.ACTION_SEND);

	    share.putExtra(Intent.EXTRA_SUBJECT,"Image is shared via - "+context.getString(context.getApplicationInfo().labelRes)+" App");
	    share.putExtra(Intent.EXTRA_TEXT, "Image is shared via - " + context.getString(context.getApplicationInfo().labelRes) + " App");

	    share.setType("image/jpeg");
	    Bitmap bitmap = addWatermark(context, bitmapObj, "Image is shared via - " +context.getString(context.getApplicationInfo().labelRes) +" App");
	    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
	    // Quality 100 keeps the most detail, and the whole JPEG is held in memory before it is
	    // written.
	    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
	    File f = new File(Environment.getExternalStorageDirectory() + File.separator+context.getString(context.getApplicationInfo().labelRes)+".jpg");
	    try {
	    // createNewFile returns false when the file already exists, but FileOutputStream then
	    // truncates it, so the old content is replaced either way.
	    f.createNewFile();
	    FileOutputStream fo = new FileOutputStream(f);
	    fo.write(bytes.toByteArray());
	    fo.close();
	    } catch (IOException e) {
	    e.printStackTrace();
	    }
	    share.putExtra(Intent.EXTRA_STREAM, Uri.parse("file:/"+File.separator + Environment.getExternalStorageDirectory() + File.separator+context.getString(context.getApplicationInfo().labelRes)+".jpg"));

	    context.startActivity(Intent.createChooser(share, "Share Image via..."));
	    }
	
	/**
	 * Draws on a mutable copy so src is untouched, using ARGB_8888 when src has no config. The
	 * text is red with a white shadow and is roughly centered. Example: a 1000 by 800 bitmap with
	 * text bounds of 300 by 40 gives x = 350 and y = 420.
	 */
	public Bitmap addWatermark(Context context, Bitmap src, String watermark) {
	   
		float scale = context.getResources().getDisplayMetrics().density;
	    Bitmap.Config config = src.getConfig();
	   
	        // Mutable copy of the source bitmap to draw on
	        Bitmap result = src.copy(config == null ? Bitmap.Config.ARGB_8888 : config, true);
	        Canvas canvas = new Canvas(result);

	        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG); // a new paint
	        paint.setColor(Color.RED); // watermark color
	        // The int cast truncates: a density of 1.5 gives 21 px text, and 2.0 gives 28.
	        paint.setTextSize((int) (14 * scale)); // Set the text size relative to the screen density
	        paint.setShadowLayer(2f, 0f, 2f, Color.WHITE); // Adding drop shadow to make watermark more obvious 
	       
	        Rect textBounds = new Rect();
	        // get bounds (the bounding rectangle to the actual text) to the Paint object we are using to draw the text, in this case our watermark. 
	        paint.getTextBounds(watermark, 0, watermark.length(), textBounds); 
	       
	        // When the text is wider than the bitmap, x goes negative and both ends of the text
	        // are cut off.
	        int x = (result.getWidth() - textBounds.width())/2; // center the text horizontally
	        // y is the text baseline. Adding half the text height moves the baseline down so the
	        // glyphs sit near the vertical middle.
	        int y = (result.getHeight() + textBounds.height())/2; // and vertically
	       
	        canvas.drawText(watermark, x, y, paint);

	        return result;
	}

	

}
