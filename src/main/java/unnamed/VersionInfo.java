/*
 * Gson model for one version entry. "version" defaults to 0.1 if absent.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class VersionInfo {
	@SerializedName("version")
    float version = 0.1f;
}
