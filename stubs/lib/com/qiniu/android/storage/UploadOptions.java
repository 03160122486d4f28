// Stand-in for the Qiniu Android SDK: upload options (none are used).
package com.qiniu.android.storage;

/**
 * Empty, unlike the Qiniu SDK class, which holds custom parameters, a MIME type and progress and
 * cancellation handlers.
 */
public class UploadOptions {
}
