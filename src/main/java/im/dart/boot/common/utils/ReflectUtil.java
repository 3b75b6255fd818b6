/*
 * Reflection helpers built on Spring's ReflectionUtils, used to read and write entity fields
 * whatever their visibility.
 */
package im.dart.boot.common.utils;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

import org.springframework.util.ReflectionUtils;

public class ReflectUtil {

    @SuppressWarnings("unchecked")
    public static <T> Class<T> getGenericClass(Class<?> clazz) {
        // Reads the first type argument of the class's direct generic superclass; if that
        // superclass is not parameterized, the cast fails with ClassCastException.
        return (Class<T>) ((ParameterizedType) clazz.getGenericSuperclass()).getActualTypeArguments()[0];
    }

    public static List<Field> fetchFields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        // COPYABLE_FIELDS skips static and final fields; superclasses are walked too, so an entity
        // subclass also yields the BaseEntity columns.
        ReflectionUtils.doWithFields(clazz, fields::add, ReflectionUtils.COPYABLE_FIELDS);
        return fields;
    }

    public static Object fetchValue(Object obj, Field field) {
        ReflectionUtils.makeAccessible(field);
        return ReflectionUtils.getField(field, obj);
    }

    public static boolean setFieldValue(Object obj, String name, Object value) {
        Field field = obj == null ? null : ReflectionUtils.findField(obj.getClass(), name);
        if (field == null) return false;
        ReflectionUtils.makeAccessible(field);
        ReflectionUtils.setField(field, obj, value);
        return true;
    }
}
