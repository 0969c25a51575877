package app.resources;

/**
 * App icon drawable ids, one per transit or payment app: the names their callers use, each
 * pointing at the app's R.
 */
public final class AppResourceIds {

    private AppResourceIds() {
    }

    public static final int alipay = R.drawable.alipay;
    public static final int bmacNfc = R.drawable.bmac_nfc;
    public static final int cdMetro = R.drawable.cd_metro;
    public static final int defaultApp = R.drawable.default_app;
    public static final int dlMetro = R.drawable.dl_metro;
    public static final int enfcMetro = R.drawable.enfc_metro;
    public static final int gzMetro = R.drawable.gz_metro;
    public static final int hsdt = R.drawable.hsdt;
    public static final int huatengMetro = R.drawable.huateng_metro;
    public static final int jnMetro = R.drawable.jn_metro;
    public static final int loveNanning = R.drawable.love_nanning;
    public static final int msxLyb = R.drawable.msx_lyb;
    public static final int msxNcb = R.drawable.msx_ncb;
    public static final int msxSjz = R.drawable.msx_sjz;
    public static final int qdMetro = R.drawable.qd_metro;
    public static final int shanghaiMetro = R.drawable.shanghai_metro;
    public static final int shenzhenMetro = R.drawable.shenzhen_metro;
    public static final int sptcc = R.drawable.sptcc;
    public static final int szFreeGo = R.drawable.sz_free_go;
    public static final int sztPay = R.drawable.szt_pay;
    public static final int tft = R.drawable.tft;
    public static final int tianluEbus = R.drawable.tianlu_ebus;
    public static final int tjMetro = R.drawable.tj_metro;
    public static final int tsmClient = R.drawable.tsm_client;
    public static final int unionPay = R.drawable.union_pay;
    public static final int weChat = R.drawable.we_chat;
    public static final int wiMetro = R.drawable.wi_metro;
    public static final int xmMetro = R.drawable.xm_metro;
    public static final int xzSmartMetro = R.drawable.xz_smart_metro;
    public static final int yctWallet = R.drawable.yct_wallet;
    public static final int zzMetro = R.drawable.zz_metro;
}
