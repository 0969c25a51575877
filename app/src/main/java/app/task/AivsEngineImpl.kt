package app.task

/**
 * The env type a config download is asked under (the manager's async download makes a new one).
 */
class AivsEngineImpl
