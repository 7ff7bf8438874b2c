/*
 * Holds the city profile's tuning values as interface constants, so any class that implements or
 * names the interface reads them as public static finals. Nothing here computes; callers choose an
 * index and read a value. Most per-level tables have nine entries. A group of two-slot arrays
 * comes next, followed by 2-D threshold grids and on/off flags. The US profile declares the same
 * names, and most of its differences lie in the grey, gradient, filter and flag values.
 */
package ai.bp;

public interface AiGlobalBP4City {
    /**
     * Nine levels: three at 180, then 220, four at 330 and 342 last. The US profile starts far
     * lower, at 15.
     */
    final int[]AREA_MIN_SIZE={180, 180, 180, 220, 330, 330, 330, 330, 342};
    /**
     * Every entry is 256 here, while the US profile steps from 4 to 7.
     */
    final int[]AREA_GREY_DELTA={256, 256, 256, 256, 256, 256, 256, 256, 256};
    final int[]AREA_MIN_NARROW={2, 3, 6, 9, 11, 11, 15, 18, 20};
    /**
     * Doubles from 1 to 16 over the first five levels, then grows in steps of 8, 12, 12 and 16 to
     * reach 64.
     */
    final int[]AREA_STRUCTURE_DIRECT_DELTA={1, 2, 4, 8, 16, 24, 36, 48, 64};
    final int[]AREA_STRUCTURE_DENSITY_DELTA={2, 3, 4, 6, 6, 8, 8, 8, 8};
    /**
     * All zeros, where the US profile climbs from 1 to 64.
     */
    final int[]EDGE_MIN_SIZE={0, 0, 0, 0, 0, 0, 0, 0, 0};
    final int[]EDGE_GREY_DELTA={256, 256, 256, 256, 256, 256, 256, 256, 256};
    /**
     * Identical in both profiles.
     */
    final int[]EDGE_MAXSIZE_RATIO={34, 34, 48, 120, 289, 402, 894, 1115, 2222};
    /**
     * Filled with 256, like the next table and the node grey and gradient tables below. The US
     * profile uses graded values in all of them.
     */
    final int[]EDGE_GRADIENT_DELTA={256, 256, 256, 256, 256, 256, 256, 256, 256};
    final int[]EDGE_GRIDENT_THRESHOLD={256, 256, 256, 256, 256, 256, 256, 256, 256};
    final int[]EDGE_GRADIENT_DIRECT_DELTA={2, 2, 4, 8, 9, 9, 9, 48, 64};
    final int[]NODE_GREY_DELTA={256, 256, 256, 256, 256, 256, 256, 256, 256};
    final int[]NODE_GRADIENT_DELTA={256, 256, 256, 256, 256, 256, 256, 256, 256};
    final int[]NODE_GRIDENT_THRESHOLD={256, 256, 256, 256, 256, 256, 256, 256, 256};
    final int[]NODE_GRADIENT_DIRECT_DELTA={1, 2, 4, 6, 6, 24, 36, 48, 64};
    /**
     * Each entry is nine times the one before, 9^1 through 9^9. The last, 387420489, still fits in
     * an int, whose limit is 2147483647, but one more factor of nine would overflow.
     */
    final int[]AREA_MAX_SIZE={9, 81, 729, 6561, 59049, 531441, 4782969, 43046721, 387420489};   
    /**
     * Five contour thresholds that double from 5 to 40 and end at 60.
     */
    final int[] AREA_CONTOUR_THRESHOLDS = {5, 10, 20, 40, 60};
    /**
     * Five equal weights of 1.0 that sum to 5. The trailing comma is legal Java and adds no
     * element.
     */
    final double[] AREA_CONTOUR_NOISE_KERNEL = {1., 1., 1., 1., 1.,};
    final int AREA_CONTOUR_MIN_POINT_NUM = 100;
    final int AREA_RESPLIT_MIN_NARROW=0;
    final int FILTERS_GRIDENT_THRESHOLD=-1;
    /**
     * A window of 7, against 5 in the US profile.
     */
    final int FILTERS_MEDIAN_WINDOW_SIZE=7;
    final int FILTERS_WAND_THRESHOLD=150;
    final int FILTERS_WAND_SEEDY=5;
    final double FILTERS_WAND_SEEDX_FACTOR=0.70;
    final double FILTERS_HIGHPASS_RADIUS=120;
    final double FILTERS_GAUSSIAN_RADIUS=25;
    final double FILTERS_EXPOSURE_EXP=4.5;
    final double FILTERS_EXPOSURE_OFFSET=-0.75;
    final double FILTERS_EXPOSURE_GAMMA=0.20;
    final int NOISE_FILTER_STEPS=8;
    /**
     * The two-slot arrays from here to SHAPE_COMPLEXITY_MAX each hold one value per slot. Every
     * MIN/MAX pair keeps its minimum below its maximum of 1 in both slots.
     */
    final int[] FRAME_COUNT_THRESHOLD={5, 5};
    final double[] OVAL_RATIO_MIN={0.20, 0.20};
    final double[] OVAL_RATIO_MAX={1, 1};
    final int[] OVAL_KEEP_MIN={5, 5};
    final double[] WIDTH_RATIO_MIN={0.09, 0.09};
    final double[] WIDTH_RATIO_MAX={1, 1};
    final double[] HEIGHT_RATIO_MIN={0.05, 0.05};
    final double[] HEIGHT_RATIO_MAX={1, 1};
    final int[] SIZE_KEEP_MIN={5, 5};
    final double[] SHAPE_COMPLEXITY_MAX={0.40, 0.40};
    /**
     * Written as 2./3 so the division is done in double, giving about 0.6667. The form 2/3 would
     * use integer division and yield 0.
     */
    final double DIAGNOSE_RATIO_THRESHOLD=2./3;

