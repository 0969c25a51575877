package com.xiaomi.ai.api.intent.domain;

import com.xiaomi.ai.api.intent.DomainType;

import optional.Optional2;

/**
 * Three category fields plus a code, all optional and independent. Nothing here requires them to
 * be set together or in any order.
 */
public class PoiTagCategory implements DomainType {

  public PoiTagCategory() {
  }

  private Optional2<String> category1= Optional2.empty();
  private Optional2<String> category2= Optional2.empty();
  private Optional2<String> category3= Optional2.empty();
  private Optional2<String> code= Optional2.empty();

  public Optional2<String> getCategory1(){
    return category1;
  }

  public Optional2<String> getCategory2(){
    return category2;
  }

  public Optional2<String> getCategory3(){
    return category3;
  }

  public Optional2<String> getCode(){
    return code;
  }

  public PoiTagCategory setCategory1(String v){
    category1=Optional2.of(v);
    return this;
  }

  public PoiTagCategory setCategory2(String v){
    category2=Optional2.of(v);
    return this;
  }

  public PoiTagCategory setCategory3(String v){
    category3=Optional2.of(v);
    return this;
  }

  public PoiTagCategory setCode(String v){
    code=Optional2.of(v);
    return this;
  }
}
