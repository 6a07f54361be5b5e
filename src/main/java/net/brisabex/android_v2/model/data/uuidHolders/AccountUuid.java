package net.brisabex.android_v2.model.data.uuidHolders;

/**
 * Typed holder of a account uuid, used as a map key: two holders are equal when their uuids are.
 */
public class AccountUuid {

    public final String uuid;

    public AccountUuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        String other = ((AccountUuid) o).uuid;
        return uuid == null ? other == null : uuid.equals(other);
    }

    @Override
    public int hashCode() {
        return uuid == null ? 0 : uuid.hashCode();
    }
}
