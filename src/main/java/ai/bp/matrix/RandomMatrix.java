/*
 * Generates random integer parameter matrices and double-valued filter matrices for new networks,
 * plus shuffled index splits for k-fold validation and mini-batches. Each matrix cell has its own
 * java.util.Random, seeded from a fixed table, that draws within that cell's inclusive [min, max]
 * range. Integer rows are redrawn until they come out in order or a redo cap is hit, and are then
 * sorted. The static blocks run in textual order: the three table blocks fill the row tables, then
 * the Random objects are built, then a background thread fills two blocking queues. getMatrix and
 * getFilterMatrix take from those queues and wait until the producer has supplied a matrix.
 */
package ai.bp.matrix;

import ai.bp.AiGlobalBP;
import ai.utils.ArrayUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ArrayBlockingQueue;

/**
 * 随机产生新网络的参数矩阵
 */
public class RandomMatrix {
    /**
     * Number of rows in the integer matrix. MATRIX_WIDTH gives each row's column count, so every
     * SEED, MIN and MAX table placed in a row needs at least that many entries. The last two
     * entries of the eleven-entry tables are never read, because those rows are 9 wide.
     */
    private static int MATRIX_HEIGHT = 17;//轮廓特征种类
    private static int[] MATRIX_WIDTH = {9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 5};//轮廓特征尺寸
    /**
     * Number of matrices the producer thread builds. It is also the capacity of both queues and
     * the first dimension of the stored-result arrays.
     */
    private final static int _RANDOM_DEEPTH = 100000;
    /**
     * Cap on redraws per row. Once redo_count reaches it, a row that is still out of order is
     * accepted, and the draw with the least total disorder is kept.
     */
    private final static int _REDO_TIMES = 128;
    /**
     * Per-column Random seeds for row 0. randomParams also uses the seed as its starting result,
     * but at least one draw always replaces it.
     */
    private final static int[] AMS_SEED = new int[]{15, 18, 18, 22, 33, 57, 70, 187, 342, 766, 1603};
    private final static int[] AGD_SEED = new int[]{4, 6, 7, 7, 7, 7, 7, 7, 7, 28, 38};
    private final static int[] EGD_SEED = new int[]{4, 8, 10, 10, 21, 21, 25, 25, 27, 39, 49};
    private final static int[] NGD_SEED = new int[]{28, 28, 28, 28, 48, 48, 48, 48, 48, 92, 128};
    private final static int[] NGT_SEED = new int[]{230, 214, 201, 183, 172, 169, 168, 151, 151, 139, 131};
    private final static int[] EMR_SEED = new int[]{34, 34, 48, 120, 289, 402, 894, 1115, 2222, 10240, 16384};
    private final static int[] ERD_SEED = new int[]{10, 21, 28, 33, 33, 40, 64, 76, 83, 84, 85};
    private final static int[] AMN_SEED = new int[]{2, 3, 6, 9, 11, 11, 15, 18, 20, 21, 22};
    private final static int[] EMS_SEED = new int[]{1, 2, 4, 8, 12, 12, 12, 12, 64, 128, 256};
    private final static int[] EDD_SEED = new int[]{2, 2, 4, 8, 9, 9, 9, 48, 64, 128, 256};
    private final static int[] NDD_SEED = new int[]{1, 2, 4, 6, 6, 24, 36, 48, 64, 128, 256};
    private final static int[] NRD_SEED = new int[]{25, 25, 25, 25, 25, 25, 25, 25, 32, 64, 64};
    private final static int[] ASI_SEED = new int[]{1, 2, 4, 8, 16, 24, 36, 48, 64, 128, 256};
    private final static int[] ASE_SEED = new int[]{2, 3, 4, 6, 6, 8, 8, 8, 8, 128, 256};
    /**
     * Only nine columns here, which matches the width of the row this table fills (row 14). Every
     * value in the AXS tables still fits in an int.
     */
    private final static int[] AXS_SEED = new int[]{9, 81, 729, 6561, 59049, 531441, 4782969, 43046721, 387420489};
    private final static int[] EGT_SEED = new int[]{95, 95, 95, 70, 67, 64, 52, 36, 36, 24, 24};
    private final static int[] ACT_SEED = new int[]{5, 10, 20, 40, 60};

