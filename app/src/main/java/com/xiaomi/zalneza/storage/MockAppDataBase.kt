/*
 * Empty abstract RoomDatabase subclass declaring no entities, DAOs or settings.
 */
package com.xiaomi.zalneza.storage

import androidx.room.RoomDatabase

abstract class MockAppDataBase : RoomDatabase()
