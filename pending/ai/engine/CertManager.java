/*
 * Keeps a local directory of certificate files in step with a server. A singleton, started once,
 * runs its work on its own handler thread: it reloads the certificates through CertHelper, then
 * checks once a day whether the stored next refresh time has passed. A refresh posts the name and
 * MD5 of each local file. The reply lists files to write and files to delete, and each entry is
 * checked against an MD5 before it is acted on. The interval, last refresh and next refresh times
 * are mirrored to preferences so the schedule survives restarts, and start2 must run before
 * anything else because it sets the context, directory and HTTP client.
 */
package ai.engine;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import app.protocol.AuthConfig;
import app.protocol.AuthInterceptor;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import logging2.Log2;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;

import util.CertHelper;
import util.HashUtil;
import util.PrefsUtil;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import com.fasterxml.jackson.core.JsonProcessingException;

public class CertManager {

    /**
     * Loads the saved certificates; it is reloaded on start and again whenever a refresh actually
     * writes or deletes a file.
     */
    private CertHelper certHelper = new CertHelper();

    /**
     * Volatile, so the double-checked locking in getInstance never hands out a partly built
     * object.
     */
    private static volatile CertManager instance;

    /**
     * Consecutive failed refreshes since the last accepted reply; parseResponse resets it to zero,
     * and scheduleRetry uses it to cap quick retries at three.
     */
    private int failCount = 0;

    /**
     * Counts calls to start2, so only the first call creates the thread and schedules work.
     */
    private int startCount = 0;

    private Context context;

    private int version;

    private AuthConfig authConfig;

    private String deviceId;

    private String clientId;

    private String certDir;

    private OkHttpClient httpClient;

    private final MediaType jsonType = MediaType.get("application/json; charset=utf-8");

    private CertManager() {}

    /**
     * Reads the whole file into memory in 1024-byte chunks until read returns -1. Both streams are
     * closed by try-with-resources, and a missing file throws instead of returning empty bytes.
     */
    private static byte[] readFileBytes(String fname) throws IOException {
        try (FileInputStream fileInputStream = new FileInputStream(fname);
             ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream()) {
            byte[] buffer = new byte[1024];
            while (true) {
                int read = fileInputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                byteArrayOutputStream.write(buffer, 0, read);
            }
            return byteArrayOutputStream.toByteArray();
        }
    }

    /**
     * Name plus MD5 of one certificate file, used for the request body and for entries the server
     * marks invalid. The Jackson creator binds the same two keys the request writes.
     */
    static class CertSummary {
        private String name;
        private String summary;

        public CertSummary() {}

        @JsonCreator
        public CertSummary(@JsonProperty("name") String name,
                           @JsonProperty("summary") String summary) {
            this.name = name;
            this.summary = summary;
        }

        public String getName() {
            return name;
        }

        public String getSummary() {
            return summary;
        }
    }

    /**
     * One file the server wants written. The summary parameter is bound from JSON but not stored,
     * because verifyUpdatedCert has already checked it on the raw node before this object is
     * built.
     */
    static class CertUpdate {
        private String name;
        private String content;

        @JsonCreator
        public CertUpdate(@JsonProperty("name") String name,
                          @JsonProperty("summary") String summary,
                          @JsonProperty("content") String content) {
            this.name = name;
            this.content = content;
        }

