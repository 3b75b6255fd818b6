/*
 * Copies any Iterable into a new ArrayList in iteration order; null input throws.
 */
package im.dart.boot.common.utils;

import java.util.ArrayList;
import java.util.List;

public class Convert {

    public static <T> List<T> to(Iterable<T> data) {
        List<T> list = new ArrayList<>();
        data.forEach(list::add);
        return list;
    }
}
