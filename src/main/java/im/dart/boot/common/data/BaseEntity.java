/*
 * Base for persisted entities: init stamps a generated id and creation times before the first
 * save, update refreshes the modified time, and fuse uses reflection to fill a target's empty
 * fields from this instance.
 */
package im.dart.boot.common.data;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;

import im.dart.boot.common.utils.Checker;
import im.dart.boot.common.utils.ReflectUtil;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public abstract class BaseEntity {

    private Long id;
    private Long created;
    private Long updated;
    private Long createdDay;

    public void init() {
        id = IdWorker.getId();
        created = updated = System.currentTimeMillis();
        // The day bucket is the creation time formatted as yyyyMMdd and parsed as an eight-digit
        // number.
        createdDay = Long.valueOf(new SimpleDateFormat("yyyyMMdd").format(created));
    }

    public void update() {
        updated = System.currentTimeMillis();
    }

    public void fuse(BaseEntity target) {
        for (Field field : ReflectUtil.fetchFields(getClass())) {
            if (Checker.isEmpty(ReflectUtil.fetchValue(target, field))) {
                ReflectUtil.setFieldValue(target, field.getName(), ReflectUtil.fetchValue(this, field));
            }
        }
    }
}