        public String getContent() {
            return content;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Runs on the handler thread and blocks on a synchronous call. The body is the local file
     * list. Authorization is the MD5 of "sdk=aivs" + version + clientId + deviceId + ":expires=" +
     * the same millisecond timestamp sent in Expires, so both headers must come from one expired
     * value.
     */
    private void requestCertRefresh() {
        Log2.i("certManager", "requestCertRefresh: start to request.");
        String userAgent = "aivs/" + version + "" +
                "(aid:" + authConfig.get("auth.client_id") + "; did:" + deviceId + ")";
        String expired = String.valueOf(System.currentTimeMillis());
        String auth = HashUtil.digest("MD5", ("sdk="+"aivs"+version+clientId+deviceId+":expires="+expired).getBytes());
        RequestBody body;
        try {
            body = RequestBody.create(jsonType, buildLocalCertList());
        } catch (JsonProcessingException e) {
            Log2.e("certManager", Log2.getStackTrace(e));
            return;
        }
        Log2.d("certManager", "User-Agent:" + userAgent);
        Log2.d("certManager", "Expires:" + expired);
        Log2.d("certManager", "Authorization:" + auth);
        Log2.d("certManager", "body:" + body.toString());
        AuthInterceptor interceptor = new AuthInterceptor(authConfig);
        Request request = new Request.Builder()
                .url(interceptor.getUrl())
                .addHeader("User-Agent", userAgent)
                .addHeader("Expires", expired)
                .addHeader("Authorization", auth)
                .post(body)
                .build();
        // An IOException thrown by parseResponse, including a JSON parse error, lands in the catch
        // below as well. A malformed reply is therefore retried like a network failure, and the
        // response is closed either way.
        try (Response response = httpClient.newCall(request).execute()) {
            if (response == null) {
                Log2.w("certManager", "requestCertRefresh: response is null.");
                return;
            }
            if (response.isSuccessful()) {
                Log2.i("certManager", "requestCertRefresh: get response.");
                parseResponse(response);
            } else {
                Log2.w("certManager", "requestCertRefresh: Unsuccessful response: " + response.message());
                scheduleRetry();
            }
        } catch (IOException e) {
            Log2.e("certManager", "requestCertRefresh: network connect failed." + "\n" + Log2.getStackTrace(e));
            scheduleRetry();
        }
    }

    private void reloadCerts() {
        certHelper.reload();
    }

    /**
     * The first three failures in a row each set the next refresh 1800000 ms (30 minutes) ahead
     * and move the periodic check to that moment. From the fourth failure on, the normal
     * randomized schedule is used until a reply is accepted again.
     */
    private void scheduleRetry() {
        if(failCount <3) {
            setNextRefresh(1800000);
            failCount++;

            refreshHandler.removeCallbacks(periodicCheck);
            refreshHandler.postDelayed(periodicCheck, 1800000);
        } else {
            Log2.w("certManager", "failed too many times, check " + refreshDays +" days later.");
            scheduleNextRefresh();
        }
    }

    /**
     * A reply is accepted only if it has no "code" key and has both "updated" and "invalid", for
     * example {"updated":[...],"invalid":[...],"interval":7}. Anything else counts as a failure
     * and goes to scheduleRetry.
     */
    public void parseResponse(Response response) throws IOException {
        String resBody = response.body().string();

        ObjectMapper jackson = new ObjectMapper();
        JsonNode repJson = jackson.readTree(resBody);

        if (!repJson.has("code") && repJson.has("updated") && repJson.has("invalid")) {
            failCount = 0;
            // The interval is applied before scheduleNextRefresh further down, so a new value
            // already sets this cycle's next refresh time.
            if (repJson.has("interval")) {
                updateInterval(repJson.get("interval").asInt());
            }

            List<CertUpdate> certUpdateList = new ArrayList<>();
            // Each entry must carry name, summary and content. Entries that fail verification are
            // logged and dropped without failing the whole reply.
            for (JsonNode certNode : repJson.get("updated")) {
                if (verifyUpdatedCert(certNode)) {
                    certUpdateList.add(new CertUpdate(certNode.get("name").asText(),
                            certNode.get("summary").asText(),
                            certNode.get("content").asText()));
                } else {
                    Log2.w("certManager", "parseResponse: update cert verification failed:" + certNode.get("name").asText());
                }
            }
            saveCerts(certUpdateList);

            List<CertSummary> certSummaryList = new ArrayList<>();
            for (JsonNode certNode : repJson.get("invalid")) {
                if (verifyInvalidCert(certNode)) {
                    certSummaryList.add(new CertSummary(certNode.get("name").asText(),
                            certNode.get("summary").asText()));
                } else {
                    Log2.w("certManager", "parseResponse: invalid cert verification failed:" + certNode.get("name").asText());
                }
            }
            deleteInvalidCerts(certSummaryList);

            scheduleNextRefresh();
            // Reloads only when at least one file was queued for writing or deletion, so an empty
            // reply just reschedules.
            if (!certUpdateList.isEmpty() || !certSummaryList.isEmpty()) {
                certHelper.reload();
            }
        } else {
            String code = repJson.has("code") ? repJson.get("code").asText() : null;
            Log2.w("certManager", "parseResponse: unsuccessful. code: " + code
                    + ", has updated: " + repJson.has("updated")
                    + ", has invalid: " + repJson.has("invalid"));
            scheduleRetry();
        }
    }

    /**
     * Records now as the last refresh and picks the next one at random within one sixth of the
     * interval either side. With 30 days, 2592000000 ms minus 432000000 gives 25 days, plus up to
     * 10 days, for a range of 25 to 35 days.
     */
    private void scheduleNextRefresh() {
        long now = System.currentTimeMillis();
        PrefsUtil.putString(context, "aivs_user_data.xml", "cert_last_refresh_time", String.valueOf(now));
        lastRefreshTime = now;
        Log2.d("certManager", "last refresh time updated to " + lastRefreshTime);
        Random random = new Random();
        // next refresh lands randomly between 5/6 and 7/6 of the interval
        nextRefreshTime = (long) (now + refreshDays*86400000L - refreshDays*86400000L / 6 + random.nextFloat() * refreshDays * 86400000F / 3);
        PrefsUtil.putString(context, "aivs_user_data.xml", "cert_next_refresh_time", String.valueOf(nextRefreshTime));
        Log2.d("certManager", "next refresh time updated to " + nextRefreshTime);
    }

    /**
     * Checks the refresh time, then reposts itself 86400000 ms (24 hours) later, so the check
     * repeats daily for as long as the thread runs.
     */
    private Runnable periodicCheck = new Runnable() {
        @Override
        public void run() {
            checkCertRefresh();
            Log2.i("certManager", "periodicCheck done, next check time:" + nextRefreshTime);
            refreshHandler.postDelayed(periodicCheck, 86400000);
        }
    };

    private HandlerThread refreshThread;
    private Handler refreshHandler;

    /**
     * A missing or empty preference is written with the default and the default is returned. A
     * stored value that does not parse returns -1 and leaves the stored text unchanged.
     */
    private int getIntPref(String key, int defaultValue) {
        String tmp = PrefsUtil.getString(context, "aivs_user_data.xml", key);
        int ret;
        if (!TextUtils.isEmpty(tmp)) {
            try {
                ret = Integer.parseInt(tmp);
            } catch (Exception e) {
                Log2.e("certManager", Log2.getStackTrace(e));
                ret = -1;
            }
        } else {
            PrefsUtil.putString(context, "aivs_user_data.xml", key, Integer.toString(defaultValue));
            ret = defaultValue;
        }
        return ret;
    }

    /**
     * Same rules as getIntPref for long values: the default is stored when the key is absent, and
     * -1 is returned when the text does not parse.
     */
    private long getLongPref(String key, long defaultValue) {
        String stringVal = PrefsUtil.getString(context, "aivs_user_data.xml", key);
        long ret;
        if (!TextUtils.isEmpty(stringVal)) {
            try {
                ret = Long.parseLong(stringVal);
            } catch (Exception e) {
                Log2.e("certManager", Log2.getStackTrace(e));
                ret = -1;
            }
        } else {
            PrefsUtil.putString(context, "aivs_user_data.xml", key, String.valueOf(defaultValue));
            ret = defaultValue;
        }
        return ret;
    }

    /**
     * Builds a client whose trust store holds only the given root, so server chains must lead to
     * it. If any step throws, a default OkHttp client is returned instead and the error is only
     * logged.
     */
    private static OkHttpClient createCustomRootClient(String rootCertPem) {
        try {
            X509Certificate rootCertificate = parseCertificate(rootCertPem);
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with null sets up an empty in-memory store, which setCertificateEntry
            // requires.
            keyStore.load(null, null);
            keyStore.setCertificateEntry("miroot", rootCertificate);

            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(keyStore);

            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, trustManagerFactory.getTrustManagers(), null);

            return new OkHttpClient.Builder()
                    .sslSocketFactory(sslContext.getSocketFactory(), (X509TrustManager) trustManagerFactory.getTrustManagers()[0])
                    .build();
        } catch (Exception e) {
            Log2.w("certManager", "createCustomRootCertificateClient: Failed to create OkHttpClient with custom root certificate, use default." + Log2.getStackTrace(e));
            return new OkHttpClient.Builder().build();
        }
    }

