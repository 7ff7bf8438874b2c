/*
 * Holds the tuning constants for image segmentation, filtering and colony or droplet recognition
 * as fields of an interface, so they are implicitly public, static and final and are inherited by
 * any implementer. The segmentation tables each hold nine entries, so one level index from 0 to 8
 * picks a matching set of area, edge and node thresholds across all of them. The recognition
 * arrays with two entries hold one value for each axis, with index 0 for left-right and index 1
 * for up-down. The final modifier only fixes each array reference, so any code can still overwrite
 * an element and change it for every reader.
 */
package ai.bp;

/**
 * 根据具体的检测应用调整全局参数.
 * <p>Defined as AI_BP.
 * <p>Tuning global parameters according to substantial application.
 *
 */
public interface AiGlobalBP4CT{
	/**
	 * Indexed by level 0 to 8, in step with the other nine-entry tables below. An index of 9 or
	 * more throws ArrayIndexOutOfBoundsException.
	 */
	public static final int[] AREA_MIN_SIZE= new int[]{15, 18, 18, 22, 33, 57, 70, 187, 342};	// 区域最小结点数
	public static final int[] AREA_GREY_DELTA= new int[]{4, 6, 7, 7, 7, 7, 7, 7, 7};	// 区域内灰度差异
	public static final int[] AREA_MIN_NARROW= new int[]{2, 3, 6, 9, 11, 11, 15, 18, 20};			// 区域最小厚度
	public static final int[] AREA_STRUCTURE_DIRECT_DELTA= new int[]{1, 2, 4, 8, 16, 24, 36, 48, 64};	// 区域结构判定连接方向差异
	public static final int[] AREA_STRUCTURE_DENSITY_DELTA= new int[]{2, 3, 4, 6, 6, 8, 8, 8, 8};	// 结构密度差异
	public static final int[] EDGE_MIN_SIZE= new int[]{1, 2, 4, 8, 12, 12, 12, 12, 64};			// 边缘最小结点数
	public static final int[] EDGE_GREY_DELTA= new int[]{4, 8, 10, 10, 21, 21, 25, 25, 27};		// 边缘灰度差异
	/**
	 * The values rise with the level, from 34 at level 0 to 2222 at level 8.
	 */
	public static final int[] EDGE_MAXSIZE_RATIO= new int[]{34, 34, 48, 120, 289, 402, 894, 1115, 2222};	// 边缘最大结点数
	public static final int[] EDGE_GRADIENT_DELTA= new int[]{10, 21, 28, 33, 33, 40, 64, 76, 83};// 边缘梯度差异
	public static final int[] EDGE_GRIDENT_THRESHOLD= new int[]{95, 95, 95, 70, 67, 64, 52, 36, 36};	// 边缘梯度门限阈值
	public static final int[] EDGE_GRADIENT_DIRECT_DELTA= new int[]{2, 2, 4, 8, 9, 9, 9, 48, 64};	// 梯度方向差异
	public static final int[] NODE_GREY_DELTA= new int[]{25, 25, 25, 25, 25, 25, 25, 25, 32};		// 节点灰度差异
	public static final int[] NODE_GRADIENT_DELTA= new int[]{28, 28, 28, 28, 48, 48, 48, 48, 48};	// 节点梯度差异
	/**
	 * Unlike most of these tables, this threshold falls as the level rises, from 230 at level 0 to
	 * 151 at level 8.
	 */
	public static final int[] NODE_GRIDENT_THRESHOLD= new int[]{230, 214, 201, 183, 172, 169, 168, 151, 151};	// 节点梯度门限
	public static final int[] NODE_GRADIENT_DIRECT_DELTA= new int[]{1, 2, 4, 6, 6, 24, 36, 48, 64};// 节点梯度方向差异	
	
	/**
	 * Each entry is nine to the power of its index plus one, so level 0 is 9 and level 8 is 9^9 =
	 * 387420489. That still fits in an int, but one more step of nine would overflow.
	 */
	public static final int[] AREA_MAX_SIZE= new int[]{9, 81, 729, 6561, 59049, 531441, 4782969, 43046721, 387420489};	// 区域最大结点数。			
	/**
	 * These five thresholds line up index by index with the five noise kernel entries below.
	 */
	public static final int[] AREA_CONTOUR_THRESHOLDS= new int[]{5, 10, 20, 40, 60};	// 联通图声明门限阈值	
	public static final double[] AREA_CONTOUR_NOISE_KERNEL= new double[]{1, 1, 1, 1, 1};	// 联通图噪声门限阈值	
	public static final int AREA_CONTOUR_MIN_POINT_NUM = 100;							// 连通图成员点数目最小门限	
	public static final int AREA_RESPLIT_MIN_NARROW = 0;							// 连通图二次切分最小厚度
	/**
	 * The cast to byte turns 0xFF into -1, and widening to int keeps -1, so the stored value is
	 * -1, not 255.
	 */
	public static final int FILTERS_GRIDENT_THRESHOLD = (byte)0xFF;					// 滤波器门限值，节点值梯度阈值
	public static final int FILTERS_MEDIAN_WINDOW_SIZE = 5;							// 邻点平均模式窗口尺寸，此值不可大于边缘最小结点数
	public static final int FILTERS_WAND_THRESHOLD = 130;							// WAND模式图分割的结点门限值，根据图像清晰度调整
	public static final int FILTERS_WAND_SEEDY = 5;									// WAND模式图分割的种子Y值，根据图像分辨率调整	
	public static final double FILTERS_WAND_SEEDX_FACTOR = 0.7;						// WAND模式图分割的种子X、Y比例因子	
	public static final double FILTERS_HIGHPASS_RADIUS = 90;							// 锐化算法半径。			
	public static final double FILTERS_GAUSSIAN_RADIUS = 15;							// 高斯滤波器半径。			
	public static final double FILTERS_EXPOSURE_EXP = 3.1;								// 曝光系数EXP
	public static final double FILTERS_EXPOSURE_OFFSET = -0.75;							// 曝光系数OFFSET
	public static final double FILTERS_EXPOSURE_GAMMA = 0.2;							// 曝光系数GAMMA
	public static final int NOISE_FILTER_STEPS = 8;	 								// 噪声过滤选件
								
