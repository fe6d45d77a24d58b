/*
 * Keeps download models and their connection segments in memory, keyed by task id, and discards
 * all progress and lifecycle events. Models and segments sit in separate maps, each guarded by its
 * own monitor, so model calls and segment calls never block each other. The collection it hands
 * out is always empty and ignores writes.
 */
package unnamed;

import android.util.SparseArray;

import com.liulishuo.filedownloader.model.FileDownloadModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class InMemoryDownloadDatabase implements DownloadDatabase {

    /**
     * Used as the lock for every model read and write in this class.
     */
    public final SparseArray<FileDownloadModel> modelsById = new SparseArray<>();
    /**
     * Used as the lock for every segment read and write.
     */
    public final SparseArray<List<DownloadSegment>> segmentsByTaskId = new SparseArray<>();

    /**
     * Lifecycle events are accepted and dropped; nothing is recorded for them.
     */
    @Override
    public void onTaskPrepared(int taskId) {
    }

    @Override
    public void onTaskConnected(int taskId, int connectionIndex) {
    }

    @Override
    public void onTaskProgress(int taskId, long progress) {
    }

    @Override
    public void onProgressSaved(int taskId, long bytesSaved) {
    }

    @Override
    public void onTaskError(int taskId, Throwable error) {
    }

    @Override
    public void onSegmentError(int taskId, Throwable error, long position) {
    }

    @Override
    public void onTaskCompleted(int taskId, long fileSize, String contentType, String checksum) {
    }

    @Override
    public void onTaskRetry(int taskId, String url, long offset, long delay, int attempt) {
    }

    @Override
    public void onTaskWarn(int taskId) {
    }

    @Override
    public void clear() {
        synchronized (modelsById) {
            modelsById.clear();
        }
    }

    @Override
    public FileDownloadModel findModel(int id) {
        synchronized (modelsById) {
            return modelsById.get(id);
        }
    }

    @Override
    public boolean remove(int id) {
        synchronized (modelsById) {
            modelsById.remove(id);
        }
        // Always returns true, whether or not a model was stored under the id.
        return true;
    }

    @Override
    public void insert(FileDownloadModel model) {
        synchronized (modelsById) {
            modelsById.put(model.id, model);
        }
    }

    @Override
    public void update(FileDownloadModel model) {
        if (model == null) {
            DownloadLog.warn(this, "update but model == null!");
            return;
        }

        // Checking for a model and then replacing it take separate locks, so an insert from
        // another thread can happen in between; either branch ends with this model stored under
        // its id.
        if (findModel(model.id) != null) {
            synchronized (modelsById) {
                modelsById.remove(model.id);
                modelsById.put(model.id, model);
            }
        } else {
            insert(model);
        }
    }

    @Override
    public DownloadDatabase.ModelCollection newEmptyCollection() {
        return new EmptyModelCollection();
    }

    @Override
    public void removeById(int taskId, long totalBytes) {
        remove(taskId);
    }

    @Override
    public void addSegment(DownloadSegment segment) {
        // The list for a task is created on its first segment, so a task without segments has no
        // entry at all.
        int taskId = segment.taskId;

        synchronized (segmentsByTaskId) {
            List<DownloadSegment> taskSegments = segmentsByTaskId.get(taskId);

            if (taskSegments == null) {
                taskSegments = new ArrayList<>();
                segmentsByTaskId.put(taskId, taskSegments);
            }

            taskSegments.add(segment);
        }
    }

    @Override
    public List<DownloadSegment> getSegments(int taskId) {
        // Callers get a new list they can change without affecting the stored segments, and an
        // unknown task gives an empty list, never null.
        List<DownloadSegment> segmentsCopy = new ArrayList<>();

        List<DownloadSegment> taskSegments;
        synchronized (segmentsByTaskId) {
            taskSegments = segmentsByTaskId.get(taskId);
        }

        // The copy is made outside the lock, so a concurrent addSegment on the same task can
        // overlap with it.
        if (taskSegments != null) {
            segmentsCopy.addAll(taskSegments);
        }

        return segmentsCopy;
    }

    @Override
    public void updateConnectionDownloaded(int taskId, int connectionIndex, long downloadedBytes) {
        synchronized (segmentsByTaskId) {
            List<DownloadSegment> taskSegments = segmentsByTaskId.get(taskId);

            if (taskSegments == null) {
                return;
            }

            // Only the first segment with a matching connection index is updated; an unknown task
            // or index changes nothing.
            for (DownloadSegment segment : taskSegments) {
                if (segment.index == connectionIndex) {
                    segment.downloadedBytes = downloadedBytes;
                    break;
                }
            }
        }
    }

    @Override
    public void removeSegments(int taskId) {
        synchronized (segmentsByTaskId) {
            // Removes every segment of the task in one step.
            segmentsByTaskId.remove(taskId);
        }
    }

    /**
     * An empty model collection.
     */
    public class EmptyModelCollection implements DownloadDatabase.ModelCollection {

        @Override
        public Iterator<FileDownloadModel> iterator() {
            // A fresh empty iterator is returned on each call.
            return new EmptyIterator();
        }

        @Override
        public void putModel(int id, FileDownloadModel value) {
        }

        @Override
        public void addModel(FileDownloadModel value) {
        }

        @Override
        public void clearModels() {
        }

        @Override
        public void removeModel(FileDownloadModel removed) {
        }
    }

    public class EmptyIterator implements Iterator {

        @Override
        public boolean hasNext() {
            // hasNext is always false, so callers that follow the Iterator contract never reach
            // next.
            return false;
        }

        @Override
        public Object next() {
            return null;
        }

        @Override
        public void remove() {
        }
    }
}
