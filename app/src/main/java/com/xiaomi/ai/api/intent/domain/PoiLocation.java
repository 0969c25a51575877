/*
 * Holds two optional location parts, a SignLocation and a Nearby. Each is empty until its setter
 * stores it, and setters return this for chaining.
 */
package com.xiaomi.ai.api.intent.domain;

import com.xiaomi.ai.api.intent.DomainType;

import com.xiaomi.common.Optional;

public class PoiLocation implements DomainType {

  public PoiLocation() {
  }

  private Optional<SignLocation> sign_location= Optional.empty();
  private Optional<Nearby> nearby= Optional.empty();

  public Optional<Nearby> getNearby(){
    return nearby;
  }

  public Optional<SignLocation> getSignLocation(){
    return sign_location;
  }

  public PoiLocation setNearby(Nearby v){
    nearby=Optional.of(v);
    return this;
  }

  public PoiLocation setSignLocation(SignLocation v){
    sign_location=Optional.of(v);
    return this;
  }
}
