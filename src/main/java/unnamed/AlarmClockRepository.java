/*
 * Wraps the Room alarm clock database for its callers. The constructor builds one shared database
 * if none exists yet, then takes its DAO, a LiveData of every stored clock, and a small thread
 * pool. Writes go through insert, update and delete, which each hand the DAO call to that pool and
 * return at once. Reads come from allAlarmClocks, which Room refreshes after the table changes.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.room.Room;

import com.obraren.alarmclock.repository.db.BaseAlarmClockDatabase;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class AlarmClockRepository {
    public final AlarmClockDao alarmClockDao;
    public final LiveData<List<ClockEntity>> allAlarmClocks;
    public final ExecutorService executor;
    public AlarmClockRepository(Context application) {
        // Double-checked creation: the outer test skips the lock once the shared instance exists,
        // and the inner test stops a thread that waited on the lock from building a second
        // database.
        if (BaseAlarmClockDatabase.instance == null) {
            synchronized (BaseAlarmClockDatabase.class) {
                if (BaseAlarmClockDatabase.instance == null) {
                    BaseAlarmClockDatabase.instance = Room.databaseBuilder(application,
                            BaseAlarmClockDatabase.class, StringDecoder.decode("")).allowMainThreadQueries()
                            .build();
                }
            }
        }
        BaseAlarmClockDatabase database = BaseAlarmClockDatabase.instance;
        alarmClockDao = database.getAlarmClockDao();
        allAlarmClocks = alarmClockDao.getAllLiveData();
        // SynchronousQueue keeps no backlog, so each task needs a free or new thread, with at most
        // four running at once, and threads above the two core ones stop after one idle minute.
        // Writes submitted back to back can run on different threads, so they may finish in a
        // different order.
        executor= new ThreadPoolExecutor(
                2,  //corePoolSize
                4,  //maximumPoolSize
                1,  //当线程数大于coreSize时，终止多余空余现场的时间域
                TimeUnit.MINUTES, //时间域单位
                new SynchronousQueue<Runnable>(),   //任务队列，直接移交，不缓存任务
                new ThreadPoolExecutor.DiscardOldestPolicy()    //当队列已饱和时执行的拒绝任务的处理
        );
    }
    public void insert(final ClockEntity clockEntity) {

        Log.i(StringDecoder.decode(""), StringDecoder.decode(""));
        executor.execute(new Runnable() {
            @Override
            public void run() {
                alarmClockDao.insert(clockEntity);
            }
        });
    }

    public void update(final ClockEntity clockEntity) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                alarmClockDao.update(clockEntity);
            }
        });
    }

    public void delete(final ClockEntity clockEntity) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                alarmClockDao.delete(clockEntity);
            }
        });
    }

}
