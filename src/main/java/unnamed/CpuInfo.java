package unnamed;

import java.io.BufferedReader;
import java.io.FileReader;

/**
 * CPU clock figures (kHz) read from the kernel's cpufreq files for cpu0.
 */
public class CpuInfo {
    /**
     * Only cpu0 is read; other cores' figures are not consulted.
     */
    private static final String CPUFREQ = "/sys/devices/system/cpu/cpu0/cpufreq/";

    public static int getCurrentFrequency() throws CpuInfoException {
        return readValue("scaling_cur_freq");
    }

    public static int getMaxFrequency() throws CpuInfoException {
        return readValue("cpuinfo_max_freq");
    }

    public static int getMinFrequency() throws CpuInfoException {
        return readValue("cpuinfo_min_freq");
    }

    /** The highest clock the current policy allows. */
    public static int getMaxTmp() throws CpuInfoException {
        return readValue("scaling_max_freq");
    }

    /**
     * Any failure becomes CpuInfoException: a missing file, an empty file (readLine returns null),
     * or text that is not an int.
     */
    private static int readValue(String name) throws CpuInfoException {
        try {
            BufferedReader reader = new BufferedReader(new FileReader(CPUFREQ + name));
            try {
                return Integer.parseInt(reader.readLine().trim());
            } finally {
                reader.close();
            }
        } catch (Exception e) {
            throw new CpuInfoException(e);
        }
    }
}
