/*
 * Static helpers used by separate parts of the app. They cover argument and state checks that
 * throw with a given message, iterator and spliterator utilities, an RxJava click stream, and
 * drawable centering. They also cover the lunar label of a calendar day, random session ids, the
 * device user id and a main-process test. The only stored state is the static appContext.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Process;
import android.view.View;

import com.necer.entity.CalendarDate;
import com.necer.entity.Lunar;
import com.xm.ark.base.utils.device.Machine;

import java.util.Iterator;
import java.util.List;
import java.util.Spliterator;
import java.util.UUID;
import java.util.function.Consumer;
import java.util.function.Function;

import io.reactivex.Observable;
import kotlin.Unit;

import org.joda.time.LocalDate;

/**
 * Argument checks, collection helpers and the small helpers of the calendar, content and download code.
 */
public class Preconditions {

    /** Application context of the download component. */
    public static Context appContext;

    // ---- checks

    public static <T> T checkNotNull(T reference, Object errorMessage) {
        // String.valueOf accepts any message object, and a null message becomes the text "null".
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }

    public static void checkState(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalStateException(String.valueOf(errorMessage));
        }
    }

    /**
     * Element indexes run from 0 to size minus 1. For example, size 3 accepts 0 to 2 and rejects
     * 3.
     */
    public static int checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index " + index + ", size " + size);
        }
        return index;
    }

    /**
     * Position indexes may also equal size, the slot just past the end, so size 3 accepts 0 to 3.
     */
    public static int checkPositionIndex(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("index " + index + ", size " + size);
        }
        return index;
    }

    // ---- collections

    /** Removes every element the iterator goes over. */
    public static void clearIterator(Iterator<?> iterator) {
        // next must come before each remove, as Iterator requires. An iterator without remove
        // support throws UnsupportedOperationException.
        while (iterator.hasNext()) {
            iterator.next();
            iterator.remove();
        }
    }

    /**
     * Gives the same format as List.toString, such as "[a, b, c]", and "[]" when there are no
     * elements.
     */
    public static String iterableToString(Iterable<?> iterable) {
        StringBuilder builder = new StringBuilder().append('[');
        boolean first = true;
        for (Object element : iterable) {
            if (!first) {
                builder.append(", ");
            }
            first = false;
            builder.append(element);
        }
        return builder.append(']').toString();
    }

    /** The elements of the spliterators that the function makes of each element of the source, one after another. */
    public static <T, R> Spliterator<R> mapSpliterator(Spliterator<T> source, Function<? super T, Spliterator<R>> function,
                                                       int characteristics, long estimatedSize) {
        // The returned spliterator drains each inner spliterator fully before it asks source for
        // the next element.
        return new Spliterator<R>() {
            Spliterator<R> current;

            @Override
            public boolean tryAdvance(Consumer<? super R> action) {
                while (true) {
                    // current is null before the first call and after an inner spliterator runs
                    // dry, and then the loop pulls the next source element.
                    if (current != null && current.tryAdvance(action)) {
                        return true;
                    }
                    current = null;
                    // If the function returns null, the loop just pulls another element. It
                    // returns false only once source is exhausted.
                    if (!source.tryAdvance(element -> current = function.apply(element))) {
                        return false;
                    }
                }
            }

            @Override
            public Spliterator<R> trySplit() {
                // Returning null means the spliterator never splits, so even a parallel stream
                // walks it in one piece.
                return null;
            }

            @Override
            public long estimateSize() {
                return estimatedSize;
            }

            @Override
            public int characteristics() {
                return characteristics;
            }
        };
    }

    // ---- views

    /** The clicks on the view. */
    public static Observable<Object> clicks(View view) {
        // Subscribing sets the view's only click listener and replaces any earlier one. Disposing
        // sets the listener to null. Each click emits Unit.INSTANCE while the emitter is live.
        return Observable.create(emitter -> {
            view.setOnClickListener(v -> {
                if (!emitter.isDisposed()) {
                    emitter.onNext(Unit.INSTANCE);
                }
            });
            emitter.setCancellable(() -> view.setOnClickListener(null));
        });
    }

    /** Bounds of the drawable at its own size, centred on the point. */
    public static Rect getDrawableBounds(int centerX, int centerY, Drawable drawable) {
        // Integer halving drops odd pixels: a 25x25 drawable centered at (100, 100) gets bounds 88
        // to 112, which is 24 px wide. A drawable with no intrinsic size reports -1, which halves
        // to 0.
        int halfWidth = drawable.getIntrinsicWidth() / 2;
        int halfHeight = drawable.getIntrinsicHeight() / 2;
        return new Rect(centerX - halfWidth, centerY - halfHeight, centerX + halfWidth, centerY + halfHeight);
    }

    /** The lunar text of a calendar day: the lunar month on its first day, else the lunar day. */
    public static CalendarDate toCalendarDate(LocalDate date) {
        LunarDate lunarDate = new LunarDate(date.toDate());
        CalendarDate calendarDate = new CalendarDate();
        calendarDate.lunar = new Lunar();
        // Lunar day 1 shows the month name and every other day shows its day name. Only the lunar
        // part of the CalendarDate is filled in.
        calendarDate.lunar.lunarOnDrawStr = lunarDate.lunar.lunarDay == 1 ? lunarDate.getLunarMonth() : lunarDate.getLunarDay();
        return calendarDate;
    }

    // ---- ids and process

    public static String createSessionId() {
        // This and newSessionId do the same thing: each returns a new random UUID in its
        // 36-character text form.
        return UUID.randomUUID().toString();
    }

    public static String newSessionId() {
        return UUID.randomUUID().toString();
    }

    public static String getUserId() {
        return Machine.getAndroidId(AdSdkCore.getAppContext());
    }

    /** Whether this is the main process of the app. */
    public static boolean isValid(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        int pid = Process.myPid();
        // Only the entry whose pid matches this process is checked. It counts as main only if its
        // name equals the package name exactly, so a process named "package:remote" gives false,
        // as does a pid that is not in the list.
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.pid == pid) {
                return context.getPackageName().equals(process.processName);
            }
        }
        return false;
    }
}
