package app.concurrent

import java.util.concurrent.ThreadFactory

/**
 * Créée un nouveau ThreadFactory
 *
 * @param threadName Nom à attribuer au nouveau thread
 * @param isDaemon Indique si les threads créés sont des threads démons
 */
class NamedThreadFactory(val threadName: String, val isDaemon: Boolean): ThreadFactory {

    override fun newThread(runnable: Runnable): Thread {
        // Every thread gets the same name; the daemon flag is set before the caller starts it.
        return Thread(runnable, threadName).also { it.isDaemon = isDaemon }
    }

}
