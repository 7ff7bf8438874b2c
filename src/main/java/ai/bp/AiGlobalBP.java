package ai.bp;

import java.util.concurrent.TimeUnit;

/**
 * 根据具体的检测应用调整全局参数.
 * <p>Defined as AI_BP.
 * <p>Tuning global parameters according to substantial application.
 * @see AiGlobalBP4City
 *
 */
public interface AiGlobalBP extends AiGlobalBP4City
{
	// 以下定义作病理学AI使用
	public static final int MATRIX_AMS = 0;  					// 鲍曼不动杆菌耐药性矩阵
	public static final int MATRIX_AGD = 1;  					// 鲍曼不动杆菌初级因子矩阵
	public static final int MATRIX_EGD = 2;  					// 肠杆菌目初级因子矩阵
	public static final int MATRIX_NGD = 3;  					// 非发酵菌初级因子矩阵
	public static final int MATRIX_NGT = 4;  					// 非发酵菌分型矩阵
	public static final int MATRIX_EMR = 5;  					// 肠杆菌目耐药机制矩阵
	public static final int MATRIX_ERD = 6;  					// 肠杆菌目耐药性矩阵
	public static final int MATRIX_AMN = 7;  					// 矩阵耐药基因矩阵
	public static final int MATRIX_NRD = 8;  					// 非发酵菌耐药性矩阵
	public static final int MATRIX_ASI = 9;  					// 矩阵敏感基因矩阵
	public static final int MATRIX_ASE = 10;  					// 鲍曼不动杆菌因子秩矩阵
	public static final int MATRIX_EMS = 11;  					// 肠杆菌目因子秩矩阵	
	public static final int MATRIX_EDD = 12;  					// 肠杆菌目耐药性次生矩阵
	public static final int MATRIX_NDD = 13;  					// 非发酵菌耐药性次生矩阵
	public static final int MATRIX_AXS = 14;  					// 鲍曼不动杆菌特殊因子矩阵
	public static final int MATRIX_EGT = 15;  					// 肠杆菌目分型矩阵
	public static final int MATRIX_ACT = 16;  					// 鲍曼不动杆菌耐药菌株链矩阵

	// 背景学习的矩阵索引
	public static final int MATRIX_FOR_MIN = 0, MATRIX_FOR_MAX = 1;		// 前景最小/最大点阵图
	/**
	 * Indexes come in min/max pairs. Each minimum is even and its maximum is the next odd index,
	 * so max = min + 1 holds for all three pairs.
	 */
	public static final int MATRIX_FWR_MIN = 2, MATRIX_FWR_MAX = 3;		// 前景最小/最大网格图
	public static final int MATRIX_FHR_MIN = 4, MATRIX_FHR_MAX = 5;		// 前景最小/最大原始图
													
	// 医学诊断定制用常量 
	public static final double AREA_STRUCTURE_DEFAULT_DIR = Math.PI / 2;	// 坯细胞确定区域结构时连通方向默认值
	/**
	 * Multiplying a radian value by 180 / π (about 57.2958) gives degrees, so the default
	 * direction π / 2 above converts to 90.
	 */
	public static final double DEGREE_TRANSFER_FACTOR = 180 / Math.PI;	// 角度转度数因子
	public static final int AREA_DEEPTH = 3;								// 区域堆筛选深度
	public static final int RANDOM_SAMPLING_NUM = 1000;							// 随机抽样次数
	public static final int BATCH_LOOP_SIZE = 100;								// 批量识别循环尺寸

	public static final int RANDOM_DEEPTH = 100000;							// 随机深度
	public static final int REDO_TIMES = 128;								// 极端网络深度附加调整值
	public static final int UNIFIED_EIGEN_MAX = 8192;						// 统一特征值上限

	//AI 传统常量 
	public static final double DEFAULT_EIGEN_SCALE = 1.0d;					// 默认特征值缩放比例
	public static final int EIGEN_THICK = 1;								// 特征值厚度
	public static final int FILTERS_MARK_BACKGROUND = 0x00000000;			// 过滤器背景标记
	/**
	 * 0xFF is 255, all bits of the lowest byte set; the background mark is 0.
	 */
	public static final int FILTERS_MARK_FRONTPOINT = 0x000000FF;			// 过滤器前景标记
	public static final int FILTERS_MARK_THRESHOLD = 0;					// 过滤器对比度门限值