	// 菌落识别算法常量
	public static final int[] FRAME_COUNT_THRESHOLD = {2, 2};						// 边框厚度
	/**
	 * Index 0 applies left-right and index 1 applies up-down, as for every two-entry array in this
	 * group.
	 */
	public static final double[] OVAL_RATIO_MIN = {0.23174998909235d,0.3089999854564667d};					// 最小圆形宽高比例	
	public static final double[] OVAL_RATIO_MAX = {1.0, 1.0};						// 最大圆形宽高比例
	public static final int[] OVAL_KEEP_MIN = {5, 5};								// 保留的最小液滴数目
	public static final double[] WIDTH_RATIO_MIN = {0.04248749800026417d,0.030899998545646668d};						// 液滴直径占印象宽度的最小比例
	public static final double[] WIDTH_RATIO_MAX = {1.0, 1.0};						// 液滴直径占印象宽度的最大比例
	public static final double[] HEIGHT_RATIO_MIN = {0.04634999781847d,0.0347624983638525d};					// 液滴直径占印象高度的最小比例
	public static final double[] HEIGHT_RATIO_MAX = {1.0, 1.0};						// 液滴直径占印象高度的最大比例
													//  左右，       	上下
	public static final int[] SIZE_KEEP_MIN = {3, 3};							// 液滴选择容差,左右(0)和上下(1)有所不同
	public static final double[] SHAPE_COMPLEXITY_MAX = {0.4, 0.4};					// 液滴边缘过于复杂时用于识别判定的比例	
	/**
	 * Written as 2d / 3 so the division is done in floating point and gives about 0.6667. With two
	 * int operands, 2 / 3 would be 0.
	 */
	public static final double DIAGNOSE_RATIO_THRESHOLD = 2d / 3;		// 当总点数 - 背景点数小于鲍曼成份的两倍时 毒力评分为负数。 		
	
	// 金葡菌CT色彩坐标参数 - 二级值表[2][9]
	public static final double[][] FILTERS_COMPLEXITY_THRESHOLD = new double[][]{
		{0.395, 0.395, 0.385, 0.375, 0.370, 0.360, 0.370, 0.380, 0.410}, {0.370, 0.370, 0.360, 0.365, 0.350, 0.340, 0.350, 0.360, 0.420}
	};	// 金葡菌色彩复杂度门限常数
	/**
	 * This table has eight entries, while FILTERS_SIZE has nine and FILTERS_COMPLEXITY has seven,
	 * so an index valid for one is not always valid for another.
	 */
	public static final double[] FILTERS_AREA_SIZE = {
		1e3d, 2.0e3d, 3.0e3d, 4.0e3d, 6.0e3d, 8.0e3d, 1.0e4d, 2.0e4d
	};	// 金葡菌树脂化分面积尺寸常数
	public static final double[] FILTERS_SIZE = {
		1e3d, 1.5e3d, 2.0e3d, 3.5e3d, 5.0e3d, 7.0e3d, 1e4d, 1.5e4d, 6.0e4d
	};	// 金葡菌树脂分割数量常数
	/**
	 * Seven entries that rise from 0.24 to 0.42 in small steps.
	 */
	public static final double[] FILTERS_COMPLEXITY = {
		0.24, 0.28, 0.32, 0.36, 0.38, 0.40, 0.42
	};	// 金葡菌树脂化分浓度常数
	
