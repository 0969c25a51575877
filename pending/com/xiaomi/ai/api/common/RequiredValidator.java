package com.xiaomi.ai.api.common;

import app.config3.b0_2;

import lombok.SneakyThrows;

import q1.l0_2;

import v0.e_2;
import v0.f_2;
import v0.k_2;

class RequiredValidator extends l0_2<Object> {

  /**
   * 拼出缺失值所在的路径并连同值一起抛出异常
   */
  @SneakyThrows
  private void throwMissingRequired(f_2 prop) {
    StringBuilder sb = new StringBuilder();
    k_2 element = prop.x();
    Object target = element.c();
    // Walks up through e() to the root, inserting each segment at the front so the path reads root
    // first, e.g. "[a.Foo]/items/[2]".
    while (element != null) {
      String pre;
      if (element.h()) {
        pre = "[" + target.getClass().getName() + "]";
      } else {
        if (element.f()) {
          pre = "/[" + element.a() + "]";
        } else {
          pre = "/" + element.b();
        }
      }
      sb.insert(0, pre);

      // Keeps the last non-null c() seen; that value goes to Utils.dumpValue with the path.
      if (element.c() != null) {
        target = element.c();
      }
      element = element.e();
    }
    Utils.dumpValue(target, sb);
    String error = String.format("Missing required value: %s", sb.toString());
    throw new e_2(error);
  }

  protected RequiredValidator() {
    super(Object.class);
  }

  /**
   * Both hooks throw the same error, ignoring data and context.
   */
  @Override
  public void f(Object data, f_2 prop, b0_2 context) {
    throwMissingRequired(prop);
  }

  @Override
  public void g(Object data, f_2 prop, b0_2 context,
      l1.f_2 msg) {
    throwMissingRequired(prop);
  }
}
