package app.exception

class ConfigNotInitializedException : IllegalStateException("CloudConfigManager is not initialized")
