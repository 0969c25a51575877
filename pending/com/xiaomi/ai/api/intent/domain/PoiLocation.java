package com.xiaomi.ai.api.intent.domain;

import com.xiaomi.ai.api.intent.DomainType;

import optional.Optional2;

/**
 * Plain holder with two independent optional parts. Either, both or neither may be set, and
 * setters cannot clear a value back to empty.
 */
public class PoiLocation implements DomainType {

  public PoiLocation() {
  }

  private Optional2<SignLocation> sign_location= Optional2.empty();
  private Optional2<Nearby> nearby= Optional2.empty();

  public Optional2<Nearby> getNearby(){
    return nearby;
  }

  public Optional2<SignLocation> getSignLocation(){
    return sign_location;
  }

  public PoiLocation setNearby(Nearby v){
    nearby=Optional2.of(v);
    return this;
  }

  public PoiLocation setSignLocation(SignLocation v){
    sign_location=Optional2.of(v);
    return this;
  }
}
