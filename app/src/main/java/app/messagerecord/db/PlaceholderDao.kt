package app.messagerecord.db

import androidx.room.Dao

/**
 * Empty DAO without any queries.
 */
@Dao
interface PlaceholderDao {
}