    /**
     * CertificateFactory for X.509 accepts PEM text with BEGIN and END lines as well as DER. The
     * bytes come from the platform default charset, which is enough for Base64 text.
     */
    private static X509Certificate parseCertificate(String certPem) throws CertificateException {
        CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
        ByteArrayInputStream inputStream = new ByteArrayInputStream(certPem.getBytes());
        return (X509Certificate) certificateFactory.generateCertificate(inputStream);
    }

    /**
     * Refresh interval in days; scheduleNextRefresh multiplies it by 86400000 to get milliseconds.
     */
    private int refreshDays;
    private long lastRefreshTime;
    /**
     * Epoch milliseconds after which the daily check sends a request; a value of zero makes the
     * first check refresh at once.
     */
    private long nextRefreshTime;

    /**
     * Only sends a request once the current time passes nextRefreshTime. Otherwise the daily check
     * does nothing.
     */
    private void checkCertRefresh() {
        if (System.currentTimeMillis() > nextRefreshTime) {
            Log2.i("certManager", "checkCertRefresh: need refresh. ts: "+System.currentTimeMillis());
            requestCertRefresh();
        }
    }

    /**
     * Values outside 1 to 365 are logged but still stored and used, so the server's value always
     * replaces the old one.
     */
    private void updateInterval(int interval) {
        Log2.i("certManager", "updateInterval: get interval:"+interval);
        if (interval > 365 || interval < 1) {
            Log2.w("certManager", "invalid interval value:" +interval);
        }
        refreshDays = interval;
        PrefsUtil.putString(context, "aivs_user_data.xml", "cert_refresh_interval", Integer.toString(refreshDays));
    }