    /**
     * Inclusive lower bounds, column for column with the seeds. For example, AMS column 0 is drawn
     * between 9 and AMS_MAX[0] = 24.
     */
    private final static int[] AMS_MIN = new int[]{9, 11, 11, 14, 20, 35, 43, 116, 211, 473, 991};
    private final static int[] AGD_MIN = new int[]{2, 4, 4, 4, 4, 4, 4, 4, 4, 17, 23};
    private final static int[] EGD_MIN = new int[]{2, 5, 6, 6, 13, 13, 15, 15, 17, 24, 30};
    private final static int[] NGD_MIN = new int[]{17, 17, 17, 17, 30, 30, 30, 30, 30, 57, 79};
    private final static int[] NGT_MIN = new int[]{142, 132, 124, 113, 106, 104, 104, 93, 93, 86, 81};
    private final static int[] EMR_MIN = new int[]{21, 21, 30, 74, 179, 248, 552, 689, 1373, 6328, 10125};
    private final static int[] ERD_MIN = new int[]{6, 13, 17, 20, 20, 25, 40, 47, 51, 52, 53};
    private final static int[] AMN_MIN = new int[]{1, 2, 4, 6, 7, 7, 9, 11, 12, 13, 14};
    private final static int[] EMS_MIN = new int[]{1, 1, 2, 5, 7, 7, 7, 7, 40, 79, 158};
    private final static int[] EDD_MIN = new int[]{1, 1, 2, 5, 6, 6, 6, 30, 40, 79, 158};
    private final static int[] NDD_MIN = new int[]{1, 1, 2, 4, 4, 15, 22, 30, 40, 79, 158};
    private final static int[] NRD_MIN = new int[]{15, 15, 15, 15, 15, 15, 15, 15, 20, 40, 40};
    private final static int[] ASI_MIN = new int[]{1, 1, 2, 5, 10, 15, 22, 30, 40, 79, 158};
    private final static int[] ASE_MIN = new int[]{1, 2, 2, 4, 4, 5, 5, 5, 5, 79, 158};
    private final static int[] AXS_MIN = new int[]{6, 50, 451, 4055, 36492, 328431, 2955875, 26602872, 239425840};
    private final static int[] EGT_MIN = new int[]{59, 59, 59, 43, 41, 40, 32, 22, 22, 15, 15};
    private final static int[] ACT_MIN = new int[]{3, 6, 12, 25, 37};

    /**
     * Inclusive upper bounds. randomParams adds 1 to max - min so that max itself can be drawn.
     */
    private final static int[] AMS_MAX = new int[]{24, 29, 29, 36, 53, 92, 113, 303, 553, 1239, 2594};
    private final static int[] AGD_MAX = new int[]{6, 10, 11, 11, 11, 11, 11, 11, 11, 45, 61};
    private final static int[] EGD_MAX = new int[]{6, 13, 16, 16, 34, 34, 40, 40, 44, 63, 79};
    private final static int[] NGD_MAX = new int[]{45, 45, 45, 45, 78, 78, 78, 78, 78, 149, 207};
    private final static int[] NGT_MAX = new int[]{372, 346, 325, 296, 278, 273, 272, 244, 244, 225, 212};
    private final static int[] EMR_MAX = new int[]{55, 55, 78, 194, 468, 650, 1446, 1804, 3595, 16568, 26509};
    private final static int[] ERD_MAX = new int[]{16, 34, 45, 53, 53, 65, 104, 123, 134, 136, 138};
    private final static int[] AMN_MAX = new int[]{3, 5, 10, 15, 18, 18, 24, 29, 32, 34, 36};
    private final static int[] EMS_MAX = new int[]{2, 3, 6, 13, 19, 19, 19, 19, 104, 207, 414};
    private final static int[] EDD_MAX = new int[]{3, 3, 6, 13, 15, 15, 15, 78, 104, 207, 414};
    private final static int[] NDD_MAX = new int[]{2, 3, 6, 10, 10, 39, 58, 78, 104, 207, 414};
    private final static int[] NRD_MAX = new int[]{40, 40, 40, 40, 40, 40, 40, 40, 52, 104, 104};
    private final static int[] ASI_MAX = new int[]{2, 3, 6, 13, 26, 39, 58, 78, 104, 207, 414};
    private final static int[] ASE_MAX = new int[]{3, 5, 6, 10, 10, 13, 13, 13, 13, 207, 414};
    private final static int[] AXS_MAX = new int[]{15, 131, 1180, 10616, 95541, 859872, 7738844, 69649593, 626846329};
    private final static int[] EGT_MAX = new int[]{154, 154, 154, 113, 108, 104, 84, 58, 58, 39, 39};
    private final static int[] ACT_MAX = new int[]{8, 16, 32, 65, 97};

