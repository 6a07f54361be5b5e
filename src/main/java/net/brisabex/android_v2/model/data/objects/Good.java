package net.brisabex.android_v2.model.data.objects;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import net.brisabex.android_v2.model.api.SkipSerialisation;

/**
 * Realm model keyed by uuid; images is set in the constructor and never starts null.
 */
public class Good extends RealmObject {
	@PrimaryKey
	public String uuid;
	public String name;
	public String color;
	public boolean is_favorite;
	public boolean is_hidden;
	/**
	 * Only is_deleted and needToUpdate carry SkipSerialisation here.
	 */
	@SkipSerialisation
	public boolean is_deleted;
	public RealmList<String> images;
	@SkipSerialisation
	public boolean needToUpdate;

	public Good() {
		is_favorite = false;
		is_hidden = false;
		images = new RealmList<>();
		is_deleted = false;
		needToUpdate = false;
	}
}
