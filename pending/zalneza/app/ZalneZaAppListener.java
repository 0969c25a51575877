/*
 * Callback interface that receives the engine application in onAppCreate.
 */
package zalneza.app;

import com.xiaomi.aireco.ZalneZaEngineApplication;

public interface ZalneZaAppListener {
  void onAppCreate(ZalneZaEngineApplication paramZalneZaEngineApplication);
}