    /**
     * Row index to table. The row order is not the declaration order: NRD is row 8 and EMS is row
     * 11. MAXS, MINS and SEEDS must use the same mapping row for row.
     */
    static private int[][] MAXS = new int[MATRIX_HEIGHT][];//各个维度上的最大值
    static private int[][] MINS = new int[MATRIX_HEIGHT][];//各个维度上的最小值
    static private int[][] SEEDS = new int[MATRIX_HEIGHT][];
    /**
     * One Random per cell, so each column advances its own seeded sequence, independent of the
     * other columns.
     */
    static private Random[][] random_matrix = new Random[MATRIX_HEIGHT][];//轮廓特征标识
    /**
     * Slot per depth where getMatrix stores the matrix it took. The inner rows stay null until a
     * matrix is stored.
     */
    static private int[][][] random_params = new int[_RANDOM_DEEPTH][MATRIX_HEIGHT][];//随机结果的存储
    static {
        // Each row's MAX, MIN and SEED tables must come from the same family, or draws mix bounds
        // from different features.
        MAXS[0] = AMS_MAX;
        MAXS[1] = AGD_MAX;
        MAXS[2] = EGD_MAX;
        MAXS[3] = NGD_MAX;
        MAXS[4] = NGT_MAX;
        MAXS[5] = EMR_MAX;
        MAXS[6] = ERD_MAX;
        MAXS[7] = AMN_MAX;
        MAXS[8] = NRD_MAX;
        MAXS[9] = ASI_MAX;
        MAXS[10] = ASE_MAX;
        MAXS[11] = EMS_MAX;
        MAXS[12] = EDD_MAX;
        MAXS[13] = NDD_MAX;
        MAXS[14] = AXS_MAX;
        MAXS[15] = EGT_MAX;
        MAXS[16] = ACT_MAX;

        MINS[0] = AMS_MIN;
        MINS[1] = AGD_MIN;
        MINS[2] = EGD_MIN;
        MINS[3] = NGD_MIN;
        MINS[4] = NGT_MIN;
        MINS[5] = EMR_MIN;
        MINS[6] = ERD_MIN;
        MINS[7] = AMN_MIN;
        MINS[8] = NRD_MIN;
        MINS[9] = ASI_MIN;
        MINS[10] = ASE_MIN;
        MINS[11] = EMS_MIN;
        MINS[12] = EDD_MIN;
        MINS[13] = NDD_MIN;
        MINS[14] = AXS_MIN;
        MINS[15] = EGT_MIN;
        MINS[16] = ACT_MIN;

        SEEDS[0] = AMS_SEED;
        SEEDS[1] = AGD_SEED;
        SEEDS[2] = EGD_SEED;
        SEEDS[3] = NGD_SEED;
        SEEDS[4] = NGT_SEED;
        SEEDS[5] = EMR_SEED;
        SEEDS[6] = ERD_SEED;
        SEEDS[7] = AMN_SEED;
        SEEDS[8] = NRD_SEED;
        SEEDS[9] = ASI_SEED;
        SEEDS[10] = ASE_SEED;
        SEEDS[11] = EMS_SEED;
        SEEDS[12] = EDD_SEED;
        SEEDS[13] = NDD_SEED;
        SEEDS[14] = AXS_SEED;
        SEEDS[15] = EGT_SEED;
        SEEDS[16]=  ACT_SEED;
    }
    /*下面是过滤规则特征参数*/
    private static int FILTER_MATRIX_HEIGHT = 6;
    /**
     * Each of the six filter rows has two columns, so each filter table needs at least two
     * entries.
     */
    private static int[] FILTER_MATRIX_WIDTH = {2, 2, 2, 2, 2, 2};
    /**
     * Every filter row uses seeds 1 and 2. Because randomFilterParams draws once per cell per
     * call, column 0 of each row produces the same nextDouble sequence, and so does column 1. The
     * rows differ only through their bounds.
     */
    private final static int[] OVAL_RATIO_MIN_SEED = new int[]{1, 2};
    private final static int[] OVAL_RATIO_MAX_SEED = new int[]{1, 2};
    private final static int[] WIDTH_RATIO_MIN_SEED = new int[]{1, 2};
    private final static int[] WIDTH_RATIO_MAX_SEED = new int[]{1, 2};
    private final static int[] HEIGHT_RATIO_MIN_SEED = new int[]{1, 2};
    private final static int[] HEIGHT_RATIO_MAX_SEED = new int[]{1, 2};

