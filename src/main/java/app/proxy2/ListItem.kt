package app.proxy2

/** A row of the VLESS monitor list: ProxyRow, SectionRow or the closing BottomSpacer. */
abstract class ListItem

object BottomSpacer : ListItem()
