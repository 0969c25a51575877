package com.xiaomi.ai.api.intent;

import java.util.HashMap;
import java.util.Map;

/**
 * The names IntentUtils finds the data-model classes by:
 * <ul>
 * <li>"general": {@code general};</li>
 * <li>"IntentionEntity.&lt;Entity&gt;": the entity class domain.&lt;Entity&gt;;</li>
 * <li>"&lt;Entity&gt;.&lt;type&gt;": the entity type nested in domain.&lt;Entity&gt; or in a class of this
 * package (DialogTask.select); a type named by a Java keyword is declared as __&lt;type&gt; (__switch)
 * or &lt;type&gt;_ (record_);</li>
 * <li>"Miai.&lt;Type&gt;": the general type slots.Miai.&lt;Type&gt;;</li>
 * <li>"Enum.&lt;Enum&gt;": the data model's enum of that simple name (ENUMS; where several share a
 * name, the first listed);</li>
 * <li>any other name: the action of that name nested in {@code actions}.</li>
 * </ul>
 * findClass gives null for a name that no class stands under.
 */
public class AIApiNameMapping implements ApiNameMapping {
    private static final String INTENT = "com.xiaomi.ai.api.intent.";
    private static final String DOMAIN = INTENT + "domain.";
    private static final String MIAI = INTENT + "slots.Miai$";
    private static final String ACTIONS = INTENT + "actions$";