    /**
     * The fixed-delay counterpart of scheduleNextRefresh, used for retries. Last and next times
     * are persisted together so updateParams can sanity-check their gap after a restart.
     */
    private void setNextRefresh(long nextDelay) {
        long now = System.currentTimeMillis();
        PrefsUtil.putString(context, "aivs_user_data.xml", "cert_last_refresh_time", String.valueOf(now));
        lastRefreshTime = now;
        Log2.d("certManager", "last refresh time updated to " + lastRefreshTime);
        nextRefreshTime = now+nextDelay;
        PrefsUtil.putString(context, "aivs_user_data.xml", "cert_next_refresh_time", String.valueOf(nextRefreshTime));
        Log2.d("certManager", "next refresh time updated to " + nextRefreshTime);
    }

    /**
     * FileWriter replaces any existing file with the same name. A write error is logged, the
     * caller moves on to the next certificate, and the error is not reported back.
     */
    private static void saveFile(String filePath, String content) {
        try (FileWriter writer = new FileWriter(filePath)) {
            writer.write(content);
            Log2.i("certManager", "File saved successfully: " + filePath);
        } catch (IOException e) {
            Log2.i("certManager", "Error saving file: " + filePath);
            e.printStackTrace();
        }
    }

    /**
     * A missing directory is only logged and the loop still runs. Every name is checked again with
     * isInCertDir before deletion.
     */
    private void deleteInvalidCerts(List<CertSummary> certs) {
        Log2.i("certManager", "delete invalid certs.");
        File dir = new File(certDir);
        if (!dir.exists()) {
            Log2.w("certManager", "no such directory: " +dir+ ", ignore.");
        }

        for (CertSummary cert : certs) {
            if (!isInCertDir(cert.getName())) {
                Log2.w("certManager", "deleteInvalidCerts: skip name outside cert directory: " + cert.getName());
                continue;
            }
            deleteFile(certDir + File.separator + cert.getName());
        }
    }

