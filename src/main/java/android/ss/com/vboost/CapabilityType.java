package android.ss.com.vboost;

/**
 * The capabilities a client can ask for; a VboostRequest names one by its index.
 */
public enum CapabilityType {
    CPU_FREQ_MAX("cpu_freq_max"),
    CPU_CORE_MAX("cpu_core_max"),
    GPU_FREQ_MAX("gpu_freq_max"),
    BUS_FREQ_MAX("bus_freq_max"),
    UFS_FREQ_MAX("ufs_freq_max"),
    CPU_FREQ_MIN("cpu_freq_min"),
    CPU_CORE_MIN("cpu_core_min"),
    GPU_FREQ_MIN("gpu_freq_min"),
    BUS_FREQ_MIN("bus_freq_min"),
    UFS_FREQ_MIN("ufs_freq_min"),
    CPU_AFFINITY("cpu_affinity"),
    TASK_PRIORITY("task_priority"),
    PRESET_SCENE("preset_scene"),
    THUMB_FETCH("thumb_fetch"),
    VIBRATE_ENHANCE("vibrate_enhance"),
    IO_PRELOAD("io_preload"),
    IDLE_STATE("idle_state"),
    NETWORK_ENHANCE("network_enhance");

    public static final CapabilityType TYPE_MIN = CPU_FREQ_MAX;
    public static final CapabilityType TYPE_MAX = NETWORK_ENHANCE;

    private final String name;

    CapabilityType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public int getIndex() {
        return ordinal();
    }

    /** The type of the given index; callers check the range against TYPE_MIN and TYPE_MAX first. */
    public static CapabilityType valueOf(int index) {
        return values()[index];
    }
}
