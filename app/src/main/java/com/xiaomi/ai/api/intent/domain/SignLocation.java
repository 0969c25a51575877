/*
 * Holds a location as ten optional fields. Eight are string address parts, from country down to
 * block, plus extra_name and name. The other two are a NavigationV2.AddressType and a PoiProperty.
 * Every field starts absent in the constructor, each setter wraps its argument with Optional.of
 * and returns this so calls can be chained, and each getter returns the Optional as stored. Unlike
 * the nearby intent entities, it has no JSON read or write methods of its own.
 */
package com.xiaomi.ai.api.intent.domain;

import com.xiaomi.ai.api.intent.DomainType;

import com.xiaomi.common.Optional;

/**
 * Implements DomainType rather than extending IntentionEntity, so it carries no entity type and no
 * resolveEntityType.
 */
public class SignLocation implements DomainType {
    private Optional<String> country;
    private Optional<String> province;
    private Optional<String> city;
    private Optional<String> district;
    private Optional<String> town;
    private Optional<String> block;
    private Optional<String> extra_name;
    private Optional<String> name;
    /**
     * Reuses the AddressType nested in NavigationV2 rather than defining its own.
     */
    private Optional<NavigationV2.AddressType> address_type;
    private Optional<PoiProperty> poi_property;

    /**
     * Absent defaults let a caller test isPresent on any getter result without a null check.
     */
    public SignLocation() {
        this.country = Optional.absent();
        this.province = Optional.absent();
        this.city = Optional.absent();
        this.district = Optional.absent();
        this.town = Optional.absent();
        this.block = Optional.absent();
        this.extra_name = Optional.absent();
        this.name = Optional.absent();
        this.address_type = Optional.absent();
        this.poi_property = Optional.absent();
    }

    public Optional<NavigationV2.AddressType> getAddressType() {
        return this.address_type;
    }

    public Optional<String> getBlock() {
        return this.block;
    }

    public Optional<String> getCity() {
        return this.city;
    }

    public Optional<String> getCountry() {
        return this.country;
    }

    public Optional<String> getDistrict() {
        return this.district;
    }

    public Optional<String> getExtraName() {
        return this.extra_name;
    }

    public Optional<String> getName() {
        return this.name;
    }

    public Optional<PoiProperty> getPoiProperty() {
        return this.poi_property;
    }

    public Optional<String> getProvince() {
        return this.province;
    }

    public Optional<String> getTown() {
        return this.town;
    }

    /**
     * No setter clears a field; once set, a value can only be replaced, never made absent again.
     */
    public SignLocation setAddressType(NavigationV2.AddressType address_type) {
        this.address_type = Optional.of(address_type);
        return this;
    }

    public SignLocation setBlock(String block) {
        this.block = Optional.of(block);
        return this;
    }

    public SignLocation setCity(String city) {
        this.city = Optional.of(city);
        return this;
    }

    public SignLocation setCountry(String country) {
        this.country = Optional.of(country);
        return this;
    }

    public SignLocation setDistrict(String district) {
        this.district = Optional.of(district);
        return this;
    }

    public SignLocation setExtraName(String extra_name) {
        this.extra_name = Optional.of(extra_name);
        return this;
    }

    public SignLocation setName(String name) {
        this.name = Optional.of(name);
        return this;
    }

    public SignLocation setPoiProperty(PoiProperty poi_property) {
        this.poi_property = Optional.of(poi_property);
        return this;
    }

    public SignLocation setProvince(String province) {
        this.province = Optional.of(province);
        return this;
    }

    public SignLocation setTown(String town) {
        this.town = Optional.of(town);
        return this;
    }
}
