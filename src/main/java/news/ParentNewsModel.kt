package news

/** An item of the parent news feed (the RSS parser's item). */
typealias ParentNewsModel = com.prof18.rssparser.model.RssItem
