// Stand-in for the maker's upload SDK (bduploader): what the image uploader reports of one file.
package com.ss.bduploader;

public class BDImageInfo {
    /** Index of the file within the paths given to setFilePath. */
    public int mFileIndex;
    /** Key of the stored image, set when the file completes. */
    public String mImageTosKey;
    public long mErrorCode;
    public String mErrorMsg;
    /** JSON with the encryption keys of the stored file (SourceMd5, SecretKey). */
    public String mEncryptionMeta;
}
