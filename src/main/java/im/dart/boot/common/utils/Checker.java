package im.dart.boot.common.utils;

public class Checker {

    public static boolean isEmpty(Object obj) {
        if (obj instanceof CharSequence) return ((CharSequence) obj).length() == 0;
        if (obj instanceof Iterable) return !((Iterable<?>) obj).iterator().hasNext();
        return obj == null;
    }

    public static boolean isNotEmpty(Object obj) {
        return !isEmpty(obj);
    }

    public static boolean emptyOrZero(Number num) {
        return num == null || num.longValue() == 0;
    }
}