	//智能引擎常量
	public static final int[] POWER_2_SEQUENCE = {2, 4, 8, 16, 32, 64, 128, 256, 512, 1024, 2048, 4096, 8192, 16384, 32768, 65536, 131072, 262144, 524288, 1048576, 2097152, 4194304};
	/**
	 * POWER_2_SEQUENCE above holds 2 to the power i + 1 at index i, from 2 at index 0 up to
	 * 4194304 at index 21. Every entry fits in an int.
	 */
	public static final int AI_GRANULARITY = 13;						// AI集合基数细化系数
	public static final int AI_ENZYME_MATRIX_MAX = 64;					// AI一维矩阵上限
																
	// 碱基表常量 	
	public static final double SIMULARITY_DELTA = 0.03d;								// 默认相似度误差
	public static final int MERGE_4_WAYS = 0x00000001;							// 合并选项四元
	public static final int MERGE_8_WAYS = 0x00000002;							// 合并选项八元
	/**
	 * MERGE_8_WAYS_FAST, MERGE_BY_ONE and MERGE_WAYS_DEFAULT all equal 3, so a comparison or
	 * switch on the value cannot tell these three apart.
	 */
	public static final int MERGE_8_WAYS_FAST = 0x00000003;						// 快速八元合并
	public static final int MERGE_BY_ONE = 0x00000003;							// 逐元合并
	public static final int MERGE_BY_LIST = 0x00000004;							// 批量合并
	public static final int MERGE_BY_MR = 0x00000005;							// 递归合并
	public static final int MERGE_AS_NOISE = 0x00000006;						// 噪声合并
	public static final int MERGE_AS_MARK = 0x00000007;							// 标记合并
	public static final int MERGE_AS_NARROW = 0x00000008;						// 匹配合并
	public static final int MERGE_AS_WIDTH = 0x00000009;						// 面积合并
	public static final int MERGE_AS_DEPTH = 0x0000000A;						// 深度合并
	/**
	 * Each default repeats a value above: the ways default 3 matches the fast eight-way option,
	 * the method default 5 matches MERGE_BY_MR, and the iteration default 9 matches
	 * MERGE_AS_WIDTH.
	 */
	public static final int MERGE_WAYS_DEFAULT = 0x00000003;					// 默认合并选项
	public static final int MERGE_BY_DEFAULT = 0x00000005;						// 默认合并方式
	public static final int MERGE_ITER_DEFAULT = 0x00000009;					// 良性递归选项
	public static final double ZERO_PERTURBATION = 0.0000001d;						// 零扰动因子
	public static final double DISTANCE_PERCENT_LEVEL = 0.99999999d;				// 分值百分位比例
	public static final double DISTANCE_PERCENT_FACTOR = 3.3;					// 分值百分比因子
	/**
	 * 256 × 0.99999999 = 255.99999744, just under 256, so a score of exactly 256 already exceeds
	 * this default.
	 */
	public static final double DISTANCE_DEFAULT = 256 * DISTANCE_PERCENT_LEVEL;				// 缺省最小分值为256 * 百分比
	public static final double DISTANCE_NEARBY = 0.0d;								// 较小门限值
	public static final double DISTANCE_NOT_AVAILABLE = -1;							// 不可用分值为负数
	/**
	 * 1024 × 0.99999999 = 1023.99998976, just under 1024.
	 */
	public static final double DISTANCE_FARAWAY = 1024 * DISTANCE_PERCENT_LEVEL;				// 较大门限值为1024 * 百分比
	public static final int TRESHOLD_LCS = 3;									// 最小公共子顺门限值
	/**
	 * Integer.MAX_VALUE widened to double is 2147483647.0, so the threshold named nearby is far
	 * larger than TRESHOLD_FARAWAY.
	 */
	public static final double TRESHOLD_NEARBY = Integer.MAX_VALUE;	// 较小默认门限值为整数上限
	/**
	 * 0.99999999 / 1024 is about 0.000976562, just under 1 / 1024.
	 */
	public static final double TRESHOLD_FARAWAY = DISTANCE_PERCENT_LEVEL / 1024;	// 较大默认门限值
	public static final String FORMAT_EIGENS = "#####0.00000";					// 特征向量文本输出格式

