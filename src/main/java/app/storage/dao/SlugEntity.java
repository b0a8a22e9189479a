/*
 * Value object for one slug row. id and token are mutable, while timestamp and item are fixed at
 * construction. equals, hashCode and toString all use the same four fields, so entities holding
 * equal values compare equal and hash alike.
 */
package app.storage.dao;

import kotlin.jvm.internal.Intrinsics;

import lego.toyys.ukkmap2.models.ModsData;

public final class SlugEntity {

    public final ModsData.Rima item;

    public final long timestamp;

    public int token;

    public Integer id;

    public SlugEntity(Integer id, int token, long timestamp, ModsData.Rima item) {
        this.id = id;
        this.token = token;
        this.timestamp = timestamp;
        this.item = item;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SlugEntity) {
                SlugEntity entity = (SlugEntity) other;
                // Intrinsics.areEqual is null-safe, so two null ids or two null items count as
                // equal.
                if (Intrinsics.areEqual(this.id, entity.id) && this.token == entity.token && this.timestamp == entity.timestamp && Intrinsics.areEqual(this.item, entity.item)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        Integer num = this.id;
        // Uses the standard 31-multiplier combination with 0 for null. For example, id null, token
        // 2, timestamp 0 and item null gives ((0*31+2)*31+0)*31+0 = 1922.
        int hashCode = (((((num != null ? num.hashCode() : 0) * 31) + this.token) * 31) + Long.hashCode(this.timestamp)) * 31;
        ModsData.Rima rima = this.item;
        return hashCode + (rima != null ? rima.hashCode() : 0);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("ModsEntity(id=");
        // A null id or item is printed as the text null.
        builder.append(this.id);
        builder.append(", token=");
        builder.append(this.token);
        builder.append(", timestamp=");
        builder.append(this.timestamp);
        builder.append(", item=");
        builder.append(this.item);
        builder.append(")");
        return builder.toString();
    }
}
