/*
 * Minimal contract for persisting one item, reporting success as a boolean.
 */
package im.dart.boot.common.service;

public interface IService<T> {
    boolean save(T data);
}
