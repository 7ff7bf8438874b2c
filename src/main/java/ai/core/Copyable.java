/*
 * Declares one operation, copy, which returns an Object produced by the implementing class.
 */
package ai.core;

public interface Copyable {
  Object copy();
}
