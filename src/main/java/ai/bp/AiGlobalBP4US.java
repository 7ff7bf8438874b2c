/*
 * Holds the US profile's tuning values as interface constants, with the same names and array
 * shapes as the city profile. They are read by index or directly as public static finals. Against
 * the city values, its area and grey thresholds are much smaller and graded level by level. Its
 * median window, wand threshold, radii and exposure exponent are also lower, and its two-slot
 * minimums carry long fractional values. The complexity, size and centroid tables are the same in
 * both profiles.
 */
package ai.bp;

public interface AiGlobalBP4US {
    /**
     * Rises from 15 to 342 over nine levels; only the last entry matches the city profile.
     */
    final int[]AREA_MIN_SIZE={15, 18, 18, 22, 33, 57, 70, 187, 342};
    /**
     * Small grey steps from 4 to 7, flat from the third level on, against a flat 256 in the city
     * profile.
     */
    final int[]AREA_GREY_DELTA={4, 6, 7, 7, 7, 7, 7, 7, 7};
    final int[]AREA_MIN_NARROW={2, 3, 6, 9, 11, 11, 15, 18, 20};
    final int[]AREA_STRUCTURE_DIRECT_DELTA={1, 2, 4, 8, 16, 24, 36, 48, 64};
    final int[]AREA_STRUCTURE_DENSITY_DELTA={2, 3, 4, 6, 6, 8, 8, 8, 8};
    /**
     * Doubles from 1 to 8, holds at 12 for levels five to eight, then jumps to 64.
     */
    final int[]EDGE_MIN_SIZE={1, 2, 4, 8, 12, 12, 12, 12, 64};
    /**
     * Never decreases along the levels, running from 4 up to 27.
     */
    final int[]EDGE_GREY_DELTA={4, 8, 10, 10, 21, 21, 25, 25, 27};
    final int[]EDGE_MAXSIZE_RATIO={34, 34, 48, 120, 289, 402, 894, 1115, 2222};
    /**
     * Never decreases, running from 10 up to 83.
     */
    final int[]EDGE_GRADIENT_DELTA={10, 21, 28, 33, 33, 40, 64, 76, 83};
    /**
     * Falls from 95 to 36 as the index grows, the opposite of the gradient deltas above.
     */
    final int[]EDGE_GRIDENT_THRESHOLD={95, 95, 95, 70, 67, 64, 52, 36, 36};
    final int[]EDGE_GRADIENT_DIRECT_DELTA={2, 2, 4, 8, 9, 9, 9, 48, 64};
    /**
     * Flat at 25 except for the last level, which is 32.
     */
    final int[]NODE_GREY_DELTA={25, 25, 25, 25, 25, 25, 25, 25, 32};
    /**
     * 28 for the first four levels and 48 for the remaining five.
     */
    final int[]NODE_GRADIENT_DELTA={28, 28, 28, 28, 48, 48, 48, 48, 48};
    /**
     * Falls from 230 to 151, in the same direction as the edge grident thresholds.
     */
    final int[]NODE_GRIDENT_THRESHOLD={230, 214, 201, 183, 172, 169, 168, 151, 151};
    final int[]NODE_GRADIENT_DIRECT_DELTA={1, 2, 4, 6, 6, 24, 36, 48, 64};
    /**
     * The same powers of nine as the city profile, ending at 9^9 = 387420489, which is within int
     * range.
     */
    final int[]AREA_MAX_SIZE={9, 81, 729, 6561, 59049, 531441, 4782969, 43046721, 387420489}; 
    final int[] AREA_CONTOUR_THRESHOLDS = {5, 10, 20, 40, 60};
    /**
     * Integer literals widen to 1.0 because the array is double[]. The trailing comma adds no
     * element.
     */
    final double[] AREA_CONTOUR_NOISE_KERNEL = {1, 1, 1, 1, 1,};
    final int AREA_CONTOUR_MIN_POINT_NUM = 100;
    final int AREA_RESPLIT_MIN_NARROW=0;
    final int FILTERS_GRIDENT_THRESHOLD=-1;
    /**
     * A window of 5, below the city's 7. The wand threshold (130), the radii (90 and 15) and the
     * exposure exponent (3.10) are also lower than the city's.
     */
    final int FILTERS_MEDIAN_WINDOW_SIZE=5;
    final int FILTERS_WAND_THRESHOLD=130;
    final int FILTERS_WAND_SEEDY=5;
    final double FILTERS_WAND_SEEDX_FACTOR=0.70;
    final double FILTERS_HIGHPASS_RADIUS=90;
    final double FILTERS_GAUSSIAN_RADIUS=15;
    final double FILTERS_EXPOSURE_EXP=3.10;
    final double FILTERS_EXPOSURE_OFFSET=-0.75;
    final double FILTERS_EXPOSURE_GAMMA=0.20;
    final int NOISE_FILTER_STEPS=8;
    /**
     * Two per slot, against five in the city profile.
     */
    final int[] FRAME_COUNT_THRESHOLD={2, 2};
    /**
     * Minimums with many decimal places, unlike the round city values. Each still sits below its
     * matching maximum of 1.
     */
    final double[] OVAL_RATIO_MIN={0.23174998909235, 0.3089999854564667};
    final double[] OVAL_RATIO_MAX={1, 1};
    final int[] OVAL_KEEP_MIN={5, 5};
    final double[] WIDTH_RATIO_MIN={0.04248749800026417, 0.030899998545646668};
    final double[] WIDTH_RATIO_MAX={1, 1};
    final double[] HEIGHT_RATIO_MIN={0.04634999781847, 0.0347624983638525};
    final double[] HEIGHT_RATIO_MAX={1, 1};
    /**
     * Three per slot, against five in the city profile.
     */
    final int[] SIZE_KEEP_MIN={3, 3};
    final double[] SHAPE_COMPLEXITY_MAX={0.40, 0.40};
    /**
     * The form 2./3 keeps this a double near 0.6667 instead of integer zero.
     */
    final double DIAGNOSE_RATIO_THRESHOLD=2./3;
    
