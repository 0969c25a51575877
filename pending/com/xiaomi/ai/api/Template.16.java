package com.xiaomi.ai.api;

import com.xiaomi.ai.api.common.InstructionPayload;
import com.xiaomi.ai.api.common.NamespaceName;
import com.xiaomi.ai.api.common.Required;

import java.util.List;

import com.xiaomi.common.Optional;

import node.ObjectNode;

import annotation.Annotation2;

/**
 * Container for the template data types. It holds no state; each nested type is a mutable holder
 * whose setters return this so that calls can be chained.
 */
public class Template {

    public static class Image {
        /**
         * Optional fields in this file start as Optional.empty(), so a getter returns a holder
         * rather than null when its setter was never called.
         */
        private Optional<ImageLauncher> launcher = Optional.empty();
        @Required
        private String description;
        @Required
        private List<ImageSource> sources;

        /**
         * The no-argument constructor leaves both required fields null. The caller must set
         * description and sources before the object counts as complete.
         */
        public Image() {
        }

        /**
         * The list is kept as the same reference the caller passes in, not copied, so later
         * changes to that list show up here.
         */
        public Image(String description, List<ImageSource> images) {
            this.description = description;
            // The parameter is named images but it fills the sources field.
            sources = images;
        }

        @Required
        public String getDescription() {
            return description;
        }

        public Optional<ImageLauncher> getLauncher() {
            return launcher;
        }

        @Required
        public List<ImageSource> getSources() {
            return sources;
        }

        @Required
        public Image setDescription(String description) {
            this.description = description;
            return this;
        }


        public Image setLauncher(ImageLauncher launcher) {
            // The value is wrapped with Optional.ofNullable, so the field always holds a holder,
            // never a bare reference.
            this.launcher = Optional.ofNullable(launcher);
            return this;
        }

        @Required
        public Image setSources(List<ImageSource> sources) {
            this.sources = sources;
            return this;
        }
    }

    /**
     * Minimal reference that carries only an id.
     */
    public static class EntityInfo {
        @Required
        private String id;

        public EntityInfo(String id) {
            this.id = id;
        }

        public EntityInfo() {
        }

        @Required
        public String getId() {
            return id;
        }

        @Required
        public EntityInfo setId(String id) {
            this.id = id;
            return this;
        }
    }

    /**
     * The background colour is optional, but dark_mode is a required primitive. A
     * default-constructed instance therefore reports false, and that looks the same as an explicit
     * setDarkMode(false).
     */
    public static class CustomBackground {
        private Optional<BackgroundColor> background_color = Optional.empty();
        @Required
        private boolean dark_mode;

        public CustomBackground() {
        }

        /**
         * Only dark_mode is set. background_color stays at its empty default until
         * setBackgroundColor is called.
         */
        public CustomBackground(boolean darkMode) {
            dark_mode = darkMode;
        }

        public Optional<BackgroundColor> getBackgroundColor() {
            return background_color;
        }

        @Required
        public boolean isDarkMode() {
            return dark_mode;
        }

        public CustomBackground setBackgroundColor(BackgroundColor backgroundColor) {
            background_color = Optional.ofNullable(backgroundColor);
            return this;
        }

        @Required
        public CustomBackground setDarkMode(boolean darkMode) {
            dark_mode = darkMode;
            return this;
        }
    }

    /**
     * Bundles the image, its launcher and a tag. All three are required, and the no-argument
     * constructor leaves all three null.
     */
    public static class AdsAttachment {
        @Required
        private Image image;
        @Required
        private Launcher img_launcher;
        @Required
        private String tag;

        public AdsAttachment(Image image, Launcher img_launcher, String tag) {
            this.image = image;
            this.img_launcher = img_launcher;
            this.tag = tag;
        }

        public AdsAttachment() {
        }

        @Required
        public Image getImage() {
            return image;
        }

        @Required
        public Launcher getImgLauncher() {
            return img_launcher;
        }

        @Required
        public String getTag() {
            return tag;
        }

        @Required
        public AdsAttachment setImage(Image image) {
            this.image = image;
            return this;
        }

