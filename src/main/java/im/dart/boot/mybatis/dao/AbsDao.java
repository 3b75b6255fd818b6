/*
 * Mapper interface that gives MyBatis-Plus BaseMapper CRUD to entities extending BaseEntity.
 */
package im.dart.boot.mybatis.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;

import im.dart.boot.common.data.BaseEntity;

public interface AbsDao<T extends BaseEntity> extends BaseMapper<T> {
}
