/*
 * Pairs a list of labels and their values with a map from label key to StatusCode. fromJson and
 * toString convert it to and from JSON through the shared GsonHolder default Gson, so toString
 * output can be read back by fromJson.
 */
package com.xiaomi.ai.soulmate.common.model;

import app.json.GsonHolder;
import com.xiaomi.aiservice.airecommendapi.thrift.StatusCode;
import lombok.Getter;
import lombok.Setter;

import java.util.List;
import java.util.Map;

@Getter
@Setter
public class ClientLabelResult {
  private List<LabelWithValue> labels;
  private Map<String, StatusCode> labelToStatusCodeMap;

  public static ClientLabelResult fromJson(String json) {
    return GsonHolder.defaultGson.fromJson(json, ClientLabelResult.class);
  }


  @Override
  public String toString() {
    return GsonHolder.defaultGson.toJson(this);
  }
}
