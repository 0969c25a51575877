/*
 * Maps the common_kv Room table to an entity that declares no fields.
 */
package app.localdb;

import androidx.room.Entity;

@Entity(tableName = "common_kv")
public class CommonKvEntity {
}
