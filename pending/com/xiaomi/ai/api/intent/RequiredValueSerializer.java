package com.xiaomi.ai.api.intent;

import app.config3.b0_2;

import lombok.SneakyThrows;

import q1.l0_2;

import v0.e_2;
import v0.f_2;
import v0.k_2;

class RequiredValueSerializer extends l0_2<Object> {
    // Builds the path of the missing value from the output contexts and fails.
    @SneakyThrows
    private void throwMissingRequired(f_2 jgen) {
        StringBuilder stringBuilder = new StringBuilder();
        k_2 ctxt = jgen.x();
        Object topRef = ctxt.c();

        while (ctxt != null) {
            String name;
            if (ctxt.h()) {
                name = "[" + topRef.getClass().getName() + "]";
            } else if (ctxt.f()) {
                name = "/[" + ctxt.a() + "]";
            } else {
                name = "/" + ctxt.b();
            }

            // Each segment is inserted at index 0, so although contexts are visited inner to
            // outer, the last one visited comes first: "/b", then "/[1]", then "[X]" give
            // "[X]/[1]/b".
            stringBuilder.insert(0, name);
            // TopRef ends as the last non-null c() seen; dumpValue receives it, and its class name
            // is printed at an h() context.
            if (ctxt.c() != null) {
                topRef = ctxt.c();
            }

            ctxt = ctxt.e();
        }

        Utils.dumpValue(topRef, stringBuilder);
        throw new e_2(String.format("Missing required value: %s", stringBuilder.toString()));
    }

    /**
     * Object.class lets this serializer stand for any type, and both overrides ignore their
     * arguments and always throw.
     */
    protected RequiredValueSerializer() {
        super(Object.class);
    }

    @Override
    public void f(Object value, f_2 jgen, b0_2 provider) {
        this.throwMissingRequired(jgen);
    }

    @Override
    public void g(Object value, f_2 jgen, b0_2 provider, l1.f_2 typeSer) {
        this.throwMissingRequired(jgen);
    }
}
