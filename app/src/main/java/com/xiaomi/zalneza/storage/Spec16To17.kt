package com.xiaomi.zalneza.storage

import androidx.room.migration.AutoMigrationSpec

/**
 * Post-migrate hook of the 16 to 17 step. The step only adds a column and tables, so, like the
 * 10 to 11 and 13 to 14 specs, it keeps the rows as they are.
 */
internal class Spec16To17 : AutoMigrationSpec
