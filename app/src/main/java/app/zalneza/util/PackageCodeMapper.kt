/*
 * Maps an Android package name to an integer from AppResourceIds, using one fixed branch per known
 * package. Names that match no branch fall through to AppResourceIds.defaultApp, and so does an
 * empty string. The call therefore never fails and always yields some id.
 */
package app.zalneza.util

import app.resources.AppResourceIds

object PackageCodeMapper {

    /**
     * 根据包名返回对应的资源 ID
     */
    fun getAppCodeByPackage(packageName: String): Int {
        // The when uses exact, case-sensitive String equality, so a name with a suffix or
        // different casing gets defaultApp. For example, a process name with ":remote" appended
        // would fall through. Supporting another app takes one new branch here and a field in
        // AppResourceIds for it to return.
        return when (packageName) {
            "com.gzyct.yctwallet" -> AppResourceIds.yctWallet
            "com.sdjictec.qdmetro" -> AppResourceIds.qdMetro
            "com.jiuyu.sptcc.cordova" -> AppResourceIds.sptcc
            "org.zzmetro.eticket" -> AppResourceIds.zzMetro
            "com.cloudbae.lovenanning" -> AppResourceIds.loveNanning
            "com.dlmetro.app" -> AppResourceIds.dlMetro
            "cderg.cocc.cocc_cdids" -> AppResourceIds.cdMetro
            "com.miui.tsmclient" -> AppResourceIds.tsmClient
            "com.chinasofti.shanghaihuateng.metroapp" -> AppResourceIds.huatengMetro
            "com.bwton.szfreego" -> AppResourceIds.szFreeGo
            "com.wimetro.iafc" -> AppResourceIds.wiMetro
            "com.tencent.mm" -> AppResourceIds.weChat
            "com.infothinker.gzmetro" -> AppResourceIds.gzMetro
            "com.bwton.msx.lyb" -> AppResourceIds.msxLyb
            "com.bwton.msx.ncb" -> AppResourceIds.msxNcb
            "com.bwton.msx.sjz" -> AppResourceIds.msxSjz
            "cn.com.bmac.nfc" -> AppResourceIds.bmacNfc
            "com.app.shanghai.metro" -> AppResourceIds.shanghaiMetro
            "com.chinasofti.shanghaihuateng.jnmetroapp" -> AppResourceIds.jnMetro
            "com.szt.pay" -> AppResourceIds.sztPay
            "com.luqiao.xmmetro" -> AppResourceIds.xmMetro
            "com.iss.shenzhenmetro" -> AppResourceIds.shenzhenMetro
            "com.chinarainbow.tft" -> AppResourceIds.tft
            "com.unionpay" -> AppResourceIds.unionPay
            "com.bwton.tjmetro" -> AppResourceIds.tjMetro
            "enfc.metro" -> AppResourceIds.enfcMetro
            "com.founder.hsdt" -> AppResourceIds.hsdt
            "com.xzgdjt.smartmetro" -> AppResourceIds.xzSmartMetro
            "com.tianlutech.ebus" -> AppResourceIds.tianluEbus
            "com.eg.android.AlipayGphone" -> AppResourceIds.alipay
            else -> AppResourceIds.defaultApp
        }
    }
}
