/*
 * Holds fixed int arrays of ids, one per named group, and int constants that serve as positions
 * into such arrays; nothing here computes anything. Every array lists its ids in strictly
 * ascending order, with the eight-digit values before the ten-digit ones. Arrays and index
 * constants are tied only by position, so inserting or removing an id shifts the meaning of every
 * index at or after that spot. The array references are final but their elements are not, and each
 * array is one shared instance, so a write to an element would be seen by every reader.
 */
package app.res.ids;

public final class StyleableRes {
    /**
     * A new id belongs at its sorted place; putting it there moves every later id up one slot, so
     * index constants used with this array would need the same shift.
     */
    public static final int[] ActionBarAttrs = {
        16842754, 16842964, 16843040, 16843049, 16843072, 16843093, 16843233, 16843454, 16843471,
        16843472, 16843473, 16843474, 16843512, 16843513, 16843545, 16843549, 16843565, 16843658, 16843659,
        2130968592, 2130968624, 2130968729, 2130968738, 2130968739, 2130968990, 2130968991, 2130968992,
        2130968993, 2130968994, 2130968995, 2130969034, 2130969038, 2130969087, 2130969088, 2130969124,
        2130969157, 2130969158, 2130969160, 2130969264, 2130969272, 2130969278, 2130969279, 2130969289,
        2130969316, 2130969340, 2130969472, 2130969614, 2130969621, 2130969622, 2130969682, 2130969744,
        2130969745, 2130969776, 2130969847, 2130969940, 2130969944, 2130969966, 2130970075, 2130970077,
        2130970079, 2130970090, 2130970120
    };

    /**
     * One entry, so only index 0 is valid; the same id is also the first entry of ResultAttrs.
     */
    public static final int[] AlertDialogAttrs = {
        16842931
    };

    /**
     * Five consecutive ids, 2130968652 to 2130968656; valid indexes run 0 to 4, so indexR0 or
     * attrIndexB (both 5) would throw ArrayIndexOutOfBoundsException here.
     */
    public static final int[] ButtonAttrs = {
        2130968652, 2130968653, 2130968654, 2130968655,
        2130968656
    };

    public static final int[] CheckBoxAttrs = {
        16843071
    };

    /**
     * Zero length: reading any index throws ArrayIndexOutOfBoundsException, while a loop over its
     * length runs zero times.
     */
    public static final int[] EmptyAttrs = {
    };

    /**
     * Fourteen entries (indexes 0 to 13), so every index constant in this class, the largest being
     * 9, is in range here.
     */
    public static final int[] EditTextAttrs = {
        16842964, 16843072, 16843093, 16843512,
        16843513, 16843659, 2130968661, 2130968729,
        2130968738, 2130968937, 2130969160, 2130969264,
        2130969944, 2130970090
    };

    public static final int[] FrameAttrs = {
        2130969155, 2130969323
    };

    /**
     * Eleven entries, so valid indexes run 0 to 10.
     */
    public static final int[] ImageAttrs = {
        16842994, 2130968803, 2130968809, 2130969284,
        2130969368, 2130969454, 2130969455, 2130969609,
        2130969747, 2130969851, 2130969855
    };

    /**
     * Same six ids in the same order as SearchBarAttrs, yet a separate array object: == between
     * them is false, Arrays.equals is true, and changing one leaves the other as it was.
     */
    public static final int[] LinearAttrs = {
        16843036, 16843156, 16843157, 16843158,
        16843532, 16843533
    };

    /**
     * Its second id, 16843161, is also index 0 of MenuItemAttrs and the only entry of ClipAttrs.
     */
    public static final int[] ListAttrs = {
        16842960, 16843161
    };

    public static final int[] MenuItemAttrs = {
        16843161, 16843849, 16843850, 16843851
    };

    /**
     * A second zero-length array, distinct from EmptyAttrs though equal to it in content.
     */
    public static final int[] EmptyListAttrs = {
    };

    public static final int[] PopupAttrs = {
        16843033, 2130969901, 2130970071, 2130970073
    };

    public static final int[] ProgressAttrs = {
        16843074, 2130970067, 2130970068, 2130970069
    };

    public static final int[] RadioAttrs = {
        16842804, 16843117, 16843118, 16843119,
        16843120, 16843666, 16843667
    };

    public static final int[] SwitchAttrs = {
        16842804, 2130968723, 2130968724, 2130968725, 2130968726, 2130968727, 2130969098, 2130969099,
        2130969100, 2130969101, 2130969103, 2130969104, 2130969105, 2130969106, 2130969127, 2130969211,
        2130969237, 2130969246, 2130969367, 2130969446, 2130969993, 2130970039
    };

