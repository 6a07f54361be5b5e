/*
 * Loads bitmaps either from bundled assets at "icons/<path>/<name>.png" or from picture files in
 * the app's private storage, and keeps every decoded bitmap in one shared map. getIcon keys that
 * map by "path/name" and getImage by the raw image id. getIconsList returns the asset names in an
 * icon folder without the extension. getInstance lazily creates the one shared instance that
 * callers use.
 */
package net.brisabex.android_v2.view.utils.Icons;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nonnull;

import net.brisabex.android_v2.view.App;
import net.brisabex.android_v2.view.MainActivity;
import net.brisabex.android_v2.view.utils.FileUtils;

public class IconsCache {

    /**
     * Created on the first getInstance call. Each first-time check happens once outside the lock
     * and again inside it, so concurrent first callers end up with a single instance.
     */
    private static IconsCache instanceIconsCache;
    /**
     * Entries are never removed here, so cached bitmaps live as long as the instance.
     */
    private Map<String, Bitmap> loadedIcons;
    private String supportedFileFormat;
    private AssetManager assets;

    public IconsCache(){
        supportedFileFormat = "png";
        loadedIcons = new HashMap<>();
        assets = App.getInstance().getAssets();
    }

    public static IconsCache getInstance(){
        if (instanceIconsCache == null){
            synchronized (IconsCache.class){
                if (instanceIconsCache == null){
                    instanceIconsCache = new IconsCache();
                }
            }
        }
        return instanceIconsCache;
    }

    public Bitmap getIcon(String path, String fileName){
        // For example, path "cat" and fileName "food" give the key "cat/food" and open the asset
        // "icons/cat/food.png".
        String key = String.format("%s/%s", path, fileName);
        Bitmap bitmap = loadedIcons.get(key);
        if (bitmap != null)
            return bitmap;

        InputStream is = null;

        try {
            is = assets.open(String.format("icons/%s/%s.%s", path, fileName, supportedFileFormat));
        } catch (IOException | NullPointerException e) {}

        if (is != null){
            bitmap = BitmapFactory.decodeStream(is);
            loadedIcons.put(key, bitmap);
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return bitmap;
        }

        return null;
    }

    /**
     * Получаем изображение из приватного пространства
     */
    public Bitmap getImage(@Nonnull String image_id){
        MainActivity weakMainActivity = App.getInstance().getWeakMainActivity();

        Bitmap bitmap = loadedIcons.get(image_id);
        if (bitmap != null)
            return bitmap;

        // The cache is checked before the activity, so a cached image is still returned while no
        // activity is available.
        if (weakMainActivity == null || image_id.isEmpty())
            return null;

        File image_file = FileUtils.generatePicturePath(weakMainActivity, image_id, "png");
        if (image_file == null)
            return null;

        bitmap = BitmapFactory.decodeFile(image_file.getAbsolutePath());

        // A failed decode is not cached, so the next call tries the file again.
        if (bitmap == null)
            return null;

        loadedIcons.put(image_id, bitmap);
        return bitmap;
    }

    public String[] getIconsList(String path){
        String[] list = null;
        try {
          // If listing throws IOException, the method returns null, not an empty array.
          list = assets.list(String.format("icons/%s", path));
            int count = 0;
            while (count < list.length){
                // Removes ".png" wherever it occurs in a name, so "food.png" becomes "food".
                list[count] = list[count].replace(String.format(".%s", supportedFileFormat),"");
                count++;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return list;
    }

}
