package app.config

/**
 * The home and tool pages' layout from the remote (or default) configuration: the feature keys of the home grid
 * ([cards]) and of the list below it ([cardItems]), the tool page's card kinds in their order ([cardTypes], the
 * CardBuilder MODE_ values) and the feature keys of each kind of tool card.
 */
data class AppConfig(
    val cards: List<String>,
    val cardItems: List<String>,
    val cardTypes: List<Int>,
    val cardKeys: List<String>,
    val groupKeys: List<String>,
    val junkItems: List<String>,
    val appPages: List<String>,
    val sourcePages: List<String>,
    val phoneItems: List<String>,
    val otherKeys: List<String>,
    val recentKeys: List<String>,
    val tabletItems: List<String>,
)
