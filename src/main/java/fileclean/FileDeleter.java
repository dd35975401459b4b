/*
 * Implements the SDK delete callback by moving the file into a holding directory on external
 * storage rather than erasing it, then recording the move in the app database. The target is built
 * from the external storage root, two directory names from PhotoSelectionManager and the file's
 * own absolute path. True is returned only when both the move and the database insert succeed. A
 * failed move, or a database that cannot be opened, gives false.
 */
package fileclean;

import android.database.sqlite.SQLiteCantOpenDatabaseException;
import android.os.Environment;

import com.lemon.cleaner.app.stg.db.AppDatabase;
import com.lemon.cleaner.app.StringDecoder;
import com.lemon.cleaner.lib.log.Logger;
import com.lemon.cleaner.lib.utils.AppContext;
import com.lemon.cleaner.lib.utils.FileUtils;
import com.qihoo.cleandroid.sdk.i.IDeleteFunc;

import java.io.File;

import photos.PhotoSelectionManager;
import model.FileRecord;

public class FileDeleter implements IDeleteFunc {
    public static final String LOG_TAG = StringDecoder.decode("", "");

    @Override
    public final boolean deleteFile(File file) {
        try {
            String path = file.getAbsolutePath();
            String name = file.getName();

            // Initialise the manager before its directory constants are read for the target path.
            PhotoSelectionManager.Companion.ensureInit();
            StringBuilder sb = new StringBuilder();
            sb.append(Environment.getExternalStorageDirectory().getAbsolutePath());
            sb.append(File.separator);
            sb.append(PhotoSelectionManager.ROOT_DIR);
            sb.append(File.separator);
            sb.append(PhotoSelectionManager.SUB_DIR);
            // No separator is added because an absolute path already starts with one, so the
            // original tree is mirrored, e.g. /storage/a.jpg goes to
            // <root>/<ROOT_DIR>/<SUB_DIR>/storage/a.jpg.
            sb.append(file.getAbsolutePath());

            Logger.debug(LOG_TAG, StringDecoder.decode("", "") + sb.toString());

            // Size is read before the move, because after it the original path no longer holds the
            // file.
            long fileSize = file.length();

            // A non-null result means the file now lives at the target path, so it is recorded
            if (FileUtils.moveFile(path, sb.toString()) != null) {
                FileRecord item = new FileRecord(System.currentTimeMillis(), fileSize, path, sb.toString(), name);
                AppDatabase.getInstance(AppContext.context).getRecordDao().insert(item);
                Logger.debug(LOG_TAG, StringDecoder.decode("", "") + name);
                return true;
            } else {
                Logger.debug(LOG_TAG, StringDecoder.decode("", "") + name);
            }
        } catch (SQLiteCantOpenDatabaseException e) {
            Logger.debug(LOG_TAG, StringDecoder.decode("", ""));
        }
        return false;
    }
}
