/*
 * Callback notified with a single BaseVirusItem whenever one is found or removed.
 */
package lorvovio;

import com.lemon.cleaner.app.fc.model.data.fc11.BaseVirusItem;

public interface ItemListener {
    void onItemFound(BaseVirusItem item);

    void onItemRemoved(BaseVirusItem item);
}