    /**
     * Canonical paths resolve ".." and links, and the resolved parent must be the directory
     * itself. With a base ending in cacerts, "a.pem" passes, while "../a.pem" or "sub/a.pem"
     * resolve elsewhere and return false. An IOException counts as outside.
     */
    private boolean isInCertDir(String name) {
        try {
            File base = new File(certDir).getCanonicalFile();
            File target = new File(base, name).getCanonicalFile();
            return base.equals(target.getParentFile());
        } catch (IOException e) {
            Log2.e("certManager", Log2.getStackTrace(e));
            return false;
        }
    }

    /**
     * An invalid entry is honoured only if its summary equals the MD5 of the local file with that
     * name. A file that cannot be read hashes to an empty string through md5OfFile.
     */
    private boolean verifyInvalidCert(JsonNode certNode) {
        boolean isNameEmpty = certNode.get("name").asText().isEmpty();
        if (isNameEmpty || !isInCertDir(certNode.get("name").asText())) {
            return false;
        }
        String calCal = md5OfFile(certDir + File.separator + certNode.get("name").asText());
        boolean isSummaryValid = certNode.get("summary").asText().equals(calCal);
        return !isNameEmpty && isSummaryValid;
    }

    /**
     * Lazily creates the single instance. The outer null check skips the lock after the first
     * call.
     */
    public static CertManager getInstance() {
        if (instance == null){
            synchronized(CertManager.class){
                if (instance == null){
                    instance= new CertManager();
                }
            }
        }
        return instance;
    }

