package com.dorsavio.app;

import com.dorsavio.jpa.conversion.EnableJpaAutoConversion;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.persistence.Entity;
import javax.persistence.EntityManager;
import javax.persistence.Id;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.autoconfigure.domain.EntityScan;
import org.springframework.boot.test.autoconfigure.orm.jpa.DataJpaTest;
import org.springframework.jdbc.core.JdbcTemplate;

import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * @description: 通过 @EnableJpaAutoConversion 存取实体
 * @ClassName: ConversionTest
 **/
@DataJpaTest
class ConversionTest {

    @SpringBootApplication
    @EnableJpaAutoConversion
    @EntityScan(basePackageClasses = ConversionTest.class)
    static class App {
    }

    @Autowired
    EntityManager em;

    @Autowired
    JdbcTemplate jdbc;

    @Test
    void storesListsAsJson() {
        Item item = new Item();
        item.strs = Arrays.asList("a", "b");
        item.ints = Arrays.asList(1, 2);
        item.doubles = Arrays.asList(1.5);
        item.chars = Arrays.asList('c');
        em.persist(item);
        em.flush();
        em.clear();
        Map<String, Object> row = jdbc.queryForMap("select * from item where id = ?", 1);
        assertEquals("[\"a\",\"b\"] [1,2] [1.5] [\"c\"]",
                row.get("strs") + " " + row.get("ints") + " " + row.get("doubles") + " " + row.get("chars"));
        Item found = em.find(Item.class, 1);
        assertEquals(item.strs, found.strs);
        assertEquals(item.ints, found.ints);
        assertEquals(item.doubles, found.doubles);
        assertEquals(item.chars, found.chars);
    }
}

@Entity
class Item {

    @Id
    Integer id = 1;

    List<String> strs;

    List<Integer> ints;

    List<Double> doubles;

    List<Character> chars;
}