    //椭圆系数的最小值取样下界
    private final static double[] OVAL_RATIO_MIN_LOWER_BOUND = new double[]{0.25, 0.25};
    private final static double[] OVAL_RATIO_MAX_LOWER_BOUND = new double[]{0.5, 0.5};
    //轮廓边框宽度系数或高度系数的取值下界
    private final static double[] WIDTH_RATIO_MIN_LOWER_BOUND = new double[]{0.0, 0.0};
    /**
     * Lower end of the ranges that the maximum width and height ratios are drawn from.
     */
    private final static double[] WIDTH_RATIO_MAX_LOWER_BOUND = new double[]{0.75, 2.0 / 3.0};
    private final static double[] HEIGHT_RATIO_MIN_LOWER_BOUND = new double[]{0.0, 0.0};
    private final static double[] HEIGHT_RATIO_MAX_LOWER_BOUND = new double[]{0.75, 0.5};

    /**
     * Upper ends. A sample is min + nextDouble() * (max - min), so it lies in [min, max). For
     * example, OVAL_RATIO_MIN column 1 falls between 0.25 and 2/3.
     */
    private final static double[] OVAL_RATIO_MIN_UPPER_BOUND = new double[]{0.5, 2.0 / 3.0};
    private final static double[] OVAL_RATIO_MAX_UPPER_BOUND = new double[]{1.0, 1.0};
    private final static double[] WIDTH_RATIO_MIN_UPPER_BOUND = new double[]{0.125, 0.125};
    private final static double[] WIDTH_RATIO_MAX_UPPER_BOUND = new double[]{1.0, 1.0};
    private final static double[] HEIGHT_RATIO_MIN_UPPER_BOUND = new double[]{0.25, 0.25};
    private final static double[] HEIGHT_RATIO_MAX_UPPER_BOUND = new double[]{1.0, 1.0};

    /**
     * Filter row index to bounds. Rows 0 to 5 are oval min, oval max, width min, width max, height
     * min and height max.
     */
    static private double[][] FILTER_MAXS = new double[FILTER_MATRIX_HEIGHT][];
    static private double[][] FILTER_MINS = new double[FILTER_MATRIX_HEIGHT][];
    static private int[][] FILTER_SEEDS = new int[FILTER_MATRIX_HEIGHT][];
    static private Random[][] filter_random_matrix = new Random[FILTER_MATRIX_HEIGHT][];
    /**
     * Slot per depth where getFilterMatrix stores the filter matrix it took.
     */
    static private double[][][] filter_random_params = new double[_RANDOM_DEEPTH][FILTER_MATRIX_HEIGHT][];//随机结果的存储
    /**
     * The producer adds exactly _RANDOM_DEEPTH items to each queue, which is the capacity, so add
     * never meets a full queue. Once all of them have been taken, a further take waits with no
     * producer left to supply one.
     */
    static private ArrayBlockingQueue<int[][]> splitMatQueue = new ArrayBlockingQueue<int[][]>(_RANDOM_DEEPTH);
    static private ArrayBlockingQueue<double[][]> filterMatQueue = new ArrayBlockingQueue<double[][]>(_RANDOM_DEEPTH);


