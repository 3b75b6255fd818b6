/*
 * Implements the shared IService operations for BaseEntity types on top of MyBatis-Plus
 * ServiceImpl, which hands storage to the DAO mapper D. Entities whose id is empty or zero get
 * init() before insert, and entities being changed get update() before they are written. Reads and
 * counts go through the inherited list, count and page calls. The entity class resolved when the
 * service is built is passed to lambda query wrappers and to the column map, which page(Request)
 * uses to turn a sample entity into equality filters.
 */
package im.dart.boot.mybatis.service;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.LambdaUtils;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.core.toolkit.support.ColumnCache;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;

import im.dart.boot.common.data.BaseEntity;
import im.dart.boot.common.data.Page;
import im.dart.boot.common.service.IService;
import im.dart.boot.common.utils.Checker;
import im.dart.boot.common.utils.Convert;
import im.dart.boot.common.utils.ReflectUtil;
import im.dart.boot.mybatis.dao.AbsDao;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.List;

import org.springframework.util.CollectionUtils;

public abstract class AbsService<T extends BaseEntity, D extends AbsDao<T>> extends ServiceImpl<D, T> implements IService<T> {

    /**
     * Entity class taken from the subclass's generic parameter; existsById, countDay and page need
     * it for lambdaQuery and LambdaUtils.getColumnMap.
     */
    private Class<T> clazz = ReflectUtil.getGenericClass(this.getClass());

    @Override
    public boolean save(T data) {
        if (Checker.isEmpty(data)) return false;
        // Only entities with an empty or zero id get init() before insert; an entity with an
        // existing id is inserted as given.
        if (Checker.emptyOrZero(data.getId())) {
            data.init();
        }
        return super.save(data);
    }

    /**
     * Returns null for an empty collection or a failed batch insert; otherwise returns the same
     * collection after init() has run on its members with an empty or zero id.
     */
    public Collection<T> save(Collection<T> data) {
        if (Checker.isEmpty(data)) {
            return null;
        }

        data.parallelStream()
                .filter(d -> Checker.emptyOrZero(d.getId()))
                .forEach(d -> d.init());

        return super.saveBatch(data) ? data : null;
    }


    /**
     * An empty id means insert after init(); otherwise the stored row must exist or
     * NullPointerException is thrown, and after fuse and update() the row is written from the
     * passed entity.
     */
    public T update(T entity) {
        if (Checker.isEmpty(entity.getId())) {
            entity.init();
            super.save(entity);
            return entity;
        }

        T data = this.findById(entity.getId());
        if (data == null) throw new NullPointerException("Entity can not found by :" + entity.getId());
        data.fuse(entity);
        entity.update();

        baseMapper.updateById(entity);
        return entity;
    }

    /**
     * Returns null when id or field name is empty; the row is written only when setFieldValue
     * reports success, and the loaded entity is returned either way.
     */
    public T updateField(Long id, String field, Object value) {
        if (Checker.isEmpty(id) || Checker.isEmpty(field)) return null;
        T data = this.findById(id);
        if (ReflectUtil.setFieldValue(data, field, value)) {
            data.update();
            super.updateById(data);
        }
        return data;
    }

    public void deleteById(Long id) {
        if (Checker.emptyOrZero(id)) return;
        super.removeById(id);
    }

    public void deleteByIds(Iterable<Long> ids) {
        if (Checker.isEmpty(ids)) {
            return;
        }
        super.removeBatchByIds(Convert.to(ids));
    }

    public boolean existsById(Long id) {
        if (Checker.isEmpty(id)) return false;
        return super.count(Wrappers.lambdaQuery(clazz).eq(BaseEntity::getId, id)) > 0;
    }


    /**
     * Only null is rejected here; zero goes on to getById.
     */
    public T findById(Long id) {
        if (id == null) return null;
        return super.getById(id);
    }

    public Iterable<T> findByIds(Iterable<Long> ids) {
        if (Checker.isEmpty(ids)) {
            return null;
        }
        return super.listByIds(Convert.to(ids));
    }

    public List<T> findAll() {
        return super.list();
    }

    public long countAll() {
        return super.count();
    }

    public long countDay(long day) {
        return super.count(Wrappers.lambdaQuery(clazz).eq(BaseEntity::getCreatedDay, day));
    }

    public Page.Result<T> page(int page, int size) {
        return page(null, page, size);
    }

    public Page.Result<T> page(T param, int page, int size) {
        Page.Request<T> req = new Page.Request<>();
        req.setPage(page);
        req.setParam(param);
        req.setSize(size);
        return page(req);
    }


    /**
     * Rows come newest first by created; each non-empty field of param that maps to a column adds
     * an equality filter, so a param with only name set pages the rows whose name matches.
     */
    public Page.Result<T> page(Page.Request<T> request) {
        com.baomidou.mybatisplus.extension.plugins.pagination.Page<T> page =
                new com.baomidou.mybatisplus.extension.plugins.pagination.Page<T>()
                        .setCurrent(request.getPage()).setSize(request.getSize());

        LambdaQueryWrapper<T> query = Wrappers.lambdaQuery(clazz).orderByDesc(BaseEntity::getCreated);

        T param = request.getParam();

        if (!Checker.isEmpty(param)) {
            List<Field> fields = ReflectUtil.fetchFields(param.getClass());
            if (!CollectionUtils.isEmpty(fields)) {
                for (Field field : fields) {
                    Object value = ReflectUtil.fetchValue(param, field);
                    // A field with no matching column in the entity's column map gives null and
                    // adds no filter.
                    ColumnCache column = LambdaUtils.getColumnMap(clazz).get(LambdaUtils.formatKey(field.getName()));
                    if (Checker.isNotEmpty(value) && column != null) {
                        // the value is bound as a parameter, not pasted into the SQL
                        query.apply(column.getColumn() + " = {0}", value);
                    }
                }
            }
        }

        IPage<T> result = super.page(page, query);
        return Page.Result.of(result.getRecords(), result.getTotal(), request);
    }


}
