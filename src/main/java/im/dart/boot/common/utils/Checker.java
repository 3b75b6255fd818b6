/*
 * Emptiness checks: an Iterable is empty when it yields nothing, and other values defer to
 * Spring's ObjectUtils; numbers need emptyOrZero because zero is not empty there.
 */
package im.dart.boot.common.utils;

import org.springframework.util.ObjectUtils;

public class Checker {

    public static boolean isEmpty(Object obj) {
        return obj instanceof Iterable ? !((Iterable<?>) obj).iterator().hasNext() : ObjectUtils.isEmpty(obj);
    }

    public static boolean isNotEmpty(Object obj) {
        return !isEmpty(obj);
    }

    public static boolean emptyOrZero(Number num) {
        return num == null || num.longValue() == 0;
    }
}
