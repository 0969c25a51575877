/*
 * Plain value holder for eight optional properties: seven strings and poi_type as a
 * PoiTagCategory. No JSON conversion is defined here. Each field starts empty, setters wrap the
 * value in Optional.of and return this for chaining, and getters return the Optional field itself.
 */
package com.xiaomi.ai.api.intent.domain;

import com.xiaomi.ai.api.intent.DomainType;

import com.xiaomi.common.Optional;

public class PoiProperty implements DomainType {

  public PoiProperty() {
  }

  private Optional<PoiTagCategory> poi_type= Optional.empty();
  /**
   * Values such as price and aggregate_rating are stored as String, so no numeric parsing or range
   * check happens here.
   */
  private Optional<String> parking_type= Optional.empty();
  private Optional<String> aggregate_rating= Optional.empty();
  private Optional<String> price= Optional.empty();
  private Optional<String> brand= Optional.empty();
  private Optional<String> properties= Optional.empty();
  private Optional<String> status= Optional.empty();
  private Optional<String> city_code= Optional.empty();

  public Optional<String> getAggregateRating(){
    return aggregate_rating;
  }

  public Optional<String> getBrand(){
    return brand;
  }

  public Optional<String> getCityCode(){
    return city_code;
  }

  public Optional<String> getParkingType(){
    return parking_type;
  }

  public Optional<PoiTagCategory> getPoiType(){
    return poi_type;
  }

  public Optional<String> getPrice(){
    return price;
  }

  public Optional<String> getProperties(){
    return properties;
  }

  public Optional<String> getStatus(){
    return status;
  }

  /**
   * A later call replaces the earlier value. No setter clears a property back to empty.
   */
  public PoiProperty setAggregateRating(String v){
    aggregate_rating=Optional.of(v);
    return this;
  }

  public PoiProperty setBrand(String v){
    brand=Optional.of(v);
    return this;
  }

  public PoiProperty setCityCode(String v){
    city_code=Optional.of(v);
    return this;
  }

  public PoiProperty setParkingType(String v){
    parking_type=Optional.of(v);
    return this;
  }

  public PoiProperty setPoiType(PoiTagCategory v){
    poi_type=Optional.of(v);
    return this;
  }

  public PoiProperty setPrice(String v){
    price=Optional.of(v);
    return this;
  }

  public PoiProperty setProperties(String v){
    properties=Optional.of(v);
    return this;
  }

  public PoiProperty setStatus(String v){
    status=Optional.of(v);
    return this;
  }
}
