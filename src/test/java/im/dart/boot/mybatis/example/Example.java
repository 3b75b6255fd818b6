/*
 * Runnable demo that wires a Person entity to a MyBatis mapper and to a service built on
 * AbsService: each command-line argument is saved as a person, then the first page of two rows is
 * printed.
 */
package im.dart.boot.mybatis.example;

import im.dart.boot.common.data.BaseEntity;
import im.dart.boot.mybatis.dao.AbsDao;
import im.dart.boot.mybatis.service.AbsService;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.stereotype.Service;

@SpringBootApplication
public class Example {

    @Data
    @NoArgsConstructor
    @AllArgsConstructor
    public static class Person extends BaseEntity {
        private String name;
        private Integer age;
    }

    @Mapper
    public interface PersonDao extends AbsDao<Person> {
    }

    @Service
    public static class PersonService extends AbsService<Person, PersonDao> {
    }

    public static void main(String[] args) {
        PersonService service = SpringApplication.run(Example.class, args).getBean(PersonService.class);
        for (String arg : args) {
            // Each argument must look like name:age, for example ann:30; without a colon part[1]
            // is out of bounds, and a non-numeric age throws NumberFormatException.
            String[] part = arg.split(":");
            service.save(new Person(part[0], Integer.valueOf(part[1])));
        }
        System.out.println(service.page(1, 2));
    }
}