    /**
     * Two rows of nine. Each row dips in its middle columns, to 0.360 and 0.340, then rises to
     * 0.410 and 0.420.
     */
    final double[][] FILTERS_COMPLEXITY_THRESHOLD=
        {{0.395, 0.395, 0.385, 0.375, 0.370, 0.360, 0.370, 0.380, 0.410}, 
         {0.370, 0.370, 0.360, 0.365, 0.350, 0.340, 0.350, 0.360, 0.420}};
    /**
     * Eight ascending entries. FILTERS_SIZE has nine and FILTERS_COMPLEXITY seven, so each must be
     * bounded by its own length.
     */
    final double[] FILTERS_AREA_SIZE={1000, 2000, 3000, 4000, 6000, 8000, 10000, 20000};

    final double[] FILTERS_SIZE={1000, 1500, 2000, 3500, 5000, 7000, 10000, 15000, 60000};

    final double[] FILTERS_COMPLEXITY=
        {0.240, 0.280, 0.320, 0.360, 0.380, 0.400, 0.420};

    /**
     * The rows differ in length: the first two have nine columns and the other seven have eight. A
     * column index valid in one row may be out of range in another.
     */
    final double[][] CENTRIOD_MAX_THRSHOLD=
        {{0.290, 0.240, 0.235, 0.215, 0.210, 0.210, 0.210, 0.200, 0.200},
         {0.250, 0.240, 0.235, 0.210, 0.210, 0.210, 0.210, 0.200, 0.200},
         {0.250, 0.240, 0.240, 0.240, 0.240, 0.200, 0.200, 0.200},
         {0.300, 0.280, 0.270, 0.265, 0.265, 0.265, 0.220, 0.200},
         {0.320, 0.290, 0.280, 0.275, 0.275, 0.275, 0.220, 0.200},
         {0.300, 0.270, 0.250, 0.250, 0.250, 0.250, 0.200, 0.150},
         {0.400, 0.400, 0.400, 0.360, 0.360, 0.360, 0.300, 0.150},
         {0.400, 0.400, 0.400, 0.360, 0.360, 0.360, 0.300, 0.230},
         {0.400, 0.400, 0.400, 0.340, 0.260, 0.260, 0.260, 0.230}};
    /**
     * Rows three and four have seven columns and the rest have eight. Most cells hold 1.100; lower
     * values appear only in rows three to six.
     */
    final double[][] CENTRIOD_BACK_MIN_THRSHOLD=
        {{1.100, 1.100, 1.100, 1.100, 1.100, 1.100, 1.100, 1.100},
         {1.100, 1.100, 1.100, 1.100, 1.100, 1.100, 1.100, 1.100},
         {0.250, 0.250, 0.250, 0.250, 0.250, 1.100, 1.100},
         {0.330, 0.330, 0.330, 0.330, 0.330, 1.100, 1.100},
         {0.400, 0.400, 0.400, 0.400, 0.400, 0.400, 1.100, 1.100},
         {0.400, 0.400, 0.400, 0.400, 0.400, 0.400, 1.100, 1.100},
         {1.100, 1.100, 1.100, 1.100, 1.100, 1.100, 1.100, 1.100},
         {1.100, 1.100, 1.100, 1.100, 1.100, 1.100, 1.100, 1.100},
         {1.100, 1.100, 1.100, 1.100, 1.100, 1.100, 1.100, 1.100}};
    /**
     * Nine rows of eight columns. Values under 1.000 appear only at the start of the last four
     * rows.
     */
    final double[][] CENTRIOD_MIN_THRSHOLD=
        {{1.100, 1.100, 1.100, 1.100, 1.100, 1.100, 1.100, 1.100},
         {1.300, 1.300, 1.300, 1.100, 1.100, 1.100, 1.100, 1.100},
         {1.000, 1.000, 1.300, 1.100, 1.100, 1.100, 1.100, 1.100},
         {1.100, 1.100, 1.300, 1.100, 1.100, 1.100, 1.100, 1.100},
         {1.100, 1.100, 1.300, 1.300, 1.300, 1.100, 1.100, 1.100},
         {0.600, 0.600, 0.600, 1.300, 1.300, 1.100, 1.100, 1.100},
         {0.500, 0.500, 0.500, 0.500, 1.100, 1.100, 1.100, 1.100},
         {0.500, 0.500, 0.500, 0.500, 1.100, 1.100, 1.100, 1.100},
         {0.600, 0.600, 0.600, 0.500, 1.100, 1.100, 1.100, 1.100}};

    /**
     * In this profile only IS_CENTROID_SENSIBLE is false. The US profile turns it on and turns
     * IS_BACKGROUND_SENSIBLE off.
     */
    final boolean IS_NOISE_SENSIBLE=true;
    final boolean IS_SIZE_SENSIBLE=true;
    final boolean IS_OVAL_SENSIBLE=true;
    final boolean IS_MARK_SENSIBLE=true;
    final boolean IS_NARROW_SENSIBLE=true;
    final boolean IS_FRAME_SENSIBLE=true;
    final boolean IS_CENTROID_SENSIBLE=false;
    final boolean IS_MONITOR_SENSIBLE=true;
    final boolean IS_BACKGROUND_SENSIBLE=true;
}
