package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.room.Room;
import androidx.test.core.app.ApplicationProvider;

import com.obraren.database.AppDatabase;
import com.obraren.database.bean.CityInfo;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sun.misc.Unsafe;

/**
 * The rules of adding cities: a city that is there already is updated, not added twice; a new city goes after the
 * others; the list stops at ten. The app's database has an erased (empty) name, which Room refuses, so the tests put an
 * in-memory database into the program's own database manager.
 */
@RunWith(RobolectricTestRunner.class)
public class CityRepositoryTest {
    private AppDatabase db;
    private CityInfoDao dao;
    private CityRepository repository;

    /** The program's AppDatabaseManager holding an in-memory AppDatabase (its constructor opens the erased name). */
    public static AppDatabase useInMemoryDatabase() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        Field field = Unsafe.class.getDeclaredField("theUnsafe");
        field.setAccessible(true);
        AppDatabaseManager manager = (AppDatabaseManager) ((Unsafe) field.get(null)).allocateInstance(AppDatabaseManager.class);
        manager.database = Room.inMemoryDatabaseBuilder(context, AppDatabase.class).allowMainThreadQueries().build();
        AppDatabaseManager.instance = manager;
        CityRepository.instance = null;
        return manager.database;
    }

    @Before
    public void setUp() throws Exception {
        db = useInMemoryDatabase();
        dao = db.cacheDao();
        repository = CityRepository.getInstance(ApplicationProvider.getApplicationContext());
    }

    @After
    public void tearDown() {
        db.close();
        AppDatabaseManager.instance = null;
    }

    @Test
    public void aCityThatIsThereIsUpdatedAndANewOneGoesLast() {
        CityRepository.saveCity(repository, "101010100", "北京", "北京", "北京", false);
        CityRepository.saveCity(repository, "101020100", "上海", "上海", "上海", false);
        CityRepository.saveCity(repository, "101010300", "北京", "朝阳", "北京", true);

        List<CityInfo> all = dao.getAll();
        assertEquals(2, all.size());
        CityInfo beijing = dao.findByName("北京");
        assertEquals("101010300", beijing.getCityCode());
        assertEquals("朝阳", beijing.getDistrict_cn());
        assertTrue(beijing.isRemind());
        assertTrue(dao.findByName("上海").getPid() > beijing.getPid());
    }

    @Test
    public void theListStopsAtTenCities() {
        for (int i = 0; i < 10; i++) {
            CityRepository.saveCity(repository, "code" + i, "", "", "city" + i, false);
        }
        assertNull(CityRepository.saveCity(repository, "code10", "", "", "city10", false));
        assertEquals(10, dao.getAll().size());
    }
}