    /**
     * Loads the schedule from preferences, with a default interval of 30 days. It also builds the
     * client that trusts the embedded root and derives certDir from the app files directory and
     * the preferences prefix.
     */
    private void updateParams(Context context, int version, AuthConfig authConfig, String deviceId) {
        Log2.i("certManager","updateParams....");
        this.context = context;
        this.version = version;
        this.authConfig = authConfig;
        this.deviceId = deviceId;

        refreshDays = getIntPref("cert_refresh_interval", 30);
        lastRefreshTime = getLongPref("cert_last_refresh_time", 0);
        nextRefreshTime = getLongPref("cert_next_refresh_time", 0);
        Log2.d("certManager", "interval="+refreshDays+", lastrefresh="+lastRefreshTime+", nextrefresh="+nextRefreshTime);

        // A stored gap under one day or over 365 days resets both times to zero, which forces a
        // refresh at the first check. A 30-minute retry saved before a restart falls under one
        // day, so it is reset this way too.
        if (lastRefreshTime != 0 && nextRefreshTime != 0) {
            long interval = nextRefreshTime-lastRefreshTime;
            if(interval > 365*86400000L || interval < 86400000L) {
                PrefsUtil.putString(this.context, "aivs_user_data.xml", "cert_last_refresh_time", String.valueOf(0));
                PrefsUtil.putString(this.context, "aivs_user_data.xml", "cert_next_refresh_time", String.valueOf(0));
                lastRefreshTime = 0;
                nextRefreshTime = 0;
                Log2.i("certManager", "Abnormal refresh time, reset last to"+lastRefreshTime +", reset next to "+nextRefreshTime);
            }
        }

        this.clientId = this.authConfig.get("auth.client_id");

        String rootCertificate = "-----BEGIN CERTIFICATE-----\n" +
                "MIIEOzCCAyOgAwIBAgIUDpzWS1+Eon+FkScClA5JTNeklBgwDQYJKoZIhvcNAQEL\n" +
                "BQAwdDELMAkGA1UEBhMCQ04xEDAOBgNVBAgTB0JlaWppbmcxEDAOBgNVBAcTB0Jl\n" +
                "aWppbmcxFDASBgNVBAoTC1hpYW9taSBJbmMuMRIwEAYDVQQLEwlYaWFvbWkgQ0Ex\n" +
                "FzAVBgNVBAMTDlhpYW9taSBSb290IENBMCAXDTIzMTIwNDA0MjIwMFoYDzIxMjMx\n" +
                "MjA0MTAyMjAwWjB0MQswCQYDVQQGEwJDTjEQMA4GA1UECBMHQmVpamluZzEQMA4G\n" +
                "A1UEBxMHQmVpamluZzEUMBIGA1UEChMLWGlhb21pIEluYy4xEjAQBgNVBAsTCVhp\n" +
                "YW9taSBDQTEXMBUGA1UEAxMOWGlhb21pIFJvb3QgQ0EwggEiMA0GCSqGSIb3DQEB\n" +
                "AQUAA4IBDwAwggEKAoIBAQCn+Fi8SAEZGqNOVfCipWP37lwgypHizyUWOQlLyCjz\n" +
                "kAzP1bGmSokoozLhTqC96Yc2fzHRAuZG0Mn0bTA9kubH2hRRmcsCVnCCjyD393P1\n" +
                "+XPigc3CRohxN3ZdwgnCPBEbvAHvAbdADT+9Cj3NB6Zj8PCJOUNStP6qcJUefpcK\n" +
                "HbNP5/xmQr5jMAuuRbmR4Xwz5ltKmBtvNHSvBv0DtqVtKK5PUOGt/edoaK/6OY1E\n" +
                "x6ibita7rLZcKxyXZTixPcVKFcQCVp1cvjro72b5RUwxdlFUTv22K82pNHrBne+l\n" +
                "XhA8qSSmWspCxugrMaHfATuBOxyvGFvz3pKFgoxcg9J5AgMBAAGjgcIwgb8wDgYD\n" +
                "VR0PAQH/BAQDAgGmMA8GA1UdEwEB/wQFMAMBAf8wHQYDVR0OBBYEFJYWOOzp2HMH\n" +
                "cMTzNzSQt6YIf2aBMEMGCCsGAQUFBwEBBDcwNTAzBggrBgEFBQcwAoYnaHR0cDov\n" +
                "L2NhLm1pb2ZmaWNlLmNuL2NhZGF0YS9yb290LXAucGVtMDgGA1UdHwQxMC8wLaAr\n" +
                "oCmGJ2h0dHA6Ly9jYS5taW9mZmljZS5jbi9jYWRhdGEvcm9vdC1wLmNybDANBgkq\n" +
                "hkiG9w0BAQsFAAOCAQEAIjAUT6S6mtw+aoK0J6OO6TUnmfvcE3k6j7VuwSFBZI9f\n" +
                "pz2C38V11Eb1oaFjR1y7XABP3ORLvvUKaupf25EpW1gO1lcWotl0VCcpk0GyRtd9\n" +
                "MsIWFVDlkjA+Y85Yk/0B9OokVjfVShkTL5CywMMkjt7HProBMYTXYUY55REe8duG\n" +
                "tPpnTKyn4F6rN3Zzu7spxkppTOX8/XLZxCqONGSuAUIw8jbSPAx0Ff6ppkqhFm0q\n" +
                "ta3dcyInS3nlu6jdMoqzDuIYrKbfY1vQj8M090EoGNNC2ktyNTGaB36WXzj9wyp9\n" +
                "hPiasykgfmee29EhlOgYJiGJpulWv0Fkd3AgUht4OQ==\n" +
                "-----END CERTIFICATE-----";

        this.httpClient = createCustomRootClient(rootCertificate);
        this.certDir = this.context.getFilesDir() + File.separator + PrefsUtil.getPrefix() + "cacerts";
        Log2.d("certManager", "mcertdir: "+ this.certDir);
    }

    /**
     * The boolean returned by File.delete is ignored, so a file that cannot be removed is skipped
     * without notice.
     */
    private void deleteFile(String filePath) {
        Log2.d("certManager", "delete file: "+filePath);
        File fileToDelete = new File(filePath);
        fileToDelete.delete();
    }