        /**
         * The setter parameter is camelCase but the field keeps the snake_case name img_launcher.
         * The constructor takes the snake_case name directly.
         */
        @Required
        public AdsAttachment setImgLauncher(Launcher imgLauncher) {
            img_launcher = imgLauncher;
            return this;
        }

        @Required
        public AdsAttachment setTag(String tag) {
            this.tag = tag;
            return this;
        }
    }

    /**
     * Each constant stores an explicit id rather than relying on ordinal(). Reordering or
     * inserting constants keeps existing ids, but every new constant needs its own distinct value.
     */
    public enum IntentTargetDisplay {
        /**
         * Target current device's screen.
         */
        @Annotation2
        CURRENT_DEVICE_SCREEN(0),
        /**
         * Target flex pinned window.
         */
        FLEX_PINNED_WINDOW(1),
        /**
         * Target secondary project screen.
         */
        SECONDARY_PROJECT_SCREEN(2);

        /**
         * Ids run 0, 1 and 2 here. getId returns the stored value, not the declaration position.
         */
        private int id;

        IntentTargetDisplay(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * UNKNOWN uses -1, so the ids of real attachment types start at 0. A check like id >= 0
     * separates known types from UNKNOWN.
     */
    public enum AttachmentType {
        /**
         * Unknown.
         */
        @Annotation2
        UNKNOWN(-1),
        /**
         * Feedback attachment.
         */
        FEEDBACK(0),
        /**
         * Ads attachment.
         */
        ADS(1);

        private int id;

        AttachmentType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * Six optional fields start empty. The required fields have no default: the String, Image and
     * List fields start null, and artist_id starts at 0.
     */
    public static class AudioInfo {
        private Optional<String> lyric_url = Optional.empty();
        private Optional<Launcher> launcher = Optional.empty();
        private Optional<Boolean> is_vip = Optional.empty();
        private Optional<Boolean> is_original = Optional.empty();
        private Optional<EntityInfo> entity_info = Optional.empty();
        private Optional<Boolean> payment = Optional.empty();
        @Required
        private String audio_id;
        @Required
        private String audio_name;
        @Required
        private String artist_name;
        @Required
        private int artist_id;
        @Required
        private String album_name;
        @Required
        private String album_id;
        @Required
        private Image cover;
        @Required
        private List<String> controls;

        public AudioInfo() {
        }

        /**
         * Arguments are positional and mostly Strings. A swap such as albumName with albumId, or
         * audioId with audioName, still compiles. artistId is an int even though albumId is a
         * String.
         */
        public AudioInfo(String audioId,
                         String audioName,
                         String artistName,
                         int artistId,
                         String albumName,
                         String albumId,
                         Image cover,
                         List<String> controls) {
            audio_id = audioId;
            audio_name = audioName;
            artist_name = artistName;
            artist_id = artistId;
            album_name = albumName;
            album_id = albumId;
            this.cover = cover;
            // cover and controls are stored by reference, so the caller and this object share the
            // same Image and List.
            this.controls = controls;
        }

        @Required
        public String getAlbumId() {
            return album_id;
        }

        @Required
        public String getAlbumName() {
            return album_name;
        }

        @Required
        public int getArtistId() {
            return artist_id;
        }

        @Required
        public String getArtistName() {
            return artist_name;
        }

        @Required
        public String getAudioId() {
            return audio_id;
        }

        @Required
        public String getAudioName() {
            return audio_name;
        }

        @Required
        public List<String> getControls() {
            return controls;
        }

        @Required
        public Image getCover() {
            return cover;
        }

        public Optional<EntityInfo> getEntityInfo() {
            return entity_info;
        }

        public Optional<Launcher> getLauncher() {
            return launcher;
        }

        public Optional<String> getLyricUrl() {
            return lyric_url;
        }

        /**
         * These boolean accessors return Optional<Boolean> rather than boolean. Callers must
         * handle the empty case, which means the value was never set, as distinct from false.
         */
        public Optional<Boolean> isOriginal() {
            return is_original;
        }

        public Optional<Boolean> isPayment() {
            return payment;
        }

        public Optional<Boolean> isVip() {
            return is_vip;
        }

        @Required
        public AudioInfo setAlbumId(String albumId) {
            album_id = albumId;
            return this;
        }

        @Required
        public AudioInfo setAlbumName(String albumName) {
            album_name = albumName;
            return this;
        }

        @Required
        public AudioInfo setArtistId(int artistId) {
            artist_id = artistId;
            return this;
        }

        @Required
        public AudioInfo setArtistName(String artistName) {
            artist_name = artistName;
            return this;
        }

        @Required
        public AudioInfo setAudioId(String audioId) {
            audio_id = audioId;
            return this;
        }

        @Required
        public AudioInfo setAudioName(String audioName) {
            audio_name = audioName;
            return this;
        }

        @Required
        public AudioInfo setControls(List<String> controls) {
            this.controls = controls;
            return this;
        }

        @Required
        public AudioInfo setCover(Image cover) {
            this.cover = cover;
            return this;
        }

        public AudioInfo setEntityInfo(EntityInfo entityInfo) {
            entity_info = Optional.ofNullable(entityInfo);
            return this;
        }

        /**
         * The primitive is autoboxed before wrapping, so the argument to ofNullable is never null.
         * No setter in this class returns such a field to its starting empty state.
         */
        public AudioInfo setIsOriginal(boolean isOriginal) {
            is_original = Optional.ofNullable(isOriginal);
            return this;
        }

        public AudioInfo setIsVip(boolean isVip) {
            is_vip = Optional.ofNullable(isVip);
            return this;
        }

        public AudioInfo setLauncher(Launcher launcher) {
            this.launcher = Optional.ofNullable(launcher);
            return this;
        }

        public AudioInfo setLyricUrl(String lyricUrl) {
            lyric_url = Optional.ofNullable(lyricUrl);
            return this;
        }

        /**
         * Like the other boolean setters, this takes a primitive, so once it is called the field
         * holds a value.
         */
        public AudioInfo setPayment(boolean payment) {
            this.payment = Optional.ofNullable(payment);
            return this;
        }
    }

    /**
     * One of the two payload types in this file. Its namespace and name are given by the
     * annotation.
     */
    @NamespaceName(name = "Attachment", namespace = "Template")
    public static class Attachment implements InstructionPayload {
        private Optional<FeedbackAttachment> feedback = Optional.empty();
        private Optional<AdsAttachment> ads = Optional.empty();
        @Required
        private String id;
        @Required
        private AttachmentType type;

        public Attachment() {
        }

        /**
         * Only id and type are set. feedback and ads remain empty until their setters are called.
         */
        public Attachment(String id, AttachmentType type) {
            this.id = id;
            this.type = type;
        }

        public Optional<AdsAttachment> getAds() {
            return ads;
        }

        public Optional<FeedbackAttachment> getFeedback() {
            return feedback;
        }

        @Required
        public String getId() {
            return id;
        }

        @Required
        public AttachmentType getType() {
            return type;
        }

        public Attachment setAds(AdsAttachment ads) {
            this.ads = Optional.ofNullable(ads);
            return this;
        }

        public Attachment setFeedback(FeedbackAttachment feedback) {
            this.feedback = Optional.ofNullable(feedback);
            return this;
        }

        @Required
        public Attachment setId(String id) {
            this.id = id;
            return this;
        }

        @Required
        public Attachment setType(AttachmentType type) {
            this.type = type;
            return this;
        }
    }

    /**
     * Every field is optional and starts empty, and there is no constructor with arguments. A new
     * instance carries no expression, value or unit.
     */
    public static class ArithRecord {
        private Optional<String> expression = Optional.empty();
        private Optional<String> result_unit = Optional.empty();
        private Optional<String> approximate_value = Optional.empty();
        /**
         * value and approximate_value are both Strings and are set independently. No numeric
         * format is enforced on either.
         */
        private Optional<String> value = Optional.empty();

        public Optional<String> getApproximateValue() {
            return approximate_value;
        }

        public Optional<String> getExpression() {
            return expression;
        }

        public Optional<String> getResultUnit() {
            return result_unit;
        }

        public Optional<String> getValue() {
            return value;
        }

        public ArithRecord setApproximateValue(String approximateValue) {
            approximate_value = Optional.ofNullable(approximateValue);
            return this;
        }

        public ArithRecord setExpression(String expression) {
            this.expression = Optional.ofNullable(expression);
            return this;
        }

        public ArithRecord setResultUnit(String resultUnit) {
            result_unit = Optional.ofNullable(resultUnit);
            return this;
        }

        public ArithRecord setValue(String value) {
            this.value = Optional.ofNullable(value);
            return this;
        }
    }

    /**
     * The second payload type in this file. skill_icon and apps are required; background, display,
     * recommend_apps and with_interaction are optional.
     */
    @NamespaceName(name = "Application", namespace = "Template")
    public static class Application implements InstructionPayload {
        private Optional<CustomBackground> background = Optional.empty();
        private Optional<DisplayCommon> display = Optional.empty();
        private Optional<List<AppEntity>> recommend_apps = Optional.empty();
        private Optional<Boolean> with_interaction = Optional.empty();
        @Required
        private Image skill_icon;
        /**
         * Required list of apps. It is separate from the optional recommend_apps list.
         */
        @Required
        private List<AppEntity> apps;

        public Application() {
        }

        public Application(Image skillIcon, List<AppEntity> apps) {
            this.skill_icon = skillIcon;
            this.apps = apps;
        }

        @Required
        public List<AppEntity> getApps() {
            return apps;
        }

        public Optional<CustomBackground> getBackground() {
            return background;
        }

        public Optional<DisplayCommon> getDisplay() {
            return display;
        }

        public Optional<List<AppEntity>> getRecommendApps() {
            return recommend_apps;
        }

        @Required
        public Image getSkillIcon() {
            return skill_icon;
        }

        public Optional<Boolean> isWithInteraction() {
            return with_interaction;
        }

        @Required
        public Application setApps(List<AppEntity> apps) {
            this.apps = apps;
            return this;
        }

        public Application setBackground(CustomBackground background) {
            this.background = Optional.ofNullable(background);
            return this;
        }

        public Application setDisplay(DisplayCommon display) {
            this.display = Optional.ofNullable(display);
            return this;
        }

        /**
         * The parameter is named apps but only recommend_apps is assigned. The required apps list
         * is left as it was.
         */
        public Application setRecommendApps(List<AppEntity> apps) {
            this.recommend_apps = Optional.ofNullable(apps);
            return this;
        }

        @Required
        public Application setSkillIcon(Image skillIcon) {
            skill_icon = skillIcon;
            return this;
        }

        /**
         * The boolean is boxed before wrapping, so after this call the holder is never empty.
         */
        public Application setWithInteraction(boolean withInteraction) {
            with_interaction = Optional.ofNullable(withInteraction);
            return this;
        }
    }

    /**
     * min and latest are required ints. A default-constructed instance reports 0 for both, and
     * nothing here checks that min is no greater than latest. For example, new AppVersion(3, 5)
     * stores min 3 and latest 5, but new AppVersion(5, 3) is accepted just as well.
     */
    public static class AppVersion {
        private Optional<String> version_name = Optional.empty();
        @Required
        private int min;
        @Required
        private int latest;

        public AppVersion() {
        }

        /**
         * The first argument is min and the second is latest. Both are int, so swapping them
         * compiles.
         */
        public AppVersion(int min, int latest) {
            this.min = min;
            this.latest = latest;
        }

        @Required
        public int getLatest() {
            return latest;
        }

        @Required
        public int getMin() {
            return min;
        }

        public Optional<String> getVersionName() {
            return version_name;
        }

        @Required
        public AppVersion setLatest(int latest) {
            this.latest = latest;
            return this;
        }

        @Required
        public AppVersion setMin(int min) {
            this.min = min;
            return this;
        }

        public AppVersion setVersionName(String versionName) {
            version_name = Optional.ofNullable(versionName);
            return this;
        }
    }

    /**
     * Pairs a required app and control with an optional ads block.
     */
    public static class AppEntity {
        private Optional<AppAds> ads = Optional.empty();
        @Required
        private AndroidApp app;
        @Required
        private AppControl control;

        public AppEntity() {
        }

        public AppEntity(AndroidApp app, AppControl control) {
            this.app = app;
            this.control = control;
        }

        public Optional<AppAds> getAds() {
            return ads;
        }

        @Required
        public AndroidApp getApp() {
            return app;
        }

        @Required
        public AppControl getControl() {
            return control;
        }

        public AppEntity setAds(AppAds ads) {
            this.ads = Optional.ofNullable(ads);
            return this;
        }

        @Required
        public AppEntity setApp(AndroidApp app) {
            this.app = app;
            return this;
        }

        @Required
        public AppEntity setControl(AppControl control) {
            this.control = control;
            return this;
        }
    }

    /**
     * type and name are required Strings with no fixed set of values in this class. launcher,
     * app_sign and nonce are optional.
     */
    public static class AppControl {
        private Optional<Launcher> launcher = Optional.empty();
        private Optional<String> app_sign = Optional.empty();
        private Optional<String> nonce = Optional.empty();
        @Required
        private String type;
        @Required
        private String name;

        public AppControl() {
        }

        /**
         * type comes first and name second. Both are Strings, so the order matters.
         */
        public AppControl(String type, String name) {
            this.type = type;
            this.name = name;
        }

        public Optional<String> getAppSign() {
            return app_sign;
        }

        public Optional<Launcher> getLauncher() {
            return launcher;
        }

        @Required
        public String getName() {
            return name;
        }

        public Optional<String> getNonce() {
            return nonce;
        }

        @Required
        public String getType() {
            return type;
        }

        public AppControl setAppSign(String appSign) {
            app_sign = Optional.ofNullable(appSign);
            return this;
        }

        public AppControl setLauncher(Launcher launcher) {
            this.launcher = Optional.ofNullable(launcher);
            return this;
        }

        @Required
        public AppControl setName(String name) {
            this.name = name;
            return this;
        }

        public AppControl setNonce(String nonce) {
            this.nonce = Optional.ofNullable(nonce);
            return this;
        }

        @Required
        public AppControl setType(String type) {
            this.type = type;
            return this;
        }
    }

    /**
     * Seven optional String fields and nine required fields. The no-argument constructor leaves
     * all the required lists and ext_apk_channel null, and with_ads false.
     */
    public static class AppAds {
        private Optional<String> ex = Optional.empty();
        private Optional<String> app_ref = Optional.empty();
        private Optional<String> landing_page_url = Optional.empty();
        private Optional<String> float_card_url = Optional.empty();
        private Optional<String> ai_ex = Optional.empty();
        private Optional<String> deep_link = Optional.empty();
        private Optional<String> tracking_strategy = Optional.empty();
        @Required
        private boolean with_ads;
        @Required
        private String ext_apk_channel;
        @Required
        private List<String> view_monitor_urls;
        @Required
        private List<String> click_monitor_urls;
        @Required
        private List<String> launch_monitor_urls;
        @Required
        private List<String> start_download_monitor_urls;
        @Required
        private List<String> finish_download_monitor_urls;
        @Required
        private List<String> start_install_monitor_urls;
        @Required
        private List<String> finish_install_monitor_urls;

        public AppAds() {
        }

        /**
         * Nine positional arguments, seven of them List<String>. Only the parameter order tells
         * the monitor lists apart, so swapping two of them still compiles.
         */
        public AppAds(boolean withAds,
                      String extApkChannel,
                      List<String> viewMonitorUrls,
                      List<String> clickMonitorUrls,
                      List<String> launchMonitorUrls,
                      List<String> startDownloadMonitorUrls,
                      List<String> finishDownloadMonitorUrls,
                      List<String> startInstallMonitorUrls,
                      List<String> finishInstallMonitorUrls) {
            with_ads = withAds;
            ext_apk_channel = extApkChannel;
            view_monitor_urls = viewMonitorUrls;
            click_monitor_urls = clickMonitorUrls;
            launch_monitor_urls = launchMonitorUrls;
            start_download_monitor_urls = startDownloadMonitorUrls;
            finish_download_monitor_urls = finishDownloadMonitorUrls;
            start_install_monitor_urls = startInstallMonitorUrls;
            // Each list is stored by reference, so the caller and this object share the same list
            // instances.
            finish_install_monitor_urls = finishInstallMonitorUrls;
        }

        public Optional<String> getAiEx() {
            return ai_ex;
        }

        public Optional<String> getAppRef() {
            return app_ref;
        }

        @Required
        public List<String> getClickMonitorUrls() {
            return click_monitor_urls;
        }

        public Optional<String> getDeepLink() {
            return deep_link;
        }

        public Optional<String> getEx() {
            return ex;
        }

        @Required
        public String getExtApkChannel() {
            return ext_apk_channel;
        }

        @Required
        public List<String> getFinishDownloadMonitorUrls() {
            return finish_download_monitor_urls;
        }

        @Required
        public List<String> getFinishInstallMonitorUrls() {
            return finish_install_monitor_urls;
        }

        public Optional<String> getFloatCardUrl() {
            return float_card_url;
        }

        public Optional<String> getLandingPageUrl() {
            return landing_page_url;
        }

        @Required
        public List<String> getLaunchMonitorUrls() {
            return launch_monitor_urls;
        }

        @Required
        public List<String> getStartDownloadMonitorUrls() {
            return start_download_monitor_urls;
        }

        @Required
        public List<String> getStartInstallMonitorUrls() {
            return start_install_monitor_urls;
        }

        public Optional<String> getTrackingStrategy() {
            return tracking_strategy;
        }

        @Required
        public List<String> getViewMonitorUrls() {
            return view_monitor_urls;
        }

        @Required
        public boolean isWithAds() {
            return with_ads;
        }

        public AppAds setAiEx(String aiEx) {
            ai_ex = Optional.ofNullable(aiEx);
            return this;
        }

        public AppAds setAppRef(String appRef) {
            app_ref = Optional.ofNullable(appRef);
            return this;
        }

        @Required
        public AppAds setClickMonitorUrls(List<String> clickMonitorUrls) {
            click_monitor_urls = clickMonitorUrls;
            return this;
        }

        public AppAds setDeepLink(String deepLink) {
            deep_link = Optional.ofNullable(deepLink);
            return this;
        }

        public AppAds setEx(String ex) {
            this.ex = Optional.ofNullable(ex);
            return this;
        }

        @Required
        public AppAds setExtApkChannel(String extApkChannel) {
            ext_apk_channel = extApkChannel;
            return this;
        }

        @Required
        public AppAds setFinishDownloadMonitorUrls(List<String> finishDownloadMonitorUrls) {
            finish_download_monitor_urls = finishDownloadMonitorUrls;
            return this;
        }

        @Required
        public AppAds setFinishInstallMonitorUrls(List<String> finishInstallMonitorUrls) {
            finish_install_monitor_urls = finishInstallMonitorUrls;
            return this;
        }

        public AppAds setFloatCardUrl(String floatCardUrl) {
            float_card_url = Optional.ofNullable(floatCardUrl);
            return this;
        }

        public AppAds setLandingPageUrl(String landingPageUrl) {
            landing_page_url = Optional.ofNullable(landingPageUrl);
            return this;
        }

        @Required
        public AppAds setLaunchMonitorUrls(List<String> launchMonitorUrls) {
            launch_monitor_urls = launchMonitorUrls;
            return this;
        }

        @Required
        public AppAds setStartDownloadMonitorUrls(List<String> startDownloadMonitorUrls) {
            start_download_monitor_urls = startDownloadMonitorUrls;
            return this;
        }

        @Required
        public AppAds setStartInstallMonitorUrls(List<String> startInstallMonitorUrls) {
            start_install_monitor_urls = startInstallMonitorUrls;
            return this;
        }

        public AppAds setTrackingStrategy(String trackingStrategy) {
            tracking_strategy = Optional.ofNullable(trackingStrategy);
            return this;
        }

        @Required
        public AppAds setViewMonitorUrls(List<String> viewMonitorUrls) {
            view_monitor_urls = viewMonitorUrls;
            return this;
        }

        @Required
        public AppAds setWithAds(boolean withAds) {
            // with_ads is a primitive. A default-constructed instance reads false until this
            // setter is called.
            with_ads = withAds;
            return this;
        }
    }

    /**
     * Holds a single required url. The no-argument constructor leaves it null.
     */
    public static class AnimationConfig {
        @Required
        private String url;

        public AnimationConfig(String url) {
            this.url = url;
        }

        public AnimationConfig() {
        }

        @Required
        public String getUrl() {
            return url;
        }

        @Required
        public AnimationConfig setUrl(String url) {
            this.url = url;
            return this;
        }
    }

    /**
     * key_code is a required int, so a default-constructed instance reports 0. description and
     * task are optional.
     */
    public static class AndroidKeyCode {
        private Optional<String> description = Optional.empty();
        private Optional<Task> task = Optional.empty();
        @Required
        private int key_code;

        public AndroidKeyCode() {
        }

        public AndroidKeyCode(int keyCode) {
            this.key_code = keyCode;
        }

        public Optional<String> getDescription() {
            return description;
        }

        @Required
        public int getKeyCode() {
            return key_code;
        }

        public Optional<Task> getTask() {
            return task;
        }

        public AndroidKeyCode setDescription(String description) {
            this.description = Optional.ofNullable(description);
            return this;
        }

        @Required
        public AndroidKeyCode setKeyCode(int keyCode) {
            key_code = keyCode;
            return this;
        }

        public AndroidKeyCode setTask(Task task) {
            this.task = Optional.ofNullable(task);
            return this;
        }
    }

    /**
     * type, pkg_name and uri are required. The seven optional fields start empty.
     */
    public static class AndroidIntent {
        private Optional<String> permission = Optional.empty();
        private Optional<OnError> on_error = Optional.empty();
        private Optional<Integer> min_version = Optional.empty();
        /**
         * The ObjectNode is held by reference inside the holder, so changes made to the node after
         * setParams show up here.
         */
        private Optional<ObjectNode> params = Optional.empty();
        private Optional<CustomBackground> background = Optional.empty();
        private Optional<Task> task = Optional.empty();
        /**
         * target_display holds an IntentTargetDisplay constant. Its id comes from getId, not from
         * its ordinal.
         */
        private Optional<IntentTargetDisplay> target_display = Optional.empty();
        @Required
        private String type;
        @Required
        private String pkg_name;
        @Required
        private String uri;

        public AndroidIntent() {
        }

        /**
         * The arguments are type, pkgName and uri, in that order, and all three are Strings.
         */
        public AndroidIntent(String type, String pkgName, String uri) {
            this.type = type;
            this.pkg_name = pkgName;
            this.uri = uri;
        }

        public Optional<CustomBackground> getBackground() {
            return background;
        }

        public Optional<Integer> getMinVersion() {
            return min_version;
        }

        public Optional<OnError> getOnError() {
            return on_error;
        }

        public Optional<ObjectNode> getParams() {
            return params;
        }

        public Optional<String> getPermission() {
            return permission;
        }

        @Required
        public String getPkgName() {
            return pkg_name;
        }

        public Optional<IntentTargetDisplay> getTargetDisplay() {
            return target_display;
        }

        public Optional<Task> getTask() {
            return task;
        }

        @Required
        public String getType() {
            return type;
        }

        @Required
        public String getUri() {
            return uri;
        }

        public AndroidIntent setBackground(CustomBackground background) {
            this.background = Optional.ofNullable(background);
            return this;
        }

        /**
         * The int is boxed to Integer before wrapping, so the holder is never empty after this
         * call.
         */
        public AndroidIntent setMinVersion(int minVersion) {
            min_version = Optional.ofNullable(minVersion);
            return this;
        }

        public AndroidIntent setOnError(OnError onError) {
            on_error = Optional.ofNullable(onError);
            return this;
        }

        public AndroidIntent setParams(ObjectNode params) {
            this.params = Optional.ofNullable(params);
            return this;
        }

        public AndroidIntent setPermission(String permission) {
            this.permission = Optional.ofNullable(permission);
            return this;
        }


        @Required
        public AndroidIntent setPkgName(String pkgName) {
            pkg_name = pkgName;
            return this;
        }

        public AndroidIntent setTargetDisplay(IntentTargetDisplay targetDisplay) {
            target_display = Optional.ofNullable(targetDisplay);
            return this;
        }

        public AndroidIntent setTask(Task task) {
            this.task = Optional.ofNullable(task);
            return this;
        }

        @Required
        public AndroidIntent setType(String type) {
            this.type = type;
            return this;
        }

        @Required
        public AndroidIntent setUri(String uri) {
            this.uri = uri;
            return this;
        }
    }
}
