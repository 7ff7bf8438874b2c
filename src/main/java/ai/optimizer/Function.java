/*
 * Callback that maps a point x to one double value.
 */
package ai.optimizer;

public interface Function {
    public double callback(double[] x);
}
