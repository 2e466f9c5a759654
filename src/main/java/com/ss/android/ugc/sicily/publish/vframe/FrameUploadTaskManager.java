package com.ss.android.ugc.sicily.publish.vframe;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the pending frame uploads in the app's preferences as a JSON list, so they outlive the
 * process until the upload service sends them.
 */
public final class FrameUploadTaskManager {
    private static final String PREFS_NAME = "frame_upload_tasks";
    private static final String KEY_TASKS = "tasks";
    private static volatile FrameUploadTaskManager instance;

    private final SharedPreferences prefs;
    private final Gson gson = new Gson();

    private FrameUploadTaskManager(Context context) {
        this.prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static FrameUploadTaskManager getInstance(Context context) {
        if (instance == null) {
            synchronized (FrameUploadTaskManager.class) {
                if (instance == null) {
                    instance = new FrameUploadTaskManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public synchronized List<FrameUploadTask> loadTasks() {
        String json = prefs.getString(KEY_TASKS, null);
        List<FrameUploadTask> tasks = json == null ? null : gson.fromJson(json, new TypeToken<List<FrameUploadTask>>() {}.getType());
        return tasks == null ? new ArrayList<>() : tasks;
    }

    /** Appends the task to the stored list. */
    public synchronized void addTask(FrameUploadTask task) {
        List<FrameUploadTask> tasks = loadTasks();
        tasks.add(task);
        prefs.edit().putString(KEY_TASKS, gson.toJson(tasks)).apply();
    }

    /** Replaces the stored task of the same id with this one, or appends it. */
    public synchronized void saveTask(FrameUploadTask task) {
        List<FrameUploadTask> tasks = loadTasks();
        int i = 0;
        while (i < tasks.size() && (tasks.get(i).id == null || !tasks.get(i).id.equals(task.id))) {
            i++;
        }
        if (i < tasks.size()) {
            tasks.set(i, task);
        } else {
            tasks.add(task);
        }
        prefs.edit().putString(KEY_TASKS, gson.toJson(tasks)).apply();
    }

    /** Drops the stored tasks of this id. */
    public synchronized void removeTask(String id) {
        List<FrameUploadTask> tasks = loadTasks();
        java.util.Iterator<FrameUploadTask> it = tasks.iterator();
        while (it.hasNext()) {
            FrameUploadTask task = it.next();
            if (task.id != null && task.id.equals(id)) {
                it.remove();
            }
        }
        prefs.edit().putString(KEY_TASKS, gson.toJson(tasks)).apply();
    }

    /** Drops every stored task. */
    public synchronized void clearTasks() {
        prefs.edit().remove(KEY_TASKS).apply();
    }
}
