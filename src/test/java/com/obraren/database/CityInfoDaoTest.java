/*
 * Each test gets a fresh in-memory AppDatabase, which is closed afterwards, so no rows carry over
 * between tests. city() fills only the code, the name and pid, and the DAO is called straight from
 * the test thread.
 */
package com.obraren.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import androidx.room.Room;
import androidx.test.core.app.ApplicationProvider;

import com.obraren.database.bean.CityInfo;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.CityInfoDao;

/** The saved cities of the city manager: added, listed in their order, updated, deleted. */
@RunWith(RobolectricTestRunner.class)
public class CityInfoDaoTest {
    private AppDatabase db;
    private CityInfoDao dao;

    @Before
    public void setUp() {
        Context context = ApplicationProvider.getApplicationContext();
        db = Room.inMemoryDatabaseBuilder(context, AppDatabase.class).allowMainThreadQueries().build();
        dao = db.cacheDao();
    }

    @After
    public void tearDown() {
        db.close();
    }

    private static CityInfo city(String code, String name, int order) {
        CityInfo info = new CityInfo();
        info.setCityCode(code);
        info.setName__cn(name);
        // pid is the list order: getAll returns lower values first.
        info.setPid(order);
        return info;
    }

    @Test
    public void citiesAreListedInTheirOrderAndCanBeReordered() {
        // The order-2 city is inserted first, so the listing can't come from insertion order.
        dao.insert(city("101020100", "上海", 2));
        dao.insert(city("101010100", "北京", 1));
        List<CityInfo> all = dao.getAll();
        assertEquals("101010100", all.get(0).getCityCode());
        assertEquals("101020100", all.get(1).getCityCode());

        // Moving 北京 to 3 puts it after 上海's 2.
        dao.updateSortOrder(3, "101010100");
        assertEquals("101020100", dao.getAll().get(0).getCityCode());
    }

    @Test
    public void aCityKeepsItsWeatherAndIsGoneOnceDeleted() {
        dao.insert(city("101010100", "北京", 1));
        // The arguments are the low temperature, the high temperature, the weather and the city
        // code, as the reads below show.
        dao.updateWeather("-3", "8", "晴", "101010100");
        CityInfo saved = dao.findByName("北京");
        assertEquals("-3", saved.getMixTemperature());
        assertEquals("8", saved.getMaxTemperature());
        assertEquals("晴", saved.getWeather());

        // Deleted through the row read back, and then looked up by its code.
        dao.delete(saved);
        assertNull(dao.findByCityCode("101010100"));
        assertEquals(0, dao.getAll().size());
    }
}
