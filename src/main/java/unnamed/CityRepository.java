/*
 * Reads and writes saved cities through the DAO from AppDatabaseManager, and looks up cities in a
 * bundled SQLite file copied from assets. Each asynchronous method wraps blocking work in an
 * RxJava Observable that runs on the io scheduler and reports to a callback on the Android main
 * thread. The static saveCity and loadAllCities do the blocking DAO work that those Observables
 * call. The repository is a lazily created singleton that keeps the context it was first built
 * with. openDatabase copies the asset database to the app's storage only when the target file is
 * absent.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.xm.ark.base.utils.toast.ToastUtils;
import com.obraren.database.bean.CityInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;
import com.xm.ark.support.functions.widget.Logger;

public class CityRepository {

    /**
     * Set once by getInstance and reused afterwards; the field is public, so other code can
     * replace it.
     */
    public static CityRepository instance;

    public static final String logTag;

    //城市数据库文件名
    public String dbFileName = StringDecoder.decode("");

    //上下文
    public Context appContext;

    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        logTag = StringDecoder.decode("");
    }


    /**
     * Double-checked locking creates the instance once; later calls return it and ignore their
     * context argument.
     */
    public static CityRepository getInstance(Context context) {
        if (null == instance) {
            synchronized (CityRepository.class) {
                if (null == instance) {
                    instance = new CityRepository(context);
                }
            }
        }

        return instance;
    }


    public CityRepository(Context appContext) {
        StringDecoder.decode("");
        StringDecoder.decode("");
        // Used for the DAO, the asset manager, the database path and toasts.
        this.appContext = appContext;
    }

    /**
     * 异步查询城市
     */
    public void queryCities(final CityListCallback callback) {
        Observable.create(new ObservableOnSubscribe<List<CityInfo>>() {
            @Override
            public void subscribe(ObservableEmitter<List<CityInfo>> emitter) throws Exception {
                // A null result from the DAO becomes an empty list, so onSuccess always receives a
                // list rather than null.
                List<CityInfo> cities = loadAllCities(CityRepository.this);
                if (null != cities) {
                    emitter.onNext(cities);
                } else {
                    emitter.onNext(new ArrayList<CityInfo>());
                }
            }
        }).subscribeOn(Schedulers.io()) // 指定主题发生的线程（进行耗时操作代码）
                .observeOn(AndroidSchedulers.mainThread()) // 指定Observer接收及回调发生的线程（在主线程回调并更新UI）
                .subscribe(new Observer<List<CityInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<CityInfo> cities) {
                        if (null != callback) {
                            callback.onSuccess(cities);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Exceptions thrown inside subscribe arrive here; the callback gets the
                        // throwable's toString, and a toast appears only while NetworkGate.enabled
                        // is true.
                        if (null != callback) {
                            callback.onFailed(e.toString());
                        }

                        if (NetworkGate.enabled) {
                            ToastUtils.showSingleToast(appContext, StringDecoder.decode(""));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 异步向数据库添加城市
     */
    public void addCityAsync(final String cityCode,String province,final String district_cn,final String name__cn, final Boolean isRemind, final CityInfoCallback callback) {
        Observable.create(new ObservableOnSubscribe<CityInfo>() {
            @Override
            public void subscribe(ObservableEmitter<CityInfo> emitter) throws Exception {
                CityInfo city = saveCity(CityRepository.this, cityCode,province, district_cn,name__cn, isRemind);
                // saveCity returns null when ten or more cities are stored; then nothing is
                // emitted, so the callback receives neither onSaved nor onFailed.
                if(city != null){
                    emitter.onNext(city);
                }
            }
        }).subscribeOn(Schedulers.io()) // 指定主题发生的线程（进行耗时操作代码）
                .observeOn(AndroidSchedulers.mainThread()) // 指定Observer接收及回调发生的线程（在主线程回调并更新UI）
                .subscribe(new Observer<CityInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(CityInfo cityInfo) {
                        if (null != callback) {
                            callback.onSaved(cityInfo);
                        }

                        Log.i(StringDecoder.decode(""), StringDecoder.decode(""));
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i(StringDecoder.decode(""), StringDecoder.decode(""));

                        if (null != callback) {
                            callback.onFailed(e.toString());
                        }

                        if (NetworkGate.enabled) {
                            ToastUtils.showSingleToast(appContext, StringDecoder.decode(""));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Overwrites the row whose uid is 1 with the given fields, or hands the values to saveCity
     * when no such row exists.
     */
    public void upsertDefaultCity(final String cityCode,final String province, final String district_cn,final String name__cn,
                                  final Boolean isRemind, final CityRepository.CityInfoCallback callback) {
        Observable.create(new ObservableOnSubscribe<CityInfo>() {
            @Override
            public void subscribe(ObservableEmitter<CityInfo> emitter) throws Exception {

                CityInfoDao dao = AppDatabaseManager.getInstance(appContext).getDao();
                // The row with uid 1 is looked up directly; no other row is examined on this path.
                CityInfo city = dao.findByUid(1);
                if(city == null){
                    city = null;
                }

                if(city == null){
                    //没有，插入
                    saveCity(CityRepository.this, cityCode, province, district_cn,name__cn, isRemind);

                } else {
                    //有，更新
                    CityInfoDao updateDao = AppDatabaseManager.getInstance(appContext).getDao();
                    city.setCityCode(cityCode);
                    city.setName__cn(name__cn);
                    city.setDistrict_cn(district_cn);
                    city.setRemind(isRemind);
                    city.setProvince(province);
                    updateDao.update(city);
                }

                // The callback receives a newly constructed CityInfo, not the row that was
                // written.
                CityInfo retCityInfo = new CityInfo();
                emitter.onNext(retCityInfo);
            }
        }).subscribeOn(Schedulers.io()) // 指定主题发生的线程（进行耗时操作代码）
                .observeOn(AndroidSchedulers.mainThread()) // 指定Observer接收及回调发生的线程（在主线程回调并更新UI）
                .subscribe(new Observer<CityInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(CityInfo cityInfo) {
                        if (null != callback) {
                            callback.onSaved(cityInfo);
                        }

                        Log.i(StringDecoder.decode(""), StringDecoder.decode(""));
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i(StringDecoder.decode(""), StringDecoder.decode(""));

                        if (null != callback) {
                            callback.onFailed(e.toString());
                        }

                        if (NetworkGate.enabled) {
                            ToastUtils.showSingleToast(appContext, StringDecoder.decode(""));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 插入或更新数据库中的城市
     */
    public static CityInfo saveCity(CityRepository repository, String cityCode, String province,  String district_cn, String name__cn, Boolean isRemind) {
        // The new row's number starts at 1 and becomes one more than the largest stored uid; for
        // stored uids 1, 3, 2 the loop gives 2, then 4, and 4 stays.
        int uid = 1;
        CityInfo city = null;
        CityInfoDao dao = AppDatabaseManager.getInstance(repository.appContext).getDao();
        List<CityInfo> cityList = dao.getAll();
        if(cityList != null && cityList.size() > 0 ){
            //超出9个不能添加
            if(cityList.size() > 9){
                ToastUtils.showSingleToast(ActivityHolder2.AppComponent.holder.getContext(), StringDecoder.decode(""));
                return city;
            }

            for (int i=0; i <cityList.size(); i++){
                int itemUid = cityList.get(i).getUid();
                // 取最大uid加一
                if (uid <= itemUid) {
                    uid = itemUid + 1;
                }
            }
        }


        // A stored city with the same name__cn is updated in place and keeps its identifiers; the
        // computed uid is used only for inserts.
        city = dao.findByName(name__cn);
        if(city != null){
            //有，更新
            city.setCityCode(cityCode);
            city.setName__cn(name__cn);
            city.setDistrict_cn(district_cn);
            city.setRemind(isRemind);
            city.setProvince(province);

            Log.i(StringDecoder.decode(""), StringDecoder.decode(""));

            dao.update(city);

        } else {
            //没有，插入
            city = new CityInfo();

            city.setProvince(province);
            city.setCityCode(cityCode);
            city.setName__cn(name__cn);
            city.setDistrict_cn(district_cn);
            city.setRemind(isRemind);
            // The number computed from the largest uid is stored as the new row's pid.
            city.setPid(uid);

            //插入数据库
            dao.insert(city);

            Log.i(StringDecoder.decode(""), StringDecoder.decode(""));
        }

        return city;
    }

    /**
     * 从数据库中加载城市
     */
    public static List<CityInfo> loadAllCities(CityRepository repository) {
        // The DAO result is returned as is, so callers must handle null; queryCities replaces it
        // with an empty list.
        List<CityInfo> cityInfoList = null;
        CityInfoDao dao = AppDatabaseManager.getInstance(repository.appContext).getDao();
        cityInfoList = dao.getAll();

        return cityInfoList;
    }

    /**
     * The elements of args are bound, in order, to the placeholders of the raw query run against
     * the asset database.
     */
    public void queryCitiesByArgs(final String[] args, final CityListCallback callback) {
        Observable.create(new ObservableOnSubscribe<List<CityInfo>>() {
            @Override
            public void subscribe(ObservableEmitter<List<CityInfo>> emitter) throws Exception {
                Cursor cursor = null;
                List<CityInfo> cityInfoList = new ArrayList<>();
                SQLiteDatabase db = openDatabase();
                // If no database is returned, nothing is emitted and the callback is never called.
                if (null != db) {
                    cursor = db.rawQuery(StringDecoder.decode(""), args);
                    // An empty cursor skips the loop, and an empty list is still emitted, which
                    // onNext turns into onFailed.
                    if (null != cursor && cursor.moveToFirst()) {
                        do {
                            // Column indices are looked up again for every row; each row yields a
                            // CityInfo with code, name, district and province set.
                            String code = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                            String name = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                            String district_cn = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                            String province = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));

                            CityInfo city = new CityInfo();

                            city.setCityCode(code);
                            city.setName__cn(name);
                            city.setDistrict_cn(district_cn);
                            city.setProvince(province);

                            cityInfoList.add(city);
                        } while (cursor.moveToNext());
                        cursor.close();
                    }
                    emitter.onNext(cityInfoList);
                }
            }
        }).subscribeOn(Schedulers.io()) // 指定主题发生的线程（进行耗时操作代码）
                .observeOn(AndroidSchedulers.mainThread()) // 指定Observer接收及回调发生的线程（在主线程回调并更新UI）
                .subscribe(new Observer<List<CityInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<CityInfo> cities) {
                        // Only a non-empty list reaches onSuccess; null or empty results go to
                        // onFailed with a fixed message.
                        if (null != cities && cities.size() > 0) {
                            if (null != callback) {
                                callback.onSuccess(cities);
                            }

                        } else {
                            if (null != callback) {
                                callback.onFailed(StringDecoder.decode(""));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (null != callback) {
                            callback.onFailed(e.toString());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 从assets目录中复制数据库文件（如不存在）并打开
     *
     * @return：返回一个SQLiteDatabase对象
     */
    public SQLiteDatabase openDatabase() {

        //数据库存储路径
        String dbfile = StringDecoder.decode("")
                + appContext.getPackageName()
                + StringDecoder.decode("") + dbFileName;

        AssetManager assetManager = appContext.getAssets();

        Logger.debug(logTag, StringDecoder.decode(""));

        // The copy happens only when the file is missing, so an existing file is never replaced by
        // the asset version.
        if (!(new File(dbfile).exists())) {
            Logger.debug(logTag, StringDecoder.decode(""));
            // 加载数据库文件
            try (InputStream is = assetManager.open(StringDecoder.decode(""));
                 Source source = Okio.source(is);
                 BufferedSink sink = Okio.buffer(Okio.sink(new FileOutputStream(dbfile)))
            ) {
                // writeAll streams the whole asset into the file; try-with-resources closes the
                // sink, the source and the input stream even on failure.
                sink.writeAll(source);
                Logger.debug(logTag, StringDecoder.decode(""));
            } catch (IOException e) {
                // A failed copy is only printed, and the method goes on to open the path;
                // openOrCreateDatabase creates an empty database there if no file exists.
                e.printStackTrace();
            }
        }

        Logger.debug(logTag, StringDecoder.decode(""));
        return SQLiteDatabase.openOrCreateDatabase(dbfile, null);
    }

    /**
     * Result of addCityAsync and upsertDefaultCity: onSaved on the main thread after a write,
     * onFailed with the error text.
     */
    public interface CityInfoCallback {
        void onSaved(CityInfo cities);

        void onFailed(String error);
    }

    /**
     * Result of queryCities and queryCitiesByArgs, delivered on the main thread.
     */
    public interface CityListCallback {
        void onFailed(String error);

        void onSuccess(List<CityInfo> cities);
    }

}
