/*
 * Scan progress callback: a start notice, running counts (the found count may be null), then the
 * final item list.
 */
package lorvovio;

import com.lemon.cleaner.app.fc.model.data.fc11.BaseVirusItem;

import java.util.List;

public interface ScanListener {
    void onScanStart();

    void onCountUpdate(int scannedCount, Integer foundCount);

    void onResult(List<BaseVirusItem> items);
}