	//金葡菌相似度判定常量
	// 行索引0 重度感染 背景中性 背景聚阳 背景混合 中度感染 背景聚阴 背景中性 背景聚阳 背景混合  
	// 列索引0    重度苔藓    重度女王    重度锦簇    重度摄政    中度苔藓    中度女王    中度锦簇    中度摄政    中度点阵
	public static final double[][] CENTRIOD_MAX_THRSHOLD = {
		{0.29, 0.24, 0.235, 0.215, 0.21, 0.21, 0.21, 0.2, 0.2}, 	// 一级中量 
		{0.25, 0.24, 0.235, 0.210, 0.21, 0.21, 0.21, 0.2, 0.2}, 	// 一级强量
		{0.25, 0.240, 0.24, 0.240, 0.24, 0.20, 0.20, 0.2}, 		// 二级中量
		{0.30, 0.280, 0.27, 0.265, 0.265, 0.265, 0.22, 0.2}, 		// 二级强量 
		{0.32, 0.290, 0.28, 0.275, 0.275, 0.275, 0.22, 0.2}, 	// 二级中多量
		{0.30, 0.270, 0.25, 0.250, 0.250, 0.250, 0.20, 0.15},     // 二级强多量 
		{0.40, 0.400, 0.40, 0.360, 0.360, 0.360, 0.30, 0.15},    // 苔藓最小距离阈值 
		{0.40, 0.400, 0.40, 0.360, 0.360, 0.360, 0.30, 0.23},	    // 阳性菌落最小距离阈值 
		{0.40, 0.400, 0.40, 0.340, 0.260, 0.260, 0.26, 0.23},	    // 浑浊距离阈值   
	};	// 中心点最大相似度门限常数
	/**
	 * A jagged table: rows 2 and 3 hold seven values and the other rows hold eight. Check the row
	 * length before indexing a column.
	 */
	public static final double[][] CENTRIOD_BACK_MIN_THRSHOLD = new double[][]{
		{1.10, 1.100, 1.10, 1.10, 1.10, 1.10, 1.10, 1.10}, // 一级中量 
		{1.10, 1.100, 1.10, 1.10, 1.10, 1.10, 1.10, 1.10}, // 一级强量
		{0.25, 0.250, 0.25, 0.25, 0.25, 1.10, 1.10}, 	 // 二级中量
		{0.33, 0.330, 0.33, 0.33, 0.33, 1.10, 1.10}, 	 // 二级强量 
		{0.40, 0.400, 0.40, 0.40, 0.40, 0.40, 1.10, 1.10}, // 二级中多量
		{0.40, 0.400, 0.40, 0.40, 0.40, 0.40, 1.10, 1.10}, // 二级强多量 
		{1.10, 1.100, 1.10, 1.10, 1.10, 1.10, 1.10, 1.10}, // 苔藓最小距离阈值 
		{1.10, 1.100, 1.10, 1.10, 1.10, 1.10, 1.10, 1.10}, // 阳性菌落最小距离阈值 
		{1.10, 1.100, 1.10, 1.10, 1.10, 1.10, 1.10, 1.10}  // 浑浊菌落最小距离阈值 
	};	// 中心点背景相似度门限常数
	/**
	 * Every row holds eight values. The value 1.10 fills most cells outside the first few columns
	 * of each row.
	 */
	public static final double[][] CENTRIOD_MIN_THRSHOLD = new double[][]{
		{1.10, 1.100, 1.10, 1.10, 1.10, 1.10, 1.10, 1.10}, // 一级中量 
		{1.30, 1.300, 1.30, 1.10, 1.10, 1.10, 1.10, 1.10}, // 一级强量
		{1.00, 1.000, 1.30, 1.10, 1.10, 1.10, 1.10, 1.10}, // 二级中量
		{1.10, 1.100, 1.30, 1.10, 1.10, 1.10, 1.10, 1.10}, // 二级强量 
		{1.10, 1.100, 1.30, 1.30, 1.30, 1.10, 1.10, 1.10}, // 二级中多量
		{0.60, 0.600, 0.60, 1.30, 1.30, 1.10, 1.10, 1.10}, // 二级强多量 
		{0.50, 0.500, 0.50, 0.50, 1.10, 1.10, 1.10, 1.10}, // 苔藓最小距离阈值 
		{0.50, 0.500, 0.50, 0.50, 1.10, 1.10, 1.10, 1.10}, // 阳性菌落最小距离阈值 
		{0.60, 0.600, 0.60, 0.50, 1.10, 1.10, 1.10, 1.10}  // 浑浊菌落最小距离阈值 
	};	// 中心点最小相似度门限常数
	
	// 滤波选项
	public static final boolean IS_NOISE_SENSIBLE = true;				// 噪声敏感开关
	/**
	 * Like the other switches here, this is a compile-time constant, so any change needs a
	 * recompile of the code that reads it.
	 */
	public static final boolean IS_SIZE_SENSIBLE = true;				// 容差敏感开关
	public static final boolean IS_OVAL_SENSIBLE = true;				// 圆度敏感开关
	public static final boolean IS_MARK_SENSIBLE = true;				// 响应标记系数
	public static final boolean IS_NARROW_SENSIBLE = true;				// 表型敏感开关
	public static final boolean IS_FRAME_SENSIBLE = true;				// 边缘过滤开关
	public static final boolean IS_CENTROID_SENSIBLE = true;			// 点集中心模式开关
	public static final boolean IS_MONITOR_SENSIBLE = true;				// 显示图像开关
	/**
	 * This is the only switch in the group that is off.
	 */
	public static final boolean IS_BACKGROUND_SENSIBLE = false;			// 背景模式开关

}
