/*
 * Turns one Android CellInfo reading into a flat Room row for the cell_info table. The factory
 * reads the timestamp, connection state and signal level, then picks the identity fields that
 * match the radio technology. Any identity type it does not handle keeps the empty or zero
 * defaults.
 */
package com.xiaomi.zalneza.entity

import android.os.Build
import android.os.SystemClock
import android.telephony.CellIdentityCdma
import android.telephony.CellIdentityGsm
import android.telephony.CellIdentityLte
import android.telephony.CellIdentityNr
import android.telephony.CellIdentityTdscdma
import android.telephony.CellIdentityWcdma
import android.telephony.CellInfo
import androidx.annotation.RequiresApi
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.util.Logger

@Entity(tableName = "cell_info")
data class LocalCellInfo(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val time: Long,
    val type: String,
    val status: Int,
    val registered: Boolean,
    val mcc: String,
    val mnc: String,
    val cid: Int,
    val lac: Int,
    val signalStrength: Int,
    val belong: Int = -1
) {
    companion object {
        /**
         * Needs API 30 because CellInfo.timestampMillis only exists from Android R.
         */
        @RequiresApi(Build.VERSION_CODES.R)
        fun newInstance(cell: CellInfo): LocalCellInfo {
            // timestampMillis counts from boot, so it is shifted into wall-clock time: with now
            // 1,000,000, uptime 600,000 and stamp 590,000, time is 990,000, ten seconds ago.
            val time = System.currentTimeMillis() - SystemClock.elapsedRealtime() + cell.timestampMillis
            // Stores the concrete CellInfo subclass name, for example CellInfoLte, as the radio
            // type.
            val type = cell.javaClass.simpleName
            val status = cell.cellConnectionStatus
            val registered = cell.isRegistered
            // Stores the coarse 0–4 signal level, not a dBm value.
            val signalStrength = cell.cellSignalStrength.level
            // Defaults kept for CDMA and unknown identities: empty codes and zero ids.
            var mcc = ""
            var mnc = ""
            var cid = 0
            var lac = 0

            Logger.info("LocalCellInfo", "newInstance  $cell, ${cell.cellIdentity}")
            when (val cellIdentity = cell.cellIdentity) {
                is CellIdentityNr -> {
                    mcc = cellIdentity.mccString ?: ""
                    mnc = cellIdentity.mncString ?: ""
                    // The NR cell identity is a Long and is narrowed to Int to fit the shared cid
                    // column.
                    cid = cellIdentity.nci.toInt()
                    lac = cellIdentity.tac
                }
                is CellIdentityLte -> {
                    mcc = cellIdentity.mccString ?: ""
                    mnc = cellIdentity.mncString ?: ""
                    cid = cellIdentity.ci
                    lac = cellIdentity.tac
                }
                is CellIdentityWcdma -> {
                    mcc = cellIdentity.mccString ?: ""
                    mnc = cellIdentity.mncString ?: ""
                    cid = cellIdentity.cid
                    lac = cellIdentity.lac
                }
                is CellIdentityGsm -> {
                    mcc = cellIdentity.mccString ?: ""
                    mnc = cellIdentity.mncString ?: ""
                    cid = cellIdentity.cid
                    lac = cellIdentity.lac
                }
                is CellIdentityTdscdma -> {
                    mcc = cellIdentity.mccString ?: ""
                    mnc = cellIdentity.mncString ?: ""
                    cid = cellIdentity.cid
                    lac = cellIdentity.lac
                }
                is CellIdentityCdma -> {
                    // CDMA has no MCC, MNC or area code here, so only the base station id is
                    // filled and lac stays 0.
                    cid = cellIdentity.basestationId
                }
                else -> {}
            }
            // The id is left at 0 so Room generates the key on insert.
            return LocalCellInfo(
                time = time,
                type = type,
                status = status,
                registered = registered,
                mcc = mcc,
                mnc = mnc,
                cid = cid,
                lac = lac,
                signalStrength = signalStrength
            )
        }
    }
}