    static {
        // FILTER_MINS holds the lower bounds and FILTER_MAXS the upper bounds, on the same row
        // order as FILTER_SEEDS.
        FILTER_MINS[0] = OVAL_RATIO_MIN_LOWER_BOUND;
        FILTER_MINS[1] = OVAL_RATIO_MAX_LOWER_BOUND;
        FILTER_MINS[2] = WIDTH_RATIO_MIN_LOWER_BOUND;
        FILTER_MINS[3] = WIDTH_RATIO_MAX_LOWER_BOUND;
        FILTER_MINS[4] = HEIGHT_RATIO_MIN_LOWER_BOUND;
        FILTER_MINS[5] = HEIGHT_RATIO_MAX_LOWER_BOUND;
        FILTER_MAXS[0] = OVAL_RATIO_MIN_UPPER_BOUND;
        FILTER_MAXS[1] = OVAL_RATIO_MAX_UPPER_BOUND;
        FILTER_MAXS[2] = WIDTH_RATIO_MIN_UPPER_BOUND;
        FILTER_MAXS[3] = WIDTH_RATIO_MAX_UPPER_BOUND;
        FILTER_MAXS[4] = HEIGHT_RATIO_MIN_UPPER_BOUND;
        FILTER_MAXS[5] = HEIGHT_RATIO_MAX_UPPER_BOUND;
        FILTER_SEEDS[0] = OVAL_RATIO_MIN_SEED;
        FILTER_SEEDS[1] = OVAL_RATIO_MAX_SEED;
        FILTER_SEEDS[2] = WIDTH_RATIO_MIN_SEED;
        FILTER_SEEDS[3] = WIDTH_RATIO_MAX_SEED;
        FILTER_SEEDS[4] = HEIGHT_RATIO_MIN_SEED;
        FILTER_SEEDS[5] = HEIGHT_RATIO_MAX_SEED;
    }


    static {
        //初始化Random控制句柄
        initRandomHandlers();
        //加载新随机生成的特征数组
        initParams();
    }

    /**
     * Builds one seeded Random per cell for both matrices. It relies on SEEDS and FILTER_SEEDS
     * being filled already, which holds because the earlier static blocks run first.
     */
    private static void initRandomHandlers() {
        //初始化section特征的随机发生句柄集合
        for (int i = 0; i < MATRIX_HEIGHT; i++) {
            // Row width comes from MATRIX_WIDTH, so only the first MATRIX_WIDTH[i] seeds of a
            // table are used.
            random_matrix[i] = new Random[MATRIX_WIDTH[i]];
            for (int j = 0; j < MATRIX_WIDTH[i]; j++) {

                int seed = SEEDS[i][j];
                random_matrix[i][j] = new Random(seed);

            }
        }
        //初始化windows过滤特征的随机发生句柄集合
        for (int i = 0; i < FILTER_MATRIX_HEIGHT; i++) {
            // Filter rows take their length from FILTER_MATRIX_WIDTH, and randomFilterParams later
            // iterates over these lengths.
            filter_random_matrix[i] = new Random[FILTER_MATRIX_WIDTH[i]];
            for (int j = 0; j < filter_random_matrix[i].length; j++) {
                filter_random_matrix[i][j] = new Random(FILTER_SEEDS[i][j]);
            }
        }
    }

    /**
     * Starts one producer thread that builds an integer matrix and a filter matrix in each
     * iteration, so the two queues fill in step. Consumers can start taking before the thread has
     * finished.
     */
    private static void initParams() {
        new Thread() {
            public void run() {
                for (int k = 0; k < _RANDOM_DEEPTH; k++) {
                    {//并行生成section-split特征参数
                        // This call shares the per-cell Random objects with any direct caller of
                        // randomParamsArray.
                        splitMatQueue.add(randomParamsArray());

                    }
                    {//并行生成windows-filter特征参数
                        filterMatQueue.add(randomFilterParams());
                    }
                }
            }
        }.start();
    }

