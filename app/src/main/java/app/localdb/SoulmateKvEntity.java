/*
 * Holds one row of the soulmate_kv Room table: a string primary key, a nullable value and an
 * update time. Room builds rows through the no-argument constructor and the setters, and code
 * builds them through the three-argument constructor, which Room is told to skip.
 */
package app.localdb;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.util.Objects;

@Entity(tableName = "soulmate_kv")
public class SoulmateKvEntity {
    @NonNull
    @PrimaryKey
    private String key;
    private String value;
    private long updateTime;

    public SoulmateKvEntity() {
        // Starts the key as an empty string so it is non-null before Room calls setKey.
        this.key = "";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SoulmateKvEntity other = (SoulmateKvEntity) o;
        // Two rows are equal only when key, value and update time all match; a null value equals
        // only another null value.
        return this.updateTime == other.updateTime && this.key.equals(other.key) && Objects.equals(this.value, other.value);
    }

    @Ignore
    public SoulmateKvEntity(@NonNull String key, String value, long updateTime) {
        this.key = key;
        this.value = value;
        this.updateTime = updateTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    @NonNull
    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setKey(@NonNull String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal rows hash alike.
        return Objects.hash(key, value, Long.valueOf(updateTime));
    }
}
