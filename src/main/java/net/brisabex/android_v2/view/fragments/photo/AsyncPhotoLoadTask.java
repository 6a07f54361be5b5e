/*
 * Decodes stored picture files for a list of image uuids on a background thread, then hands the
 * uuid-to-bitmap map to a listener on the main thread. Each uuid's file path is built through the
 * main activity, so the task yields an empty map when the activity is gone.
 */
package net.brisabex.android_v2.view.fragments.photo;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import net.brisabex.android_v2.view.App;
import net.brisabex.android_v2.view.MainActivity;
import net.brisabex.android_v2.view.utils.FileUtils;

public class AsyncPhotoLoadTask extends AsyncTask<String[], Void,
        Map<String, Bitmap>> {

    private OnLoadCompleteListener onLoadCompleteListener;
    private boolean isLowQuality;

    public AsyncPhotoLoadTask(OnLoadCompleteListener onLoadCompleteListener, boolean isLowQuality) {
        this.onLoadCompleteListener = onLoadCompleteListener;
        this.isLowQuality = isLowQuality;
    }

    @Override
    protected Map<String, Bitmap> doInBackground(String[]... params) {
        MainActivity mainActivity = App.getInstance().getWeakMainActivity();
        // A missing or empty uuid array also yields an empty map, never null.
        if (params[0] == null || params[0].length == 0 || mainActivity == null) {
            return new HashMap<>();
        }

        String[] uuids = params[0];
        BitmapFactory.Options o = new BitmapFactory.Options();
        if (isLowQuality) {
            // Low quality decodes every 16th pixel in each direction at 2 bytes per pixel, so a
            // 4000×3000 photo becomes about 250×187.
            o.inSampleSize = 16;
            o.inPreferredConfig = Bitmap.Config.RGB_565;
        }

        Map<String, Bitmap> uuidBitmapMap = new HashMap<>();
        for (String s : uuids) {
            // On cancel the loop stops with a partial map, and AsyncTask then calls onCancelled
            // instead of onPostExecute, so the listener is not told.
            if (isCancelled()) {
                break;
            }

            File photoFile = FileUtils.generatePicturePath(mainActivity, s, null);
            if (photoFile != null) {
                Bitmap b = BitmapFactory.decodeFile(photoFile.getAbsolutePath(), o);
                // A file that cannot be decoded still gets an entry, holding a null bitmap.
                uuidBitmapMap.put(s, b);
            }
        }
        return uuidBitmapMap;

    }

    @Override
    protected void onPostExecute(Map<String, Bitmap> mapAsyncPhoto) {
        super.onPostExecute(mapAsyncPhoto);
        if (onLoadCompleteListener != null) {
            onLoadCompleteListener.OnLoadComplete(mapAsyncPhoto);
        }
    }


    public interface OnLoadCompleteListener {
        void OnLoadComplete(Map<String, Bitmap> mapAsyncPhoto);
    }
}
