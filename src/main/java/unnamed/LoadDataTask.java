/*
 * In the background, replaces the owner's dataParser and, when the network is available, refreshes
 * the cache file from the owner's dataUrl. Back on the main thread, it re-checks the network: with
 * the network available it calls loadArticles(true, true), and otherwise it falls back to
 * loadFromCacheOrNetwork.
 */
package unnamed;

import android.os.AsyncTask;

class LoadDataTask extends AsyncTask<String, Integer, Void> {
    final DataLoader owner;

    public LoadDataTask(DataLoader ownerLoader) {
        owner = ownerLoader;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Void doInBackground(String... arg0) {
        // Replaces the owner's shared dataParser; the other loader tasks assign the same field.
        owner.dataParser = new DataParser(owner.context, owner.cacheFileName, owner.dataUrl,
                owner.cacheFileName);
        
        if (owner.appHelper.isNetworkAvailable()) {
        	owner.dataParser.refreshCache();    
        }
        
        return null;

    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        // The network is checked again after the refresh, so this branch reflects availability at
        // completion, not at start.
        if (owner.appHelper.isNetworkAvailable()) {
            owner.loadArticles(true, true);
        } else {
            owner.loadFromCacheOrNetwork();
        }
    }
}
