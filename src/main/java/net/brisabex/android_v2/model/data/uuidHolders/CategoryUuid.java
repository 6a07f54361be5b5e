package net.brisabex.android_v2.model.data.uuidHolders;

/**
 * Typed holder of a category uuid, used as a map key: two holders are equal when their uuids are.
 */
public class CategoryUuid {

    public final String uuid;

    public CategoryUuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        String other = ((CategoryUuid) o).uuid;
        return uuid == null ? other == null : uuid.equals(other);
    }

    @Override
    public int hashCode() {
        return uuid == null ? 0 : uuid.hashCode();
    }
}
