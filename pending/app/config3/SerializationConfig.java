package app.config3;

/**
 * Serialization settings: enabled {@link MessageCenter} features, pretty printer
 * and generator feature overrides.
 */
public final class SerializationConfig
    extends cfg.ConfigBase<MessageCenter,SerializationConfig>
{

    /*
    /**********************************************************
    /* Live configuration
    /**********************************************************
    */

    /**
     * Set of {@link MessageCenter} enabled.
     */
    protected final int serializationFeatures;

    /*
    /**********************************************************
    /* Life-cycle: constructors
    /**********************************************************
    */

    /**
     * Creates the default configuration.
     */
    public SerializationConfig(cfg.BaseSettings base,
                               subtypes.SubtypeResolver subtypeResolver, introspect.MixIns mixins,
                               support.RootNames rootNames, cfg.ConfigOverrides configOverrides)
    {
        super(base, subtypeResolver, mixins, rootNames, configOverrides);
        // Features start from the defaults of MessageCenter. A zero mask means no generator or
        // format feature is overridden.
        serializationFeatures = cfg.Config.collectDefaults(MessageCenter.class);
        prettyPrinter = DEFAULT_PRETTY_PRINTER;
        generatorFeatures = 0;
        generatorFeatureMask = 0;
        formatFeatures = 0;
        formatFeatureMask = 0;
    }

    /*
    /**********************************************************
    /* Serialization-specific life-cycle, helpers
    /**********************************************************
     */

    /**
     * Returns the {@link core.PrettyPrinter} to use; an instantiatable
     * printer yields a fresh instance per call.
     */
    public core.PrettyPrinter getPrettyPrinter() {
        // An instantiatable printer yields a new instance from createInstance() on every call. Any
        // other printer is returned as the same shared object.
        final core.PrettyPrinter pp = prettyPrinter;
        if (pp instanceof util.Instantiatable) {
            return (core.PrettyPrinter) (((util.Instantiatable) pp).createInstance());
        }
        return pp;
    }

    /**
     * Callback method called during construction of a {@link core.Generator}, to
     * allow modification of newly created and configured generator.
     *<p>
     * Sets the printer returned by {@link #getPrettyPrinter()} when indentation is
     * enabled and none is set yet, and applies the generator and format feature overrides.
     */
    public void configureGenerator(core.Generator g) {
        // Check if need to construct DefaultPrettyPrinter instance here
        if (MessageCenter.INDENT_OUTPUT.enabledIn(serializationFeatures)
                && (g.getPrettyPrinter() == null)) {
            // A printer already set on the generator is kept. With a null printer the generator
            // stays unindented.
            core.PrettyPrinter pp = getPrettyPrinter();
            if (pp != null) {
                g.setPrettyPrinter(pp);
            }
        }
        // Plain BigDecimal output is forced on by adding its bit to both value and mask. With no
        // other overrides, this gives overrideFeatures(f, f).
        boolean useBigDec = MessageCenter.WRITE_BIGDECIMAL_AS_PLAIN.enabledIn(serializationFeatures);
        int mask = generatorFeatureMask;
        // When nothing is overridden, the call is skipped and the generator keeps its own feature
        // settings.
        if ((mask != 0) || useBigDec) {
            int newBits = generatorFeatures;
            if (useBigDec) {
                int f = core.Generator.Feature.WRITE_BIGDECIMAL_AS_PLAIN.getMask();
                newBits |= f;
                mask |= f;
            }
            g.overrideFeatures(newBits, mask);
        }
        // Only bits set in the mask are changed. A zero mask leaves the format features as the
        // generator has them.
        if (formatFeatureMask != 0) {
            g.overrideFormatFeatures(formatFeatures, formatFeatureMask);
        }
    }

    /*
     /**********************************************************
     /* Impl of abstract methods from base class
     /**********************************************************
    */

    @Override
    protected final SerializationConfig withBase(cfg.BaseSettings base) {
        // Compares by reference: the same base object returns this without copying.
        return (baseSettings == base) ? this : new SerializationConfig(this, base);
    }

    @Override
    protected final SerializationConfig withFeatures(int mask) {
        // The mask becomes the new base features. Serialization, generator and format settings are
        // carried over unchanged.
        return new SerializationConfig(this, mask, serializationFeatures, generatorFeatures, generatorFeatureMask,
                formatFeatures, formatFeatureMask);
    }

    /*
    /**********************************************************
    /* Configuration access: filter/filterprovider for use by impls
    /**********************************************************
     */

    /**
     * Filter provider of this configuration; always <code>null</code>.
     */
    public filter.FilterProvider getFilterProvider() {
        return  null;
    }

    /*
    /**********************************************************
    /* Other accessors
    /**********************************************************
     */

    /**
     * Constructs an instance for the given mode through this configuration's instantiator.
     *
     * @param mode     Mode to construct the instance for
     *
     * @return Constructed instance
     */
    public <T extends DisplayMessageRecord> T createInstance(AccessMode mode) {
        // The cast to T is unchecked. A mismatched type fails with ClassCastException where the
        // caller uses the result.
        return (T) getInstantiator().createInstance(this, mode, this);
    }

    /**
     * Method for checking whether given {@link MessageCenter} is enabled.
     */
    public final boolean isEnabled(MessageCenter f) {
        // True if any bit of the feature's mask is set.
        return (serializationFeatures & f.getMask()) != 0;
    }

    public SerializationConfig withFeature(MessageCenter feature) {
        // Returns this when the feature is already enabled, so no new instance is made.
        int newSet = serializationFeatures | feature.getMask();
        return (newSet == serializationFeatures) ? this :
                new SerializationConfig(this, baseFeatures, newSet, generatorFeatures, generatorFeatureMask,
                        formatFeatures, formatFeatureMask);
    }

    /**
     * Only the pretty printer comes from src. Every feature set comes from the arguments.
     */
    private SerializationConfig(SerializationConfig src, int features,
                                int sFeatures, int gFeatures, int gmFeatures, int fFeatures, int fmFeatures) {
        super(src, features);
        serializationFeatures = sFeatures;

        prettyPrinter = src.prettyPrinter;
        generatorFeatures = gFeatures;
        generatorFeatureMask = gmFeatures;
        formatFeatures = fFeatures;
        formatFeatureMask = fmFeatures;
    }

    /**
     * Copies every serialization setting from src, so only the base settings change.
     */
    private SerializationConfig(SerializationConfig src,cfg.BaseSettings base)
    {
        super(src, base);
        serializationFeatures = src.serializationFeatures;
        prettyPrinter = src.prettyPrinter;
        generatorFeatures = src.generatorFeatures;
        generatorFeatureMask = src.generatorFeatureMask;
        formatFeatures = src.formatFeatures;
        formatFeatureMask = src.formatFeatureMask;
    }

    /**
     * One instance shared by every configuration built through the public constructor.
     */
    protected final static core.PrettyPrinter DEFAULT_PRETTY_PRINTER;
    static {
        DEFAULT_PRETTY_PRINTER = new util.DefaultPrettyPrinter();
    }
    /**
     * {@link core.PrettyPrinter} used when {@link MessageCenter#INDENT_OUTPUT} is enabled.
     */
    protected final core.PrettyPrinter prettyPrinter;
    /**
     * Value bits paired with masks. Only bits set in a mask are applied, and a zero mask applies
     * nothing.
     */
    protected final int generatorFeatures;
    protected final int generatorFeatureMask;
    protected final int formatFeatures;
    protected final int formatFeatureMask;



}
