package ai.optimizer.bo;

/**
 * setting for Config file for BO
 *
 */
public class Config {

    // search kernel
    public static String RBF = "rbf";

    // select upper confidence bound or expect improve
    public static String UCB = "UCB";

    // bfgs 拟牛顿法
    public static String BFGS = "bfgs";

    /**
     * Every other value makes kernelCov return null.
     */
    public static String KERNEL = RBF;

    /**
     * UCB is the only acquisition handled by BayesianOptimization.
     */
    public static String ACFUN = UCB;

    // kappa parameter for UCB
    public static double KAPPA = 5;

    // method for searching the max of acqusition function
    public static String SAMPLING_STARTGY = Config.RANDOM_SAMPLING;

    public static String RANDOM_SAMPLING = "rd";

    // random sampling number
    public static int RANDOM_SAMPLING_NUM = 1000;

    // kernal parameter: length in rbf
    public static double L = 1; // weight
}