    //随机生成一类新的train参数矩阵
    public static int[][] randomParamsArray() {

        // Built fresh on every call, so each queued matrix is a separate array.
        int params[][] = new int[MATRIX_HEIGHT][];

        // Each row is handled on its own: draw every column, measure how far the row is out of
        // order, and redraw while it is and the cap allows.
        for (int i = 0; i < MATRIX_HEIGHT; i++) {
            params[i] = new int[MATRIX_WIDTH[i]];
            boolean redo = false;
            int redo_count = 0;
            int min_delta = Integer.MAX_VALUE;
            int[] tmparams = new int[MATRIX_WIDTH[i]];
            do {
                redo = false;
                // Every column is drawn from its own Random within its own bounds.
                for (int j = MATRIX_WIDTH[i] - 1; j >= 0; j--) {
                    params[i][j] = randomParams(i, j);
                }
                // sum_delta adds up every adjacent step that goes the wrong way. Most rows should
                // be non-decreasing, so a drop counts. For example, 5,3,4 gives steps 2 and 0, so
                // sum_delta is 2 and the row is redrawn.
                int sum_delta = 0;
                for (int j = 0; j < MATRIX_WIDTH[i] - 1; j++) {
                    int delta = params[i][j] - params[i][j + 1];
                    // NGT and EGT rows are meant to be non-increasing, so the sign is flipped and
                    // a rise counts as disorder instead.
                    if (i == AiGlobalBP.MATRIX_NGT || i == AiGlobalBP.MATRIX_EGT) {
                        delta *= -1;
                    }
                    if (delta < 0) delta = 0;
                    sum_delta += delta;
                    // A redraw is requested only while redo_count is below _REDO_TIMES. After 128
                    // redos the loop ends even if the row is still disordered.
                    if (delta > 0 && redo_count < _REDO_TIMES) {
                        redo = true;
                    }
                }
                if (redo) {
                    redo_count++;
                }
                // Keeps the best draw so far in tmparams. The first pass always qualifies because
                // min_delta starts at Integer.MAX_VALUE, and on a tie the earlier draw stays.
                if (sum_delta < min_delta) {
                    min_delta = sum_delta;
                    for (int j = 0; j < MATRIX_WIDTH[i]; j++) {
                        tmparams[j] = params[i][j];
                    }
                }

            } while (redo);
            // Copies the best draw back, because params holds the last draw, which may have more
            // disorder.
            for (int j = 0; j < MATRIX_WIDTH[i]; j++) {
                params[i][j] = tmparams[j];
            }
            // Sorting forces the final order whatever the redo loop achieved. The loop therefore
            // decides only which set of values is kept. NGT and EGT rows are reversed so they end
            // up descending.
            Arrays.sort(params[i]);
            if (i == AiGlobalBP.MATRIX_NGT || i == AiGlobalBP.MATRIX_EGT) {
                ArrayUtils.reverse(params[i]);
            }
        }
        return params;
    }

    //随机生成一类新的训练模型过滤器参数矩阵
    public static double[][] randomFilterParams() {
        // One uniform draw per cell. No ordering or redo step is applied to filter values.
        double[][] sample = new double[FILTER_MATRIX_HEIGHT][];
        //每个过滤条件的特征向量
        for (int i = 0; i < filter_random_matrix.length; i++) {
            sample[i] = new double[filter_random_matrix[i].length];
            for (int j = 0; j < filter_random_matrix[i].length; j++) {
                // For example, if nextDouble returns 0.5 for oval max column 0, the sample is 0.5
                // * (1.0 - 0.5) + 0.5 = 0.75.
                sample[i][j] = filter_random_matrix[i][j].nextDouble() * (FILTER_MAXS[i][j] - FILTER_MINS[i][j]) + FILTER_MINS[i][j];
            }
        }
        return sample;
    }

