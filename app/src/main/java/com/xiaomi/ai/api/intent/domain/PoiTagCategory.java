/*
 * Holds four optional strings that PoiProperty stores as its poi_type field, exposed through
 * getters and chaining setters, with no JSON read or write of its own.
 */
package com.xiaomi.ai.api.intent.domain;

import com.xiaomi.ai.api.intent.DomainType;

import com.xiaomi.common.Optional;

/**
 * Three category fields plus a code, all optional and independent. Nothing here requires them to
 * be set together or in any order.
 */
public class PoiTagCategory implements DomainType {

  public PoiTagCategory() {
  }

  /**
   * Each field starts empty, so a new instance reports all four as absent until its setter runs.
   */
  private Optional<String> category1= Optional.empty();
  private Optional<String> category2= Optional.empty();
  private Optional<String> category3= Optional.empty();
  private Optional<String> code= Optional.empty();

  public Optional<String> getCategory1(){
    return category1;
  }

  public Optional<String> getCategory2(){
    return category2;
  }

  public Optional<String> getCategory3(){
    return category3;
  }

  public Optional<String> getCode(){
    return code;
  }

  /**
   * Each setter wraps the value in Optional.of and returns this for chaining, and none can reset a
   * field to empty.
   */
  public PoiTagCategory setCategory1(String v){
    category1=Optional.of(v);
    return this;
  }

  public PoiTagCategory setCategory2(String v){
    category2=Optional.of(v);
    return this;
  }

  public PoiTagCategory setCategory3(String v){
    category3=Optional.of(v);
    return this;
  }

  public PoiTagCategory setCode(String v){
    code=Optional.of(v);
    return this;
  }
}
