/*
 * Room row for the cell_info table, describing one radio cell the device saw. The unique index on
 * mcc, mnc, cid and lac allows only one row per cell identity. The companion factory is the way an
 * Android CellInfo becomes a row: it reads identifiers from whichever radio technology the cell
 * uses. The custom equality compares every column, including id and time, so two sightings of the
 * same cell are unequal.
 */
package app.localdb

import android.os.SystemClock
import android.telephony.CellIdentityCdma
import android.telephony.CellIdentityGsm
import android.telephony.CellIdentityLte
import android.telephony.CellIdentityNr
import android.telephony.CellIdentityTdscdma
import android.telephony.CellIdentityWcdma
import android.telephony.CellInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import app.util.Logger

/**
 * 基站信息的数据库映射类
 * 方便数据库读取存储
 */
@Entity(tableName = "cell_info", indices = [Index(value = ["mcc", "mnc", "cid", "lac"], unique = true)])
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

    val belong: Int = -1,

) {

    companion object LocalCellInfoFactory {

        /**
         * Leaves id at 0 so Room generates it on insert, and leaves belong at its default of -1.
         */
        fun create(cell: CellInfo): LocalCellInfo {
            // timestampMillis counts from boot. Adding wall-clock time minus elapsedRealtime moves
            // it to epoch time. For example, wall clock 10,000, elapsed 4,000 and cell stamp 3,500
            // give 9,500, which is half a second before now.
            val time = System.currentTimeMillis() - SystemClock.elapsedRealtime() + cell.timestampMillis
            // Runtime class name of the CellInfo subtype, such as CellInfoLte. It is kept as the
            // technology label.
            val type = cell.javaClass.simpleName
            val status = cell.cellConnectionStatus
            val registered = cell.isRegistered
            // The coarse signal level bucket (0 to 4), not a dBm value.
            val signalStrength = cell.cellSignalStrength.level
            Logger.info("LocalCellInfo", "newInstance  $cell, " + cell.cellIdentity)

            // These defaults remain for identity types the when below does not match. For CDMA,
            // mcc and mnc remain empty.
            var mcc: String = ""
            var mnc: String = ""
            var cid = 0
            var lac = 0

            when (val identity = cell.cellIdentity) {

                is CellIdentityNr -> {
                    mcc = identity.mccString ?: ""
                    mnc = identity.mncString ?: ""
                    // nci is a Long; toInt keeps only its low 32 bits to fit the Int column.
                    cid = identity.nci.toInt()
                    lac = identity.tac
                }

                is CellIdentityLte -> {
                    mcc = identity.mccString ?: ""
                    mnc = identity.mncString ?: ""
                    cid = identity.ci
                    lac = identity.tac
                }
                is CellIdentityWcdma -> {
                    mcc = identity.mccString ?: ""
                    mnc = identity.mncString ?: ""
                    cid = identity.cid
                    lac = identity.lac
                }
                is CellIdentityGsm -> {
                    mcc = identity.mccString ?: ""
                    mnc = identity.mncString ?: ""
                    cid = identity.cid
                    lac = identity.lac
                }
                is CellIdentityTdscdma -> {
                    mcc = identity.mccString ?: ""
                    mnc = identity.mncString ?: ""
                    cid = identity.cid
                    lac = identity.lac
                }
                is CellIdentityCdma -> {
                    // CDMA identities carry no mcc or mnc, so the base station id serves as cid
                    // and lac is fixed at 0.
                    cid = identity.basestationId
                    lac = 0
                }

            }

            return LocalCellInfo(time = time, type = type, status = status, registered = registered, mcc = mcc, mnc = mnc, cid = cid, lac = lac, signalStrength = signalStrength)
        }
    }

    /**
     * Compares the same fields as the generated hashCode, so equal rows still hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocalCellInfo) return false

        if (id != other.id) return false
        if (time != other.time) return false
        if (type != other.type) return false
        if (status != other.status) return false
        if (registered != other.registered) return false
        if (mcc != other.mcc) return false
        if (mnc != other.mnc) return false
        if (cid != other.cid) return false
        if (lac != other.lac) return false
        if (signalStrength != other.signalStrength) return false
        if (belong != other.belong) return false

        return true
    }

}
