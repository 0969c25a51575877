/*
 * Maps the feature_detail Room table to an entity keyed by the string key of a FeatureDetail,
 * which also keeps the whole FeatureDetail and an enabled flag.
 */
package app.localdb;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.FeatureDetail;

@Entity(tableName = "feature_detail")
public final class FeatureDetailEntity {
    @NonNull
    @PrimaryKey
    private String key;
    private FeatureDetail detail;
    private boolean enabled;

    /**
     * Copies the detail's key into the primary key and keeps the detail itself. Enabled is left at
     * false, so a caller that needs it on must call setEnabled.
     */
    public static FeatureDetailEntity fromFeatureDetail(FeatureDetail featureDetail) {
        FeatureDetailEntity featureDetailEntity = new FeatureDetailEntity();
        featureDetailEntity.setKey(featureDetail.getKey());
        featureDetailEntity.setDetail(featureDetail);
        return featureDetailEntity;
    }

    public FeatureDetail getDetail() {
        return detail;
    }

    @NonNull
    public String getKey() {
        return key;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setDetail(FeatureDetail detail) {
        this.detail = detail;
    }

    public void setKey(@NonNull String key) {
        this.key = key;
    }
}
