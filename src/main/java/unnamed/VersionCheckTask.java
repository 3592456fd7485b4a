/*
 * Runs a version check in the background and then chooses how to load articles. On the main
 * thread, it calls loadArticles(true, true) when a newer version was cached, and otherwise calls
 * loadFromCacheOrNetwork. versionOk stays false without network or on any exception.
 */
package unnamed;

import android.os.AsyncTask;

class VersionCheckTask extends AsyncTask<String, Integer, Void> {

    final DataLoader owner;
    boolean          versionOk = false;

    public VersionCheckTask(DataLoader dataLoader) {
        owner = dataLoader;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Void doInBackground(String... arg0) {
        // The version comes from versionUrl, but a cache refresh downloads the dataUrl given to
        // this parser.
        owner.dataParser = new DataParser(owner.context, "Version", owner.dataUrl, owner.cacheFileName);
        if (owner.appHelper.isNetworkAvailable()) {
            try {
                versionOk = owner.dataParser.checkForNewVersion(owner.versionUrl, "Version");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        if (versionOk) {
            owner.loadArticles(true, true);

        } else {
            owner.loadFromCacheOrNetwork();
        }
    }
}