    //随机生成一类新的train参数矩阵
    private static void initParams(int row) {
        // For each depth slot, rows other than `row` are set to their seed values and only row
        // `row` is drawn, using the same redo and keep-best loop as randomParamsArray.
        for (int k = 0; k < _RANDOM_DEEPTH; k++) {
            for (int i = 0; i < row; i++) {
                for (int j = MATRIX_WIDTH[i] - 1; j >= 0; j--) {
                    random_params[k][i][j] = SEEDS[i][j];
                }
            }
            boolean redo = false;
            int redo_count = 0;
            int min_delta = Integer.MAX_VALUE;
            int[] tmparams = new int[MATRIX_WIDTH[row]];
            do {
                redo = false;
                for (int j = MATRIX_WIDTH[row] - 1; j >= 0; j--) {
                    random_params[k][row][j] = randomParams(row, j);
                }
                int sum_delta = 0;
                for (int j = 0; j < MATRIX_WIDTH[row] - 1; j++) {
                    int delta = random_params[k][row][j] - random_params[k][row][j + 1];
                    // Only NGT has its sign flipped here. EGT is compared as ascending in this
                    // method.
                    if (row == AiGlobalBP.MATRIX_NGT) {
                        delta *= -1;
                    }
                    if (delta < 0) delta = 0;
                    sum_delta += delta;
                    if (delta > 0 && redo_count < _REDO_TIMES) {
                        redo = true;
                    }
                }
                if (redo) {
                    redo_count++;
                }
                if (sum_delta < min_delta) {
                    min_delta = sum_delta;
                    for (int j = 0; j < MATRIX_WIDTH[row]; j++) {
                        tmparams[j] = random_params[k][row][j];
                    }
                }
            } while (redo);
            for (int j = 0; j < MATRIX_WIDTH[row]; j++) {
                random_params[k][row][j] = tmparams[j];
            }
            // Sorted ascending, and reversed only for NGT.
            Arrays.sort(random_params[k][row]);
            if (row == AiGlobalBP.MATRIX_NGT) {
                ArrayUtils.reverse(random_params[k][row]);
            }
            for (int i = row + 1; i < MATRIX_HEIGHT; i++) {
                for (int j = MATRIX_WIDTH[i] - 1; j >= 0; j--) {
                    random_params[k][i][j] = SEEDS[i][j];
                }
            }
        }
    }

    //获取随机数的关键代码
    private static int randomParams(int row, int col) {
        // The result starts at the seed and is replaced on every pass through the loop.
        int result = SEEDS[row][col];
        int max = MAXS[row][col];
        int min = MINS[row][col];
        long curTime = System.currentTimeMillis();
        // The number of passes is the current millisecond count mod 100, with 0 raised to 1, so 1
        // to 99 values are drawn and only the last is kept. The skip depends on the clock, so
        // results differ between runs despite the fixed seeds.
        int count = (int) (curTime % 100l);
        if (count == 0) count = 1;
        Random rand = random_matrix[row][col];
        for (int k = 0; k < count; k++) {
            // nextInt(max - min + 1) returns 0 to max - min, so the result lies in [min, max]. For
            // example, min 9 and max 24 give nextInt(16) + 9, which ranges from 9 to 24.
            result = rand.nextInt(max - min + 1) + min;
        }
        return result;
    }

    /**
     * Number of slots that getMatrix and getFilterMatrix accept, from 0 to getDepth() - 1.
     */
    public static int getDepth() {
        return _RANDOM_DEEPTH;
    }