	//BP网常量	  	
	public static final int BP_TARGET_AREA_COUNT = 0;
	public static final int BP_TARGET_MAX_AREA_SIZE = 1;
	public static final int BP_TARGET_AREA_RATIO = 2;
	public static final int BP_TARGET_FOR_SINGLE = 3;
	public static final int BP_TARGET_LOST_FUNCTION = 4;
	/**
	 * This is an alias of BP_TARGET_LOST_FUNCTION, value 4, so it follows that constant if it
	 * changes.
	 */
	public static final int BP_TARGET_DEFALT = BP_TARGET_LOST_FUNCTION;
	
	//字符常量  	
	public static final int PURED_MINI = 0;					// 纯净最小字符，主要作消歧时字符对比用 - 不列入分级表
	public static final int PURED_LOWER = 1;				// 分级表纯净字符 - 初始纯净字符，例如原始断句和分句
	public static final int PURED_TRIM = 2;					// 删除标记字符 - 分级表纯净字符，文本需经过句子迭代完成，例如分词
	public static final int PURED_PUNCT = 3;				// 保留标点字符 - 分级表纯净字符，本文只经过初始清理，重在保留原始格式
	public static final int PURED_DUMMY = 4;				// 虚拟节点字符，只用在CTMP创建切换机器图。- 不列入分级表
	public static final int PURED_STOPC = 5;				// 停止状态字符，由属性界面禁用中心界面 - 不列入分级表
	public static final int PURED_WILDC = 6;				// 通配状态字符，由属性界面启用通配界面
	
	//神经网常量	 
	public static final int BATCH_SIZE = 100;				// 新样本批次大小
	public static final int ECHO_SIZE = 1;					// 样本反复验证次数
	public static final int K_FLOD = 5;						// K的交叉抽样组数
	public static final boolean AUTO_LOAD_PRIOR_PARAMETERS = true;		// 自动加载上次参数
	public static final double PREDICTABLE_RESULT_RATIO = 0.1d;			// 若填空的结果与预设的差异百分比不超过阈值则认为识别正确
	public static final int CURVE_BASE_HIGH = 1;
	public static final int CURVE_BASE_LOW = 0;
	
	//XML标签
	public static final String RESULT = "RESULT";
	public static final String NODE_LIST = "NODE_LIST";
	public static final String LEVEL = "LEVEL";
	public static final String AREA = "AREA";
	public static final String AREA_LIST = "AREA_LIST";
	public static final String AREA_FILTER = "AREA_FILTER";
	public static final String INDEX_I = "INDEX_I";
	public static final String INDEX_J = "INDEX_J"; 
	public static final String MATRIX = "MATRIX";
	public static final String MATRIX_LIST = "MATRIX_LIST";
	public static final String DUMPING_FACTOR_MATRIX = "DUMPING_FACTOR_MATRIX";
	public static final String DUMPING_FACTOR_BETA = "DUMPING_FACTOR_BETA";
	
	//分隔符常量	  	
	public static final String SEPERATOR_EIGENS = ",";		// 特征向量逗号分隔符
	public static final String SEPERATOR_WEIGHT = ":";		// 特征向量中特征值与权重的分隔符
	public static final String SEPERATOR_BLANK = " ";		// 一般空格分隔符
	
	//线程池等待单位等常量
	public static final TimeUnit POOL_WAIT_UNIT = TimeUnit.SECONDS;
	public static final int PIPELINE_WAIT = 2;
	public static final int POOL_MIN_WAIT = 8;
	public static final int POOL_MAX_WAIT = 64;
	
	// 诊断参数 	
	public static final String PROMPT_DIAG_GOOD = "POSITIVE";		// 阳性提示字
	public static final String PROMPT_DIAG_BAD = "NEGATIVE";		// 阴性提示字
	public static final String PROMPT_DIAG_UNKOWN = "UNKNOW";		// 未知提示字
	public static final String PROMPT_DIAG_PCTT = "PERCENTAGE";		// 百分比提示字
	public static final String PROMPT_DIAG_PCTP = "%";				// 百分比号码
	
	// 活性筛选算法
	public static final int FINDER_BY_WORDS = 0x00000001;				//按词频表排序
	public static final int FINDER_BY_NODES = 0x00000002;				// 按节点表排序
	/**
	 * 3 equals FINDER_BY_WORDS | FINDER_BY_NODES, the mix of the two orderings.
	 */
	public static final int FINDER_BY_COMBO = 0x00000003;				// 词与节点掺杂
	public static final int FINDER_BY_RIVET = 0x00000004;				// 铆钉节点法
	
