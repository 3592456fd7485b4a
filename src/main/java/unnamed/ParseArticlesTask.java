/*
 * Replaces the owner's dataParser and loads homeData in the background. The offline flag selects
 * the external cache file through loadArticlesFromSdCard, and otherwise the internal copy is read.
 * On the main thread it hands the result to the owner's callback, if one is set, and then
 * dismisses the progress dialog.
 */
package unnamed;

import android.os.AsyncTask;

import com.solmevex.parser.DataContainerHome;

class ParseArticlesTask extends AsyncTask<String, Integer, Void> {

    final DataLoader owner;
    boolean          offline = false;
    boolean          reload  = false;

    public ParseArticlesTask(DataLoader dataLoader, boolean offlineFlag, boolean reloadFlag) {
        owner = dataLoader;
        offline = offlineFlag;
        reload = reloadFlag;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Void doInBackground(String... arg0) {
        try {
            owner.dataParser = new DataParser(owner.context, owner.cacheFileName, owner.dataUrl,
                    owner.cacheFileName);
            // homeData is reset to an empty container first, so that if the load throws, the
            // callback receives an empty container instead of earlier data.
            owner.homeData = new DataContainerHome();
            if (offline) {
                owner.homeData = owner.dataParser.loadArticlesFromSdCard(owner.dataUrl, owner.cacheFileName);                
            } else {
            	owner.homeData = owner.dataParser.loadArticlesFromInternalCopy(owner.dataUrl, owner.cacheFileName);                       	
            }
        } catch (Exception e) {
        	
            e.printStackTrace();
        }

        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        if (owner.callback != null) {
            owner.callback.onHomeLoaded(owner.homeData);
        }
        // Runs whether or not a callback is set or the load failed.
        owner.appHelper.dismissProgressDialog();
    }
}