    /**
     * Creates the directory on first use. If that fails, nothing is saved for this reply, although
     * parseResponse still schedules the next normal refresh.
     */
    private void saveCerts(List<CertUpdate> certUpdates) {
        Log2.i("certManager", "save certs.");
        File dir = new File(certDir);
        if (!dir.exists()) {
            boolean created = dir.mkdirs();
            if (!created) {
                Log2.i("certManager", "saveCerts: Failed to create directory: "+dir);
                return;
            } else {
                Log2.i("certManager", "saveCerts: Directory created: "+dir);
            }
        }

        for (CertUpdate certUpdate : certUpdates) {
            String filename = certUpdate.getName();
            String filecontent = certUpdate.getContent();
            if (!isInCertDir(filename)) {
                Log2.w("certManager", "saveCerts: skip name outside cert directory: " + filename);
                continue;
            }
            saveFile(dir+File.separator+filename, filecontent);
        }
    }

    /**
     * Compares the server's summary with the MD5 of the content string's bytes. saveFile writes
     * that same string, so the file's MD5 in the next request should match, assuming the default
     * charset is unchanged.
     */
    private boolean verifyUpdatedCert(JsonNode certNode) {
        boolean isNameEmpty = certNode.get("name").asText().isEmpty();
        if (isNameEmpty || !isInCertDir(certNode.get("name").asText())) {
            return false;
        }
        String fileMd5Str = HashUtil.digest("MD5", certNode.get("content").asText().getBytes());
        boolean isSummaryValid = certNode.get("summary").asText().equals(fileMd5Str);

        return !isNameEmpty && isSummaryValid;
    }

    /**
     * Produces a JSON array of {"name","summary"} objects, one per entry in certDir. A missing
     * directory or a null listing yields "[]", and an empty directory also serializes to "[]".
     */
    private String buildLocalCertList() throws JsonProcessingException {
        File dir = new File(certDir);

        ObjectMapper jackson = new ObjectMapper();
        JsonNodeFactory localCerts = jackson.getNodeFactory();
        ArrayNode certArray = localCerts.arrayNode();

        if (dir.exists() && dir.isDirectory()) {
            String[] files = dir.list();
            if (files != null) {
                for (String file : files) {
                    Log2.d("certManager", "file:" + file + ", md5:" + md5OfFile(dir.getAbsolutePath() + File.separator + file));
                    CertSummary certSummary = new CertSummary(file, md5OfFile(dir.getAbsolutePath() + File.separator + file));
                    ObjectNode certNode = localCerts.objectNode();
                    certNode.put("name", certSummary.getName());
                    certNode.put("summary", certSummary.getSummary());
                    certArray.add(certNode);
                }
                return jackson.writeValueAsString(certArray);
            } else {
                Log2.i("certManager", "no local cert file.");
            }
        }
        return "[]";
    }

    /**
     * Returns the HashUtil MD5 of the file's bytes. If the file cannot be read, it logs the error
     * and returns an empty string.
     */
    private String md5OfFile(String fpath) {
        String fMd5="";
        try {
            fMd5 = HashUtil.digest("MD5", readFileBytes(fpath));
        } catch (IOException e) {
            Log2.e("certManager", Log2.getStackTrace(e));
        }

        return fMd5;
    }

    /**
     * Calls after the first only log and return. The handler thread must exist before anything is
     * posted. The certificates are reloaded on that thread, and the first refresh check follows
     * 30000 ms (30 seconds) after start.
     */
    public void start2(Context context, int version, AuthConfig authConfig, String deviceId) {
        Log2.w("certManager", "start: start called!");

        startCount++;
        if (startCount > 1) {
            Log2.i("certManager", "already started.");
            return;
        }

        this.refreshThread = new HandlerThread("CertMngThread");
        this.refreshThread.start();
        this.refreshHandler = new Handler(this.refreshThread.getLooper());

        this.updateParams(context, version, authConfig, deviceId);
        this.certHelper.init(context);

        CertManager manager = this;
        this.refreshHandler.post(() -> manager.reloadCerts());
        this.refreshHandler.postDelayed(this.periodicCheck, 30000);
    }

    /**
     * Returns the helper that start2 initialises and refreshes reload.
     */
    public CertHelper getCertHelper() {
        return certHelper;
    }
}
