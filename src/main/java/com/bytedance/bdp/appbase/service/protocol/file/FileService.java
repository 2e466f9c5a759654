/*
 * Declares the file operations a sandboxed app context can perform, bound to a SandboxAppContext
 * through ContextService. Each operation takes a Request from its matching entity class.
 * Operations that only succeed or fail answer with a plain BaseResult, whose ResultType says
 * which. Operations that return data, such as reads, stats, info lookups, saves and path
 * conversion, answer with their entity's own Result type. Space allocation answers with a boolean,
 * and temp cleanup returns nothing.
 */
package com.bytedance.bdp.appbase.service.protocol.file;

import com.bytedance.bdp.appbase.base.ContextService;
import com.bytedance.bdp.appbase.base.SandboxAppContext;
import com.bytedance.bdp.appbase.service.protocol.file.entity.AccessFileEntity;
import com.bytedance.bdp.appbase.service.protocol.file.entity.BaseResult;
import com.bytedance.bdp.appbase.service.protocol.file.entity.CopyFileEntity;
import com.bytedance.bdp.appbase.service.protocol.file.entity.DeleteDirEntity;
import com.bytedance.bdp.appbase.service.protocol.file.entity.DeleteFileEntity;
import com.bytedance.bdp.appbase.service.protocol.file.entity.GetFileInfoEntity;
import com.bytedance.bdp.appbase.service.protocol.file.entity.MkDirEntity;
import com.bytedance.bdp.appbase.service.protocol.file.entity.ProtocolToAbsPathEntity;
import com.bytedance.bdp.appbase.service.protocol.file.entity.ReadDirEntity;
import com.bytedance.bdp.appbase.service.protocol.file.entity.ReadFileEntity;
import com.bytedance.bdp.appbase.service.protocol.file.entity.RenameFileEntity;
import com.bytedance.bdp.appbase.service.protocol.file.entity.SaveFileEntity;
import com.bytedance.bdp.appbase.service.protocol.file.entity.StatFileEntity;
import com.bytedance.bdp.appbase.service.protocol.file.entity.UnzipEntity;
import com.bytedance.bdp.appbase.service.protocol.file.entity.WriteFileEntity;

import kotlin.Metadata;

@Metadata
public abstract class FileService extends ContextService<SandboxAppContext> {
    /**
     * Hands the sandbox context to ContextService, so every subclass must supply one when it is
     * constructed.
     */
    public FileService(SandboxAppContext sandboxAppContext) {
        super(sandboxAppContext);
    }

    /**
     * The outcome is read from the returned BaseResult's type, with any cause in its throwable.
     */
    public abstract BaseResult accessFile(AccessFileEntity.Request request);

    /**
     * Unlike the other operations, answers with a plain boolean instead of a result object, so no
     * failure cause is carried back.
     */
    public abstract boolean allocUserDirSpace(long size);

    /**
     * Returns nothing, so the caller gets no completion signal or error from this call.
     */
    public abstract void cleanTempDirAsync();

    public abstract ProtocolToAbsPathEntity.Result convertProtocolPathToAbsPath(ProtocolToAbsPathEntity.Request request);

    public abstract BaseResult copyFile(CopyFileEntity.Request request);

    public abstract BaseResult deleteDir(DeleteDirEntity.Request request);

    public abstract BaseResult deleteFile(DeleteFileEntity.Request request);

    /**
     * Returns its own Result type because file information is data to deliver, not just a status.
     */
    public abstract GetFileInfoEntity.Result getFileInfo(GetFileInfoEntity.Request request);

    public abstract BaseResult makeDir(MkDirEntity.Request request);

    /**
     * Returns ReadDirEntity.Result so that the directory listing can travel back with the outcome.
     */
    public abstract ReadDirEntity.Result readDir(ReadDirEntity.Request request);

    public abstract ReadFileEntity.Result readFile(ReadFileEntity.Request request);

    public abstract BaseResult renameFile(RenameFileEntity.Request request);

    /**
     * Answers with SaveFileEntity.Result rather than a bare BaseResult, as do readFile and
     * statFile.
     */
    public abstract SaveFileEntity.Result saveFile(SaveFileEntity.Request request);

    public abstract StatFileEntity.Result statFile(StatFileEntity.Request request);

    public abstract BaseResult unzipFile(UnzipEntity.Request request);

    public abstract BaseResult writeFile(WriteFileEntity.Request request);
}
