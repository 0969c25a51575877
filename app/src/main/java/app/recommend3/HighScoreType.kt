package app.recommend3

/**
 * Stored by name, so renaming an entry stops saved data from parsing.
 */
enum class HighScoreType {
    feature, // 特征分数最高
    messageId,   // messageId分数最高
}