    /**
     * Simple name of each enum under com.xiaomi.ai.api.intent, and its class.
     */
    private static final String[][] ENUMS = {
            {"ACFanLevel", "com.xiaomi.ai.api.intent.domain.AirConditioner$ACFanLevel"},
            {"ACGeneralMode", "com.xiaomi.ai.api.intent.domain.Vehicle$ACGeneralMode"},
            {"ACHorizontalPosition", "com.xiaomi.ai.api.intent.domain.AirConditioner$ACHorizontalPosition"},
            {"ACMode", "com.xiaomi.ai.api.intent.domain.AirConditioner$ACMode"},
            {"ACVerticalPosition", "com.xiaomi.ai.api.intent.domain.AirConditioner$ACVerticalPosition"},
            {"AddressType", "com.xiaomi.ai.api.intent.domain.NavigationV2$AddressType"},
            {"AirCleanerMode", "com.xiaomi.ai.api.intent.domain.VehicleAirCleaner$AirCleanerMode"},
            {"AirConditioningMode", "com.xiaomi.ai.api.intent.domain.VehicleAC$AirConditioningMode"},
            {"AirFreshFanLevel", "com.xiaomi.ai.api.intent.domain.AirFresh$AirFreshFanLevel"},
            {"AirFreshMode", "com.xiaomi.ai.api.intent.domain.AirFresh$AirFreshMode"},
            {"AirPurifierFanLevel", "com.xiaomi.ai.api.intent.domain.AirPurifier$AirPurifierFanLevel"},
            {"AirPurifierMode", "com.xiaomi.ai.api.intent.domain.AirPurifier$AirPurifierMode"},
            {"AirerMode", "com.xiaomi.ai.api.intent.domain.Airer$AirerMode"},
            {"AlarmCircle", "com.xiaomi.ai.api.intent.domain.AlarmCircle"},
            {"AlarmKeywordType", "com.xiaomi.ai.api.intent.domain.AlarmKeywordType"},
            {"AlarmStatus", "com.xiaomi.ai.api.intent.domain.AlarmStatus"},
            {"AnswerType", "com.xiaomi.ai.api.intent.domain.AlarmAnswer$AnswerType"},
            {"ArtistType", "com.xiaomi.ai.api.intent.domain.VideoInfo$ArtistType"},
            {"AttributeType", "com.xiaomi.ai.api.intent.domain.Constellation$AttributeType"},
            {"AudienceType", "com.xiaomi.ai.api.intent.domain.Joke$AudienceType"},
            {"AudioSourceType", "com.xiaomi.ai.api.intent.domain.PlayIntent$AudioSourceType"},
            {"AutoStatus", "com.xiaomi.ai.api.intent.domain.AutoStatus"},
            {"BathHeaterFanLevel", "com.xiaomi.ai.api.intent.domain.BathHeater$BathHeaterFanLevel"},
            {"BathHeaterMode", "com.xiaomi.ai.api.intent.domain.BathHeater$BathHeaterMode"},
            {"BatteryIndicator", "com.xiaomi.ai.api.intent.domain.BatteryPerformance$BatteryIndicator"},
            {"BatteryIndicatorPage", "com.xiaomi.ai.api.intent.domain.BatteryPerformance$BatteryIndicatorPage"},
            {"BowWays", "com.xiaomi.ai.api.intent.domain.Robot$BowWays"},
            {"CalendarType", "com.xiaomi.ai.api.intent.domain.Calendar$CalendarType"},
            {"CameraDirective", "com.xiaomi.ai.api.intent.domain.Vehicle$CameraDirective"},
            {"CameraMode", "com.xiaomi.ai.api.intent.domain.Camera$CameraMode"},
            {"CardType", "com.xiaomi.ai.api.intent.domain.NFC$CardType"},
            {"CategoryType", "com.xiaomi.ai.api.intent.CategoryType"},
            {"CeilingFanFanLevel", "com.xiaomi.ai.api.intent.domain.CeilingFan$CeilingFanFanLevel"},
            {"Clothes", "com.xiaomi.ai.api.intent.domain.WeatherForecast$Clothes"},
            {"ConditionFilterType", "com.xiaomi.ai.api.intent.domain.Note$ConditionFilterType"},
            {"ConditionType", "com.xiaomi.ai.api.intent.domain.Note$ConditionType"},
            {"ConnectionSharingPage", "com.xiaomi.ai.api.intent.domain.ConnectionSharing$ConnectionSharingPage"},
            {"ContentType", "com.xiaomi.ai.api.intent.domain.PlaySource$ContentType"},
            {"ControlCircle", "com.xiaomi.ai.api.intent.domain.ControlCircle"},
            {"CookMode", "com.xiaomi.ai.api.intent.domain.Cooker$CookMode"},
            {"DRDirective", "com.xiaomi.ai.api.intent.domain.Vehicle$DRDirective"},
            {"DanceWays", "com.xiaomi.ai.api.intent.domain.Robot$DanceWays"},
            {"DateTimeSubPage", "com.xiaomi.ai.api.intent.domain.DateTimeSetting$DateTimeSubPage"},
            {"DayTimeTag", "com.xiaomi.ai.api.intent.domain.Course$DayTimeTag"},
            {"DeHumidifierFanLevel", "com.xiaomi.ai.api.intent.domain.DeHumidifier$DeHumidifierFanLevel"},
            {"DeHumidifierMode", "com.xiaomi.ai.api.intent.domain.DeHumidifier$DeHumidifierMode"},
            {"DeviceInfo", "com.xiaomi.ai.api.intent.domain.Device$DeviceInfo"},
            {"DeviceType", "com.xiaomi.ai.api.intent.domain.Device$DeviceType"},
            {"DialogAct", "com.xiaomi.ai.api.intent.dialog$DialogAct"},
            {"DialogAction", "com.xiaomi.ai.api.intent.DialogTask$DialogAction"},
            {"DialogStatus", "com.xiaomi.ai.api.intent.DialogStatus"},
            {"DiffuserFanLevel", "com.xiaomi.ai.api.intent.domain.Diffuser$DiffuserFanLevel"},
            {"DiffuserMode", "com.xiaomi.ai.api.intent.domain.Diffuser$DiffuserMode"},
            {"DirectMode", "com.xiaomi.ai.api.intent.domain.NavigationV2$DirectMode"},
            {"DishWasherMode", "com.xiaomi.ai.api.intent.domain.DishWasher$DishWasherMode"},
            {"DisplayBrightnessPage", "com.xiaomi.ai.api.intent.domain.DisplayBrightness$DisplayBrightnessPage"},
            {"DisplayParam", "com.xiaomi.ai.api.intent.domain.DisplayBrightness$DisplayParam"},
            {"DrinkingMode", "com.xiaomi.ai.api.intent.domain.PetDrinkingFountain$DrinkingMode"},
            {"DrivingMode", "com.xiaomi.ai.api.intent.domain.Vehicle$DrivingMode"},
            {"DryerMode", "com.xiaomi.ai.api.intent.domain.Dryer$DryerMode"},
            {"EnergyLevel", "com.xiaomi.ai.api.intent.domain.Vehicle$EnergyLevel"},
            {"EpisodeType", "com.xiaomi.ai.api.intent.domain.VideoInfo$EpisodeType"},
            {"ErrorType", "com.xiaomi.ai.api.intent.DialogTask$ErrorType"},
            {"Event", "com.xiaomi.ai.api.intent.domain.CloseIntent$Event"},
            {"FanFanLevel", "com.xiaomi.ai.api.intent.domain.Fan$FanFanLevel"},
            {"FanMode", "com.xiaomi.ai.api.intent.domain.Fan$FanMode"},
            {"FileType", "com.xiaomi.ai.api.intent.domain.StorageFile$FileType"},
            {"FilterType", "com.xiaomi.ai.api.intent.domain.FilterType"},
            {"FitnessMode", "com.xiaomi.ai.api.intent.domain.Fitness$FitnessMode"},
            {"FootBathMode", "com.xiaomi.ai.api.intent.domain.FootBath$FootBathMode"},
            {"FortuneType", "com.xiaomi.ai.api.intent.domain.Constellation$FortuneType"},
            {"FridgeIceMaker", "com.xiaomi.ai.api.intent.domain.Fridge$FridgeIceMaker"},
            {"FridgeMode", "com.xiaomi.ai.api.intent.domain.Fridge$FridgeMode"},
            {"GoRoundWays", "com.xiaomi.ai.api.intent.domain.Robot$GoRoundWays"},
            {"Handedness", "com.xiaomi.ai.api.intent.domain.SportHandedness$Handedness"},
            {"HealthCategory", "com.xiaomi.ai.api.intent.domain.BodyHealth$HealthCategory"},
            {"HealthPotMode", "com.xiaomi.ai.api.intent.domain.HealthPot$HealthPotMode"},
            {"HomeScreenMode", "com.xiaomi.ai.api.intent.domain.HomeScreen$HomeScreenMode"},
            {"HoodFanLevel", "com.xiaomi.ai.api.intent.domain.Hood$HoodFanLevel"},
            {"HumidifierFanLevel", "com.xiaomi.ai.api.intent.domain.Humidifier$HumidifierFanLevel"},
            {"HumidifierMode", "com.xiaomi.ai.api.intent.domain.Humidifier$HumidifierMode"},
            {"IdentifyMode", "com.xiaomi.ai.api.intent.domain.BaikeEntry$IdentifyMode"},
            {"IndexType", "com.xiaomi.ai.api.intent.domain.Stock$IndexType"},
            {"IntegratedStoveFanLevel", "com.xiaomi.ai.api.intent.domain.IntegratedStove$IntegratedStoveFanLevel"},
            {"IntentEnum", "com.xiaomi.ai.api.intent.domain.LookAndTalk$IntentEnum"},
            {"IntentType", "com.xiaomi.ai.api.intent.domain.TrainingSkill$IntentType"},
            {"IsInCar", "com.xiaomi.ai.api.intent.domain.WeatherForecast$IsInCar"},
            {"JuicerMode", "com.xiaomi.ai.api.intent.domain.Juicer$JuicerMode"},
            {"JumpWays", "com.xiaomi.ai.api.intent.domain.Robot$JumpWays"},
            {"LensMode", "com.xiaomi.ai.api.intent.domain.LensSetting$LensMode"},
            {"LightMode", "com.xiaomi.ai.api.intent.domain.Light$LightMode"},
            {"LocateType", "com.xiaomi.ai.api.intent.domain.LocateIntent$LocateType"},
            {"LocationType", "com.xiaomi.ai.api.intent.domain.TrainingSkill$LocationType"},
            {"LuckyType", "com.xiaomi.ai.api.intent.domain.Constellation$LuckyType"},
            {"Manipulation", "com.xiaomi.ai.api.intent.domain.MassageChair$Manipulation"},
            {"MapAppType", "com.xiaomi.ai.api.intent.domain.NavigationV2$MapAppType"},
            {"MarketCode", "com.xiaomi.ai.api.intent.domain.Stock$MarketCode"},
            {"MassagerMode", "com.xiaomi.ai.api.intent.domain.Massager$MassagerMode"},
            {"MatchResult", "com.xiaomi.ai.api.intent.domain.LookAndTalk$MatchResult"},
            {"MeasureWord", "com.xiaomi.ai.api.intent.domain.SelectIntent$MeasureWord"},
            {"MeteorologyType", "com.xiaomi.ai.api.intent.domain.WeatherForecast$MeteorologyType"},
            {"MichatAlarmKeywordType", "com.xiaomi.ai.api.intent.domain.MichatAlarmKeywordType"},
            {"Mode", "com.xiaomi.ai.api.intent.domain.TimeMode$Mode"},
            {"ModeType", "com.xiaomi.ai.api.intent.domain.TrafficConditionV2$ModeType"},
            {"MorphologyType", "com.xiaomi.ai.api.intent.domain.Translation$MorphologyType"},
            {"MosquitoDispellerMode", "com.xiaomi.ai.api.intent.domain.MosquitoDispeller$MosquitoDispellerMode"},
            {"MusicEmotion", "com.xiaomi.ai.api.intent.domain.MusicEmotion"},
            {"MusicPlayer", "com.xiaomi.ai.api.intent.domain.MusicPlayer"},
            {"NearbyType", "com.xiaomi.ai.api.intent.domain.NearbyType"},
            {"NetworkType", "com.xiaomi.ai.api.intent.domain.Network$NetworkType"},
            {"NickName", "com.xiaomi.ai.api.intent.domain.Robot$NickName"},
            {"NoteCalendarType", "com.xiaomi.ai.api.intent.domain.NoteCalendarType"},
            {"NoteCircle", "com.xiaomi.ai.api.intent.domain.NoteCircle"},
            {"NoteFoodStorageType", "com.xiaomi.ai.api.intent.domain.NoteFoodStorageType"},
            {"NoteGoodType", "com.xiaomi.ai.api.intent.domain.NoteGoodType"},
            {"NoteNucleinType", "com.xiaomi.ai.api.intent.domain.NoteNucleinType"},
            {"NotePeriodType", "com.xiaomi.ai.api.intent.domain.NotePeriodType"},
            {"NoteTargetApp", "com.xiaomi.ai.api.intent.domain.NoteTargetApp"},
            {"NoteType", "com.xiaomi.ai.api.intent.domain.NoteType"},
            {"Order", "com.xiaomi.ai.api.intent.domain.Video$Order"},
            {"OrderSource", "com.xiaomi.ai.api.intent.domain.ShoppingOrder$OrderSource"},
            {"OvenMode", "com.xiaomi.ai.api.intent.domain.Oven$OvenMode"},
            {"Page", "com.xiaomi.ai.api.intent.domain.HomeScreen$Page"},
            {"PartWord", "com.xiaomi.ai.api.intent.domain.SelectIntent$PartWord"},
            {"PaymentType", "com.xiaomi.ai.api.intent.domain.OpenClass$PaymentType"},
            {"PhoneCallType", "com.xiaomi.ai.api.intent.domain.PhoneCall$PhoneCallType"},
            {"PhoneContactsType", "com.xiaomi.ai.api.intent.domain.PhoneCall$PhoneContactsType"},
            {"PhoneRecordType", "com.xiaomi.ai.api.intent.domain.PhoneCall$PhoneRecordType"},
            {"PhotoMode", "com.xiaomi.ai.api.intent.domain.TakePhotograph$PhotoMode"},
            {"PhotoSetting", "com.xiaomi.ai.api.intent.domain.TakePhotograph$PhotoSetting"},
            {"PillowMode", "com.xiaomi.ai.api.intent.domain.Pillow$PillowMode"},
            {"PlayMode", "com.xiaomi.ai.api.intent.domain.PlaybackMode$PlayMode"},
            {"PlayType", "com.xiaomi.ai.api.intent.domain.PhoneCall$PlayType"},
            {"PlayerResolution", "com.xiaomi.ai.api.intent.domain.MediaPlayer$PlayerResolution"},
            {"PressureCookMode", "com.xiaomi.ai.api.intent.domain.PressureCooker$PressureCookMode"},
            {"PrivacyProtectionSubPage", "com.xiaomi.ai.api.intent.domain.PrivacyProtection$PrivacyProtectionSubPage"},
            {"ProjectorMode", "com.xiaomi.ai.api.intent.domain.Projector$ProjectorMode"},
            {"QuestionType", "com.xiaomi.ai.api.intent.domain.AlarmAnswer$QuestionType"},
            {"RPHelperFunction", "com.xiaomi.ai.api.intent.domain.RedPacketHelper$RPHelperFunction"},
            {"RedPacketSource", "com.xiaomi.ai.api.intent.domain.RedPacket$RedPacketSource"},
            {"ReminderType", "com.xiaomi.ai.api.intent.domain.Fitness$ReminderType"},
            {"RequestType", "com.xiaomi.ai.api.intent.domain.OpenSkill$RequestType"},
            {"RingType", "com.xiaomi.ai.api.intent.domain.RingTone$RingType"},
            {"RollWays", "com.xiaomi.ai.api.intent.domain.Robot$RollWays"},
            {"RoomLocation", "com.xiaomi.ai.api.intent.RoomLocation"},
            {"RoomType", "com.xiaomi.ai.api.intent.domain.Hotel$RoomType"},
            {"SatisfactionEvaluationResult", "com.xiaomi.ai.api.intent.domain.Feedback$SatisfactionEvaluationResult"},
            {"ScreenMode", "com.xiaomi.ai.api.intent.domain.Vehicle$ScreenMode"},
            {"ScreenResolution", "com.xiaomi.ai.api.intent.domain.Video$ScreenResolution"},
            {"Season", "com.xiaomi.ai.api.intent.domain.Image$Season"},
            {"SeatMode", "com.xiaomi.ai.api.intent.domain.VehicleSeat$SeatMode"},
            {"SeatUnit", "com.xiaomi.ai.api.intent.domain.VehicleSeat$SeatUnit"},
            {"SecurityPage", "com.xiaomi.ai.api.intent.domain.Security$SecurityPage"},
            {"SecurityType", "com.xiaomi.ai.api.intent.domain.Stock$SecurityType"},
            {"SelectType", "com.xiaomi.ai.api.intent.domain.SelectType"},
            {"SetingOpt", "com.xiaomi.ai.api.intent.domain.Font$SetingOpt"},
            {"SettingOpt", "com.xiaomi.ai.api.intent.domain.MultipleUser$SettingOpt"},
            {"SitWays", "com.xiaomi.ai.api.intent.domain.Robot$SitWays"},
            {"SizeComparator", "com.xiaomi.ai.api.intent.domain.StorageFile$SizeComparator"},
            {"SkillType", "com.xiaomi.ai.api.intent.domain.OpenSkill$SkillType"},
            {"SmartBedHardness", "com.xiaomi.ai.api.intent.domain.SmartBed$SmartBedHardness"},
            {"SmartBedMode", "com.xiaomi.ai.api.intent.domain.SmartBed$SmartBedMode"},
            {"SofaMode", "com.xiaomi.ai.api.intent.domain.Sofa$SofaMode"},
            {"SoundVolumeType", "com.xiaomi.ai.api.intent.domain.SoundVolume$SoundVolumeType"},
            {"SpecialEventConditionType", "com.xiaomi.ai.api.intent.domain.Note$SpecialEventConditionType"},
            {"SplitTvMode", "com.xiaomi.ai.api.intent.domain.SplitTv$SplitTvMode"},
            {"StandWays", "com.xiaomi.ai.api.intent.domain.Robot$StandWays"},
            {"StbMode", "com.xiaomi.ai.api.intent.domain.Stb$StbMode"},
            {"SteelMeshActions", "com.xiaomi.ai.api.intent.domain.Robot$SteelMeshActions"},
            {"SteerMode", "com.xiaomi.ai.api.intent.domain.SteeringWheel$SteerMode"},
            {"SubPage", "com.xiaomi.ai.api.intent.domain.SoundVibration$SubPage"},
            {"SunTimeType", "com.xiaomi.ai.api.intent.domain.WeatherForecast$SunTimeType"},
            {"Tag", "com.xiaomi.ai.api.intent.domain.Image$Tag"},
            {"TargetProperty", "com.xiaomi.ai.api.intent.domain.TargetProperty"},
            {"TelevisionMode", "com.xiaomi.ai.api.intent.domain.Television$TelevisionMode"},
            {"TemperatureType", "com.xiaomi.ai.api.intent.domain.WeatherForecast$TemperatureType"},
            {"TextType", "com.xiaomi.ai.api.intent.domain.LookAndTalk$TextType"},
            {"ThermostatFanLevel", "com.xiaomi.ai.api.intent.domain.Thermostat$ThermostatFanLevel"},
            {"ThermostatMode", "com.xiaomi.ai.api.intent.domain.Thermostat$ThermostatMode"},
            {"TicketType", "com.xiaomi.ai.api.intent.domain.TransportTicket$TicketType"},
            {"TimeType", "com.xiaomi.ai.api.intent.domain.Calendar$TimeType"},
            {"TimeUnit", "com.xiaomi.ai.api.intent.domain.Constellation$TimeUnit"},
            {"ToneGender", "com.xiaomi.ai.api.intent.domain.MiAI$ToneGender"},
            {"ToneSource", "com.xiaomi.ai.api.intent.domain.MiAI$ToneSource"},
            {"TransportType", "com.xiaomi.ai.api.intent.domain.TransportTicket$TransportType"},
            {"TvBoxMode", "com.xiaomi.ai.api.intent.domain.TvBox$TvBoxMode"},
            {"UnitType", "com.xiaomi.ai.api.intent.domain.Fitness$UnitType"},
            {"UserDialogAct", "com.xiaomi.ai.api.intent.domain.UserDialogAct"},
            {"VacuumMode", "com.xiaomi.ai.api.intent.domain.Vacuum$VacuumMode"},
            {"ValueRelation", "com.xiaomi.ai.api.intent.ValueRelation"},
            {"VehicleConditionType", "com.xiaomi.ai.api.intent.domain.Vehicle$VehicleConditionType"},
            {"VehiclePosition", "com.xiaomi.ai.api.intent.domain.VehiclePosition"},
            {"VideoMode", "com.xiaomi.ai.api.intent.domain.VideoRecording$VideoMode"},
            {"WagPart", "com.xiaomi.ai.api.intent.domain.Robot$WagPart"},
            {"WalkWays", "com.xiaomi.ai.api.intent.domain.Robot$WalkWays"},
            {"WalkingPadMode", "com.xiaomi.ai.api.intent.domain.WalkingPad$WalkingPadMode"},
            {"WarningOpt", "com.xiaomi.ai.api.intent.domain.WarningCenter$WarningOpt"},
            {"WashDirtyLevel", "com.xiaomi.ai.api.intent.domain.Washer$WashDirtyLevel"},
            {"WashMode", "com.xiaomi.ai.api.intent.domain.Washer$WashMode"},
            {"WashStainsType", "com.xiaomi.ai.api.intent.domain.Washer$WashStainsType"},
            {"WaterHeaterMode", "com.xiaomi.ai.api.intent.domain.WaterHeater$WaterHeaterMode"},
            {"WaterPurifierFilterType", "com.xiaomi.ai.api.intent.domain.WaterPurifier$WaterPurifierFilterType"},
            {"WhichDirec", "com.xiaomi.ai.api.intent.domain.Robot$WhichDirec"},
            {"WiperMode", "com.xiaomi.ai.api.intent.domain.VehicleWiper$WiperMode"},
    };

    private final Map<String, String> enums = new HashMap<>();

    public AIApiNameMapping() {
        for (String[] entry : ENUMS) {
            enums.put(entry[0], entry[1]);
        }
    }

    @Override
    public Class<?> findClass(String name) {
        int dot = name.indexOf('.');
        if (dot < 0) {
            return name.equals("general") ? load(INTENT + name) : load(ACTIONS + name);
        }
        String head = name.substring(0, dot);
        String rest = name.substring(dot + 1);
        switch (head) {
            case "IntentionEntity":
                return load(DOMAIN + rest);
            case "Miai":
                return load(MIAI + rest);
            case "Enum":
                return enums.containsKey(rest) ? load(enums.get(rest)) : null;
            default:
                String outer = head + "$";
                for (String type : new String[]{rest, "__" + rest, rest + "_"}) {
                    for (String pkg : new String[]{DOMAIN, INTENT}) {
                        Class<?> clazz = load(pkg + outer + type);
                        if (clazz != null) {
                            return clazz;
                        }
                    }
                }
                return null;
        }
    }

    private static Class<?> load(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
