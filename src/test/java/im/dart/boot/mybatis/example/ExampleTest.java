/*
 * Integration tests for the Person service stack in a Spring Boot context; @Transactional rolls
 * back each test, so rows saved in one test do not leak into another's counts.
 */
package im.dart.boot.mybatis.example;

import im.dart.boot.mybatis.dao.IDao;
import im.dart.boot.mybatis.example.Example.Person;
import im.dart.boot.mybatis.service.BaseService;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.transaction.annotation.Transactional;

import static java.util.Arrays.asList;
import static org.junit.jupiter.api.Assertions.*;

@SpringBootTest(classes = {Example.class, ExampleTest.PlainService.class})
@Transactional
class ExampleTest {

    @Mapper
    interface PlainDao extends IDao<Person> {
    }

    // Built on BaseService rather than AbsService, and registered explicitly through the
    // SpringBootTest classes list.
    static class PlainService extends BaseService<Person, Example.PersonDao> {
    }

    @Autowired
    Example.PersonService service;
    @Autowired
    PlainDao plainDao;
    @Autowired
    PlainService plainService;

    List<Person> saveThree() {
        // The list result is cast so tests can index the saved entities and read their generated
        // ids.
        return (List<Person>) service.save(asList(new Person("ann", 30), new Person("bob", 30), new Person("cy", 30)));
    }

    @Test
    void saveOne() {
        assertTrue(service.save(new Person("ann", 30)));
        // Saving null is expected to return false, not throw.
        assertFalse(service.save((Person) null));
    }

    @Test
    void saveMany() {
        assertEquals(3, saveThree().size());
        assertEquals(3, service.countAll());
        // An empty list is expected to yield null.
        assertNull(service.save(asList()));
    }

    @Test
    void update() {
        Person change = new Person(null, 31);
        change.setId(saveThree().get(0).getId());
        // The change has a null name, yet the result keeps ann, so update fills missing fields
        // from the stored row.
        assertEquals("ann", service.update(change).getName());
        assertEquals(31, service.findById(change.getId()).getAge());
        change.setId(1L);
        // No row is expected to have id 1, and updating a missing row throws NullPointerException.
        assertThrows(NullPointerException.class, () -> service.update(change));
    }

    @Test
    void updateField() {
        Long id = saveThree().get(0).getId();
        assertEquals("anna", service.updateField(id, "name", "anna").getName());
        assertEquals("anna", service.findById(id).getName());
        // An empty field name makes updateField return null.
        assertNull(service.updateField(id, "", "x"));
    }

    @Test
    void read() {
        Long id = saveThree().get(1).getId();
        assertEquals("bob", service.findById(id).getName());
        assertEquals(1, ((List<?>) service.findByIds(asList(id))).size());
        assertEquals(3, service.findAll().size());
        assertTrue(service.existsById(id));
    }

    @Test
    void delete() {
        List<Person> people = saveThree();
        service.deleteById(people.get(0).getId());
        service.deleteByIds(asList(people.get(1).getId()));
        assertFalse(service.existsById(people.get(0).getId()));
        assertEquals(1, service.countAll());
    }

    @Test
    void count() {
        // All three rows share the day number set by init, so a smaller number matches none.
        long day = saveThree().get(0).getCreatedDay();
        assertEquals(3, service.countDay(day));
        assertEquals(0, service.countDay(day - 1));
    }

    @Test
    void page() {
        // With the saved bob as the example, paging finds one match; page 1 of size 2 holds two of
        // the three rows.
        assertEquals(1, service.page(saveThree().get(1), 1, 10).getTotal());
        assertEquals(2, service.page(1, 2).getList().size());
        assertEquals(3, service.page(1, 2).getTotal());
    }

    @Test
    void plainBases() {
        assertEquals(1, plainDao.insert(new Person("ann", 30)));
        assertTrue(plainService.save(new Person("bob", 30)));
        // A null wrapper counts every row: one inserted through the mapper and one through the
        // service.
        assertEquals(2, plainDao.selectCount(null));
    }
}