	//临时策略常量
	public static final String TEMP_MONTE_EXT_WEIGHT_KEY = "extensionWeight";	// 扩展权重键词
	public static final int TEMP_DUMMY_EXT_WEIGHT = 1;							// 虚拟扩展权重
	public static final int TEMP_MONTE_EXT_WEIGHT = 512;						// 蒙捷卡罗扩展权重
	/**
	 * 10 × 1024 = 10240.
	 */
	public static final int TEMP_STRUCT_EXT_WEIGHT = 10*1024;					// 结构扩展权重
	
	//路径常量
	public static final String[] AI_DIRS = {
		"D:/Database/Map", 									// 地图目录
		"D:/Test/debug", 									// 调试目录
		"D://Tools/hadoop2.6", 								// HADOOP HONE
		"////Controller/Exchange", 								// 交换目录
	};
	/**
	 * These four values index AI_DIRS in declaration order. A new directory must go at the
	 * matching position, and 3 is the last valid index.
	 */
	public static final int _MAP_FILE_DIR = 0x00000000;							// 地图文件目录
	public static final int _DEBUG_OUT_DIR = 0x00000001;						// 调试输出目录
	public static final int _HADOOP_HONE_DIR = 0x00000002;						// HADOOP目录
	public static final int _EXG_BASE_DIR = 0x00000003;							// 交换基目录
	
	// 扩展
	public static final String MAP_FILE_SUFFIX = ".txt";								// 地图文件扩展
	
	//CATEGORY
	public static final String[] _CATEGORIES = {"all", 									// 数目:0 全局分类 
			"smarthc", 																	// 数目:1 智能家居
			"smartqa", 																	// 数目:2 智能保健
			"smartmp", 																	// 数目:3 智能调整
			"smartrw", 																	// 数目:4 智能纠错
			"smartln", 																	// 数目:5 智能语言
	};
	public static final String _CATEGORY_DEF_PREFIX = "smart";									// 分类正式名称以SMART粘连族打头，其余列为特殊类型
	/**
	 * Each _CAT_ value is the index of its name in _CATEGORIES, 0 to 5. Reordering that array
	 * changes the name every one of these resolves to.
	 */
	public static final int _CAT_ALL = 0x00000000;								// 综合型
	public static final int _CAT_SMARTHC = 0x00000001;							// 智能家居
	public static final int _CAT_SMARTQA = 0x00000002;							// 智能保健
	public static final int _CAT_SMARTMP = 0x00000003;							// 智能调整
	public static final int _CAT_SMARTRW = 0x00000004;							// 智能纠错
	public static final int _CAT_SMARTLN = 0x00000005;							// 智能语言
	/**
	 * This resolves to "smartqa" at class initialisation.
	 */
	public static final String CATEGORY_DEFAULT = _CATEGORIES[_CAT_SMARTQA];	// 缺省分类
	/**
	 * Each row is one group of category names learned together. The last row holds two categories.
	 */
	public static final String[][] CATEGORY_TO_LEARN = {
		{_CATEGORIES[_CAT_SMARTHC]},				// 长答案-全自动类
		{_CATEGORIES[_CAT_SMARTQA]},				// 问答无分割类
		{_CATEGORIES[_CAT_SMARTLN]},				// 语言类
		{_CATEGORIES[_CAT_SMARTRW], _CATEGORIES[_CAT_SMARTMP]},				// 问答无分割类
	};	// 待学习样本的分类
	
	public static final int CATEGORY_MATRIX_CALC = 0x00000001;					// 分类矩阵角色计算误差
	public static final int CATEGORY_MATRIX_LINK = 0x00000002;					// 构造连接矩阵
	public static final int CATEGORY_MATRIX_NONE = 0x00000003;					// 占位 
	
	public static final int JUNC_CAT_SAMPLE = 5;								// 切换机器采样数目
	
