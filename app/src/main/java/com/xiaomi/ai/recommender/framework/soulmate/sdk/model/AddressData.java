/*
 * Lombok @Data generates accessors, equals, hashCode and toString for these six address strings.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.model;

import lombok.Data;

@Data
public class AddressData {
    public String description;
    public String formatted;
    public String province;
    public String city;
    public String district;
    public String township;
}
