/*
 * Single-method callback that receives a loaded DataContainerHome.
 */
package unnamed;

import com.solmevex.parser.DataContainerHome;

public interface HomeCallback {
    void onHomeLoaded(DataContainerHome data);
}
