/*
 * Holds one process-wide fixed pool of five threads, created at object initialization and returned
 * by getExecutor.
 */
package app.concurrent

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * 线程池，全局只有一个
 */
object ExecutorHolder {

    private var executor: ExecutorService

    init {
        executor = Executors.newFixedThreadPool(5)
    }

    fun getExecutor(): ExecutorService {
        return executor
    }
}