	//控制常量
	public final static double[] _RESOURCE_LEVELS ={3.8d, 2.3d, 0.4d, 							// 基本节点 230.dat	
		2.0d,																					// 核心矩阵 132.dat
		0.8d, 1.0d, 1.0d, 1.0d,  			// 边权重1、节点权重2、节点权重3、类别权重
		0.5d};			// 阈值系数
	/**
	 * The array reference is final but its elements are not, so any code may flip a flag and every
	 * reader sees the change.
	 */
	public final static boolean[] _TRIGGER_LEVELS = {
		false,			// 句子触发规则
		false,			// 切换机器控制规则
		false,			// 带权重的和节点触发规则
		false,			// 结构化触发规则
		false,			// 文章触发规则
		true,			// 矩阵构造
		true,			// 复合链表
		true,			// 智能词典
		true,			// 分类调度
		false,			// 分级调度
		false,			// 链级调度
		false,			// 智能语境 
	};
	/**
	 * These indexes select flags in _TRIGGER_LEVELS, 0 to 11. The array must keep exactly this
	 * order and length.
	 */
	public final static int _TRIGGER_SENTCE = 0x00000000;							// 句子触发规则 
	public final static int _TRIGGER_FACTOR = 0x00000001;							// 切换机器控制规则 
	public final static int _TRIGGER_ANODES = 0x00000002;							// 带权重的和节点触发规则 
	public final static int _TRIGGER_STRUCTS = 0x00000003;							// 结构化触发规则 改为真句子触发规则
	public final static int _TRIGGER_ARTICLE = 0x00000004;							// 文章触发规则
	public final static int _TRIGGER_MATRIX = 0x00000005;							// 矩阵构造 控制常量
	public final static int _TRIGGER_PAIRED = 0x00000006;							// 复合链表
	public final static int _TRIGGER_AEDGES = 0x00000007;							// 智能词典
	public final static int _TRIGGER_CATEGORY = 0x00000008;							// 分类调度 
	public final static int _TRIGGER_QABUCKET = 0x00000009;							// 分级调度 
	public final static int _TRIGGER_CLTRANK = 0x0000000A;							// 链级调度
	public final static int _TRIGGER_CONTEXT = 0x0000000B;							// 智能语境 
	
	public final static int[] _DEBUG_LEVELS = {
		1, 		// 切换机器 - 
		1, 		// 防格子化
		1, 		// 滤波
		1, 		// 图分割
		1, 		// 特征
		1, 		// 主成分分析 - 
		1, 		// 矩阵迭代 - 
		1, 		// 密码 - 
		1, 		// 分类器 - 
		1,		// 集群
		1,		// 默认内核
		1,		// 界面
		1,		// 中等计算模型参数设置
		1,		// 中等计算索引模型参数设置
		1,		// 相似度
		1,		// 集群
		1,		// BP网络
		1		// 权重更新 
	};
	/**
	 * These indexes select entries of _DEBUG_LEVELS, 0 to 17 (0x11). The array has 18 entries in
	 * matching order.
	 */
	public final static int _DEBUG_BP = 0x00000000;							// 切换机器 - 整理
	public final static int _DEBUG_GRID = 0x00000001;							// 防格子化
	public final static int _DEBUG_FILTER = 0x00000002;							// 滤波
	public final static int _DEBUG_GRAPH = 0x00000003;							// 图分割
	public final static int _DEBUG_EIGEN = 0x00000004;							// 特征
	public final static int _DEBUG_SEQ = 0x00000005;							// 主成分分析 - 离散化 
	public final static int _DEBUG_MR = 0x00000006;							// 矩阵迭代 - 制表
	public final static int _DEBUG_SECU = 0x00000007;							// 密码 - 安全
	public final static int _DEBUG_CLFY = 0x00000008;							// 分类器 - 培养基拟合
	public final static int _DEBUG_CLST = 0x00000009;							// 集群
	public final static int _DEBUG_CORE = 0x0000000A;							// 默认内核
	public final static int _DEBUG_GUI = 0x0000000B;							// 界面
	public final static int _DEBUG_SNF = 0x0000000C;							// 设置中等计算模型参数
	public final static int _DEBUG_IDX = 0x0000000D;							// 设置中等计算索引模型参数
	public final static int _DEBUG_SIM = 0x0000000E;							// 相似度
	public final static int _DEBUG_CUDA = 0x0000000F;							// 集群
	public final static int _DEBUG_MODEL = 0x00000010;							// BP网络
	public final static int _DEBUG_LRN = 0x00000011;							// 权重更新
	/**
	 * This is read once at class initialisation from index 0, currently 1. Later writes to
	 * _DEBUG_LEVELS[0] do not change it.
	 */
	public final static int _DEBUG_LEVEL = _DEBUG_LEVELS[_DEBUG_BP];			// 全局调试级别
}
