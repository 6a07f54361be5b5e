/*
 * Holds a good as a Realm object keyed by uuid, with name, color, an images list of strings and
 * boolean flags. The constructor starts every flag false and images as an empty RealmList.
 * is_deleted and needToUpdate carry the SkipSerialisation marker, unlike the other fields. getName
 * and realmGet$name return the same field, as do getColor and realmGet$color.
 */
package net.brisabex.android_v2.model.data.objects;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import net.brisabex.android_v2.model.api.SkipSerialisation;

public class Good extends RealmObject {
	@PrimaryKey
	public String uuid;
	public String name;
	public String color;
	public boolean is_favorite;
	public boolean is_hidden;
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

	public String realmGet$color() {
		return color;
	}

	public RealmList<String> realmGet$images() {
		return images;
	}

	public boolean realmGet$is_favorite() {
		return is_favorite;
	}

	public String realmGet$name() {
		return name;
	}

	public String realmGet$uuid() {
		return uuid;
	}

	public void realmSet$needToUpdate(boolean needToUpdate) {
		this.needToUpdate = needToUpdate;
	}

	public String getColor() {
		return color;
	}

	public String getName() {
		return name;
	}
}