    /**
     * The largest group; an id's position is its count from the first entry, and the line breaks
     * in the source carry no meaning.
     */
    public static final int[] ThemeAttrs = {
        16842839, 16842926, 2130968588, 2130968598, 2130968607, 2130968619, 2130968622, 2130968628,
        2130968633, 2130968636, 2130968640, 2130968641, 2130968648, 2130968649, 2130968650, 2130968659,
        2130968660, 2130968662, 2130968665, 2130968666, 2130968667, 2130968669, 2130968670, 2130968671,
        2130968673, 2130968674, 2130968675, 2130968677, 2130968678, 2130968679, 2130968680, 2130968682,
        2130968683, 2130968684, 2130968692, 2130968696, 2130968697, 2130968698, 2130968699, 2130968722,
        2130968768, 2130968792, 2130968794, 2130968795, 2130968796, 2130968798, 2130968813, 2130968814,
        2130968861, 2130968870, 2130968947, 2130968948, 2130968949, 2130968950, 2130968951, 2130968952,
        2130968954, 2130968961, 2130968962, 2130968968, 2130969006, 2130969065, 2130969076, 2130969081,
        2130969089, 2130969091, 2130969108, 2130969111, 2130969114, 2130969115, 2130969122, 2130969278,
        2130969302, 2130969450, 2130969451, 2130969452, 2130969453, 2130969458, 2130969460, 2130969461,
        2130969462, 2130969463, 2130969464, 2130969465, 2130969466, 2130969467, 2130969653, 2130969654,
        2130969655, 2130969681, 2130969686, 2130969759, 2130969763, 2130969764, 2130969765, 2130969817,
        2130969824, 2130969826, 2130969827, 2130969882, 2130969885, 2130969957, 2130970004, 2130970006,
        2130970007, 2130970008, 2130970010, 2130970011, 2130970012, 2130970013, 2130970022, 2130970032,
        2130970092, 2130970093, 2130970094, 2130970095, 2130970133, 2130970148, 2130970150, 2130970151,
        2130970157, 2130970158, 2130970159, 2130970160, 2130970167, 2130970168, 2130970169
    };

    public static final int[] ToolbarAttrs = {
        2130968703
    };

    public static final int[] ViewAttrs = {
        2130969753, 2130969838
    };

    public static final int[] SeekBarAttrs = {
        16843016, 2130968844, 2130968845, 2130968846
    };

    public static final int[] SpinnerAttrs = {
        16843173, 16843551, 16844359, 2130968704,
        2130969360
    };

    public static final int[] TabAttrs = {
        16843015, 2130968800, 2130968815, 2130968816
    };

    public static final int[] TextAttrs = {
        2130968817, 2130969140, 2130969474, 2130969508,
        2130969522, 2130969842, 2130969845, 2130969852,
        2130969886, 2130969910
    };

    /**
     * Its only id is also TextAttrs at index 2, so the same id sits at different positions in the
     * two arrays.
     */
    public static final int[] GridAttrs = {
        2130969474
    };

    public static final int[] CompoundAttrs = {
        2130968715, 2130968719, 2130968746, 2130968946,
        2130969102, 2130969255, 2130969879, 2130970055
    };

    public static final int[] RatingAttrs = {
        2130969238, 2130969239, 2130969240, 2130969241,
        2130969242, 2130969243, 2130969244
    };

    public static final int[] SearchAttrs = {
        16844082, 16844083, 16844095, 16844143,
        16844144, 2130969236, 2130969245, 2130969246,
        2130969247, 2130970124
    };

    /**
     * TouchAttrs keeps only its first and third ids, so positions do not carry over: index 1 is
     * 16842960 here but 16842961 in TouchAttrs.
     */
    public static final int[] ScrollAttrs = {
        16842755, 16842960, 16842961
    };

    public static final int[] TouchAttrs = {
        16842755, 16842961
    };

    public static final int[] WindowAttrs = {
        16843165, 16843166, 16843169, 16843170,
        16843171, 16843172, 16843265, 16843275,
        16844048, 16844049, 16844050, 16844051
    };

    public static final int[] ChipAttrs = {
        16843173, 16844052
    };

    /**
     * Same three ids as PageAttrs; MenuAttrs holds them too, at indexes 1, 2 and 4.
     */
    public static final int[] SliderAttrs = {
        2130969511, 2130969525, 2130969989
    };

    public static final int[] CardAttrs = {
        16842927, 16842948, 16843046, 16843047,
        16843048, 2130969088, 2130969090, 2130969516,
        2130969844
    };

    public static final int[] ResultAttrs = {
        16842931, 16842996, 16842997, 16843137
    };

    public static final int[] SpaceAttrs = {
        16843436, 16843437
    };

    public static final int[] BannerAttrs = {
        16842766, 16842960, 16843156, 16843230,
        16843231, 16843232
    };

    public static final int[] TitleAttrs = {
        16842754, 16842766, 16842960, 16843014,
        16843156, 16843230, 16843231, 16843233,
        16843234, 16843235, 16843236, 16843237,
        16843375, 2130968657, 2130968685, 2130968687,
        2130968705, 2130968988, 2130969297, 2130969298,
        2130969631, 2130969841, 2130970097
    };

    public static final int[] HeaderAttrs = {
        16842926, 16843052, 16843053, 16843054,
        16843055, 16843056, 16843057, 2130969730,
        2130969938
    };

