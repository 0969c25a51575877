package com.xiaomi.ai.api.intent.domain;

import com.xiaomi.ai.api.intent.DomainType;

import optional.Optional2;

/**
 * Plain holder with no JSON read or write of its own. All eight fields are optional and start
 * empty.
 */
public class PoiProperty implements DomainType {

  public PoiProperty() {
  }

  /**
   * This is the only structured field. The rest are raw strings with no parsing or range check, so
   * values such as price or rating are stored exactly as given.
   */
  private Optional2<PoiTagCategory> poi_type= Optional2.empty();
  private Optional2<String> parking_type= Optional2.empty();
  private Optional2<String> aggregate_rating= Optional2.empty();
  private Optional2<String> price= Optional2.empty();
  private Optional2<String> brand= Optional2.empty();
  private Optional2<String> properties= Optional2.empty();
  private Optional2<String> status= Optional2.empty();
  private Optional2<String> city_code= Optional2.empty();

  public Optional2<String> getAggregateRating(){
    return aggregate_rating;
  }

  public Optional2<String> getBrand(){
    return brand;
  }

  public Optional2<String> getCityCode(){
    return city_code;
  }

  public Optional2<String> getParkingType(){
    return parking_type;
  }

  public Optional2<PoiTagCategory> getPoiType(){
    return poi_type;
  }

  public Optional2<String> getPrice(){
    return price;
  }

  public Optional2<String> getProperties(){
    return properties;
  }

  public Optional2<String> getStatus(){
    return status;
  }

  /**
   * Each setter replaces any previous value and returns this for chaining. No setter resets a
   * field to empty.
   */
  public PoiProperty setAggregateRating(String v){
    aggregate_rating=Optional2.of(v);
    return this;
  }

  public PoiProperty setBrand(String v){
    brand=Optional2.of(v);
    return this;
  }

  public PoiProperty setCityCode(String v){
    city_code=Optional2.of(v);
    return this;
  }

  public PoiProperty setParkingType(String v){
    parking_type=Optional2.of(v);
    return this;
  }

  public PoiProperty setPoiType(PoiTagCategory v){
    poi_type=Optional2.of(v);
    return this;
  }

  public PoiProperty setPrice(String v){
    price=Optional2.of(v);
    return this;
  }

  public PoiProperty setProperties(String v){
    properties=Optional2.of(v);
    return this;
  }

  public PoiProperty setStatus(String v){
    status=Optional2.of(v);
    return this;
  }
}