    /**
     * Equal to the city profile, as are the filter size, complexity and centroid tables that
     * follow.
     */
    final double[][] FILTERS_COMPLEXITY_THRESHOLD=
        {{0.395, 0.395, 0.385, 0.375, 0.370, 0.360, 0.370, 0.380, 0.410}, 
         {0.370, 0.370, 0.360, 0.365, 0.350, 0.340, 0.350, 0.360, 0.420}};

    final double[] FILTERS_AREA_SIZE={1000, 2000, 3000, 4000, 6000, 8000, 10000, 20000};

    final double[] FILTERS_SIZE={1000, 1500, 2000, 3500, 5000, 7000, 10000, 15000, 60000};

    final double[] FILTERS_COMPLEXITY=
        {0.240, 0.280, 0.320, 0.360, 0.380, 0.400, 0.420};

    /**
     * Ragged: the first two rows have nine columns and the rest have eight, so column loops must
     * use each row's own length.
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
     * Rows three and four hold seven entries; the others hold eight.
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
     * Nine rows of eight; cells under 1.000 sit only at the start of the last four rows.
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
     * These flags match the city profile, except that centroid checks are on and background checks
     * are off here.
     */
    final boolean IS_NOISE_SENSIBLE=true;
    final boolean IS_SIZE_SENSIBLE=true;
    final boolean IS_OVAL_SENSIBLE=true;
    final boolean IS_MARK_SENSIBLE=true;
    final boolean IS_NARROW_SENSIBLE=true;
    final boolean IS_FRAME_SENSIBLE=true;
    final boolean IS_CENTROID_SENSIBLE=true;
    final boolean IS_MONITOR_SENSIBLE=true;
    final boolean IS_BACKGROUND_SENSIBLE=false;
}
