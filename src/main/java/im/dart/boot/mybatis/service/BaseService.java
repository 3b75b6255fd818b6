/*
 * Generic MyBatis-Plus service base for BaseEntity types that inherits ServiceImpl's CRUD and adds
 * nothing.
 */
package im.dart.boot.mybatis.service;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;

import im.dart.boot.common.data.BaseEntity;
import im.dart.boot.mybatis.dao.AbsDao;

public class BaseService<T extends BaseEntity, D extends AbsDao<T>> extends ServiceImpl<D, T> {
}