    public static final int[] TrackAttrs = {
        2130969562, 2130969563, 2130969564, 2130969565,
        2130969566, 2130969567, 2130969568
    };

    /**
     * Its last id, 2130969610, is index 3 of MenuAttrs.
     */
    public static final int[] PanelAttrs = {
        2130969442, 2130969579, 2130969610
    };

    public static final int[] MenuAttrs = {
        2130969054, 2130969511, 2130969525, 2130969610,
        2130969989
    };

    public static final int[] PageAttrs = {
        2130969511, 2130969525, 2130969989
    };

    public static final int[] HintAttrs = {
        16842905, 16842906, 16842964, 16843087,
        16843317, 2130969362, 2130969364, 2130969669,
        2130970046, 2130970047
    };

    public static final int[] IconAttrs = {
        16843126, 16843465, 2130969642
    };

    public static final int[] LabelAttrs = {
        2130969913
    };

    public static final int[] NavAttrs = {
        2130969281, 2130969282, 2130969283, 2130969868,
        2130969869, 2130969870
    };

    public static final int[] ShadowAttrs = {
        2130969644, 2130969650
    };

    public static final int[] TextInputAttrs = {
        16842960, 2130969123, 2130969270
    };

    public static final int[] ColorAttrs = {
        16842970, 16843039, 16843296, 16843364,
        2130968930, 2130968970, 2130969048, 2130969257,
        2130969299, 2130969368, 2130969751, 2130969752,
        2130969815, 2130969816, 2130969939, 2130969948,
        2130970139
    };

    public static final int[] ButtonBarAttrs = {
        16842930, 16843126, 16843131, 16843362,
        2130969109, 2130969110, 2130969682, 2130969884
    };

    public static final int[] SearchBarAttrs = {
        16843036, 16843156, 16843157, 16843158,
        16843532, 16843533
    };

    public static final int[] ClipAttrs = {
        16843161
    };

    public static final int[] ListItemAttrs = {
        16843044, 16843045, 16843074, 2130969850,
        2130969892, 2130969953, 2130969954, 2130969958,
        2130970061, 2130970062, 2130970063, 2130970105,
        2130970112, 2130970113
    };

    /**
     * Its last four ids also sit in SwitchAttrs, at indexes 16, 17, 20 and 21 there versus 12 to
     * 15 here.
     */
    public static final int[] SwipeAttrs = {
        16842901, 16842902, 16842903, 16842904,
        16842906, 16842907, 16843105, 16843106,
        16843107, 16843108, 16843692, 16844165,
        2130969237, 2130969246, 2130969993, 2130970039
    };

    /**
     * Thirty entries, so indexes 0 to 29 are valid.
     */
    public static final int[] ToggleAttrs = {
        16842927, 16843072, 2130968802, 2130968938,
        2130968939, 2130968990, 2130968991, 2130968992,
        2130968993, 2130968994, 2130968995, 2130969472,
        2130969473, 2130969506, 2130969517, 2130969611,
        2130969612, 2130969682, 2130969940, 2130969942,
        2130969943, 2130970075, 2130970082, 2130970083,
        2130970084, 2130970085, 2130970086, 2130970087,
        2130970088, 2130970089
    };

    public static final int[] StateAttrs = {
        16842752, 16842970, 2130969646, 2130969649,
        2130970053
    };

    public static final int[] TimeAttrs = {
        16842964, 2130968740, 2130968741
    };

    public static final int[] DateAttrs = {
        16842960, 16842994, 16842995
    };

    /**
     * Positions into the arrays above; each must be below the length of the array it is used with.
     * With a one-entry array such as AlertDialogAttrs only the zero-valued constants (indexB0,
     * indexM0, attrIndexH) are in range.
     */
    public static final int indexB0 = 0;
    public static final int indexC0 = 1;
    public static final int indexY = 2;
    /**
     * indexZ and indexD0 both equal 3, so either name reads the same slot of a given array.
     */
    public static final int indexZ = 3;
    public static final int indexD0 = 3;
    public static final int indexE0 = 4;
    public static final int indexF0 = 5;
    public static final int indexG0 = 6;
    /**
     * The values jump from 6 to 8 here; 7 is held only by attrIndexD further down.
     */
    public static final int indexH0 = 8;
    public static final int indexI0 = 9;
    /**
     * A second run restarting at 0 and repeating values 0 to 5 from the first run, so for example
     * indexM0 equals indexB0.
     */
    public static final int indexM0 = 0;
    public static final int indexN0 = 1;
    public static final int indexO0 = 2;
    public static final int indexP0 = 3;
    public static final int indexQ0 = 4;
    public static final int indexR0 = 5;
    /**
     * The last run reuses values again: indexX equals indexC0 and indexN0 at 1, and attrIndexF
     * equals indexI0 at 9.
     */
    public static final int attrIndexH = 0;
    public static final int indexX = 1;
    public static final int attrIndexA = 4;
    public static final int attrIndexB = 5;
    public static final int attrIndexC = 6;
    public static final int attrIndexD = 7;
    public static final int attrIndexE = 8;
    public static final int attrIndexF = 9;
}
