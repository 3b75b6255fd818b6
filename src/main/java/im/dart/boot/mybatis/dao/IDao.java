/*
 * Mapper interface that gives MyBatis-Plus BaseMapper CRUD to any entity type.
 */
package im.dart.boot.mybatis.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;

public interface IDao<T> extends BaseMapper<T> {
}
