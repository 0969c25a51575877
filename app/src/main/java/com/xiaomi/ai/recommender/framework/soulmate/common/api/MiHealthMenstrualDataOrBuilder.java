/*
 * Read-only protobuf view of a message holding two optional period sub-messages, user-filled and
 * predicted, each with presence, value and builder-view accessors.
 */
package com.xiaomi.ai.recommender.framework.soulmate.common.api;

import com.google.protobuf.MessageOrBuilder;

public interface MiHealthMenstrualDataOrBuilder extends
    MessageOrBuilder {

  boolean hasUserFills();
  MenstrualPeriod getUserFills();
  MenstrualPeriodOrBuilder getUserFillsOrBuilder();

  boolean hasPredict();
  MenstrualPeriod getPredict();
  MenstrualPeriodOrBuilder getPredictOrBuilder();
}
