/*
 * Converts FeatureDetail values to and from strings so Room can keep them in a text column.
 * Writing prints the message with the shared protobuf JSON printer, and reading hands the stored
 * string to ProtoModelUtil.
 */
package app.messagerecord.db;

import androidx.room.TypeConverter;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.FeatureDetail;
import com.xiaomi.ai.recommender.framework.soulmate.common.utils.ProtoModelUtil;
import com.xiaomi.ai.recommender.framework.soulmate.common.utils.ProtoUtils;

import app.util.Logger;

public class FeatureDetailConverter {
    @TypeConverter
    public static FeatureDetail featureDetailFromString(String value) {
        // A null column reads back as null and only logs a warning.
        if (value == null) {
            Logger.warn("ZalneZaEngine_FeatureDetailTypeConvert", "featureDetailToStr failed: value is null");
            return null;
        }

        try {
            return ProtoModelUtil.parseFeatureDetail(value);
        } catch (Exception e) {
            Logger.errorWithThrowable("ZalneZaEngine_FeatureDetailTypeConvert", "featureDetailFromStr failed", e);
            return null;
        }
    }

    @TypeConverter
    public static String featureDetailToString(FeatureDetail data) {
        if (data == null) {
            Logger.warn("ZalneZaEngine_FeatureDetailTypeConvert", "featureDetailToStr failed: data is null");
            return null;
        }

        try {
            return ProtoUtils.getJsonFormatPrinter().print(data);
        } catch (Exception e) {
            Logger.errorWithThrowable("ZalneZaEngine_FeatureDetailTypeConvert", "featureDetailToStr failed", e);
            return null;
        }
    }
}
