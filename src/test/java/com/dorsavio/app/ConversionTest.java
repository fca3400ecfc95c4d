/*
 * Persists an entity with list, enum and object fields, then reads its raw row through JDBC to
 * check the stored text. It reloads the entity, then writes an unknown enum code directly and
 * checks that it loads as null.
 */
package com.dorsavio.app;

import com.dorsavio.jpa.conversion.CodeEnum;
import com.dorsavio.jpa.conversion.EnableJpaAutoConversion;
import com.dorsavio.jpa.conversion.annotation.EnumAutoConverter;
import com.dorsavio.jpa.conversion.annotation.JsonAutoConverter;

import java.util.Arrays;
import java.util.List;

import javax.persistence.Convert;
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
import static org.junit.jupiter.api.Assertions.assertNull;

/**
 * @description: 通过 @EnableJpaAutoConversion 与生成的 Converter 存取实体
 * @ClassName: ConversionTest
 **/
@DataJpaTest
class ConversionTest {

    /**
     * Gives the test slice its configuration, enabling the conversion and scanning this package
     * for Item.
     */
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
    void storesFieldsAsColumns() {
        Item item = new Item();
        item.strs = Arrays.asList("a", "b");
        item.ints = Arrays.asList(1, 2);
        item.doubles = Arrays.asList(1.5);
        item.chars = Arrays.asList('c');
        item.grade = Grade.HIGH;
        item.point = new Point();
        item.point.x = 3;
        em.persist(item);
        em.flush();
        // Clearing after flush makes the later find reload from the database instead of returning
        // the cached instance.
        em.clear();
        // Values run id, chars, doubles, grade, ints, point, strs, which is alphabetical column
        // order. Grade is 2 because HIGH's ordinal 1 plus one gives 2, and the unannotated lists
        // appear as JSON text.
        assertEquals("[1, [\"c\"], [1.5], 2, [1,2], {\"x\":3}, [\"a\",\"b\"]]",
                jdbc.queryForMap("select * from item where id = ?", 1).values().toString());
        Item found = em.find(Item.class, 1);
        assertEquals(Arrays.asList(item.strs, item.ints, item.doubles, item.chars, Grade.HIGH, 3),
                Arrays.asList(found.strs, found.ints, found.doubles, found.chars, found.grade, found.point.x));

        // 无对应常量的 code 读回 null
        jdbc.update("update item set grade = ? where id = ?", 9, 1);
        em.clear();
        // 9 matches neither LOW (1) nor HIGH (2), and the second clear stops a cached Item from
        // hiding that.
        assertNull(em.find(Item.class, 1).grade);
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

    Grade grade;

    /**
     * Point's converter is declared with autoApply = false, so the field must name the generated
     * PointConverter itself.
     */
    @Convert(converter = PointConverter.class)
    Point point;
}

@EnumAutoConverter(convertType = Long.class)
enum Grade implements CodeEnum {
    LOW, HIGH;

    @Override
    public Long code() {
        return ordinal() + 1L;
    }
}

@JsonAutoConverter(autoApply = false)
class Point {

    public int x;
}
