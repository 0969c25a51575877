/*
 * Lets Room store a list of WifiInfoData in one text column by turning it into a JSON array with
 * Gson and back. A null list and a null column map to each other. The TypeToken keeps the element
 * type, so parsing yields WifiInfoData objects rather than generic maps.
 */
package app.localdb;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.xiaomi.zalneza.storage.WifiInfoData;

import java.lang.reflect.Type;
import java.util.List;

public class WifiInfoListConverter {
    @NonNull
    private final Gson gson = new Gson();

    @TypeConverter
    public List<WifiInfoData> parseWifiInfoList(@Nullable String data) {
        if (data == null) {
            return null;
        }
        Type wifiInfoListType = new TypeToken<List<WifiInfoData>>() {
        }.getType();
        return this.gson.fromJson(data, wifiInfoListType);
    }

    @TypeConverter
    public String serializeWifiInfoList(@Nullable List<WifiInfoData> wifiInfoList) {
        if (wifiInfoList == null) {
            return null;
        }
        return gson.toJson(wifiInfoList);
    }
}
