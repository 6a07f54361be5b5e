/*
 * Loads icons and images off the UI thread and reports each result back on the UI thread through
 * two abstract callbacks. Subclasses implement onLoaded and onFinished, then start work with
 * getIconByName, getIconByUuid, or a LoadRequestBuilder that batches several requests. Each batch
 * runs on its own new thread, looks up every request in order in the shared IconsCache, and posts
 * one onLoaded per request followed by one onFinished. Results arrive only while App holds a
 * MainActivity; otherwise they are silently dropped. KeyType is opaque data that the caller uses
 * to match each result to its target.
 */
package net.brisabex.android_v2.view.utils;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;
import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

import net.brisabex.android_v2.view.App;
import net.brisabex.android_v2.view.MainActivity;
import net.brisabex.android_v2.view.utils.Icons.IconsCache;

public abstract class IconsProvider<KeyType> {

    @StringDef({ACCOUNT_GROUP, BANK_GROUP, CATEGORY_GROUP})
    @Retention(RetentionPolicy.SOURCE)
    public @interface IconGroupDef{}
    public static final String ACCOUNT_GROUP = "account";
    public static final String BANK_GROUP = "bank";
    public static final String CATEGORY_GROUP = "category";

    private IconsCache iconsCache;

    //region -------------------------------- Constructor ----------------------------------------
    public IconsProvider(){
        this.iconsCache = IconsCache.getInstance();
    }
    //endregion

    //region ---------------------------- Public/Protected methods -------------------------------
    public LoadRequestBuilder getBuilder(@IconGroupDef String groupName){
        LoadRequestBuilder builder = this.new LoadRequestBuilder(groupName);
        return builder;
    }

    public void getIconByName(@IconGroupDef String groupName, String name, KeyType key){
        if (name == null){
            // A null name skips the worker thread: onLoaded gets a null bitmap and onFinished
            // follows, both posted to the UI thread.
            publishIconOnUI(null, key, null);
            finishOnUI();
            return;
        }
        ArrayList<LoadRequest> loadRequestList = new ArrayList<>();
        loadRequestList.add(new LoadRequest(name, null, key));
        this.loadRequest(groupName, loadRequestList);
    }

    public void getIconByUuid(@Nullable String imageUuid, KeyType key){
        if (imageUuid == null) {
            publishIconOnUI(null, key, null);
            finishOnUI();
            return;
        }
        ArrayList<LoadRequest> loadRequestList = new ArrayList<>();
        loadRequestList.add(new LoadRequest(null, imageUuid, key));
        // No group is passed because uuid lookups go to getImage, which takes no group.
        this.loadRequest(null, loadRequestList);
    }

    public String[] getIconsList(@Nullable String groupName){
        return iconsCache.getIconsList(groupName);
    }
    //endregion

    //region -------------------------------------- Abstract -------------------------------------
    public abstract void onLoaded(@Nullable String iconName, @Nullable KeyType key, Bitmap icon);
    public abstract void onFinished();
    //endregion

    //region ------------------------------------ Async load -------------------------------------
    private void loadRequest(String groupName, ArrayList<LoadRequest> loadRequestList){
        // Requests are handled one after another on a new thread per batch. Two batches run in
        // parallel, so their callbacks can interleave.
        new Thread (() -> {
            for (int i = 0; i < loadRequestList.size(); i++){
                Bitmap loadedIcon = null;
                String iconName = loadRequestList.get(i).name;
                String imageUuid = loadRequestList.get(i).uuid;
                KeyType iconKey = loadRequestList.get(i).key;

                if (iconName != null) {
                    // A name lookup with a null group, such as a name added through a builder made
                    // with a null group, uses the category group.
                    loadedIcon = iconsCache.getIcon((groupName != null ? groupName : CATEGORY_GROUP), iconName);
                } else if (imageUuid != null){
                    loadedIcon = iconsCache.getImage(imageUuid);
                }
                // A request with both name and uuid null still publishes once, with a null bitmap,
                // so each request gets exactly one onLoaded.
                publishIconOnUI(iconName, iconKey, loadedIcon);
            }
            finishOnUI();
        }).start();
    }

    private void publishIconOnUI(String iconName, KeyType key, Bitmap iconBitmap){
        MainActivity mActivity = App.getInstance().getWeakMainActivity();
        if (mActivity != null){
            // Posts from this thread run on the UI thread in the order they were posted, so every
            // onLoaded of a batch comes before its onFinished.
            mActivity.runOnUiThread(() -> {
                onLoaded(iconName, key, iconBitmap);
            });
        }
    }

    private void finishOnUI(){
        MainActivity mActivity = App.getInstance().getWeakMainActivity();
        if (mActivity != null){
            mActivity.runOnUiThread(() -> {
                onFinished();
            });
        }
    }
    //endregion

    //region ------------------------------------ Inner classes ----------------------------------
    private class LoadRequest{
        private String name;
        private String uuid;
        private KeyType key;

        LoadRequest(String name, String uuid, KeyType key){
            this.name = name;
            this.uuid = uuid;
            this.key = key;
        }
    }

    public class LoadRequestBuilder{
        private @IconGroupDef  String group;
        private ArrayList<LoadRequest> requests;

        private LoadRequestBuilder(String group){
            this.requests = new ArrayList<>();
            this.group = group;
        }

        /**
         * Calls to addName and addImageUuid can be mixed in one builder; each produces its own
         * onLoaded, in the order added.
         */
        public void addName(String name, KeyType key){
            requests.add(new LoadRequest(name, null, key));
        }

        public void addImageUuid(String imageUuid, KeyType key){
            requests.add(new LoadRequest(null, imageUuid, key));
        }

        public void buildRequest(){
            // An empty builder starts no thread, and no onFinished is ever delivered for it. The
            // worker reads this same list object, so call this once, after all add calls.
            if (!requests.isEmpty()){
                loadRequest(group, requests);
            }
        }
    }
    //endregion
}
