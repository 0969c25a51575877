/*
 * Outcomes a download can report, from completion to busy or allocation failures.
 */
package app.download2;

public enum DownloadStatus {
    COMPLETED,
    ERROR,
    CANCELED,
    FILE_BUSY,
    SAME_TASK_BUSY,
    PRE_ALLOCATE_FAILED,
}
