/*
 * Declares the hook the application component uses to inject ZalneZaEngineApplication.
 */
package com.xiaomi.zalneza;

/**
 * @see ZalneZaEngineApplication
 */
public interface ZalneZaEngineApplication_GeneratedInjector {
  void injectZalneZaEngineApplication(ZalneZaEngineApplication zalneZaEngineApplication);
}