    /**
     * Returns the next matrix in the order the producer built it, waiting if none is ready yet.
     * depth only chooses the storage slot. If interrupted, it prints the trace and returns
     * whatever the slot held before; for an unused slot that is an array of null rows.
     */
    public static int[][] getMatrix(int depth) {
        try {
            random_params[depth] = splitMatQueue.take();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return random_params[depth];
    }

    /**
     * Same pattern as getMatrix, for filter matrices. An interrupt leaves the slot unchanged and
     * returns its previous contents.
     */
    public static double[][] getFilterMatrix(int depth) {
        try {
            filter_random_params[depth] = filterMatQueue.take();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return filter_random_params[depth];
    }
    /**
     * Prints each non-null row as comma-separated values between banner lines. For example,
     * {{1,2},{3}} yields "[1,2]" and "[3]" on separate lines.
     */
    public String toString(int[][] matrix) {
        String result = "";
        result += "-----------matrix StarT------------ \n";
        for (int i = 0; i < matrix.length; i++) {
            if (matrix[i] == null) continue;
            result += "[";
            for (int j = 0; j < matrix[i].length; j++) {
                result += matrix[i][j];
                if (j < matrix[i].length - 1)
                    result += ",";
            }
            result += "]" + "\n";
        }
        result += "-----------matrix  StoP------------ \n";
        return result;
    }

    /**
     * 获取最小元素参数数组
     */
    public static int[][] getMins() {
        // Returns the internal table itself, so a caller's changes affect later draws.
        return MINS;
    }

    /**
     * 获取最大元素参数数组
     */
    public static int[][] getMaxs() {
        // Also returns the internal table, shared with randomParams.
        return MAXS;
    }

    /**
     * 获取初始元素参数数组
     */
    public static int[][] getSeeds() {
        // The returned seeds are the same arrays that initRandomHandlers built the Random objects
        // from.
        return SEEDS;
    }

    /**
     * 获取过滤器的最小参数数组
     */
    public static double[][] getFilterMins() {
        // Lower bounds used by randomFilterParams, returned without copying.
        return FILTER_MINS;
    }

    /**
     * Upper bounds used by randomFilterParams, returned without copying.
     */
    public static double[][] getFilterMaxs() {
        return FILTER_MAXS;
    }

    /**
     * K折验证集划分方法
     */
    public static int[][] kFlodGenerate(int total, int k) {
        // Shuffles the indices 0 to total-1 and cuts them into k contiguous folds of total / k
        // each, with the last fold taking the remainder. For example, total 10 and k 3 give folds
        // of 3, 3 and 4.
        List<Integer> arr = new ArrayList<Integer>();
        int[] randArr = new int[total];
        for (int i = 0; i < total; i++) {
            arr.add(i);
        }
        // Collections.shuffle uses its own default randomness, not the seeded tables, so fold
        // contents change between runs.
        Collections.shuffle(arr);
        for (int i = 0; i < total; i++) {
            randArr[i] = arr.get(i);
        }
        int[][] kf = new int[k][];
        int i, interval = total / k;
        for (i = 0; i < k; i++) {
            // Every index appears in exactly one fold, because each fold starts where the previous
            // one ended.
            kf[i] = Arrays.copyOfRange(randArr, i * interval, i == k - 1 ? total : (i + 1) * interval); // 最后一折取到末尾
        }
        return kf;
    }

    /**
     * Shuffles the indices 0 to total-1 and cuts them into batches of batch_size, with a final
     * short batch for any remainder.
     */
    public static int[][] batchGenerate(int total, int batch_size) {
        List<Integer> arr = new ArrayList<Integer>();
        int[] randArr = new int[total];
        for (int i = 0; i < total; i++) {
            arr.add(i);
        }
        Collections.shuffle(arr);
        for (int i = 0; i < total; i++) {
            randArr[i] = arr.get(i);
        }
        // k is the ceiling of total / batch_size. For example, total 10 and batch_size 4 give k =
        // 3, with batches of 4, 4 and 2.
        int k = total / batch_size;
        if ((total % batch_size) != 0) {
            k++;
        }
        int[][] kf = new int[k][];
        int i;
        // With several batches, all but the last are full. After the loop, i equals k - 1 and the
        // last batch runs to total, which is a full batch when the division is exact.
        if (k != 1) {
            for (i = 0; i < k - 1; i++) {
                kf[i] = Arrays.copyOfRange(randArr, i * batch_size, (i + 1) * batch_size);
            }
            // 最后一批取到末尾（整除时为满批）
            kf[i] = Arrays.copyOfRange(randArr, i * batch_size, total);
        } else {
            // A single batch holds every shuffled index, even when total is smaller than
            // batch_size.
            kf[0] = Arrays.copyOfRange(randArr, 0, total);
        }
        return kf;

    }

    /**
     * Prints every queued matrix in order. Each getMatrix call waits until the producer thread has
     * built the next one.
     */
    public static void main(String[] args) {
        RandomMatrix rm = new RandomMatrix();
        for (int k = 0; k < RandomMatrix.getDepth(); k++) {
            System.out.print(rm.toString(RandomMatrix.getMatrix(k)));
        }

        System.out.println();
    }
}
