package com.ss.android.ugc.sicily.publish.draft;

import com.bytedance.common.utility.e;
import com.ss.android.ugc.sicily.common.utils.json.JsonUtils;
import com.ss.android.ugc.sicily.publish.data.DirectoryPaths;
import com.ss.android.ugc.sicily.publishapi.data.PublishDraft;
import com.ss.android.ugc.tools.utils.FileUtils2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Pair;

/**
 * The stored drafts: each draft is kept as JSON in a file of its own under DRAFT_DIR, named by the
 * MD5 of its draft id. Loaded drafts stay in a cache, so every caller of one id shares one
 * instance until it is dropped from the cache.
 */
public final class DraftStorage {
    private static final DraftStorage INSTANCE = new DraftStorage();

    private final Map<String, PublishDraft> cache = new ConcurrentHashMap<>();

    private DraftStorage() {
    }

    public static DraftStorage getInstance() {
        return INSTANCE;
    }

    private static File fileOf(String draftId) {
        return new File(DirectoryPaths.DRAFT_DIR + "store", e.b(draftId) + ".json");
    }

    /**
     * The first value is the size written in bytes, or -1 when writing failed, with the failure's
     * message as the second value.
     */
    public Pair<Long, String> saveDraft(PublishDraft draft) {
        String draftId = draft.getDraftId();
        File file = fileOf(draftId);
        file.getParentFile().mkdirs();
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            JsonUtils.INSTANCE.getGson().toJson(draft, writer);
        } catch (IOException | RuntimeException ex) {
            return new Pair<>(-1L, String.valueOf(ex.getMessage()));
        }
        cache.put(draftId, draft);
        return new Pair<>(file.length(), "");
    }

    /**
     * Null when no draft is stored under the id or its file can't be read.
     */
    public PublishDraft loadDraft(String draftId) {
        if (draftId == null) {
            return null;
        }
        PublishDraft cached = cache.get(draftId);
        if (cached != null) {
            return cached;
        }
        File file = fileOf(draftId);
        if (!file.isFile()) {
            return null;
        }
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            PublishDraft draft = JsonUtils.INSTANCE.getGson().fromJson(reader, PublishDraft.class);
            if (draft != null) {
                cache.put(draftId, draft);
            }
            return draft;
        } catch (IOException | RuntimeException ex) {
            return null;
        }
    }

    /**
     * 1 when the draft has a stored file, 0 when it has none.
     */
    public int getDraftStatus(PublishDraft draft) {
        return fileOf(draft.getDraftId()).isFile() ? 1 : 0;
    }

    /**
     * Deletes the stored file only; the cached copy is dropped through getDraftCache.
     */
    public void removeDraft(PublishDraft draft) {
        fileOf(draft.getDraftId()).delete();
    }

    /**
     * Also deletes the draft's files at path, a file or a whole folder.
     */
    public void removeDraftByPath(PublishDraft draft, String path) {
        removeDraft(draft);
        File file = new File(path);
        if (file.isDirectory()) {
            FileUtils2.deleteDirectory(file);
        } else {
            file.delete();
        }
    }

    /**
     * The cached drafts; removing one drops it from the cache.
     */
    public Collection<PublishDraft> getDraftCache() {
        return cache.values();
    }

    /**
     * Every stored draft; a draft already cached is returned as that cached instance, and files
     * that can't be read are left out.
     */
    public List<PublishDraft> getAllDrafts() {
        List<PublishDraft> drafts = new ArrayList<>();
        File[] files = new File(DirectoryPaths.DRAFT_DIR + "store").listFiles();
        if (files == null) {
            return drafts;
        }
        for (File file : files) {
            try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
                PublishDraft draft = JsonUtils.INSTANCE.getGson().fromJson(reader, PublishDraft.class);
                if (draft != null) {
                    PublishDraft cached = cache.get(draft.getDraftId());
                    drafts.add(cached != null ? cached : draft);
                }
            } catch (IOException | RuntimeException ex) {
                // Skipped, like a draft loadDraft can't read.
            }
        }
        return drafts;
    }
}
